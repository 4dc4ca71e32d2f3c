/*
 * Shows a paged list of matches for one of three categories picked by the "type" intent extra,
 * with a title chosen to match. loadData asks HttpModel for page pageNum, always with request kind
 * 10001. The response arrives in doResult, which appends rows to matchBeans; the adapter shares
 * that list. Pull-to-refresh sets the list to null so loadData rebuilds it from page 1, while
 * load-more keeps the list and fetches the current page. Views must be bound before loadView, and
 * loadView must set type before loadData runs.
 */
package cn.com.brironor.ball.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.brironor.ball.R;
import cn.com.brironor.ball.bean.MatchBean;
import cn.com.brironor.ball.ui.adapter.MatchAdapter;
import cn.com.brironor.ball.util.base.BaseActivity;
import cn.com.brironor.ball.util.http.HttpModel;
import cn.com.imageselect.util.http.RequestCallbackListener;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyMatchListActivity extends BaseActivity implements RequestCallbackListener {
    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.listview)
    ListView listview;
    List<MatchBean> matchBeans;
    MatchAdapter adapter;
    /**
     * Created with this activity as the callback listener, so results come back through doResult
     * and failures through onErr.
     */
    HttpModel httpModel = new HttpModel(this);
    /**
     * One-based page to request next; it only advances after a full page of 10 rows arrives.
     */
    int pageNum = 1;
    /**
     * Must be "0", "1" or "2". Any other value leaves the title unchanged and makes loadData send
     * no request.
     */
    String type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mymatchlist);
        hideStatueBar(1);
        // Binding must precede loadView, which uses title and refreshLayout.
        ButterKnife.bind(this);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        type = getIntent().getStringExtra("type");
        switch (type) {
            case "0":
                title.setText("我报名的");
                break;
            case "1":
                title.setText("我发起的");
                break;
            case "2":
                title.setText("我评论的");
                break;
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The 20000 ms delay acts as a fallback end for the indicator. doResult and onErr
                // close it immediately when a reply comes.
                refreshLayout.finishRefresh(20000);
                // Dropping the list makes loadData reset pageNum to 1 and attach a fresh adapter,
                // discarding rows shown before.
                matchBeans = null;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(20000);
                // Keeps the existing list, so the next page is appended below the rows already
                // shown.
                loadData();
            }
        });
    }

    @Override
    protected void loadData() {
        // Covers both the first load and a refresh. The new adapter wraps the same list object
        // that doResult appends to.
        if (matchBeans == null) {
            pageNum = 1;
            matchBeans = new ArrayList<>();
            adapter = new MatchAdapter(matchBeans, this);
            listview.setAdapter(adapter);
        }
        switch (type) {
            case "0":
                // All three categories use kind 10001, so doResult handles their responses the
                // same way.
                httpModel.getBaoMing(String.valueOf(pageNum), 10001);
                break;
            case "1":
                title.setText("我发起的");
                httpModel.getFaQi(String.valueOf(pageNum), 10001);
                break;
            case "2":
                httpModel.getPL(String.valueOf(pageNum), 10001);
                break;
        }
    }

    @Override
    public void doResult(String result, int requestKind) {
        try {
            // Both indicators are closed because the reply may answer either a refresh or a
            // load-more.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            dismissProgressDialog();
            JSONObject jsonObject = new JSONObject(result);
            // A "code" of "1" means success; any other code shows the server's "msg" text.
            if (jsonObject.getString("code").equals("1")) {
                if (requestKind == 10001) {
                    JSONArray array = jsonObject.getJSONObject("data").getJSONArray("rows");
                    for (int i = 0; i < array.length(); i++) {
                        MatchBean b = JSON.parseObject(array.getString(i), MatchBean.class);
                        matchBeans.add(b);
                    }
                    adapter.notifyDataSetChanged();
                    // Example: 10 rows on page 1 moves pageNum to 2 for the next load-more; 7 rows
                    // leaves pageNum unchanged and marks the footer as having no more data.
                    if (array.length() >= 10) {
                        pageNum++;
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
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
        // Errors while closing indicators or the dialog are ignored so the failure path itself
        // cannot crash.
        try {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            dismissProgressDialog();
            showToast("网络不给力哦");
        } catch (Exception e) {

        }
    }
}
