/*
 * Shows the user's points records. onCreate builds the view and at once requests the records with
 * id 10001. doResult turns each JSON record into a map of the three keys and hands the maps to a
 * SimpleAdapter, which copies each value into its TextView in item_record.
 */
package cn.com.brironor.ball.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.com.brironor.ball.R;
import cn.com.brironor.ball.util.base.BaseActivity;
import cn.com.brironor.ball.util.http.HttpModel;
import cn.com.imageselect.util.http.RequestCallbackListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The user's points records: name, change and time. StrategyActivity lists orders the same way.
 */
public class IntegralListActivity extends BaseActivity implements RequestCallbackListener {
    ListView listView;
    HttpModel httpModel = new HttpModel(this);
    /** Keys of each record shown in record_name, record_num and record_time. */
    String[] keys = {"name", "num", "time"};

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
        ((TextView) findViewById(R.id.tv_title_name)).setText("积分明细");
        listView = findViewById(R.id.listview);
    }

    @Override
    protected void loadData() {
        httpModel.getIntegralRecord(10001);
    }

    @Override
    public void doResult(String result, int id) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getString("code").equals("1")) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                // This builds one map per record, in server order.
                List<Map<String, String>> rows = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    Map<String, String> row = new HashMap<>();
                    for (String key : keys) {
                        // optString gives an empty value for a missing key, so a partial record
                        // still shows as a row instead of failing the whole list.
                        row.put(key, jsonArray.getJSONObject(i).optString(key));
                    }
                    rows.add(row);
                }
                // The same keys array names the adapter's source columns, so keys[i] goes to the
                // i-th id: name to record_name, num to record_num and time to record_time. The two
                // arrays must keep the same order.
                listView.setAdapter(new SimpleAdapter(this, rows, R.layout.item_record, keys,
                        new int[]{R.id.record_name, R.id.record_num, R.id.record_time}));
            } else {
                showToast(jsonObject.getString("msg"));
            }
        } catch (Exception e) {
            showToast("网络不给力哦");
        }
    }

    @Override
    public void onErr(String msg) {
        // This screen never opens a progress dialog, so a toast is all the error path needs.
        showToast("网络不给力哦");
    }
}
