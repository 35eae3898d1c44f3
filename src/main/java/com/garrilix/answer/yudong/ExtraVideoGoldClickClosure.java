package com.garrilix.answer.yudong;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.MethodInvoker;

/**
 * Around-advice closure of ExtraVideoGoldDialogFragment.onClick: runs the original click body with
 * the captured fragment, view and join point (in that order).
 */
public class ExtraVideoGoldClickClosure extends MethodInvoker {
    public ExtraVideoGoldClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object invoke(Object[] args) {
        ExtraVideoGoldDialogFragment.handleClickInternal(
                (ExtraVideoGoldDialogFragment) this.args[0],
                (View) this.args[1],
                (JoinPoint) this.args[2]);
        return null;
    }
}
