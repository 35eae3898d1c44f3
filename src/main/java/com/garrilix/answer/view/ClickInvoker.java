package com.garrilix.answer.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.InvokerBase;

public class ClickInvoker extends InvokerBase {
    public ClickInvoker(Object[] arr) {
        super(arr);
    }

    @Override
    public Object invoke(Object[] myArr) {
        // Unpacks (view owner, view, joinPoint) and runs WalletWithdrawView.dispatchClick; returns
        // null for the void method.
        Object[] args = this.args;
        WalletWithdrawView.dispatchClick((WalletWithdrawView) args[0], (View) args[1], (JoinPoint) args[2]);
        return null;
    }
}
