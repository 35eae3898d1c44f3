package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog;
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel;
import com.garrilix.common.network.DefaultPageState;
import com.garrilix.common.network.HomeUiState;
import com.garrilix.common.widget.PullRefreshLayout;

/**
 * Binding for dialog_game_task: the two task tabs, the pull-to-refresh list and the included
 * default page. The layout's variables are viewModel, taskInfo (the retry handler), listener (tab
 * clicks), tabIndex and pageState; the dialog sets them as vm, handler, clickHandler, type and
 * state, which lead to the same setters.
 */
public abstract class DialogGameTaskBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat llTabs;

  /** pull_refresh_layout */
  @NonNull
  public final PullRefreshLayout refreshLayout;

  /** rv_task */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvTabLeft;

  @NonNull
  public final AppCompatTextView tvTabRight;

  @Bindable
  protected HomeUiState taskInfo;

  @Bindable
  protected GameTaskDialog.TabClickHandler listener;

  @Bindable
  protected Integer tabIndex;

  /** The page state (the generated class keeps pageState in this field). */
  @Bindable
  protected DefaultPageState viewModel;

  @Nullable
  private AnswerHomeViewModel vm;

  protected DialogGameTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat llTabs, PullRefreshLayout refreshLayout, RecyclerView recyclerView,
      AppCompatTextView tvTabLeft, AppCompatTextView tvTabRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTabs = llTabs;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.tvTabLeft = tvTabLeft;
    this.tvTabRight = tvTabRight;
  }

  public abstract void setViewModel(@Nullable AnswerHomeViewModel viewModel);

  public abstract void setTaskInfo(@Nullable HomeUiState taskInfo);

  public abstract void setListener(@Nullable GameTaskDialog.TabClickHandler listener);

  public abstract void setTabIndex(@Nullable Integer tabIndex);

  public abstract void setPageState(@Nullable DefaultPageState pageState);

  @Nullable
  public HomeUiState getHandler() {
    return taskInfo;
  }

  public void setHandler(@Nullable HomeUiState handler) {
    setTaskInfo(handler);
  }

  @Nullable
  public Integer getType() {
    return tabIndex;
  }

  public void setType(@Nullable Integer type) {
    setTabIndex(type);
  }

  @Nullable
  public AnswerHomeViewModel getVm() {
    return vm;
  }

  public void setVm(@Nullable AnswerHomeViewModel vm) {
    this.vm = vm;
    setViewModel(vm);
  }

  @Nullable
  public GameTaskDialog.TabClickHandler getClickHandler() {
    return listener;
  }

  public void setClickHandler(@Nullable GameTaskDialog.TabClickHandler clickHandler) {
    setListener(clickHandler);
  }

  @Nullable
  public DefaultPageState getState() {
    return viewModel;
  }

  public void setState(@Nullable DefaultPageState state) {
    setPageState(state);
  }

  @NonNull
  public static DialogGameTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGameTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGameTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGameTaskBinding>inflateInternal(inflater, R.layout.dialog_game_task, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogGameTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogGameTaskBinding>inflateInternal(inflater, R.layout.dialog_game_task, null, false, component);
  }

  public static DialogGameTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGameTaskBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogGameTaskBinding) ViewDataBinding.bind(component, view, R.layout.dialog_game_task);
  }
}
