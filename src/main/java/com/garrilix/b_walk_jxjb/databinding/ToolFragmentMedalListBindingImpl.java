/*
 * Binds the medal list screen's layout to a ToolMedalListViewModel. It finds the views once from
 * the inflated root, then keeps two TextViews in step with the view model's rankText and
 * medalNumText LiveData, and it also drives a nested title bar binding. Setting the view model, a
 * LiveData change or invalidateAll each set a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and refreshes only the text whose mask they
 * hit. The LiveData registrations are renewed on each refresh, so they follow whichever view model
 * is current.
 */
package com.garrilix.b_walk_jxjb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.b_walk_jxjb.BrIdConstants;
import com.garrilix.b_walk_jxjb.R;

public class ToolFragmentMedalListBindingImpl extends ToolFragmentMedalListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The include sits inside the view in slot 0 (the root), and its binding is stored in slot
        // 3, which the constructor casts to the title bar binding.
        sIncludes.setIncludes(0, 
            new String[] {"title_bar_transparent_black"},
            new int[] {3},
            new int[] {com.example.library_mvvm.R.layout.title_bar_transparent_black});
        // Maps view ids to slots 4 to 10. Slots 1 and 2 are absent here, so mapBindings finds
        // those views through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flTranslucent, 4);
        sViewsWithIds.put(R.id.imageView10, 5);
        sViewsWithIds.put(R.id.flToolUserHead, 6);
        sViewsWithIds.put(R.id.ivToolUserHead, 7);
        sViewsWithIds.put(R.id.textView21, 8);
        sViewsWithIds.put(R.id.magicIndicator, 9);
        sViewsWithIds.put(R.id.vpMedal, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView valueText;

    /**
     * mapBindings walks the root once and fills an 11-slot array, indexed as set up in the static
     * block; the private constructor then casts the slots into fields.
     */
    public ToolFragmentMedalListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ToolFragmentMedalListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count: ids 0, 1 and 2 are the rankText LiveData, the title bar
        // and the medalNumText LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.hjq.shape.layout.ShapeFrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.example.library_mvvm.databinding.TitleBarTransparentBlackBinding) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[10]
            );
        // Must come before invalidateAll below, which calls titleBar.invalidateAll.
        setContainedBinding(this.titleBar);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueText = (android.widget.TextView) bindings[2];
        this.valueText.setTag(null);
        this.medalNumText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so earlier bits are replaced by 0x10. That bit is
                // in both masks of executeBindings (0x10 & 0x19 and 0x10 & 0x1c are non-zero), so
                // the next pass reads both LiveData values.
                mDirtyFlags = 0x10L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted. Any other id returns false, so a caller can tell that
        // the variable does not belong to this layout.
        if (BrIdConstants.viewModel == variableId) {
            setViewModel((com.garrilix.b_walk_jxjb.viewmodel.ToolMedalListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.b_walk_jxjb.viewmodel.ToolMedalListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Flag 0x8 is in both masks, so the next pass re-reads both LiveData from the new view
            // model. With null, nothing is read and both texts are set to null.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BrIdConstants.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down, so the title bar's LiveData bindings observe with the same
        // lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from a registered local field to its handler. Each handler reacts only
        // to a whole-object change (_all) and then returns true, which leads to a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLiveData0((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTitleBar((com.example.library_mvvm.databinding.TitleBarTransparentBlackBinding) object, fieldId);
            case 2 :
                return onChangeLiveData2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0, rankText, sets flag 0x1. Only the 0x19 mask contains that bit, so only valueText is
     * refreshed.
     */
    private boolean onChangeLiveData0(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRankText, int fieldId) {
        if (fieldId == BrIdConstants._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x2 is tested by neither mask in executeBindings. The title bar itself is brought up to
     * date by executeBindingsOn at the end of each pass.
     */
    private boolean onChangeTitleBar(com.example.library_mvvm.databinding.TitleBarTransparentBlackBinding TitleBar, int fieldId) {
        if (fieldId == BrIdConstants._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 2, medalNumText. Example: flags 0x4 give 0x4 & 0x19 = 0 and 0x4 & 0x1c = 0x4, so only
     * medalNumText is set.
     */
    private boolean onChangeLiveData2(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMedalNumText, int fieldId) {
        if (fieldId == BrIdConstants._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock. A change that arrives while binding runs
        // then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMedalNumViewModelRankText = null;
        java.lang.String viewModelRankText = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelRankText1 = null;
        com.garrilix.b_walk_jxjb.viewmodel.ToolMedalListViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelMedalNumText = null;

        // Mask 0x19 is rankText (0x1), viewModel (0x8) and invalidateAll (0x10).
        if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.rankText
                    viewModelRankText1 = viewModel.getRankText();
                }
                // Replaces whatever field 0 observed with the current LiveData, which is null when
                // there is no view model.
                updateLiveDataRegistration(0, viewModelRankText1);


                if (viewModelRankText1 != null) {
                    // read viewModel.rankText.getValue()
                    viewModelRankText = viewModelRankText1.getValue();
                }
        }
        // Mask 0x1c is medalNumText (0x4), viewModel (0x8) and invalidateAll (0x10).
        if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.medalNumText
                    viewModelMedalNumText = viewModel.getMedalNumText();
                }
                updateLiveDataRegistration(2, viewModelMedalNumText);


                if (viewModelMedalNumText != null) {
                    // read viewModel.medalNumText.getValue()
                    viewModelMedalNumViewModelRankText = viewModelMedalNumText.getValue();
                }
        }
        // The views are written under the same masks that decided the reads. A value that was not
        // read is therefore never written.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewModelRankText);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.medalNumText, viewModelMedalNumViewModelRankText);
        }
        // Runs the nested title bar binding on every pass, whatever the flags.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.rankText
        flag 1 (0x2L): titleBar
        flag 2 (0x4L): viewModel.medalNumText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
