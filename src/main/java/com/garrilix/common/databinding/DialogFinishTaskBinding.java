/*
 * Declares the typed binding for the dialog_finish_task layout. It holds two bindable variables, a
 * FinishTaskDialog.ActionHandler and an Integer type, and gives getters for them while leaving the
 * setters to a subclass. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.dialog_finish_task. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.garrilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.R;
import com.garrilix.common.dialog.FinishTaskDialog;

public abstract class DialogFinishTaskBinding extends ViewDataBinding {
  /**
   * The subclass reads this when a click happens, not while binding, so a click uses whichever
   * handler was set last; null makes clicks do nothing.
   */
  @Bindable
  protected FinishTaskDialog.ActionHandler mListener;

  /**
   * In the subclass only the value 1 picks the first pair of drawables; null is unboxed as 0 and
   * gets the second pair.
   */
  @Bindable
  protected Integer mType;

  protected DialogFinishTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMain) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the value, sets a dirty bit and requests a rebind, so views change
   * on the next binding pass rather than at once.
   */
  public abstract void setListener(@Nullable FinishTaskDialog.ActionHandler listener);

  public abstract void setType(@Nullable Integer type);

  @Nullable
  public FinishTaskDialog.ActionHandler getListener() {
    return mListener;
  }

  @Nullable
  public Integer getType() {
    return mType;
  }

  @NonNull
  public static DialogFinishTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFinishTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFinishTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ((DialogFinishTaskBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_finish_task, root, attachToRoot, bindingComponent));
  }

  @NonNull
  @Deprecated
  public static DialogFinishTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // With a null root and attachToRoot false, the layout is inflated without being added to any
    // parent.
    return ((DialogFinishTaskBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_finish_task, null, false, bindingComponent));
  }

  public static DialogFinishTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFinishTaskBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (DialogFinishTaskBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_finish_task);
  }
}
