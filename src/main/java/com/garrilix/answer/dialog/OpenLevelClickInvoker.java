package com.garrilix.answer.dialog;

import android.view.View;

import unnamed.MethodInvoker;

/**
 * invoke ignores its parameter and reads the constructor array. Slots 0, 1 and 2 hold the click
 * listener, view and join point.
 */
public class OpenLevelClickInvoker extends MethodInvoker {
    public OpenLevelClickInvoker(Object[] args) {
        super(args);
    }

    // Runs the captured click listener with the captured view
    @Override
    public Object invoke(Object[] args) {
        ((View.OnClickListener)this.args[0]).onClick((View)this.args[1]);
        return null;
    }
}
