/*
 * Follows the same location-then-search path as NearbyFragment, but the results fill a list
 * through PoiAdapter instead of map markers. The poiInfos list is shared with the adapter and
 * refilled in place. latLng is null until the first fix, so loadData runs only from the location
 * callback. The search and location updates are released in onDestroyView.
 */
package cn.com.brironor.ball.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.com.brironor.ball.R;
import cn.com.brironor.ball.ui.activity.FieldActivity;
import cn.com.brironor.ball.ui.adapter.PoiAdapter;
import cn.com.brironor.ball.util.base.BaseFragment;
import cn.com.brironor.ball.util.maputil.MapUtil;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.ArrayList;
import java.util.List;

/**
 * List page of the nearby tab: the venues within NearbyFragment.RADIUS metres of the first
 * location fix, nearest first; tapping a row opens FieldActivity for that venue.
 */
public class NearbyListFragment extends BaseFragment {

    View contentView;
    ListView listView;
    /**
     * Shared with the adapter, so the code here only clears and refills it and never reassigns it.
     */
    List<PoiInfo> poiInfos = new ArrayList<>();
    PoiAdapter adapter;
    MapUtil mapUtil = new MapUtil();
    PoiSearch poiSearch;
    /**
     * The user's position from the first fix; passed on to FieldActivity as "latLng".
     */
    LatLng latLng;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root layout parameters from the XML are not applied.
        contentView = inflater.inflate(R.layout.fragment_nearbylist, null);
        loadView();
        return contentView;
    }

    @Override
    protected void loadView() {
        listView = contentView.findViewById(R.id.listview);
        adapter = new PoiAdapter(poiInfos, getContext());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getContext(), FieldActivity.class);
                // i matches the index in poiInfos because the adapter reads the same list.
                intent.putExtra("poiInfo", poiInfos.get(i));
                intent.putExtra("latLng", latLng);
                startActivity(intent);
            }
        });
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult result) {
                // Each result replaces the earlier rows.
                poiInfos.clear();
                poiInfos.addAll(result.getAllPoi());
                adapter.notifyDataSetChanged();
            }
        });
        mapUtil.setLocationListenerHander(new MapUtil.LocationListenerHander() {
            @Override
            public void BDLocation(BDLocation bdLocation) {
                // Only the first fix is used.
                mapUtil.stopLocation();
                // Kept for the row click handler and for loadData's search centre.
                latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                loadData();
            }
        });
        mapUtil.initMap(getContext());
    }

    @Override
    protected void loadData() {
        // Uses NearbyFragment's radius so the list and the map show the same area.
        poiSearch.searchNearby(new PoiNearbySearchOption().location(latLng).radius(NearbyFragment.RADIUS));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Also stops location when the view goes before any fix has arrived.
        mapUtil.stopLocation();
        poiSearch.destroy();
    }
}
