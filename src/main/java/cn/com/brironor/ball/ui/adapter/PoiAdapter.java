/*
 * Backs both the keyword-search list and the nearby list. It reads the caller's PoiInfo list by
 * reference, so callers refill that list and then call notifyDataSetChanged.
 */
package cn.com.brironor.ball.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.brironor.ball.R;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

/**
 * List adapter for places: each row shows the name and address of one PoiInfo.
 */
public class PoiAdapter extends BaseAdapter {

    Context context;
    List<PoiInfo> poiInfos;

    public PoiAdapter(List<PoiInfo> poiInfos, Context context) {
        this.poiInfos = poiInfos;
        this.context = context;
    }

    @Override
    public int getCount() {
        return poiInfos.size();
    }

    @Override
    public Object getItem(int i) {
        return poiInfos.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Inflated against the parent without attaching, so the row keeps its XML layout
            // parameters while ListView adds the row itself.
            view = LayoutInflater.from(context).inflate(R.layout.item_poi, viewGroup, false);
        }
        // Name and address are read straight from the public fields of PoiInfo.
        PoiInfo poiInfo = poiInfos.get(i);
        ((TextView) view.findViewById(R.id.poi_name)).setText(poiInfo.name);
        ((TextView) view.findViewById(R.id.poi_address)).setText(poiInfo.address);
        return view;
    }
}
