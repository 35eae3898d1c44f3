/*
 * Robolectric tests drive the tools module's screens through their real activities and fragments,
 * with ServerRule in place, and check what the user would see. Small helpers build a plain
 * FragmentActivity or a BaseReplaceFragmentActivity and return the fragment it hosts, so a
 * fragment can be opened the way the app starts it. Each test then clicks real views, waits with
 * ServerRule.await for asynchronous work, and asserts on bindings, dialogs, toasts, padding or
 * drawn text. The main looper is idled after clicks and launches so that posted fragment
 * transactions and UI updates are done before any check.
 */
package com.garrilix.b_walk_jxjb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Insets;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsets;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.b_walk_jxjb.databinding.DialogConfirmDeleteClockBinding;
import com.garrilix.b_walk_jxjb.databinding.FragmentToolTargetClockDetailBinding;
import com.garrilix.b_walk_jxjb.ui.adapter.ToolTargetManageAdapter;
import com.garrilix.b_walk_jxjb.ui.fragment.ExitAppDialogFragment;
import com.garrilix.b_walk_jxjb.ui.fragment.ToolMainFragment;
import com.garrilix.b_walk_jxjb.ui.fragment.ToolStepRankFragment;
import com.garrilix.b_walk_jxjb.ui.fragment.ToolTargetClockDetailFragment;
import com.garrilix.b_walk_jxjb.ui.fragment.ToolTargetFragment;
import com.garrilix.b_walk_jxjb.ui.fragment.ToolTargetManageFragment;
import com.garrilix.common.app.AppConfig;
import com.garrilix.mvvm.room.entity.TargetClockEntity;
import com.garrilix.mvvm.room.manager.DatabaseManager;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;
import com.garrilix.walk.home.activity.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import testsupport.ServerRule;
import unnamed.SpUtils;

