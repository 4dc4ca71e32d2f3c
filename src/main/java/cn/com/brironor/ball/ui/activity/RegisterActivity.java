/*
 * Sends an SMS code request from the code button and a registration request from the submit
 * button, each after client-side field checks. A successful reply either starts a 59-second resend
 * countdown or closes the screen. Three text fields share one static helper that ties each field
 * to a clear icon. loadData is not run at startup; it serves as the submit handler's validation
 * and send step.
 */
package cn.com.brironor.ball.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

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
 * Registration screen that takes a phone number, an SMS code and a password. Both requests report
 * back through doResult, told apart by type.
 */
public class RegisterActivity extends BaseActivity implements RequestCallbackListener {
    @BindView(R.id.loading_phone)
    EditText phone;
    @BindView(R.id.loading_code)
    EditText code;
    @BindView(R.id.loading_pass)
    EditText pass;
    @BindView(R.id.loading_eyes)
    CheckBox eyes;
    @BindView(R.id.loading_btn)
    CountDownTextView codebtn;
    @BindView(R.id.loading_pass_delete)
    ImageView passdelet;
    @BindView(R.id.loading_phone_delete)
    ImageView phonedelet;
    @BindView(R.id.loading_code_delete)
    ImageView codedelet;
    /**
     * Built with this activity as listener. The int passed with each request returns as type in
     * doResult.
     */
    HttpModel httpModel = new HttpModel(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        hideStatueBar(1);
        loadView();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        setOnclick(phone, phonedelet);
        setOnclick(code, codedelet);
        setOnclick(pass, passdelet);
        // Switching between the visible-password and password variations shows or masks the text
        // in place. Both settings keep TYPE_CLASS_TEXT.
        eyes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
        // The countdown text wraps the remaining time between "重新获取(" and ")". The countdown
        // itself starts only in doResult after a successful SMS reply, not on click.
        codebtn.setNormalText("获取验证码")
                .setCountDownText("重新获取(", ")")
                .setCloseKeepCountDown(true)
                .setCountDownClickable(false)
                .setShowFormatTime(true)
                .setOnCountDownFinishListener(new CountDownTextView.OnCountDownFinishListener() {
                    @Override
                    public void onFinish() {

                    }
                }).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a lower bound on length is checked: 10 characters are refused, while 11 or
                // more go through.
                if (phone.getText().toString().equals("")) {
                    showToast("请输入手机号");
                } else if (phone.getText().toString().length() < 11) {
                    showToast("请输入正确的手机号");
                } else {
                    // The dialog is dismissed in doResult or onErr.
                    showProgressDialog("请稍后");
                    httpModel.getSMS(phone.getText().toString(), 10001);
                }
            }
        });


    }

    @Override
    protected void loadData() {
        // Uses the same phone rules as the code button, then requires non-empty code and password.
        // The first failing check shows its toast and nothing is sent.
        if (phone.getText().toString().equals("")) {
            showToast("请输入手机号");
        } else if (phone.getText().toString().length() < 11) {
            showToast("请输入正确的手机号");
        } else if (code.getText().toString().equals("")) {
            showToast("请输入验证码");
        } else if (pass.getText().toString().equals("")) {
            showToast("请输入密码");
        } else {
            // 10002 marks this request as the registration reply in doResult.
            httpModel.passRegister(phone.getText().toString(), pass.getText().toString(), code.getText().toString(), 10002);

        }

    }

    @OnClick(R.id.loading_load)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.loading_load:
                loadData();
                break;
        }
    }

    @Override
    public void doResult(String result, int type) {
        try {
            dismissProgressDialog();
            JSONObject jsonObject = new JSONObject(result);
            // Both request types share the success test on code "1". Any other code shows the
            // server's msg, and a parse error or missing key shows the network toast.
            if (jsonObject.getString("code").equals("1")) {
                if (type == 10001) {
                    // Starts the resend countdown at 59 only after the server has accepted the SMS
                    // request.
                    codebtn.startCountDown(59L);
                } else if (type == 10002) {
                    showToast("注册成功,请登录");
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
    public void onErr(String err) {
        // Any exception raised while dismissing or showing the toast is dropped.
        try {
            dismissProgressDialog();
            showToast("网络不给力哦");
        } catch (Exception e) {
        }
    }

    /**
     * Static, so it works only on its arguments. The icon is shown while the field has text and
     * hidden when the field is empty, and tapping the icon clears the field. Clearing fires
     * afterTextChanged with empty text, which hides the icon again. The icon's state before the
     * first edit comes from the layout.
     */
    static void setOnclick(final EditText editText, final ImageView imageView) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals("")) {
                    imageView.setVisibility(View.INVISIBLE);
                } else {
                    imageView.setVisibility(View.VISIBLE);
                }
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });

    }
}
