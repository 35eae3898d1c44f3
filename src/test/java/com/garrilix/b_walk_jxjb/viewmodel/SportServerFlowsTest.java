/*
 * Tests run the tool pages' view models against the server replacement set up by ServerRule; a
 * test logs in, uploads a walk, and then checks what the medal request reports for that user.
 */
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

    /**
     * Posts one fixed half-hour walk, with the given step count, through the sport view model, and
     * blocks until the upload result has been set, so that later requests see the record.
     */
    private void uploadWalk(String steps) {
        ToolSportViewModel sport = new ToolSportViewModel();
        sport.requestTargetWalk("1", "2026-12-16 08:00:00", "2026-12-16 08:30:00", "120.5", "2.40", "00:30:00", steps);
        ServerRule.await(() -> sport.getRecordResult().getValue() != null);
    }

    // bwalk-56: the medal count follows the uploaded steps
    @Test
    public void medalRankCountsEarnedMedals() {
        rule.login("13800000002");
        uploadWalk("12000");

        ToolMedalListViewModel medals = new ToolMedalListViewModel();
        medals.requestMyMedal();
        ServerRule.await(() -> medals.getMedalResult().getValue() != null);
        // After a 12000-step walk, the rank text reads 2, and the third medal in the list still
        // has flag 0.
        assertEquals("2", medals.getRankText().getValue());
        assertEquals("0", medals.getMedalResult().getValue().getList().get(2).getFlag());
    }
}
