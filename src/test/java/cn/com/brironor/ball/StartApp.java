/*
 * Starts MainActivity under Robolectric with a fixed last-known GPS position at 39.93, 116.45. It
 * then runs the main looper until the home list has rows or about five seconds pass, and draws the
 * window into a 720x1280 PNG. The permission grant and the planted position come before
 * buildActivity().setup(), because setup() already runs the activity through create, start and
 * resume.
 */
package cn.com.brironor.ball;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import cn.com.brironor.ball.ui.activity.MainActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test: starts the app under Robolectric (its host here) against the stub server that the
 * README starts on port 8080, lets the home tab load and writes target/screenshot.png.
 * Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(cn.com.brironor.ball.util.Constants.internet);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.93);
        here.setLongitude(116.45);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.home_listview);
        // The loop runs at most 250 rounds of idling and a 20 ms sleep, about 5 s in all. The
        // sleep lets real time pass between idles, so work posted to the looper later is run on a
        // later round. The loop stops early once the adapter exists and has at least one row.
        for (int i = 0; i < 250 && (list.getAdapter() == null || list.getAdapter().getCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        View window = main.getWindow().getDecorView();
        // The decor view is measured and laid out by hand at exactly 720x1280 px. That is the
        // 360x640 dp screen of the @Config qualifiers at xhdpi (2 px per dp), so the drawing fills
        // the bitmap exactly.
        window.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative, so target/ is resolved against the working directory, which is the
        // module root when run by Maven. The file is overwritten on every run.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The count is read again because the loop may have ended after 250 rounds with no adapter
        // or an empty one, which prints as 0.
        System.out.println("home tab: " + (list.getAdapter() == null ? 0 : list.getAdapter().getCount()) + " matches; wrote target/screenshot.png");
    }
}
