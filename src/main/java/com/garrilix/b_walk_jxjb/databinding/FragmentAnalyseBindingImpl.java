/*
 * Implements the analyse fragment binding. Construction maps the inflated views into slots, builds
 * one click listener and schedules a full rebind. Dirty bits in mDirtyFlags record what changed:
 * each setter sets a bit and requests a rebind. executeBindings then swaps the flags to zero under
 * the lock and applies only the work whose bits were set. The only binding work is putting the
 * click listener on the image view, and a click calls finishActivity on whatever proxy is current
 * at that moment.
 */
package com.garrilix.b_walk_jxjb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.b_walk_jxjb.BR;
import com.garrilix.b_walk_jxjb.R;

import unnamed.ClickCallback;

public class FragmentAnalyseBindingImpl extends FragmentAnalyseBinding implements ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with ids get fixed slots: mi_analyse goes to slot 2 and vp_data to slot 3,
        // matching the casts in the private constructor. Slot 1 holds the image view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mi_analyse, 2);
        sViewsWithIds.put(R.id.vp_data, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentAnalyseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: root, image view, indicator and pager. A different count would
        // leave the casts below reading the wrong entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAnalyseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        // The tags served only to find these views during mapping, so they are reset to null.
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops the all-ones start value so only the
                // full-rebind bit 0x4 remains.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.b_walk_jxjb.viewmodel.AnalyseViewModel) variable);
        }
        else if (BR.proxy == variableId) {
            setProxy((com.garrilix.b_walk_jxjb.ui.fragment.AnalyseFragment.BackHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.b_walk_jxjb.viewmodel.AnalyseViewModel ViewModel) {
    }
    @Override
    public void setProxy(@Nullable com.garrilix.b_walk_jxjb.ui.fragment.AnalyseFragment.BackHandler Proxy) {
        this.proxy = Proxy;
        synchronized(this) {
            // Only bit 0x2 is set, and executeBindings never tests it. A new proxy needs no view
            // update because handleClick reads the field on every click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.proxy);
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
            // Copying and clearing under the lock means a setter that runs during the rebind marks
            // its change for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x4, so the listener is attached once. A later
        // setProxy leaves only 0x2 and skips this step.
        if ((dirtyFlags & 0x4L) != 0) {
            this.imageView.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // proxy
        com.garrilix.b_walk_jxjb.ui.fragment.AnalyseFragment.BackHandler proxy = this.proxy;
        // proxy != null
        boolean proxyJavaLangObjectNull = false;

        // A click that comes before setProxy, or after the proxy was set to null, is ignored.
        proxyJavaLangObjectNull = (proxy) != (null);
        if (proxyJavaLangObjectNull) {
            proxy.finishActivity();
        }
    }
    // dirty flags: 0x2L proxy, 0x4L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
