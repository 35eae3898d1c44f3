/*
 * Updates rows of the Room `task` table. The constructor binds statement adapters to the given
 * database; update sends every passed entity through the UPDATE adapter inside one transaction,
 * and the records list of each entity is stored as text in the `list` column via TagListConverter.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrilix.mvvm.room.entity.TaskEntity;

import java.util.Collections;
import java.util.List;

public final class TaskDaoImpl implements TaskDao {
  private final RoomDatabase __db;

  private final EntityDeletionOrUpdateAdapter<TaskEntity> __updateAdapterOfTaskEntity;

  private final TagListConverter __tagListConverter = new TagListConverter();

  public TaskDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    new EntityInsertionAdapter<TaskEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `task` (`id`,`time`,`iconPos`,`title`,`keepDay`,`dayCheck`,`list`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskEntity value) {
        stmt.bindLong(1, value.getTaskId());
        stmt.bindLong(2, value.getCreateTime());
        stmt.bindLong(3, value.getTotalCount());
        if (value.getTaskName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTaskName());
        }
        stmt.bindLong(5, value.getCompletedCount());
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        final String _tmp = __tagListConverter.toJson(value.getRecords());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
      }
    };
    this.__updateAdapterOfTaskEntity = new EntityDeletionOrUpdateAdapter<TaskEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `task` SET `id` = ?,`time` = ?,`iconPos` = ?,`title` = ?,`keepDay` = ?,`dayCheck` = ?,`list` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskEntity value) {
        // Bind positions follow the column order in the query, so position 3 (`iconPos`) gets
        // getTotalCount and 5 (`keepDay`) gets getCompletedCount; reordering either side silently
        // mismatches the data.
        stmt.bindLong(1, value.getTaskId());
        stmt.bindLong(2, value.getCreateTime());
        stmt.bindLong(3, value.getTotalCount());
        if (value.getTaskName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTaskName());
        }
        stmt.bindLong(5, value.getCompletedCount());
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        // A null JSON result stores SQL NULL rather than an empty string.
        final String _tmp = __tagListConverter.toJson(value.getRecords());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        // Position 8 fills the WHERE clause, so the row is matched by the entity's current id; an
        // id with no row updates nothing and raises no error.
        stmt.bindLong(8, value.getTaskId());
      }
    };
  }

  @Override
  public void update(final TaskEntity... taskList) {
    // Fails fast if called inside a coroutine-based transaction, where this blocking path is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTaskEntity.handleMultiple(taskList);
      // If any update aborts on a constraint, the exception skips this line and endTransaction
      // rolls back every update in the batch.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getEntityClasses() {
    return Collections.emptyList();
  }
}
