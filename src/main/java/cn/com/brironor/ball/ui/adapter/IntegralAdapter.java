/*
 * Feeds a ListView with IntegralBean rows, each showing an image, a name, a redemption count and a
 * price in points, and opens CommodityActivity when a row is tapped. Rows are recycled through a
 * ViewHolder kept in the view's tag, so after the first inflation a bind only sets text and
 * images. The points total given through setIntegral travels with the tapped item.
 */
package cn.com.brironor.ball.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.brironor.ball.R;
import cn.com.brironor.ball.bean.IntegralBean;
import cn.com.brironor.ball.ui.activity.CommodityActivity;
import cn.com.imageselect.ImageSelectUtil;

import java.util.List;

public class IntegralAdapter extends BaseAdapter {

    Context context;
    List<IntegralBean> integralBeans;
    /**
     * The points total forwarded to CommodityActivity; it stays 0 until setIntegral is called.
     */
    private int integral;
    public IntegralAdapter(List<IntegralBean> integralBeans, Context context) {
        this.integralBeans = integralBeans;
        this.context = context;
    }
    public void setIntegral(int integral){
        this.integral = integral;
    }
    @Override
    public int getCount() {
        return integralBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return integralBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are the positions themselves, not any value taken from the bean.
        return i;
    }
    class ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.people)
        TextView people;
        @BindView(R.id.money)
        TextView money;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means there is no recycled row, so one is inflated and its holder is kept in
        // the tag; otherwise the tag already holds the holder made when that view was first
        // inflated.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_integral, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final IntegralBean integralBean = integralBeans.get(i);

        ImageSelectUtil.showImg(viewHolder.image,integralBean.getImg());
        viewHolder.name.setText(integralBean.getName());
        viewHolder.people.setText("已有"+integralBean.getNum()+"人兑换");
        viewHolder.money.setText(integralBean.getPrice()+"积分");

        // A fresh listener is set on every bind, because a recycled view still carries the
        // listener for its earlier position. integral is read when the tap happens, so a later
        // setIntegral also reaches rows already on screen.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CommodityActivity.class);
                intent.putExtra("integralBean",integralBean);
                intent.putExtra("integral",integral);
                context.startActivity(intent);
            }
        });

        return view;
    }
}
