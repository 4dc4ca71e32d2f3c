// Stand-in for the image-select helper library (cn.com.imageselect): a TextView that counts
// down seconds (e.g. "resend code" buttons).
package cn.com.imageselect.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class CountDownTextView extends TextView {

    public interface OnCountDownFinishListener {
        void onFinish();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String normalText = "";
    private String prefix = "";
    private String suffix = "";
    private boolean closeKeepCountDown;
    private boolean countDownClickable;
    private boolean showFormatTime;
    private OnCountDownFinishListener finishListener;
    private long remaining;
    private boolean counting;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (remaining <= 0) {
                counting = false;
                setText(normalText);
                setClickable(true);
                if (finishListener != null) {
                    finishListener.onFinish();
                }
                return;
            }
            setText(prefix + (showFormatTime ? remaining + "s" : String.valueOf(remaining)) + suffix);
            remaining--;
            handler.postDelayed(this, 1000);
        }
    };

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Text shown when not counting; shown at once. */
    public CountDownTextView setNormalText(String text) {
        normalText = text;
        setText(text);
        return this;
    }

    /** While counting the text is prefix + remaining + suffix. */
    public CountDownTextView setCountDownText(String prefix, String suffix) {
        this.prefix = prefix;
        this.suffix = suffix;
        return this;
    }

    /** Only stored. */
    public CountDownTextView setCloseKeepCountDown(boolean keep) {
        closeKeepCountDown = keep;
        return this;
    }

    public CountDownTextView setCountDownClickable(boolean clickable) {
        countDownClickable = clickable;
        return this;
    }

    /** true shows the remaining time as e.g. "59s". */
    public CountDownTextView setShowFormatTime(boolean show) {
        showFormatTime = show;
        return this;
    }

    public CountDownTextView setOnCountDownFinishListener(OnCountDownFinishListener listener) {
        finishListener = listener;
        return this;
    }

    /** Click listener that is skipped while counting unless countDownClickable. */
    @Override
    public void setOnClickListener(final OnClickListener l) {
        super.setOnClickListener(l == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!counting || countDownClickable) {
                    l.onClick(v);
                }
            }
        });
    }

    /** Counts down from seconds, one step per second on the main thread. */
    public void startCountDown(long seconds) {
        handler.removeCallbacks(tick);
        remaining = seconds;
        counting = true;
        setClickable(countDownClickable);
        tick.run();
    }
}
