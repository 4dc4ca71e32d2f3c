/*
 * Turns a list of MatchJoinPeopleBean owned by the caller into item_people rows showing a head
 * image and a name. The list is held by reference, so a change made by the caller appears after
 * notifyDataSetChanged.
 */
package cn.com.brironor.ball.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.brironor.ball.R;
import cn.com.brironor.ball.bean.MatchJoinPeopleBean;
import cn.com.imageselect.ImageSelectUtil;

import java.util.List;

/**
 * The people who joined a match: head and name.
 */
public class MatchPeopleAdapter extends BaseAdapter {

    Context context;
    List<MatchJoinPeopleBean> peopleBeans;

    public MatchPeopleAdapter(List<MatchJoinPeopleBean> peopleBeans, Context context) {
        this.peopleBeans = peopleBeans;
        this.context = context;
    }

    @Override
    public int getCount() {
        return peopleBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return peopleBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row is reused as is, and both fields are overwritten below.
        if (view == null) {
            // Inflated with no parent, so the root layout parameters from the XML are dropped.
            view = LayoutInflater.from(context).inflate(R.layout.item_people, null);
        }
        MatchJoinPeopleBean bean = peopleBeans.get(i);
        ImageSelectUtil.showImg((ImageView) view.findViewById(R.id.people_head), bean.getHeadUrl());
        ((TextView) view.findViewById(R.id.people_name)).setText(bean.getName());
        return view;
    }
}
