/*
 * Shows the user's points balance, a grid of store items and a row of water items that can be
 * tapped to claim points. Each view creation binds the views, registers for EventBus string events
 * and sends requests through HttpModel. Every reply comes back to doResult with a numeric tag that
 * picks the branch: 10001 for the balance, 10002 for the water list, 10003 for the claim after a
 * tap and 10004 for the store list. The integral field is the shared balance. Replies and the
 * signout event change it and pass it into the store adapter. onDestroyView unbinds the views and
 * unregisters from EventBus.
 */
package cn.com.brironor.ball.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.brironor.ball.R;
import cn.com.brironor.ball.bean.IntegralBean;
import cn.com.brironor.ball.bean.Water;
import cn.com.brironor.ball.ui.activity.EarnActivity;
import cn.com.brironor.ball.ui.activity.ExchangeActivity;
import cn.com.brironor.ball.ui.activity.IntegralListActivity;
import cn.com.brironor.ball.ui.activity.StrategyActivity;
import cn.com.brironor.ball.ui.adapter.IntegralAdapter;
import cn.com.brironor.ball.util.Constants;
import cn.com.brironor.ball.util.base.BaseFragment;
import cn.com.brironor.ball.util.http.HttpModel;
import cn.com.brironor.ball.wight.WaterView;
import cn.com.imageselect.util.http.RequestCallbackListener;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

public class IntegralFragment extends BaseFragment implements RequestCallbackListener {

    @BindView(R.id.intergral_num)
    TextView num;

    @BindView(R.id.tv_title_name)
    TextView title;

    @BindView(R.id.tv_title_back)
    RelativeLayout back;

    @BindView(R.id.tv_title_line)
    View line;

    @BindView(R.id.intergral_earn)
    TextView earn;

    @BindView(R.id.intergral_strategy)
    TextView strategy;

    @BindView(R.id.intergral_exchange)
    TextView exchange;

    @BindView(R.id.intergral_gridview)
    GridView gridView;
    @BindView(R.id.float_text)
    TextView floatText;
    @BindView(R.id.waterView)
    WaterView waterView;

    View contentView;

    Unbinder unbinder;

