/*
 * Click listener for the submit button of the withdrawal tip dialog built by
 * PassTxTaskDialogFragment.showWithdrawTipDialog. onClick does not act directly. It passes an
 * invoker, built from this listener, the view and a join point, to the AspectInstance aroundClick
 * advice; the static part of that join point is created once in the static initializer.
 * handleClick then acts on the tip type captured when the listener was constructed.
 */
package com.garrilix.answer.dialog;

import android.view.View;

import com.garrilix.common.app.AppRouter;
import com.garrilix.common.dialog.CenterDialog;

import org.aspectj.lang.JoinPoint;

import unnamed.AspectInstance;
import unnamed.JoinPointFactory;

class PassTxTaskDialogFragment$6 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint;

    final PassTxTaskDialogFragment fragment;

    /**
     * Tip type passed in by showWithdrawTipDialog; only 0, 4 and 8 cause a step before the dialog
     * closes.
     */
    final int action;

    final CenterDialog dialog;

    static {
        initJoinPoint();
    }

    PassTxTaskDialogFragment$6(PassTxTaskDialogFragment fragment, int val, CenterDialog dialog) {
        this.fragment = fragment;
        this.action = val;
        this.dialog = dialog;
    }

    /**
     * Type 0 starts WeChat binding on the fragment, 4 calls AppRouter exitApp, and 8 closes the
     * fragment with result 1. Every type, unlisted ones included, then dismisses the tip dialog.
     */
    static final void handleClick(PassTxTaskDialogFragment$6 o, View v, JoinPoint p) {
        if (o.action == 0) {
            o.fragment.startWechatBind();
        } else if (o.action == 4) {
            AppRouter.getInstance().exitApp();
        } else if (o.action == 8) {
            o.fragment.dismissWithResult(1);
        }
        o.dialog.dismiss();
    }

    private static void initJoinPoint() {
        JoinPointFactory joinPointFactory = new JoinPointFactory("PassTxTaskDialogFragment.java", PassTxTaskDialogFragment$6.class);
        clickJoinPoint = joinPointFactory.makeMethodExecution("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.garrilix.answer.dialog.PassTxTaskDialogFragment$7", "android.view.View", "v", "", "void"), 764);
    }

    @Override
    public void onClick(View view) {
        AspectInstance.aspectOf().aroundClick(new PassTxTask6ClickInvoker(new Object[]{this, view, JoinPointFactory.makeJP(clickJoinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
    }
}
