/*
 * Maps every view of the layout into a 28-slot array and hands the views to the superclass
 * constructor, which owns the public view fields. Each slot number comes from the position of its
 * id in the static table, and the constructor's casts depend on those numbers. setViewModel and
 * setFragment only store their value: no rebind is requested and executeBindings does nothing.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.fragment.AnswerQYFragment;
import com.garrilix.answer.mvvm.viewmodel.AnswerIdiomThousandViewModel;

/**
 * Binding for fragment_answer_idiom_thousand: maps the views by id; the page and its view model
 * are held as variables, nothing in the layout reads them.
 */
public class FragmentAnswerIdiomThousandBindingImpl extends FragmentAnswerIdiomThousandBinding {

    /**
     * Filled once in the static block; maps each view id to its slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Order matters: the id at index i gets slot i + 1, so ad_container is slot 1 and iv_tip,
        // the 27th id, is slot 27. Reordering or inserting ids shifts the slots, and the
        // constructor's casts would then hit the wrong views.
        int[] ids = {R.id.ad_container, R.id.iv_back, R.id.text_answer_count, R.id.iv_close, R.id.rv_option_layout,
                R.id.rv_result_layout, R.id.text_count_time, R.id.text_current_times, R.id.iv_dynamic_guide_one,
                R.id.iv_dynamic_guide_two, R.id.text_submit, R.id.frame_layout, R.id.guide_line, R.id.iv_recycler_border,
                R.id.rv_answer_layout, R.id.iv_result_count, R.id.top_view, R.id.iv_share, R.id.text_progress_time,
                R.id.iv_start, R.id.text_subject, R.id.answer_part_progress, R.id.text_title, R.id.refresh_layout,
                R.id.view_loading, R.id.iv_system_answer, R.id.iv_tip};
        for (int i = 0; i < ids.length; i++) {
            sViewsWithIds.put(ids[i], i + 1);
        }
    }

    public FragmentAnswerIdiomThousandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots: slot 0 for the root plus the 27 ids; null because there are no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }

    private FragmentAnswerIdiomThousandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
        // Arguments follow the superclass parameter order, not slot order: the root
        // ConstraintLayout in slot 0 comes after slot 23 and before slot 24.
        super(bindingComponent, root, 0,
                (android.widget.FrameLayout) b[1], (android.widget.ImageView) b[2], (android.widget.TextView) b[3],
                (android.widget.ImageView) b[4], (androidx.recyclerview.widget.RecyclerView) b[5],
                (androidx.recyclerview.widget.RecyclerView) b[6], (android.widget.TextView) b[7],
                (android.widget.TextView) b[8], (android.widget.ImageView) b[9], (android.widget.ImageView) b[10],
                (com.hjq.shape.view.ShapeTextView) b[11], (android.widget.FrameLayout) b[12],
                (androidx.constraintlayout.widget.Guideline) b[13], (android.widget.ImageView) b[14],
                (androidx.recyclerview.widget.RecyclerView) b[15], (com.airbnb.lottie.LottieAnimationView) b[16],
                (View) b[17], (android.widget.ImageView) b[18], (android.widget.ProgressBar) b[19],
                (android.widget.ImageView) b[20], (android.widget.TextView) b[21],
                (com.garrilix.answer.widget.AnswerPartProgressView) b[22], (android.widget.TextView) b[23],
                (androidx.constraintlayout.widget.ConstraintLayout) b[0],
                (com.scwang.smart.refresh.layout.SmartRefreshLayout) b[24], (android.widget.ProgressBar) b[25],
                (android.widget.ImageView) b[26], (android.widget.ImageView) b[27]);
        // No invalidateAll follows, as a binding pass would have nothing to do.
        setRootTag(root);
    }

    @Override
    public void setViewModel(@Nullable AnswerIdiomThousandViewModel viewModel) {
        // Plain assignment with no property-change notice and no rebind request.
        mViewModel = viewModel;
    }

    @Override
    public void setFragment(@Nullable AnswerQYFragment fragment) {
        mFragment = fragment;
    }

    /**
     * Dispatches the generic ids to the two typed setters; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR.viewModel) {
            setViewModel((AnswerIdiomThousandViewModel) variable);
        } else if (variableId == BR.fragment) {
            setFragment((AnswerQYFragment) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
    }

    /**
     * False because the setters never leave work pending.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
