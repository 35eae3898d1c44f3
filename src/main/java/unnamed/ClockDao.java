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

    @Query("delete from target_clock where id=:id")
    int deleteById(int id);

    @Query("select * from target_clock")
    List<TargetClockEntity> getAll();

    @Query("select * from target_clock where id=:id")
    TargetClockEntity findById(int id);

    @Query("select time from target_clock limit 1")
    long getFirstTime();
}
