/*
 * Declares the binding for the target manage layout: it exposes four of its views as public fields
 * and holds one bindable controller of type ToolTargetManageFragment.AddClickHandler, while a
 * subclass supplies setController and the view updates. The static inflate and bind overloads
 * resolve the fragment_tool_target_manage layout through ViewDataBinding and return the result
 * cast to this type.
 */
package com.garrilix.b_walk_jxjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentToolTargetManageBinding extends ViewDataBinding {

    /**
     * Stored by the subclass's setController and read by it when the add button is clicked;
     * getController returns the same field.
     */
    @Bindable
    protected com.garrilix.b_walk_jxjb.ui.fragment.ToolTargetManageFragment.AddClickHandler mController;

    protected FragmentToolTargetManageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clMain
        , androidx.constraintlayout.widget.Group gpEmptyData
        , androidx.appcompat.widget.AppCompatImageView ivEmptyData
        , androidx.recyclerview.widget.RecyclerView rvList
        , com.hjq.shape.view.ShapeTextView shapeTextView
        , com.hjq.bar.TitleBar titleBar
        , androidx.appcompat.widget.AppCompatTextView tvEmptyData
        ) {
        // Of the seven views passed in, only the group, list, button and title bar are kept as
        // fields; the other three are accepted but not stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.gpEmptyData = gpEmptyData;
        this.rvList = rvList;
        this.shapeTextView = shapeTextView;
        this.titleBar = titleBar;
    }
    public abstract void setController(@Nullable com.garrilix.b_walk_jxjb.ui.fragment.ToolTargetManageFragment.AddClickHandler Controller);
    @NonNull
    public final androidx.constraintlayout.widget.Group gpEmptyData;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    @NonNull
    public final com.hjq.shape.view.ShapeTextView shapeTextView;
    @NonNull
    public final com.hjq.bar.TitleBar titleBar;
    @NonNull
    public static FragmentToolTargetManageBinding inflate(@NonNull LayoutInflater inflater) {
        // Overloads without a component use DataBindingUtil's default component; the deprecated
        // overloads that take a component are the ones that actually inflate.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentToolTargetManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentToolTargetManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false for attaching yields a root with no parent, which the
        // caller has to place in a hierarchy itself.
        return (FragmentToolTargetManageBinding) ViewDataBinding.inflateInternal(inflater, com.garrilix.b_walk_jxjb.R.layout.fragment_tool_target_manage, null, false, component);
    }
    @NonNull
    @Deprecated
    public static FragmentToolTargetManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentToolTargetManageBinding) ViewDataBinding.inflateInternal(inflater, com.garrilix.b_walk_jxjb.R.layout.fragment_tool_target_manage, root, attachToRoot, component);
    }
    public static FragmentToolTargetManageBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentToolTargetManageBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the cast assumes the view came from
        // fragment_tool_target_manage.
        return (FragmentToolTargetManageBinding)bind(component, view, com.garrilix.b_walk_jxjb.R.layout.fragment_tool_target_manage);
    }

  @Nullable
  public com.garrilix.b_walk_jxjb.ui.fragment.ToolTargetManageFragment.AddClickHandler getController() {
    return mController;
  }
}
