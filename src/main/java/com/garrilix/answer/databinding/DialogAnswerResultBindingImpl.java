package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;

public class DialogAnswerResultBindingImpl extends DialogAnswerResultBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the tagged root, slots 1..2 the views tagged binding_N, then the views found by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivClose, 3);
    sViewsWithIds.put(R.id.tvReward, 4);
    sViewsWithIds.put(R.id.tvDesc, 5);
    sViewsWithIds.put(R.id.tvMsg, 6);
    sViewsWithIds.put(R.id.tvSurplus, 7);
    sViewsWithIds.put(R.id.tvAutoJump, 8);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  private long mDirtyFlags = -1L;

  public DialogAnswerResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private DialogAnswerResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.resultType == variableId) {
      setResultType((java.lang.Integer) variable);
    }
    else if (BR.clickHandler == variableId) {
      setClickHandler((com.garrilix.answer.mvvm.ui.dialog.AnswerResultDialog.ResultClickHandler) variable);
    }
    else {
      return false;
    }
    return true;
  }

  @Override
  public void setResultType(@Nullable java.lang.Integer resultType) {
    this.mResultType = resultType;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.resultType);
    super.requestRebind();
  }

  @Override
  public void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.AnswerResultDialog.ResultClickHandler clickHandler) {
    this.mClickHandler = clickHandler;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.clickHandler);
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
    if ((dirtyFlags & 0x4L) != 0) {
      // Full rebind: attach the click callbacks once; each reads its variable when it fires.
      this.ivClose.setOnClickListener(v -> {
        com.garrilix.answer.mvvm.ui.dialog.AnswerResultDialog.ResultClickHandler clickHandler = this.mClickHandler;
        if (clickHandler != null) clickHandler.onCloseClick();
      });
      this.mboundView1.setOnClickListener(v -> {
        com.garrilix.answer.mvvm.ui.dialog.AnswerResultDialog.ResultClickHandler clickHandler = this.mClickHandler;
        if (clickHandler != null) clickHandler.onConfirmClick();
      });
      this.mboundView2.setOnClickListener(v -> {
        com.garrilix.answer.mvvm.ui.dialog.AnswerResultDialog.ResultClickHandler clickHandler = this.mClickHandler;
        if (clickHandler != null) clickHandler.onCancelClick();
      });
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // resultType 0 shows the award line, any other value the stage result lines.
      boolean award = ViewDataBinding.safeUnbox(mResultType) == 0;
      this.tvReward.setVisibility(award ? View.VISIBLE : View.GONE);
      this.tvDesc.setVisibility(award ? View.GONE : View.VISIBLE);
      this.tvMsg.setVisibility(award ? View.GONE : View.VISIBLE);
      this.tvSurplus.setVisibility(award ? View.GONE : View.VISIBLE);
    }
  }
}
