/*
 * Room DAO for target_clock rows: insert returns the new row ids, update replaces on conflict, and
 * the queries read whole rows or the time column.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.garrilix.mvvm.room.entity.TargetClockEntity;

import java.util.List;

/**
 * 目标打卡表 target_clock 的 DAO，由 TargetClockDaoImpl 实现。
 */
@Dao
public interface ClockDao {

    @Insert
    List<Long> insert(TargetClockEntity... clocks);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    int update(TargetClockEntity... clocks);

    /**
     * Returns the number of deleted rows, 0 when no row has that id.
     */
    @Query("delete from target_clock where id=:id")
    int deleteById(int id);

    @Query("select * from target_clock")
    List<TargetClockEntity> getAll();

    /**
     * Room returns null when no row matches.
     */
    @Query("select * from target_clock where id=:id")
    TargetClockEntity findById(int id);

    /**
     * There is no ORDER BY, so the returned time follows SQLite's scan order, not the smallest
     * time.
     */
    @Query("select time from target_clock limit 1")
    long getFirstTime();

    /** 最近一次存入的时间（最新的 time），表空时为 0 */
    @Query("select max(time) from target_clock")
    long lastTime();

    /** 同 lastTime（目标管理页的叫法） */
    default long getLastUpdateTime() {
        return lastTime();
    }
}
