/*
 * Turns a list of MatchBean into ListView rows showing the match title, organizer, project, time
 * slot, cost and deadline, styled by whether sign-up is still open, plus a pile of participant
 * avatars. getView inflates or reuses a row and takes its ViewHolder from the view tag. It then
 * rewrites every field, so nothing from the row's previous position remains. Tapping a row starts
 * MatchDetailsActivity with the match's aid under the key "id".
 */
package cn.com.brironor.ball.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.brironor.ball.R;
import cn.com.brironor.ball.bean.MatchBean;
import cn.com.brironor.ball.ui.activity.MatchDetailsActivity;
import cn.com.imageselect.ImageSelectUtil;
import cn.com.imageselect.widget.PileLayout;
import cn.com.imageselect.widget.RoundImageView;

import java.util.List;

public class MatchAdapter extends BaseAdapter {

    Context context;
    List<MatchBean> matchBeans;
    public MatchAdapter(List<MatchBean> matchBeans, Context context) {
        this.matchBeans = matchBeans;
        this.context = context;
    }

    @Override
    public int getCount() {
        return matchBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return matchBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
    class ViewHolder {
        @BindView(R.id.homematch_name_img)
        ImageView nameImg;
        @BindView(R.id.homematch_name)
        TextView name;
        @BindView(R.id.homematch_time_img)
        ImageView timeImg;
        @BindView(R.id.homematch_time_time)
        TextView time;
        @BindView(R.id.homematch_money)
        TextView money;
        @BindView(R.id.homematch_head)
        ImageView head;
        @BindView(R.id.pileLayout)
        PileLayout pileLayout;
        @BindView(R.id.homematch_outtime)
        TextView outTime;
        @BindView(R.id.homematch_title)
        TextView title;
        @BindView(R.id.homematch_userName)
        TextView userName;
        @BindView(R.id.homematch_linear)
        LinearLayout linear;
        @BindView(R.id.homematch_type)
        TextView type;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // convertView is null only when the list has no row to recycle; otherwise the holder made
        // at inflation is read back from the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_homematch, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final MatchBean matchBean = matchBeans.get(i);

        viewHolder.title.setText(matchBean.getCname());
        viewHolder.userName.setText(matchBean.getUserName());
        ImageSelectUtil.showImg(viewHolder.head,matchBean.getHeadUrl());
        viewHolder.name.setText("项目:"+matchBean.getName());
        // getTime must hold at least three comma-separated parts. For example "a,b,c" becomes
        // "时间:a b-c": the first part, then the second and third joined by a dash. With fewer
        // parts, reading ss[2] throws.
        String[] ss = matchBean.getTime().split(",");
        viewHolder.time.setText("时间:"+ss[0]+" "+ss[1]+"-"+ss[2]);
        viewHolder.money.setText("¥"+matchBean.getCost());
        viewHolder.outTime.setText(matchBean.getOfTime());
        // "0" marks a closed match: icons, text colors, row background and the status label switch
        // to the grey set, and the label reads 已截止. Any other value gets the highlighted set and
        // 报名中. Both branches set the same seven properties, so a recycled row never keeps the
        // other state's look.
        if(matchBean.getIsSign().equals("0")){
            viewHolder.nameImg.setImageResource(R.drawable.home_match_no);
            viewHolder.name.setTextColor(context.getResources().getColor(R.color.nblack));
            viewHolder.timeImg.setImageResource(R.drawable.home_time_no);
            viewHolder.time.setTextColor(context.getResources().getColor(R.color.nblack));
            viewHolder.money.setTextColor(context.getResources().getColor(R.color.nblack));
            viewHolder.linear.setBackgroundResource(R.color.div);
            viewHolder.type.setText("已截止");
        }else{
            viewHolder.nameImg.setImageResource(R.drawable.home_match_yes);
            viewHolder.name.setTextColor(context.getResources().getColor(R.color.home_item_text));
            viewHolder.linear.setBackgroundResource(R.color.home_itemyes);
            viewHolder.timeImg.setImageResource(R.drawable.home_time_yes);
            viewHolder.time.setTextColor(context.getResources().getColor(R.color.home_item_text));
            viewHolder.money.setTextColor(context.getResources().getColor(R.color.home_item_text));
            viewHolder.type.setText("报名中");
        }

        // The pile is cleared first because a recycled row still holds the avatars of the match it
        // showed before; without this, both lists would stack.
        viewHolder.pileLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        // One small head view is inflated for each entry of getList, and each loads its own image
        // URL; an empty list leaves the pile empty.
        for(int j = 0;j <matchBean.getList().size();j++){
            View v = inflater.inflate(R.layout.view_head,null);
            RoundImageView roundImageView = v.findViewById(R.id.head);
            ImageSelectUtil.showImg(roundImageView,matchBean.getList().get(j).getHeadUrl());
            viewHolder.pileLayout.addView(v);
        }


        // matchBean is final, so the listener keeps the bean from this bind. Replacing the
        // listener on each bind keeps a recycled row from opening its old match.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MatchDetailsActivity.class);
                intent.putExtra("id", matchBean.getAid());
                context.startActivity(intent);
            }
        });
        return view;
    }
}
