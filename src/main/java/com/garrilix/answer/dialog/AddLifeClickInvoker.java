package com.garrilix.answer.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.MethodInvoker;

/**
 * Uses the constructor array, not invoke's parameter. The slot order is fragment, view, join
 * point.
 */
public class AddLifeClickInvoker extends MethodInvoker {
    public AddLifeClickInvoker(Object[] args) {
        super(args);
    }

    // Runs the original click body with the captured fragment, view and join point
    @Override
    public Object invoke(Object[] args) {
        AddLifeDialogFragment.handleClick(
                (AddLifeDialogFragment)this.args[0],
                (View)this.args[1],
                (JoinPoint)this.args[2]);
        return null;
    }
}
