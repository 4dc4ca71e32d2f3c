/*
 * Shows a venue passed in as a PoiInfo, plus a paged list of matches held there, searched by venue
 * name through HttpModel; results come back through doResult or onErr. matchBeans, pageNum and
 * adapter together hold the paging state. Setting matchBeans to null makes the next loadData
 * restart at page 1 with a new list; otherwise loadData asks for the next page and the results are
 * appended. Pull-to-refresh, load-more and an "updateMatch" EventBus event all lead to loadData.
 * Tapping the linear view opens MapActivity with the passed latLng as start and the venue location
 * as end.
 */
package cn.com.brironor.ball.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.brironor.ball.R;
import cn.com.brironor.ball.bean.MatchBean;
import cn.com.brironor.ball.ui.adapter.MatchAdapter;
import cn.com.brironor.ball.util.base.BaseActivity;
import cn.com.brironor.ball.util.http.HttpModel;
import cn.com.imageselect.util.http.RequestCallbackListener;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

public class FieldActivity extends BaseActivity implements RequestCallbackListener {
    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.alllinear)
    LinearLayout allLinear;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    HttpModel httpModel = new HttpModel(this);
    PoiInfo poiInfo;
    List<MatchBean> matchBeans;
    /**
     * The next page to request, starting at 1; it advances only when a page of 10 or more rows
     * arrives.
     */
    int pageNum = 1;
    MatchAdapter adapter;
    LatLng latLng;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_field);
        ButterKnife.bind(this);
        hideStatueBar(1);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getStatusBarHeight(findViewById(R.id.toplinear));
        title.setText("场地信息");
        poiInfo = getIntent().getParcelableExtra("poiInfo");
        latLng = getIntent().getParcelableExtra("latLng");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh(20000) caps the spinner at 20 s in case no response comes;
                // doResult and onErr stop it sooner.
                refreshlayout.finishRefresh(20000);
                // Nulling the list is what makes loadData restart from page 1.
                matchBeans = null;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(20000);
                loadData();
            }
        });
        // poiInfo must be present in the Intent; without it this line throws a
        // NullPointerException.
        name.setText(poiInfo.name);
        address.setText(poiInfo.address);
    }

    @Override
    protected void loadData() {
        // A null list marks a first-page load: the page resets to 1 and a new adapter replaces the
        // old one, so earlier rows disappear.
        if (matchBeans == null) {
            pageNum = 1;
            matchBeans = new ArrayList<>();
            adapter = new MatchAdapter(matchBeans, this);
            listView.setAdapter(adapter);
        }
        // The venue name is the search key; doResult handles rows only for request id 10001.
        httpModel.searchSite(poiInfo.name, String.valueOf(pageNum), 10001);
    }

    @OnClick({R.id.linear})
    public void onClikc(View v) {
        if (v.getId() == R.id.linear) {
            Intent it = new Intent(this, MapActivity.class);
            it.putExtra("start", latLng);
            it.putExtra("end", poiInfo.location);
            startActivity(it);
        }
    }

    @Override
    public void doResult(String result, int requestID) {
        try {
            // Both spinners are stopped, whichever one started the request, before parsing, so a
            // malformed response still stops them.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            dismissProgressDialog();
            JSONObject json = new JSONObject(result);
            // Only code "1" counts as success; any other code shows the server's msg as a toast.
            if (json.getString("code").equals("1")) {
                if (requestID == 10001) {
                    JSONArray jsonArray = json.getJSONObject("data").getJSONArray("list");
                    if (allLinear.getVisibility() == View.GONE) {
                        allLinear.setVisibility(View.VISIBLE);
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        MatchBean bean = JSON.parseObject(jsonArray.getString(i), MatchBean.class);
                        // Each row is given this venue's name as its cname.
                        bean.setCname(poiInfo.name);
                        matchBeans.add(bean);
                    }
                    adapter.notifyDataSetChanged();
                    // With a page size of 10, 10 rows move pageNum from 1 to 2 and keep load-more
                    // on, while 7 rows end paging; an exactly full last page needs one more
                    // request that returns fewer rows to stop.
                    if (jsonArray.length() >= 10) {
                        pageNum++;
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                    }
                }
            } else {
                showToast(json.getString("msg"));
            }
        } catch (Exception e) {
            showToast("网络不给力哦");
        }
    }

    @Override
    public void onErr(String error) {
        try {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            dismissProgressDialog();
            showToast("网络不给力哦");
        } catch (Exception e) {

        }
    }

    @Subscribe
    public void handleEvent(String event) {
        // On "updateMatch" the list reloads from page 1, the same way a pull-to-refresh does.
        if (event.equals("updateMatch")) {
            matchBeans = null;
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
