/*
 * Builds the ready-step binding from a four-slot tree: the root, plus the included title bar, the
 * start-record text view and the status bar, each found by id. It stores the proxyClick variable
 * and marks it dirty when set, while executeBindings only reads and clears the flags.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

/** The ready step: title, 开始记录 button. */
public class FragmentSleepRecordReadyBindingImpl extends FragmentSleepRecordReadyBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.includeTitleBar, 1);
    sViewsWithIds.put(R.id.tvStartRecord, 2);
    sViewsWithIds.put(R.id.statusBar, 3);
  }

  private long mDirtyFlags = 0xffffffffL;

  public FragmentSleepRecordReadyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 4 is the root plus the three ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentSleepRecordReadyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        IncludeSleepTitleBarBinding.bind((View) bindings[1]),
        (android.widget.TextView) bindings[2],
        (android.view.View) bindings[3]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0xffL;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // A matching id casts the object to ClickProxy, so a value of another type throws
    // ClassCastException. Any other id returns false with no side effects.
    if (com.garrilix.walk.BR.proxyClick == variableId) {
      setProxyClick((com.garrilix.walk.sleep.ui.fragment.SleepRecordReadyFragment.ClickProxy) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setProxyClick(@Nullable com.garrilix.walk.sleep.ui.fragment.SleepRecordReadyFragment.ClickProxy proxyClick) {
    this.mProxyClick = proxyClick;
    synchronized (this) {
      // Bit 0x1 marks proxyClick dirty; the 0xff that invalidateAll sets already includes it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.garrilix.walk.BR.proxyClick);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
