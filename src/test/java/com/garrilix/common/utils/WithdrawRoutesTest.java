package com.garrilix.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;

import com.garrilix.common.app.AppConfig;
import com.garrilix.common.event.NewWithdrawCloseEvent;
import com.garrilix.jxjb.withdraw.activity.WithdrawActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import testsupport.ServerRule;

/** The withdraw pages of the router paths, started the way their callers ask for them. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawRoutesTest {

    @Rule
    public ServerRule rule = new ServerRule();

    private final List<NewWithdrawCloseEvent> closed = new ArrayList<>();

    @Subscribe
    public void onClose(NewWithdrawCloseEvent event) {
        closed.add(event);
    }

    // answer-17: the wallet's 提现 button (UserWalletFragment) opens the withdraw page naming itself; when the page ends the wallet is told to reload
    @Test
    public void withdrawPageTellsTheCallerWhenItCloses() {
        assertTrue(RouterUtil.navigate("/b_walk_feed/NewWithDrawActivity",
                BundleKt.bundleOf(new Pair<>("skip_from_new_withdraw_dialog", "UserWalletFragment"))));
        Intent started = shadowOf(AppConfig.instance).getNextStartedActivity();
        assertEquals(WithdrawActivity.class.getName(), started.getComponent().getClassName());
        EventBus.getDefault().register(this);
        try {
            ActivityController<WithdrawActivity> page = Robolectric.buildActivity(WithdrawActivity.class, started).setup();
            page.get().finish();
            page.pause().stop().destroy();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(1, closed.size());
        assertEquals("UserWalletFragment", closed.get(0).getTarget());
    }

    // answer-17: the withdraw page restored after the app was ended in the background still ends when its dialog is closed
    @Test
    public void restoredWithdrawPageEndsWithItsDialog() {
        rule.login("13800000117");
        Intent started = new Intent(AppConfig.instance, WithdrawActivity.class);
        Bundle state = new Bundle();
        Robolectric.buildActivity(WithdrawActivity.class, started).setup().saveInstanceState(state);
        WithdrawActivity page = Robolectric.buildActivity(WithdrawActivity.class, started).setup(state).get();
        ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("WithdrawFragment")).requireDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }
}
