package com.garrilix.common.dialog;

import android.app.AlertDialog;
import android.content.Context;

import unnamed.TipDialogListener;

/**
 * 提示弹窗：标题、内容、"取消"和"确定"两个按钮，按下后通知 TipDialogListener 并关闭。
 */
public class TipDialog {

    private final Context context;
    private TipDialogListener listener;
    private String titleText = "";
    private String contentText = "";
    private AlertDialog dialog;

    public TipDialog(Context context) {
        this.context = context;
    }

    public void setListener(TipDialogListener listener) {
        this.listener = listener;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public AlertDialog getDialog() {
        return dialog;
    }

    public void show() {
        if (context == null) {
            return;
        }
        dialog = new AlertDialog.Builder(context)
                .setTitle(titleText)
                .setMessage(contentText)
                .setNegativeButton("取消", (d, which) -> {
                    if (listener != null) {
                        listener.onCancel();
                    }
                })
                .setPositiveButton("确定", (d, which) -> {
                    if (listener != null) {
                        listener.onConfirm();
                    }
                })
                .create();
        dialog.show();
    }
}
