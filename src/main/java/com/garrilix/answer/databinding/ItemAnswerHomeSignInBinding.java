/*
 * Declares the binding for the item_answer_home_sign_in layout and exposes its root
 * ConstraintLayout as rootLayout. The inflate overloads build the views and binding from that
 * layout, and bind wraps a view already inflated from it. Both use DataBindingUtil's default
 * component unless one is supplied.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;

public abstract class ItemAnswerHomeSignInBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Receives the views found in the item layout. _localFieldCount is passed on so the base class
   * can size its observed-field tracking.
   */
  protected ItemAnswerHomeSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageView ivSignIcon, AppCompatImageView ivSignStatus,
      AppCompatTextView tvSignDay, AppCompatTextView tvSignReward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ItemAnswerHomeSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAnswerHomeSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAnswerHomeSignInBinding>inflateInternal(inflater, R.layout.item_answer_home_sign_in, null, false, component);
  }

  @NonNull
  public static ItemAnswerHomeSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAnswerHomeSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAnswerHomeSignInBinding>inflateInternal(inflater, R.layout.item_answer_home_sign_in, root, attachToRoot, component);
  }

  /**
   * Expects a view inflated from item_answer_home_sign_in, and the result is cast to this type.
   */
  public static ItemAnswerHomeSignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAnswerHomeSignInBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAnswerHomeSignInBinding)bind(component, view, R.layout.item_answer_home_sign_in);
  }
}
