/*
 * Gives typed access to the views of R.layout.fragment_user_wallet and holds two bindable state
 * values, withdrawState and pageState. The static inflate and bind methods hand the layout
 * resource to the data binding library, which builds the concrete binding. That binding's
 * constructor call fills the final view fields, which are never reassigned afterwards. Storing a
 * new state and scheduling a rebind is left to the abstract setters; the getters just read the
 * protected fields back.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.answer.R;
import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.DefaultPageState;
import com.garrilix.common.network.HomeUiState;
import com.garrilix.common.widget.PullRefreshLayout;
import com.garrilix.common.widget.StrokeTextView;

public abstract class FragmentUserWalletBinding extends ViewDataBinding {

  /**
   * Filled from the statusBarLayout constructor argument, so the field name and the parameter name
   * differ.
   */
  @NonNull
  public final FrameLayout flStatusBar;

  /**
   * The binding of an included layout rather than a plain view; its own variables are set through
   * this object, not through fields of this class.
   */
  @NonNull
  public final LayoutDefaultPageBinding defaultPage;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final PullRefreshLayout pullRefreshLayout;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final StrokeTextView tvBtnWithdraw;

  @NonNull
  public final AppCompatTextView tvChallengeWithdrawTitle;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvNoData;

  @NonNull
  public final AppCompatTextView tvWithdrawAbleNum;

  @NonNull
  public final AppCompatTextView tvWithdrawDetail;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Read back by getWithdrawState but assigned only by the subclass setter, so a change to how it
   * is stored has to be made in both places.
   */
  @Bindable
  protected HomeUiState withdrawState;

  @Bindable
  protected DefaultPageState pageState;

  /**
   * Several arguments share a type, the AppCompatTextView ones above all, so a caller that passes
   * them in another order still compiles but wires the wrong view into a field.
   */
  protected FragmentUserWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottomWithdraw, ConstraintLayout clTitleBar,
      FrameLayout statusBarLayout, LayoutDefaultPageBinding defaultPage,
      AppCompatImageView ivBack, NestedScrollView nestedScrollView,
      PullRefreshLayout pullRefreshLayout, RecyclerView rvTask, StrokeTextView tvBtnWithdraw,
      AppCompatTextView tvChallengeWithdrawTitle, AppCompatTextView tvDescription,
      AppCompatTextView tvNoData, AppCompatTextView tvTitle, AppCompatTextView tvWithdrawAbleNum,
      AppCompatTextView tvWithdrawAbleTitle, AppCompatTextView tvWithdrawDetail, View vBg) {
    // _localFieldCount tells the base class how many observed fields to track; the subclass passes
    // 1, which covers the included defaultPage binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.flStatusBar = statusBarLayout;
    this.defaultPage = defaultPage;
    this.ivBack = ivBack;
    this.nestedScrollView = nestedScrollView;
    this.pullRefreshLayout = pullRefreshLayout;
    this.rvTask = rvTask;
    this.tvBtnWithdraw = tvBtnWithdraw;
    this.tvChallengeWithdrawTitle = tvChallengeWithdrawTitle;
    this.tvDescription = tvDescription;
    this.tvNoData = tvNoData;
    this.tvWithdrawAbleNum = tvWithdrawAbleNum;
    this.tvWithdrawDetail = tvWithdrawDetail;
    this.tvTitle = tvTitle;
  }

  public abstract void setWithdrawState(@Nullable HomeUiState withdrawState);

  @Nullable
  public HomeUiState getWithdrawState() {
    return withdrawState;
  }

  @Nullable
  public DefaultPageState getPageState() {
    return pageState;
  }

  public abstract void setPageState(@Nullable DefaultPageState pageState);

  @NonNull
  public static FragmentUserWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component that DataBindingUtil holds as its default, which may be null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUserWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout params of the root XML element are not resolved
    // against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only has an effect with a non-null root; with it set, the inflated tree is
    // added to root.
    return ViewDataBinding.<FragmentUserWalletBinding>inflateInternal(inflater, R.layout.fragment_user_wallet, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentUserWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserWalletBinding>inflateInternal(inflater, R.layout.fragment_user_wallet, null, false, component);
  }

  public static FragmentUserWalletBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the returned binding belonging to R.layout.fragment_user_wallet, the
    // layout id passed here.
    return (FragmentUserWalletBinding)bind(component, view, R.layout.fragment_user_wallet);
  }
}
