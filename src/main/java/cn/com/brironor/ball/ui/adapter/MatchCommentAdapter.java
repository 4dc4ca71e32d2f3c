/*
 * Turns a list of MatchCommentBean owned by the caller into item_comment rows, one comment per
 * row. The list is held by reference, so the caller changes it and then calls notifyDataSetChanged
 * to refresh the view.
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
import cn.com.brironor.ball.bean.MatchCommentBean;
import cn.com.imageselect.ImageSelectUtil;

import java.util.List;

/**
 * Comments on a match: head, name, content and time.
 */
public class MatchCommentAdapter extends BaseAdapter {

    Context context;
    List<MatchCommentBean> commentBeans;

    public MatchCommentAdapter(List<MatchCommentBean> commentBeans, Context context) {
        this.commentBeans = commentBeans;
        this.context = context;
    }

    @Override
    public int getCount() {
        return commentBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return commentBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Reuses a recycled row when one is offered. Every field is rewritten below, so no values
        // from an earlier comment remain.
        if (view == null) {
            // Inflated with no parent, so the root layout parameters from the XML are not applied
            // to the row.
            view = LayoutInflater.from(context).inflate(R.layout.item_comment, null);
        }
        MatchCommentBean bean = commentBeans.get(i);
        ImageSelectUtil.showImg((ImageView) view.findViewById(R.id.comment_head), bean.getHeadUrl());
        ((TextView) view.findViewById(R.id.comment_name)).setText(bean.getName());
        ((TextView) view.findViewById(R.id.comment_content)).setText(bean.getContent());
        ((TextView) view.findViewById(R.id.comment_time)).setText(bean.getTime());
        return view;
    }
}
