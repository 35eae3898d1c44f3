/*
 * Gives typed access to the views of R.layout.frament_answer_home, including three included
 * layouts exposed as nested bindings. It also declares three bindable variables: a withdraw state,
 * a page state and a rank click handler. The static inflate and bind methods pass the layout
 * resource to the data binding library, which constructs the concrete subclass; that subclass's
 * constructor call fills the final view fields. The getters read the m-prefixed protected fields,
 * while storing new values is left to the abstract setters.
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
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment;
import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.DefaultPageState;
import com.garrilix.common.network.HomeUiState;
import com.garrilix.common.widget.PullRefreshLayout;

public abstract class FramentAnswerHomeBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout flStatusBar;

  @NonNull
  public final Group gpNoWithdraw;

  /**
   * Nested bindings for included layouts; their views are reached through these objects, not
   * through fields of this class.
   */
  @NonNull
  public final LayoutDefaultPageBinding defaultPage;

  @NonNull
  public final ViewHomeTopBarBinding includeHomeTopBar;

  @NonNull
  public final ViewBottomProgressBarBinding includePassProgressBar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final LottieAnimationView lavTask;

  @NonNull
  public final LottieAnimationView lavTaskLookup;

  @NonNull
  public final LottieAnimationView lavUnWithdraw;

  @NonNull
  public final PullRefreshLayout pullRefreshLayout;

  @NonNull
  public final AppCompatImageView ivHomeBg;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvNoticeInfo;

  @NonNull
  public final AppCompatTextView tvThousandsYuanTip;

  @NonNull
  public final ViewFlipper vfRollingInfo;

  /**
   * Unlike FragmentUserWalletBinding, whose field is plain withdrawState, these fields carry an m
   * prefix, so code shared between the two bindings cannot use one field name.
   */
  @Bindable
  protected HomeUiState mWithdrawState;

  @Bindable
  protected DefaultPageState mPageState;

  /**
   * A type nested in AnswerHomeFragment; getRankHandler returns it as stored, and it may be null.
   */
  @Bindable
  protected AnswerHomeFragment.RankClickHandler mRankHandler;

  /**
   * Many arguments share a type, so only the order the caller uses decides which view lands in
   * which field. Several fields take arguments with unrelated names, for example ivHomeBg from
   * rivArrow and tvTitle from tvCalendar.
   */
  protected FramentAnswerHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout statusBarLayout, Group groupContent, LayoutDefaultPageBinding defaultPage,
      ViewHomeTopBarBinding topBar, ViewBottomProgressBarBinding bottomProgressBar,
      AppCompatImageView ivBack, AppCompatImageView ivNews, AppCompatImageView ivShare,
      AppCompatImageView ivShop, AppCompatImageView ivSetting, AppCompatImageView ivSign,
      LottieAnimationView lottieCoins, LottieAnimationView lottieGift,
      LottieAnimationView lottieGuide, LottieAnimationView lottieGuideNav,
      PullRefreshLayout pullRefreshLayout, AppCompatImageView rivArrow,
      NestedScrollView nestedScrollView, AppCompatTextView tvCalendar, AppCompatTextView tvCoinCount,
      AppCompatTextView tvDay, View vDivideLine, View vRead, View vSpace,
      ViewFlipper viewFlipUpStroke) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flStatusBar = statusBarLayout;
    // gpNoWithdraw is a ConstraintLayout Group, which sets the visibility of the views it
    // references together. It is passed in as groupContent.
    this.gpNoWithdraw = groupContent;
    this.defaultPage = defaultPage;
    this.includeHomeTopBar = topBar;
    this.includePassProgressBar = bottomProgressBar;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.ivSetting = ivSetting;
    // lavTask and lavTaskLookup take the lottieCoins and lottieGift arguments respectively.
    this.lavTask = lottieCoins;
    this.lavTaskLookup = lottieGift;
    // lavUnWithdraw holds the lottieGuideNav argument, not lottieGuide.
    this.lavUnWithdraw = lottieGuideNav;
    this.pullRefreshLayout = pullRefreshLayout;
    this.ivHomeBg = rivArrow;
    this.nestedScrollView = nestedScrollView;
    this.tvTitle = tvCalendar;
    // tvNoticeInfo is filled from the tvCoinCount argument.
    this.tvNoticeInfo = tvCoinCount;
    // tvThousandsYuanTip holds the tvDay argument.
    this.tvThousandsYuanTip = tvDay;
    // vfRollingInfo holds the viewFlipUpStroke argument.
    this.vfRollingInfo = viewFlipUpStroke;
  }

  /**
   * Abstract, so the concrete subclass decides how the value is stored and when the views are
   * rebound.
   */
  public abstract void setWithdrawState(@Nullable HomeUiState withdrawState);

  @Nullable
  public HomeUiState getWithdrawState() {
    return mWithdrawState;
  }

  @Nullable
  public DefaultPageState getPageState() {
    return mPageState;
  }

  @Nullable
  public AnswerHomeFragment.RankClickHandler getRankHandler() {
    return mRankHandler;
  }

  /**
   * As with setWithdrawState, the effect of a new value on the included defaultPage binding
   * depends entirely on the subclass.
   */
  public abstract void setPageState(@Nullable DefaultPageState pageState);

  public abstract void setRankHandler(@Nullable AnswerHomeFragment.RankClickHandler rankHandler);

  @NonNull
  public static FramentAnswerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FramentAnswerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FramentAnswerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null only when attachToRoot is false; otherwise the inflated tree is added to
    // root.
    return ViewDataBinding.<FramentAnswerHomeBinding>inflateInternal(inflater, R.layout.frament_answer_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FramentAnswerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container itself.
    return ViewDataBinding.<FramentAnswerHomeBinding>inflateInternal(inflater, R.layout.frament_answer_home, null, false, component);
  }

  public static FramentAnswerHomeBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FramentAnswerHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the returned binding belonging to R.layout.frament_answer_home, the
    // layout id passed here.
    return (FramentAnswerHomeBinding)bind(component, view, R.layout.frament_answer_home);
  }
}
