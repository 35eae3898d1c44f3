/*
 * Implements the fragment_analyse_type binding, which mostly relays two values into the included
 * default-page binding. Each setter stores its value, sets a dirty bit and requests a rebind.
 * executeBindings then pushes each value into layoutDefaultPage only when that value's bit or the
 * full-rebind bit is set, and always ends by running the included binding's pending work.
 * Invalidation, pending-binding checks and the lifecycle owner are all passed on to the included
 * binding, so the two behave as one unit.
 */
package com.garrilix.b_walk_jxjb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.b_walk_jxjb.BR;
import com.garrilix.common.R;

public class FragmentAnalyseTypeBindingImpl extends FragmentAnalyseTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are three slots in all. The include table says the root (slot 0) contains
        // layout_default_page, bound into slot 1 using the common module's layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_default_page"},
            new int[] {1},
            new int[] {R.layout.layout_default_page});
        sViewsWithIds = new android.util.SparseIntArray();
        // rcl_data comes from this module's R, unlike the include resource above, and fills slot
        // 2.
        sViewsWithIds.put(com.garrilix.b_walk_jxjb.R.id.rcl_data, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentAnalyseTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAnalyseTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the included binding is watched as local field 0,
        // which onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included binding as contained by this one, so its rebind requests go
        // through this binding.
        setContainedBinding(this.layoutDefaultPage);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit. The included binding is invalidated too, so its
                // own views are refreshed on the same pass.
                mDirtyFlags = 0x20L;
        }
        layoutDefaultPage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, since this binding's
        // executeBindings is what runs it.
        if (layoutDefaultPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout is tied to the same lifecycle owner as this binding.
        layoutDefaultPage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // The viewModel and proxy ids are accepted, but their setters keep nothing. pageState
            // and pageViewModel store their values and trigger a rebind.
            setFragment((com.garrilix.b_walk_jxjb.ui.fragment.AnalyseTypeFragment) variable);
        }
        else if (BR.pageState == variableId) {
            setPageState((com.garrilix.common.network.HomeUiState) variable);
        }
        else if (BR.proxy == variableId) {
            setTypeFragment((com.garrilix.b_walk_jxjb.ui.fragment.AnalyseTypeFragment) variable);
        }
        else if (BR.pageViewModel == variableId) {
            setPageViewModel((com.garrilix.common.network.DefaultPageState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.garrilix.b_walk_jxjb.ui.fragment.AnalyseTypeFragment Fragment) {
    }
    public void setPageState(@Nullable com.garrilix.common.network.HomeUiState PageState) {
        this.pageState = PageState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.pageState);
        super.requestRebind();
    }
    public void setTypeFragment(@Nullable com.garrilix.b_walk_jxjb.ui.fragment.AnalyseTypeFragment TypeFragment) {
    }
    @Override
    public void setPageViewModel(@Nullable com.garrilix.common.network.DefaultPageState PageViewModel) {
        this.pageViewModel = PageViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.pageViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutDefaultPage((com.garrilix.common.databinding.LayoutDefaultPageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutDefaultPage(com.garrilix.common.databinding.LayoutDefaultPageBinding LayoutDefaultPage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x1 records that the included binding changed. Neither mask in
                // executeBindings tests it, and returning true tells the library that this binding
                // needs a rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.common.network.HomeUiState pageState = this.pageState;
        com.garrilix.common.network.DefaultPageState pageViewModel = this.pageViewModel;
        // 0x24 combines the page-state bit 0x4 with the full-rebind bit 0x20. Example: a single
        // setPageState leaves flags at 0x4, so 0x24 & 0x4 passes here while 0x30 & 0x4 is zero,
        // and the page view model is not pushed again.
        if ((dirtyFlags & 0x24L) != 0) {
            this.layoutDefaultPage.setPageState(pageState);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.layoutDefaultPage.setPageViewModel(pageViewModel);
        }
        // Runs every time, so the included binding applies whatever it has pending, including
        // values just set above.
        executeBindingsOn(layoutDefaultPage);
    }
    // dirty flags: 0x1L layoutDefaultPage, 0x4L pageState, 0x10L pageViewModel, 0x20L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
