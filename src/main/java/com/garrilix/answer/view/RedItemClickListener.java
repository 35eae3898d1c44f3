/*
 * Handles taps in the red-packet grid of AnswerDoneView. onItemClick packs its arguments with a
 * join point and hands them through ItemClickInvoker to the aspect's aroundClick, and
 * ItemClickInvoker's body calls handleItemClick. That method marks the tapped packet opened,
 * redraws the grid and reports the packet index to the navigation callback.
 */
package com.garrilix.answer.view;

import android.view.View;
import android.widget.AdapterView;

import org.aspectj.lang.JoinPoint;

import unnamed.AspectInstance;
import unnamed.Boxing;
import unnamed.JoinPointFactory;

class RedItemClickListener implements AdapterView.OnItemClickListener {
    private static JoinPoint.StaticPart onItemClickJoinPoint;
    /**
     * Shared with the view: handleItemClick reads and writes its redList, selectedRed, redAdapter
     * and navigationCallback.
     */
    final AnswerDoneView answerView;

    static {
        initJoinPoints();
    }

    RedItemClickListener(AnswerDoneView answerDoneView) {
        this.answerView = answerDoneView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        JoinPoint joinPoint = JoinPointFactory.makeJP(onItemClickJoinPoint, this, this,
                new Object[]{adapterView, view, Boxing.int_to_Integer(position), Boxing.long_to_Long(id)});
        AspectInstance aspect = AspectInstance.aspectOf();
        // The order must match ItemClickInvoker's indices: listener, parent, view, position, id,
        // join point.
        Object[] args = {this, adapterView, view, Boxing.int_to_Integer(position), Boxing.long_to_Long(id), joinPoint};
        aspect.aroundClick(new ItemClickInvoker(args).linkClosureAndJoinPoint(69648));
    }

    private static void initJoinPoints() {
        JoinPointFactory factory = new JoinPointFactory("AnswerDoneView.java", RedItemClickListener.class);
        onItemClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "onItemClick",
                "com.garrilix.answer.view.AnswerDoneView$4",
                "android.widget.AdapterView:android.view.View:int:long",
                "parent:view:position:id",
                "",
                "void"), 456);
    }

    static final void handleItemClick(RedItemClickListener listener, AdapterView adapterView, View view, int position, long id, JoinPoint joinPoint) {
        // The loop picks the element at position, so position 2 in a five-item list selects
        // redList.get(2). A position outside the list leaves the earlier selectedRed in place.
        int size = listener.answerView.redList.size();
        for (int i = 0; i < size; i++) {
            if (position == i) {
                listener.answerView.selectedRed = listener.answerView.redList.get(i);
                break;
            }
        }
        if (listener.answerView.selectedRed == null) {
            return;
        }
        // Status 0 means already opened, and the cell renders disabled, so repeat taps do nothing.
        // Otherwise the status flips to 0 and the grid is redrawn before reporting.
        if (listener.answerView.selectedRed.getStatus() == 0) {
            return;
        }
        listener.answerView.selectedRed.setStatus(0);
        listener.answerView.redAdapter.notifyDataSetChanged();

        if (listener.answerView.navigationCallback != null) {
            if (listener.answerView.selectedRed != null) {
                // Sends the packet's index as a string: index 3 is sent as "3".
                listener.answerView.navigationCallback.onUserJoin(listener.answerView.selectedRed.getIndex() + "");
            }

        }
    }
}
