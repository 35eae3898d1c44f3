package com.garrilix.b_walk_jxjb.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garrilix.common.network.Status;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;
import testsupport.ServerRule;

/** Sport, medal, analysis, Alipay and account-deletion requests of the tool pages against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class SportServerFlowsTest {

    @Rule
    public ServerRule rule = new ServerRule();

    private void uploadWalk(String steps) {
        ToolSportViewModel sport = new ToolSportViewModel();
        sport.requestTargetWalk("1", "2026-12-16 08:00:00", "2026-12-16 08:30:00", "120.5", "2.40", "00:30:00", steps);
        ServerRule.await(() -> sport.getRecordResult().getValue() != null);
    }

    // bwalk-10, bwalk-49: the finished session is uploaded and the motion record shows what the server holds
    @Test
    public void uploadedSessionAppearsInTheHistory() {
        rule.login("13800000001");
        uploadWalk("3200");

        MotionRecordViewModel record = new MotionRecordViewModel();
        record.getData();
        ServerRule.await(() -> record.getHistoryData().getValue() != null);
        assertEquals("1", record.getHistoryData().getValue().getTotal().getNum());
        assertEquals("2.40", record.getHistoryData().getValue().getTotal().getLen());
        assertEquals("3200步", record.getHistoryData().getValue().getHistory().get(0).getValX());
    }

    // bwalk-56: the medal count follows the uploaded steps
    @Test
    public void medalRankCountsEarnedMedals() {
        rule.login("13800000002");
        uploadWalk("12000");

        ToolMedalListViewModel medals = new ToolMedalListViewModel();
        medals.requestMyMedal();
        ServerRule.await(() -> medals.getMedalResult().getValue() != null);
        assertEquals("2", medals.getRankText().getValue());
        assertEquals("0", medals.getMedalResult().getValue().getList().get(2).getFlag());
    }

    // bwalk-21: loading first, then today's distance in the 7-day totals
    @Test
    public void analysisTotalsTodaysDistance() {
        rule.login("13800000003");
        uploadWalk("3000");

        AnalyseTypeViewModel analyse = new AnalyseTypeViewModel();
        analyse.getData("1", "7");
        assertEquals(Status.LOADING, analyse.getAnalyseResult().getValue().status);
        ServerRule.await(() -> analyse.getAnalyseResult().getValue().status != Status.LOADING);
        assertEquals("2.40", analyse.getAnalyseResult().getValue().data.getTotal().getLen());
        assertEquals(7, analyse.getAnalyseResult().getValue().data.getHistory().size());
    }

    // bwalk-46: code 200 binds the Alipay account at the server; a missing auth code fails
    @Test
    public void alipayBindingSucceedsOnlyWithAnAuthCode() {
        ApiServer.User user = rule.login("13800000004");
        ToolUseModel model = new ToolUseModel();
        model.bindAlipayAccount(user.uid, "alipay-open-1", "auth-code-1");
        ServerRule.await(() -> model.getAuthSuccess().getValue() != null);
        assertTrue(model.getAuthSuccess().getValue());
        assertEquals("alipay-open-1", user.alipayAccount);

        ToolUseModel failing = new ToolUseModel();
        failing.bindAlipayAccount(user.uid, "alipay-open-2", "");
        ServerRule.await(() -> failing.getAuthSuccess().getValue() != null);
        assertFalse(failing.getAuthSuccess().getValue());
    }

    // bwalk-54: deleting the account removes the user at the server
    @Test
    public void clearUserDeletesTheAccount() {
        ApiServer.User user = rule.login("13800000005");
        LogOutViewModel logOut = new LogOutViewModel();
        logOut.requestClearUser();
        ServerRule.await(() -> logOut.getClearUserResult().getValue() != null);
        assertNull(rule.server().user(user.uid));
        assertNotNull(logOut.getClearUserResult().getValue());
    }

    // bwalk-15, bwalk-16: sound categories from the catalogue, then one category page by page; a refresh starts again at page 0
    @Test
    public void soundCategoriesAndPagedSoundList() {
        rule.login("13800000006");
        SoundTypeViewModel types = new SoundTypeViewModel();
        types.requestSoundType("0", "12");
        ServerRule.await(() -> types.getSoundTypeResult().getValue() != null);
        assertEquals("315873", types.getSoundTypeResult().getValue().getData().getData().getCols().get(0).getTargetid());

        SoundTypeListViewModel list = new SoundTypeListViewModel();
        list.getSoundTypeList(false, "315873", "2");
        ServerRule.await(() -> list.getSoundTypeListResult().getValue() != null);
        assertEquals(2, list.getSoundTypeListResult().getValue().getList().size());
        assertEquals(0, list.getSoundTypeListResult().getValue().getPageNum());

        list.getSoundTypeList(false, "315873", "2");
        ServerRule.await(() -> list.getSoundTypeListResult().getValue().getPageNum() == 1);
        assertEquals("午后", list.getSoundTypeListResult().getValue().getList().get(0).getTitle());

        list.getSoundTypeList(true, "315873", "2");
        ServerRule.await(() -> list.getSoundTypeListResult().getValue().isRefresh());
        assertEquals(0, list.getSoundTypeListResult().getValue().getPageNum());
    }
}
