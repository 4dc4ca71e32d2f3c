/*
 * Changes a password using an SMS code, the current password and a new password typed twice,
 * together with the phone number from the intent. Two requests share one callback: getSMS uses id
 * 10001 and updatePass uses 10002, and doResult tells them apart by that id. A success reply to
 * the SMS request starts the resend countdown; a success reply to the update closes the screen.
 * Each request opens a progress dialog, which doResult and onErr close.
 */
package cn.com.brironor.ball.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.brironor.ball.R;
import cn.com.brironor.ball.util.base.BaseActivity;
import cn.com.brironor.ball.util.http.HttpModel;
import cn.com.imageselect.util.http.RequestCallbackListener;
import cn.com.imageselect.widget.CountDownTextView;

import org.json.JSONObject;

/**
 * Changes the password of the "phone" extra's account: SMS code, current password, the new one
 * twice.
 */
public class UpdatePassActivity extends BaseActivity implements RequestCallbackListener {
    @BindView(R.id.loading_oldpass)
    EditText oldpass;
    @BindView(R.id.loading_pass)
    EditText pass;
    @BindView(R.id.loading_newpass)
    EditText newpass;
    @BindView(R.id.loading_btn)
    CountDownTextView codebtn;
    @BindView(R.id.loading_code)
    EditText code;
    @BindView(R.id.loading_oldpass_delete)
    ImageView oldpassdelete;
    @BindView(R.id.loading_pass_delete)
    ImageView passdelete;
    @BindView(R.id.loading_newpass_delete)
    ImageView newpassdelete;
    @BindView(R.id.loading_code_delete)
    ImageView codedelete;

    /**
     * Built with this activity as its listener, so every reply comes back to doResult or onErr.
     */
    HttpModel httpModel = new HttpModel(this);
    String phone;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updatepass);
        ButterKnife.bind(this);
        hideStatueBar(1);
        loadView();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        ((TextView) findViewById(R.id.tv_title_name)).setText("修改密码");
        // Null when the caller passes no "phone" extra; the code button checks for that before
        // sending.
        phone = getIntent().getStringExtra("phone");
        // Wires each input to its delete icon through RegisterActivity's shared helper.
        RegisterActivity.setOnclick(code, codedelete);
        RegisterActivity.setOnclick(oldpass, oldpassdelete);
        RegisterActivity.setOnclick(pass, passdelete);
        RegisterActivity.setOnclick(newpass, newpassdelete);
        codebtn.setNormalText("获取验证码")
                .setCountDownText("重新获取(", ")")
                .setCloseKeepCountDown(true)
                .setCountDownClickable(false)
                .setShowFormatTime(true)
                .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only null and length are checked: fewer than 11 characters is refused, and
                // anything of 11 or more passes.
                if (phone == null || phone.length() < 11) {
                    showToast("请输入正确的手机号");
                } else {
                    showProgressDialog("请稍后");
                    httpModel.getSMS(phone, 10001);
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.loading_load)
    public void onClick(View view) {
        // The checks run in order and stop at the first failure, so only one toast shows. newpass
        // is never checked for blank on its own, but it must equal pass, which is.
        if (code.getText().toString().equals("")) {
            showToast("请输入验证码");
        } else if (oldpass.getText().toString().equals("")) {
            showToast("请输入原密码");
        } else if (pass.getText().toString().equals("")) {
            showToast("请输入新密码");
        } else if (!pass.getText().toString().equals(newpass.getText().toString())) {
            showToast("两次输入的密码不一致");
        } else {
            showProgressDialog("请稍后");
            // The repeated password is only compared and is never sent.
            httpModel.updatePass(phone, code.getText().toString(), oldpass.getText().toString(), pass.getText().toString(), 10002);
        }
    }

    @Override
    public void doResult(String result, int id) {
        try {
            // Dismissed first, so the dialog closes on success, on a server error and on a parse
            // failure alike.
            dismissProgressDialog();
            JSONObject jsonObject = new JSONObject(result);
            // Success is the string "1" in code; any other value shows the server's msg. A reply
            // without code or msg throws and ends in the catch.
            if (jsonObject.getString("code").equals("1")) {
                // Any id other than 10001 is treated as the password update.
                if (id == 10001) {
                    // 59 is the countdown length passed to the button.
                    codebtn.startCountDown(59L);
                } else {
                    showToast("修改成功");
                    finish();
                }
            } else {
                showToast(jsonObject.getString("msg"));
            }
        } catch (Exception e) {
            showToast("网络不给力哦");
        }
    }

    @Override
    public void onErr(String msg) {
        dismissProgressDialog();
        showToast("网络不给力哦");
    }
}
