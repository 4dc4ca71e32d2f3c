/*
 * Lets the user type a venue keyword, runs a city-wide POI search when the search button is
 * pressed, and lists the hits through PoiAdapter. The poiInfos list is shared with the adapter, so
 * the result listener refills that same list in place and then notifies the adapter. The tapped
 * row's PoiInfo becomes the activity result. The PoiSearch instance is created in loadView and
 * released in onDestroy.
 */
package cn.com.brironor.ball.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.brironor.ball.R;
import cn.com.brironor.ball.ui.adapter.PoiAdapter;
import cn.com.brironor.ball.util.base.BaseActivity;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.ArrayList;
import java.util.List;

/**
 * Keyword search for a venue; the tapped row goes back to the caller as the "poiInfo" extra with
 * RESULT_OK.
 */
public class SearchAddressActivity extends BaseActivity {
    EditText searchEdit;
    ListView listView;
    /**
     * The adapter reads this same list object, so the code here only clears and refills it.
     * Reassigning it would leave the adapter showing the old contents.
     */
    List<PoiInfo> poiInfos = new ArrayList<>();
    PoiAdapter adapter;
    PoiSearch poiSearch;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchaddress);
        // Runs before loadView, whose status-bar padding on the title bar assumes the content is
        // already drawn under the status bar.
        hideStatueBar(1);
        // Needs the layout set above, because loadView looks up every view by id.
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        ((TextView) findViewById(R.id.tv_title_name)).setText("选择场地");
        searchEdit = findViewById(R.id.search_edit);
        listView = findViewById(R.id.listview);
        adapter = new PoiAdapter(poiInfos, this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();
                // i is the row position, which equals the index in poiInfos because the adapter
                // reads the same list.
                intent.putExtra("poiInfo", poiInfos.get(i));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        findViewById(R.id.search_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search();
            }
        });
        // The listener is attached here, before search() can be reached through the button, so the
        // first result already has a handler.
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult result) {
                // Each result replaces the previous rows rather than adding to them.
                poiInfos.clear();
                poiInfos.addAll(result.getAllPoi());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void loadData() {
        // Nothing to load until the user searches.
    }

    private void search() {
        // Whitespace is trimmed first, so input made only of spaces counts as empty and sends no
        // search.
        String keyword = searchEdit.getText().toString().trim();
        if (keyword.isEmpty()) {
            showToast("请输入场地名称");
            return;
        }
        // Only the keyword is set on the option. Results arrive later in the listener set in
        // loadView.
        poiSearch.searchInCity(new PoiCitySearchOption().keyword(keyword));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the PoiSearch created in loadView.
        poiSearch.destroy();
    }
}
