/*
 * Implements UsageDao on a RoomDatabase. insert goes through an EntityInsertionAdapter inside a
 * transaction. queryBetween takes a pooled query and binds both bounds in order. It then builds
 * one UsageRecord per cursor row from the id, startTime and duration columns.
 */
package com.garrilix.mvvm.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrilix.mvvm.room.entity.UsageRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room 生成形式的 UsageDao 实现（手写）。
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UsageDao_Impl implements UsageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UsageRecord> __insertionAdapterOfUsageRecord;

  public UsageDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUsageRecord = new EntityInsertionAdapter<UsageRecord>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Here id comes first. nullif maps an id of 0 to NULL, so a new record gets an
        // autoincrement id, while a nonzero id that already exists makes OR ABORT fail the insert.
        return "INSERT OR ABORT INTO `app_usage` (`id`,`startTime`,`duration`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final UsageRecord entity) {
        // Positions 1 to 3 must follow id, startTime and duration as listed in the query.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getStartTime());
        statement.bindLong(3, entity.getDuration());
      }
    };
  }

  @Override
  public void insert(final UsageRecord record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUsageRecord.insert(record);
      // Marks the insert for commit; it is skipped if insert throws, so endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<UsageRecord> queryBetween(final long start, final long end) {
    final String _sql = "select * from app_usage where startTime between ? and ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // start is bound to the first placeholder and end to the second. BETWEEN includes both ends,
    // so a start of 0 and an end of 0 still match rows with startTime 0.
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, end);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      // Sized to the row count, so the list does not grow while it is filled.
      final List<UsageRecord> _result = new ArrayList<UsageRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UsageRecord _item = new UsageRecord();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
        _item.setDuration(_cursor.getLong(_cursorIndexOfDuration));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed and the query is returned to Room's pool even when mapping throws.
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
