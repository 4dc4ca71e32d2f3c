/*
 * Shows a paged list of matches with pull-to-refresh and load-more. The matchBeans list decides
 * the mode. When it is null, loadData starts over at page 1 with a new list and adapter. When it
 * is set, loadData asks for pageNum and the reply's rows are appended. A refresh, the updateMatch
 * event and onDestroyView each clear the list. doResult advances pageNum only after a full page of
 * replies. The post button opens PostMatchActivity.
 */
package cn.com.brironor.ball.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.brironor.ball.R;
import cn.com.brironor.ball.bean.MatchBean;
import cn.com.brironor.ball.ui.activity.PostMatchActivity;
import cn.com.brironor.ball.ui.adapter.MatchAdapter;
import cn.com.brironor.ball.util.Constants;
import cn.com.brironor.ball.util.base.BaseFragment;
import cn.com.brironor.ball.util.http.HttpModel;
import cn.com.imageselect.util.http.RequestCallbackListener;

import com.alibaba.fastjson.JSON;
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

public class MatchFragment extends BaseFragment implements RequestCallbackListener {

    View contentView;
    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.tv_title_back)
    RelativeLayout back;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.listview)
    ListView listview;
    Unbinder unbinder;

    HttpModel httpModel = new HttpModel(this);
    /**
     * The next page to request; it only moves after a reply with at least 10 rows.
     */
    int pageNum = 1;
    /**
     * Null means the next loadData starts over; the adapter shows this same list object.
     */
    List<MatchBean> matchBeans;

    MatchAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_match, null);
        unbinder = ButterKnife.bind(this, contentView);
        loadView();
        loadData();
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // A new view starts again from page 1 with its own adapter.
        matchBeans = null;
        if (EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void loadView() {
        if (!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }
        getStatusBarHeight(contentView.findViewById(R.id.toplinear));
        title.setText("活动");
        back.setVisibility(View.GONE);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Ends the spinner after 20000 ms if no reply comes; doResult and onErr end it
                // sooner.
                refreshlayout.finishRefresh(20000);
                matchBeans = null;
                loadData();
            }
        });
        // Load-more keeps the list and asks for the current pageNum, so the rows are appended.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(20000);
                loadData();
            }
        });

    }

    @Override
    protected void loadData() {
        // Starting over sets pageNum back to 1 and installs a new adapter over a new empty list.
        if (matchBeans == null)
        {
            pageNum = 1;
            matchBeans = new ArrayList<>();
            adapter = new MatchAdapter(matchBeans,getContext());
            listview.setAdapter(adapter);
        }
        // Tagged 10001, the only tag doResult handles.
        httpModel.getMatchList(String.valueOf(pageNum),10001);
    }

    @OnClick(R.id.post)
    public void onClikc(View view)
    {
        switch (view.getId())
        {
            case R.id.post:
                Constants.goIntent(getContext(),PostMatchActivity.class);
                break;
        }
    }

    @Subscribe
    public void handleEvent(String s)
    {
        // Reloads from page 1, dropping the rows shown so far.
        if (s.equals("updateMatch"))
        {
            matchBeans = null;
            loadData();
        }
    }


    @Override
    public void doResult(String result, int type) {
        // A reply that arrives after onDestroyView has no list to fill.
        if (refreshLayout == null) return;
        try {
            // Both spinners are ended first, whatever the reply holds.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            dismissProgressDialog();
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getString("code").equals("1"))
            {
                if (type == 10001)
                {
                    jsonObject = jsonObject.getJSONObject("data");
                    JSONArray jsonArray = jsonObject.getJSONArray("rows");

                    // Rows are appended to the current list, so page 2 follows page 1 in the same
                    // adapter.
                    for (int i = 0 ;i < jsonArray.length() ; i++)
                    {
                        MatchBean matchBean = JSON.parseObject(jsonArray.getString(i),MatchBean.class);
                        matchBeans.add(matchBean);
                    }
                    adapter.notifyDataSetChanged();
                    // Page 1 with 10 rows moves pageNum to 2; page 2 with 4 rows keeps pageNum at
                    // 2 and marks the list as having no more data.
                    if (jsonArray.length() >= 10)
                    {
                        pageNum++;
                    }else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }else {
                showToast(jsonObject.getString("msg"));
            }

        }catch (Exception e)
        {
            showToast("网络不给力哦");
        }
    }

    @Override
    public void onErr(String msg) {
        try {
            // Ending the spinners here avoids the 20000 ms wait; after onDestroyView,
            // refreshLayout is null and the catch stops the exception from escaping.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            dismissProgressDialog();
            showToast("网络不给力哦");
        }catch (Exception e)
        {

        }
    }
}
