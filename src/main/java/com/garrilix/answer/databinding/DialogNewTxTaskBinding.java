/*
 * Declares the binding type for the dialog_new_tx_task layout, with static inflate and bind entry
 * points that produce it. The public overloads supply DataBindingUtil's default component and
 * forward to overloads that call ViewDataBinding.inflateInternal or bind with
 * R.layout.dialog_new_tx_task. The constructor takes the layout's mapped views but keeps none of
 * them as fields.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.answer.R;
import com.garrilix.common.widget.StrokeTextView;
import com.garrilix.common.widget.TextProgressBar;

public abstract class DialogNewTxTaskBinding extends ViewDataBinding {

    /**
     * Receives the thirteen mapped views in a fixed order that the concrete class's casts must
     * match. Only the component, the root and the field count are passed on.
     */
    protected DialogNewTxTaskBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, AppCompatImageView closeIv
        , Group gpOne, AppCompatImageView ivBg, AppCompatImageView ivBgTwo
        , LottieAnimationView lavAllWithdraw, StrokeTextView stThousandsYuan
        , RecyclerView taskRecyclerView, AppCompatImageView txRedIv, TextProgressBar txTargetPb
        , AppCompatTextView txTargetTextTv, View vLineOne
        , View vLineTwo) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static DialogNewTxTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogNewTxTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogNewTxTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogNewTxTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Uses no parent and attachToRoot false, so the returned root must be added to a container
        // by the caller.
        return ViewDataBinding.<DialogNewTxTaskBinding>inflateInternal(inflater,
            R.layout.dialog_new_tx_task, null, false, bindingComponent);
    }

    @Deprecated
    public static DialogNewTxTaskBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from dialog_new_tx_task and casts the result to this type.
        return (DialogNewTxTaskBinding)bind(component, view, R.layout.dialog_new_tx_task);
    }

    @Deprecated
    @NonNull
    public static DialogNewTxTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogNewTxTaskBinding>inflateInternal(inflater,
            R.layout.dialog_new_tx_task, root, attachToRoot, component);
    }
}
