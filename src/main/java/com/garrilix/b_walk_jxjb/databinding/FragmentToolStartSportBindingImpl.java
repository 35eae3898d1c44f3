/*
 * Binds a sport-session screen to its view model. Each of nine LiveData values from
 * ToolStartSportViewModel drives either the text of one TextView or the visibility of a group of
 * views, and two taps are forwarded to a SportControlProxy. Changes are tracked as bits in
 * mDirtyFlags: the setters and the per-LiveData change hooks set a bit and ask for a rebind, and
 * executeBindings later takes and clears all bits at once. It then re-reads only the values whose
 * bits are set and writes only the views those values feed. Bit 0x800 stands for a full refresh
 * and is set by invalidateAll, which the constructor calls last, so the first pass reads
 * everything and attaches the click listeners.
 */
package com.garrilix.b_walk_jxjb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.hjq.shape.view.ShapeTextView;
import com.garrilix.b_walk_jxjb.R;
import com.garrilix.b_walk_jxjb.BR;
import com.garrilix.b_walk_jxjb.ui.fragment.ToolStartSportFragment;
import com.garrilix.b_walk_jxjb.viewmodel.ToolStartSportViewModel;
import com.garrilix.b_walk_jxjb.widget.HJProgressButton;

import unnamed.BindingClickListener;

/**
 * Also acts as the click handler behind both BindingClickListener instances, which route taps back
 * to _internalCallbackOnClick with the source id each was built with.
 */
public class FragmentToolStartSportBindingImpl extends FragmentToolStartSportBinding implements BindingClickListener.ClickHandler {

