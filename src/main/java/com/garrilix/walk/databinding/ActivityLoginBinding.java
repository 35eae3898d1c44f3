/*
 * Typed access to the views of R.layout.activity_login, plus the ways to create it. The inflate
 * overloads inflate the layout through ViewDataBinding.inflateInternal, and bind wraps an existing
 * view through ViewDataBinding.bind, both keyed by R.layout.activity_login. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent(), so every path ends in one of the
 * deprecated, component-taking methods. This abstract class holds only the final view fields. The
 * object created is ActivityLoginBindingImpl, which this module's mapper builds for this layout
 * when the root tag is "layout/activity_login_0".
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
 * Binding for the activity_login layout: one field for each view with an id.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flStatusBar;

  @NonNull
  public final android.widget.ImageView ivBadge;

  @NonNull
  public final android.widget.TextView tvNewMoney;

  @NonNull
  public final android.widget.ImageView ivNewBadge;

  @NonNull
  public final android.widget.TextView dctvAlipayLogin;

  @NonNull
  public final android.widget.TextView sclWechatLogin;

  @NonNull
  public final androidx.constraintlayout.widget.Group gpWechatLogin;

  @NonNull
  public final android.widget.TextView tvBtnJump;

  @NonNull
  public final android.widget.CheckBox cbProtocol;

  @NonNull
  public final android.widget.TextView tvProtocol;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flStatusBar,
      android.widget.ImageView ivBadge,
      android.widget.TextView tvNewMoney,
      android.widget.ImageView ivNewBadge,
      android.widget.TextView dctvAlipayLogin,
      android.widget.TextView sclWechatLogin,
      androidx.constraintlayout.widget.Group gpWechatLogin,
      android.widget.TextView tvBtnJump,
      android.widget.CheckBox cbProtocol,
      android.widget.TextView tvProtocol) {
    // Each view is stored once in a final field and never reassigned; _localFieldCount goes
    // straight to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.flStatusBar = flStatusBar;
    this.ivBadge = ivBadge;
    this.tvNewMoney = tvNewMoney;
    this.ivNewBadge = ivNewBadge;
    this.dctvAlipayLogin = dctvAlipayLogin;
    this.sclWechatLogin = sclWechatLogin;
    this.gpWechatLogin = gpWechatLogin;
    this.tvBtnJump = tvBtnJump;
    this.cbProtocol = cbProtocol;
    this.tvProtocol = tvProtocol;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a root given and attachToRoot false, the root only supplies layout parameters; the
    // inflated root view is not added to it.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and false attach: the view is inflated on its own, for the caller to add to a
    // parent.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)ViewDataBinding.bind(component, view, R.layout.activity_login);
  }
}
