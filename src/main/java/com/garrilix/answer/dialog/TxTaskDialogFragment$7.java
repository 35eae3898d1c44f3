/*
 * Handles clicks on the close icon of the tip dialog from showDialogTip. Like the action-button
 * listener, it routes each click through the shared click aspect as a join point with the listener
 * and the view. It keeps only the dialog; the fragment argument is accepted but not stored.
 */
package com.garrilix.answer.dialog;

import android.view.View;

import com.garrilix.common.dialog.CenterDialog;

import org.aspectj.lang.JoinPoint;

import unnamed.AspectInstance;
import unnamed.JoinPointFactory;

class TxTaskDialogFragment$7 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint;
    final CenterDialog dialog;

    static {
        initJoinPoint();
    }

    TxTaskDialogFragment$7(TxTaskDialogFragment fragment, CenterDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Only the tip dialog closes. The task fragment stays open and its DismissCallback gets no
     * result, unlike the type-8 action button.
     */
    static final void handleClick(TxTaskDialogFragment$7 listener, View view, JoinPoint point) {
        listener.dialog.dismiss();
    }

    private static void initJoinPoint() {
        JoinPointFactory factory = new JoinPointFactory("TxTaskDialogFragment.java", TxTaskDialogFragment$7.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garrilix.answer.dialog.TxTaskDialogFragment$8", "android.view.View", "v", "", "void"), 738);
    }

    // 点击经切面分发，实际处理在 handleClick
    @Override
    public void onClick(View view) {
        JoinPoint point = JoinPointFactory.makeJP(joinPoint, this, this, view);
        AspectInstance aspect = AspectInstance.aspectOf();
        Object[] args = {this, view, point};
        aspect.aroundClick(new TxTask7ClickInvoker(args).linkClosureAndJoinPoint(69648));
    }
}
