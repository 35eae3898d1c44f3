package com.garrilix.answer.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.MethodInvoker;

/**
 * Uses the constructor array, not invoke's parameter. The slot order is listener, view, join
 * point.
 */
public class TxTask6ClickInvoker extends MethodInvoker {
    public TxTask6ClickInvoker(Object[] args) {
        super(args);
    }

    // Runs the original click body with the captured listener, view and join point
    @Override
    public Object invoke(Object[] args) {
        TxTaskDialogFragment$6.handleClick(
                (TxTaskDialogFragment$6)this.args[0],
                (View)this.args[1],
                (JoinPoint)this.args[2]);
        return null;
    }
}
