package com.garrilix.common.widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载中对话框：显示 message 与转圈；cancelable 决定能否返回键关闭，canceledOnTouchOutside 决定点外部能否关闭。
 */
public class CustomProgressdialog extends ProgressDialog {

    public CustomProgressdialog(Context context, String message, boolean cancelable, boolean canceledOnTouchOutside) {
        super(context);
        setMessage(message);
        setIndeterminate(true);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
    }
}
