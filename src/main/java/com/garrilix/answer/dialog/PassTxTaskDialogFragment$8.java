/*
 * Click listener for the verify button of the verification dialog that showVerifyDialog opens for
 * big withdrawal rules. The click is passed through the AspectInstance aroundClick advice with a
 * join point built once in the static initializer. handleClick then closes that dialog and starts
 * the captcha flow on the owning fragment, in that order.
 */
package com.garrilix.answer.dialog;

import android.view.View;

import com.garrilix.common.dialog.CenterDialog;

import org.aspectj.lang.JoinPoint;

import unnamed.AspectInstance;
import unnamed.JoinPointFactory;

class PassTxTaskDialogFragment$8 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint;

    final PassTxTaskDialogFragment fragment;

    final CenterDialog dialog;

    static {
        initJoinPoint();
    }

    PassTxTaskDialogFragment$8(PassTxTaskDialogFragment fragment, CenterDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    /**
     * The verification dialog is removed before startCaptcha sets the captcha flag and opens the
     * captcha. A null dialog is skipped and the captcha still starts.
     */
    static final void handleClick(PassTxTaskDialogFragment$8 o, View v, JoinPoint p) {
        if (o.dialog != null) {
            o.dialog.dismiss();
        }
        o.fragment.startCaptcha();
    }

    private static void initJoinPoint() {
        JoinPointFactory joinPointFactory = new JoinPointFactory("PassTxTaskDialogFragment.java", PassTxTaskDialogFragment$8.class);
        clickJoinPoint = joinPointFactory.makeMethodExecution("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.garrilix.answer.dialog.PassTxTaskDialogFragment$15", "android.view.View", "v", "", "void"), 1162);
    }

    @Override
    public void onClick(View view) {
        AspectInstance.aspectOf().aroundClick(new PassTxTask8ClickInvoker(new Object[]{this, view, JoinPointFactory.makeJP(clickJoinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
    }
}
