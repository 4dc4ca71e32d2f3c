/*
 * Checks that each home entry opens HomeNewsActivity with a list of only its own type, and that a
 * row or an About link opens a web screen showing the expected title. page reads the URL the
 * WebView last loaded from its Robolectric shadow, requires it to lie under Constants.BASE_URL,
 * and downloads it itself, so the check looks at the real page content.
 */
package cn.com.brironor.ball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.brironor.ball.ui.activity.AboutMeActivity;
import cn.com.brironor.ball.ui.activity.HomeNewsActivity;
import cn.com.brironor.ball.ui.activity.MainActivity;
import cn.com.brironor.ball.ui.activity.MyDetailsActivity;
import cn.com.brironor.ball.util.Constants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import org.junit.Test;

/** J4 news lists, J5 web pages and J25 About. */
public class NewsTest extends AppTest {

    @Test
    public void eachHomeEntryListsOnlyItsTypeAndARowOpensItsPage() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        int[] entries = {R.id.home_news, R.id.home_match, R.id.home_knowledge};
        String[] names = {"资讯", "赛事", "知识"};
        // Expected titles in server order for each entry. Exact list equality shows that no other
        // type leaks into a list.
        String[][] titles = {{"社区足球联赛开幕", "新球场对外开放"}, {"业余杯小组赛战报", "周末友谊赛回顾"}, {"赛前如何热身", "越位规则简介"}};
        for (int i = 0; i < 3; i++) {
            click(main, entries[i]);
            final Activity news = next(main);
            assertTrue(news instanceof HomeNewsActivity);
            assertEquals(names[i], title(news));
            final ListView list = news.findViewById(R.id.listview);
            waitFor(() -> list.getAdapter() != null);
            List<String> shown = new ArrayList<>();
            for (int j = 0; j < list.getAdapter().getCount(); j++) {
                shown.add((String) list.getAdapter().getItem(j));
            }
            assertEquals(Arrays.asList(titles[i]), shown);
            // Clicks the second row through the ListView's item click. The web screen's title must
            // be that row's title.
            list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
            Activity web = next(news);
            assertEquals(titles[i][1], title(web));
            assertTrue(page(web).contains(titles[i][1]));
        }
    }

    @Test
    public void aboutShowsTheVersionNameAndOpensBothPages() throws Exception {
        login("13800000000", "123456");
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.tab_other);
        click(main, R.id.other_details);
        Activity details = next(main);
        assertTrue(details instanceof MyDetailsActivity);
        click(details, R.id.my_abboutme);
        Activity about = next(details);
        assertTrue(about instanceof AboutMeActivity);
        // The About screen's version text must include 1.0.0.
        assertTrue(((TextView) about.findViewById(R.id.version)).getText().toString().contains("1.0.0"));
        click(about, R.id.about_ys);
        Activity web = next(about);
        assertEquals("隐私政策", title(web));
        assertTrue(page(web).contains("隐私政策"));
        // The second link is clicked on the same About screen. next(about) then yields the web
        // screen it started.
        click(about, R.id.about_yh);
        web = next(about);
        assertEquals("用户协议", title(web));
        assertTrue(page(web).contains("用户协议"));
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_title_name)).getText().toString();
    }

    /** The page the activity's WebView loaded, fetched from the stub server. */
    private static String page(Activity web) throws Exception {
        String url = shadowOf((WebView) web.findViewById(R.id.newsweb)).getLastLoadedUrl();
        // The URL is passed as the assertion message, so a failure shows what was loaded.
        assertTrue(url, url.startsWith(Constants.BASE_URL));
        Scanner scanner = new Scanner(new java.net.URL(url).openStream(), "UTF-8");
        // The \A delimiter makes the Scanner return the whole stream as a single token.
        String html = scanner.useDelimiter("\\A").next();
        scanner.close();
        return html;
    }
}
