/*
 * Binds the sport-result screen: five text views show strings read from LiveData properties of
 * ToolSportResultViewModel, and an included title-bar binding is driven along with them. Changes
 * are recorded as bit flags in mDirtyFlags by setViewModel, invalidateAll or onFieldChange, and
 * requestRebind then schedules executeBindings. That pass snapshots and clears the flags and
 * refreshes only the views whose bits are set. Each LiveData is registered with
 * updateLiveDataRegistration under a fixed slot number, and that same number comes back as
 * localFieldId in onFieldChange, so the two must stay in step.
 */
package com.garrilix.b_walk_jxjb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrilix.b_walk_jxjb.BR;
import com.garrilix.b_walk_jxjb.R;
import com.garrilix.b_walk_jxjb.ui.fragment.ToolSportResultFragment;
import com.garrilix.b_walk_jxjb.viewmodel.ToolSportResultViewModel;

public class ToolFragmentSportResultBindingImpl extends ToolFragmentSportResultBinding {

    /**
     * Describes the one included layout: under the root view (index 0) the title bar layout is
     * inflated, and its binding lands in slot 6 of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 18 to match the count passed to mapBindings: slot 0 is the root, 1 to 5 are the
        // tagged text views, 6 is the include and 7 to 17 are the eleven views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar_transparent_black"},
            new int[] {6},
            new int[] {com.example.library_mvvm.R.layout.title_bar_transparent_black});
        // Views that have an id but no expression get slots 7 to 17; mapBindings puts each found
        // view at its slot so the constructor can cast it out of the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flTranslucent, 7);
        sViewsWithIds.put(R.id.clContent, 8);
        sViewsWithIds.put(R.id.shapeView, 9);
        sViewsWithIds.put(R.id.shapeConstraintLayout, 10);
        sViewsWithIds.put(R.id.textView13, 11);
        sViewsWithIds.put(R.id.imageView5, 12);
        sViewsWithIds.put(R.id.textView12, 13);
        sViewsWithIds.put(R.id.textView14, 14);
        sViewsWithIds.put(R.id.guideline2, 15);
        sViewsWithIds.put(R.id.guideline3, 16);
        sViewsWithIds.put(R.id.guideline5, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * mapBindings walks the inflated tree once and returns the slot array that the private
     * constructor reads from.
     */
    public ToolFragmentSportResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ToolFragmentSportResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local field slots, matching ids 0 to 5 handled in onFieldChange.
        // The casts take each view from its slot, and slots 1 to 5 are the text views that receive
        // bound strings.
        super(bindingComponent, root, 6
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.ImageView) bindings[12]
            , (com.example.library_mvvm.databinding.TitleBarTransparentBlackBinding) bindings[6]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[10]
            , (com.hjq.shape.view.ShapeView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // The tags only served to locate these views during mapBindings, so they are cleared once
        // the views are held in fields.
        this.resultText1.setTag(null);
        this.resultText2.setTag(null);
        this.resultText3.setTag(null);
        this.resultText4.setTag(null);
        this.resultText5.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the included title bar as contained in this binding, then tags the root with
        // this binding.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Must come after every field is assigned, because it sets the flags and schedules
        // executeBindings, which reads those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the flags: 0x100 is part of every mask tested in
        // executeBindings (0x142, 0x144, 0x148, 0x150, 0x160), so all five texts are re-read,
        // while the title bar is invalidated on its own.
        synchronized(this) {
                mDirtyFlags = 0x100L;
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
        // Checked outside the lock because it belongs to the included binding; pending work there
        // alone is enough to return true.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the two variable ids below are accepted; any other id returns false, telling the
        // caller the variable is unknown to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((ToolSportResultViewModel) variable);
        }
        else if (BR.clickHandler == variableId) {
            // The click handler variable is routed to setPresenter and reported as set.
            setPresenter((ToolSportResultFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ToolSportResultViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 appears in every mask in executeBindings, so a new view model, null included,
            // makes all five LiveData be re-read and re-registered.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable ToolSportResultFragment.ClickHandler Presenter) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used with updateLiveDataRegistration: 1 lengthText, 2
        // startTimeText, 3 endTimeText, 4 kaText, 5 typeText, so onValue2Changed, for example,
        // reacts to startTimeText. Unknown ids return false and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onTitleBarChanged((com.example.library_mvvm.databinding.TitleBarTransparentBlackBinding) object, fieldId);
            case 1 :
                return onValue1Changed((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onValue2Changed((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onValue3Changed((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onValue4Changed((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onValue5Changed((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleBarChanged(com.example.library_mvvm.databinding.TitleBarTransparentBlackBinding TitleBar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; any other field id is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onValue1Changed(androidx.lifecycle.MutableLiveData<java.lang.String> Value1, int fieldId) {
        // A LiveData change arrives as BR._all and sets 0x2, which only the lengthText mask 0x142
        // contains, so only resultText2 is refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onValue2Changed(androidx.lifecycle.MutableLiveData<java.lang.String> Value2, int fieldId) {
        // Bit 0x4 is contained only in mask 0x144, so a startTimeText change refreshes resultText1
        // alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onValue3Changed(androidx.lifecycle.MutableLiveData<java.lang.String> Value3, int fieldId) {
        // Bit 0x8 is contained only in mask 0x148, so an endTimeText change refreshes resultText3
        // alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onValue4Changed(androidx.lifecycle.MutableLiveData<java.lang.String> Value4, int fieldId) {
        // Bit 0x10 is contained only in mask 0x150, so a kaText change refreshes resultText5
        // alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onValue5Changed(androidx.lifecycle.MutableLiveData<java.lang.String> Value5, int fieldId) {
        // Bit 0x20 is contained only in mask 0x160, so a typeText change refreshes resultText4
        // alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to the included binding as well, so LiveData bound inside the title
        // bar follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a change that arrives while views are
        // being updated sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelValue5 = null;
        java.lang.String viewModelValue1 = null;
        java.lang.String viewModelValue2 = null;
        java.lang.String viewModelValue3 = null;
        java.lang.String viewModelValue4 = null;
        com.garrilix.b_walk_jxjb.viewmodel.ToolSportResultViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelValue4AndroidxLifecycleMutableLiveDataJavaLangString = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelValue5AndroidxLifecycleMutableLiveDataJavaLangString = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelValue2AndroidxLifecycleMutableLiveDataJavaLangString = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelValue3AndroidxLifecycleMutableLiveDataJavaLangString = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelValue1AndroidxLifecycleMutableLiveDataJavaLangString = null;

        // Each mask combines one LiveData bit with 0x40 (new view model) and 0x100
        // (invalidateAll). For example, when startTimeText emits, the flags become 0x4; 0x4 &
        // 0x144 is nonzero while 0x4 & 0x142 is zero, so only this block and the resultText1
        // update run.
        if ((dirtyFlags & 0x144L) != 0) {
            // read viewModel != null ? viewModel.getStartTimeText() : null
            viewModelValue1AndroidxLifecycleMutableLiveDataJavaLangString = (viewModel != null) ? viewModel.getStartTimeText() : null;

            // Registering even a null LiveData drops the observer on whatever was in slot 2
            // before, so once the view model is cleared, the old data no longer triggers rebinds.
            updateLiveDataRegistration(2, viewModelValue1AndroidxLifecycleMutableLiveDataJavaLangString);


            // With a null view model or a null LiveData the value stays null, and the text view is
            // then set to null.
            if (viewModelValue1AndroidxLifecycleMutableLiveDataJavaLangString != null) {
                // read viewModel.getStartTimeText().getValue()
                viewModelValue1 = viewModelValue1AndroidxLifecycleMutableLiveDataJavaLangString.getValue();
            }
        }
        if ((dirtyFlags & 0x142L) != 0) {
            // read viewModel != null ? viewModel.getLengthText() : null
            viewModelValue2AndroidxLifecycleMutableLiveDataJavaLangString = (viewModel != null) ? viewModel.getLengthText() : null;

            updateLiveDataRegistration(1, viewModelValue2AndroidxLifecycleMutableLiveDataJavaLangString);


            if (viewModelValue2AndroidxLifecycleMutableLiveDataJavaLangString != null) {
                // read viewModel.getLengthText().getValue()
                viewModelValue2 = viewModelValue2AndroidxLifecycleMutableLiveDataJavaLangString.getValue();
            }
        }
        if ((dirtyFlags & 0x148L) != 0) {
            // read viewModel != null ? viewModel.getEndTimeText() : null
            viewModelValue3AndroidxLifecycleMutableLiveDataJavaLangString = (viewModel != null) ? viewModel.getEndTimeText() : null;

            updateLiveDataRegistration(3, viewModelValue3AndroidxLifecycleMutableLiveDataJavaLangString);


            if (viewModelValue3AndroidxLifecycleMutableLiveDataJavaLangString != null) {
                // read viewModel.getEndTimeText().getValue()
                viewModelValue3 = viewModelValue3AndroidxLifecycleMutableLiveDataJavaLangString.getValue();
            }
        }
        if ((dirtyFlags & 0x160L) != 0) {
            // read viewModel != null ? viewModel.getTypeText() : null
            viewModelValue5AndroidxLifecycleMutableLiveDataJavaLangString = (viewModel != null) ? viewModel.getTypeText() : null;

            updateLiveDataRegistration(5, viewModelValue5AndroidxLifecycleMutableLiveDataJavaLangString);


            if (viewModelValue5AndroidxLifecycleMutableLiveDataJavaLangString != null) {
                // read viewModel.getTypeText().getValue()
                viewModelValue5 = viewModelValue5AndroidxLifecycleMutableLiveDataJavaLangString.getValue();
            }
        }
        if ((dirtyFlags & 0x150L) != 0) {
            // read viewModel != null ? viewModel.getKaText() : null
            viewModelValue4AndroidxLifecycleMutableLiveDataJavaLangString = (viewModel != null) ? viewModel.getKaText() : null;

            updateLiveDataRegistration(4, viewModelValue4AndroidxLifecycleMutableLiveDataJavaLangString);


            if (viewModelValue4AndroidxLifecycleMutableLiveDataJavaLangString != null) {
                // read viewModel.getKaText().getValue()
                viewModelValue4 = viewModelValue4AndroidxLifecycleMutableLiveDataJavaLangString.getValue();
            }
        }
        // Each text is set under the same mask as its read, so a view is touched only when its
        // value was refreshed: resultText3 gets endTimeText, resultText5 kaText, resultText4
        // typeText, resultText1 startTimeText and resultText2 lengthText.
        if ((dirtyFlags & 0x148L) != 0) {
            TextViewBindingAdapter.setText(resultText3, viewModelValue3);
        }
        if ((dirtyFlags & 0x150L) != 0) {
            TextViewBindingAdapter.setText(resultText5, viewModelValue4);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            TextViewBindingAdapter.setText(resultText4, viewModelValue5);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            TextViewBindingAdapter.setText(resultText1, viewModelValue1);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            TextViewBindingAdapter.setText(resultText2, viewModelValue2);
        }
        // execute bindings for include tags after all local variables have values
        ViewDataBinding.executeBindingsOn(titleBar);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): viewModel.lengthText
        flag 2 (0x4L): viewModel.startTimeText
        flag 3 (0x8L): viewModel.endTimeText
        flag 4 (0x10L): viewModel.kaText
        flag 5 (0x20L): viewModel.typeText
        flag 6 (0x40L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
