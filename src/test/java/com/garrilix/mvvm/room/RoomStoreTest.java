/*
 * Tests the Room store for clocks and tasks, both through the two clock view models and through
 * the DAOs directly. The view models post results to LiveData, which await reads by running the
 * main looper. Direct DAO and database calls go through io, which runs them on a worker thread and
 * hands back the result or the original exception. The cases cover inserting, loading and editing
 * a clock, listing with a stale clock-in reset, deleting, a clash on a taken id, and the mapping
 * of task fields to columns.
 */
package com.garrilix.mvvm.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.garrilix.b_walk_jxjb.viewmodel.ToolTargetClockDetailModel;
import com.garrilix.b_walk_jxjb.viewmodel.ToolTargetManageModel;

import com.garrilix.mvvm.room.database.AppDatabase;
import com.garrilix.mvvm.room.entity.TargetClockEntity;
import com.garrilix.mvvm.room.entity.TaskEntity;
import com.garrilix.mvvm.room.manager.DatabaseManager;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ClockDao;

@RunWith(RobolectricTestRunner.class)
public class RoomStoreTest {

    /** Room refuses the main thread, so DAO calls run on a worker as the view models do. */
    private static <T> T io(Callable<T> c) throws Exception {
        try {
            return Executors.newSingleThreadExecutor().submit(c).get();
        } catch (ExecutionException e) {
            // Unwrapping the cause lets a caller catch the real type, such as
            // SQLiteConstraintException, rather than ExecutionException.
            throw (Exception) e.getCause();
        }
    }

    /** Runs the main looper until the view model has posted a value. */
    private static <T> T await(LiveData<T> data) throws InterruptedException {
        // At most 200 rounds with a 10 ms sleep each, about 2 s. If nothing is posted it returns
        // null, and the caller then fails when it uses the value.
        for (int i = 0; i < 200 && data.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return data.getValue();
    }

    // jxjb-57: the clock detail page saves a new clock, loads it by id and saves an edit (clocked in)
    @Test
    public void clockDetailModelInsertsLoadsAndUpdates() throws Exception {
        ToolTargetClockDetailModel vm = new ToolTargetClockDetailModel();
        // The first argument is false for this new clock and true for the later edit of the loaded
        // row.
        vm.saveOneTargetClock(false, new TargetClockEntity("早起", false, 5, 0, "07:30", true));
        // The new row's id comes back as the first element of the posted id list.
        int id = await(vm.getIds()).get(0).intValue();

        // This overload with an id starts the load, and the overload without arguments returns the
        // LiveData that receives the row.
        vm.getOneTargetClock(id);
        TargetClockEntity row = await(vm.getOneTargetClock());
        assertEquals("早起", row.getTitle());
        row.setEnabled(true);
        row.setTriggerTime(1234L);
        row.setHour(row.getHour() + 1);
        row.setCycle(row.getCycle() + 1);
        vm.saveOneTargetClock(true, row);
        // The edit is expected to report one changed row.
        assertEquals(1, (int) await(vm.getCount()));

        // Reads the row straight from the DAO, bypassing the view model, so the check covers what
        // was actually written.
        TargetClockEntity back = io(() -> DatabaseManager.INSTANCE.getDatabase().clockDao().findById(id));
        assertTrue(back.getEnabled() && back.getVibrate());
        // The minute 5 comes from the constructor. Hour and cycle end at 1 after the +1 edits, so
        // both started at 0.
        assertEquals(Arrays.asList(5, 1, 1, 1234L, "07:30"),
                Arrays.asList(back.getMinute(), back.getHour(), back.getCycle(), back.getTriggerTime(), back.getAlertTime()));
    }

    // unnamed-45: the manage page lists the clocks (yesterday's clock-in is reset and written back) and deletes one
    @Test
    public void manageModelResetsStaleClockInAndDeletes() throws Exception {
        ClockDao dao = DatabaseManager.INSTANCE.getDatabase().clockDao();
        TargetClockEntity clock = new TargetClockEntity("散步", true, 3, 2, "20:00", false);
        // A trigger time two days back makes the clock-in older than today.
        clock.setTriggerTime(System.currentTimeMillis() - 2 * 24 * 3600_000L);
        int id = io(() -> dao.insert(clock)).get(0).intValue();

        ToolTargetManageModel vm = new ToolTargetManageModel();
        vm.getTargetClockFromDataBase();
        // Listing is expected to reset the stale clock-in. It turns the clock off in the list and
        // writes enabled false and trigger time 0 back to the table.
        TargetClockEntity listed = await(vm.getTargetClocks()).get(0);
        assertFalse(listed.getEnabled());
        TargetClockEntity stored = io(() -> dao.findById(id));
        assertEquals(Arrays.asList(false, 0L), Arrays.asList(stored.getEnabled(), stored.getTriggerTime()));

        vm.deleteOneTargetClock(id);
        // A result of 1 means one row was deleted.
        assertEquals(1, (int) await(vm.getDeleteResult()));
        assertTrue(io(dao::getAll).isEmpty());
    }

    // unnamed-45 error path: INSERT OR ABORT refuses a clock whose id is taken and keeps the table
    @Test
    public void insertingATakenIdAborts() throws Exception {
        ClockDao dao = DatabaseManager.INSTANCE.getDatabase().clockDao();
        TargetClockEntity clock = new TargetClockEntity("喝水", false, 7, 0, "09:00", false);
        int id = io(() -> dao.insert(clock)).get(0).intValue();
        TargetClockEntity again = new TargetClockEntity("重复", false, 3, 0, "10:00", false);
        // Giving the second clock the first one's id makes the insert clash on the key.
        again.setClockId(id);
        try {
            io(() -> dao.insert(again));
            // Reached only if the insert did not throw.
            fail();
        } catch (SQLiteConstraintException expected) {
            // The first row must still carry its original title after the failed insert.
            assertEquals("喝水", io(() -> dao.findById(id)).getTitle());
        }
    }

    // unnamed-46 / jxjb-58: TaskDaoImpl.update writes every field to its column, records as JSON
    @Test
    public void taskUpdateWritesColumns() throws Exception {
        AppDatabase db = DatabaseManager.INSTANCE.getDatabase();
        io(() -> {
            // Raw SQL seeds row 3, because update only changes a row that already exists. Column
            // names here differ from the entity's field names.
            db.getOpenHelper().getWritableDatabase().execSQL(
                    "insert into task (id,time,iconPos,title,keepDay,dayCheck,list) values (3,1,0,'跑步',0,'','[]')");
            return null;
        });
        TaskEntity task = new TaskEntity();
        task.setTaskId(3);
        task.setCreateTime(99L);
        task.setTotalCount(8);
        task.setTaskName("跑步");
        task.setCompletedCount(2);
        task.setDescription("1,0");
        task.setRecords(Arrays.asList("a", "b"));
        io(() -> {
            db.taskDao().update(task);
            return null;
        });
        String[] row = io(() -> {
            // try-with-resources closes the cursor on the worker thread before the values are
            // returned.
            try (Cursor c = db.query("select time,iconPos,keepDay,dayCheck,list from task where id=3", null)) {
                c.moveToFirst();
                return new String[]{c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4)};
            }
        });
        // The expected mapping is createTime 99 to time, totalCount 8 to iconPos, completedCount 2
        // to keepDay, description to dayCheck, and the records list to list as the JSON array
        // ["a","b"].
        assertEquals(Arrays.asList("99", "8", "2", "1,0", "[\"a\",\"b\"]"), Arrays.asList(row));
    }
}
