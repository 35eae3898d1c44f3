/*
 * Builds a plain dialog in code: a LinearLayout holding a spinning ProgressBar and a message
 * TextView. The caller chooses whether it can be cancelled and whether it is shown right away.
 */
package com.garrilix.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框：转圈加一行提示。showNow 为 true 时建好即显示。
 */
public class CustomProgressdialog extends Dialog {

    public CustomProgressdialog(Context context, String message, boolean cancelable, boolean showNow) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER_VERTICAL);
        // Paddings are raw pixels, not dp, so they look smaller on denser screens.
        content.setPadding(40, 40, 40, 40);
        content.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        text.setPadding(30, 0, 0, 0);
        content.addView(text);
        setContentView(content);
        setCancelable(cancelable);
        if (showNow) {
            show();
        }
    }
}
