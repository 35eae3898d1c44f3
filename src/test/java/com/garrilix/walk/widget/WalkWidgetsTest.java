package com.garrilix.walk.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.garrilix.walk.home.fragment.StepChapingAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class WalkWidgetsTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    // walk-62: a blocked list drops every touch (setBlock(true) lets touches through)
    @Test
    public void noTouchRecyclerViewDropsTouchesWhenBlocked() {
        NoTouchRecyclerView list = new NoTouchRecyclerView(context, null);
        list.setBlock(false);
        long t = SystemClock.uptimeMillis();
        assertFalse(list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0)));
    }

    // walk-63: the selected child is drawn last (on top), the last one takes its place
    @Test
    public void zOrderRecyclerViewDrawsTheSelectedChildOnTop() {
        ZOrderRecyclerView list = new ZOrderRecyclerView(context, null);
        list.setSelectItem(2);
        assertEquals(4, list.getChildDrawingOrder(5, 2));
        assertEquals(2, list.getChildDrawingOrder(5, 4));
        assertEquals(1, list.getChildDrawingOrder(5, 1));
    }

    // walk-64: the switch is measured to its minimum width
    @Test
    public void smallTrackSwitchTakesItsMinimumWidth() {
        SmallTrackSwitch s = new SmallTrackSwitch(context, null);
        s.setSwitchMinWidth(60);
        s.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED);
        assertEquals(60, s.getMeasuredWidth());
    }

    // walk-39: the step-page interstitial stores the day it was shown and runs the close callback once per ad
    @Test
    public void interstitialRunsTheCloseCallbackOnce() {
        int[] runs = {0};
        StepChapingAdListener listener = new StepChapingAdListener(() -> runs[0]++);
        listener.onAdLoaded();
        listener.onAdShow();
        listener.onAdClose();
        assertEquals(1, runs[0]);
        assertFalse(SpUtils.getBoolean("KEY_STEP_CHAPING_FIRST", true));
        assertFalse(SpUtils.getString("KEY_STEP_CHAPING", "").isEmpty());
    }
    // walk-60: the marquee hands each page's container to the observer by position, and advances after 3 s
    @Test
    public void imageMarqueeFillsEachPageAndAdvances() {
        androidx.fragment.app.FragmentActivity activity = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        ImageMarqueeView marquee = new ImageMarqueeView(activity, null);
        activity.setContentView(marquee, new android.view.ViewGroup.LayoutParams(300, 100));
        java.util.Set<Integer> filled = new java.util.HashSet<>();
        marquee.setViewLifecycleObserver((position, container, owner, event) -> {
            if (event == androidx.lifecycle.Lifecycle.Event.ON_START) filled.add(position);
        });
        marquee.setup(activity, 3);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList(0, 1, 2)), filled);
        androidx.viewpager2.widget.ViewPager2 pager = marquee.findViewById(com.garrilix.walk.R.id.marquee_pager);
        int first = pager.getCurrentItem();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(first == pager.getCurrentItem());
    }
}
