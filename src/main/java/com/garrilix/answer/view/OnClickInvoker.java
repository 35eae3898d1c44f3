/*
 * Unpacks a listener and a view from the packed values and calls that StatusDialogButtonListener's
 * onClick, returning null for the void call.
 */
package com.garrilix.answer.view;

import android.view.View;

import unnamed.InvokerBase;

public class OnClickInvoker extends InvokerBase {
    public OnClickInvoker(Object[] arr) {
        super(arr);
    }

    @Override
    public Object invoke(Object[] myArr) {
        Object[] args = this.args;
        ((StatusDialogButtonListener) args[0]).onClick((View) args[1]);
        return null;
    }
}
