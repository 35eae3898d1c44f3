/*
 * Binds the sleep result layout: mapBindings fills nine slots, slot 1 holding the included title
 * bar binding and slots 2 to 8 the views found by id, and the superclass keeps them as fields.
 * Setting either variable, v or click, flags bit 0x1 and requests a rebind. executeBindings clears
 * the flags and runs the included title bar's bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each reach into the include as well, so the page and its title bar stay in
 * step.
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

/** The result step: the four values, the recordings, the banner. */
public class FragmentSleepRecordResultBindingImpl extends FragmentSleepRecordResultBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Nine binding slots. Slot 0 is the root, which takes the include title_bar_transparent_black
    // into slot 1, so includeTitle arrives as a binding object rather than a plain view.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, new String[] {"title_bar_transparent_black"}, new int[] {1}, new int[] {com.example.library_mvvm.R.layout.title_bar_transparent_black});
    // The views found by id fill slots 2 to 8 in the same order as the casts passed to the
    // superclass constructor, so moving a slot here means moving its cast too.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.rvWeek, 2);
    sViewsWithIds.put(R.id.resultRv, 3);
    sViewsWithIds.put(R.id.tvDesc, 4);
    sViewsWithIds.put(R.id.emptyIv, 5);
    sViewsWithIds.put(R.id.emptyTv, 6);
    sViewsWithIds.put(R.id.ttExpressContainer, 7);
    sViewsWithIds.put(R.id.statusBar, 8);
  }

  /**
   * Set bits mean a pending rebind. The constructor's invalidateAll replaces this starting value
   * with 0xff.
   */
  private long mDirtyFlags = 0xffffffffL;

  public FragmentSleepRecordResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentSleepRecordResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (com.example.library_mvvm.databinding.TitleBarTransparentBlackBinding) bindings[1],
        (androidx.recyclerview.widget.RecyclerView) bindings[2],
        (androidx.recyclerview.widget.RecyclerView) bindings[3],
        (android.widget.TextView) bindings[4],
        (android.widget.ImageView) bindings[5],
        (android.widget.TextView) bindings[6],
        (android.widget.FrameLayout) bindings[7],
        (android.view.View) bindings[8]);
    // Links the included title bar binding to this binding as its parent.
    setContainedBinding(this.includeTitle);
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root view, so it can later be looked up from that view.
    setRootTag(root);
    // Marks everything dirty and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The include's flags live in its own binding, so it is invalidated separately below.
      mDirtyFlags = 0xffL;
    }
    includeTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) return true;
    }
    // A pending rebind in the include counts as pending for the page, so a caller waiting on this
    // also waits for the title bar.
    if (includeTitle.hasPendingBindings()) return true;
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true only for the two ids this layout declares. A null value passes the cast, but an
    // object of another type throws ClassCastException.
    if (com.garrilix.walk.BR.v == variableId) {
      setV((com.garrilix.walk.sleep.viewmodel.RecordViewModel) variable);
      return true;
    }
    if (com.garrilix.walk.BR.click == variableId) {
      setClick((com.garrilix.walk.sleep.ui.fragment.SleepRecordResultFragment.BackNavigator) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setV(@Nullable com.garrilix.walk.sleep.viewmodel.RecordViewModel v) {
    this.mV = v;
    synchronized (this) {
      // Both setters set the same bit 0x1, and executeBindings reads and clears it under the same
      // lock.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.garrilix.walk.BR.v);
    super.requestRebind();
  }

  @Override
  public void setClick(@Nullable com.garrilix.walk.sleep.ui.fragment.SleepRecordResultFragment.BackNavigator click) {
    this.mClick = click;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.garrilix.walk.BR.click);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The include gets the same owner, so anything it observes follows this page's lifecycle.
    includeTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable is registered and nothing can be marked dirty
    // here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // The flags are copied and zeroed under the lock, so a setter running meanwhile sets bits
      // for the next pass instead of losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Runs the included title bar's pending bindings within this pass.
    executeBindingsOn(includeTitle);
  }
}
