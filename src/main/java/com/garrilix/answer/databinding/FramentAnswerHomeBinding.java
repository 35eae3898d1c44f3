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
  public final FrameLayout statusBarLayout;

  @NonNull
  public final Group groupContent;

  @NonNull
  public final LayoutDefaultPageBinding defaultPage;

  @NonNull
  public final ViewHomeTopBarBinding topBar;

  @NonNull
  public final ViewBottomProgressBarBinding bottomProgressBar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final LottieAnimationView lottieCoins;

  @NonNull
  public final LottieAnimationView lottieGift;

  @NonNull
  public final LottieAnimationView lottieBubble;

  @NonNull
  public final PullRefreshLayout pullRefreshLayout;

  @NonNull
  public final AppCompatImageView ivHomeBg;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvCoinCount;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final ViewFlipper viewFlipper;

  @Bindable
  protected HomeUiState mWithdrawState;

  @Bindable
  protected DefaultPageState mPageState;

  @Bindable
  protected AnswerHomeFragment.RankClickHandler mPresenter;

  /**
   * Arguments are positional and fixed by the subclass. Several fields are filled from parameters
   * with other names, so check the assignments below before relying on a field name.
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
    this.statusBarLayout = statusBarLayout;
    this.groupContent = groupContent;
    this.defaultPage = defaultPage;
    this.topBar = topBar;
    this.bottomProgressBar = bottomProgressBar;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.ivSetting = ivSetting;
    this.lottieCoins = lottieCoins;
    this.lottieGift = lottieGift;
    // lottieBubble holds the lottieGuideNav argument, not lottieGuide.
    this.lottieBubble = lottieGuideNav;
    this.pullRefreshLayout = pullRefreshLayout;
    // ivHomeBg holds the rivArrow argument.
    this.ivHomeBg = rivArrow;
    this.nestedScrollView = nestedScrollView;
    // tvTitle holds the tvCalendar argument.
    this.tvTitle = tvCalendar;
    this.tvCoinCount = tvCoinCount;
    // tvBalance holds the tvDay argument.
    this.tvBalance = tvDay;
    // viewFlipper holds the viewFlipUpStroke argument.
    this.viewFlipper = viewFlipUpStroke;
  }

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
  public AnswerHomeFragment.RankClickHandler getPresenter() {
    return mPresenter;
  }

  public abstract void setPageState(@Nullable DefaultPageState pageState);

  public abstract void setPresenter(@Nullable AnswerHomeFragment.RankClickHandler presenter);

  @NonNull
  public static FramentAnswerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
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
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<FramentAnswerHomeBinding>inflateInternal(inflater, R.layout.frament_answer_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FramentAnswerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // view.
    return ViewDataBinding.<FramentAnswerHomeBinding>inflateInternal(inflater, R.layout.frament_answer_home, null, false, component);
  }

  public static FramentAnswerHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FramentAnswerHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a frament_answer_home layout, and the result is cast
    // to this type.
    return (FramentAnswerHomeBinding)bind(component, view, R.layout.frament_answer_home);
  }
}
