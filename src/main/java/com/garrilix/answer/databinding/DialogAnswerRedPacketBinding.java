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
 * Binding for dialog_answer_red_packet: title, amount, tip, progress, take / confirm / close, and the included default page (state and its retry handler).
 */
public abstract class DialogAnswerRedPacketBinding extends ViewDataBinding {
  @NonNull
  public final com.garrilix.common.databinding.LayoutDefaultPageBinding includedBinding;

  @NonNull
  public final android.widget.TextView btnTake;

  @NonNull
  public final android.widget.TextView tvMoney;

  @NonNull
  public final android.widget.TextView tvTip;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvSubtitle;

  @NonNull
  public final android.widget.TextView tvProgressText;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.TextView tvProgressCount;

  @Bindable
  @Nullable
  protected com.garrilix.common.network.HomeUiState mEventHandler;

  @Bindable
  @Nullable
  protected com.garrilix.answer.mvvm.ui.dialog.AnswerRedPacketDialog.ClickProxy mClickProxy;

  @Bindable
  @Nullable
  protected java.lang.Boolean mShowAd;

  @Bindable
  @Nullable
  protected com.garrilix.common.network.DefaultPageState mState;

  protected DialogAnswerRedPacketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.garrilix.common.databinding.LayoutDefaultPageBinding includedBinding,
      android.widget.TextView btnTake,
      android.widget.TextView tvMoney,
      android.widget.TextView tvTip,
      android.widget.TextView tvTitle,
      android.widget.TextView tvSubtitle,
      android.widget.TextView tvProgressText,
      android.widget.ProgressBar progressBar,
      android.widget.TextView tvProgressCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedBinding = includedBinding;
    this.btnTake = btnTake;
    this.tvMoney = tvMoney;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvProgressText = tvProgressText;
    this.progressBar = progressBar;
    this.tvProgressCount = tvProgressCount;
  }

  public abstract void setEventHandler(@Nullable com.garrilix.common.network.HomeUiState eventHandler);

  @Nullable
  public com.garrilix.common.network.HomeUiState getEventHandler() {
    return mEventHandler;
  }

  public abstract void setClickProxy(@Nullable com.garrilix.answer.mvvm.ui.dialog.AnswerRedPacketDialog.ClickProxy clickProxy);

  @Nullable
  public com.garrilix.answer.mvvm.ui.dialog.AnswerRedPacketDialog.ClickProxy getClickProxy() {
    return mClickProxy;
  }

  public abstract void setShowAd(@Nullable java.lang.Boolean showAd);

  @Nullable
  public java.lang.Boolean getShowAd() {
    return mShowAd;
  }

  public abstract void setState(@Nullable com.garrilix.common.network.DefaultPageState state);

  @Nullable
  public com.garrilix.common.network.DefaultPageState getState() {
    return mState;
  }

  @NonNull
  public static DialogAnswerRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAnswerRedPacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAnswerRedPacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAnswerRedPacketBinding>inflateInternal(inflater, R.layout.dialog_answer_red_packet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogAnswerRedPacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogAnswerRedPacketBinding>inflateInternal(inflater, R.layout.dialog_answer_red_packet, null, false, component);
  }

  public static DialogAnswerRedPacketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAnswerRedPacketBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAnswerRedPacketBinding) ViewDataBinding.bind(component, view, R.layout.dialog_answer_red_packet);
  }
}
