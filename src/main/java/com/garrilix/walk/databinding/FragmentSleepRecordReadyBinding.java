/*
 * Exposes the fragment_sleep_record_ready layout's included title bar, start-record text view and
 * status bar view, plus one variable, proxyClick, whose setter the subclass supplies. The binding
 * is created by inflating the layout or by binding an existing view, both with the default
 * component.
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

/** Binding for R.layout.fragment_sleep_record_ready. The ready step: title, 开始记录 button. */
public abstract class FragmentSleepRecordReadyBinding extends ViewDataBinding {
  /**
   * A nested binding for the included title bar, so the title bar's own views are reached through
   * this field.
   */
  @NonNull
  public final IncludeSleepTitleBarBinding includeTitleBar;

  @NonNull
  public final android.widget.TextView tvStartRecord;

  @NonNull
  public final android.view.View statusBar;

  @Nullable
  protected com.garrilix.walk.sleep.ui.fragment.SleepRecordReadyFragment.ClickProxy mProxyClick;

  protected FragmentSleepRecordReadyBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeSleepTitleBarBinding includeTitleBar, android.widget.TextView tvStartRecord, android.view.View statusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitleBar = includeTitleBar;
    this.tvStartRecord = tvStartRecord;
    this.statusBar = statusBar;
  }

  public abstract void setProxyClick(@Nullable com.garrilix.walk.sleep.ui.fragment.SleepRecordReadyFragment.ClickProxy proxyClick);

  /**
   * Returns the last value passed to setProxyClick, or null before any call.
   */
  @Nullable
  public com.garrilix.walk.sleep.ui.fragment.SleepRecordReadyFragment.ClickProxy getProxyClick() {
    return mProxyClick;
  }

  @NonNull
  public static FragmentSleepRecordReadyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root before the binding is returned.
    return ViewDataBinding.<FragmentSleepRecordReadyBinding>inflateInternal(inflater, R.layout.fragment_sleep_record_ready, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSleepRecordReadyBinding bind(@NonNull View view) {
    return (FragmentSleepRecordReadyBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_sleep_record_ready);
  }
}
