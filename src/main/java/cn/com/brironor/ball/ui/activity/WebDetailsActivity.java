/*
 * Opens a page in a WebView under a title given by the caller. Both values are read from intent
 * extras at the moment they are needed.
 */
package cn.com.brironor.ball.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.brironor.ball.R;
import cn.com.brironor.ball.util.base.BaseActivity;

/**
 * Shows the web page of the "url" extra under the "title" extra.
 */
public class WebDetailsActivity extends BaseActivity {
    @BindView(R.id.newsweb)
    WebView webView;
    @BindView(R.id.tv_title_name)
    TextView tvTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webdetails);
        ButterKnife.bind(this);
        hideStatueBar(1);
        loadView();
        // Runs after loadView, so the WebViewClient is in place before the first page load.
        loadData();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        tvTitle.setText(getIntent().getStringExtra("title"));
        // Links open inside this view instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void loadData() {
        // The extra is read at load time, and nothing here checks it for null.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
