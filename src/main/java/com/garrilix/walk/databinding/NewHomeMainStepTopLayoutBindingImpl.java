/*
 * Concrete binding for new_home_main_step_top_layout: it locates the layout's views once, hands
 * them to NewHomeMainStepTopLayoutBinding's constructor, and keeps the minimal rebind cycle the
 * data-binding runtime expects. The static sViewsWithIds table gives each view id its slot in the
 * array that mapBindings fills from the inflated tree, and the private constructor reads those
 * slots back by index. The layout has no variables or observed fields, so the rebind cycle only
 * moves a single dirty bit. invalidateAll sets it, requestRebind schedules executeBindings, and
 * executeBindings clears it; hasPendingBindings reports whether it is still set.
 */
package com.garrilix.walk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.walk.R;

public class NewHomeMainStepTopLayoutBindingImpl extends NewHomeMainStepTopLayoutBinding {

    /**
     * There are no included layouts, so mapBindings treats every child as an ordinary view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the bindings array. Indices run from 1 to 56, and slot 0
     * holds the root, which is not in this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // A new view here needs an unused index and a larger count in the mapBindings call; if two
        // ids shared an index, one view would overwrite the other in that slot.
        sViewsWithIds.put(R.id.step_lay, 1);
        sViewsWithIds.put(R.id.stepCountTv, 2);
        sViewsWithIds.put(R.id.leftGuideLine, 3);
        sViewsWithIds.put(R.id.rightGuideLine, 4);
        sViewsWithIds.put(R.id.ta_ad, 5);
        sViewsWithIds.put(R.id.btn_base_line, 6);
        sViewsWithIds.put(R.id.rewardStepBtn, 7);
        sViewsWithIds.put(R.id.rewardStepBtnDisable, 8);
        sViewsWithIds.put(R.id.stepClickView, 9);
        sViewsWithIds.put(R.id.chb_img, 10);
        sViewsWithIds.put(R.id.qd_img, 11);
        sViewsWithIds.put(R.id.charge_img, 12);
        sViewsWithIds.put(R.id.top_bar_lay, 13);
        sViewsWithIds.put(R.id.withdraw_lay, 14);
        sViewsWithIds.put(R.id.userGoldTv, 15);
        sViewsWithIds.put(R.id.withdrawTv, 16);
        sViewsWithIds.put(R.id.money_withdraw_lay, 17);
        sViewsWithIds.put(R.id.guide_4_position, 18);
        sViewsWithIds.put(R.id.money_withdraw_icon, 19);
        sViewsWithIds.put(R.id.userMoneyTv, 20);
        sViewsWithIds.put(R.id.withdrawMoneyTv, 21);
        sViewsWithIds.put(R.id.uidTv, 22);
        sViewsWithIds.put(R.id.helpTv, 23);
        sViewsWithIds.put(R.id.cl_main, 24);
        sViewsWithIds.put(R.id.vf_app_flow, 25);
        sViewsWithIds.put(R.id.task_lay_left_top, 26);
        sViewsWithIds.put(R.id.task_gold_left_top, 27);
        sViewsWithIds.put(R.id.task_gold_left_top_desc, 28);
        sViewsWithIds.put(R.id.task_gold_left_top_tag, 29);
        sViewsWithIds.put(R.id.task_name_left_top, 30);
        sViewsWithIds.put(R.id.task_lay_left_bottom, 31);
        sViewsWithIds.put(R.id.task_gold_left_bottom, 32);
        sViewsWithIds.put(R.id.task_gold_left_bottom_desc, 33);
        sViewsWithIds.put(R.id.task_gold_left_bottom_tag, 34);
        sViewsWithIds.put(R.id.task_name_left_bottom, 35);
        sViewsWithIds.put(R.id.v_line_one, 36);
        sViewsWithIds.put(R.id.scl_bg_music, 37);
        sViewsWithIds.put(R.id.siv_bg_music, 38);
        sViewsWithIds.put(R.id.task_lay_right_top, 39);
        sViewsWithIds.put(R.id.task_gold_right_top, 40);
        sViewsWithIds.put(R.id.task_gold_right_top_desc, 41);
        sViewsWithIds.put(R.id.task_gold_right_top_tag, 42);
        sViewsWithIds.put(R.id.task_name_right_top, 43);
        sViewsWithIds.put(R.id.task_lay_right_bottom, 44);
        sViewsWithIds.put(R.id.task_gold_right_bottom, 45);
        sViewsWithIds.put(R.id.task_gold_right_bottom_desc, 46);
        sViewsWithIds.put(R.id.task_gold_right_bottom_tag, 47);
        sViewsWithIds.put(R.id.task_name_right_bottom, 48);
        sViewsWithIds.put(R.id.guide_left_top_lay, 49);
        sViewsWithIds.put(R.id.guide_left_top_position, 50);
        sViewsWithIds.put(R.id.guide_left_bottom_lay, 51);
        sViewsWithIds.put(R.id.guide_left_bottom_position, 52);
        sViewsWithIds.put(R.id.guide_right_top_lay, 53);
        sViewsWithIds.put(R.id.guide_right_top_position, 54);
        sViewsWithIds.put(R.id.guide_right_bottom_lay, 55);
        sViewsWithIds.put(R.id.guide_right_bottom_position, 56);
    }

    public NewHomeMainStepTopLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 57 is the array length: the 56 mapped indices plus slot 0. Any index above 56 would fall
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent constructor's parameter order, not slot order. For example,
     * btnBaseLine comes first but reads slot 6, and chargeImg comes second but reads slot 12. Each
     * cast must match the view's real type, or construction fails with ClassCastException.
     */
    private NewHomeMainStepTopLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.view.View) bindings[18]
            , (android.widget.FrameLayout) bindings[51]
            , (android.view.View) bindings[52]
            , (android.widget.FrameLayout) bindings[49]
            , (android.view.View) bindings[50]
            , (android.widget.FrameLayout) bindings[55]
            , (android.view.View) bindings[56]
            , (android.widget.FrameLayout) bindings[53]
            , (android.view.View) bindings[54]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[19]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[37]
            , (com.hjq.shape.view.ShapeImageView) bindings[38]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.garrilix.common.widget.TuiAAdView) bindings[5]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (com.hjq.shape.view.ShapeTextView) bindings[35]
            , (com.hjq.shape.view.ShapeTextView) bindings[30]
            , (com.hjq.shape.view.ShapeTextView) bindings[48]
            , (com.hjq.shape.view.ShapeTextView) bindings[43]
            , (com.garrilix.common.widget.StatusBarHeightView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (com.garrilix.walk.widget.GoldFlipTextView) bindings[15]
            , (com.garrilix.walk.widget.GoldFlipTextView) bindings[20]
            , (android.view.View) bindings[36]
            , (android.widget.ViewFlipper) bindings[25]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[14]
            , (com.hjq.shape.view.ShapeTextView) bindings[21]
            , (com.hjq.shape.view.ShapeTextView) bindings[16]
            );
        // Clears the tag that marked the root view during mapping.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding on that view
        // returns it.
        setRootTag(root);
        // Marks the binding dirty so that executeBindings runs once before the first frame.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use, so a
        // write from another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x1 is the only bit this binding sets, and any nonzero
                // value makes hasPendingBindings return true.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now; several invalidations before the
        // next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The variable is not stored, and true is returned for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // There are no observed fields, so this reports that no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags, because there are no expressions to apply; after this,
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
