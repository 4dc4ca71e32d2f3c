/*
 * Robolectric tests for the match screens: home entries, venue search, venue pages that load ten
 * at a time, the match tab refresh, the post form, details with join and comment, and the sign-up
 * states. Data is seeded by logging in and calling the server, mostly through post. The screens
 * are then driven by clicks and typed text. Rows are read through the adapter's getView instead of
 * laid-out children, so no layout is needed. Because loads finish asynchronously, almost every
 * check polls with waitFor through the list helper, or through first and text inside a waitFor
 * condition.
 */
package cn.com.brironor.ball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.brironor.ball.bean.MatchBean;
import cn.com.brironor.ball.bean.MatchJoinPeopleBean;
import cn.com.brironor.ball.ui.activity.MainActivity;
import cn.com.brironor.ball.ui.activity.PassloadingActivity;
import cn.com.brironor.ball.ui.activity.SearchAddressActivity;
import cn.com.brironor.ball.util.Constants;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J2, J3, J7, J9, J10, J11 and J12: match lists, search, venue, post, details and my matches. */
public class MatchTest extends AppTest {

    @Test
    public void homeEntriesRowsAndUpdateMatch() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        // The five opened screens are collected into one string so that a single assertion checks
        // them all in order.
        String opened = "";
        for (int id : new int[] {R.id.home_search, R.id.home_news, R.id.home_match, R.id.home_knowledge, R.id.home_integral}) {
            click(main, id);
            Intent intent = shadowOf(main).getNextStartedActivity();
            // substring(13) drops the 13-character ".ui.activity." prefix of the short class name.
            // ".ui.activity.SearchActivity" with no type extra becomes "SearchActivitynull ", and
            // a news entry with type "1" becomes "HomeNewsActivity1 ".
            opened += intent.getComponent().getShortClassName().substring(13) + intent.getStringExtra("type") + " ";
        }
        assertEquals("SearchActivitynull HomeNewsActivity1 HomeNewsActivity2 HomeNewsActivity3 EarnActivitynull ", opened);
        ListView list = list(tab(main, "首页"), R.id.home_listview, 1);
        // The first row's details must show the same project as the row itself.
        open(main, list, 0, first(list));
        login("13800000000", "123456");
        // The match is posted after the home list has loaded. It only appears once the updateMatch
        // event makes the home tab reload.
        post("工人体育场", "首页新赛", "5");
        EventBus.getDefault().post("updateMatch");
        waitFor(() -> first(list).equals("项目:首页新赛"));
    }

    @Test
    public void searchByVenueName() throws Exception {
        // Submitting an empty keyword must only show the prompt toast.
        Activity search = search(start(MainActivity.class, null), "");
        assertEquals("请输入场地名称", ShadowToast.getTextOfLatestToast());
        type(search, R.id.search_edit, "体育中心");
        click(search, R.id.search_btn);
        // Waits for at least three results. Every result's venue title must contain the keyword.
        for (String title : texts(list(decor(search), R.id.listview, 3), R.id.homematch_title)) {
            assertTrue(title.contains("体育中心"));
        }
    }

    @Test
    public void venueFromNearbyPagesTenAtATime() throws Exception {
        login("13800000000", "123456");
        // Eleven matches at one venue are one more than a page of ten, so loading more has to add
        // exactly one row.
        for (int i = 0; i < 11; i++) {
            post("先农坛体育场", "分页" + i, "5");
        }
        Location here = new Location("gps");
        here.setLatitude(39.878);
        here.setLongitude(116.396);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation("gps", here);
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.tab_nearby);
        // Switches the nearby tab from its map to the venue list.
        click(main, R.id.map_image);
        ListView venues = list(tab(main, "附近"), R.id.listview, 1);
        venues.performItemClick(null, 0, 0);
        Activity field = next(main);
        assertEquals("先农坛体育场", text(field, R.id.name));
        // The first page holds ten rows. autoLoadMore starts a load that adds the eleventh.
        ListView list = list(decor(field), R.id.listview, 10);
        SmartRefreshLayout refresh = field.findViewById(R.id.refreshLayout);
        assertTrue(refresh.autoLoadMore());
        waitFor(() -> list.getAdapter().getCount() == 11);
        // After the short second page, loading more is expected not to start again.
        assertFalse(refresh.autoLoadMore());
        assertTrue(refresh.autoRefresh());
        // A refresh drops back to the first page of ten. Its first row is the newest post, 分页10,
        // so rows run newest first.
        waitFor(() -> list.getAdapter().getCount() == 10);
        assertEquals("项目:分页10", first(list));
    }

    @Test
    public void matchTabListsAndRefreshes() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.tab_match);
        ListView list = list(tab(main, "活动"), R.id.listview, 4);
        login("13800000000", "123456");
        post("奥林匹克体育中心", "活动新赛", "5");
        // autoRefresh returns true when a refresh starts. The reload must then put the new match
        // at the top.
        assertTrue(tab(main, "活动").<SmartRefreshLayout>findViewById(R.id.refreshLayout).autoRefresh());
        waitFor(() -> first(list).equals("项目:活动新赛"));
    }

    @Test
    public void postFormValidatesPostsAndShowsInMyPosts() throws Exception {
        login("13800000000", "123456");
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.tab_match);
        click(main, R.id.post);
        Activity post = next(main);
        // Each submit toasts only the first missing field, in this order: venue, project name,
        // then date. Filling one field moves the next check forward.
        click(post, R.id.post_sub);
        assertEquals("请设置场地", ShadowToast.getTextOfLatestToast());
        click(post, R.id.post_name_linear);
        // The venue picker is started for a result, so the test starts SearchAddressActivity with
        // that intent itself and hands its result back with receiveResult.
        ShadowActivity.IntentForResult forResult = shadowOf(post).getNextStartedActivityForResult();
        Activity address = start(SearchAddressActivity.class, forResult.intent);
        type(address, R.id.search_edit, "海淀");
        click(address, R.id.search_btn);
        // A null view at position 0 picks the first search result, which fills post_name with
        // 海淀体育中心.
        address.<ListView>findViewById(R.id.listview).performItemClick(null, 0, 0);
        shadowOf(post).receiveResult(forResult.intent, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
        assertEquals("海淀体育中心", text(post, R.id.post_name));
        click(post, R.id.post_sub);
        assertEquals("请项目名称", ShadowToast.getTextOfLatestToast());
        type(post, R.id.post_project_name, "发布新赛");
        type(post, R.id.post_peopleNum, "6");
        type(post, R.id.post_money, "15");
        click(post, R.id.post_sub);
        assertEquals("请设置活动日期", ShadowToast.getTextOfLatestToast());
        for (int id : new int[] {R.id.post_day_linear, R.id.post_startTime_linear, R.id.post_endTime_linear, R.id.post_closeTime_linear}) {
            click(post, id);
            ArrayList<View> ok = new ArrayList<>();
            ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
            ok.get(0).performClick();
        }
        // Today's date is formatted at run time in yyyy-MM-dd, so the expected text matches
        // whatever day the dialogs defaulted to.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today + " 00:00 00:00 " + today, text(post, R.id.post_day, R.id.post_startTime, R.id.post_endTime, R.id.post_closeTime));
        type(post, R.id.post_content, "自带球");
        click(post, R.id.post_sub);
        // A successful post finishes the form. The 活动 list must then show the new match first
        // without a manual refresh.
        waitFor(post::isFinishing);
        ListView list = tab(main, "活动").findViewById(R.id.listview);
        waitFor(() -> first(list).equals("项目:发布新赛"));
        assertEquals("海淀体育中心 时间:" + today + " 00:00-00:00", texts(list, R.id.homematch_title).get(0) + " " + texts(list, R.id.homematch_time_time).get(0));
        // The new match must also appear in the 我发起的 list of the logged-in user.
        assertTrue(myList(main, R.id.other_faqi, "我发起的").contains("项目:发布新赛"));
    }

    @Test
    public void detailsJoinAndCommentShowInMyLists() throws Exception {
        login("13800000000", "123456");
        post("工人体育场", "详情赛", "5");
        MainActivity main = start(MainActivity.class, null);
        Activity details = open(main, list(tab(main, "首页"), R.id.home_listview, 1), 0, "项目:详情赛");
        // text joins the five fields with single spaces. The date, close date and capacity 5 come
        // from the fixed values in post.
        assertEquals("工人体育场 组织者:球友小王 活动时间:2099-09-02 09:00-11:00 报名截止时间:2099-09-01 已报名成员 0/5", text(details, R.id.name,
                R.id.matchdetails_username, R.id.matchdetails_time, R.id.matchdetails_stoptime, R.id.matchdetails_peoplenum));
        assertEquals(R.drawable.match_signup, image(details, R.id.matchdetails_sigup));
        // The organiser's head image loads asynchronously and replaces the ic_launcher
        // placeholder.
        waitFor(() -> image(details, R.id.matchdetails_head) != R.drawable.ic_launcher);
        click(details, R.id.matchdetails_sigup);
        // Joining raises the count to 1/5 and swaps the sign-up image to the joined state.
        waitFor(() -> text(details, R.id.matchdetails_peoplenum).equals("已报名成员 1/5"));
        assertEquals(R.drawable.matchdetails_sigup_yes, image(details, R.id.matchdetails_sigup));
        GridView grid = details.findViewById(R.id.matchdetails_gridview);
        assertEquals("球友小王", grid.getAdapter().getView(0, null, grid).<TextView>findViewById(R.id.people_name).getText());
        assertTrue(((MatchJoinPeopleBean) grid.getAdapter().getItem(0)).getHeadUrl().endsWith("/img/head.png"));
        // type returns the edit box, so IME_ACTION_SEND submits the comment as the keyboard's send
        // key would.
        type(details, R.id.matchdetails_edittext, "好球").onEditorAction(EditorInfo.IME_ACTION_SEND);
        ListView comments = list(decor(details), R.id.matchdetails_listview, 1);
        View row = comments.getAdapter().getView(0, null, comments);
        // Name and content are concatenated with no separator, giving 球友小王好球.
        assertEquals("球友小王好球", row.<TextView>findViewById(R.id.comment_name).getText() + "" + row.<TextView>findViewById(R.id.comment_content).getText());
        assertTrue(myList(main, R.id.other_baoming, "我报名的").contains("项目:详情赛"));
        assertTrue(myList(main, R.id.other_pl, "我评论的").contains("项目:详情赛"));
    }

    @Test
    public void isSignRulesRowsAndDetailsAndRefusedJoinToasts() throws Exception {
        login("13800000000", "123456");
        post("东单体育中心", "满员赛", "1");
        String token = Constants.token;
        Constants.token = null;
        Activity search = search(start(MainActivity.class, null), "东单");
        ListView list = list(decor(search), R.id.listview, 2);
        List<String> types = texts(list, R.id.homematch_type);
        assertEquals("报名中 已截止", types.get(0) + " " + types.get(types.size() - 1));
        Activity details = open(search, list, 0, "项目:满员赛");
        click(details, R.id.matchdetails_sigup);
        // Without a token, the sign-up button starts PassloadingActivity instead of joining.
        assertEquals(PassloadingActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        // A token the server rejects must end in the 请先登录 toast rather than a join.
        Constants.token = "stale";
        click(details, R.id.matchdetails_sigup);
        waitForToast("请先登录");
        Constants.token = token;
        // Joins directly on the server with the real token, which fills the one-place match.
        call("joinMatch", "aid=" + ((MatchBean) list.getAdapter().getItem(0)).getAid());
        Constants.token = null;
        // Searches again with the 东单 keyword still in the box. Row 0 must now read 已截止 because the
        // match is full.
        click(search, R.id.search_btn);
        waitFor(() -> texts(list, R.id.homematch_type).get(0).equals("已截止"));
        assertEquals(R.drawable.match_signup_close, image(open(search, list, types.size() - 1, "项目:下班约球"), R.id.matchdetails_sigup));
    }

    private static View tab(MainActivity main, String tag) {
        return main.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The list of the given id once it shows at least n rows. */
    private static ListView list(View parent, int id, int n) throws Exception {
        // The view is looked up afresh on each poll because it may not exist yet or may be
        // replaced. With n = 1 this simply waits for a non-empty list.
        waitFor(() -> parent.findViewById(id) != null && ((ListView) parent.findViewById(id)).getAdapter() != null
                && ((ListView) parent.findViewById(id)).getAdapter().getCount() >= n);
        return parent.findViewById(id);
    }

    /** The given text of every row, as the adapter draws it. */
    private static List<String> texts(ListView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView with a null convertView inflates a fresh row from the adapter's data. This
            // works without layout and is independent of which rows are on screen.
            texts.add(list.getAdapter().getView(i, null, list).<TextView>findViewById(id).getText().toString());
        }
        return texts;
    }

    private static String first(ListView list) {
        // An empty list yields "" so that the equality checks inside waitFor don't fail on get(0).
        return list.getAdapter().getCount() == 0 ? "" : texts(list, R.id.homematch_name).get(0);
    }

    /** Taps a match row and answers the details screen once it shows the given project. */
    private static Activity open(Activity from, ListView list, int row, String project) throws Exception {
        // performClick on a detached, freshly inflated row fires only that row's own click
        // listener, not the ListView's item click. The details screen must open from it.
        list.getAdapter().getView(row, null, list).performClick();
        Activity details = next(from);
        waitFor(() -> text(details, R.id.matchdetails_project).equals(project));
        return details;
    }

    private static String text(Activity activity, int... ids) {
        StringBuilder text = new StringBuilder();
        for (int id : ids) {
            // A space goes only between values, never before the first one.
            text.append(text.length() > 0 ? " " : "").append(activity.<TextView>findViewById(id).getText());
        }
        return text.toString();
    }

    private static TextView type(Activity activity, int id, String text) {
        TextView view = activity.findViewById(id);
        view.setText(text);
        return view;
    }

    private static int image(Activity activity, int id) {
        // Returns the drawable resource id the ImageView was built from, so that callers can
        // compare it with R.drawable constants.
        return shadowOf(activity.<ImageView>findViewById(id).getDrawable()).getCreatedFromResId();
    }

    private static Activity search(MainActivity main, String keyword) {
        // Always starts from the home tab's search entry and submits whatever keyword is given,
        // including an empty one.
        click(main, R.id.home_search);
        Activity search = next(main);
        type(search, R.id.search_edit, keyword);
        click(search, R.id.search_btn);
        return search;
    }

    /** Opens a 我的 row and answers the project names of the list it shows. */
    private static List<String> myList(MainActivity main, int row, String title) throws Exception {
        // Goes through the 我的 tab. The title check confirms that the intended row opened.
        click(main, R.id.tab_other);
        click(main, row);
        Activity mine = next(main);
        assertEquals(title, text(mine, R.id.tv_title_name));
        return texts(list(decor(mine), R.id.listview, 1), R.id.homematch_name);
    }

    private static void post(String cname, String name, String num) throws Exception {
        // cname is used for both the venue name and its address. The close date and match time lie
        // in 2099, so sign-up stays open, and num sets the capacity.
        call("post", "cname=" + cname + "&cadd=" + cname + "&xy=116.4,39.9&name=" + name + "&cost=10&num=" + num
                + "&introduce=&ofTime=2099-09-01&time=2099-09-02,09:00,11:00");
    }

}
