/*
 * Declares the public face of the sound type screen's binding: the title bar's nested binding, the
 * tab indicator and the ViewPager2, setters a subclass must implement, and static factories. The
 * factories either inflate the layout or bind an existing view, and each one ends at
 * ViewDataBinding's inflateInternal or bind with this layout's resource id.
 */
package com.garrilix.b_walk_jxjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.example.library_mvvm.databinding.TitleBarWhiteBinding;
import com.garrilix.b_walk_jxjb.R;
import com.garrilix.b_walk_jxjb.ui.fragment.ToolSoundTypeFragment;
import com.garrilix.b_walk_jxjb.viewmodel.SoundTypeViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ToolFragmentSoundTypeBinding extends ViewDataBinding {

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final TitleBarWhiteBinding titleBar;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Called by the generated subclass after it has mapped the views. The local field count tells
     * ViewDataBinding how many observable slots to keep.
     */
    protected ToolFragmentSoundTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TitleBarWhiteBinding titleBar, MagicIndicator magicIndicator, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }

    public abstract void setPresenter(@Nullable ToolSoundTypeFragment.ClickProxy presenter);

    public abstract void setViewModel(@Nullable SoundTypeViewModel viewModel);

    @NonNull
    public static ToolFragmentSoundTypeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, then falls through to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolFragmentSoundTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the two-argument overload below passes null and false, so
        // the layout is inflated on its own.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ToolFragmentSoundTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ToolFragmentSoundTypeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.<ToolFragmentSoundTypeBinding>inflateInternal(inflater, R.layout.tool_fragment_sound_type, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ToolFragmentSoundTypeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.<ToolFragmentSoundTypeBinding>inflateInternal(inflater, R.layout.tool_fragment_sound_type, null, false, bindingComponent);
    }

    @Deprecated
    public static ToolFragmentSoundTypeBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The layout id selects which binding is created for the view, and the result is cast to
        // this type.
        return (ToolFragmentSoundTypeBinding)bind(bindingComponent, view, R.layout.tool_fragment_sound_type);
    }
}
