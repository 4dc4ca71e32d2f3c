/*
 * Forwards the status bar, toast and progress dialog helpers to the hosting activity, so tab pages
 * share one implementation while subclasses supply loadView and loadData. Every call casts
 * getActivity() to BaseActivity, so it works only while attached to one.
 */
package cn.com.brironor.ball.util.base;

import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Base of the tab pages; hands the shared helpers on to the hosting BaseActivity.
 */
public abstract class BaseFragment extends Fragment {

    protected abstract void loadView();

    protected abstract void loadData();

    public void getStatusBarHeight(View view) {
        ((BaseActivity) getActivity()).getStatusBarHeight(view);
    }

    public void showToast(String msg) {
        ((BaseActivity) getActivity()).showToast(msg);
    }

    public void showProgressDialog(String msg) {
        ((BaseActivity) getActivity()).showProgressDialog(msg);
    }

    public void dismissProgressDialog() {
        ((BaseActivity) getActivity()).dismissProgressDialog();
    }
}
