package com.garrilix.answer.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.MethodInvoker;

/**
 * invoke ignores its parameter. Slots 0, 1 and 2 of the constructor array must hold listener, view
 * and join point.
 */
public class PassTxTask8ClickInvoker extends MethodInvoker {
    public PassTxTask8ClickInvoker(Object[] args) {
        super(args);
    }

    // Runs the original click body with the captured listener, view and join point
    @Override
    public Object invoke(Object[] args) {
        PassTxTaskDialogFragment$8.handleClick(
                (PassTxTaskDialogFragment$8)this.args[0],
                (View)this.args[1],
                (JoinPoint)this.args[2]);
        return null;
    }
}
