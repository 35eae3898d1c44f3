/*
 * Click listener for the close icon of the withdrawal tip dialog. The click is wrapped in an
 * invoker and handed to the AspectInstance aroundClick advice, using a join point prepared once in
 * the static initializer. handleClick then only dismisses the dialog; the fragment passed to the
 * constructor is not kept.
 */
package com.garrilix.answer.dialog;

import android.view.View;

import com.garrilix.common.dialog.CenterDialog;

import org.aspectj.lang.JoinPoint;

import unnamed.AspectInstance;
import unnamed.JoinPointFactory;

class PassTxTaskDialogFragment$7 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint;

    final CenterDialog dialog;

    static {
        initJoinPoint();
    }

    PassTxTaskDialogFragment$7(PassTxTaskDialogFragment fragment, CenterDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Closes the dialog without notifying the fragment, so the tip type chosen in
     * showWithdrawTipDialog has no effect on this path.
     */
    static final void handleClick(PassTxTaskDialogFragment$7 o, View v, JoinPoint p) {
        o.dialog.dismiss();
    }

    private static void initJoinPoint() {
        JoinPointFactory joinPointFactory = new JoinPointFactory("PassTxTaskDialogFragment.java", PassTxTaskDialogFragment$7.class);
        clickJoinPoint = joinPointFactory.makeMethodExecution("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.garrilix.answer.dialog.PassTxTaskDialogFragment$8", "android.view.View", "v", "", "void"), 779);
    }

    @Override
    public void onClick(View view) {
        AspectInstance.aspectOf().aroundClick(new PassTxTask7ClickInvoker(new Object[]{this, view, JoinPointFactory.makeJP(clickJoinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
    }
}
