/*
 * Shows a static screen with the installed version and two buttons that open WebDetailsActivity on
 * pages under Constants.BASE_URL. It makes no network request, so loadData stays empty and
 * onCreate never calls it.
 */
package cn.com.brironor.ball.ui.activity;

import android.content.Intent;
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

/**
 * The app's version and links to the privacy policy and the user agreement.
 */
public class AboutMeActivity extends BaseActivity {
    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.version)
    TextView version;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutme);
        ButterKnife.bind(this);
        hideStatueBar(1);
        loadView();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        title.setText("关于我们");
        try {
            // versionName comes from this package's own PackageInfo. If the lookup throws, the
            // label is left blank rather than showing the "版本 " prefix alone.
            version.setText("版本 " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (Exception e) {
            version.setText("");
        }
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.about_ys, R.id.about_yh})
    public void onClick(View view) {
        // Both buttons share one Intent, and only the title and url extras differ between them.
        Intent intent = new Intent(this, WebDetailsActivity.class);
        switch (view.getId()) {
            case R.id.about_ys:
                intent.putExtra("title", "隐私政策").putExtra("url", Constants.BASE_URL + "privacy.html");
                break;
            case R.id.about_yh:
                intent.putExtra("title", "用户协议").putExtra("url", Constants.BASE_URL + "agreement.html");
                break;
        }
        // Any other id would start the page with no extras, but the annotation binds only these
        // two ids.
        startActivity(intent);
    }
}
