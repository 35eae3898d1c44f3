/*
 * Declares the withdraw layout's views and its single click variable, leaving listener wiring to
 * the Impl subclass. topLayout and bottomLayout are view bindings of included layouts rather than
 * views, so their child views are reached through them. inflate and bind go through the default
 * DataBindingComponent. getClick returns what the subclass's setClick last stored.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment;
import com.garrilix.walk.R;

/** Binding for R.layout.fragment_withdraw (the withdraw page). */
public abstract class FragmentWithdrawBinding extends ViewDataBinding {
  /**
   * Root of the layout; the subclass takes it from binding slot 0.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView closeIv;

  /**
   * Binding of the included top layout. Its tvRule and tvRecord get click listeners in the
   * subclass.
   */
  @NonNull
  public final LayoutWithdrawTopBinding topLayout;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Binding of the included bottom layout. The subclass attaches a click listener to the task
   * layout's dhContainer inside it.
   */
  @NonNull
  public final LayoutWithdrawBottomBinding bottomLayout;

  @NonNull
  public final TextView earnMoneyTip;

  @NonNull
  public final ImageView submitBtn;

  /**
   * The subclass reads this each time a view is tapped, not when listeners are attached, so it may
   * change after binding.
   */
  @Nullable
  protected WithdrawFragment.ClickHandler mClick;

  protected FragmentWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout rootLayout,
      ImageView closeIv, LayoutWithdrawTopBinding topLayout, RecyclerView recycler, LayoutWithdrawBottomBinding bottomLayout,
      TextView earnMoneyTip, ImageView submitBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.closeIv = closeIv;
    this.topLayout = topLayout;
    this.recycler = recycler;
    this.bottomLayout = bottomLayout;
    this.earnMoneyTip = earnMoneyTip;
    this.submitBtn = submitBtn;
  }

  public abstract void setClick(@Nullable WithdrawFragment.ClickHandler click);

  @Nullable
  public WithdrawFragment.ClickHandler getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentWithdrawBinding>inflateInternal(inflater, R.layout.fragment_withdraw, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentWithdrawBinding bind(@NonNull View view) {
    return (FragmentWithdrawBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_withdraw);
  }
}
