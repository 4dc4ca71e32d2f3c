/*
 * Lists article titles for the category given by the "type" extra. loadView reads the extra and
 * sets the title, loadData requests that category, and doResult keeps the returned array in news
 * and shows each title through a plain ArrayAdapter. Tapping a row reads the same index back from
 * news and opens its url in WebDetailsActivity, so news and the adapter must stay in the same
 * order.
 */
package cn.com.brironor.ball.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.brironor.ball.R;
import cn.com.brironor.ball.util.base.BaseActivity;
import cn.com.brironor.ball.util.http.HttpModel;
import cn.com.imageselect.util.http.RequestCallbackListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Articles of the "type" extra: "1" 资讯, "2" 赛事, "3" 知识. A row opens its page.
 */
public class HomeNewsActivity extends BaseActivity implements RequestCallbackListener {
    /**
     * Index 0 is blank so that the parsed type can index the array directly, for example type "2"
     * gives 赛事.
     */
    private static final String[] TITLES = {"", "资讯", "赛事", "知识"};
    ListView listView;
    JSONArray news;
    String type;
    HttpModel httpModel = new HttpModel(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        hideStatueBar(1);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        // loadView must run before loadData, because loadData sends this value.
        type = getIntent().getStringExtra("type");
        ((TextView) findViewById(R.id.tv_title_name)).setText(TITLES[Integer.parseInt(type)]);
        listView = findViewById(R.id.listview);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position equals the array index, because the adapter was built from news
                // in the same order.
                JSONObject article = news.optJSONObject(position);
                startActivity(new Intent(HomeNewsActivity.this, WebDetailsActivity.class)
                        .putExtra("title", article.optString("title")).putExtra("url", article.optString("url")));
            }
        });
    }

    @Override
    protected void loadData() {
        httpModel.getNewsList(type, 10001);
    }

    @Override
    public void doResult(String result, int id) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getString("code").equals("1")) {
                // Each successful reply replaces the previous list, and an empty array shows an
                // empty list with no message.
                news = jsonObject.getJSONArray("data");
                List<String> titles = new ArrayList<>();
                for (int i = 0; i < news.length(); i++) {
                    // getString throws on a missing title, which sends the whole reply into the
                    // catch below, so nothing is shown.
                    titles.add(news.getJSONObject(i).getString("title"));
                }
                listView.setAdapter(new ArrayAdapter<>(this, R.layout.item_news, R.id.news_title, titles));
            } else {
                showToast(jsonObject.getString("msg"));
            }
        } catch (Exception e) {
            showToast("网络不给力哦");
        }
    }

    @Override
    public void onErr(String msg) {
        showToast("网络不给力哦");
    }
}
