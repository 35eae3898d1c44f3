/*
 * Holds the one view of tool_fragment_medal_detail_list, the RecyclerView rvMedalDetail, which the
 * constructor stores. The layout declares no variables, so there is no setter or getter.
 */
package com.garrilix.b_walk_jxjb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for tool_fragment_medal_detail_list: the medal grid of one tab. No variables.
 */
public abstract class ToolFragmentMedalDetailListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvMedalDetail;

  protected ToolFragmentMedalDetailListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvMedalDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMedalDetail = rvMedalDetail;
  }
}
