package com.garrilix.answer.mvvm.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.adapter.WithdrawExtraItemAdapter;
import com.garrilix.answer.mvvm.viewmodel.WithdrawExtraViewModel;
import com.garrilix.common.bean.WithdrawExtraProgressBean;
import com.garrilix.common.dialog.ADTransitionDialog;
import com.garrilix.common.event.AdRewardEvent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class WithdrawExtraDialogFragmentTest {

    @Rule
    public ServerRule server = new ServerRule();

    // answer-32: opened as WithdrawFragment opens it, the dialog lists the server's video steps: watched ones done, the next one current
    @Test
    public void listsTheVideoStepsFromTheServer() {
        server.login("13400000002").extraVideos = 2;
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WithdrawExtraDialogFragment dialog = WithdrawExtraDialogFragment.newInstance();
        dialog.showFragment(activity.getSupportFragmentManager());
        ServerRule.await(() -> dialog.getView() != null && recycler(dialog).getAdapter().getItemCount() == 5);
        WithdrawExtraItemAdapter adapter = (WithdrawExtraItemAdapter) recycler(dialog).getAdapter();
        StringBuilder statuses = new StringBuilder();
        for (WithdrawExtraProgressBean item : adapter.getData()) {
            statuses.append(item.getStatus());
        }
        assertEquals("22100", statuses.toString());
        assertEquals("看第3个视频", adapter.getData().get(2).getText());
    }

    // answer-34: the popup form of the same dialog lists the steps; its action reports (1, finished, needed),
    // its close (0, 0, 0) and closes it
    @Test
    public void popupFormReportsItsButtons() {
        server.login("13400000034").extraVideos = 1;
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WithdrawExtraViewModel vm = new ViewModelProvider(activity).get(WithdrawExtraViewModel.class);
        List<String> results = new ArrayList<>();
        WithdrawExtraDialog dialog = WithdrawExtraDialog.show(activity, vm, (type, finished, needed) -> {
            results.add(type + "," + finished + "," + needed);
            return Unit.INSTANCE;
        });
        // the progress is requested 100 ms after the popup is created
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ServerRule.await(() -> dialog.getAdapter() != null && dialog.getAdapter().getItemCount() == 5);
        dialog.findViewById(R.id.iv_action).performClick();
        dialog.findViewById(R.id.btn_close).performClick();
        assertEquals(Arrays.asList("1,1,5", "0,0,0"), results);
        assertTrue(dialog.isDismiss());
    }

    // answer-34: the dialog's action button before the videos are done plays a reward video after the
    // transition; the server counts it
    @Test
    public void actionButtonPlaysTheNextVideo() {
        ApiServer.User user = server.login("13400000035");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WithdrawExtraDialogFragment dialog = WithdrawExtraDialogFragment.newInstance();
        dialog.showFragment(activity.getSupportFragmentManager());
        ServerRule.await(() -> dialog.getView() != null && recycler(dialog).getAdapter().getItemCount() == 5);
        dialog.getView().findViewById(R.id.iv_action).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2 * ADTransitionDialog.TRANSITION_MILLIS));
        ServerRule.await(() -> user.extraVideos == 1);
    }

    /** Opens the dialog as WithdrawFragment does and waits for its progress. */
    private static WithdrawExtraDialogFragment open() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WithdrawExtraDialogFragment dialog = WithdrawExtraDialogFragment.newInstance();
        dialog.showFragment(activity.getSupportFragmentManager());
        ServerRule.await(() -> dialog.getView() != null && recycler(dialog).getAdapter().getItemCount() == 5);
        return dialog;
    }

    // refused payout: with the videos watched but the balance too low the server refuses: the balance tip
    // shows instead of a payout dialog, and nothing is paid
    @Test
    public void refusedPayoutShowsTheReason() {
        ApiServer.User user = server.login("13400000036");
        user.extraVideos = 5;
        user.wxOpenId = "wx-36";
        WithdrawExtraDialogFragment dialog = open();
        dialog.getView().findViewById(R.id.iv_action).performClick();
        ServerRule.await(() -> ShadowDialog.getLatestDialog().findViewById(com.common.withdraw.R.id.tipTv) != null);
        assertEquals("账户红包余额不足", ((TextView) ShadowDialog.getLatestDialog().findViewById(com.common.withdraw.R.id.titleTv)).getText().toString());
        assertTrue(user.withdraws.isEmpty());
    }

    private final List<Integer> ads = new ArrayList<>();

    @Subscribe
    public void onAd(AdRewardEvent event) {
        ads.add(event.getType());
    }

    // reward video then continue, success popup: the server's pre-check asks for a reward video; after it the
    // withdrawal goes on to WeChat, and with another round left today the success popup tells of the new withdraw task
    @Test
    public void rewardVideoThenPayoutAnnouncesTheNextTask() {
        ApiServer.User user = server.login("13400000037");
        user.extraVideos = 5;
        user.moneyCents = 2000;
        user.wxOpenId = "wx-37";
        WithdrawExtraDialogFragment dialog = open();
        EventBus.getDefault().register(this);
        dialog.getView().findViewById(R.id.iv_action).performClick();
        ServerRule.await(() -> ShadowDialog.getLatestDialog().findViewById(com.common.withdraw.R.id.tvContent) != null);
        EventBus.getDefault().unregister(this);
        assertEquals(List.of(999), ads);
        assertEquals("wx-37", user.withdraws.get(0).get("account"));
        assertEquals("10.00", user.withdraws.get(0).get("money"));
        TextView content = ShadowDialog.getLatestDialog().findViewById(com.common.withdraw.R.id.tvContent);
        assertTrue(content.getText().toString().startsWith("收到一个新的提现任务"));
        assertEquals(0, user.extraVideos);
    }

    // withdraw/extra checks: an account without a verified phone is asked for the phone check by the server's
    // answer; the SIM's number is verified and the withdrawal goes on
    @Test
    public void unverifiedPhoneIsCheckedBeforeThePayout() {
        ApiServer.User user = server.login("13400000038");
        user.phone = "";
        user.extraVideos = 5;
        user.moneyCents = 2000;
        user.wxOpenId = "wx-38";
        shadowOf((android.app.Application) androidx.test.core.app.ApplicationProvider.getApplicationContext())
                .grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        WithdrawExtraDialogFragment dialog = open();
        dialog.getView().findViewById(R.id.iv_action).performClick();
        ServerRule.await(() -> !user.withdraws.isEmpty());
        assertEquals("13800138000", user.phone);
    }

    private static RecyclerView recycler(WithdrawExtraDialogFragment dialog) {
        return dialog.getView().findViewById(R.id.recycler);
    }
}
