/*
 * Wires the withdraw page's clicks. mapBindings fills seven slots, the two included layouts are
 * wrapped by their own bind methods, and the constructor makes five ViewClickListener objects,
 * each given this binding and a source id from 1 to 5. When executeBindings runs with the
 * full-rebind bit, those listeners go on the close icon, the rule and record texts, the task
 * container and the submit button. A tap reaches _internalCallbackOnClick with its id, which reads
 * the current click handler and calls the matching method.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment;
import com.garrilix.walk.BR;
import com.garrilix.walk.R;

import unnamed.ViewClickListener;

/**
 * The withdraw page: close, rules, records, the task bar and the submit button call the click
 * handler; the rest is set by WithdrawFragment.
 */
public class FragmentWithdrawBindingImpl extends FragmentWithdrawBinding implements ViewClickListener.ClickListener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the tagged root; the includes are bound from their root views.
    sIncludes = null;
    // Slot numbers must match the casts in the private constructor: the root FrameLayout is slot 0
    // and these six are slots 1 to 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.closeIv, 1);
    sViewsWithIds.put(R.id.topLayout, 2);
    sViewsWithIds.put(R.id.recycler, 3);
    sViewsWithIds.put(R.id.bottomLayout, 4);
    sViewsWithIds.put(R.id.earnMoneyTip, 5);
    sViewsWithIds.put(R.id.submitBtn, 6);
  }

  @Nullable
  private final View.OnClickListener mCallback1;
  @Nullable
  private final View.OnClickListener mCallback2;
  @Nullable
  private final View.OnClickListener mCallback3;
  @Nullable
  private final View.OnClickListener mCallback4;
  @Nullable
  private final View.OnClickListener mCallback5;

  // flag 0 (0x1L): click, flag 1 (0x2L): invalidate all
  private long mDirtyFlags = -1L;

  public FragmentWithdrawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentWithdrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 2 and 4 hold the root views of the includes, which are turned into view bindings here
    // by looking up their children by id.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.ImageView) bindings[1]
        , LayoutWithdrawTopBinding.bind((View) bindings[2])
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , LayoutWithdrawBottomBinding.bind((View) bindings[4])
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[6]);
    // Clears the tag that mapBindings used to find the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Each listener keeps its source id, and these ids must match the cases in
    // _internalCallbackOnClick.
    mCallback1 = new ViewClickListener(this, 1);
    mCallback2 = new ViewClickListener(this, 2);
    mCallback3 = new ViewClickListener(this, 3);
    mCallback4 = new ViewClickListener(this, 4);
    mCallback5 = new ViewClickListener(this, 5);
    // Sets the full-rebind bit, so the first pass attaches all five listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets only bit 0x2, replacing the starting -1; bit 0x1 is not needed here because the
      // listeners read mClick when tapped.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only click is accepted; any other id returns false.
    if (BR.click == variableId) {
      setClick((WithdrawFragment.ClickHandler) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setClick(@Nullable WithdrawFragment.ClickHandler click) {
    this.mClick = click;
    synchronized (this) {
      // Bit 0x1 alone does not reattach listeners. The already attached listeners pick up the new
      // handler on the next tap.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable change arrives here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only a full rebind attaches the listeners; each click reads mClick when it fires.
    if ((dirtyFlags & 0x2L) != 0) {
      this.closeIv.setOnClickListener(mCallback1);
      this.topLayout.tvRule.setOnClickListener(mCallback2);
      this.topLayout.tvRecord.setOnClickListener(mCallback3);
      this.bottomLayout.taskLayout.dhContainer.setOnClickListener(mCallback4);
      this.submitBtn.setOnClickListener(mCallback5);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Read once per tap, so a handler set after the listeners were attached is still used. A null
    // handler makes every tap do nothing, and an id outside 1 to 5 matches no case. For example, a
    // tap on submitBtn arrives with sourceId 5 and calls onSubmitClick.
    WithdrawFragment.ClickHandler click = mClick;
    if (click == null) {
      return;
    }
    switch (sourceId) {
      case 1:
        click.onCloseClick();
        break;
      case 2:
        click.onRuleClick();
        break;
      case 3:
        click.onRecordClick();
        break;
      case 4:
        click.onTaskClick();
        break;
      case 5:
        click.onSubmitClick();
        break;
    }
  }
}
