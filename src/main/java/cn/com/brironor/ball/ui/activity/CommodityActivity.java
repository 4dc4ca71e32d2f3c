/*
 * Shows one redeemable item, passed in the launching Intent as a serialized IntegralBean, along
 * with the user's points from the int extra "integral". loadView fills the texts and picks the
 * enabled or disabled redeem image from the bean's isBuy flag. It also loads the picture
 * asynchronously and sizes the image view to the picture's aspect ratio before showing the layout.
 * Tapping the redeem image either shows a toast or opens SubOrderActivity with the bean. A
 * "subOrder" EventBus event lowers the held points by the price and recomputes the flag and image.
 * The activity registers with EventBus in loadView and unregisters in onDestroy.
 */
package cn.com.brironor.ball.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.brironor.ball.R;
import cn.com.brironor.ball.bean.IntegralBean;
import cn.com.brironor.ball.util.base.BaseActivity;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommodityActivity extends BaseActivity {
    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.commodity_image)
    ImageView image;
    @BindView(R.id.commodity_num)
    TextView num;
    @BindView(R.id.commodity_name)
    TextView name;
    @BindView(R.id.commodity_money)
    TextView money;
    @BindView(R.id.commodity_sub)
    ImageView sub;
    @BindView(R.id.allLinear)
    LinearLayout layout;

    /**
     * The item shown; handleEvent rewrites its isBuy flag in place, and onClick passes it on to
     * SubOrderActivity.
     */
    IntegralBean integralBean;
    /**
     * Points the user holds, read with 0 as the default when the extra is absent, and lowered on
     * each "subOrder" event.
     */
    private int integral;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity);
        ButterKnife.bind(this);
        hideStatueBar(1);
        // loadView must follow ButterKnife.bind because it writes to the bound views.
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // loadView harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getStatusBarHeight(findViewById(R.id.toplinear));
        title.setText("商品详情");
        integralBean = (IntegralBean) getIntent().getSerializableExtra("integralBean");
        integral = getIntent().getIntExtra("integral", 0);
        num.setText("已有" + integralBean.getNum() + "人兑换");
        money.setText(integralBean.getPrice() + "积分");
        name.setText(integralBean.getName());
        // Only an isBuy of exactly "0" disables redemption, and any other value shows the enabled
        // image; a null isBuy throws here.
        if (integralBean.getIsBuy().equals("0")) {
            sub.setImageResource(R.drawable.commodityno);
        } else {
            sub.setImageResource(R.drawable.commodity_yes);
        }
        ImageLoader.getInstance().loadImage(integralBean.getImg(), new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                double ImageWidth = dip2px(CommodityActivity.this, loadedImage.getWidth());
                double ImageHeight = dip2px(CommodityActivity.this, loadedImage.getHeight());
                ViewGroup.LayoutParams params = image.getLayoutParams();
                // Both sides are scaled by the same density, so the ratio is about the bitmap's
                // own: a 400x300 bitmap at density 2 gives 800 and 600, a ratio of 0.75, so a 1080
                // px wide view gets a height of 810.
                params.height = (int) (image.getWidth() * (ImageHeight / ImageWidth));
                image.setLayoutParams(params);
                image.setImageBitmap(loadedImage);
                // The layout is made visible only from this callback.
                layout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.commodity_sub})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commodity_sub:
                // This is the same flag loadView uses: "0" blocks the exchange with a toast
                // instead of opening the order screen.
                if (integralBean.getIsBuy().equals("0")) {
                    showToast("积分不足,无法兑换");
                } else {
                    Intent it = new Intent(CommodityActivity.this, SubOrderActivity.class);
                    it.putExtra("integralBean", integralBean);
                    startActivity(it);
                }
                break;
        }
    }

    /**
     * Rounds by adding 0.5 before truncating: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
     */
    public static int dip2px(Context context, float dpValue) {
        // 获取当前手机的像素密度（1个dp对应几个px）
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f); // 四舍五入取整
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void handleEvent(String event) {
        if (event.equals("subOrder")) {
            // A non-numeric price makes parseInt throw a NumberFormatException.
            integral -= Integer.parseInt(integralBean.getPrice());
            // Example: with 500 points and a price of 200, the event leaves 300, which is at least
            // 200, so isBuy becomes "1". The next event leaves 100 and sets it to "0".
            if (integral >= Integer.parseInt(integralBean.getPrice())) {
                sub.setImageResource(R.drawable.commodity_yes);
                integralBean.setIsBuy("1");
            } else {
                sub.setImageResource(R.drawable.commodityno);
                integralBean.setIsBuy("0");
            }
        }
    }
}
