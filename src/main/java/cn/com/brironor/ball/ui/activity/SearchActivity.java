/*
 * Runs the venue search. The button calls loadData, which trims the keyword, rejects an empty one
 * and sends it with "1" as a further argument and request id 10001. doResult parses data.list
 * element by element into MatchBean with fastjson, shows the results through MatchAdapter and
 * shows a toast when nothing matched.
 */
package cn.com.brironor.ball.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.brironor.ball.R;
import cn.com.brironor.ball.bean.MatchBean;
import cn.com.brironor.ball.ui.adapter.MatchAdapter;
import cn.com.brironor.ball.util.base.BaseActivity;
import cn.com.brironor.ball.util.http.HttpModel;
import cn.com.imageselect.util.http.RequestCallbackListener;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Finds the matches whose venue name holds the typed keyword.
 */
public class SearchActivity extends BaseActivity implements RequestCallbackListener {
    EditText editText;
    ListView listView;
    HttpModel httpModel = new HttpModel(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        hideStatueBar(1);
        // Unlike the list screens, nothing is requested until the button is tapped.
        loadView();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        ((TextView) findViewById(R.id.tv_title_name)).setText("搜索");
        editText = findViewById(R.id.search_edit);
        listView = findViewById(R.id.listview);
        findViewById(R.id.search_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    @Override
    protected void loadData() {
        // The keyword is trimmed, so one made only of spaces counts as empty.
        String keyword = editText.getText().toString().trim();
        if (keyword.equals("")) {
            showToast("请输入场地名称");
            return;
        }
        showProgressDialog("请稍后");
        httpModel.searchSite(keyword, "1", 10001);
    }

    @Override
    public void doResult(String result, int id) {
        try {
            dismissProgressDialog();
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getString("code").equals("1")) {
                // Results sit under data.list, not directly under data as on the other list
                // screens.
                JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("list");
                List<MatchBean> matchBeans = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each element is turned back into a string and parsed, so fields missing from
                    // the JSON stay null in the bean.
                    matchBeans.add(JSON.parseObject(jsonArray.getString(i), MatchBean.class));
                }
                if (matchBeans.size() == 0) {
                    showToast("没有找到相关活动");
                }
                // The adapter is set even when the list is empty, which clears the results of an
                // earlier search.
                listView.setAdapter(new MatchAdapter(matchBeans, this));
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
