package com.garrilix.answer.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garrilix.answer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RandomRedPackDialogFragmentTest {

    // answer-31: the random red packet shows its title; "open" tells the callback and stays, close tells it and dismisses
    @Test
    public void openNotifiesAndCloseDismisses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> calls = new ArrayList<>();
        RandomRedPackDialogFragment dialog = RandomRedPackDialogFragment.newInstance();
        dialog.setListener(new RandomRedPackDialogFragment.RandomRedPackCallback() {
            @Override public void onOpen() { calls.add("open"); }
            @Override public void onClose() { calls.add("close"); }
        });
        dialog.showDialog(activity.getSupportFragmentManager(), "randomRed", "闯关红包", false);
        shadowOf(Looper.getMainLooper()).idle();

        View root = dialog.getView();
        assertEquals("闯关红包", ((TextView) root.findViewById(R.id.titleTv)).getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.videoDesTv).getVisibility());
        root.findViewById(R.id.openLay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("open"), calls);
        assertTrue(dialog.isShown());

        ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
        root.findViewById(R.id.closeIv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("open", "close"), calls);
        assertFalse(dialog.isShown());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("randomRed"));
    }
}
