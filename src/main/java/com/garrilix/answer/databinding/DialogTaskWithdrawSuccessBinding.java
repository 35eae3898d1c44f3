/*
 * Declares the withdraw-success dialog's views and its two bindable variables, and leaves the
 * setters to a subclass that fills mClick and mReward and refreshes the views. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout's id, which returns the concrete binding built for that layout. The one-argument
 * forms pass DataBindingUtil's default component.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;

/**
 * Binding for the dialog_task_withdraw_success layout: one field for each view with an id.
 */
public abstract class DialogTaskWithdrawSuccessBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout mAdContainer;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView content;

  @NonNull
  public final android.widget.TextView btnWithdraw;

  /**
   * Written only by the subclass's setClick; getClick returns whatever was stored there, and null
   * until then.
   */
  @Bindable
  @Nullable
  protected com.garrilix.answer.mvvm.ui.dialog.TaskWithdrawSuccessDialog.ButtonHandler mClick;

  /**
   * Reward amount as a boxed Integer so that null can mean no reward; getReward returns it
   * unchanged.
   */
  @Bindable
  @Nullable
  protected java.lang.Integer mReward;

  /**
   * The subclass passes the views it has already located, plus the number of observable local
   * fields it tracks.
   */
  protected DialogTaskWithdrawSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout mAdContainer,
      android.widget.TextView title,
      android.widget.TextView content,
      android.widget.TextView btnWithdraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mAdContainer = mAdContainer;
    this.title = title;
    this.content = content;
    this.btnWithdraw = btnWithdraw;
  }

  /**
   * Implementations must store the value in mClick, since getClick reads that field.
   */
  public abstract void setClick(@Nullable com.garrilix.answer.mvvm.ui.dialog.TaskWithdrawSuccessDialog.ButtonHandler click);

  @Nullable
  public com.garrilix.answer.mvvm.ui.dialog.TaskWithdrawSuccessDialog.ButtonHandler getClick() {
    return mClick;
  }

  public abstract void setReward(@Nullable java.lang.Integer reward);

  @Nullable
  public java.lang.Integer getReward() {
    return mReward;
  }

  /**
   * Inflates without a parent and without attaching, using the default component.
   */
  @NonNull
  public static DialogTaskWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTaskWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot work as in LayoutInflater.inflate; with attachToRoot true, the new view
   * is added to root.
   */
  @NonNull
  @Deprecated
  public static DialogTaskWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTaskWithdrawSuccessBinding>inflateInternal(inflater, R.layout.dialog_task_withdraw_success, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogTaskWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogTaskWithdrawSuccessBinding>inflateInternal(inflater, R.layout.dialog_task_withdraw_success, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static DialogTaskWithdrawSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTaskWithdrawSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the general binding type.
    return (DialogTaskWithdrawSuccessBinding) ViewDataBinding.bind(component, view, R.layout.dialog_task_withdraw_success);
  }
}
