package com.garrilix.answer.mvvm.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.garrilix.answer.R;
import com.garrilix.common.bean.ccy.IdiomCGInfoBean;
import com.garrilix.common.bean.ccy.RedPackageBean;
import com.garrilix.common.bean.qcjb.AnswerBackBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class AnswerLevelDialogsTest {

    // answer-36: the answer cash packet shows the reward and balance; taking it runs the callback and closes
    @Test
    public void cashPacketShowsRewardAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RedPackageBean bean = new RedPackageBean();
        bean.setBalance("12.5");
        bean.setGold(300);
        bean.setRed_msg("再闯3关可提现");
        AtomicInteger taken = new AtomicInteger();
        AnswerCashPacketDialog dialog = new AnswerCashPacketDialog(activity, bean, () -> { taken.incrementAndGet(); return null; });
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("账户余额：12.5元", ((TextView) dialog.findViewById(R.id.userRedTv)).getText().toString());
        assertEquals("再闯3关可提现", ((TextView) dialog.findViewById(R.id.levelTxTv)).getText().toString());
        assertEquals("恭喜获得300元", ((TextView) dialog.findViewById(R.id.moneyTv)).getText().toString());
        dialog.findViewById(R.id.submitTv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, taken.get());
        assertTrue(dialog.isDismiss());
    }

    // answer-37: levels left to withdraw count the current level; every close runs the dismiss callback
    @Test
    public void txLevelShowsLevelsLeftAndReportsClose() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IdiomCGInfoBean.IdiomLevel level = new IdiomCGInfoBean.IdiomLevel();
        level.setGkNum(10);
        level.setCurrentGk(3);
        level.setHigMoney("0.3");
        AtomicInteger closed = new AtomicInteger();
        AnswerTxLevelDialog dialog = new AnswerTxLevelDialog(activity, level, () -> { closed.incrementAndGet(); return null; });
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("8关后提现", ((TextView) dialog.findViewById(R.id.titleTv)).getText().toString());
        assertEquals("0.3元", ((TextView) dialog.findViewById(R.id.moneyTv)).getText().toString());
        dialog.findViewById(R.id.submitBtnTv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, closed.get());
    }

    // answer-35: the retention dialog's continue button reports the offer its type names (p 2 = 抽奖 "qcj")
    @Test
    public void backDialogContinueReportsOffer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AnswerBackBean.Outres outres = new AnswerBackBean.Outres();
        outres.setP(2);
        AnswerBackBean.Outres.TipObj tip = new AnswerBackBean.Outres.TipObj();
        tip.setTitle_msg("再答2题可抽奖");
        outres.setTip_obj(tip);
        List<String> reported = new ArrayList<>();
        AnswerBackDialog dialog = new AnswerBackDialog(activity, outres, type -> { reported.add(type); return null; });
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("再答2题可抽奖", ((TextView) dialog.findViewById(R.id.titleTv)).getText().toString());
        assertEquals(android.view.View.GONE, dialog.findViewById(R.id.iv_i_known).getVisibility());
        dialog.findViewById(R.id.submitBtnIv).performClick();
        assertEquals(List.of("qcj"), reported);
    }

    // answer-41: "打款失败" for an unbound Alipay: 立即绑定 hands the pay type to the bind callback, 稍后绑定 runs the later callback
    @Test
    public void payBindConfirmBindsAndCancelDefers() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();
        PayBindDialog dialog = new PayBindDialog(activity, 2, type -> { calls.add("bind" + type); return null; },
                () -> { calls.add("later"); return null; });
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("支付宝打款失败", ((TextView) dialog.findViewById(R.id.titleText)).getText().toString());
        dialog.findViewById(R.id.confirmButton).performClick();
        assertEquals(List.of("bind2"), calls);
        PayBindDialog second = new PayBindDialog(activity, 1, type -> { calls.add("bind" + type); return null; },
                () -> { calls.add("later"); return null; });
        second.show();
        shadowOf(Looper.getMainLooper()).idle();
        second.findViewById(R.id.cancelButton).performClick();
        assertEquals(List.of("bind2", "later"), calls);
    }
}
