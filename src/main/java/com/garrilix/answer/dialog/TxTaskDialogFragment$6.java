/*
 * Handles clicks on the action button of the tip dialog that TxTaskDialogFragment.showDialogTip
 * builds, using the tip type given at construction. Each click becomes a join point, built from
 * the static part prepared once in the class initializer, and goes to the shared click aspect
 * along with the listener and the view. The work then happens in handleClick.
 */
package com.garrilix.answer.dialog;

import android.view.View;

import com.garrilix.common.app.AppRouter;
import com.garrilix.common.dialog.CenterDialog;

import org.aspectj.lang.JoinPoint;

import unnamed.AspectInstance;
import unnamed.JoinPointFactory;

class TxTaskDialogFragment$6 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint;
    final TxTaskDialogFragment fragment;
    final int action;
    final CenterDialog dialog;

    static {
        initJoinPoint();
    }

    TxTaskDialogFragment$6(TxTaskDialogFragment fragment, int action, CenterDialog dialog) {
        this.fragment = fragment;
        this.action = action;
        this.dialog = dialog;
    }

    /**
     * Acts on the tip type passed in at construction. Type 0 starts the WeChat bind, type 4 exits
     * the app, and type 8 closes the fragment with result 1. The tip dialog is dismissed after
     * every branch, so for any other type the button only closes the tip.
     */
    static final void handleClick(TxTaskDialogFragment$6 listener, View view, JoinPoint point) {
        int action = listener.action;
        if (action == 0) {
            listener.fragment.requestWechatBind();
        } else if (action == 4) {
            AppRouter.getInstance().exitApp();
        } else if (action == 8) {
            listener.fragment.dismissWithResult(1);
        }
        listener.dialog.dismiss();
    }

    private static void initJoinPoint() {
        JoinPointFactory factory = new JoinPointFactory("TxTaskDialogFragment.java", TxTaskDialogFragment$6.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garrilix.answer.dialog.TxTaskDialogFragment$7", "android.view.View", "v", "", "void"), 723);
    }

    // 点击经切面分发，实际处理在 handleClick
    @Override
    public void onClick(View view) {
        JoinPoint point = JoinPointFactory.makeJP(joinPoint, this, this, view);
        AspectInstance aspect = AspectInstance.aspectOf();
        Object[] args = {this, view, point};
        aspect.aroundClick(new TxTask6ClickInvoker(args).linkClosureAndJoinPoint(69648));
    }
}
