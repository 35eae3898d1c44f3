/*
 * Wraps the withdraw page's bottom layout. bind looks up the task group by id and binds the nested
 * task layout through LayoutWithdrawTaskBinding.bind, so the task views are reached as fields of
 * taskLayout. getRoot returns the view bind was given.
 */
package com.garrilix.walk.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garrilix.walk.R;

/** View binding for R.layout.layout_withdraw_bottom (included in fragment_withdraw as bottomLayout). */
public final class LayoutWithdrawBottomBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout withdrawTaskGroup;

  /**
   * Binding of the nested task row, whose dhContainer takes the page's task click listener.
   */
  @NonNull
  public final LayoutWithdrawTaskBinding taskLayout;

  private LayoutWithdrawBottomBinding(@NonNull View rootView, @NonNull LinearLayout withdrawTaskGroup, @NonNull LayoutWithdrawTaskBinding taskLayout) {
    this.rootView = rootView;
    this.withdrawTaskGroup = withdrawTaskGroup;
    this.taskLayout = taskLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWithdrawBottomBinding bind(@NonNull View rootView) {
    // The task layout is found by its id under this root and then bound, which looks up its own
    // children beneath it.
    return new LayoutWithdrawBottomBinding(rootView, rootView.findViewById(R.id.withdrawTaskGroup),
        LayoutWithdrawTaskBinding.bind(rootView.findViewById(R.id.taskLayout)));
  }
}
