/*
 * Declares the binding for the fragment_log_out layout. It gives typed access to the layout's
 * frame layout, linear layout, title bar, text view and web view. It also holds two bindable
 * values: a click proxy from LogOutFragment and a LogOutViewModel. Setters for both are abstract,
 * so the subclass decides how a new value reaches the views, while the getters here return the
 * stored fields. Every inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.fragment_log_out, and bind casts the library's result to this type.
 */
package com.garrilix.b_walk_jxjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.garrilix.b_walk_jxjb.R;
import com.garrilix.b_walk_jxjb.ui.fragment.LogOutFragment;
import com.garrilix.b_walk_jxjb.viewmodel.LogOutViewModel;
import com.garrilix.common.webview.JLWebView;

public abstract class FragmentLogOutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final JLWebView webView;

  /**
   * Stored here but it reaches the views only through the subclass's setProxyClick. The getter
   * returns whatever was last set, or null.
   */
  @Bindable
  protected LogOutFragment.ProxyClick proxyClick;

  @Bindable
  protected LogOutViewModel viewModel;

  /**
   * The views arrive already found in the layout and this constructor only stores them, so the
   * argument order must match the subclass's call.
   */
  protected FragmentLogOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, LinearLayout linearLayout, TitleBar titleBar, TextView textView,
      JLWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
    this.titleBar = titleBar;
    this.textView = textView;
    this.webView = webView;
  }

  public abstract void setProxyClick(@Nullable LogOutFragment.ProxyClick proxyClick);

  public abstract void setViewModel(@Nullable LogOutViewModel viewModel);

  @NonNull
  public static FragmentLogOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLogOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLogOutBinding>inflateInternal(inflater, R.layout.fragment_log_out, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLogOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLogOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is not attached and parent layout params are not applied.
    return ViewDataBinding.<FragmentLogOutBinding>inflateInternal(inflater, R.layout.fragment_log_out, null, false, component);
  }

  public static FragmentLogOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLogOutBinding bind(@NonNull View view, @Nullable Object component) {
    // Takes a view already inflated from this layout and returns its binding, cast to this type.
    return (FragmentLogOutBinding)bind(component, view, R.layout.fragment_log_out);
  }

  @Nullable
  public LogOutFragment.ProxyClick getProxyClick() {
    return proxyClick;
  }

  @Nullable
  public LogOutViewModel getViewModel() {
    return viewModel;
  }
}
