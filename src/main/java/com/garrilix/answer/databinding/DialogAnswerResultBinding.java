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
 * Binding for the dialog_answer_result layout: one field for each view with an id.
 */
public abstract class DialogAnswerResultBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.TextView tvReward;

  @NonNull
  public final android.widget.TextView tvDesc;

  @NonNull
  public final android.widget.TextView tvMsg;

  @NonNull
  public final android.widget.TextView tvSurplus;

  @NonNull
  public final android.widget.TextView tvAutoJump;

  @Bindable
  @Nullable
  protected java.lang.Integer mResultType;

  @Bindable
  @Nullable
  protected com.garrilix.answer.mvvm.ui.dialog.AnswerResultDialog.ResultClickHandler mClickHandler;

  protected DialogAnswerResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivClose,
      android.widget.TextView tvReward,
      android.widget.TextView tvDesc,
      android.widget.TextView tvMsg,
      android.widget.TextView tvSurplus,
      android.widget.TextView tvAutoJump) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvReward = tvReward;
    this.tvDesc = tvDesc;
    this.tvMsg = tvMsg;
    this.tvSurplus = tvSurplus;
    this.tvAutoJump = tvAutoJump;
  }

  public abstract void setResultType(@Nullable java.lang.Integer resultType);

  @Nullable
  public java.lang.Integer getResultType() {
    return mResultType;
  }

  public abstract void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.AnswerResultDialog.ResultClickHandler clickHandler);

  @Nullable
  public com.garrilix.answer.mvvm.ui.dialog.AnswerResultDialog.ResultClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static DialogAnswerResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAnswerResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAnswerResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAnswerResultBinding>inflateInternal(inflater, R.layout.dialog_answer_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogAnswerResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogAnswerResultBinding>inflateInternal(inflater, R.layout.dialog_answer_result, null, false, component);
  }

  public static DialogAnswerResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAnswerResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAnswerResultBinding) ViewDataBinding.bind(component, view, R.layout.dialog_answer_result);
  }
}
