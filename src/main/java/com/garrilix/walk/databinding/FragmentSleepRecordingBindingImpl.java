/*
 * Binds the sleep recording layout: mapBindings fills six slots, the root in 0 and the five views
 * found by id in 1 to 5, which become the superclass fields. Setting click or viewModel flags the
 * same bit 0x1 and requests a rebind. The next executeBindings reads click once and sets or clears
 * the alarm view's listener from it.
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

/** The recording step: clock, rest time, wake time; a tap on the alarm view runs click.toAlarm(). */
public class FragmentSleepRecordingBindingImpl extends FragmentSleepRecordingBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers must match the casts in the private constructor, where slot 0 is the root.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.alarmView, 1);
    sViewsWithIds.put(R.id.tvTime, 2);
    sViewsWithIds.put(R.id.tvRest, 3);
    sViewsWithIds.put(R.id.tvWakeTip, 4);
    sViewsWithIds.put(R.id.statusBar, 5);
  }

  private long mDirtyFlags = 0xffffffffL;

  public FragmentSleepRecordingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentSleepRecordingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (android.view.View) bindings[1],
        (android.widget.TextView) bindings[2],
        (android.widget.TextView) bindings[3],
        (android.widget.TextView) bindings[4],
        (android.view.View) bindings[5]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // The first pass runs with every bit set, so the alarm listener is applied even if no variable
    // is ever set, in which case it is set to null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0xff covers bit 0x1, the only bit executeBindings tests.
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
    // Returns false for any id other than click or viewModel. A value of the wrong type throws
    // ClassCastException in the cast.
    if (com.garrilix.walk.BR.click == variableId) {
      setClick((com.garrilix.walk.sleep.ui.fragment.SleepRecordingFragment.ProxyClick) variable);
      return true;
    }
    if (com.garrilix.walk.BR.viewModel == variableId) {
      setViewModel((com.garrilix.walk.sleep.viewmodel.RecordViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setClick(@Nullable com.garrilix.walk.sleep.ui.fragment.SleepRecordingFragment.ProxyClick click) {
    this.mClick = click;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.garrilix.walk.BR.click);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.garrilix.walk.sleep.viewmodel.RecordViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // This uses the same bit as setClick, so a new viewModel also reattaches the alarm listener.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.garrilix.walk.BR.viewModel);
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
      // The flags are copied and zeroed under the lock, so a setter during this pass schedules
      // another one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Copied to a final local so the lambda captures the click present at this pass; a later
    // setClick attaches a new lambda on the next pass.
    final com.garrilix.walk.sleep.ui.fragment.SleepRecordingFragment.ProxyClick click = mClick;
    if ((dirtyFlags & 0x1L) != 0) {
      // A null click clears the listener rather than attaching one.
      alarmView.setOnClickListener(click == null ? null : v -> click.toAlarm());
    }
  }
}
