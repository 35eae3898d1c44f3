/*
 * Typed binding for the fragment_tool_motion_record layout. It exposes the translucent frame, the
 * rvUser RecyclerView, the title bar and three value text views as public final fields. It
 * declares abstract setters for a MotionRecordViewModel and a MotionRecordFragment.ProxyClick,
 * which FragmentToolMotionRecordBindingImpl implements. Static factories inflate or bind the
 * layout, and each ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_tool_motion_record, using the default component unless one is passed.
 */
package com.garrilix.b_walk_jxjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.garrilix.b_walk_jxjb.R;
import com.garrilix.b_walk_jxjb.ui.fragment.MotionRecordFragment;
import com.garrilix.b_walk_jxjb.viewmodel.MotionRecordViewModel;

public abstract class FragmentToolMotionRecordBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flTranslucent;
    @NonNull
    public final RecyclerView rvUser;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvConsumeValue;



    @NonNull
    public final TextView tvDistanceValue;


    @NonNull
    public final TextView tvTimeValue;

    /**
     * Parameters are positional and must match the order in which the subclass passes its cast
     * binding slots; the many TextView parameters can be swapped without any compile error.
     */
    protected FragmentToolMotionRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flTranslucent, View line1View, View line2View, RecyclerView rvUser
        , ShapeConstraintLayout sclTop, TitleBar titleBar, TextView tv1, TextView tvConsume
        , TextView tvConsumeValue, TextView tvDistance, TextView tvDistanceValue, TextView tvTime
        , TextView tvTimeValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flTranslucent = flTranslucent;
        this.rvUser = rvUser;
        this.titleBar = titleBar;
        this.tvConsumeValue = tvConsumeValue;

        this.tvDistanceValue = tvDistanceValue;


        this.tvTimeValue = tvTimeValue;
    }


    /**
     * The subclass's setVariable routes the BR.viewModel and BR.click ids to these two setters.
     */
    public abstract void setViewModel(@Nullable MotionRecordViewModel ViewModel);
    public abstract void setClick(@Nullable MotionRecordFragment.ProxyClick Click);

    @NonNull
    public static FragmentToolMotionRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentToolMotionRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentToolMotionRecordBinding>inflateInternal(inflater, R.layout.fragment_tool_motion_record, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentToolMotionRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static FragmentToolMotionRecordBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentToolMotionRecordBinding>inflateInternal(inflater, R.layout.fragment_tool_motion_record, null, false, component);
    }
    /**
     * Binds a view that is already inflated; the cast holds only if the view came from
     * fragment_tool_motion_record.
     */
    public static FragmentToolMotionRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentToolMotionRecordBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentToolMotionRecordBinding)bind(component, view, R.layout.fragment_tool_motion_record);
    }

}
