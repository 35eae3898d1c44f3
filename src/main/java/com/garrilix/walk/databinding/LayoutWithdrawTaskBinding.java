/*
 * Wraps the withdraw task row. bind finds the container, the left icon, the description text, the
 * progress bar and the status icon by id under the given root and keeps them in final fields.
 * getRoot returns that root. The withdraw page binding reaches this row through
 * LayoutWithdrawBottomBinding.taskLayout and attaches its task click listener to dhContainer.
 */
package com.garrilix.walk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garrilix.walk.R;

/** View binding for R.layout.layout_withdraw_task (included in layout_withdraw_bottom as taskLayout). */
public final class LayoutWithdrawTaskBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Click target of the task row. The withdraw page binding gives it the listener with source id
   * 4, which calls onTaskClick.
   */
  @NonNull
  public final LinearLayout dhContainer;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView loadDes;

  @NonNull
  public final ProgressBar withdrawVideoProgress;

  @NonNull
  public final ImageView loadStatusIc;

  private LayoutWithdrawTaskBinding(@NonNull View rootView, @NonNull LinearLayout dhContainer, @NonNull ImageView leftIcon,
      @NonNull TextView loadDes, @NonNull ProgressBar withdrawVideoProgress, @NonNull ImageView loadStatusIc) {
    this.rootView = rootView;
    this.dhContainer = dhContainer;
    this.leftIcon = leftIcon;
    this.loadDes = loadDes;
    this.withdrawVideoProgress = withdrawVideoProgress;
    this.loadStatusIc = loadStatusIc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWithdrawTaskBinding bind(@NonNull View rootView) {
    // Each lookup searches only under rootView, so rootView must be the task layout's own root, as
    // LayoutWithdrawBottomBinding passes it.
    return new LayoutWithdrawTaskBinding(rootView, rootView.findViewById(R.id.dhContainer), rootView.findViewById(R.id.leftIcon),
        rootView.findViewById(R.id.loadDes), rootView.findViewById(R.id.withdrawVideoProgress), rootView.findViewById(R.id.loadStatusIc));
  }
}
