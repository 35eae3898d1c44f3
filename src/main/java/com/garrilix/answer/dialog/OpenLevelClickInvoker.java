package com.garrilix.answer.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.MethodInvoker;

/**
 * invoke ignores its parameter and reads the constructor array. Slots 0, 1 and 2 hold fragment,
 * view and join point.
 */
public class OpenLevelClickInvoker extends MethodInvoker {
    public OpenLevelClickInvoker(Object[] args) {
        super(args);
    }

    // Runs the original click body with the captured fragment, view and join point
    @Override
    public Object invoke(Object[] args) {
        OpenLevelDialogFragment.handleClick(
                (OpenLevelDialogFragment)this.args[0],
                (View)this.args[1],
                (JoinPoint)this.args[2]);
        return null;
    }
}
