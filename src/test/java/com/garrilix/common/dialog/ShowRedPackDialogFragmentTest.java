package com.garrilix.common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garrilix.common.R;
import com.garrilix.common.bean.ccy.RedPackageBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShowRedPackDialogFragmentTest {

    // jxjb-53: the red-packet popup shows the reward, the balance and what is still missing; closing reports finished.
    @Test
    public void showsRedPacketAndReportsFinishOnClose() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RedPackageBean bean = new RedPackageBean();
        bean.setRed(0.3);
        bean.setBalance("12.5");
        bean.setDifference("2.5");
        boolean[] finished = {false};
        ShowRedPackDialogFragment dialog = ShowRedPackDialogFragment.newInstance();
        dialog.setListener(() -> finished[0] = true);
        dialog.showWithPackage(activity.getSupportFragmentManager(), "red", bean);
        shadowOf(Looper.getMainLooper()).idle();
        View root = dialog.requireView();
        assertTrue(((TextView) root.findViewById(R.id.cashTv)).getText().toString().startsWith("+0.3"));
        assertTrue(((TextView) root.findViewById(R.id.balanceTv)).getText().toString().startsWith("余额：12.5"));
        assertEquals("再赚2.5即可提现", ((TextView) root.findViewById(R.id.targetMoneyTv)).getText().toString());
        root.findViewById(R.id.closeTv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(finished[0]);
        assertFalse(dialog.isAdded());
    }
}
