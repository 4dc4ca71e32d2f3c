/*
 * Lays out a centred row of circular bubbles, one for each item passed to setWaters, and reports
 * taps through OnTunch. Each call to setWaters rebuilds the row from scratch and hides the view
 * when the list is empty.
 */
package cn.com.brironor.ball.wight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.brironor.ball.bean.Water;

import java.util.List;

/**
 * One tappable bubble per Water, naming what earned it and its 10 points; a tap hands the Water
 * to OnTunch and the bubble goes.
 */
public class WaterView extends LinearLayout {
    /**
     * Indexed by the numeric type; index 0 and any type outside the array give no label.
     */
    private static final String[] NAMES = {"", "报名", "发布", "评论"};
    OnTunch onTunch;

    public interface OnTunch {
        void tunch(Water water);
    }

    public WaterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setOnTunch(OnTunch onTunch) {
        this.onTunch = onTunch;
    }

    public void setWaters(List<Water> waters) {
        removeAllViews();
        // 64 dp in pixels; at density 2.0 this makes 128 px bubbles with 16 px margins on each
        // side.
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        for (final Water water : waters) {
            TextView bubble = new TextView(getContext());
            // The type must parse as an integer, or setWaters throws NumberFormatException.
            int type = Integer.parseInt(water.getType());
            bubble.setText((type > 0 && type < NAMES.length ? NAMES[type] : "") + "\n+10");
            bubble.setGravity(Gravity.CENTER);
            bubble.setTextColor(Color.WHITE);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(Color.rgb(64, 160, 255));
            bubble.setBackground(circle);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 8, 0, size / 8, 0);
            bubble.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped bubble is removed before the callback, so it cannot be tapped
                    // again. Visibility is only recomputed in setWaters, so a row emptied by taps
                    // stays visible until the next call.
                    removeView(v);
                    if (onTunch != null) {
                        onTunch.tunch(water);
                    }
                }
            });
            addView(bubble, params);
        }
        setVisibility(waters.size() > 0 ? VISIBLE : GONE);
    }
}
