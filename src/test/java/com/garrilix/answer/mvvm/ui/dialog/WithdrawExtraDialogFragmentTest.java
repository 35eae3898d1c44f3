package com.garrilix.answer.mvvm.ui.dialog;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.adapter.WithdrawExtraItemAdapter;
import com.garrilix.common.bean.WithdrawExtraProgressBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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

    private static RecyclerView recycler(WithdrawExtraDialogFragment dialog) {
        return dialog.getView().findViewById(R.id.recycler);
    }
}
