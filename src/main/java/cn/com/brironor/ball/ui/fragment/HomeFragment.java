/*
 * Drives the home screen. It binds views, registers for EventBus events, starts location tracking
 * that writes the current street into the address bar, and requests the hot match list. The reply
 * comes back through doResult with flag 10001, which parses the data array into MatchBean objects
 * and installs a new MatchAdapter on the list. An "updateMatch" event re-runs the same request,
 * and onDestroyView undoes the binding, location tracking and EventBus registration set up in
 * onCreateView.
 */
package cn.com.brironor.ball.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.brironor.ball.R;
import cn.com.brironor.ball.bean.MatchBean;
import cn.com.brironor.ball.ui.activity.EarnActivity;
import cn.com.brironor.ball.ui.activity.HomeNewsActivity;
import cn.com.brironor.ball.ui.activity.SearchActivity;
import cn.com.brironor.ball.ui.adapter.MatchAdapter;
import cn.com.brironor.ball.util.Constants;
import cn.com.brironor.ball.util.base.BaseFragment;
import cn.com.brironor.ball.util.http.HttpModel;
import cn.com.brironor.ball.util.maputil.MapUtil;
import cn.com.imageselect.util.http.RequestCallbackListener;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 首页页面
 */
public class HomeFragment extends BaseFragment implements RequestCallbackListener {

    /**
     * Held from onCreateView so that onDestroyView can release the views and click listeners that
     * ButterKnife attached.
     */
    Unbinder unbinder;
    @BindView(R.id.home_address)
    TextView address;
    @BindView(R.id.home_listview)
    ListView listview;

    View contentView;

    MapUtil mapUtil = new MapUtil();
    HttpModel httpModel = new HttpModel(this);

    MatchAdapter adapter;
    List<MatchBean> matchBeans;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        contentView = inflater.inflate(R.layout.fragment_home,null);
        // Binding has to come before loadView, which installs a location handler that writes into
        // the bound address field.
        unbinder = ButterKnife.bind(this, contentView);
        loadView();
        loadData();
        return contentView;
    }

    @Override
    protected void loadView() {
        // EventBus throws if the same subscriber registers twice, so this check keeps a repeated
        // loadView harmless.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        getStatusBarHeight(contentView.findViewById(R.id.toplinear));
        mapUtil.setLocationListenerHander(locationListenerHander);
        mapUtil.initMap(getContext());
    }

    @Override
    protected void loadData() {
        // 10001 is the request flag passed back to doResult, which parses the reply only when the
        // flag matches.
        httpModel.getHotList(10001);
    }

    @OnClick({R.id.home_search,R.id.home_news,R.id.home_match,R.id.home_knowledge,R.id.home_integral})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.home_search:
                Constants.goIntent(getContext(), SearchActivity.class);
                break;
            case R.id.home_news:
                Constants.goIntent(getContext(), HomeNewsActivity.class,"type","1");
                break;
            case R.id.home_match:
                Constants.goIntent(getContext(), HomeNewsActivity.class,"type","2");
                break;
            case R.id.home_knowledge:
                Constants.goIntent(getContext(), HomeNewsActivity.class,"type","3");
                break;
            case R.id.home_integral:
                Constants.goIntent(getContext(), EarnActivity.class);
                break;
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        mapUtil.stopLocation();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
    MapUtil.LocationListenerHander locationListenerHander = new MapUtil.LocationListenerHander() {
        @Override
        public void BDLocation(BDLocation bdLocation) {
            // A null location, or a fix without a street, leaves the previous text in place.
            if (bdLocation == null || bdLocation.getStreet() == null) {//定位失败
                return;
            }
            // Every occurrence of 附近 is stripped from the street text before it is shown.
            address.setText(bdLocation.getStreet().replaceAll("附近",""));
        }
    };
    /**
     * Any other string posted on EventBus is ignored. Clearing matchBeans drops the old list
     * before loadData fetches a fresh one; the adapter is replaced only once the reply arrives.
     */
    @Subscribe
    public void handleEvent(String str){
        if(str.equals("updateMatch")){
            matchBeans = null;
            loadData();
        }
    }
    @Override
    public void doResult(String result, int flag) {
        JSONObject jsonObject;
        // A reply that arrives after onDestroyView has no list to fill.
        if (listview == null) return;
        try {
            dismissProgressDialog();
            jsonObject = new JSONObject(result);
            String code = jsonObject.getString("code");
            // Only code "1" counts as success; any other code shows the server's msg. Parse errors
            // or a missing field land in the catch and show the generic network message.
            if (code.equals("1")) {
                if(flag == 10001){
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    // A new list and a new MatchAdapter are built for each reply instead of
                    // refreshing the old adapter.
                    matchBeans = new ArrayList<>();
                    for(int i = 0;i<jsonArray.length();i++){
                        // Each array element is read back as a JSON string and mapped to MatchBean
                        // by fastjson.
                        MatchBean matchBean = JSON.parseObject(jsonArray.getString(i),MatchBean.class);
                        matchBeans.add(matchBean);
                    }
                    adapter = new MatchAdapter(matchBeans,getContext());
                    listview.setAdapter(adapter);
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
        // Any exception from dismissing the dialog or showing the toast is swallowed, so a failed
        // request never throws out of this callback.
        try {
            dismissProgressDialog();
            showToast("网络不给力哦");
        } catch (Exception e) {
        }
    }
}
