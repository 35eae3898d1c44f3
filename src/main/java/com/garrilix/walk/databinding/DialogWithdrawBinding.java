/*
 * Exposes the six views of the dialog_withdraw layout as final fields, plus the factory methods
 * that create the binding. All four inflate overloads end in inflateInternal with that layout id,
 * using the default component unless one is passed. Both bind overloads end in
 * ViewDataBinding.bind for a view already inflated from the layout.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

/**
 * Binding for the dialog_withdraw layout: one field for each view with an id.
 */
public abstract class DialogWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTop;

  @NonNull
  public final android.widget.ImageView ivType;

  @NonNull
  public final android.widget.TextView tvMsg;

  /**
   * This field is typed as Button, unlike the other fields, so the layout must keep a Button at
   * this id for the subclass's cast to succeed.
   */
  @NonNull
  public final android.widget.Button threeBeiBtn;

  protected DialogWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivClose,
      android.widget.TextView tvTitle,
      androidx.constraintlayout.widget.ConstraintLayout clTop,
      android.widget.ImageView ivType,
      android.widget.TextView tvMsg,
      android.widget.Button threeBeiBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.clTop = clTop;
    this.ivType = ivType;
    this.tvMsg = tvMsg;
    this.threeBeiBtn = threeBeiBtn;
  }

  @NonNull
  public static DialogWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // inflate(inflater) reaches inflateInternal with root null and attachToRoot false, so the
    // returned root has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout against root and returns the binding for the new root,
    // whether or not it was attached.
    return ViewDataBinding.<DialogWithdrawBinding>inflateInternal(inflater, R.layout.dialog_withdraw, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogWithdrawBinding>inflateInternal(inflater, R.layout.dialog_withdraw, null, false, component);
  }

  public static DialogWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's root was inflated from dialog_withdraw.
    return (DialogWithdrawBinding)ViewDataBinding.bind(component, view, R.layout.dialog_withdraw);
  }
}
