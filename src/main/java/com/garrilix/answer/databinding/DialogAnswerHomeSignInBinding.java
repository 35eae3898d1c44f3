/*
 * Declares the typed view handles and the click-handler variable for the sign-in dialog layout,
 * plus static factories that inflate that layout or attach to a view already inflated from it.
 * Every factory ends in a data binding call with the dialog layout id, which builds the generated
 * subclass; that subclass supplies the views to the constructor and implements setClickHandler.
 * Callers obtain an instance here, then set the handler so that clicks reach it.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.AnswerHomeSignInDialog;
import com.garrilix.common.widget.StrokeTextView;

public abstract class DialogAnswerHomeSignInBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSignList;

  @NonNull
  public final ConstraintLayout clSignWay;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final GridView gvListOne;

  @NonNull
  public final GridView gvListTwo;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final StrokeTextView tvSignIn;

  @NonNull
  public final AppCompatImageView ivSignWayTwo;

  @NonNull
  public final AppCompatTextView tvAdvancedSignInMoney;

  @NonNull
  public final AppCompatImageView ivSignWayOne;

  @NonNull
  public final AppCompatTextView tvOrdinarySignInMoney;

  /**
   * Read by the subclass when a view is clicked rather than when bindings run, so it may be
   * replaced at any time; while it is null, clicks do nothing.
   */
  @Bindable
  protected AnswerHomeSignInDialog.ClickHandler clickHandler;

  /**
   * Receives sixteen views in a fixed order that the subclass must match; the background image,
   * the "or" text and the two select texts are accepted but not kept as fields, so callers cannot
   * reach them through this class.
   */
  protected DialogAnswerHomeSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSignList, ConstraintLayout clSignWay, FrameLayout flAdContainer,
      GridView gvListOne, GridView gvListTwo, AppCompatImageView ivClose, AppCompatImageView ivSignInBg,
      StrokeTextView tvSignIn, AppCompatImageView ivSignWayTwo, AppCompatTextView tvAdvancedSignInMoney,
      TextView tvOr, AppCompatImageView ivSignWayOne, AppCompatTextView tvOrdinarySignInMoney,
      AppCompatTextView tvSelectTip, AppCompatTextView tvSelectTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSignList = clSignList;
    this.clSignWay = clSignWay;
    this.flAdContainer = flAdContainer;
    this.gvListOne = gvListOne;
    this.gvListTwo = gvListTwo;
    this.ivClose = ivClose;
    this.tvSignIn = tvSignIn;
    this.ivSignWayTwo = ivSignWayTwo;
    this.tvAdvancedSignInMoney = tvAdvancedSignInMoney;
    this.ivSignWayOne = ivSignWayOne;
    this.tvOrdinarySignInMoney = tvOrdinarySignInMoney;
  }

  /**
   * The subclass stores the handler, marks it dirty and requests a rebind.
   */
  public abstract void setClickHandler(@Nullable AnswerHomeSignInDialog.ClickHandler clickHandler);

  @NonNull
  public static DialogAnswerHomeSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the root only supplies layout parameters and the caller adds the
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAnswerHomeSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAnswerHomeSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAnswerHomeSignInBinding>inflateInternal(inflater, R.layout.dialog_answer_home_sign_in, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogAnswerHomeSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no parent and no parent layout
    // parameters until the caller adds it.
    return ViewDataBinding.<DialogAnswerHomeSignInBinding>inflateInternal(inflater, R.layout.dialog_answer_home_sign_in, null, false, component);
  }

  public static DialogAnswerHomeSignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAnswerHomeSignInBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on data binding building this class for the dialog layout id, so the view is
    // expected to come from that layout.
    return (DialogAnswerHomeSignInBinding)bind(component, view, R.layout.dialog_answer_home_sign_in);
  }
}
