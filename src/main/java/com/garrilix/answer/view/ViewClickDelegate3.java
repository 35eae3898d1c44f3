/*
 * Closure whose run calls VerifyConfirmListener.onClick from state[0] with the view in state[1],
 * then returns null.
 */
package com.garrilix.answer.view;

import android.view.View;

import unnamed.AspectClosure;

public class ViewClickDelegate3 extends AspectClosure {
    public ViewClickDelegate3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ((VerifyConfirmListener) this.state[0]).onClick((View) this.state[1]);
        return null;
    }
}