/** Editing a clock target from the target management, the detail page's switches, and the module's widgets and mapper. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTargetEditTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Runs every task queued on the paused main looper, so that committed fragment transactions
     * and posted view updates are done before the caller looks at the views.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static FragmentActivity activity() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * Builds the host activity from the given intent and idles so its fragment transaction is
     * committed, then looks the fragment up in the library's content container; it returns null if
     * nothing was placed there.
     */
    private static Fragment host(Intent intent) {
        BaseReplaceFragmentActivity host = Robolectric.buildActivity(BaseReplaceFragmentActivity.class, intent).setup().get();
        idle();
        return host.getSupportFragmentManager().findFragmentById(com.example.library_mvvm.R.id.content);
    }

    /**
     * Lets the host's own start helper launch the fragment from a throwaway activity, takes the
     * intent that was started, and rebuilds the host from it, so the fragment receives the same
     * extras as in the app.
     */
    private static Fragment start(Fragment fragment) {
        FragmentActivity from = activity();
        BaseReplaceFragmentActivity.Companion.start(fragment, from);
        return host(shadowOf(from).getNextStartedActivity());
    }

    // bwalk-34, bwalk-35, bwalk-36, bwalk-37: the targets tab's manage page lists the stored targets; a row's edit
    // button opens it in the detail page, whose week days are picked on their own row, and the saved change comes
    // back to the list; a row's delete button asks first and then removes it
    @Test
    public void managedTargetsAreListedEditedAndDeleted() throws Exception {
        // Room refuses queries on the main thread by default, so the row is inserted on a worker
        // thread, and get() blocks until the insert is done before the screens read it.
        Executors.newSingleThreadExecutor().submit(() -> DatabaseManager.INSTANCE.getDatabase().clockDao()
                .insert(new TargetClockEntity("读书", false, 3, 0, "21:05", false))).get();
        HomeActivity home = ToolsScreensTest.auditHome();
        ToolTargetFragment targets = ToolsScreensTest.tab(home, 1, ToolTargetFragment.class);
        ((ViewGroup) ((ViewGroup) targets.getMDatabind().getRoot()).getChildAt(0)).getChildAt(0).performClick();
        ToolTargetManageFragment manage = (ToolTargetManageFragment) ToolsScreensTest.opened(home);
        RecyclerView list = manage.getMDatabind().rvList;
        ToolTargetManageAdapter rows = (ToolTargetManageAdapter) list.getAdapter();
        // The adapter is loaded asynchronously, so the test waits for the single stored target to
        // be bound as a row before clicking its edit button.
        ServerRule.await(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.iv_edit).performClick();

        ShadowActivity manageHost = shadowOf(manage.requireActivity());
        // The edit button starts the detail page for a result; the pending intent is peeked rather
        // than consumed, so the same request object can be matched later in receiveResult.
        Intent request = manageHost.peekNextStartedActivityForResult().intent;
        ToolTargetClockDetailFragment detail = (ToolTargetClockDetailFragment) host(request);
        FragmentToolTargetClockDetailBinding form = detail.getMDatabind();
        ServerRule.await(() -> "读书".contentEquals(form.textNote.getText()));
        // More than four week-day rows must be bound before the fifth one, at index 4, can be
        // clicked to toggle that day.
        ServerRule.await(() -> form.recyclerView.getChildCount() > 4);
        form.recyclerView.getChildAt(4).performClick();
        form.shapeTextView.performClick();
        ShadowActivity detailHost = shadowOf(detail.requireActivity());
        // Saving ends the detail host with RESULT_OK, which is set asynchronously, so the test
        // polls for it instead of asserting right away.
        ServerRule.await(() -> detailHost.getResultCode() == Activity.RESULT_OK);

        // Hands the detail page's result code and data back to the manage host as if the activity
        // had returned, and this triggers the list refresh that the next wait checks.
        manageHost.receiveResult(request, detailHost.getResultCode(), detailHost.getResultIntent());
        // The refresh is done only once the first row's minute reads 5, the value the saved edit
        // is expected to carry.
        ServerRule.await(() -> rows.getData().get(0).getMinute() == 5);
        idle();
        list.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        idle();
        // The delete prompt is located through the latest dialog, and its binding is recovered
        // from the title view, which belongs to that dialog's inflated layout.
        DialogConfirmDeleteClockBinding ask = DataBindingUtil.findBinding(ShadowDialog.getLatestDialog().findViewById(R.id.tv_title));
        assertNotEquals("", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        assertNotEquals("", ask.confirmButton.getText().toString());
        ask.confirmButton.performClick();
        ServerRule.await(() -> rows.getData().isEmpty());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    // bwalk-41: the reminder switch shows the time and the "history" label; that label switches between hint and history
    @Test
    public void reminderAndHistorySwitches() {
        FragmentToolTargetClockDetailBinding form = ((ToolTargetClockDetailFragment) start(new ToolTargetClockDetailFragment())).getMDatabind();
        assertEquals(View.GONE, form.textLabel.getVisibility());
        // Checking the reminder box shows the label and the hint and keeps the shape layout
        // hidden; clicking the label then swaps the hint for the shape layout.
        form.checkBox.performClick();
        idle();
        assertEquals(View.VISIBLE, form.textLabel.getVisibility());
        assertEquals(View.VISIBLE, form.textHint.getVisibility());
        assertEquals(View.GONE, form.shapeLayout.getVisibility());
        form.textLabel.performClick();
        idle();
        assertEquals(View.GONE, form.textHint.getVisibility());
        assertEquals(View.VISIBLE, form.shapeLayout.getVisibility());
    }

    // bwalk-65: the rank page's root keeps only the bottom system inset as padding
    @Test
    public void rankPageRootDropsTopAndSideInsets() {
        ToolStepRankFragment rank = new ToolStepRankFragment();
        rank.setArguments(new Bundle());
        View root = start(rank).requireView();
        // Insets.of takes left, top, right and bottom, so 12, 60, 12 and 40 are offered, and only
        // the bottom 40 may end up as padding.
        root.dispatchApplyWindowInsets(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(12, 60, 12, 40)).build());
        assertEquals(0, root.getPaddingTop());
        assertEquals(0, root.getPaddingLeft());
        assertEquals(40, root.getPaddingBottom());
    }

    // bwalk-67: every layout the tools mapper names inflates into its own binding class
    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        FragmentActivity activity = activity();
        int mapped = 0;
        for (Field f : R.layout.class.getFields()) {
            // The mapper answers 0 for a key it does not know, so each layout resource is probed
            // under its generated key, of the form layout/name_0, and layouts outside this
            // module's mapper are skipped.
            if (mapper.getLayoutId("layout/" + f.getName() + "_0") == 0) {
                continue;
            }
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), f.getInt(null), new FrameLayout(activity), false);
            StringBuilder name = new StringBuilder();
            // Builds the expected class name from the layout file name, so
            // fragment_tool_target_clock_detail becomes FragmentToolTargetClockDetail and is then
            // compared with FragmentToolTargetClockDetailBindingImpl.
            for (String part : f.getName().split("_")) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            assertEquals(name + "BindingImpl", binding.getClass().getSimpleName());
            mapped++;
        }
        // The count is exact, so adding or removing a mapped layout in the module makes this
        // assertion fail until the number is changed.
        assertEquals(29, mapped);
    }

    // bwalk-64: the step tab's week chart draws the stored steps of each day over its date, today last,
    // on a scale that covers them
    @Test
    public void weekChartDrawsTodaysSteps() {
        // Seeds one day of stored steps, 2500, for the chart to read, and turns the audit flag on;
        // update() is called after the commit so the config takes the new flag before the home
        // screen is built.
        SpUtils.putString("KEY_DAY_INFO_STEP_LIST", "[{\"today\":\"2026-12-16\",\"step\":2500}]");
        AppConfig.instance.getSharedPreferences(AppConfig.PREFS, 0).edit().putBoolean("is_audit", true).commit();
        AppConfig.instance.update();
        ServerRule.bindStepCounter();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        // The tools main page is added under a tag equal to its class name, and it is looked up
        // that way.
        ToolMainFragment main = (ToolMainFragment) home.getSupportFragmentManager().findFragmentByTag(ToolMainFragment.class.getName());
        List<String> drawn = new ArrayList<>();
        // The canvas subclass overrides only drawText, so only the chart's labels are recorded, in
        // draw order, and every other drawing call falls through to the plain canvas.
        main.getMDatabind().chartView.draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        });
        // Index 6 is the seventh text drawn, where the label for today must stand; the 4000 check
        // requires a scale label above the stored 2500 steps.
        assertEquals("今天", drawn.get(6));
        assertTrue(drawn.contains("2500"));
        assertTrue(drawn.contains("4000"));
    }
}
