/*
 * assistActivity attaches a global-layout listener to the first child of the activity's content
 * frame. On each layout pass the listener measures the visible window frame and, when its bottom
 * edge has changed, sets the child's height to that value. usableHeightPrevious stops it from
 * requesting layout again when nothing changed; without it, each requestLayout would trigger the
 * listener again.
 */
package cn.com.brironor.ball.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Under a transparent status bar the window does not shrink for the soft keyboard; this resizes
 * the content to the visible part of the window so inputs at the bottom stay in view.
 */
public class AndroidBug5497Workaround {
    private final View child;
    private final FrameLayout.LayoutParams params;
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        // The instance is not returned; it stays alive only through the listener it registers.
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        child = content.getChildAt(0);
        // The cast holds because android.R.id.content is a FrameLayout, so its child's parameters
        // are FrameLayout.LayoutParams.
        params = (FrameLayout.LayoutParams) child.getLayoutParams();
        child.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                child.getWindowVisibleDisplayFrame(r);
                // r.bottom is used rather than r.height() because the content starts at the top of
                // the screen, so the visible bottom edge is the usable height. For example, on a
                // 1920-pixel screen an 800-pixel keyboard gives a bottom of 1120, and the child
                // becomes 1120 pixels tall.
                int usableHeight = r.bottom;
                // A zero frame is skipped, and so is an unchanged height, which avoids a layout
                // loop.
                if (usableHeight != usableHeightPrevious && usableHeight > 0) {
                    params.height = usableHeight;
                    child.requestLayout();
                    usableHeightPrevious = usableHeight;
                }
            }
        });
    }
}
