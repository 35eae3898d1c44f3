package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;

public class DialogAnswerRedPacketBindingImpl extends DialogAnswerRedPacketBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The default page is included right under the root (slot 0) and bound into slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(0, new String[]{"layout_default_page"}, new int[]{4}, new int[]{com.garrilix.common.R.layout.layout_default_page});
    // Slot 0 is the tagged root, slots 1..3 the views tagged binding_N, then the views found by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnTake, 5);
    sViewsWithIds.put(R.id.tvMoney, 6);
    sViewsWithIds.put(R.id.tvTip, 7);
    sViewsWithIds.put(R.id.tvTitle, 8);
    sViewsWithIds.put(R.id.tvSubtitle, 9);
    sViewsWithIds.put(R.id.tvProgressText, 10);
    sViewsWithIds.put(R.id.progressBar, 11);
    sViewsWithIds.put(R.id.tvProgressCount, 12);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.ImageView mboundView3;
  private long mDirtyFlags = -1L;

  public DialogAnswerRedPacketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private DialogAnswerRedPacketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.ProgressBar) bindings[11]
        , (android.widget.TextView) bindings[12]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.ImageView) bindings[3];
    this.mboundView3.setTag(null);
    setContainedBinding(this.includedBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x10L;
    }
    includedBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return includedBinding.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.eventHandler == variableId) {
      setEventHandler((com.garrilix.common.network.HomeUiState) variable);
    }
    else if (BR.clickProxy == variableId) {
      setClickProxy((com.garrilix.answer.mvvm.ui.dialog.AnswerRedPacketDialog.ClickProxy) variable);
    }
    else if (BR.showAd == variableId) {
      setShowAd((java.lang.Boolean) variable);
    }
    else if (BR.state == variableId) {
      setState((com.garrilix.common.network.DefaultPageState) variable);
    }
    else {
      return false;
    }
    return true;
  }

  @Override
  public void setEventHandler(@Nullable com.garrilix.common.network.HomeUiState eventHandler) {
    this.mEventHandler = eventHandler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.eventHandler);
    super.requestRebind();
  }

  @Override
  public void setClickProxy(@Nullable com.garrilix.answer.mvvm.ui.dialog.AnswerRedPacketDialog.ClickProxy clickProxy) {
    this.mClickProxy = clickProxy;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.clickProxy);
    super.requestRebind();
  }

  @Override
  public void setShowAd(@Nullable java.lang.Boolean showAd) {
    this.mShowAd = showAd;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.showAd);
    super.requestRebind();
  }

  @Override
  public void setState(@Nullable com.garrilix.common.network.DefaultPageState state) {
    this.mState = state;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.state);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x10L) != 0) {
      // Full rebind: attach the click callbacks once; each reads its variable when it fires.
      this.mboundView1.setOnClickListener(v -> {
        com.garrilix.answer.mvvm.ui.dialog.AnswerRedPacketDialog.ClickProxy clickProxy = this.mClickProxy;
        if (clickProxy != null) clickProxy.onClose();
      });
      this.mboundView2.setOnClickListener(v -> {
        com.garrilix.answer.mvvm.ui.dialog.AnswerRedPacketDialog.ClickProxy clickProxy = this.mClickProxy;
        if (clickProxy != null) clickProxy.onConfirm();
      });
      this.btnTake.setOnClickListener(v -> {
        com.garrilix.answer.mvvm.ui.dialog.AnswerRedPacketDialog.ClickProxy clickProxy = this.mClickProxy;
        if (clickProxy != null) clickProxy.onTake();
      });
    }
    if ((dirtyFlags & 0x14L) != 0) {
      // The video mark on the take button shows while ads are shown.
      this.mboundView3.setVisibility(ViewDataBinding.safeUnbox(mShowAd) ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      this.includedBinding.setPageViewModel(mState);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      this.includedBinding.setPageState(mEventHandler);
    }
    executeBindingsOn(this.includedBinding);
  }
}
