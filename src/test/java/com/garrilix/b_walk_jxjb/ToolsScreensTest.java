package com.garrilix.b_walk_jxjb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.garrilix.b_walk_jxjb.databinding.DialogEditWeightBinding;
import com.garrilix.b_walk_jxjb.databinding.DialogSelectAmountBinding;
import com.garrilix.b_walk_jxjb.databinding.FragmentToolMainBinding;
import com.garrilix.b_walk_jxjb.databinding.FragmentToolSportNewBinding;
import com.garrilix.b_walk_jxjb.ui.fragment.ToolMainFragment;
import com.garrilix.b_walk_jxjb.base.NewJsInteraction;
import com.garrilix.b_walk_jxjb.ui.adapter.ToolTargetAdapter;
import com.garrilix.b_walk_jxjb.ui.fragment.AnalyseFragment;
import com.garrilix.b_walk_jxjb.ui.fragment.AnalyseTypeFragment;
import com.garrilix.b_walk_jxjb.ui.fragment.LogOutFragment;
import com.garrilix.b_walk_jxjb.ui.fragment.ToolSettingFragment;
import com.garrilix.b_walk_jxjb.ui.fragment.ToolSoundTypeFragment;
import com.garrilix.b_walk_jxjb.ui.fragment.ToolSoundTypeListFragment;
import com.garrilix.b_walk_jxjb.ui.fragment.ToolSportFragmentNew;
import com.garrilix.b_walk_jxjb.ui.fragment.ToolStepRankFragment;
import com.garrilix.b_walk_jxjb.ui.fragment.ToolTargetClockDetailFragment;
import com.garrilix.b_walk_jxjb.ui.fragment.ToolTargetFragment;
import com.garrilix.b_walk_jxjb.ui.fragment.ToolTargetManageFragment;
import com.garrilix.b_walk_jxjb.ui.fragment.ToolUserFragment;
import com.garrilix.b_walk_jxjb.ui.fragment.ZXFragment;
import com.garrilix.common.bean.ToolMeFragmentResult;
import com.garrilix.common.app.AppConfig;
import com.garrilix.common.app.SplashActivity;
import com.garrilix.common.utils.AppStateUtils;
import com.garrilix.mvvm.room.manager.DatabaseManager;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;
import com.garrilix.walk.home.activity.HomeActivity;
import com.today.step.lib.TodayStepService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.android.controller.ActivityController;
import me.simple.picker.widget.TextPickerView;

import java.time.Duration;
import java.util.Map;

import server.ApiServer;
import testsupport.ServerRule;
import unnamed.SpUtils;
import unnamed.StepConverter;
import unnamed.TimeFormatter;
import unnamed.UserManager;

/** The tools module's screens as the user reaches them: the audit tabs of HomeActivity and their sub-screens. */
@RunWith(RobolectricTestRunner.class)
public class ToolsScreensTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void forgetEarlierClicks() {
        AppStateUtils.resetState();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static HomeActivity auditHome() {
        return auditHomeController().get();
    }

    private static ActivityController<HomeActivity> auditHomeController() {
        AppConfig.instance.getSharedPreferences(AppConfig.PREFS, 0).edit().putBoolean("is_audit", true).commit();
        AppConfig.instance.update();
        shadowOf(AppConfig.instance).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        ServerRule.bindStepCounter();
        return Robolectric.buildActivity(HomeActivity.class).setup();
    }

    static <F extends Fragment> F tab(HomeActivity home, int index, Class<F> type) {
        ((RadioGroup) home.findViewById(com.garrilix.walk.R.id.home_tabs)).check(index + 1);
        idle();
        return type.cast(home.getSupportFragmentManager().findFragmentByTag(type.getName()));
    }

    /** The sub-screen that the last start(...) from this activity opened, shown in its host. */
    static Fragment opened(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        BaseReplaceFragmentActivity host = Robolectric.buildActivity(BaseReplaceFragmentActivity.class, intent).setup().get();
        idle();
        return host.getSupportFragmentManager().findFragmentById(com.example.library_mvvm.R.id.content);
    }

