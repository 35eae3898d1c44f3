/*
 * Declares the binding for the fragment_zx_tool layout. It exposes a back icon, left and right
 * text views and a JLWebView, plus a bindable ZXFragment that receives clicks on those views. The
 * inflate and bind entry points resolve to this layout, and FragmentZxToolBindingImpl supplies the
 * setters.
 */
package com.garrilix.b_walk_jxjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.b_walk_jxjb.R;
import com.garrilix.b_walk_jxjb.ui.fragment.ZXFragment;
import com.garrilix.b_walk_jxjb.viewmodel.UserMeSettingModel;
import com.garrilix.common.webview.JLWebView;

public abstract class FragmentZxToolBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final JLWebView webView;

  @NonNull
  public final TextView rightText;

  @Bindable
  protected ZXFragment fragment;

  /**
   * Parameters are matched by position: webviewId is stored as webView, and usersettingTop is
   * accepted but not kept in a field.
   */
  protected FragmentZxToolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView leftText, ImageView backIcon, TextView rightText, TextView usersettingTop,
      JLWebView webviewId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftText = leftText;
    this.backIcon = backIcon;
    this.rightText = rightText;
    this.webView = webviewId;
  }

  /**
   * This class has no field or getter behind setViewModel; only the fragment variable is stored
   * here.
   */
  public abstract void setViewModel(@Nullable UserMeSettingModel viewModel);

  public abstract void setFragment(@Nullable ZXFragment fragment);

  @NonNull
  public static FragmentZxToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves to the four-argument form with the default component. The one-argument form instead
    // inflates with no parent and without attaching.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentZxToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZxToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentZxToolBinding>inflateInternal(inflater, R.layout.fragment_zx_tool, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentZxToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentZxToolBinding>inflateInternal(inflater, R.layout.fragment_zx_tool, null, false, component);
  }

  public static FragmentZxToolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentZxToolBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an inflated fragment_zx_tool layout, because the
    // result is cast to this binding type.
    return (FragmentZxToolBinding)bind(component, view, R.layout.fragment_zx_tool);
  }

  @Nullable
  public ZXFragment getFragment() {
    return fragment;
  }
}
