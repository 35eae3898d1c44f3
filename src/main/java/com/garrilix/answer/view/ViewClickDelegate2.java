package com.garrilix.answer.view;

import android.view.View;

import unnamed.AspectClosure;

/**
 * AspectJ closure for the clicks of a plain click listener. The state array holds the target, the view and the
 * join point, in that order.
 */
public class ViewClickDelegate2 extends AspectClosure {
    public ViewClickDelegate2(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ((View.OnClickListener) this.state[0]).onClick((View) this.state[1]);
        return null;
    }
}
