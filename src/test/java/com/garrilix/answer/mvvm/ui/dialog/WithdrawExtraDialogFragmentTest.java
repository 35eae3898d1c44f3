package com.garrilix.answer.mvvm.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.adapter.WithdrawExtraItemAdapter;
import com.garrilix.answer.mvvm.viewmodel.WithdrawExtraViewModel;
import com.garrilix.common.bean.WithdrawExtraProgressBean;
import com.garrilix.common.dialog.ADTransitionDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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

    private static RecyclerView recycler(WithdrawExtraDialogFragment dialog) {
        return dialog.getView().findViewById(R.id.recycler);
    }
}
