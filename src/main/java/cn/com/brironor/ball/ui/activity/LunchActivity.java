/*
 * Shows a splash layout and posts a delayed finish, so that after 2000 ms the activity closes and
 * whatever lies beneath it becomes visible.
 */
package cn.com.brironor.ball.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;

import cn.com.brironor.ball.R;
import cn.com.brironor.ball.util.base.BaseActivity;

/**
 * Splash screen shown over MainActivity at start; it closes itself after a short delay.
 */
public class LunchActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lunch);
        hideStatueBar(1);
        loadView();
    }

    @Override
    protected void loadView() {
        // A no-argument Handler binds to the calling thread's looper, which here is the main
        // thread, so finish runs on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000);
    }

    @Override
    protected void loadData() {

    }
}
