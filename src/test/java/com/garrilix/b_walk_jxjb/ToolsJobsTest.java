/*
 * Drives the tools module's target, analysis and account flows under Robolectric, against the
 * ServerRule's server replacement and the app's Room database. Tests log a phone number in, open
 * the audit home tabs through the ToolsScreensTest helpers and click the bound views. They then
 * poll with ServerRule.await until the view model, the stored rows or the server's user reflect
 * the action. Room reads and writes go through io, which runs them on a fresh single-thread
 * executor and blocks for the result.
 */
package com.garrilix.b_walk_jxjb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrilix.b_walk_jxjb.ui.fragment.LogOutFragment;
import com.garrilix.b_walk_jxjb.ui.fragment.ToolSettingFragment;
import com.garrilix.b_walk_jxjb.ui.fragment.ToolTargetClockDetailFragment;
import com.garrilix.b_walk_jxjb.ui.fragment.ToolUserFragment;
import com.garrilix.b_walk_jxjb.ui.fragment.ToolTargetFragment;
import com.garrilix.b_walk_jxjb.ui.fragment.ToolTargetManageFragment;
import com.garrilix.b_walk_jxjb.viewmodel.AnalyseTypeViewModel;
import com.garrilix.common.utils.AppStateUtils;
import com.garrilix.walk.home.activity.HomeActivity;
import com.garrilix.common.network.Status;
import unnamed.ClockDao;
import com.garrilix.mvvm.room.entity.TargetClockEntity;
import com.garrilix.mvvm.room.manager.DatabaseManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import server.ApiServer;
import testsupport.ServerRule;

