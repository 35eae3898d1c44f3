package unnamed;

import androidx.room.Dao;
import androidx.room.Update;

import com.garrilix.mvvm.room.entity.TaskEntity;

/**
 * 任务表 task 的 DAO，由 TaskDaoImpl 实现。
 */
@Dao
public interface TaskDao {

    @Update
    void update(TaskEntity... taskList);
}
