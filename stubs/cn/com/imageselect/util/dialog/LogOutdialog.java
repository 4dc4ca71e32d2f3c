// Stand-in for the image-select helper library (cn.com.imageselect): a confirm/cancel dialog
// with a title, built in code.
package cn.com.imageselect.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LogOutdialog extends Dialog {
    private final TextView titleView;

    /** confirm runs on "确定" (it should dismiss the dialog itself); "取消" just dismisses. */
    public LogOutdialog(View.OnClickListener confirm, Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(32, 32, 32, 32);
        root.addView(titleView);
        LinearLayout buttons = new LinearLayout(context);
        Button ok = new Button(context);
        ok.setText("确定");
        ok.setOnClickListener(confirm);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1));
        buttons.addView(ok, new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(buttons);
        setContentView(root);
    }

    /** Shows the title in the dialog's own title view. */
    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }
}
