// Stand-in for the image-select helper library (cn.com.imageselect): a date/time picker dialog
// of NumberPickers (year/month/day, hour/minute) limited to [startTime, endTime].
package cn.com.imageselect.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Locale;

public class CustomDatePicker {

    public interface ResultHandler {
        void handle(String time);
    }

    // Field lower/upper bounds: year, month, day, hour, minute (day max depends on the month).
    private static final int[] MIN = {0, 1, 1, 0, 0};
    private static final int[] MAX = {9999, 12, 31, 23, 59};

    private final Context context;
    private final ResultHandler handler;
    private final int[] start;
    private final int[] end;
    private boolean showLeft = true;
    private boolean showRight = true;
    private boolean loop;
    private NumberPicker[] pickers;

    /** Times are "yyyy-MM-dd HH:mm". */
    public CustomDatePicker(Context context, ResultHandler handler, String startTime, String endTime) {
        this.context = context;
        this.handler = handler;
        this.start = parse(startTime);
        this.end = parse(endTime);
    }

    /** false hides year/month/day. */
    public void setShowLeft(boolean show) {
        showLeft = show;
    }

    /** false hides hour/minute. */
    public void setShowRight(boolean show) {
        showRight = show;
    }

    public void setIsLoop(boolean isLoop) {
        loop = isLoop;
    }

    /** Opens the dialog at time ("yyyy-MM-dd HH:mm"), clamped to [start, end]. */
    public void show(String time) {
        final Dialog dialog = new Dialog(context);
        LinearLayout row = new LinearLayout(context);
        pickers = new NumberPicker[5];
        for (int i = 0; i < 5; i++) {
            NumberPicker p = new NumberPicker(context);
            final String f = i == 0 ? "%d" : "%02d";
            p.setFormatter(v -> String.format(Locale.US, f, v));
            p.setOnValueChangedListener((picker, oldVal, newVal) -> update(read()));
            p.setVisibility((i < 3 ? showLeft : showRight) ? View.VISIBLE : View.GONE);
            row.addView(p, new LinearLayout.LayoutParams(0, -2, 1));
            pickers[i] = p;
        }
        update(time == null ? start.clone() : parse(time));
        Button ok = new Button(context);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            int[] t = read();
            handler.handle(String.format(Locale.US, "%04d-%02d-%02d %02d:%02d", t[0], t[1], t[2], t[3], t[4]));
            dialog.dismiss();
        });
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(row);
        root.addView(ok);
        dialog.setContentView(root);
        dialog.show();
    }

    private int[] read() {
        int[] t = new int[5];
        for (int i = 0; i < 5; i++) {
            t[i] = pickers[i].getValue();
        }
        return t;
    }

    /** Makes t a valid date within [start, end], then sets each picker's range and value. */
    private void update(int[] t) {
        t[2] = Math.min(t[2], daysIn(t[0], t[1]));
        if (key(t) < key(start)) {
            t = start.clone();
        } else if (key(t) > key(end)) {
            t = end.clone();
        }
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 5; i++) {
            int lo = atStart ? start[i] : MIN[i];
            int hi = atEnd ? end[i] : (i == 2 ? daysIn(t[0], t[1]) : MAX[i]);
            NumberPicker p = pickers[i];
            p.setMinValue(Math.min(lo, p.getMaxValue()));
            p.setMaxValue(hi);
            p.setMinValue(lo);
            p.setValue(t[i]);
            p.setWrapSelectorWheel(loop);
            atStart &= t[i] == start[i];
            atEnd &= t[i] == end[i];
        }
    }

    private static int[] parse(String s) {
        String[] parts = s.trim().split("[- :]+");
        int[] t = new int[5];
        for (int i = 0; i < 5; i++) {
            t[i] = Integer.parseInt(parts[i]);
        }
        return t;
    }

    private static long key(int[] t) {
        return (((t[0] * 13L + t[1]) * 32 + t[2]) * 24 + t[3]) * 60 + t[4];
    }

    private static int daysIn(int year, int month) {
        if (month == 2) {
            return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0 ? 29 : 28;
        }
        return month == 4 || month == 6 || month == 9 || month == 11 ? 30 : 31;
    }
}
