/*
 * Data binding for the fragment_answer_idiom_thousand layout: every static inflate and bind
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The
 * result is a concrete subclass, since this class is abstract. Its constructor keeps the layout's
 * views in public final fields, and the abstract setters are where that subclass takes the view
 * model and fragment stored in the two @Bindable fields.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.fragment.AnswerQYFragment;
import com.garrilix.answer.mvvm.viewmodel.AnswerIdiomThousandViewModel;
import com.garrilix.answer.widget.AnswerPartProgressView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract base that callers hold; the concrete subclass implements the setters and the binding
 * logic behind them.
 */
public abstract class FragmentAnswerIdiomThousandBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView textAnswerCount;

  @NonNull
  public final RecyclerView rvOptionLayout;

  @NonNull
  public final RecyclerView rvResultLayout;

  @NonNull
  public final TextView textCountTime;

  @NonNull
  public final TextView textCurrentTimes;

  @NonNull
  public final ImageView ivDynamicGuideOne;

  @NonNull
  public final ImageView ivDynamicGuideTwo;

  @NonNull
  public final ShapeTextView textSubmit;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivRecyclerBorder;

  @NonNull
  public final RecyclerView rvAnswerLayout;

  @NonNull
  public final LottieAnimationView ivResultCount;

  @NonNull
  public final View topView;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ProgressBar textProgressTime;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final TextView textSubject;

  @NonNull
  public final AnswerPartProgressView answerPartProgress;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ConstraintLayout flRootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ProgressBar viewLoading;

  @Bindable
  protected AnswerIdiomThousandViewModel mViewModel;

  /**
   * Set only through setFragment; null until then, and the setter accepts null.
   */
  @Bindable
  protected AnswerQYFragment mFragment;

  // ivClose, guideLine, ivSystemAnswer and ivTip are accepted but not kept as fields
  protected FragmentAnswerIdiomThousandBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adContainer, ImageView ivBack, TextView textAnswerCount,
      ImageView ivClose, RecyclerView rvOptionLayout, RecyclerView rvResultLayout,
      TextView textCountTime, TextView textCurrentTimes, ImageView ivDynamicGuideOne,
      ImageView ivDynamicGuideTwo, ShapeTextView textSubmit, FrameLayout frameLayout,
      Guideline guideLine, ImageView ivRecyclerBorder, RecyclerView rvAnswerLayout,
      LottieAnimationView ivResultCount, View topView, ImageView ivShare,
      ProgressBar textProgressTime, ImageView ivStart, TextView textSubject,
      AnswerPartProgressView answerPartProgress, TextView textTitle, ConstraintLayout flRootView,
      SmartRefreshLayout refreshLayout, ProgressBar viewLoading, ImageView ivSystemAnswer,
      ImageView ivTip) {
    // The base class uses the binding component, the root view and the local field count to set up
    // tracking of observed fields, so this call must come before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.ivBack = ivBack;
    this.textAnswerCount = textAnswerCount;
    this.rvOptionLayout = rvOptionLayout;
    this.rvResultLayout = rvResultLayout;
    this.textCountTime = textCountTime;
    this.textCurrentTimes = textCurrentTimes;
    this.ivDynamicGuideOne = ivDynamicGuideOne;
    this.ivDynamicGuideTwo = ivDynamicGuideTwo;
    this.textSubmit = textSubmit;
    this.frameLayout = frameLayout;
    this.ivRecyclerBorder = ivRecyclerBorder;
    this.rvAnswerLayout = rvAnswerLayout;
    this.ivResultCount = ivResultCount;
    this.topView = topView;
    this.ivShare = ivShare;
    this.textProgressTime = textProgressTime;
    this.ivStart = ivStart;
    this.textSubject = textSubject;
    this.answerPartProgress = answerPartProgress;
    this.textTitle = textTitle;
    this.flRootView = flRootView;
    this.refreshLayout = refreshLayout;
    this.viewLoading = viewLoading;
  }

  /**
   * Implemented by the subclass; a null argument is allowed.
   */
  public abstract void setViewModel(@Nullable AnswerIdiomThousandViewModel viewModel);

  public abstract void setFragment(@Nullable AnswerQYFragment fragment);

  @NonNull
  public static FragmentAnswerIdiomThousandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil.setDefaultComponent, which may be null,
    // and forwards to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAnswerIdiomThousandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root view is detached and gets no
    // layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAnswerIdiomThousandBinding bind(@NonNull View view) {
    // The view must be the root of a hierarchy inflated from this layout; unlike inflate, the
    // result carries no @NonNull.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAnswerIdiomThousandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root when attachToRoot is true, then builds the binding for it
    // with the given component.
    return ViewDataBinding.<FragmentAnswerIdiomThousandBinding>inflateInternal(inflater, R.layout.fragment_answer_idiom_thousand, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAnswerIdiomThousandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the call above with a null parent and attachToRoot false, so the caller must add the
    // returned root view itself.
    return ViewDataBinding.<FragmentAnswerIdiomThousandBinding>inflateInternal(inflater, R.layout.fragment_answer_idiom_thousand, null, false, component);
  }

  @Deprecated
  public static FragmentAnswerIdiomThousandBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the generic ViewDataBinding type, so the cast narrows it to
    // this class for the layout id given.
    return (FragmentAnswerIdiomThousandBinding)ViewDataBinding.bind(component, view, R.layout.fragment_answer_idiom_thousand);
  }
}