    /**
     * The layout has no included layouts, so mapBindings receives null for this table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that carry an id but no bound expression to slots 15 to 23 of the bindings
        // array, after slots 0 to 14 used by bound views; the superclass constructor call reads
        // them back by these indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flTranslucent, 15);
        sViewsWithIds.put(R.id.textView11, 16);
        sViewsWithIds.put(R.id.textView15, 17);
        sViewsWithIds.put(R.id.shapeConstraintLayout, 18);
        sViewsWithIds.put(R.id.textView13, 19);
        sViewsWithIds.put(R.id.textView12, 20);
        sViewsWithIds.put(R.id.textView14, 21);
        sViewsWithIds.put(R.id.guideline2, 22);
        sViewsWithIds.put(R.id.guideline4, 23);
    }
    /**
     * Listener with source id 2, attached to stvEndTime; its taps call pause() on the current
     * proxy.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Listener with source id 1, attached to stvStartTime; its taps call resume() on the current
     * proxy.
     */
    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * Collects the 24 views of the layout into an array before delegating to the private
     * constructor, which casts them by slot.
     */
    public FragmentToolStartSportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentToolStartSportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of local observable slots, matching cases 0 to 8 in onFieldChange
        // and the ids passed to updateLiveDataRegistration.
        super(bindingComponent, root, 9
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[2]
            , (FrameLayout) bindings[15]
            , (Guideline) bindings[22]
            , (Guideline) bindings[23]
            , (HJProgressButton) bindings[13]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[18]
            , (TextView) bindings[16]
            , (TextView) bindings[20]
            , (TextView) bindings[19]
            , (TextView) bindings[21]
            , (TextView) bindings[17]
            , (TextView) bindings[8]
            , (ShapeTextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            , (ShapeTextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[5]
            , (TextView) bindings[14]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            );
        // Clears the binding tags mapBindings used to locate these views; they are held in fields
        // from here on.
        this.clTop.setTag(null);
        this.clBottom.setTag(null);
        this.progressButton.setTag(null);
        this.llActions.setTag(null);
        this.tvSteps.setTag(null);
        this.stvStartTime.setTag(null);
        this.tvHours.setTag(null);
        this.tvCountdown.setTag(null);
        this.tvDistance.setTag(null);
        this.stvEndTime.setTag(null);
        this.tvSeconds.setTag(null);
        this.tvCalories.setTag(null);
        this.tvEndTime.setTag(null);
        this.tvElapsed.setTag(null);
        this.tvSportType.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // Listeners are built once with fixed source ids; executeBindings attaches them only on a
        // full refresh.
        mCallback2 = new BindingClickListener(this, 2);
        mCallback1 = new BindingClickListener(this, 1);
        // Must run after the listeners exist, since the pass it schedules is the one that attaches
        // them.
        invalidateAll();
    }

    /**
     * Replaces every pending bit with the full-refresh bit 0x800 instead of adding to them; every
     * mask in executeBindings includes 0x800, so the next pass re-reads and rewrites everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit, including those set by the setters, counts as pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter keyed by BR id. It returns false for ids this layout does not declare, so the
     * caller can tell the variable was not taken; BR.sportClickHandler is routed to
     * setSportControlProxy.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ToolStartSportViewModel) variable);
        }
        else if (BR.sportClickHandler == variableId) {
            setSportControlProxy((ToolStartSportFragment.SportControlProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x200 is in every LiveData mask, so a new view model makes the next pass move all nine
     * LiveData registrations to the new object's values, or drop them if it is null.
     */
    @Override
    public void setViewModel(@Nullable ToolStartSportViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Bit 0x400 is left out of the 0xbff mask and tested nowhere else, so a new proxy changes no
     * view; the click path reads mSportControlProxy when a tap happens, so the new proxy takes
     * effect on the next tap.
     */
    @Override
    public void setSportControlProxy(@Nullable ToolStartSportFragment.SportControlProxy SportClickHandler) {
        this.mSportControlProxy = SportClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.sportClickHandler);
        super.requestRebind();
    }

    /**
     * Called when the LiveData observed in slot localFieldId changes. Each slot sets its own bit,
     * 0x1 through 0x100 in slot order, and returning true makes the superclass schedule a rebind;
     * unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelToggle((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelLabel((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelHint((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelSubtitle((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelFlag((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelSummary((MutableLiveData<String>) object, fieldId);
            case 8 :
                return onChangeViewModelDescription((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 (getStatusText, shown in tvSportType). Only whole-object changes (BR._all), which is
     * what LiveData reports, mark it dirty; the eight handlers that follow do the same with the
     * next bit each.
     */
    private boolean onChangeViewModelTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToggle(MutableLiveData<Boolean> ViewModelToggle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabel(MutableLiveData<String> ViewModelLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHint(MutableLiveData<String> ViewModelHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(MutableLiveData<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlag(MutableLiveData<Boolean> ViewModelFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(MutableLiveData<Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSummary(MutableLiveData<String> ViewModelSummary, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(MutableLiveData<String> ViewModelDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes to the views, reading only the LiveData values whose bits are set
     * and writing only the views fed by those values.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock: changes that arrive while views are being written set
        // fresh bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ToolStartSportViewModel viewModel = mViewModel;
        int textSummaryVisibility;
        int finishLayoutVisibility;
        String viewModelLabelValue;
        String viewModelHintValue;
        String viewModelSubtitleValue;
        int layoutReadyVisibility;
        int enabledShownVisibility;
        String viewModelSummaryValue;
        String viewModelTitleValue;
        String viewModelDescriptionValue;
        int enabledHiddenVisibility;

        // 0xbff covers bits 0x1 to 0x200 plus 0x800, that is every LiveData bit, the view-model
        // bit and full refresh, but not the proxy bit 0x400, so a proxy-only change reads nothing.
        if ((dirtyFlags & 0xbffL) != 0L) {
            // Each LiveData is read when its own bit, the view-model bit or full refresh is set;
            // here 0xa01 = 0x800 | 0x200 | 0x1.
            if ((dirtyFlags & 0xa01L) != 0L) {
                LiveData<String> viewModelTitle = viewModel != null ? viewModel.getStatusText() : null;
                // Points slot 0 at the current LiveData so onFieldChange hears about that object;
                // with a null view model it passes null and the old observer is dropped.
                updateLiveDataRegistration(0, viewModelTitle);
                viewModelTitleValue = viewModelTitle != null ? viewModelTitle.getValue() : null;
            } else {
                viewModelTitleValue = null;
            }

            long toggleDirty = dirtyFlags & 0xa02L;
            if (toggleDirty != 0L) {
                LiveData<Boolean> viewModelToggle = viewModel != null ? viewModel.getFinishFlag() : null;
                updateLiveDataRegistration(1, viewModelToggle);
                // safeUnbox turns a null Boolean into false, so with no view model or no value
                // yet, clBottom ends up GONE and tvCountdown VISIBLE.
                boolean toggleValue = ViewDataBinding.safeUnbox(viewModelToggle != null ? viewModelToggle.getValue() : null);
                // marks which branch of the conditional was taken
                if (toggleDirty != 0L) {
                    if (toggleValue) {
                        dirtyFlags = dirtyFlags | 0x2000L | 0x80000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x1000L | 0x40000L;
                    }
                }
                // Example: getFinishFlag true gives tvCountdown GONE and clBottom VISIBLE; false
                // gives the reverse. GONE also removes the view from layout.
                textSummaryVisibility = toggleValue ? View.GONE : View.VISIBLE;
                finishLayoutVisibility = toggleValue ? View.VISIBLE : View.GONE;
            } else {
                // Zero is View.VISIBLE, but these defaults are never applied, since the matching
                // view writes test the same mask as this branch.
                finishLayoutVisibility = 0;
                textSummaryVisibility = 0;
            }

            if ((dirtyFlags & 0xa04L) != 0L) {
                LiveData<String> viewModelLabel = viewModel != null ? viewModel.getDistanceText() : null;
                updateLiveDataRegistration(2, viewModelLabel);
                viewModelLabelValue = viewModelLabel != null ? viewModelLabel.getValue() : null;
            } else {
                viewModelLabelValue = null;
            }

            if ((dirtyFlags & 0xa08L) != 0L) {
                LiveData<String> viewModelHint = viewModel != null ? viewModel.getCountdownText() : null;
                updateLiveDataRegistration(3, viewModelHint);
                viewModelHintValue = viewModelHint != null ? viewModelHint.getValue() : null;
            } else {
                viewModelHintValue = null;
            }

            if ((dirtyFlags & 0xa10L) != 0L) {
                LiveData<String> viewModelSubtitle = viewModel != null ? viewModel.getCalorieText() : null;
                updateLiveDataRegistration(4, viewModelSubtitle);
                viewModelSubtitleValue = viewModelSubtitle != null ? viewModelSubtitle.getValue() : null;
            } else {
                viewModelSubtitleValue = null;
            }

            long flagDirty = dirtyFlags & 0xa20L;
            if (flagDirty != 0L) {
                LiveData<Boolean> viewModelFlag = viewModel != null ? viewModel.getReadyFlag() : null;
                updateLiveDataRegistration(5, viewModelFlag);
                boolean flagValue = ViewDataBinding.safeUnbox(viewModelFlag != null ? viewModelFlag.getValue() : null);
                if (flagDirty != 0L) {
                    dirtyFlags |= flagValue ? 0x200000L : 0x100000L;
                }
                // getReadyFlag true removes llActions with GONE; false or null shows it.
                layoutReadyVisibility = flagValue ? View.GONE : View.VISIBLE;
            } else {
                layoutReadyVisibility = 0;
            }

            long enabledDirty = dirtyFlags & 0xa40L;
            if (enabledDirty != 0L) {
                LiveData<Boolean> viewModelEnabled = viewModel != null ? viewModel.getEnabledFlag() : null;
                updateLiveDataRegistration(6, viewModelEnabled);
                boolean enabledValue = ViewDataBinding.safeUnbox(viewModelEnabled != null ? viewModelEnabled.getValue() : null);
                if (enabledDirty != 0L) {
                    if (enabledValue) {
                        dirtyFlags = dirtyFlags | 0x8000L | 0x20000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x4000L | 0x10000L;
                    }
                }
                // With getEnabledFlag true, progressButton, stvStartTime, tvHours and tvEndTime
                // are VISIBLE while stvEndTime and tvSeconds are INVISIBLE; false swaps them.
                // INVISIBLE keeps their space, so the layout does not shift when they trade
                // places.
                enabledShownVisibility = enabledValue ? View.VISIBLE : View.INVISIBLE;
                enabledHiddenVisibility = enabledValue ? View.INVISIBLE : View.VISIBLE;
            } else {
                enabledShownVisibility = 0;
                enabledHiddenVisibility = 0;
            }

            if ((dirtyFlags & 0xa80L) != 0L) {
                LiveData<String> viewModelSummary = viewModel != null ? viewModel.getStepText() : null;
                updateLiveDataRegistration(7, viewModelSummary);
                viewModelSummaryValue = viewModelSummary != null ? viewModelSummary.getValue() : null;
            } else {
                viewModelSummaryValue = null;
            }

            // 0xb00 = 0x800 | 0x200 | 0x100, the mask for slot 8 (getDurationText, shown in
            // tvElapsed).
            if ((dirtyFlags & 0xb00L) != 0L) {
                LiveData<String> viewModelDescription = viewModel != null ? viewModel.getDurationText() : null;
                updateLiveDataRegistration(8, viewModelDescription);
                viewModelDescriptionValue = viewModelDescription != null ? viewModelDescription.getValue() : null;
            } else {
                viewModelDescriptionValue = null;
            }
        } else {
            // Nothing relevant changed, for example only the proxy bit 0x400; the defaults satisfy
            // Java's definite-assignment rule, and no view write below fires.
            enabledHiddenVisibility = 0;
            viewModelDescriptionValue = null;
            finishLayoutVisibility = 0;
            textSummaryVisibility = 0;
            layoutReadyVisibility = 0;
            viewModelSubtitleValue = null;
            enabledShownVisibility = 0;
            viewModelSummaryValue = null;
            viewModelLabelValue = null;
            viewModelHintValue = null;
            viewModelTitleValue = null;
        }

        // Each write repeats the mask used to compute its value, so a view is touched only when
        // its value was freshly read in this pass.
        if ((dirtyFlags & 0xa02L) != 0) {
            this.clBottom.setVisibility(finishLayoutVisibility);
            this.tvCountdown.setVisibility(textSummaryVisibility);
        }
        if ((dirtyFlags & 0xa40L) != 0) {
            this.progressButton.setVisibility(enabledShownVisibility);
            this.stvStartTime.setVisibility(enabledShownVisibility);
            this.tvHours.setVisibility(enabledShownVisibility);
            this.stvEndTime.setVisibility(enabledHiddenVisibility);
            this.tvSeconds.setVisibility(enabledHiddenVisibility);
            this.tvEndTime.setVisibility(enabledShownVisibility);
        }
        if ((dirtyFlags & 0xa20L) != 0) {
            this.llActions.setVisibility(layoutReadyVisibility);
        }
        if ((dirtyFlags & 0xa80L) != 0) {
            // TextViewBindingAdapter.setText returns early when the text is unchanged, so repeated
            // equal values cause no relayout.
            TextViewBindingAdapter.setText(this.tvSteps, viewModelSummaryValue);
        }
        // Listeners are attached only during a full refresh and then stay attached, since they
        // look up the proxy at tap time.
        if ((dirtyFlags & 0x800L) != 0) {
            this.stvStartTime.setOnClickListener(mCallback1);
            this.stvEndTime.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xa08L) != 0) {
            TextViewBindingAdapter.setText(this.tvCountdown, viewModelHintValue);
        }
        if ((dirtyFlags & 0xa04L) != 0) {
            TextViewBindingAdapter.setText(this.tvDistance, viewModelLabelValue);
        }
        if ((dirtyFlags & 0xa10L) != 0) {
            TextViewBindingAdapter.setText(this.tvCalories, viewModelSubtitleValue);
        }
        if ((dirtyFlags & 0xb00L) != 0) {
            TextViewBindingAdapter.setText(this.tvElapsed, viewModelDescriptionValue);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            TextViewBindingAdapter.setText(this.tvSportType, viewModelTitleValue);
        }
    }

    /**
     * Dispatches both listeners by their source id; with a null proxy the tap does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                ToolStartSportFragment.SportControlProxy sportClickHandler = mSportControlProxy;
                if (sportClickHandler != null) {
                    sportClickHandler.resume();
                }
                break;
            }
            case 2: {
                ToolStartSportFragment.SportControlProxy sportClickHandler = mSportControlProxy;
                if (sportClickHandler != null) {
                    sportClickHandler.pause();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
