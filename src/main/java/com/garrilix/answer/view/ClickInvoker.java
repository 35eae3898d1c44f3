package com.garrilix.answer.view;

import android.view.View;

import unnamed.InvokerBase;

public class ClickInvoker extends InvokerBase {
    public ClickInvoker(Object[] arr) {
        super(arr);
    }

    @Override
    public Object invoke(Object[] myArr) {
        // Unpacks (view owner, view, joinPoint) and runs WalletWithdrawView.onClick; returns
        // null for the void method.
        Object[] args = this.args;
        ((WalletWithdrawView) args[0]).onClick((View) args[1]);
        return null;
    }
}
