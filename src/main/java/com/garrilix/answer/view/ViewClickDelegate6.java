package com.garrilix.answer.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.AspectClosure;

/**
 * AspectJ closure for StatusDialogCloseListener clicks. The state array holds the target, the view
 * and the join point, in that order.
 */
public class ViewClickDelegate6 extends AspectClosure {
    public ViewClickDelegate6(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        StatusDialogCloseListener.handleClick((StatusDialogCloseListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
