/*
 * Concrete binding for fragment_tool_setting_new. The constructor maps the inflated tree into an
 * 18-slot array, hands the slots to the superclass, creates three BindingClickListener instances
 * numbered 1 to 3, and calls invalidateAll. The rebind that follows runs executeBindings, which
 * attaches those listeners to the three rows on a full rebind only. Clicks return through
 * _internalCallbackOnClick, which sends each id to a method of the current fragment. mDirtyFlags
 * is the state shared by the setters, hasPendingBindings and executeBindings, and every access to
 * it is guarded by synchronized(this).
 */
package com.garrilix.b_walk_jxjb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.garrilix.b_walk_jxjb.BrIdConstants;
import com.garrilix.b_walk_jxjb.R;
import com.garrilix.b_walk_jxjb.ui.fragment.ToolSettingFragment;
import com.garrilix.b_walk_jxjb.viewmodel.UserMeSettingModel;

import unnamed.BindingClickListener;

public class FragmentToolSettingNewBindingImpl extends FragmentToolSettingNewBinding implements BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 4 to 17 of the bindings array. Slots 0 to 3 (the root and the
        // three rows) are absent here, so mapBindings locates them by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flTranslucent, 4);
        sViewsWithIds.put(R.id.setting_topbar, 5);
        sViewsWithIds.put(R.id.topLayout, 6);
        sViewsWithIds.put(R.id.switchCal, 7);
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.tvRight1, 9);
        sViewsWithIds.put(R.id.ivRight1, 10);
        sViewsWithIds.put(R.id.line1, 11);
        sViewsWithIds.put(R.id.tvRight2, 12);
        sViewsWithIds.put(R.id.ivRight2, 13);
        sViewsWithIds.put(R.id.line2, 14);
        sViewsWithIds.put(R.id.tvRight3, 15);
        sViewsWithIds.put(R.id.ivRight3, 16);
        sViewsWithIds.put(R.id.line3, 17);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // click listeners for the three setting rows
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;

    public FragmentToolSettingNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size, covering slot indexes 0 through 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentToolSettingNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[4]
            , (ImageView) bindings[10]
            , (ImageView) bindings[13]
            , (ImageView) bindings[16]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[14]
            , (TextView) bindings[17]
            , (TitleBar) bindings[5]
            , (Switch) bindings[7]
            , (RelativeLayout) bindings[6]
            , (ShapeRelativeLayout) bindings[1]
            , (ShapeRelativeLayout) bindings[2]
            , (ShapeRelativeLayout) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[15]
            );
        // The root's and the rows' binding tags were only needed for mapBindings, so they are
        // cleared once the views are captured.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutFirst.setTag(null);
        this.layoutSecond.setTag(null);
        this.layoutThird.setTag(null);
        // Registers this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback29 = new BindingClickListener(this, 2);
        mCallback28 = new BindingClickListener(this, 1);
        mCallback30 = new BindingClickListener(this, 3);
        // Sets the full-rebind flag and schedules the pass that attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x2 bit is dropped; the full rebind
                // covers it anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BrIdConstants.viewModel == variableId) {
            setUserMeSettingModel((UserMeSettingModel) variable);
        }
        else if (BrIdConstants.fragment == variableId) {
            setFragment((ToolSettingFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserMeSettingModel(@Nullable UserMeSettingModel UserMeSettingModel) {
    }
    @Override
    public void setFragment(@Nullable ToolSettingFragment Fragment) {
        // Marks bit 0x2, notifies observers of the fragment property and schedules a rebind. The
        // listeners read this.fragment when clicked, so a new fragment takes effect on the next
        // click without reattaching anything.
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BrIdConstants.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the flags and clears them under the lock, so a setter called during binding
            // sets a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind. For example, after setFragment alone
        // dirtyFlags is 0x2, and 0x2 & 0x4 is 0, so nothing runs here.
        if ((dirtyFlags & 0x4L) != 0) {
            this.layoutFirst.setOnClickListener(mCallback28);
            this.layoutSecond.setOnClickListener(mCallback29);
            this.layoutThird.setOnClickListener(mCallback30);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Only ids 1 to 3 are handled; any other sourceId falls through without effect.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ToolSettingFragment fragment = this.fragment;
                boolean fragmentJavaLangObjectNull = false;
                // When no fragment has been set, the click is ignored rather than throwing.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // Passes the first row's text view so the fragment can update it.
                    fragment.clearCache(tvRight1);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ToolSettingFragment fragment = this.fragment;
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.navigateToLogOut();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                ToolSettingFragment fragment = this.fragment;
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onWithdrawClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): fragment
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
