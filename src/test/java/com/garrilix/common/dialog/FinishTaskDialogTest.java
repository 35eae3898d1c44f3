package com.garrilix.common.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.garrilix.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class FinishTaskDialogTest {

    // jxjb-51: the apply-withdraw confirmation (bound through the common module's binding) confirms through
    // its callback and closes with the image.
    @Test
    public void confirmCallsBackAndImageCloses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        boolean[] confirmed = {false};
        FinishTaskDialog dialog = new FinishTaskDialog(activity, 1, () -> {
            confirmed[0] = true;
            return Unit.INSTANCE;
        });
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup column = (ViewGroup) ((ViewGroup) dialog.findViewById(R.id.cl_main)).getChildAt(0);
        View confirm = column.getChildAt(1);
        View close = column.getChildAt(2);
        confirm.performClick();
        assertTrue(confirmed[0]);
        close.performClick();
        assertFalse(dialog.isShow());
    }
}
