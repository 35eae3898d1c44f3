package com.garrilix.b_walk_jxjb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garrilix.b_walk_jxjb.viewmodel.AnalyseTypeViewModel;
import com.garrilix.b_walk_jxjb.viewmodel.MotionRecordViewModel;
import com.garrilix.b_walk_jxjb.viewmodel.ToolSportViewModel;
import com.garrilix.b_walk_jxjb.viewmodel.ToolTargetClockDetailModel;
import com.garrilix.b_walk_jxjb.viewmodel.ToolTargetManageModel;
import com.garrilix.b_walk_jxjb.viewmodel.ToolTargetViewModel;
import com.garrilix.common.network.Status;
import unnamed.ClockDao;
import com.garrilix.mvvm.room.entity.TargetClockEntity;
import com.garrilix.mvvm.room.manager.DatabaseManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import server.ApiServer;
import testsupport.ServerRule;

/** The tools module's jobs through its view models, the Room store and the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class ToolsJobsTest {

    @Rule
    public ServerRule server = new ServerRule();

    private static <T> T io(Callable<T> c) throws Exception {
        return Executors.newSingleThreadExecutor().submit(c).get();
    }

    private static int addClock(String title) throws Exception {
        ClockDao dao = DatabaseManager.INSTANCE.getDatabase().clockDao();
        return io(() -> dao.insert(new TargetClockEntity(title, false, 3, 0, "21:05", false))).get(0).intValue();
    }

    // bwalk-32 / bwalk-33: clocking in a target marks it done today and counts the day
    @Test
    public void clockInCountsTheDay() throws Exception {
        addClock("早起");
        ToolTargetViewModel vm = new ToolTargetViewModel();
        vm.updateClockInDataBase(0);
        ServerRule.await(() -> vm.getTargetClocks().getValue() != null);
        TargetClockEntity clock = vm.getTargetClocks().getValue().get(0);
        assertTrue(clock.getEnabled());
        assertEquals(1, clock.getHour());
        assertEquals(1, clock.getCycle());
    }

    // bwalk-39 / bwalk-40: a new target is stored and read back for editing
    @Test
    public void createdTargetLoadsForEdit() {
        ToolTargetClockDetailModel vm = new ToolTargetClockDetailModel();
        vm.saveOneTargetClock(false, new TargetClockEntity("跑步", false, 5, 0, "07:30", true));
        ServerRule.await(() -> vm.getIds().getValue() != null);
        vm.getOneTargetClock(vm.getIds().getValue().get(0).intValue());
        ServerRule.await(() -> vm.getOneTargetClock().getValue() != null);
        assertEquals("跑步", vm.getOneTargetClock().getValue().getTitle());
        assertEquals(5, vm.getOneTargetClock().getValue().getMinute());
    }

    // bwalk-35 / bwalk-36: deleting a target removes it from the managed list
    @Test
    public void deletedTargetLeavesTheList() throws Exception {
        int id = addClock("读书");
        ToolTargetManageModel vm = new ToolTargetManageModel();
        vm.deleteOneTargetClock(id);
        ServerRule.await(() -> vm.getDeleteResult().getValue() != null);
        assertEquals(1, vm.getDeleteResult().getValue().intValue());
        vm.getTargetClockFromDataBase();
        ServerRule.await(() -> vm.getTargetClocks().getValue() != null);
        assertTrue(vm.getTargetClocks().getValue().isEmpty());
    }

    // bwalk-10 / bwalk-49: an uploaded sport record shows in the sport history totals
    @Test
    public void uploadedRecordShowsInHistory() {
        ApiServer.User user = server.login("13800000001");
        ToolSportViewModel sport = new ToolSportViewModel();
        sport.requestTargetWalk("1", "2026-12-16 06:00:00", "2026-12-16 06:30:00", "61", "1.00", "1800", "1400");
        ServerRule.await(() -> !user.sports.isEmpty());
        MotionRecordViewModel history = new MotionRecordViewModel();
        history.getData();
        ServerRule.await(() -> history.getHistoryData().getValue() != null);
        assertEquals("1", history.getHistoryData().getValue().getTotal().getNum());
    }

    // bwalk-21: the analysis page gets its data; a server error leaves the loading state with no data
    @Test
    public void analyseLoadsAndAServerErrorEndsEmpty() {
        AnalyseTypeViewModel anonymous = new AnalyseTypeViewModel();
        anonymous.getData("1", "1");
        assertEquals(Status.LOADING, anonymous.getAnalyseResult().getValue().getStatus());
        ServerRule.await(() -> anonymous.getAnalyseResult().getValue().getStatus() != Status.LOADING);
        assertNull(anonymous.getAnalyseResult().getValue().getData());

        server.login("13800000002");
        AnalyseTypeViewModel vm = new AnalyseTypeViewModel();
        vm.getData("1", "1");
        ServerRule.await(() -> vm.getAnalyseResult().getValue().getStatus() != Status.LOADING);
        assertFalse(vm.getAnalyseResult().getValue().getData() == null);
    }
}
