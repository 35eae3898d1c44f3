/*
 * Declares the views and the two variables of the sleep recording layout, and leaves applying the
 * variables to the Impl subclass. inflate and bind both go through the default
 * DataBindingComponent. The subclass constructor hands the looked-up views to the protected
 * constructor, which stores them as final fields. The getters return whatever the subclass setters
 * last stored, or null before any set.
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

/** Binding for R.layout.fragment_sleep_recording. The recording step: clock, rest time, wake time; a tap on the alarm view runs click.toAlarm(). */
public abstract class FragmentSleepRecordingBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View alarmView;

  @NonNull
  public final android.widget.TextView tvTime;

  @NonNull
  public final android.widget.TextView tvRest;

  @NonNull
  public final android.widget.TextView tvWakeTip;

  @NonNull
  public final android.view.View statusBar;

  /**
   * Written only by the subclass's setClick. Its executeBindings reads this to attach or clear the
   * alarm view's listener.
   */
  @Nullable
  protected com.garrilix.walk.sleep.ui.fragment.SleepRecordingFragment.ProxyClick mClick;

  @Nullable
  protected com.garrilix.walk.sleep.viewmodel.RecordViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the subclass passes
   * 0.
   */
  protected FragmentSleepRecordingBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View alarmView, android.widget.TextView tvTime, android.widget.TextView tvRest, android.widget.TextView tvWakeTip, android.view.View statusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmView = alarmView;
    this.tvTime = tvTime;
    this.tvRest = tvRest;
    this.tvWakeTip = tvWakeTip;
    this.statusBar = statusBar;
  }

  public abstract void setClick(@Nullable com.garrilix.walk.sleep.ui.fragment.SleepRecordingFragment.ProxyClick click);

  @Nullable
  public com.garrilix.walk.sleep.ui.fragment.SleepRecordingFragment.ProxyClick getClick() {
    return mClick;
  }

  public abstract void setViewModel(@Nullable com.garrilix.walk.sleep.viewmodel.RecordViewModel viewModel);

  @Nullable
  public com.garrilix.walk.sleep.viewmodel.RecordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSleepRecordingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_sleep_recording and returns its binding. When attachToRoot is true, the
    // inflated view is added to root.
    return ViewDataBinding.<FragmentSleepRecordingBinding>inflateInternal(inflater, R.layout.fragment_sleep_recording, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSleepRecordingBinding bind(@NonNull View view) {
    // Binds a view already inflated from fragment_sleep_recording, using the default component,
    // and casts the result to this type.
    return (FragmentSleepRecordingBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_sleep_recording);
  }
}
