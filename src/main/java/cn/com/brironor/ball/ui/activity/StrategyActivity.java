/*
 * Reuses IntegralListActivity's list screen for exchange records, changing only the title, the row
 * keys and the request it sends.
 */
package cn.com.brironor.ball.ui.activity;

import android.widget.TextView;

import cn.com.brironor.ball.R;

/**
 * The user's exchange records: item, price and time of each order.
 */
public class StrategyActivity extends IntegralListActivity {

    @Override
    protected void loadView() {
        super.loadView();
        ((TextView) findViewById(R.id.tv_title_name)).setText("兑换记录");
        keys = new String[]{"name", "price", "time"};
    }

    @Override
    protected void loadData() {
        // 10001 is the request id handed to httpModel along with the call.
        httpModel.getOrderList(10001);
    }
}
