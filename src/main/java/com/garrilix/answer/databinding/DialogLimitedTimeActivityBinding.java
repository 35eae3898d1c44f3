/*
 * Declares the views and the bound listener of the dialog_limited_time_activity layout, and gives
 * static ways to inflate that layout or bind it to an existing view. The public overloads fill in
 * DataBindingUtil's default component and forward to overloads that call
 * ViewDataBinding.inflateInternal or bind with R.layout.dialog_limited_time_activity. Those calls
 * yield the concrete binding that implements setListener.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog;

public abstract class DialogLimitedTimeActivityBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatTextView tvAction;

    @NonNull
    public final AppCompatImageView ivBackgroundTwo;

    @NonNull
    public final ViewFlipper vfRollingInfo;

    /**
     * The guideline and ivBg arrive here, but only the four views below are kept as public fields.
     */
    protected DialogLimitedTimeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline guideline, AppCompatImageView ivBg, AppCompatImageView ivClose
        , AppCompatTextView tvAction, AppCompatImageView ivBackgroundTwo
        , ViewFlipper vfRollingInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.tvAction = tvAction;
        this.ivBackgroundTwo = ivBackgroundTwo;
        this.vfRollingInfo = vfRollingInfo;
    }

    @Bindable
    protected LimitedActivityDialog.LimitedActivityListener listener;

    public abstract void setListener(@Nullable final LimitedActivityDialog.LimitedActivityListener listener);

    @NonNull
    public static DialogLimitedTimeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must attach the returned
        // root itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLimitedTimeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogLimitedTimeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<DialogLimitedTimeActivityBinding>inflateInternal(inflater,
            R.layout.dialog_limited_time_activity, null, false, bindingComponent);
    }

    public static DialogLimitedTimeActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogLimitedTimeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                           boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogLimitedTimeActivityBinding>inflateInternal(inflater,
            R.layout.dialog_limited_time_activity, root, attachToRoot, component);
    }

    @Deprecated
    public static DialogLimitedTimeActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from dialog_limited_time_activity and casts the
        // result to this type.
        return (DialogLimitedTimeActivityBinding)bind(component, view, R.layout.dialog_limited_time_activity);
    }
}
