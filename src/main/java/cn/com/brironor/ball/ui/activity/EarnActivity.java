/*
 * A screen listing ways to earn points, with three buttons handled by onClick. earn_add and
 * earn_comment both post the string "goMatch" over EventBus and close this screen, leaving any
 * subscriber elsewhere to react. earn_post opens PostMatchActivity and keeps this screen on the
 * back stack.
 */
package cn.com.brironor.ball.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.brironor.ball.R;
import cn.com.brironor.ball.util.Constants;
import cn.com.brironor.ball.util.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class EarnActivity extends BaseActivity {
    @BindView(R.id.tv_title_name)
    TextView title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earn);
        hideStatueBar(1);
        ButterKnife.bind(this);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        title.setText("赚积分");
    }

    @Override
    protected void loadData() {

    }


    @OnClick({R.id.earn_add, R.id.earn_post, R.id.earn_comment})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.earn_add:
                // The event is posted before finish; this activity never registers with EventBus,
                // so only other subscribers receive "goMatch".
                EventBus.getDefault().post("goMatch");
                finish();
                break;
            case R.id.earn_post:
                // Unlike the other two buttons, this one does not finish, so back returns here.
                Constants.goIntent(this, PostMatchActivity.class);
                break;
            case R.id.earn_comment:
                EventBus.getDefault().post("goMatch");
                finish();
                break;
        }
    }
}
