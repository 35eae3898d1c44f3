/*
 * Inflates the tip layout into a transparent CenterDialog and lets callers set the title, the body
 * and a TipDialogListener before showing it. The listener may be null or replaced at any time, and
 * a click uses whichever listener is current at that moment.
 */
package com.garrilix.common.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garrilix.common.R;

import unnamed.TipDialogListener;

/**
 * 提示对话框：标题、内容与“取消”“确定”两个按钮；点按钮先关闭对话框，再通知 TipDialogListener。
 */
public class TipDialog extends CenterDialog {

    private final TextView titleText;
    private final TextView contentText;
    private TipDialogListener listener;

    public TipDialog(Context context) {
        super(context, true);
        // Inflated with no parent, so the root's layout width and height are dropped and the
        // wrap-content window sizing from setView decides the size.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tip, null);
        titleText = view.findViewById(R.id.tv_tip_title);
        contentText = view.findViewById(R.id.tv_tip_content);
        view.findViewById(R.id.tv_tip_cancel).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
        view.findViewById(R.id.tv_tip_confirm).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
        setView(view);
        // Outside taps don't close it, but the back key still can, and that path calls neither
        // listener method.
        setCanceledOnTouchOutside(false);
    }

    public void setTitleText(String title) {
        titleText.setText(title);
    }

    public void setContentText(String content) {
        contentText.setText(content);
    }

    public void setListener(TipDialogListener listener) {
        this.listener = listener;
    }
}
