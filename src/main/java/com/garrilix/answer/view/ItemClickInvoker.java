/*
 * Closure body for red-packet grid taps: unpacks the six values packed by
 * RedItemClickListener.onItemClick and runs handleItemClick with them.
 */
package com.garrilix.answer.view;

import android.view.View;
import android.widget.AdapterView;

import org.aspectj.lang.JoinPoint;

import unnamed.Boxing;
import unnamed.InvokerBase;

public class ItemClickInvoker extends InvokerBase {
    public ItemClickInvoker(Object[] arr) {
        super(arr);
    }

    @Override
    public Object invoke(Object[] myArr) {
        // Slots 3 and 4 hold the boxed position and id, unboxed back to int and long; null is
        // returned because the handler is void.
        Object[] args = this.args;
        RedItemClickListener.handleItemClick((RedItemClickListener) args[0],
                (AdapterView) args[1],
                (View) args[2],
                Boxing.unboxInt(args[3]),
                Boxing.unboxLong(args[4]),
                (JoinPoint) args[5]);
        return null;
    }
}
