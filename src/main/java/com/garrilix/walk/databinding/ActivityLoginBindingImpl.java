/*
 * Binds the login screen layout, whose views are all reached through fixed slots and none of which
 * has a bound expression. The public constructor has mapBindings fill an eleven-slot array from
 * the root. The private constructor hands slots 1 to 10 to the base class in that order, keeps
 * slot 0 as the root, and marks everything dirty. No variable is accepted and no field is
 * observed, so a rebind only clears the dirty flags.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views without a binding tag are found by id; slot 0 is the tagged root.
    sViewsWithIds = new SparseIntArray();
    // Each slot number here must match the cast position in the private constructor: slot 1 feeds
    // the first base-class argument and slot 10 the last. The array size 11 passed to mapBindings
    // covers slots 0 to 10.
    sViewsWithIds.put(R.id.flStatusBar, 1);
    sViewsWithIds.put(R.id.ivBadge, 2);
    sViewsWithIds.put(R.id.tvNewMoney, 3);
    sViewsWithIds.put(R.id.ivNewBadge, 4);
    sViewsWithIds.put(R.id.dctvAlipayLogin, 5);
    sViewsWithIds.put(R.id.sclWechatLogin, 6);
    sViewsWithIds.put(R.id.gpWechatLogin, 7);
    sViewsWithIds.put(R.id.tvBtnJump, 8);
    sViewsWithIds.put(R.id.cbProtocol, 9);
    sViewsWithIds.put(R.id.tvProtocol, 10);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // flag i: variable i, flag 0 (0x1L): invalidate all
  private long mDirtyFlags = -1L;

  public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (androidx.constraintlayout.widget.Group) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.CheckBox) bindings[9]
        , (android.widget.TextView) bindings[10]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag the layout put on the root, so that setRootTag can then record this binding
    // on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // No variable id is accepted, so every call returns false and stores nothing.
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are read and zeroed under the same lock that hasPendingBindings takes, so after a
    // rebind it reports false until invalidateAll runs again.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
