/*
 * Wraps the withdraw page's top layout: bind finds the money, rule and record texts by id under
 * the given root and keeps them in final fields, and getRoot returns that root.
 */
package com.garrilix.walk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garrilix.walk.R;

/** View binding for R.layout.layout_withdraw_top (included in fragment_withdraw as topLayout). */
public final class LayoutWithdrawTopBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvMoney;

  /**
   * The withdraw page binding gives this the listener with source id 2, which calls onRuleClick on
   * the current handler.
   */
  @NonNull
  public final TextView tvRule;

  /**
   * Gets the listener with source id 3, which calls onRecordClick.
   */
  @NonNull
  public final TextView tvRecord;

  private LayoutWithdrawTopBinding(@NonNull View rootView, @NonNull TextView tvMoney, @NonNull TextView tvRule, @NonNull TextView tvRecord) {
    this.rootView = rootView;
    this.tvMoney = tvMoney;
    this.tvRule = tvRule;
    this.tvRecord = tvRecord;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWithdrawTopBinding bind(@NonNull View rootView) {
    // The lookups search only under rootView, so it must be the include's own root.
    return new LayoutWithdrawTopBinding(rootView, rootView.findViewById(R.id.tvMoney), rootView.findViewById(R.id.tvRule),
        rootView.findViewById(R.id.tvRecord));
  }
}
