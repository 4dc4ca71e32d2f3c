// Stand-in for the BottomBar library (com.roughike): a horizontal bar whose child views (with
// ids, declared in the layout XML) are the tabs.
package com.roughike.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class BottomBar extends LinearLayout {
    private OnTabSelectListener listener;
    private int currentId = View.NO_ID;

    public BottomBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the tab already selected is reported as selected again; the library
                    // sends such taps to an OnTabReselectListener instead.
                    selectTabWithId(v.getId());
                }
            });
        }
    }

    /** Sets the listener and tells it the current tab at once (the first one if none yet). */
    public void setOnTabSelectListener(OnTabSelectListener l) {
        listener = l;
        if (l != null && getChildCount() > 0) {
            selectTabWithId(currentId != View.NO_ID ? currentId : getChildAt(0).getId());
        }
    }

    /** Marks the child with this id selected (the others not) and notifies the listener. */
    public void selectTabWithId(int id) {
        currentId = id;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(getChildAt(i).getId() == id);
        }
        if (listener != null) {
            listener.onTabSelected(id);
        }
    }
}
