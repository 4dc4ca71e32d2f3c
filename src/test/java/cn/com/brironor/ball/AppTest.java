/*
 * Gives each UI test a running stub backend and reset app state, plus helpers that move through
 * activities the way a user would. HttpModel replies are posted from worker threads, so tests
 * advance the main looper in waitFor until the expected state appears. call and login talk to the
 * server directly and synchronously, for setup and for checks.
 */
package cn.com.brironor.ball;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import cn.com.brironor.ball.util.Constants;

import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/**
 * Base of the app's tests: a fresh stub server runs in process and Constants points at it; every
 * test starts logged out with a fresh event bus (a subscriber's exception fails the post) and the
 * permissions granted.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server pick a free port, which is read back through port().
        server = StubServer.start(0);
        // The trailing slash lets endpoint names be appended as they are in HttpModel.
        Constants.BASE_URL = "http://127.0.0.1:" + server.port() + "/";
        Constants.token = null;
        // The default bus is cleared by reflection because EventBus refuses to install a default
        // instance while one from an earlier test still exists.
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        EventBus.builder().throwSubscriberException(true).installDefaultEventBus();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constants.internet);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (server answers arrive on other threads). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // Allows up to 500 rounds with a 20 ms sleep each, about 10 s plus looper time, before the
        // final check fails with timed out.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.call());
    }

    protected static void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** A form POST straight to the stub server, with the token when logged in. */
    protected static com.alibaba.fastjson.JSONObject call(String method, String form) throws Exception {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(Constants.BASE_URL + method).openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write((form + "&token=" + Constants.token).getBytes("UTF-8"));
        return com.alibaba.fastjson.JSON.parseObject(connection.getInputStream(), com.alibaba.fastjson.JSONObject.class);
    }

    /** Logs in as the login screen does (for tests whose job is not login): the token goes to Constants. */
    protected static void login(String phone, String pass) throws Exception {
        // Sets the token directly, so screens created afterwards start logged in.
        Constants.token = call("login", "phone=" + phone + "&pass=" + pass).getJSONObject("data").getString("token");
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        // setup runs create, start and resume and makes the activity visible, so it is ready for
        // clicks.
        return controller.setup().get();
    }

    /** The activity the given one started last, created and resumed. */
    protected static Activity next(Activity from) {
        // Takes the intent off the shadow's queue, so each started activity is returned only once;
        // if none was started, the intent is null and this throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return start((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // performClick returns false when no click listener is set, so clicking an inert view
        // fails the test. Idling then runs any work the click posted.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
