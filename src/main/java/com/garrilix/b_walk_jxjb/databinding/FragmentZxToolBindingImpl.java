/*
 * Implements the fragment_zx_tool binding. It places the layout's views into a six-slot array,
 * keeps the ZXFragment variable and wires three click listeners that call back into that fragment.
 * No observable sources are registered, so rebinds come only from invalidateAll or setFragment,
 * and the only view work in executeBindings is attaching the listeners on a full rebind. Clicks
 * reach _internalCallbackOnClick with a source id and go to whichever fragment is set at click
 * time.
 */
package com.garrilix.b_walk_jxjb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.b_walk_jxjb.BR;
import com.garrilix.b_walk_jxjb.R;

import unnamed.BindingClickListener;

public class FragmentZxToolBindingImpl extends FragmentZxToolBinding implements BindingClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only webview_id (slot 4) and usersetting_top (slot 5) are located by id. Slots 0 to 3
        // hold the RelativeLayout root, leftText, rightText and backIcon.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.webview_id, 4);
        sViewsWithIds.put(R.id.usersetting_top, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback3;
    @Nullable
    private final android.view.View.OnClickListener clickCallback1;
    @Nullable
    private final android.view.View.OnClickListener clickCallback2;
    // runtime flagsInfo for data binding
    // 0x2: fragment, 0x4: rebind all
    private long mDirtyFlags =   -1L;

    public FragmentZxToolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentZxToolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local fields nothing is ever observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (com.garrilix.common.webview.JLWebView) bindings[4]
                );
        this.leftText.setTag(null);
        this.backIcon.setTag(null);
        this.rightText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback3 = new BindingClickListener(this, 3);
        // Source id 1 drives leftText, 2 drives rightText and 3 drives backIcon, matching
        // executeBindings and the switch in _internalCallbackOnClick.
        clickCallback1 = new BindingClickListener(this, 1);
        clickCallback2 = new BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the rebind-all bit, and it is the only bit executeBindings tests.
                // mDirtyFlags began at -1, so hasPendingBindings stays true until the first pass
                // clears it.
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
        // BR.viewModel is accepted and returns true even though setViewModel keeps nothing. Any id
        // other than the two handled here returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.b_walk_jxjb.viewmodel.UserMeSettingModel) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.garrilix.b_walk_jxjb.ui.fragment.ZXFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.b_walk_jxjb.viewmodel.UserMeSettingModel ViewModel) {
    }
    @Override
    public void setFragment(@Nullable com.garrilix.b_walk_jxjb.ui.fragment.ZXFragment Fragment) {
        // executeBindings never tests the 0x2 bit set below, because clicks read this.fragment
        // when they occur; the new fragment applies from the next click.
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies BR.fragment, the id fragment is set under in setVariable.
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Pending bits are copied and reset under the lock, so bits set by a concurrent setter
        // survive for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x4L) != 0) {

            this.leftText.setOnClickListener(clickCallback1);
            this.backIcon.setOnClickListener(clickCallback3);
            this.rightText.setOnClickListener(clickCallback2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // fragment
        com.garrilix.b_walk_jxjb.ui.fragment.ZXFragment fragment = this.fragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // Ids 2 (rightText) and 3 (backIcon) both call closeActivity, while id 1 (leftText) calls
        // logout. When no fragment is set, the click does nothing.
        switch(sourceId) {
            case 3: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.closeActivity();
                }
                break;
            }
            case 1: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.logout();
                }
                break;
            }
            case 2: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.closeActivity();
                }
                break;
            }
        }
    }
}
