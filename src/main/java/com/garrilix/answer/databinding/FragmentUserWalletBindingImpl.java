/*
 * Concrete binding for the wallet layout: it locates 18 view slots, forwards its two state
 * variables into the included default-page binding, and tracks what changed in a bit mask. Each
 * setter stores its value, sets its dirty bit and asks for a rebind. executeBindings later reads
 * and clears the mask under the lock and pushes only the changed values into defaultPage.
 * invalidateAll marks everything dirty, so the first pass after construction pushes both values.
 * The lifecycle owner and the pending-work check are passed through to the included binding so
 * that it updates together with this one.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.BR;
import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.DefaultPageState;
import com.garrilix.common.network.HomeUiState;

public class FragmentUserWalletBindingImpl extends FragmentUserWalletBinding {

  /**
   * Declares that slot 0, the root, includes layout_default_page, and that the included binding
   * lands in slot 1 of the bindings array.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to their index in the bindings array; the constructor casts entries by these
   * same indexes, so changing an index here means changing it there too.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Bit 0x1 marks a change reported by defaultPage, 0x2 marks withdrawState, 0x4 marks pageState
   * and 0x8 marks a full invalidation. The initial -1 has every bit set until the constructor's
   * invalidateAll replaces it with 0x8.
   */
  private long mDirtyFlags = -1L;

  static {
    // 18 is the size of the bindings array, slots 0 to 17, which matches the highest index, 17,
    // used below.
    sIncludes = new ViewDataBinding.IncludedLayouts(18);
    sIncludes.setIncludes(0, 
            new String[] {"layout_default_page"},
            new int[] {1},
            new int[] {com.garrilix.common.R.layout.layout_default_page});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.garrilix.answer.R.id.fl_status_bar, 2);
    sViewsWithIds.put(com.garrilix.answer.R.id.cl_title_bar, 3);
    sViewsWithIds.put(com.garrilix.answer.R.id.iv_back, 4);
    sViewsWithIds.put(com.garrilix.answer.R.id.tv_title, 5);
    sViewsWithIds.put(com.garrilix.answer.R.id.tv_withdraw_detail, 6);
    sViewsWithIds.put(com.garrilix.answer.R.id.pull_refresh_layout, 7);
    sViewsWithIds.put(com.garrilix.answer.R.id.nsl_withdraw_task, 8);
    sViewsWithIds.put(com.garrilix.answer.R.id.v_bg, 9);
    sViewsWithIds.put(com.garrilix.answer.R.id.tv_withdrawAble_title, 10);
    sViewsWithIds.put(com.garrilix.answer.R.id.tv_withdrawAble_num, 11);
    sViewsWithIds.put(com.garrilix.answer.R.id.tv_btn_withdraw, 12);
    sViewsWithIds.put(com.garrilix.answer.R.id.cl_bottom_withdraw, 13);
    sViewsWithIds.put(com.garrilix.answer.R.id.tv_challenge_withdraw_title, 14);
    sViewsWithIds.put(com.garrilix.answer.R.id.tv_description, 15);
    sViewsWithIds.put(com.garrilix.answer.R.id.rv_task, 16);
    sViewsWithIds.put(com.garrilix.answer.R.id.tv_no_data, 17);
  }

  public FragmentUserWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and fills the 18 slots using the include and id tables.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private FragmentUserWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observed local fields; field 0 is defaultPage, which onFieldChange
    // handles. Slot 1 holds the included binding object rather than a view.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[2]
        , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.core.widget.NestedScrollView) bindings[8]
        , (com.garrilix.common.widget.PullRefreshLayout) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[16]
        , (com.garrilix.common.widget.StrokeTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (android.view.View) bindings[9]
        );
    // Links defaultPage to this binding so that its changes reach onFieldChange as local field 0.
    setContainedBinding(this.defaultPage);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so the library can later find it from that view.
    setRootTag(root);
    // Marks everything dirty so the first executeBindings pushes both variables, even while they
    // are still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Uses assignment rather than OR because 0x8 on its own already makes every branch in
        // executeBindings run.
        mDirtyFlags = 0x8L;
    }
    // The included binding is invalidated as well, so its views are refreshed in the same pass.
    defaultPage.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Work also counts as pending when only the included binding has unapplied changes.
    if (defaultPage.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // An id that matches neither variable stores nothing and returns false.
    if (BR.withdrawState == variableId) {
      // The cast throws ClassCastException if the value has another type.
      setWithdrawState((com.garrilix.common.network.HomeUiState) variable);
    }
    else if (BR.pageState == variableId) {
      setPageState((com.garrilix.common.network.DefaultPageState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setWithdrawState(@Nullable HomeUiState WithdrawState) {
    this.withdrawState = WithdrawState;
    synchronized(this) {
      // OR keeps any bits that other setters have set since the last pass, so changes made before
      // one executeBindings are applied together.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.withdrawState);
    super.requestRebind();
  }

  @Override
  public void setPageState(@Nullable DefaultPageState PageState) {
    this.pageState = PageState;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.pageState);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included binding follows the same lifecycle as this one.
    defaultPage.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeDefaultPage((com.garrilix.common.databinding.LayoutDefaultPageBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDefaultPage(LayoutDefaultPageBinding DefaultPage, int fieldId) {
    // Only a whole-object change (BR._all) sets the 0x1 bit; any other field id returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The mask is copied and cleared under the lock, so a setter that runs during this pass sets
      // its bit again and triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HomeUiState WithdrawState = this.withdrawState;
    DefaultPageState PageState = this.pageState;
    // 0xa is 0x2 | 0x8, meaning withdrawState changed or everything was invalidated.
    long dirtyFlagsOrNotZero = dirtyFlags & 0xaL;

    // 0xc is 0x4 | 0x8. After only setPageState the mask is 0x4: 0x4 & 0xc is nonzero and 0x4 &
    // 0xa is zero, so only setPageViewModel runs. A change reported by defaultPage alone (0x1)
    // runs neither branch.
    if ((dirtyFlags & 0xcL) != 0) {
      this.defaultPage.setPageViewModel(PageState);
    }
    if (dirtyFlagsOrNotZero != 0) {
      // It is withdrawState, not pageState, that goes into defaultPage's setPageState.
      this.defaultPage.setPageState(WithdrawState);
    }
    // Applies any pending bindings of the included layout now, in this same pass.
    executeBindingsOn(defaultPage);
  }
}
