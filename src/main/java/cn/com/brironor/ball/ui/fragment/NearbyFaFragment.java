/*
 * Shows the current street name above a two-page pager with a map page and a list page, and
 * switches between them with the map_image button. loadView hands MapUtil a location handler and
 * starts it. The pages are not built at creation time. The first location result fills
 * baseFragments and installs the pager adapter. onDestroyView stops location and empties the page
 * list, so a rebuilt view gets its pages again on its next result.
 */
package cn.com.brironor.ball.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.brironor.ball.R;
import cn.com.brironor.ball.util.base.BaseFragment;
import cn.com.brironor.ball.util.maputil.MapUtil;
import cn.com.imageselect.widget.NoScrollViewPager;

import com.baidu.location.BDLocation;

import java.util.ArrayList;
import java.util.List;

public class NearbyFaFragment extends BaseFragment {

    @BindView(R.id.map_address)
    TextView address;

    @BindView(R.id.viewpager)
    NoScrollViewPager viewPager;

    @BindView(R.id.map_image)
    ImageView image;
    Unbinder unbinder;

    View contentView;

    /**
     * Empty until the first location result; its emptiness is what lets the handler call loadData.
     */
    List<BaseFragment> baseFragments = new ArrayList<>();

    MapUtil mapUtil = new MapUtil();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_nearbyfa, null);
        unbinder = ButterKnife.bind(this, contentView);
        loadView();
        return contentView;
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(contentView.findViewById(R.id.toplinear));
        // The handler is set before initMap is called.
        mapUtil.setLocationListenerHander(locationListenerHander);
        mapUtil.initMap(getContext());
    }

    @Override
    protected void loadData() {
        // Each call appends both pages, so a second call on a filled list would double them; the
        // handler's size check prevents that.
        baseFragments.add(new NearbyFragment());
        baseFragments.add(new NearbyListFragment());
        // Pages come from baseFragments: position 0 is NearbyFragment and position 1 is
        // NearbyListFragment.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return baseFragments.get(position);
            }

            @Override
            public int getCount() {
                return baseFragments.size();
            }
        });
        // Page changes go through setCurrentItem in onClick.
        viewPager.setScroll(false);
    }

    MapUtil.LocationListenerHander locationListenerHander = new MapUtil.LocationListenerHander() {
        @Override
        public void BDLocation(BDLocation bdLocation) {
            if (bdLocation == null) return;
            // Every "附近" is removed from the street name before it is shown; a fix without a
            // street leaves the text as it was.
            if (bdLocation.getStreet() != null) address.setText(bdLocation.getStreet().replaceAll("附近",""));
            // Only the first result after the page list was emptied builds the pages; later
            // results just update the address.
            if (baseFragments.size() <= 0)
            {
                loadData();
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        mapUtil.stopLocation();
        // A new view gets its pages again on its first fix.
        baseFragments.clear();
    }

    /**
     * True while page 0 (the map) is shown.
     */
    private boolean isMap = true;
    @OnClick({R.id.map_address, R.id.map_image})
    public void onClick(View view) {
        switch (view.getId()) {
            // Starting from true, a first tap shows the list icon and page 1, and a second tap
            // goes back to page 0; a map_address click matches no case and does nothing.
            case R.id.map_image:
                isMap = !isMap;
                if (isMap) {
                    image.setImageResource(R.drawable.map_map);
                    viewPager.setCurrentItem(0);
                } else {
                    image.setImageResource(R.drawable.map_list);
                    viewPager.setCurrentItem(1);
                }
                break;
        }
    }
}
