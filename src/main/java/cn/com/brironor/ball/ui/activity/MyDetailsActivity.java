/*
 * Runs a profile screen built around one title button that toggles between 编辑 and 保存. The first
 * tap enables both text fields, and the second sends them to the server. A head image picked from
 * any content app is read fully into memory and uploaded as Base64. doResult routes each reply by
 * request id: after a save or a head upload it posts "loading" on EventBus and reloads the
 * profile. Sign-out clears Constants.token, posts "signout" and closes the screen.
 */
package cn.com.brironor.ball.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.brironor.ball.R;
import cn.com.brironor.ball.util.Constants;
import cn.com.brironor.ball.util.base.BaseActivity;
import cn.com.brironor.ball.util.http.HttpModel;
import cn.com.imageselect.ImageSelectUtil;
import cn.com.imageselect.util.http.RequestCallbackListener;
import cn.com.imageselect.widget.RoundImageView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * The user's profile: head, name, signature and account. Request ids: 10001 loads it, 10002
 * saves name and signature, 10003 uploads a new head.
 */
public class MyDetailsActivity extends BaseActivity implements RequestCallbackListener {
    @BindView(R.id.my_head)
    RoundImageView head;
    @BindView(R.id.my_name)
    EditText name;
    @BindView(R.id.my_signature)
    EditText signature;
    @BindView(R.id.my_signout)
    LinearLayout loging;
    @BindView(R.id.tv_title_edit)
    TextView titleEdit;
    @BindView(R.id.my_account)
    TextView account;
    @BindView(R.id.my_address_updatepass)
    LinearLayout updatepass;
    @BindView(R.id.my_abboutme)
    LinearLayout abboutme;

    /**
     * All three requests share this object, and the id passed on each call is how doResult tells
     * their replies apart.
     */
    HttpModel httpModel = new HttpModel(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mydetails);
        ButterKnife.bind(this);
        hideStatueBar(1);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        ((TextView) findViewById(R.id.tv_title_name)).setText("个人资料");
        // The title button starts as 编辑, and its text is the only state onClick uses to choose
        // between editing and saving.
        titleEdit.setVisibility(View.VISIBLE);
        titleEdit.setText("编辑");
    }

    @Override
    protected void loadData() {
        httpModel.getUserInfo(10001);
    }

    /** Makes the field editable and turns the title button into 保存. */
    private void edit(EditText editText) {
        editText.setEnabled(true);
        editText.requestFocus();
        // Once any field is in edit mode, the next title tap saves both fields, even one left
        // untouched.
        titleEdit.setText("保存");
    }

    @OnClick({R.id.my_head, R.id.my_signout, R.id.tv_title_edit, R.id.my_address_updatepass, R.id.my_abboutme,
            R.id.my_edit, R.id.my_address_edit, R.id.my_signature_edit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_edit:
                // The mode is decided by comparing label text, so the wording here must match what
                // edit and doResult set.
                if (titleEdit.getText().toString().equals("编辑")) {
                    // name is enabled without focus, and edit then gives focus to signature.
                    name.setEnabled(true);
                    edit(signature);
                } else {
                    showProgressDialog("请稍后");
                    // Both values are sent together even when only one has changed.
                    httpModel.updateUser(name.getText().toString(), signature.getText().toString(), 10002);
                }
                break;
            case R.id.my_edit:
            // Two different views open editing of the same name field.
            case R.id.my_address_edit:
                edit(name);
                break;
            case R.id.my_signature_edit:
                edit(signature);
                break;
            case R.id.my_head:
                // Request code 1 marks this pick for onActivityResult, and any image MIME type is
                // accepted.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
                break;
            case R.id.my_address_updatepass:
                startActivity(new Intent(this, UpdatePassActivity.class).putExtra("phone", account.getText().toString()));
                break;
            case R.id.my_abboutme:
                Constants.goIntent(this, AboutMeActivity.class);
                break;
            case R.id.my_signout:
                // The token is cleared before the event is posted, so listeners already see the
                // signed-out state.
                Constants.token = null;
                EventBus.getDefault().post("signout");
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty pick is ignored without any message.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            try {
                InputStream in = getContentResolver().openInputStream(data.getData());
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // The stream is copied in 4096-byte chunks until read returns a count of zero or
                // less.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                in.close();
                showProgressDialog("上传中");
                // Base64.DEFAULT inserts a line break every 76 characters of output.
                httpModel.uploadHead(Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT), 10003);
            } catch (Exception e) {
                // Any failure opening or reading the picked content shows this message, and
                // nothing is uploaded.
                showToast("读取图片失败");
            }
        }
    }

    @Override
    public void doResult(String result, int id) {
        try {
            dismissProgressDialog();
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getString("code").equals("1")) {
                // 10001 fills the screen, while 10002 and 10003 both fall to the else branch.
                if (id == 10001) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    ImageSelectUtil.showImg(head, data.getString("headUrl"));
                    name.setText(data.getString("name"));
                    signature.setText(data.getString("signature"));
                    account.setText(data.getString("phone"));
                } else {
                    // Only a save leaves edit mode. A head upload leaves the fields as they were.
                    if (id == 10002) {
                        showToast("保存成功");
                        name.setEnabled(false);
                        signature.setEnabled(false);
                        titleEdit.setText("编辑");
                    }
                    // 我的 shows the head and name too, so it reloads them.
                    EventBus.getDefault().post("loading");
                    // Reloading fetches the stored profile again, which shows the new head after
                    // an upload. Its reply returns here as 10001.
                    loadData();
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
