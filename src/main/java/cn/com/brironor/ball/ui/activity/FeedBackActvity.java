/*
 * Runs the feedback form. onClikc checks the text, shows a progress dialog and sends the content
 * and QQ through HttpModel with request id 10001. HttpModel then calls back doResult or onErr on
 * this activity. Both close the dialog, and doResult either finishes on code "1" or shows the
 * server's msg.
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
import cn.com.brironor.ball.util.base.BaseActivity;
import cn.com.brironor.ball.util.http.HttpModel;
import cn.com.imageselect.util.http.RequestCallbackListener;

import org.json.JSONObject;

/**
 * Sends the user's feedback with an optional QQ number.
 */
public class FeedBackActvity extends BaseActivity implements RequestCallbackListener {
    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.question_content)
    TextView content;
    @BindView(R.id.question_qq)
    TextView qq;

    /**
     * This is created at field initialisation with this activity as the listener, so every reply
     * for this screen arrives at doResult.
     */
    HttpModel httpModel = new HttpModel(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        hideStatueBar(1);
        loadView();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        title.setText("意见反馈");
    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.question_submit)
    public void onClikc(View view) {
        // Whitespace-only input counts as empty. The QQ field is optional and is sent as typed,
        // even when blank.
        if (content.getText().toString().trim().equals("")) {
            showToast("请输入反馈内容");
            return;
        }
        showProgressDialog("请稍后");
        // The untrimmed text is sent, so any leading or trailing spaces reach the server.
        httpModel.feedBack(content.getText().toString(), qq.getText().toString(), 10001);
    }

    @Override
    public void doResult(String result, int id) {
        try {
            // The dialog is dismissed first so that it also closes when the JSON parse below
            // throws.
            dismissProgressDialog();
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getString("code").equals("1")) {
                showToast("提交成功");
                finish();
            } else {
                showToast(jsonObject.getString("msg"));
            }
        } catch (Exception e) {
            // A malformed reply or a missing code or msg field lands here and shows the same
            // message as onErr.
            showToast("网络不给力哦");
        }
    }

    @Override
    public void onErr(String msg) {
        dismissProgressDialog();
        showToast("网络不给力哦");
    }
}
