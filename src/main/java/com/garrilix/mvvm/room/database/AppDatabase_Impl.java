/*
 * Concrete Room database for AppDatabase. createOpenHelper gives Room a delegate that creates,
 * drops and validates the eight tables, plus the identity hash Room stores to spot schema changes.
 * On open, the delegate records the database and starts the invalidation tracker, which lists the
 * same tables. clearAllTables empties every table in one transaction, then compacts the file. Each
 * DAO getter builds one instance lazily under double-checked locking on this.
 */
package com.garrilix.mvvm.room.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.garrilix.mvvm.room.dao.HistoryDao;
import com.garrilix.mvvm.room.dao.HistoryDao_Impl;
import com.garrilix.mvvm.room.dao.SportRecordDao;
import com.garrilix.mvvm.room.dao.SportRecordDao_Impl;
import com.garrilix.mvvm.room.dao.UsageDao;
import com.garrilix.mvvm.room.dao.UsageDao_Impl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import unnamed.ClockDao;
import unnamed.TargetClockDaoImpl;
import unnamed.TaskDao;
import unnamed.TaskDaoImpl;

/**
 * Room 生成形式的 AppDatabase 实现（项目没有注解处理器，按生成代码手写）。
 * 表结构取自 DAO 实现使用的列名。
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so that a thread on the getter's unlocked fast path sees a fully built DAO set by
  // another thread; the other four fields work the same way.
  private volatile ClockDao _clockDao;

  private volatile TaskDao _taskDao;

  private volatile SportRecordDao _sportRecordDao;

  private volatile UsageDao _usageDao;

  private volatile HistoryDao _historyDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 is the schema version and matches version = 1 on AppDatabase; a file stored at another
    // version goes through Room's migration handling instead of createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs only when the database file is new, and IF NOT EXISTS leaves any existing table
        // untouched. Columns without NOT NULL, such as title here, must be nullable in the
        // validation map below, or the check fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `target_clock` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `title` TEXT, `todayIsClocked` INTEGER NOT NULL, `clockTime` INTEGER NOT NULL, `weekTargetDay` INTEGER NOT NULL, `historyClockDay` INTEGER NOT NULL, `weekClockedDay` INTEGER NOT NULL, `alertTime` TEXT, `isAlert` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `task` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `iconPos` INTEGER NOT NULL, `title` TEXT, `keepDay` INTEGER NOT NULL, `dayCheck` TEXT, `list` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `bmi` (`recordId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `bmiValue` REAL NOT NULL, `remark` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `water` (`recordId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `waterAmount` INTEGER NOT NULL, `type` TEXT NOT NULL, `note` TEXT NOT NULL, `date` TEXT NOT NULL, `title` TEXT NOT NULL, `alarmTime` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `water_clock` (`clockId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `createTime` INTEGER NOT NULL)");
        // Here id is the last column, the same order in which the insert in SportRecordDao_Impl
        // lists its columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sport_record` (`countType` INTEGER NOT NULL, `elapsedSeconds` INTEGER NOT NULL, `kilometre` TEXT NOT NULL, `calories` TEXT NOT NULL, `formDate` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `app_usage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `startTime` INTEGER NOT NULL, `duration` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL)");
        // Room keeps its own bookkeeping table. Row 42 holds the identity hash, the same string
        // passed twice to RoomOpenHelper below, which Room compares on later opens to detect a
        // schema change made without a version bump.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f1b52762769868cbeb10b9c3afc84378')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Called for destructive migration; every table created above must be dropped here, so
        // that a rebuild starts empty.
        db.execSQL("DROP TABLE IF EXISTS `target_clock`");
        db.execSQL("DROP TABLE IF EXISTS `task`");
        db.execSQL("DROP TABLE IF EXISTS `bmi`");
        db.execSQL("DROP TABLE IF EXISTS `water`");
        db.execSQL("DROP TABLE IF EXISTS `water_clock`");
        db.execSQL("DROP TABLE IF EXISTS `sport_record`");
        db.execSQL("DROP TABLE IF EXISTS `app_usage`");
        db.execSQL("DROP TABLE IF EXISTS `history`");
        // mCallbacks is null when no callback was registered on the builder, hence the null check.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs after createAllTables on a new file, so user callbacks find the tables already in
        // place.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The database is stored and the invalidation tracker is set up before user callbacks run,
        // so the tracker is ready when they are called.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes Room's FTS sync triggers before any migration; the tables created here are all
        // ordinary tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Builds the expected TableInfo for each table, reads the live one with TableInfo.read and
      // returns a failure on the first mismatch, so tables after a failing one are not checked.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // The column arguments are name, SQL type, not-null flag, primary key position and
        // default. Here id is not null with position 1, and title is nullable with position 0,
        // matching the CREATE statement. The capacity of 10 is the column count.
        final HashMap<String, TableInfo.Column> _columnsTargetClock = new HashMap<String, TableInfo.Column>(10);
        _columnsTargetClock.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTargetClock.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTargetClock.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTargetClock.put("todayIsClocked", new TableInfo.Column("todayIsClocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTargetClock.put("clockTime", new TableInfo.Column("clockTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTargetClock.put("weekTargetDay", new TableInfo.Column("weekTargetDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTargetClock.put("historyClockDay", new TableInfo.Column("historyClockDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTargetClock.put("weekClockedDay", new TableInfo.Column("weekClockedDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTargetClock.put("alertTime", new TableInfo.Column("alertTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTargetClock.put("isAlert", new TableInfo.Column("isAlert", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected; a live table that has either would not compare
        // equal.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTargetClock = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTargetClock = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTargetClock = new TableInfo("target_clock", _columnsTargetClock, _foreignKeysTargetClock, _indicesTargetClock);
        final TableInfo _existingTargetClock = TableInfo.read(db, "target_clock");
        // equals compares name, columns, foreign keys and indices, so a changed type, nullability
        // or key position on any single column fails validation.
        if (!_infoTargetClock.equals(_existingTargetClock)) {
          // The message names the table and its entity class and prints both the expected and the
          // found layouts.
          return new RoomOpenHelper.ValidationResult(false, "target_clock(com.garrilix.mvvm.room.entity.TargetClockEntity).\n"
                  + " Expected:\n" + _infoTargetClock + "\n"
                  + " Found:\n" + _existingTargetClock);
        }
        // task has seven columns; dayCheck and list are nullable TEXT, like title.
        final HashMap<String, TableInfo.Column> _columnsTask = new HashMap<String, TableInfo.Column>(7);
        _columnsTask.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("iconPos", new TableInfo.Column("iconPos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("keepDay", new TableInfo.Column("keepDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("dayCheck", new TableInfo.Column("dayCheck", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("list", new TableInfo.Column("list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTask = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTask = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTask = new TableInfo("task", _columnsTask, _foreignKeysTask, _indicesTask);
        final TableInfo _existingTask = TableInfo.read(db, "task");
        if (!_infoTask.equals(_existingTask)) {
          return new RoomOpenHelper.ValidationResult(false, "task(com.garrilix.mvvm.room.entity.TaskEntity).\n"
                  + " Expected:\n" + _infoTask + "\n"
                  + " Found:\n" + _existingTask);
        }
        // bmi and water use recordId as their key, and bmiValue is the only REAL column in the
        // schema.
        final HashMap<String, TableInfo.Column> _columnsBmi = new HashMap<String, TableInfo.Column>(4);
        _columnsBmi.put("recordId", new TableInfo.Column("recordId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBmi.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBmi.put("bmiValue", new TableInfo.Column("bmiValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBmi.put("remark", new TableInfo.Column("remark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBmi = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBmi = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBmi = new TableInfo("bmi", _columnsBmi, _foreignKeysBmi, _indicesBmi);
        final TableInfo _existingBmi = TableInfo.read(db, "bmi");
        if (!_infoBmi.equals(_existingBmi)) {
          return new RoomOpenHelper.ValidationResult(false, "bmi(com.garrilix.mvvm.room.entity.BmiEntity).\n"
                  + " Expected:\n" + _infoBmi + "\n"
                  + " Found:\n" + _existingBmi);
        }
        // water has nine columns, all not null, keyed by recordId.
        final HashMap<String, TableInfo.Column> _columnsWater = new HashMap<String, TableInfo.Column>(9);
        _columnsWater.put("recordId", new TableInfo.Column("recordId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWater.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWater.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWater.put("waterAmount", new TableInfo.Column("waterAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWater.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWater.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWater.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWater.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWater.put("alarmTime", new TableInfo.Column("alarmTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWater = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWater = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWater = new TableInfo("water", _columnsWater, _foreignKeysWater, _indicesWater);
        final TableInfo _existingWater = TableInfo.read(db, "water");
        if (!_infoWater.equals(_existingWater)) {
          return new RoomOpenHelper.ValidationResult(false, "water(com.garrilix.mvvm.room.entity.WaterRecord).\n"
                  + " Expected:\n" + _infoWater + "\n"
                  + " Found:\n" + _existingWater);
        }
        // water_clock is keyed by clockId, and all of its columns are not null.
        final HashMap<String, TableInfo.Column> _columnsWaterClock = new HashMap<String, TableInfo.Column>(5);
        _columnsWaterClock.put("clockId", new TableInfo.Column("clockId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterClock.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterClock.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterClock.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterClock.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWaterClock = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWaterClock = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWaterClock = new TableInfo("water_clock", _columnsWaterClock, _foreignKeysWaterClock, _indicesWaterClock);
        final TableInfo _existingWaterClock = TableInfo.read(db, "water_clock");
        if (!_infoWaterClock.equals(_existingWaterClock)) {
          return new RoomOpenHelper.ValidationResult(false, "water_clock(com.garrilix.mvvm.room.entity.WaterClockEntity).\n"
                  + " Expected:\n" + _infoWaterClock + "\n"
                  + " Found:\n" + _existingWaterClock);
        }
        // The map lists formDate before kilometre, unlike the CREATE order; columns are compared
        // by name, so map order does not matter.
        final HashMap<String, TableInfo.Column> _columnsSportRecord = new HashMap<String, TableInfo.Column>(6);
        _columnsSportRecord.put("countType", new TableInfo.Column("countType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportRecord.put("elapsedSeconds", new TableInfo.Column("elapsedSeconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportRecord.put("formDate", new TableInfo.Column("formDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportRecord.put("kilometre", new TableInfo.Column("kilometre", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportRecord.put("calories", new TableInfo.Column("calories", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSportRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSportRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSportRecord = new TableInfo("sport_record", _columnsSportRecord, _foreignKeysSportRecord, _indicesSportRecord);
        final TableInfo _existingSportRecord = TableInfo.read(db, "sport_record");
        if (!_infoSportRecord.equals(_existingSportRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "sport_record(com.garrilix.mvvm.room.entity.SportRecord).\n"
                  + " Expected:\n" + _infoSportRecord + "\n"
                  + " Found:\n" + _existingSportRecord);
        }
        // The app_usage columns match what UsageDao_Impl binds and reads: id, startTime and
        // duration.
        final HashMap<String, TableInfo.Column> _columnsAppUsage = new HashMap<String, TableInfo.Column>(3);
        _columnsAppUsage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppUsage.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppUsage.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppUsage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppUsage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppUsage = new TableInfo("app_usage", _columnsAppUsage, _foreignKeysAppUsage, _indicesAppUsage);
        final TableInfo _existingAppUsage = TableInfo.read(db, "app_usage");
        if (!_infoAppUsage.equals(_existingAppUsage)) {
          return new RoomOpenHelper.ValidationResult(false, "app_usage(com.garrilix.mvvm.room.entity.UsageRecord).\n"
                  + " Expected:\n" + _infoAppUsage + "\n"
                  + " Found:\n" + _existingAppUsage);
        }
        // history has only id and time, the two columns that HistoryDao_Impl reads.
        final HashMap<String, TableInfo.Column> _columnsHistory = new HashMap<String, TableInfo.Column>(2);
        _columnsHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistory = new TableInfo("history", _columnsHistory, _foreignKeysHistory, _indicesHistory);
        final TableInfo _existingHistory = TableInfo.read(db, "history");
        if (!_infoHistory.equals(_existingHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "history(com.garrilix.mvvm.room.entity.HistoryRecord).\n"
                  + " Expected:\n" + _infoHistory + "\n"
                  + " Found:\n" + _existingHistory);
        }
        // Reached only when all eight tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f1b52762769868cbeb10b9c3afc84378", "f1b52762769868cbeb10b9c3afc84378");
    // The file name and this callback go into the SQLite configuration; the callback is how Room's
    // create, open and validation steps get invoked.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the builder's configuration, so the SQLite implementation is chosen
    // outside this class.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Tables named here are the ones whose writes notify observers; there are no FTS shadow tables
  // or views to map.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "target_clock","task","bmi","water","water_clock","sport_record","app_usage","history");
  }

  @Override
  public void clearAllTables() {
    // Room rejects this call on the main thread unless the builder allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eight deletes share one transaction, so a failure partway leaves every table as it
      // was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `target_clock`");
      _db.execSQL("DELETE FROM `task`");
      _db.execSQL("DELETE FROM `bmi`");
      _db.execSQL("DELETE FROM `water`");
      _db.execSQL("DELETE FROM `water_clock`");
      _db.execSQL("DELETE FROM `sport_record`");
      _db.execSQL("DELETE FROM `app_usage`");
      _db.execSQL("DELETE FROM `history`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even if the transaction failed. Checkpointing the write-ahead log first lets VACUUM
      // reclaim the freed pages.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation asks for; the three DAOs
  // in this package report empty lists.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ClockDao.class, TargetClockDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TaskDao.class, TaskDaoImpl.getEntityClasses());
    _typeConvertersMap.put(SportRecordDao.class, SportRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UsageDao.class, UsageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HistoryDao.class, HistoryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Both auto-migration hooks return empty collections, so Room has no automatic migrations to
  // apply.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked locking: the unlocked read returns the cached DAO. On null, the second check
  // inside synchronized ensures that two racing threads build only one instance. The other four
  // getters follow the same pattern.
  @Override
  public ClockDao clockDao() {
    if (_clockDao != null) {
      return _clockDao;
    } else {
      synchronized(this) {
        if(_clockDao == null) {
          _clockDao = new TargetClockDaoImpl(this);
        }
        return _clockDao;
      }
    }
  }

  @Override
  public TaskDao taskDao() {
    if (_taskDao != null) {
      return _taskDao;
    } else {
      synchronized(this) {
        if(_taskDao == null) {
          _taskDao = new TaskDaoImpl(this);
        }
        return _taskDao;
      }
    }
  }

  @Override
  public SportRecordDao sportRecordDao() {
    if (_sportRecordDao != null) {
      return _sportRecordDao;
    } else {
      synchronized(this) {
        if(_sportRecordDao == null) {
          _sportRecordDao = new SportRecordDao_Impl(this);
        }
        return _sportRecordDao;
      }
    }
  }

  @Override
  public UsageDao usageDao() {
    if (_usageDao != null) {
      return _usageDao;
    } else {
      synchronized(this) {
        if(_usageDao == null) {
          _usageDao = new UsageDao_Impl(this);
        }
        return _usageDao;
      }
    }
  }

  @Override
  public HistoryDao historyDao() {
    if (_historyDao != null) {
      return _historyDao;
    } else {
      synchronized(this) {
        if(_historyDao == null) {
          _historyDao = new HistoryDao_Impl(this);
        }
        return _historyDao;
      }
    }
  }
}
