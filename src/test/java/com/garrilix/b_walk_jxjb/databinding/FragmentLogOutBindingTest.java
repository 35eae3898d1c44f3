package com.garrilix.b_walk_jxjb.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.garrilix.b_walk_jxjb.viewmodel.LogOutViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The log-out page's binding, made through the module's mapper: its views are mapped from the layout and rebound when the page's LiveData change. */
@RunWith(RobolectricTestRunner.class)
public class FragmentLogOutBindingTest {

    // bwalk-54: the page's finished/loading LiveData show the user block and enable the log-out button
    @Test
    public void boundLiveDataChangeRerunsBindings() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        FragmentLogOutBinding binding = FragmentLogOutBinding.inflate(LayoutInflater.from(activity));
        activity.setContentView(binding.getRoot());
        binding.setLifecycleOwner(activity);
        LogOutViewModel vm = new LogOutViewModel();
        binding.setViewModel(vm);
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.linearLayout.getVisibility());
        assertFalse(binding.textView.isEnabled());

        vm.getFinished().setValue(true);
        vm.getLoading().setValue(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, binding.linearLayout.getVisibility());
        assertTrue(binding.textView.isEnabled());
    }
}