    // bwalk-01, bwalk-03, bwalk-05: the step tab shows the counted steps against the target and as today's bar of
    // the week chart; a step target set on the targets tab refreshes it at once (UpdateHomeEvent)
    @Test
    public void stepTabShowsTodaysSteps() {
        TodayStepService.setStep(2500);
        HomeActivity home = auditHome();
        ToolMainFragment main = tab(home, 0, ToolMainFragment.class);
        FragmentToolMainBinding b = main.getMDatabind();
        assertEquals("2500", b.stepNumberTv.getText().toString());
        assertEquals("目标：10000", b.goalStepNumberTv.getText().toString());
        assertEquals(25f, b.progressBar.getProgress(), 0.01f);
        assertEquals(2500, SpUtils.getInt("KEY_DAY_STEP", 0));
        assertEquals(2500, main.getWeekSteps()[6]);
        assertEquals("今天", main.getWeekDates()[6]);
        RecyclerView rows = tab(home, 1, ToolTargetFragment.class).getMDatabind().rvSport;
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        android.app.Dialog popup = ShadowDialog.getLatestDialog();
        TextPickerView picker = popup.findViewById(R.id.textPickerView);
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, 9, 4);
        popup.findViewById(R.id.tvConfirm).performClick();
        assertEquals("目标：5000", b.goalStepNumberTv.getText().toString());
        assertEquals(50f, b.progressBar.getProgress(), 0.01f);
    }

    // bwalk-04, bwalk-06, bwalk-07, bwalk-08, bwalk-09, bwalk-10: a run is started after the 3-2-1, counts the
    // steps with their kcal and the pace per km, pauses and resumes, and once stopped shows the user's name from the
    // server config and is stored and uploaded with its distance and calories in their own fields (the server
    // reads the steps and km as numbers)
    @Test
    public void runIsCountedStoredAndUploaded() throws Exception {
        ApiServer.User user = server.login("13800000021");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ServerRule.await(() -> shadowOf(splash).getNextStartedActivity() != null);
        SensorManager sensors = (SensorManager) AppConfig.instance.getSystemService(Context.SENSOR_SERVICE);
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors).addSensor(counter);
        HomeActivity home = auditHome();
        tab(home, 0, ToolMainFragment.class).getMDatabind().startTv.performClick();
        ToolSportFragmentNew sport = (ToolSportFragmentNew) opened(home);
        FragmentToolSportNewBinding b = sport.getMDatabind();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        b.stvButton2.performClick();
        assertEquals(1, (int) b.getViewModel().getCountValue().getValue());
        b.ivBadge3.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1, (int) b.getViewModel().getCountDisplay().getValue());
        assertEquals(View.GONE, b.ivAction3.getVisibility());

        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{100}).build());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{1300}).build());
        idle();
        assertEquals("1200", b.tvLabel8.getText().toString());
        assertEquals("51.24", b.tvLabel3.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        String[] hms = b.tvValue.getText().toString().split(":");
        int seconds = Integer.parseInt(hms[0]) * 3600 + Integer.parseInt(hms[1]) * 60 + Integer.parseInt(hms[2]);
        assertEquals("平均配速 " + TimeFormatter.formatPace((int) (seconds / 0.84)), b.tvEnd.getText().toString());

        b.ivBadge4.performClick();
        assertEquals(2, (int) b.getViewModel().getCountDisplay().getValue());
        b.ivBadge4.performClick();
        assertEquals(1, (int) b.getViewModel().getCountDisplay().getValue());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        b.ivBadge2.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals(3, (int) b.getViewModel().getCountDisplay().getValue());
        assertEquals(user.nickname, b.tvUnit.getText().toString());

        ServerRule.await(() -> !user.sports.isEmpty());
        Map<String, String> sent = user.sports.get(0);
        assertEquals("2", sent.get("type"));
        assertEquals("0.84", sent.get("len"));
        assertEquals("1200", sent.get("bu_shu"));
        assertEquals(StepConverter.stepsToCalories(1200), Double.parseDouble(sent.get("x_ka")), 0.001);
        ServerRule.await(() -> recordCount() == 1);
        try (Cursor c = DatabaseManager.INSTANCE.getDatabase().getOpenHelper().getReadableDatabase()
                .query("select countType, kilometre from sport_record")) {
            c.moveToFirst();
            assertEquals(1, c.getInt(0));
            assertEquals(0.84, Double.parseDouble(c.getString(1)), 0.001);
        }
    }

    // bwalk-42, bwalk-48, bwalk-51, bwalk-52: the me tab shows the server's profile; the version row only checks
    // the version, a web row opens its page, the settings row opens settings, which clears the cache and opens
    // the account deletion page with its button and agreement tick worded
    @Test
    public void meTabShowsProfileAndRoutesItsRows() {
        ApiServer.User user = server.login("13800000022");
        user.nickname = "小明";
        HomeActivity home = auditHome();
        ToolUserFragment me = tab(home, 3, ToolUserFragment.class);
        ServerRule.await(() -> "小明".contentEquals(me.getMDatabind().userName.getText()));
        assertEquals("微信登陆", me.getMDatabind().actionText.getText().toString());
        BaseQuickAdapter<ToolMeFragmentResult.InfoItemBean, ?> rows = (BaseQuickAdapter<ToolMeFragmentResult.InfoItemBean, ?>) me.getMDatabind().userList.getAdapter();
        assertEquals("检查版本", rows.getData().get(4).getText());

        rows.getOnItemClickListener().onItemClick(rows, me.requireView(), 4);
        ServerRule.await(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(home).getNextStartedActivity());
        rows.getOnItemClickListener().onItemClick(rows, me.requireView(), 0);
        assertEquals(server.server().baseUrl() + "pages/agreement.html", shadowOf(home).getNextStartedActivity().getStringExtra("Url"));

        rows.getOnItemClickListener().onItemClick(rows, me.requireView(), 3);
        ToolSettingFragment settings = (ToolSettingFragment) opened(home);
        settings.getMDatabind().layoutFirst.performClick();
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        settings.getMDatabind().layoutSecond.performClick();
        LogOutFragment logOut = (LogOutFragment) opened(settings.requireActivity());
        assertFalse(logOut.getMDatabind().textView.getText().toString().isEmpty());
        assertFalse(((TextView) ((ViewGroup) logOut.getMDatabind().textView.getParent()).getChildAt(2)).getText().toString().isEmpty());
    }

    // bwalk-30, bwalk-34: the steps counted today meet the step target on the targets tab, counted once a day
    // however often the tab comes back; its manage entry opens the target management
    @Test
    public void targetsTabCountsAMetStepTargetOncePerDay() {
        TodayStepService.setStep(12000);
        ActivityController<HomeActivity> home = auditHomeController();
        ToolTargetFragment targets = tab(home.get(), 1, ToolTargetFragment.class);
        ToolTargetAdapter rows = (ToolTargetAdapter) targets.getMDatabind().rvSport.getAdapter();
        assertEquals("已完成", rows.getData().get(0).getNum());
        home.pause().resume();
        idle();
        assertEquals("已达标1次", rows.getData().get(0).getSubTitle());
        ((ViewGroup) ((ViewGroup) targets.getMDatabind().getRoot()).getChildAt(0)).getChildAt(0).performClick();
        assertTrue(opened(home.get()) instanceof ToolTargetManageFragment);
    }

    // bwalk-30: steps walked while the targets tab is away show when it comes back
    @Test
    public void targetsTabShowsTheStepsWalkedWhileAway() {
        TodayStepService.setStep(2000);
        HomeActivity home = auditHome();
        ToolTargetFragment targets = tab(home, 1, ToolTargetFragment.class);
        ToolTargetAdapter rows = (ToolTargetAdapter) targets.getMDatabind().rvSport.getAdapter();
        assertEquals("8000", rows.getData().get(0).getNum());
        TodayStepService.setStep(7000);
        tab(home, 0, ToolMainFragment.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        tab(home, 1, ToolTargetFragment.class);
        assertEquals("3000", rows.getData().get(0).getNum());
    }

    // bwalk-20, bwalk-13, bwalk-14: the analysis tab holds the walk and run pages without a back arrow; opened
    // from the sport screen it has one, which closes it; the sport screen's own back closes that screen
    @Test
    public void analysisPagesAndTheirBackArrow() {
        HomeActivity home = auditHome();
        AnalyseFragment tab = tab(home, 2, AnalyseFragment.class);
        assertEquals(2, tab.getMDatabind().viewPager.getAdapter().getCount());
        assertEquals(View.GONE, tab.getMDatabind().imageView.getVisibility());
        tab(home, 0, ToolMainFragment.class).getMDatabind().startTv.performClick();
        ToolSportFragmentNew sport = (ToolSportFragmentNew) opened(home);
        sport.getMDatabind().ivStatus.performClick();
        AnalyseFragment fromSport = (AnalyseFragment) opened(sport.requireActivity());
        assertEquals(View.VISIBLE, fromSport.getMDatabind().imageView.getVisibility());
        fromSport.getMDatabind().imageView.performClick();
        assertTrue(fromSport.requireActivity().isFinishing());
        sport.getMDatabind().ivAction3.performClick();
        assertTrue(sport.requireActivity().isFinishing());
    }

    // bwalk-57: the rank page loads the address it is given and closes when the page asks to
    @Test
    public void rankPageLoadsItsAddressAndClosesOnRequest() {
        String url = server.server().baseUrl() + "pages/rank.html";
        ToolStepRankFragment rank = new ToolStepRankFragment();
        Bundle args = new Bundle();
        args.putString("WEB_URL", url);
        rank.setArguments(args);
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BaseReplaceFragmentActivity.Companion.start(rank, from);
        opened(from);
        ShadowWebView web = shadowOf((WebView) rank.getMDatabind().jlWebView);
        assertEquals(url, web.getLastLoadedUrl());
        ((NewJsInteraction) web.getJavascriptInterface("android")).close();
        assertTrue(rank.requireActivity().isFinishing());
    }

    // bwalk-43: the body data dialog opens with its words; confirming it without a weight is refused; the weight and height picked on the rulers
    // give the weight and BMI the me page shows
    @Test
    public void pickedWeightAndHeightGiveTheBmi() {
        server.login("13800000024");
        ToolUserFragment me = tab(auditHome(), 3, ToolUserFragment.class);
        me.getMDatabind().backIcon.performClick();
        idle();
        DialogEditWeightBinding edit = DataBindingUtil.findBinding(ShadowDialog.getLatestDialog().findViewById(R.id.et_weigh));
        assertFalse(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_weigh_title)).getText().toString().isEmpty());
        assertFalse(edit.btnConfirm.getText().toString().isEmpty());
        edit.btnConfirm.performClick();
        assertEquals("请选择你的体重", ShadowToast.getTextOfLatestToast());
        edit.etWeight.performClick();
        idle();
        DialogSelectAmountBinding ruler = DataBindingUtil.findBinding(ShadowDialog.getLatestDialog().findViewById(R.id.ruler_view));
        ruler.rulerView.moveBy(155);
        ruler.btnConfirm.performClick();
        edit.etHeight.performClick();
        idle();
        ((DialogSelectAmountBinding) DataBindingUtil.findBinding(ShadowDialog.getLatestDialog().findViewById(R.id.ruler_view))).btnConfirm.performClick();
        edit.btnConfirm.performClick();
        assertEquals("65.5kg", me.getMDatabind().weightValue.getText().toString());
        assertEquals("22.66", me.getMDatabind().bmiValue.getText().toString());
    }

    // bwalk-12, bwalk-15, bwalk-16: the sound button of the sport screen opens the server's sound categories as
    // tabs; the first one shows its sounds inside the refresh layout, whose load-more asks for the next page and
    // ends, so that pulling down then reloads the first page
    @Test
    public void soundButtonOpensTheSoundCategories() {
        HomeActivity home = auditHome();
        tab(home, 0, ToolMainFragment.class).getMDatabind().startTv.performClick();
        ToolSportFragmentNew sport = (ToolSportFragmentNew) opened(home);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        sport.getMDatabind().ivBadge1.performClick();
        ToolSoundTypeFragment sounds = (ToolSoundTypeFragment) opened(sport.requireActivity());
        ServerRule.await(() -> sounds.getMDatabind().viewPager.getAdapter().getItemCount() == 3);
        ServerRule.await(() -> !sounds.getChildFragmentManager().getFragments().isEmpty());
        ToolSoundTypeListFragment first = (ToolSoundTypeListFragment) sounds.getChildFragmentManager().getFragments().get(0);
        ServerRule.await(() -> first.getMDatabind().recyclerView.getAdapter().getItemCount() > 0);
        ServerRule.await(() -> first.getMDatabind().recyclerView.getChildCount() > 0);
        drag(first.getMDatabind().refreshLayout, 400, 40);
        ServerRule.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return "没有更多数据了".equals(ShadowToast.getTextOfLatestToast());
        });
        ServerRule.await(() -> {
            drag(first.getMDatabind().refreshLayout, 10, 470);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return first.getMViewModel().getSoundTypeListResult().getValue().isRefresh();
        });
    }

    // bwalk-20: the analysis tab survives its activity being recreated (a rotation): the walk and run pages come back
    @Test
    public void analysisTabSurvivesRecreation() {
        ActivityController<HomeActivity> home = auditHomeController();
        tab(home.get(), 2, AnalyseFragment.class);
        home.recreate();
        idle();
        AnalyseFragment tab = (AnalyseFragment) home.get().getSupportFragmentManager().findFragmentByTag(AnalyseFragment.class.getName());
        java.util.Set<String> runTypes = new java.util.HashSet<>();
        for (Fragment page : tab.getChildFragmentManager().getFragments()) {
            runTypes.add(((AnalyseTypeFragment) page).getRunType());
        }
        assertEquals(java.util.Set.of("1", "2"), runTypes);
    }

    // bwalk-01: the time the app spends in the foreground is recorded; the step tab sums today's as 使用时长
    @Test
    public void foregroundTimeShowsAsUsageTime() {
        ActivityController<HomeActivity> home = auditHomeController();
        ToolMainFragment main = tab(home.get(), 0, ToolMainFragment.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        home.pause().stop();
        home.start().resume();
        ServerRule.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            return "3分钟".contentEquals(main.getMDatabind().timeTv.getText());
        });
    }

    // bwalk-38: adding a target needs a login; logged in, the add button opens an empty target page
    @Test
    public void addingATargetNeedsALogin() {
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BaseReplaceFragmentActivity.Companion.start(new ToolTargetManageFragment(), from);
        ToolTargetManageFragment manage = (ToolTargetManageFragment) opened(from);
        manage.getMDatabind().shapeTextView.performClick();
        assertNull(shadowOf(manage.requireActivity()).getNextStartedActivity());
        server.login("13800000026");
        manage.getMDatabind().shapeTextView.performClick();
        Fragment detail = opened(manage.requireActivity());
        assertTrue(detail instanceof ToolTargetClockDetailFragment);
        assertNull(detail.getArguments());
    }

    /** A finger drawn over the view from one height to another. */
    static void drag(View view, float fromY, float toY) {
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 16, android.view.MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 200, android.view.MotionEvent.ACTION_UP, 100, toY, 0));
    }

    static int recordCount() {
        try (Cursor c = DatabaseManager.INSTANCE.getDatabase().getOpenHelper().getReadableDatabase()
                .query("select count(*) from sport_record")) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }
}
