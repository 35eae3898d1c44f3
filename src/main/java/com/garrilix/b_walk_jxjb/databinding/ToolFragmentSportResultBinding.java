/*
 * Declares the sport result screen's binding type. It exposes a frame layout, the nested
 * transparent title bar binding and five result text views, holds a bindable view model with a
 * getter, and requires subclasses to set the view model and the presenter. Static factories
 * inflate tool_fragment_sport_result or bind a view already inflated from it, all through
 * ViewDataBinding.
 */
package com.garrilix.b_walk_jxjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.library_mvvm.databinding.TitleBarTransparentBlackBinding;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeView;
import com.garrilix.b_walk_jxjb.R;
import com.garrilix.b_walk_jxjb.ui.fragment.ToolSportResultFragment;
import com.garrilix.b_walk_jxjb.viewmodel.ToolSportResultViewModel;

public abstract class ToolFragmentSportResultBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;
    /**
     * Read by getViewModel at the end of the class; null until assigned.
     */
    @Bindable
    protected ToolSportResultViewModel mViewModel;
    @NonNull
    public final TitleBarTransparentBlackBinding titleBar;

    /**
     * The five result TextViews are public fields, so callers can fill them directly.
     */
    @NonNull
    public final TextView resultText1;

    @NonNull
    public final TextView resultText2;

    @NonNull
    public final TextView resultText3;

    @NonNull
    public final TextView resultText4;

    @NonNull
    public final TextView resultText5;

    /**
     * Runs after the subclass has mapped the layout. ViewDataBinding receives the root and the
     * local field count, and the title bar binding and result views are kept as fields.
     */
    protected ToolFragmentSportResultBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ShapeConstraintLayout fdVialt1,
        FrameLayout frameLayout, Guideline gImgleft, Guideline gImgright, Guideline gImgtop,
        ImageView ivGoBack, TitleBarTransparentBlackBinding titleBar,
        ShapeConstraintLayout toolSportRuCl,
        ShapeView vGy, TextView tvSportTh, TextView tvResult1, TextView tvResult2, TextView resultText1,
        TextView resultText2, TextView resultText3, TextView resultText4, TextView resultText5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.titleBar = titleBar;

        this.resultText1 = resultText1;
        this.resultText2 = resultText2;
        this.resultText3 = resultText3;
        this.resultText4 = resultText4;
        this.resultText5 = resultText5;
    }

    public abstract void setViewModel(@Nullable ToolSportResultViewModel viewModel);

    /**
     * The presenter is the click handler type declared in the result fragment.
     */
    public abstract void setPresenter(@Nullable ToolSportResultFragment.ClickHandler presenter);

    @NonNull
    public static ToolFragmentSportResultBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolFragmentSportResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ToolFragmentSportResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ToolFragmentSportResultBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout id and returns the binding created for it.
        return ViewDataBinding.<ToolFragmentSportResultBinding>inflateInternal(inflater, R.layout.tool_fragment_sport_result, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ToolFragmentSportResultBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.<ToolFragmentSportResultBinding>inflateInternal(inflater, R.layout.tool_fragment_sport_result, null, false, bindingComponent);
    }

    @Deprecated
    public static ToolFragmentSportResultBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from tool_fragment_sport_result.
        return (ToolFragmentSportResultBinding)bind(bindingComponent, view, R.layout.tool_fragment_sport_result);
    }

  @Nullable
  public ToolSportResultViewModel getViewModel() {
    return mViewModel;
  }
}
