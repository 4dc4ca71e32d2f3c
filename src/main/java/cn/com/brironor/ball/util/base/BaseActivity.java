/*
 * Base for the screens. Subclasses in their onCreate set the layout, call hideStatueBar, then call
 * loadView and loadData, which each must supply. hideStatueBar and getStatusBarHeight work as a
 * pair: the first lets content start at the top of the screen, and the second pads the title bar
 * down by the status bar's height. One ProgressDialog is created lazily and reused by every show
 * call.
 */
package cn.com.brironor.ball.util.base;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

/**
 * Base of every screen: each one draws its own title bar under a transparent status bar.
 */
public abstract class BaseActivity extends FragmentActivity {
    ProgressDialog progressDialog;

    protected abstract void loadView();

    protected abstract void loadData();

    /**
     * Lets the content run under a transparent status bar; getStatusBarHeight then pads the title
     * bar by the bar's height.
     */
    protected void hideStatueBar(int type) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN lets the layout run under the status bar, and LAYOUT_STABLE keeps the
        // insets fixed when the bars show or hide.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public void getStatusBarHeight(View view) {
        // Looks up the platform dimension by name. If it is missing, id is 0 and the top padding
        // becomes 0.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        // Only the top padding is replaced; the left, right and bottom padding are kept.
        view.setPadding(view.getPaddingLeft(), height, view.getPaddingRight(), view.getPaddingBottom());
    }

    /** The shared title bar's tv_title_back calls this from its android:onClick. */
    public void onBack(View view) {
        finish();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showProgressDialog(String msg) {
        // Created once. Later calls only change the message and show the same dialog again.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        // Does nothing when no dialog was ever created or the dialog is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
