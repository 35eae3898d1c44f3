/*
 * Closure whose run calls StatusDialogCloseListener.onClick from state[0] with the clicked view in
 * state[1], then returns null.
 */
package com.garrilix.answer.view;

import android.view.View;

import unnamed.AspectClosure;

public class ViewClickDelegate6 extends AspectClosure {
    public ViewClickDelegate6(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ((StatusDialogCloseListener) this.state[0]).onClick((View) this.state[1]);
        return null;
    }
}
