/*
 * Builds a dialog with no title whose window is centered and sized to its content. setView must be
 * called to give it content, and it also applies the window settings.
 */
package com.garrilix.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 居中对话框：setView 设置内容，窗口居中、宽度随内容；transparent 为 true 时窗口背景透明，只显示内容自身的背景。
 */
public class CenterDialog extends Dialog {

    private final boolean transparent;

    public CenterDialog(Context context, boolean transparent) {
        super(context);
        this.transparent = transparent;
        // Must run before any content is set, because Android rejects feature requests after
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * 设置对话框内容。
     */
    public void setView(View view) {
        setContentView(view);
        Window window = getWindow();
        // With no window, the content is still set, but centering and transparency are not
        // applied.
        if (window == null) {
            return;
        }
        if (transparent) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }
}
