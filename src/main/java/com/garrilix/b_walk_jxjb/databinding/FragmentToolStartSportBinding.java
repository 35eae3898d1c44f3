/*
 * Declares the binding type for the fragment_tool_start_sport layout. Public final fields hold the
 * views found in the inflated hierarchy, and two @Bindable fields hold a ToolStartSportViewModel
 * and a SportControlProxy. Concrete subclasses supply the setters that store these values and
 * trigger rebinding. The static inflate and bind methods pass this layout id to ViewDataBinding
 * helpers, so callers obtain the matching subclass without naming it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.garrilix.b_walk_jxjb.R;
import com.garrilix.b_walk_jxjb.ui.fragment.ToolStartSportFragment;
import com.garrilix.b_walk_jxjb.viewmodel.ToolStartSportViewModel;
import com.garrilix.b_walk_jxjb.widget.HJProgressButton;

public abstract class FragmentToolStartSportBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final HJProgressButton progressButton;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final ShapeTextView stvEndTime;

  @NonNull
  public final TextView tvSteps;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvCalories;

  @NonNull
  public final ShapeTextView stvStartTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvSeconds;

  @NonNull
  public final TextView tvElapsed;

  @NonNull
  public final TextView tvSportType;

  @NonNull
  public final TextView tvCountdown;

  @Bindable
  protected ToolStartSportViewModel mViewModel;

  @Bindable
  protected ToolStartSportFragment.SportControlProxy mSportControlProxy;

  /**
   * Views arrive by position in a fixed order; many share the type TextView, so a subclass that
   * swaps two of them still compiles but binds the wrong view. The field count goes straight to
   * ViewDataBinding.
   */
  protected FragmentToolStartSportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTop, ConstraintLayout clBottom,
      FrameLayout flContainer, Guideline guidelineLeft, Guideline guidelineRight,
      HJProgressButton progressButton, LinearLayout llActions, LinearLayout llMetrics,
      TextView tvDistanceLabel, TextView tvStepLabel, TextView tvCalorieLabel, TextView tvTimeLabel,
      TextView tvMinutes, TextView tvHours, ShapeTextView stvEndTime, TextView tvSteps, TextView tvDistance,
      TextView tvCalories, ShapeTextView stvStartTime, TextView tvEndTime, TextView tvSeconds,
      TextView tvElapsed, TextView tvSportType, TextView tvCountdown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.clBottom = clBottom;
    this.flContainer = flContainer;
    this.progressButton = progressButton;
    this.llActions = llActions;
    this.tvHours = tvHours;
    this.stvEndTime = stvEndTime;
    this.tvSteps = tvSteps;
    this.tvDistance = tvDistance;
    this.tvCalories = tvCalories;
    this.stvStartTime = stvStartTime;
    this.tvEndTime = tvEndTime;
    this.tvSeconds = tvSeconds;
    this.tvElapsed = tvElapsed;
    this.tvSportType = tvSportType;
    this.tvCountdown = tvCountdown;
  }

  /**
   * Implemented by the subclass, which stores the value in mViewModel and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ToolStartSportViewModel viewModel);

  public abstract void setSportControlProxy(@Nullable
      ToolStartSportFragment.SportControlProxy sportControlProxy);

  @NonNull
  public static FragmentToolStartSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentToolStartSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a root view inflated from fragment_tool_start_sport.
   */
  public static FragmentToolStartSportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit binding component; the non-deprecated ones pass
   * DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static FragmentToolStartSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentToolStartSportBinding>inflateInternal(inflater, R.layout.fragment_tool_start_sport, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentToolStartSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentToolStartSportBinding>inflateInternal(inflater, R.layout.fragment_tool_start_sport, null, false, component);
  }

  @Deprecated
  public static FragmentToolStartSportBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentToolStartSportBinding)bind(component, view, R.layout.fragment_tool_start_sport);
  }

  @Nullable
  public ToolStartSportViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public ToolStartSportFragment.SportControlProxy getSportControlProxy() {
    return mSportControlProxy;
  }
}
