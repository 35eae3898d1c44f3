/*
 * Persists clock records in the target_clock table through a RoomDatabase. Inserts and updates go
 * through entity adapters inside a transaction, deletion by id reuses one shared prepared
 * statement, and reads map cursor rows back into TargetClockEntity objects. Several properties are
 * stored under columns with other names (createTime in time, enabled in todayIsClocked,
 * triggerTime in clockTime, minute in weekTargetDay, hour in historyClockDay, cycle in
 * weekClockedDay, vibrate in isAlert), and the bind and read code must keep the same pairing.
 * Booleans are stored as 1 or 0, and any non-zero value reads back as true.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrilix.mvvm.room.entity.TargetClockEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TargetClockDaoImpl implements ClockDao {
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT for each entity passed to insert.
   */
  private final EntityInsertionAdapter<TargetClockEntity> __insertionAdapterOfTargetClockEntity;

  /**
   * Builds and binds the id-keyed UPDATE used by update.
   */
  private final EntityDeletionOrUpdateAdapter<TargetClockEntity> __updateAdapterOfTargetClockEntity;

  /**
   * Delete-by-id statement that each call acquires and must release afterwards so it can be
   * reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * The adapters and the shared statement are prepared once per DAO, with each createQuery
   * supplying its SQL.
   */
  public TargetClockDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTargetClockEntity = new EntityInsertionAdapter<TargetClockEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a clock id of 0 into NULL, so 0 is never stored literally, while any
        // other id is inserted as given. OR ABORT makes a conflicting insert fail.
        return "INSERT OR ABORT INTO `target_clock` (`id`,`time`,`title`,`todayIsClocked`,`clockTime`,`weekTargetDay`,`historyClockDay`,`weekClockedDay`,`alertTime`,`isAlert`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TargetClockEntity value) {
        // Placeholder positions must follow the column list: position 1 is id and position 10 is
        // isAlert.
        stmt.bindLong(1, value.getClockId());
        stmt.bindLong(2, value.getCreateTime());
        // A null title is bound as SQL NULL, so bindString only receives non-null text; alertTime
        // at position 9 is handled the same way.
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        final int _tmp;
        _tmp = value.getEnabled() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.getTriggerTime());
        stmt.bindLong(6, value.getMinute());
        stmt.bindLong(7, value.getHour());
        stmt.bindLong(8, value.getCycle());
        if (value.getAlertTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAlertTime());
        }
        final int _tmp_1;
        _tmp_1 = value.getVibrate() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
      }
    };
    this.__updateAdapterOfTargetClockEntity = new EntityDeletionOrUpdateAdapter<TargetClockEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a constraint conflict deletes the conflicting row instead of failing.
        // The row to update is located by the 11th placeholder.
        return "UPDATE OR REPLACE `target_clock` SET `id` = ?,`time` = ?,`title` = ?,`todayIsClocked` = ?,`clockTime` = ?,`weekTargetDay` = ?,`historyClockDay` = ?,`weekClockedDay` = ?,`alertTime` = ?,`isAlert` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TargetClockEntity value) {
        stmt.bindLong(1, value.getClockId());
        stmt.bindLong(2, value.getCreateTime());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        final int _tmp;
        _tmp = value.getEnabled() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.getTriggerTime());
        stmt.bindLong(6, value.getMinute());
        stmt.bindLong(7, value.getHour());
        stmt.bindLong(8, value.getCycle());
        if (value.getAlertTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAlertTime());
        }
        final int _tmp_1;
        _tmp_1 = value.getVibrate() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        // The WHERE key is the same clock id as position 1, so the id column is rewritten with its
        // own value and only the other columns change.
        stmt.bindLong(11, value.getClockId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from target_clock where id=?";
        return _query;
      }
    };
    // Created but never kept or used
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update target_clock set clockTime=?,todayIsClocked=?,historyClockDay=(select historyClockDay)+1,weekClockedDay=(select weekClockedDay)+1 where id=?";
        return _query;
      }
    };
  }

  /**
   * Empty because every column maps directly to a long, int, boolean or String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Long> insert(TargetClockEntity... clocks) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row ids in argument order. If any insert aborts, the exception skips
      // setTransactionSuccessful, so endTransaction rolls back the whole batch. Example: inserting
      // two entities that share id 5 stores neither.
      List<Long> _result = __insertionAdapterOfTargetClockEntity.insertAndReturnIdsList(clocks);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(TargetClockEntity... clocks) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple returns the summed count of changed rows. An entity whose id has no row
      // adds 0, so two clocks with one unknown id return 1.
      _total +=__updateAdapterOfTargetClockEntity.handleMultiple(clocks);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran; otherwise it rolls back every
      // row already updated.
      __db.endTransaction();
    }
  }

  @Override
  public int deleteById(int id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken here and released in finally after the transaction ends, even
    // when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // The number of rows removed, which is 0 when no row has that id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public List<TargetClockEntity> getAll() {
    final String _sql = "select * from target_clock";
    // A fresh zero-argument query is taken for each call and released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop. A missing column throws
      // IllegalArgumentException rather than reading the wrong field.
      final int _cursorIndexOfClockId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "todayIsClocked");
      final int _cursorIndexOfTriggerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clockTime");
      final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "weekTargetDay");
      final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "historyClockDay");
      final int _cursorIndexOfCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "weekClockedDay");
      final int _cursorIndexOfAlertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "alertTime");
      final int _cursorIndexOfVibrate = CursorUtil.getColumnIndexOrThrow(_cursor, "isAlert");
      // Sized to the row count up front; an empty table returns an empty list, never null.
      final List<TargetClockEntity> _result = new ArrayList<TargetClockEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TargetClockEntity _item;
        _item = new TargetClockEntity();
        final int _tmpClockId;
        _tmpClockId = _cursor.getInt(_cursorIndexOfClockId);
        _item.setClockId(_tmpClockId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpTitle;
        // A NULL text column becomes a null property, while numeric columns are read directly.
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final boolean _tmpEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpEnabled = _tmp != 0;
        _item.setEnabled(_tmpEnabled);
        final long _tmpTriggerTime;
        _tmpTriggerTime = _cursor.getLong(_cursorIndexOfTriggerTime);
        _item.setTriggerTime(_tmpTriggerTime);
        final int _tmpMinute;
        _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
        _item.setMinute(_tmpMinute);
        final int _tmpHour;
        _tmpHour = _cursor.getInt(_cursorIndexOfHour);
        _item.setHour(_tmpHour);
        final int _tmpCycle;
        _tmpCycle = _cursor.getInt(_cursorIndexOfCycle);
        _item.setCycle(_tmpCycle);
        final String _tmpAlertTime;
        if (_cursor.isNull(_cursorIndexOfAlertTime)) {
          _tmpAlertTime = null;
        } else {
          _tmpAlertTime = _cursor.getString(_cursorIndexOfAlertTime);
        }
        _item.setAlertTime(_tmpAlertTime);
        final boolean _tmpVibrate;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVibrate);
        _tmpVibrate = _tmp_1 != 0;
        _item.setVibrate(_tmpVibrate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally keeps both from leaking when the
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TargetClockEntity findById(int id) {
    final String _sql = "select * from target_clock where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClockId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "todayIsClocked");
      final int _cursorIndexOfTriggerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clockTime");
      final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "weekTargetDay");
      final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "historyClockDay");
      final int _cursorIndexOfCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "weekClockedDay");
      final int _cursorIndexOfAlertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "alertTime");
      final int _cursorIndexOfVibrate = CursorUtil.getColumnIndexOrThrow(_cursor, "isAlert");
      final TargetClockEntity _result;
      // Only the first matching row is mapped; when no row matches, null is returned instead of
      // throwing.
      if(_cursor.moveToFirst()) {
        _result = new TargetClockEntity();
        final int _tmpClockId;
        _tmpClockId = _cursor.getInt(_cursorIndexOfClockId);
        _result.setClockId(_tmpClockId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final boolean _tmpEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpEnabled = _tmp != 0;
        _result.setEnabled(_tmpEnabled);
        final long _tmpTriggerTime;
        _tmpTriggerTime = _cursor.getLong(_cursorIndexOfTriggerTime);
        _result.setTriggerTime(_tmpTriggerTime);
        final int _tmpMinute;
        _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
        _result.setMinute(_tmpMinute);
        final int _tmpHour;
        _tmpHour = _cursor.getInt(_cursorIndexOfHour);
        _result.setHour(_tmpHour);
        final int _tmpCycle;
        _tmpCycle = _cursor.getInt(_cursorIndexOfCycle);
        _result.setCycle(_tmpCycle);
        final String _tmpAlertTime;
        if (_cursor.isNull(_cursorIndexOfAlertTime)) {
          _tmpAlertTime = null;
        } else {
          _tmpAlertTime = _cursor.getString(_cursorIndexOfAlertTime);
        }
        _result.setAlertTime(_tmpAlertTime);
        final boolean _tmpVibrate;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVibrate);
        _tmpVibrate = _tmp_1 != 0;
        _result.setVibrate(_tmpVibrate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getFirstTime() {
    // With no ORDER BY, SQLite chooses which row's time comes back. An empty table gives no row,
    // and the method returns 0.
    final String _sql = "select time from target_clock limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is time, the only column selected.
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long lastTime() {
    // An aggregate always returns one row, so moveToFirst succeeds even on an empty table. That
    // row then holds NULL, and the 0L branch is not reached.
    final String _sql = "select max(time) from target_clock";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

}
