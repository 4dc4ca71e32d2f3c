/*
 * Tests for the 积分商城 tab: collecting bubbles, signing out, links, earning, ordering an item and
 * refusing an item the balance does not cover. pointsTab builds MainActivity, discards the splash
 * intent, opens the tab and waits until the store grid and balance have loaded. It stores the
 * controller and activity in fields that the test then uses. Balances shown on screen are checked
 * against balance(), which reads the server's integral value, so each action is verified both on
 * screen and on the server.
 */
package cn.com.brironor.ball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import cn.com.brironor.ball.bean.IntegralBean;
import cn.com.brironor.ball.ui.activity.MainActivity;
import cn.com.brironor.ball.util.Constants;
import cn.com.brironor.ball.wight.WaterView;


import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J13-J19: the points tab, earning, the guide, an item, an order, exchange records, points detail. */
public class PointsTest extends AppTest {
    /**
     * Kept so that tests can pause and resume MainActivity, which is when a pending tab switch
     * takes effect.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    private static int balance() throws Exception {
        // Reads data.integral from the server's JSON reply for the current token.
        return call("getMyIntegral", "").getJSONObject("data").getIntValue("integral");
    }

    /** Starts the app and opens 积分商城; waits for its store grid (and balance when logged in). */
    private View pointsTab() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // The first started intent is the splash, so it is consumed here and not mistaken for a
        // screen opened later.
        shadowOf(main).getNextStartedActivity(); // the splash
        click(main, R.id.tab_integral);
        final GridView grid = main.findViewById(R.id.intergral_gridview);
        // The expected text is fixed before waiting: the server balance when logged in, otherwise
        // 0.
        final int shown = Constants.isLoging() ? balance() : 0;
        waitFor(() -> grid.getAdapter() != null && text(main, R.id.intergral_num).equals("" + shown));
        return main.getSupportFragmentManager().findFragmentByTag("积分商城").getView();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getShortClassName();
    }

    private static Map<String, String> firstRow(Activity a) throws Exception {
        final ListView list = a.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // Waits for a non-empty list. Its rows are string maps, whose name, price and num keys the
        // order test reads.
        return (Map<String, String>) list.getAdapter().getItem(0);
    }

    @Test
    public void collectingAWaterRaisesTheBalanceOnScreenAndServer() throws Exception {
        login("13800000000", "123456");
        call("addPl", "aid=6&content=好");
        call("addPl", "aid=6&content=好");
        pointsTab();
        final int before = balance();
        WaterView waters = main.findViewById(R.id.waterView);
        waitFor(() -> waters.getChildCount() > 0);
        int count = waters.getChildCount();
        // The last child is a comment bubble worth 10, shown as "评论\n+10".
        TextView bubble = (TextView) waters.getChildAt(count - 1);
        assertEquals("评论\n+10", bubble.getText().toString());
        bubble.performClick();
        // The bubble disappears at once on tapping, before the server has answered.
        assertEquals(count - 1, waters.getChildCount());
        waitFor(() -> text(main, R.id.intergral_num).equals("" + (before + 10)));
        assertEquals(before + 10, balance());
        // The others are collected elsewhere: coming back shows that none are left.
        for (Object water : call("getIntegralList", "").getJSONArray("data")) {
            Map<String, Object> w = (Map<String, Object>) water;
            call("getIntegral", "aid=" + w.get("aid") + "&id=" + w.get("id") + "&type=" + w.get("type"));
        }
        click(main, R.id.tab_integral);
        // With nothing left to collect, the water view is hidden and float_text is shown instead.
        waitFor(() -> waters.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.float_text).getVisibility());
    }

    @Test
    public void signingOutClearsTheBalanceAndTheStore() throws Exception {
        // A token the server rejects makes opening the tab toast 请先登录.
        Constants.token = "expired";
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        click(main, R.id.tab_integral);
        waitForToast("请先登录");
        Constants.token = null;
        // signout with the token cleared, then loading after login, must make the tab reload the
        // balance and mark the first item as buyable ("1").
        EventBus.getDefault().post("signout");
        login("13800000000", "123456");
        EventBus.getDefault().post("loading");
        final GridView grid = main.findViewById(R.id.intergral_gridview);
        waitFor(() -> text(main, R.id.intergral_num).equals("" + balance()) && "1".equals(((IntegralBean) grid.getAdapter().getItem(0)).getIsBuy()));
        Constants.token = null;
        EventBus.getDefault().post("signout");
        // Signing out again resets the first item to "0" and the balance text to 0.
        waitFor(() -> "0".equals(((IntegralBean) grid.getAdapter().getItem(0)).getIsBuy()));
        assertEquals("0", text(main, R.id.intergral_num));
        grid.getAdapter().getView(0, null, grid).performClick();
        // While logged out, tapping an item passes an integral extra of 0 to the next screen.
        assertEquals(0, shadowOf(main).getNextStartedActivity().getIntExtra("integral", -1));
    }

    @Test
    public void linksAskForLoginWhereNeededAndGuideIsStatic() throws Exception {
        pointsTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.float_text).getVisibility());
        click(main, R.id.intergral_num_linear);
        assertEquals(".ui.activity.PassloadingActivity", started(main));
        click(main, R.id.intergral_strategy);
        assertEquals(".ui.activity.PassloadingActivity", started(main));
        click(main, R.id.intergral_exchange);
        Activity guide = next(main);
        assertEquals("积分攻略", text(guide, R.id.tv_title_name));
    }

    @Test
    public void earnGoesToTheMatchTabOrToPosting() throws Exception {
        pointsTab();
        TabHost host = main.findViewById(R.id.tabhost);
        // Both earn_add and earn_comment finish the earn screen. The tab stays 3 until
        // MainActivity resumes, then becomes 2.
        for (int id : new int[] {R.id.earn_add, R.id.earn_comment}) {
            click(main, R.id.intergral_earn);
            Activity earn = next(main);
            click(earn, id);
            assertTrue(earn.isFinishing());
            assertEquals(3, host.getCurrentTab());
            controller.pause().resume();
            assertEquals(2, host.getCurrentTab());
            // Reopens the points tab so that the next round starts again from tab 3.
            click(main, R.id.tab_integral);
        }
        click(main, R.id.intergral_earn);
        Activity earn = next(main);
        click(earn, R.id.earn_post);
        // earn_post is started from the earn screen itself, not from MainActivity.
        assertEquals(".ui.activity.PostMatchActivity", started(earn));
    }

    @Test
    public void orderTakesThePriceAndShowsInRecordsAndDetail() throws Exception {
        login("13800000000", "123456");
        // Read before the tab opens, as the baseline for the price deduction.
        final int before = balance();
        View tab = pointsTab();
        final GridView grid = tab.findViewById(R.id.intergral_gridview);
        final IntegralBean item = (IntegralBean) grid.getAdapter().getItem(0);
        final int num = Integer.parseInt(item.getNum());
        final int price = Integer.parseInt(item.getPrice());
        // The first item is one the balance covers, so its order can go through.
        assertEquals("1", item.getIsBuy());
        grid.getAdapter().getView(0, null, grid).performClick();
        Activity commodity = next(main);
        // allLinear becomes visible once the item details have loaded.
        waitFor(() -> commodity.findViewById(R.id.allLinear).getVisibility() == View.VISIBLE);
        ImageView image = commodity.findViewById(R.id.commodity_image);
        // The image gets a positive height and spans the full content width.
        assertTrue(image.getLayoutParams().height > 0);
        assertEquals(commodity.findViewById(android.R.id.content).getWidth(), image.getWidth());
        assertEquals(item.getName(), text(commodity, R.id.commodity_name));
        click(commodity, R.id.commodity_sub);
        Activity order = next(commodity);
        EditText address = order.findViewById(R.id.sub_address);
        // The address is cleared so that the third validation round sees it empty.
        address.setText("");
        String[] toasts = {"请填写收货人姓名", "请填写收货人电话", "请填写收货人地址"};
        int[] fields = {R.id.sub_userName, R.id.sub_phone, R.id.sub_address};
        // Each submit toasts the first empty field, then that field is filled with 小王. Round 0
        // toasts the name, round 1 the phone and round 2 the address.
        for (int i = 0; i < 3; i++) {
            click(order, R.id.sub_button);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            ((EditText) order.findViewById(fields[i])).setText("小王");
        }
        click(order, R.id.sub_button);
        // A confirmation dialog appears before ordering, and its 确定 button submits the order.
        ArrayList<View> ok = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
        waitForToast("订单提交成功");
        assertTrue(order.isFinishing());
        // The balance drops by the price, and the item's num rises by one after the tab refreshes.
        waitFor(() -> text(main, R.id.intergral_num).equals("" + (before - price))
                && ((IntegralBean) grid.getAdapter().getItem(0)).getNum().equals("" + (num + 1)));
        assertEquals(before - price, balance());
        click(main, R.id.intergral_strategy);
        // The exchange records screen's newest row is this item at its price.
        Map<String, String> record = firstRow(next(main));
        assertEquals(item.getName(), record.get("name"));
        assertEquals(item.getPrice(), record.get("price"));
        click(main, R.id.intergral_num_linear);
        // The points detail screen's newest row is this item with a change of minus the price,
        // such as "-300" for a price of 300.
        record = firstRow(next(main));
        assertEquals(item.getName(), record.get("name"));
        assertEquals("-" + price, record.get("num"));
    }

    @Test
    public void itemTheBalanceDoesNotCoverOpensNoOrder() throws Exception {
        login("13800000000", "123456");
        View tab = pointsTab();
        GridView grid = tab.findViewById(R.id.intergral_gridview);
        // The store's last item is one the balance does not cover, marked "0".
        int last = grid.getAdapter().getCount() - 1;
        assertEquals("0", ((IntegralBean) grid.getAdapter().getItem(last)).getIsBuy());
        grid.getAdapter().getView(last, null, grid).performClick();
        Activity commodity = next(main);
        click(commodity, R.id.commodity_sub);
        assertEquals("积分不足,无法兑换", ShadowToast.getTextOfLatestToast());
        // Submitting only toasts and starts no order screen.
        assertNull(shadowOf(commodity).getNextStartedActivity());
    }
}
