/*
 * Implements the about toolbar binding. It gathers seven views, and on the first full rebind fills
 * both app-name labels with the same fixed text and wires one click callback to the back icon. A
 * back-icon click reads the fragment field at that moment and calls finishActivity on it if one is
 * set. Pending work is a long bit mask under this object's lock: invalidateAll sets 0x4,
 * setFragment ORs in 0x2, and executeBindings takes and clears the mask.
 */
package com.garrilix.b_walk_jxjb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.b_walk_jxjb.BrIdConstants;
import com.garrilix.b_walk_jxjb.R;

import unnamed.ClickCallback;

public class FragmentAboutUsToolBindingImpl extends FragmentAboutUsToolBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Maps the untagged views to slots 4, 5 and 6, which match the constructor's casts for the
        // top bar, the title and the image.
        sViewsWithIds.put(R.id.setting_topbar, 4);
        sViewsWithIds.put(R.id.usersetting_top, 5);
        sViewsWithIds.put(R.id.aboutus_no, 6);
    }

    // pending rebind bits: 0x2 fragment changed, 0x4 full rebind
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FragmentAboutUsToolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 to 3 come from tags (root, back icon, two labels) and 4 to 6 from the id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAboutUsToolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.tvAppName.setTag(null);
        this.tvAppNameSecond.setTag(null);
        // Clears the tag on each view that mapBindings found by tag.
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickCallback(this, 1);
        // Sets the mask to 0x4, so the first pass sets the label text and the click listener.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Both declared variables are accepted; any other id returns false.
        if (BrIdConstants.fragment == variableId) {
            setFragment((com.garrilix.b_walk_jxjb.ui.fragment.AboutUsFragment) variable);
        }
        else if (BrIdConstants.viewModel == variableId) {
            setViewModel((com.garrilix.b_walk_jxjb.viewmodel.UserMeSettingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.garrilix.b_walk_jxjb.ui.fragment.AboutUsFragment Fragment) {
        // The fragment is used only on a back-icon click, so the 0x2 bit causes no view change.
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BrIdConstants.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.garrilix.b_walk_jxjb.viewmodel.UserMeSettingModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is no observed field to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock keeps any bit that a concurrent setter adds.
            mDirtyFlags = 0;
        }
        // After construction and setFragment the mask is 0x6, and 0x6 & 0x4 is nonzero, so the
        // labels and listener are set; a later setFragment leaves 0x2, which does nothing here.
        if ((dirtyFlags & 0x4L) != 0) {

            // Sets both labels to one fixed literal through the data binding text adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppName, "吉星计步");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppNameSecond, "吉星计步");
            this.ivBack.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.garrilix.b_walk_jxjb.ui.fragment.AboutUsFragment fragment = this.fragment;



        // A click before setFragment, or after the fragment is set to null, does nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




            // The back icon closes the hosting screen through the fragment.
            fragment.finishActivity();
        }
    }
}
