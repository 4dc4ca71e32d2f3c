/*
 * Lets the user redeem an IntegralBean item passed in the launching intent by entering a recipient
 * name, phone and address, then sends the order through HttpModel and handles the reply. onCreate
 * binds the views, then loadView fills in the item details, starts a location lookup whose handler
 * writes the located address into the address field, and builds a confirmation dialog. The submit
 * button checks that all three fields are non-empty before it shows that dialog. Confirming the
 * dialog sends the request tagged 10001 and opens a progress dialog, which doResult and onErr
 * close again.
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
import cn.com.brironor.ball.bean.IntegralBean;
import cn.com.brironor.ball.util.base.BaseActivity;
import cn.com.brironor.ball.util.http.HttpModel;
import cn.com.brironor.ball.util.maputil.MapUtil;
import cn.com.imageselect.ImageSelectUtil;
import cn.com.imageselect.util.dialog.LogOutdialog;
import cn.com.imageselect.util.http.RequestCallbackListener;

import com.baidu.location.BDLocation;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SubOrderActivity extends BaseActivity implements RequestCallbackListener {

    /**
     * Location helper; its handler is set in loadView before initMap is called, so the handler is
     * in place before initialisation starts.
     */
    MapUtil mapUtil = new MapUtil();

    /**
     * Built with this activity as the RequestCallbackListener, so replies to subOrder arrive in
     * doResult or onErr.
     */
    HttpModel httpModel = new HttpModel(this);

    LogOutdialog dialog;

    /**
     * Read from the "integralBean" intent extra in loadView and used without a null check, so the
     * launching code must always supply it.
     */
    IntegralBean integralBean;

    @BindView(R.id.sub_address)
    EditText address;

    @BindView(R.id.sub_image)
    ImageView image;

    @BindView(R.id.tv_title_name)
    TextView title;

    @BindView(R.id.sub_money)
    TextView money;

    @BindView(R.id.sub_name)
    TextView name;

    @BindView(R.id.sub_num)
    TextView num;

    @BindView(R.id.sub_phone)
    EditText phone;

    @BindView(R.id.sub_userName)
    EditText userName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suborder);
        // Must follow setContentView and come before loadView, because loadView uses the bound
        // fields.
        ButterKnife.bind(this);
        hideStatueBar(1);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));

        title.setText("提交订单");

        mapUtil.setLocationListenerHander(new MapUtil.LocationListenerHander() {
            @Override
            public void BDLocation(BDLocation location) {
                // Replaces whatever is in the address field each time this handler is called,
                // including text the user typed.
                address.setText(location.getAddrStr());
            }
        });
        mapUtil.initMap(this);

        integralBean = (IntegralBean) getIntent().getSerializableExtra("integralBean");

        ImageSelectUtil.showImg(image, integralBean.getImg());
        name.setText(integralBean.getName());

        // The price is prefixed with a minus sign and a label, e.g. a price of 500 shows as
        // "－积分500".
        money.setText("－积分" + integralBean.getPrice());


        dialog = new LogOutdialog(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The tag 10001 lets doResult tell this reply apart; the field values are read
                // when the dialog is confirmed.
                httpModel.subOrder(integralBean.getId(), userName.getText().toString(), address.getText().toString(), phone.getText().toString(), 10001);
                showProgressDialog("订单提交中");
            }
        }, this);
        dialog.setTitle("提交订单");

    }


    @Override
    protected void loadData() {

    }

    @OnClick({R.id.sub_button})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.sub_button:
                // Checks run in the order name, phone, address, and the first empty field stops
                // the press with its own toast. Text is not trimmed, so input that is only spaces
                // passes.
                if (userName.getText().toString().equals("")){
                    showToast("请填写收货人姓名");
                    return;
                }
                if (phone.getText().toString().equals("")){
                    showToast("请填写收货人电话");
                    return;
                }
                if (address.getText().toString().equals("")){
                    showToast("请填写收货人地址");
                    return;
                }
                dialog.show();
                break;
        }

    }

    @Override
    public void doResult(String result, int type) {
        try {
            dismissProgressDialog();
            JSONObject object = new JSONObject(result);
            // The code is compared as the string "1". Any other code shows the server's msg.
            // Unparseable JSON or a missing key throws and ends in the generic network toast.
            if (object.getString("code").equals("1")) {
                if (type == 10001) {
                    showToast("订单提交成功");
                    // The activity finishes first, then the "subOrder" string is posted so
                    // EventBus subscribers can react to the new order.
                    finish();
                    EventBus.getDefault().post("subOrder");
                }
            } else {
                showToast(object.getString("msg"));
            }
        } catch (Exception e) {
            showToast("网络不给力哦");
        }
    }

    @Override
    public void onErr(String msg) {
        try {
            // Any exception thrown while closing the progress dialog or showing the toast is
            // swallowed.
            dismissProgressDialog();
            showToast("网络不给力哦");
        } catch (Exception e) {
        }
    }
}
