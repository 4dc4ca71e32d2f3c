/*
 * Robolectric tests drive MainActivity and LunchActivity through their lifecycles. They build the
 * activity, click the bottom bar, post EventBus strings and idle the main looper so that delayed
 * or asynchronous work can run. Tests that need server data log in and call endpoints first
 * through the base class helpers. They then wait until lists fill, so that later assertions
 * compare settled counts rather than half-loaded screens.
 */
package cn.com.brironor.ball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import cn.com.brironor.ball.ui.activity.LunchActivity;
import cn.com.brironor.ball.ui.activity.MainActivity;
import cn.com.brironor.ball.util.Constants;
import cn.com.brironor.ball.wight.WaterView;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** J1 start and J2's hot list. */
public class MainActivityTest extends AppTest {

    @Test
    public void buildsFiveTabsSwitchedByTheBottomBarAndGoMatch() {
        // setup() takes the activity through create, start and resume, so the tab host is built
        // and visible. The first intent the activity starts is the splash screen.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertEquals(LunchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        TabHost host = main.findViewById(R.id.tabhost);
        String[] titles = {"首页", "附近", "活动", "积分商城", "我的"};
        int[] tabs = {R.id.tab_home, R.id.tab_nearby, R.id.tab_match, R.id.tab_integral, R.id.tab_other};
        for (int i = 4; i >= 0; i--) {
            assertNotNull(shadowOf(host).getSpecByTag(titles[i]));
            click(main, tabs[i]);
            assertEquals(i, host.getCurrentTab());
            // Each tab's fragment is tagged with its title, and only the selected tab's fragment
            // is visible.
            assertTrue(main.getSupportFragmentManager().findFragmentByTag(titles[i]).isVisible());
        }
        // goMatch is acted on only when the activity resumes. Right after the post the tab is
        // still 0, and after pause().resume() it is 2, the 活动 tab.
        EventBus.getDefault().post("goMatch");
        assertEquals(0, host.getCurrentTab());
        controller.pause().resume();
        assertEquals(2, host.getCurrentTab());
    }

    @Test
    public void tabsKeepTheirContentWhenTheUserComesBack() throws Exception {
        login("13800000000", "123456");
        call("addPl", "aid=6&content=好");
        MainActivity main = LocationTest.startHere();
        click(main, R.id.tab_match);
        final ListView matches = main.getSupportFragmentManager().findFragmentByTag("活动").getView().findViewById(R.id.listview);
        waitFor(() -> matches.getAdapter() != null && matches.getAdapter().getCount() > 0);
        int rows = matches.getAdapter().getCount();
        click(main, R.id.tab_integral);
        final WaterView waters = main.findViewById(R.id.waterView);
        waitFor(() -> waters.getChildCount() > 0);
        int bubbles = waters.getChildCount();
        click(main, R.id.tab_nearby);
        final ViewPager pager = main.findViewById(R.id.viewpager);
        waitFor(() -> pager.getAdapter() != null);
        click(main, R.id.map_image);
        // Each round trip passes through 我的 first, so every tab is left and reselected. Afterwards
        // the counts must equal the baselines, which shows that coming back neither reloads into
        // duplicates nor empties the views.
        for (int tab : new int[]{R.id.tab_match, R.id.tab_integral, R.id.tab_nearby}) {
            click(main, R.id.tab_other);
            click(main, tab);
        }
        // The list is looked up again instead of reusing matches, so the check also covers a
        // fragment whose view was rebuilt.
        ListView list = main.getSupportFragmentManager().findFragmentByTag("活动").getView().findViewById(R.id.listview);
        assertEquals(rows, list.getAdapter().getCount());
        assertEquals(bubbles, ((WaterView) main.findViewById(R.id.waterView)).getChildCount());
        ImageView icon = main.findViewById(R.id.map_image);
        assertEquals(R.drawable.map_list, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        click(main, R.id.map_image);
        assertEquals(0, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void leavingWhileTheTabsLoadShowsNoError() throws Exception {
        login("13800000000", "123456");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        for (int tab : new int[]{R.id.tab_match, R.id.tab_integral}) {
            controller.get().findViewById(tab).performClick();
        }
        // The activity is destroyed while the requests started by the two tab clicks may still be
        // running.
        controller.pause().stop().destroy();
        // Twenty-five rounds of 20 ms sleep give the background responses about half a second of
        // real time. The looper is idled after each sleep so that their main-thread callbacks run
        // against the destroyed activity.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // No toast at all means none of the late callbacks reported an error.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void splashClosesItself() {
        LunchActivity lunch = start(LunchActivity.class, null);
        assertFalse(lunch.isFinishing());
        // Three seconds of looper time are enough for the splash's delayed finish. Before idling,
        // it must not be finishing yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(lunch.isFinishing());
    }

    @Test
    public void refusedPermissionClosesTheApp() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Constants.internet);
        MainActivity main = start(MainActivity.class, null);
        // The request code 123 checked here is the one that must be passed back to
        // onRequestPermissionsResult.
        assertEquals(123, shadowOf(main).getLastRequestedPermission().requestCode);
        // The permission callback is invoked directly with every permission denied, which must
        // toast and finish the activity.
        main.onRequestPermissionsResult(123, Constants.internet, new int[]{PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("缺少必要权限", ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeListsTheServersHotMatches() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        final ListView list = main.findViewById(R.id.home_listview);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() > 0;
            }
        });
        // A ListView creates child row views only once it has been measured and laid out. Without
        // these two calls getChildAt(0) would be null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        TextView title = list.getChildAt(0).findViewById(R.id.homematch_title);
        // The first hot match the server returns has a title containing 体育.
        assertTrue(title.getText().toString().contains("体育"));
    }
}
