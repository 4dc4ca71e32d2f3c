/*
 * Shows a car route between two points passed in the intent as "start" and "end" LatLng extras.
 * loadView prepares route search on the map before loadData hands the points to MapUtil and
 * centers the camera on them. The MapView's resume, pause and destroy are forwarded from the
 * matching activity callbacks, as the Baidu map view requires.
 */
package cn.com.brironor.ball.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.brironor.ball.R;
import cn.com.brironor.ball.util.base.BaseActivity;
import cn.com.brironor.ball.util.maputil.MapUtil;
import cn.com.brironor.ball.util.maputil.MyDistanceUtil;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class MapActivity extends BaseActivity {
    @BindView(R.id.mapview)
    MapView mMapView;
    @BindView(R.id.tv_title_name)
    TextView title;
    LatLng star,end;
    List<LatLng>latLngs;
    MapUtil mapUtil=new MapUtil();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);
        hideStatueBar(1);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        title.setText("路线规划");
        // Must run before setCarLatLng in loadData, which onCreate ensures by calling loadView
        // first.
        mapUtil.initRoutePlanSearch(mMapView.getMap());
    }

    @Override
    protected void loadData() {
        latLngs=new ArrayList<>();
        star= getIntent().getParcelableExtra("start");
        end= getIntent().getParcelableExtra("end");
        latLngs.add(star);
        latLngs.add(end);
        mapUtil.setCarLatLng(star,end);
        // The target comes from MyDistanceUtil.getlatLng over both points, and the zoom from the
        // end point (last in the list) measured against that target.
        MapStatus mapStatus = new MapStatus.Builder().target(MyDistanceUtil.getlatLng(latLngs))
                .zoom(MyDistanceUtil.getzoom(latLngs.get(latLngs.size()-1), MyDistanceUtil.getlatLng(latLngs))).build();
        mMapView.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
    }
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }
}
