/*
 * Builds the account tab. It registers on the default EventBus, wires every view in ROWS to one
 * click handler, and fills the header either from getUserInfo or with a login placeholder. A click
 * while logged out always opens login instead; otherwise the view id picks the target screen. The
 * string events "loading" and "signout" rerun loadData, so the header follows the login state
 * without the view being recreated. The registration made in loadView is undone in onDestroyView.
 */
package cn.com.brironor.ball.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.brironor.ball.R;
import cn.com.brironor.ball.ui.activity.FeedBackActvity;
import cn.com.brironor.ball.ui.activity.MyDetailsActivity;
import cn.com.brironor.ball.ui.activity.MyMatchListActivity;
import cn.com.brironor.ball.util.Constants;
import cn.com.brironor.ball.util.base.BaseFragment;
import cn.com.brironor.ball.util.http.HttpModel;
import cn.com.imageselect.ImageSelectUtil;
import cn.com.imageselect.util.http.RequestCallbackListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 我的: the user's head and name when logged in, else a login prompt, and the rows to the user's
 * matches, profile and feedback. Reloads on "loading" and "signout".
 */
public class OtherFragment extends BaseFragment implements RequestCallbackListener, View.OnClickListener {
    /**
     * The head and name views are in this list too, so tapping the header also goes through
     * onClick and ends in the default branch.
     */
    private static final int[] ROWS = {R.id.other_head, R.id.other_name, R.id.other_baoming, R.id.other_faqi,
            R.id.other_pl, R.id.other_details, R.id.other_feedback};
    View contentView;
    ImageView head;
    TextView name;
    HttpModel httpModel = new HttpModel(this);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root layout parameters from the XML are not applied.
        contentView = inflater.inflate(R.layout.fragment_other, null);
        loadView();
        loadData();
        return contentView;
    }

    @Override
    protected void loadView() {
        // Guarded because EventBus throws when the same subscriber registers twice, and loadView
        // runs again each time the view is recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getStatusBarHeight(contentView.findViewById(R.id.toplinear));
        ((TextView) contentView.findViewById(R.id.tv_title_name)).setText("我的");
        // This is a top-level tab, so the shared title bar's back button is hidden.
        contentView.findViewById(R.id.tv_title_back).setVisibility(View.GONE);
        head = contentView.findViewById(R.id.other_head);
        name = contentView.findViewById(R.id.other_name);
        for (int id : ROWS) {
            contentView.findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void loadData() {
        // Logged in means the token is non-empty. In that case the header is filled only once the
        // server reply reaches doResult.
        if (Constants.isLoging()) {
            httpModel.getUserInfo(10001);
        } else {
            head.setImageResource(R.drawable.ic_launcher);
            name.setText("点击登录");
        }
    }

    @Override
    public void onClick(View v) {
        if (!Constants.isLoging()) {
            Constants.loading(getContext());
            return;
        }
        // This is the default target. The three match rows keep it and only set type to "0", "1"
        // or "2"; the feedback row and the default branch replace it.
        Intent intent = new Intent(getContext(), MyMatchListActivity.class);
        switch (v.getId()) {
            case R.id.other_baoming:
                intent.putExtra("type", "0");
                break;
            case R.id.other_faqi:
                intent.putExtra("type", "1");
                break;
            case R.id.other_pl:
                intent.putExtra("type", "2");
                break;
            case R.id.other_feedback:
                intent = new Intent(getContext(), FeedBackActvity.class);
                break;
            // Catches other_head, other_name and other_details, which all open the profile screen.
            default:
                intent = new Intent(getContext(), MyDetailsActivity.class);
        }
        startActivity(intent);
    }

    @Subscribe
    public void handleEvent(String s) {
        // Any other string posted on the bus is ignored.
        if (s.equals("loading") || s.equals("signout")) {
            loadData();
        }
    }

    @Override
    public void doResult(String result, int id) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Success is the string "1" in code. On success, data must hold headUrl and name, or
            // the lookup throws and the catch shows the network toast.
            if (jsonObject.getString("code").equals("1")) {
                JSONObject data = jsonObject.getJSONObject("data");
                ImageSelectUtil.showImg(head, data.getString("headUrl"));
                name.setText(data.getString("name"));
            } else {
                showToast(jsonObject.getString("msg"));
            }
        } catch (Exception e) {
            showToast("网络不给力哦");
        }
    }

    @Override
    public void onErr(String msg) {
        // Only a toast is shown; the header keeps whatever it showed before.
        showToast("网络不给力哦");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the guarded register in loadView, so a view that never registered is not
        // unregistered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
