/*
 * Typed binding for the fragment_tool_main layout. Public final fields give direct access to the
 * chart, the circular progress bar, the translucent frame and several number and start text views.
 * Static factories inflate or bind that layout, and each one ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_tool_main, using the default
 * binding component unless one is passed. FragmentToolMainBindingImpl calls the protected
 * constructor with views cast from its binding slots.
 */
package com.garrilix.b_walk_jxjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.garrilix.b_walk_jxjb.R;
import com.garrilix.b_walk_jxjb.widget.DoubleLineChatView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public abstract class FragmentToolMainBinding extends ViewDataBinding {
    @NonNull
    public final DoubleLineChatView chartView;
    @NonNull
    public final TextView glNumberTv;
    @NonNull
    public final TextView goalStepNumberTv;
    @NonNull
    public final FrameLayout flTranslucent;


    @NonNull
    public final TextView qkNumberTv;

    @NonNull
    public final ShapeTextView startTv;
    @NonNull
    public final TextView stepNumberTv;
    @NonNull
    public final TextView timeTv;

    @NonNull
    public final CircularProgressBar progressBar;

    /**
     * Parameters are positional: the subclass passes views in exactly this order, so reordering
     * the TextView parameters, which share one type, would swap views without any compile error.
     */
    protected FragmentToolMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DoubleLineChatView chartView, CircularProgressBar progressBar,FrameLayout flTranslucent, TextView glNumberTv, TextView glUnitTv
        , TextView goalStepNumberTv, TextView qkNumberTv, TextView qkUnitTv, ShapeTextView startTv
        , TextView stepNumberTv, TextView timeTv, TextView timeUnitTv, TextView titleTv
        , ShapeView topBg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chartView = chartView;
        this.progressBar = progressBar;
        this.flTranslucent = flTranslucent;
        this.glNumberTv = glNumberTv;

        this.goalStepNumberTv = goalStepNumberTv;

        this.qkNumberTv = qkNumberTv;

        this.startTv = startTv;
        this.stepNumberTv = stepNumberTv;
        this.timeTv = timeTv;

    }

    /**
     * attachToRoot has LayoutInflater's meaning: the inflated view is added to root only when root
     * is non-null and the flag is true.
     */
    @NonNull
    public static FragmentToolMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentToolMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentToolMainBinding>inflateInternal(inflater, R.layout.fragment_tool_main, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attachment, so the layout root gets no layout params from a
     * parent.
     */
    @NonNull
    public static FragmentToolMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static FragmentToolMainBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentToolMainBinding>inflateInternal(inflater, R.layout.fragment_tool_main, null, false, component);
    }
    /**
     * Binds a view that is already inflated; the cast holds only if the view really came from
     * fragment_tool_main.
     */
    public static FragmentToolMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentToolMainBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentToolMainBinding)bind(component, view, R.layout.fragment_tool_main);
    }

}