/** The tools module's jobs through its view models, the Room store and the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class ToolsJobsTest {

    /**
     * Tests that call login tie a phone number to a server user; without it, as in the first half
     * of the analysis test, requests run with no user.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * A new executor per call; get() blocks until the callable finishes and rethrows its failure
     * wrapped in an ExecutionException.
     */
    private static <T> T io(Callable<T> c) throws Exception {
        return Executors.newSingleThreadExecutor().submit(c).get();
    }

    /** The list's row at this position, laid out at a phone's size. */
    private static android.view.View row(RecyclerView list, int position) {
        // Width exactly 1080 and height at most 1920; without measure and layout the RecyclerView
        // has no child views and getChildAt returns null.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        // Child indexes match adapter positions only while every row from the top fits in the
        // laid-out height.
        return list.getChildAt(position);
    }

    private static List<TargetClockEntity> clocks() {
        try {
            // Run through io so Room is queried away from the main looper.
            return io(() -> DatabaseManager.INSTANCE.getDatabase().clockDao().getAll());
        } catch (Exception e) {
            // Wrapped as an unchecked error so the lambdas passed to ServerRule.await can call
            // this helper.
            throw new AssertionError(e);
        }
    }

    private static int addClock(String title) throws Exception {
        ClockDao dao = DatabaseManager.INSTANCE.getDatabase().clockDao();
        // The new target starts with a cycle of 0; the first value the insert returns is given
        // back as an int.
        return io(() -> dao.insert(new TargetClockEntity(title, false, 3, 0, "21:05", false))).get(0).intValue();
    }

    // bwalk-21: the analysis page gets its data; a server error leaves the loading state with no data
    @Test
    public void analyseLoadsAndAServerErrorEndsEmpty() {
        AnalyseTypeViewModel anonymous = new AnalyseTypeViewModel();
        anonymous.getData("1", "1");
        // LOADING is already set when getData returns, before any answer arrives.
        assertEquals(Status.LOADING, anonymous.getAnalyseResult().getValue().getStatus());
        ServerRule.await(() -> anonymous.getAnalyseResult().getValue().getStatus() != Status.LOADING);
        // With no logged-in user the request ends without data.
        assertNull(anonymous.getAnalyseResult().getValue().getData());

        // The same call once a user is logged in must end with data.
        server.login("13800000002");
        AnalyseTypeViewModel vm = new AnalyseTypeViewModel();
        vm.getData("1", "1");
        ServerRule.await(() -> vm.getAnalyseResult().getValue().getStatus() != Status.LOADING);
        assertFalse(vm.getAnalyseResult().getValue().getData() == null);
    }

    // bwalk-32 / bwalk-33: a target's "打卡" on the targets tab clocks it in: the button turns to "已打卡" and the day is counted;
    // a target stored within the week keeps the week's dots of an older one (days counted from the newest stored time)
    @Test
    public void clockInButtonCountsTheDay() throws Exception {
        TargetClockEntity old = new TargetClockEntity("散步", false, 3, 2, "20:00", false);
        // 10 * 24 * 3600_000 = 864,000,000 ms, so the older target is stored ten days back.
        old.setCreateTime(System.currentTimeMillis() - 10 * 24 * 3600_000L);
        io(() -> DatabaseManager.INSTANCE.getDatabase().clockDao().insert(old));
        addClock("早起");
        // Tab index 1 is the targets tab; tab() checks radio button index + 1.
        ToolTargetFragment targets = ToolsScreensTest.tab(ToolsScreensTest.auditHome(), 1, ToolTargetFragment.class);
        RecyclerView list = targets.getMDatabind().rvClockIn;
        ServerRule.await(() -> list.getAdapter().getItemCount() == 2);
        // Row 0 is the older target and still shows its stored cycle of 2.
        assertEquals(2, ((BaseQuickAdapter<TargetClockEntity, ?>) list.getAdapter()).getData().get(0).getCycle());
        // Row 1 is the target added as 早起, stored with a cycle of 0.
        TextView button = row(list, 1).findViewById(R.id.tvClockIn);
        assertEquals("打卡", button.getText().toString());
        button.performClick();
        // The label changes asynchronously, so each poll lays the list out again and reads row 1
        // afresh.
        ServerRule.await(() -> "已打卡".contentEquals(((TextView) row(list, 1).findViewById(R.id.tvClockIn)).getText()));
        TargetClockEntity clock = clocks().get(1);
        assertTrue(clock.getEnabled());
        // Clocking in raised the stored cycle from 0 to 1 and set enabled.
        assertEquals(1, clock.getCycle());
    }

    // bwalk-38 / bwalk-39: the manage page's add button opens an empty target page; a named target saved there is stored
    @Test
    public void addedTargetIsStored() throws Exception {
        // Adding a target needs a login, as addingATargetNeedsALogin in ToolsScreensTest shows.
        server.login("13800000039");
        HomeActivity home = ToolsScreensTest.auditHome();
        ToolTargetFragment targets = ToolsScreensTest.tab(home, 1, ToolTargetFragment.class);
        ((ViewGroup) ((ViewGroup) targets.getMDatabind().getRoot()).getChildAt(0)).getChildAt(0).performClick();
        // The manage page is hosted in its own activity, taken from the home's last started
        // intent.
        ToolTargetManageFragment manage = (ToolTargetManageFragment) ToolsScreensTest.opened(home);
        // The same reset that the other tools tests run before each test, done again before the
        // next click.
        AppStateUtils.resetState();
        manage.getMDatabind().shapeTextView.performClick();
        // The detail page is started from the manage page's activity, not from home.
        ToolTargetClockDetailFragment detail = (ToolTargetClockDetailFragment) ToolsScreensTest.opened(manage.requireActivity());
        detail.getMDatabind().editText.setText("跑步");
        AppStateUtils.resetState();
        detail.getMDatabind().shapeTextView.performClick();
        // Passes once exactly one target is stored and it carries the typed title.
        ServerRule.await(() -> clocks().size() == 1 && "跑步".equals(clocks().get(0).getTitle()));
    }

    // bwalk-54: on the account deletion page (me tab, settings, 注销) the agreement tick enables the button; confirming
    // its tips deletes the user at the server
    @Test
    public void deletionPageDeletesTheAccount() {
        // The user is kept so the end of the test can look it up at the server.
        ApiServer.User user = server.login("13800000054");
        ToolSettingFragment settings = openSettings();
        settings.getMDatabind().layoutSecond.performClick();
        LogOutFragment logOut = (LogOutFragment) ToolsScreensTest.opened(settings.requireActivity());
        TextView button = logOut.getMDatabind().textView;
        // The button stays disabled until the agreement tick is tapped.
        assertFalse(button.isEnabled());
        ((ViewGroup) button.getParent()).getChildAt(2).performClick();
        ToolsScreensTest.idle();
        assertTrue(button.isEnabled());
        button.performClick();
        ToolsScreensTest.idle();
        // The tips dialog's confirm sends the deletion.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // The server replacement's user lookup returns null once the uid is deleted.
        ServerRule.await(() -> server.server().user(user.uid) == null);
    }

    /** The settings page, opened from the me tab of the audit home. */
    private static ToolSettingFragment openSettings() {
        HomeActivity home = ToolsScreensTest.auditHome();
        ToolUserFragment me = ToolsScreensTest.tab(home, 3, ToolUserFragment.class);
        // Waits for more than three rows so that position 3 exists.
        ServerRule.await(() -> me.getMDatabind().userList.getAdapter() != null && me.getMDatabind().userList.getAdapter().getItemCount() > 3);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) me.getMDatabind().userList.getAdapter();
        // The adapter's click listener is called directly with position 3, the settings row.
        rows.getOnItemClickListener().onItemClick(rows, me.requireView(), 3);
        return (ToolSettingFragment) ToolsScreensTest.opened(home);
    }

    // bwalk-53: the settings' privacy withdrawal asks first: "取消" only closes, "撤回同意" opens the app's system settings
    @Test
    public void privacyWithdrawalAsksThenOpensTheAppSettings() {
        server.login("13800000053");
        ToolSettingFragment settings = openSettings();
        settings.getMDatabind().layoutThird.performClick();
        ToolsScreensTest.idle();
        // The first dialog is cancelled; no activity may have been started.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).performClick();
        ToolsScreensTest.idle();
        assertNull(shadowOf(settings.requireActivity()).getNextStartedActivity());
        // Reset again so the second tap on the same row is handled.
        AppStateUtils.resetState();
        settings.getMDatabind().layoutThird.performClick();
        ToolsScreensTest.idle();
        TextView confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm);
        assertEquals("撤回同意", confirm.getText().toString());
        confirm.performClick();
        // Confirming starts the system's application details screen.
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                shadowOf(settings.requireActivity()).getNextStartedActivity().getAction());
    }
}
