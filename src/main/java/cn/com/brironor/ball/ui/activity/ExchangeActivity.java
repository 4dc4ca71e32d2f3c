/*
 * A static points-guide screen: it inflates its layout, binds the title, hides the status bar,
 * passes the toplinear view to getStatusBarHeight and sets the title text.
 */
package cn.com.brironor.ball.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.brironor.ball.R;
import cn.com.brironor.ball.util.base.BaseActivity;

public class ExchangeActivity extends BaseActivity {
    @BindView(R.id.tv_title_name)
    TextView title;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange);
        ButterKnife.bind(this);
        hideStatueBar(1);
        // onCreate calls only loadView; loadData is empty, so nothing is fetched.
        loadView();
    }


    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        title.setText("积分攻略");
    }


    @Override
    protected void loadData() {

    }

}