    /**
     * Created with this fragment as its listener, so every request's reply lands in doResult or
     * onErr.
     */
    HttpModel httpModel = new HttpModel(this);
    /**
     * Null until the first water-list reply or a signout event; the tap handler removes claimed
     * items from it.
     */
    List<Water> waters;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_integral, null);
        // loadView reads the bound views and contentView, so binding must come first; loadData
        // runs last so the views exist when replies arrive.
        unbinder = ButterKnife.bind(this, contentView);
        loadView();
        loadData();
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void loadView() {
        // loadView runs on every onCreateView, and EventBus rejects a second register of the same
        // subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }
        getStatusBarHeight(contentView.findViewById(R.id.toplinear));
        back.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        title.setText("积分商城");
        title.setTextColor(Color.WHITE);

      // A tap sends the claim request, then drops the water locally at once, without waiting for
      // the reply.
      waterView.setOnTunch(new WaterView.OnTunch() {
          @Override
          public void tunch(Water water) {
              // Tagged 10003; doResult adds 10 to the balance for that reply.
              httpModel.getIntegral(water.getAid(),water.getId(),water.getType(),10003);
              waters.remove(water);
              // Once the last water is removed, the water view is swapped for floatText.
              if (waters.size() <= 0)
              {
                  waterView.setVisibility(View.GONE);
                  floatText.setVisibility(View.VISIBLE);
              }
          }
      });
    }

    @Override
    protected void loadData() {
        // The store list is requested in every case, so a signed-out user still sees the grid with
        // a balance of 0; the balance and water list need a login.
        httpModel.getStoreList(10004);
        if (Constants.isLoging())
        {
            httpModel.getMyIntegral(10001);
            httpModel.getIntegralList(10002);
        }

    }



    @OnClick({R.id.intergral_num_linear,R.id.intergral_earn,R.id.intergral_strategy,R.id.intergral_exchange})
    public void    onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.intergral_earn:
                Constants.goIntent(getContext(),EarnActivity.class);
                break;
            case R.id.intergral_num_linear:
                // Without a login, Constants.loading is called instead, and the return skips
                // navigation; the earn and exchange cases open with no login check.
                if (!Constants.isLoging())
                {
                    Constants.loading(getContext());
                    return;
                }
                Constants.goIntent(getContext(),IntegralListActivity.class);
                break;
            case R.id.intergral_strategy:
                if (!Constants.isLoging())
                {
                    Constants.loading(getContext());
                    return;
                }
                Constants.goIntent(getContext(),StrategyActivity.class);
                break;
            case R.id.intergral_exchange:
                Constants.goIntent(getContext(),ExchangeActivity.class);
                break;
        }
    }

    /**
     * Null until the first store-list reply; the balance branches check for null because the
     * balance may arrive first.
     */
    IntegralAdapter adapter;

    List<IntegralBean> beans;

    private int integral = 0; //当前积分


    @Override
    public void doResult(String result, int type) {
        // A reply that arrives after onDestroyView has no views to fill.
        if (num == null) return;
        try {
            dismissProgressDialog();
            JSONObject jsonObject = new JSONObject(result);
            // Any code other than "1" shows the server's msg text and changes nothing.
            if (jsonObject.getString("code").equals("1"))
            {
                if (type == 10001)
                {
                    jsonObject = jsonObject.getJSONObject("data");
                    // Kept in integral so that store adapters built later by the 10004 branch
                    // start with the right balance.
                    integral = jsonObject.getInt("integral");
                    num.setText(""+integral);
                    if (adapter != null)
                    {
                        adapter.setIntegral(integral);
                    }
                }else if (type == 10002)
                {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    // Holding 2 waters and receiving 2 keeps the current list, so the early return
                    // also leaves floatText as it is; receiving 3 rebuilds the list.
                    if (waters != null && waters.size() == jsonArray.length()) return;
                    waters = new ArrayList<>();
                    for (int i = 0 ;i < jsonArray.length() ; i++)
                    {
                        Water water = JSON.parseObject(jsonArray.getString(i),Water.class);
                        waters.add(water);
                    }
                    waterView.setWaters(waters);
                    // floatText shows exactly when there is no water left.
                    floatText.setVisibility(waters.size() > 0 ? View.GONE : View.VISIBLE);
                }else if (type == 10003)
                {
                    // The balance is raised locally instead of fetched again, for example from 120
                    // to 130.
                    integral += 10;
                    num.setText(""+integral);
                    if (adapter != null)
                    {
                        adapter.setIntegral(integral);
                    }
                    // The store list is fetched again, so the grid is rebuilt with the new
                    // balance.
                    httpModel.getStoreList(10004);
                }else if (type == 10004)
                {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    beans = new ArrayList<>();
                    for (int i = 0 ;i < jsonArray.length() ; i++)
                    {
                        IntegralBean integralBean = JSON.parseObject(jsonArray.getString(i),IntegralBean.class);
                        beans.add(integralBean);
                    }

                    // A fresh adapter is built for each reply and seeded with the current balance,
                    // which is still 0 if no balance reply has come yet.
                    adapter = new IntegralAdapter(beans,getContext());
                    adapter.setIntegral(integral);
                    gridView.setAdapter(adapter);

                }

            }else {
                showToast(jsonObject.getString("msg"));
            }

        }catch (Exception e)
        {
            // Any parse failure or missing key ends here with the generic toast; the progress
            // dialog has already been dismissed by then.
            showToast("网络不给力哦");
        }
    }

    @Override
    public void onErr(String msg) {
        // The catch stops a failure in dismissing the dialog or showing the toast from escaping
        // the callback.
        try {
            dismissProgressDialog();
            showToast("网络不给力哦");
        }catch (Exception e)
        {

        }
    }

    /**
     * String events: "loading" and "subOrder" reload everything, "signout" clears the shown
     * balance and water list and reloads the store, "integralOnResume" refreshes the water list
     * when logged in.
     */
    @Subscribe
    public void handleEvent(String s)
    {
        if (s.equals("loading"))
        {
            loadData();
        }else if (s.equals("signout"))
        {
            integral = 0;
            num.setText(0+"");
            // A new empty list, also when no water list had arrived yet.
            waters = new ArrayList<>();
            waterView.setWaters(waters);
            // The store list is fetched again for the signed-out user, with a 0 balance.
            httpModel.getStoreList(10004);
            floatText.setVisibility(View.VISIBLE);
        }else if (s.equals("integralOnResume")){
            // When logged out, the event is ignored and the water view keeps whatever it last
            // showed.
            if (!Constants.isLoging())
            {
              return;
            }
            httpModel.getIntegralList(10002);
        }else if (s.equals("subOrder"))
        {
            loadData();
        }


    }
}
