/*
 * Typed handle for dialog_pass_security_verification. It exposes the countdown text and the
 * get-code button as fields. It holds two bindable variables, a click handler and an
 * AnswerWinHomeViewModel, which the subclass turns into click listeners and two-way input text.
 * Callers inflate or bind through the static methods and then set both variables; the abstract
 * setters are where the subclass records which part of the view needs refreshing. The getters
 * return the last value set, which may be null.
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
 * Binding for dialog_pass_security_verification: phone and code inputs bound both ways to the view model's inputs, get-code button with its countdown text, submit and close.
 */
public abstract class DialogPassSecurityVerificationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCountDownNum;

  /**
   * Found by id. The subclass attaches the sendCode listener to it, while tvCountDownNum is never
   * written by the subclass and is left to code that holds the binding.
   */
  @NonNull
  public final com.hjq.shape.view.ShapeTextView stvGetCode;

  @Bindable
  @Nullable
  protected com.garrilix.answer.mvvm.ui.dialog.PassSecurityVerificationDialog.ClickHandler mClickHandler;

  @Bindable
  @Nullable
  protected com.garrilix.answer.mvvm.viewmodel.AnswerWinHomeViewModel mViewModel;

  protected DialogPassSecurityVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvCountDownNum,
      com.hjq.shape.view.ShapeTextView stvGetCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCountDownNum = tvCountDownNum;
    this.stvGetCode = stvGetCode;
  }

  public abstract void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.PassSecurityVerificationDialog.ClickHandler clickHandler);

  @Nullable
  public com.garrilix.answer.mvvm.ui.dialog.PassSecurityVerificationDialog.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  /**
   * The subclass marks bit 0x2 and schedules a rebind, which copies the new model's phone and code
   * values into the inputs.
   */
  public abstract void setViewModel(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerWinHomeViewModel viewModel);

  @Nullable
  public com.garrilix.answer.mvvm.viewmodel.AnswerWinHomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogPassSecurityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPassSecurityVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPassSecurityVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout and lets the binding mapper build the matching subclass.
    return ViewDataBinding.<DialogPassSecurityVerificationBinding>inflateInternal(inflater, R.layout.dialog_pass_security_verification, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogPassSecurityVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogPassSecurityVerificationBinding>inflateInternal(inflater, R.layout.dialog_pass_security_verification, null, false, component);
  }

  public static DialogPassSecurityVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPassSecurityVerificationBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPassSecurityVerificationBinding) ViewDataBinding.bind(component, view, R.layout.dialog_pass_security_verification);
  }
}
