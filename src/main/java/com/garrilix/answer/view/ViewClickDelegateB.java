/*
 * Closure whose run passes the AnswerDoneView in state[0], the clicked view in state[1] and the
 * join point in state[2] to AnswerDoneView.handleClick.
 */
package com.garrilix.answer.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.AspectClosure;

public class ViewClickDelegateB extends AspectClosure {
    public ViewClickDelegateB(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AnswerDoneView.handleClick((AnswerDoneView) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
