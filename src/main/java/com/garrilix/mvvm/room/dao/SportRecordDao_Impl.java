/*
 * Implements SportRecordDao with an EntityInsertionAdapter that binds a SportRecord's fields to
 * one INSERT statement and runs it inside a transaction.
 */
package com.garrilix.mvvm.room.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrilix.mvvm.room.entity.SportRecord;

import java.util.Collections;
import java.util.List;

/**
 * Room 生成形式的 SportRecordDao 实现（手写）。
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SportRecordDao_Impl implements SportRecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SportRecord> __insertionAdapterOfSportRecord;

  public SportRecordDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSportRecord = new EntityInsertionAdapter<SportRecord>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns the next autoincrement id. Any
        // other id is inserted as given, and OR ABORT fails the insert if that id already exists.
        return "INSERT OR ABORT INTO `sport_record` (`countType`,`elapsedSeconds`,`kilometre`,`calories`,`formDate`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final SportRecord entity) {
        // Bind positions follow the column order in the query above, from countType at 1 through
        // id at 6.
        statement.bindLong(1, entity.getCountType());
        statement.bindLong(2, entity.getElapsedSeconds());
        statement.bindString(3, entity.getKilometre());
        statement.bindString(4, entity.getCalories());
        statement.bindString(5, entity.getFormDate());
        statement.bindLong(6, entity.getId());
      }
    };
  }

  @Override
  public void insert(final SportRecord record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSportRecord.insert(record);
      // Commits the insert; an exception from insert skips this line, and endTransaction then
      // rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
