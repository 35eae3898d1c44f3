/*
 * Declares the binding for the frament_answer_win_home layout. Public final fields expose the
 * views that code reaches directly, and two @Bindable state fields hold the values that the
 * subclass setters write. The static inflate overloads create the views and binding from that
 * layout, and bind attaches a binding to a view already inflated from it. Overloads without a
 * component use DataBindingUtil's default component.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.answer.R;
import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.DefaultPageState;
import com.garrilix.common.network.HomeUiState;
import com.garrilix.common.widget.PullRefreshLayout;
import com.garrilix.common.widget.TextProgressBar;

public abstract class FramentAnswerWinHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clGoAnswer;

  @NonNull
  public final FrameLayout flStatusBar;

  /**
   * Included default page binding. The subclass forwards progressUiState and homeUiState into it.
   */
  @NonNull
  public final LayoutDefaultPageBinding defaultPageBinding;

  @NonNull
  public final AppCompatImageView ivThousandsWithdraw;

  @NonNull
  public final PullRefreshLayout pullRefreshLayout;

  @NonNull
  public final RecyclerView rvPassList;

  @NonNull
  public final ShapeConstraintLayout sclMusicSwitch;

  @NonNull
  public final AppCompatImageView sivMusicSwitch;

  @NonNull
  public final ShapeTextView stvRule;

  @NonNull
  public final ShapeTextView stvScrollTip;

  @NonNull
  public final TextProgressBar tpbPassProgressbar;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvPassProgressRentTime;

  @NonNull
  public final ViewFlipper vfRollingInfo;

  @Bindable
  protected DefaultPageState progressUiState;

  /**
   * Stored by setHomeUiState and forwarded by the implementation to the default page binding.
   */
  @Bindable
  protected HomeUiState homeUiState;

  /**
   * Each view comes from the binding array that the implementation's mapBindings call fills.
   * _localFieldCount tells the base class how many observed fields to track.
   */
  protected FramentAnswerWinHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clGoAnswer, ConstraintLayout clMain, FrameLayout flStatusBar,
      LayoutDefaultPageBinding defaultPageBinding, AppCompatImageView ivBgHeader,
      AppCompatImageView ivThousandsWithdraw, PullRefreshLayout pullRefreshLayout,
      RecyclerView rvPassList, ShapeConstraintLayout sclMusicSwitch,
      AppCompatImageView sivMusicSwitch, ShapeTextView stvRule, ShapeTextView stvScrollTip,
      TextProgressBar tpbPassProgressbar, AppCompatTextView tvDescription,
      AppCompatTextView tvPassProgressRentTime, View vLineOne, ViewFlipper vfRollingInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clGoAnswer = clGoAnswer;
    this.flStatusBar = flStatusBar;
    this.defaultPageBinding = defaultPageBinding;
    this.ivThousandsWithdraw = ivThousandsWithdraw;
    this.pullRefreshLayout = pullRefreshLayout;
    this.rvPassList = rvPassList;
    this.sclMusicSwitch = sclMusicSwitch;
    this.sivMusicSwitch = sivMusicSwitch;
    this.stvRule = stvRule;
    this.stvScrollTip = stvScrollTip;
    this.tpbPassProgressbar = tpbPassProgressbar;
    this.tvDescription = tvDescription;
    this.tvPassProgressRentTime = tvPassProgressRentTime;
    this.vfRollingInfo = vfRollingInfo;
  }

  /**
   * Implemented by the subclass, which stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setProgressUiState(@Nullable DefaultPageState progressUiState);

  public abstract void setHomeUiState(@Nullable HomeUiState homeUiState);

  @NonNull
  public static FramentAnswerWinHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Form that lets the caller supply the binding component in place of the default one.
   */
  @Deprecated
  @NonNull
  public static FramentAnswerWinHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FramentAnswerWinHomeBinding>inflateInternal(inflater, R.layout.frament_answer_win_home, null, false, component);
  }

  /**
   * With attachToRoot true, the inflated root is added to root. With false, root only supplies
   * layout params.
   */
  @NonNull
  public static FramentAnswerWinHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FramentAnswerWinHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FramentAnswerWinHomeBinding>inflateInternal(inflater, R.layout.frament_answer_win_home, root, attachToRoot, component);
  }

  /**
   * Binds to a view already inflated from frament_answer_win_home. The cast assumes the view came
   * from that layout.
   */
  public static FramentAnswerWinHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FramentAnswerWinHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FramentAnswerWinHomeBinding)bind(component, view, R.layout.frament_answer_win_home);
  }
}
