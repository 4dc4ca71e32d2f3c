/*
 * Runs the phone-and-password login screen. loadView wires the clear buttons and the show-password
 * toggle, and fills in saved credentials from the "user" preferences. Tapping load runs loadData,
 * which checks both fields and sends them with id 10001. On code "1", doResult stores the token in
 * Constants.token, rewrites the saved credentials to match the rember box, posts "loading" on
 * EventBus and closes. Any other code shows the server's msg.
 */
package cn.com.brironor.ball.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.brironor.ball.R;
import cn.com.brironor.ball.util.Constants;
import cn.com.brironor.ball.util.base.BaseActivity;
import cn.com.brironor.ball.util.http.HttpModel;
import cn.com.imageselect.util.http.RequestCallbackListener;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Login with phone and password. With rember checked both are saved and filled in next time.
 */
public class PassloadingActivity extends BaseActivity implements RequestCallbackListener {
    @BindView(R.id.loading_phone)
    EditText phone;
    @BindView(R.id.loading_pass)
    EditText pass;
    @BindView(R.id.loading_eyes)
    CheckBox eyes;
    @BindView(R.id.loading_rember)
    CheckBox rember;
    @BindView(R.id.loading_wangji)
    TextView wangji;
    @BindView(R.id.loading_load)
    Button load;
    @BindView(R.id.loading_register)
    TextView register;
    @BindView(R.id.loading_phone_delete)
    ImageView phonedelete;
    @BindView(R.id.loading_pass_delete)
    ImageView passdelete;

    /**
     * This is created with this activity as the listener, so the login reply returns to doResult.
     */
    HttpModel httpModel = new HttpModel(this);
    SharedPreferences preferences;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passloading);
        ButterKnife.bind(this);
        hideStatueBar(1);
        loadView();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        ((TextView) findViewById(R.id.tv_title_name)).setText("登录");
        // Reuses RegisterActivity's static setOnclick to pair each field with its delete icon.
        RegisterActivity.setOnclick(phone, phonedelete);
        RegisterActivity.setOnclick(pass, passdelete);
        eyes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Switching the input type changes only how the text is displayed, and the
                // characters already entered stay.
                pass.setInputType(isChecked ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        });
        // The same preferences file is read here and written in doResult, under the keys rember,
        // phone and pass.
        preferences = getSharedPreferences("user", MODE_PRIVATE);
        // Without rember set, both fields start empty.
        if (preferences.getBoolean("rember", false)) {
            rember.setChecked(true);
            phone.setText(preferences.getString("phone", ""));
            pass.setText(preferences.getString("pass", ""));
        }
    }

    @Override
    protected void loadData() {
        // Only a truly empty field is rejected, because the text is not trimmed before it is
        // checked or sent.
        if (phone.getText().toString().equals("")) {
            showToast("请输入手机号");
        } else if (pass.getText().toString().equals("")) {
            showToast("请输入密码");
        } else {
            showProgressDialog("登录中");
            // The progress dialog stays open until doResult or onErr dismisses it.
            httpModel.login(phone.getText().toString(), pass.getText().toString(), 10001);
        }
    }

    @OnClick({R.id.loading_wangji, R.id.loading_load, R.id.loading_register})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.loading_wangji:
                // Passes the typed phone, possibly empty, as the "phone" extra.
                startActivity(new Intent(this, UpdatePassActivity.class).putExtra("phone", phone.getText().toString()));
                break;
            case R.id.loading_load:
                loadData();
                break;
            case R.id.loading_register:
                Constants.goIntent(this, RegisterActivity.class);
                break;
        }
    }

    @Override
    public void doResult(String result, int id) {
        try {
            dismissProgressDialog();
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getString("code").equals("1")) {
                // A reply without data.token throws into the catch, so no token is stored and the
                // screen stays open.
                Constants.token = jsonObject.getJSONObject("data").getString("token");
                boolean keep = rember.isChecked();
                // With rember unchecked, the earlier saved phone and pass are overwritten with
                // empty values, so unticking the box forgets them on the next successful login.
                preferences.edit().putBoolean("rember", keep).putString("phone", keep ? phone.getText().toString() : "")
                        .putString("pass", keep ? pass.getText().toString() : "").apply();
                // The event is posted after the token is set, so any subscriber handling "loading"
                // already sees the new token.
                EventBus.getDefault().post("loading");
                finish();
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
