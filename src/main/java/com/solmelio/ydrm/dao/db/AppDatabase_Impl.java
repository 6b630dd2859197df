/*
 * Implements the abstract database for Room: it builds the SQLite open helper that creates,
 * validates and opens the two tables, and lazily hands out one DAO implementation of each kind.
 * RoomOpenHelper drives the delegate: createAllTables on a fresh file, validateMigration after
 * migrations run, and onOpen on every open, which stores the connection and starts change
 * tracking. The invalidation tracker watches notify_sort and draft, and clearAllTables empties
 * both in one transaction. The identity hash written in createAllTables is the same one passed to
 * RoomOpenHelper, so a later open can tell whether the file's schema matches this code.
 */
package com.solmelio.ydrm.dao.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.solmelio.ydrm.dao.db.dao.DraftDao;
import com.solmelio.ydrm.dao.db.dao.DraftDao_Impl;
import com.solmelio.ydrm.dao.db.dao.NotifySubscribeDao;
import com.solmelio.ydrm.dao.db.dao.NotifySubscribeDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

public class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached DAO; volatile so the unsynchronized read in notifySubscribeDao sees a fully built
   * instance.
   */
  private volatile NotifySubscribeDao _notifySubscribeDao;

  private volatile DraftDao _draftDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 2 must match the annotation's version; Room runs the registered migrations
    // when the file's version is lower.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types and NOT NULL flags here must agree with validateMigration below, or
        // migrated databases fail that check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notify_sort` (`_success` INTEGER NOT NULL, `_responseCode` INTEGER NOT NULL, `_response` TEXT, `msg` TEXT, `status` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT, `name` TEXT, `num` INTEGER NOT NULL, `isSelect` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `draft` (`id` INTEGER NOT NULL, `userId` TEXT, `origin` INTEGER NOT NULL, `maunsType` INTEGER NOT NULL, `orgId` TEXT, `orgName` TEXT, `imgList` TEXT, `pub` INTEGER NOT NULL, `filePath` TEXT, `covers` TEXT, `title` TEXT, `content` TEXT, `createTime` INTEGER NOT NULL, `describe` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity hash so later opens can compare it with the hash this code
        // expects.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"d80a167566f830127abc879c89c49428\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `notify_sort`");
        _db.execSQL("DROP TABLE IF EXISTS `draft`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Forwards creation to any callbacks registered on the builder; none are added in
        // AppDatabase.getInstance.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the connection for the base class and starts change tracking before forwarding to
        // open callbacks.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected notify_sort schema; each Column takes name, type affinity, NOT NULL
        // flag and primary-key position, so id with 1 is the sole key and 0 means a column is not
        // part of it.
        final HashMap<String, TableInfo.Column> _columnsNotifySort = new HashMap<String, TableInfo.Column>(10);
        _columnsNotifySort.put("_success", new TableInfo.Column("_success", "INTEGER", true, 0));
        _columnsNotifySort.put("_responseCode", new TableInfo.Column("_responseCode", "INTEGER", true, 0));
        _columnsNotifySort.put("_response", new TableInfo.Column("_response", "TEXT", false, 0));
        _columnsNotifySort.put("msg", new TableInfo.Column("msg", "TEXT", false, 0));
        _columnsNotifySort.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsNotifySort.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsNotifySort.put("key", new TableInfo.Column("key", "TEXT", false, 0));
        _columnsNotifySort.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsNotifySort.put("num", new TableInfo.Column("num", "INTEGER", true, 0));
        _columnsNotifySort.put("isSelect", new TableInfo.Column("isSelect", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotifySort = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotifySort = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotifySort = new TableInfo("notify_sort", _columnsNotifySort, _foreignKeysNotifySort, _indicesNotifySort);
        // Reads the real table structure from the migrated file; any differing column, key or
        // index throws and aborts the open.
        final TableInfo _existingNotifySort = TableInfo.read(_db, "notify_sort");
        if (! _infoNotifySort.equals(_existingNotifySort)) {
          throw new IllegalStateException("Migration didn't properly handle notify_sort(com.solmelio.ydrm.dao.model.response.main.MainMessageBean).\n"
                  + " Expected:\n" + _infoNotifySort + "\n"
                  + " Found:\n" + _existingNotifySort);
        }
        final HashMap<String, TableInfo.Column> _columnsDraft = new HashMap<String, TableInfo.Column>(14);
        _columnsDraft.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDraft.put("userId", new TableInfo.Column("userId", "TEXT", false, 0));
        _columnsDraft.put("origin", new TableInfo.Column("origin", "INTEGER", true, 0));
        _columnsDraft.put("maunsType", new TableInfo.Column("maunsType", "INTEGER", true, 0));
        _columnsDraft.put("orgId", new TableInfo.Column("orgId", "TEXT", false, 0));
        _columnsDraft.put("orgName", new TableInfo.Column("orgName", "TEXT", false, 0));
        _columnsDraft.put("imgList", new TableInfo.Column("imgList", "TEXT", false, 0));
        _columnsDraft.put("pub", new TableInfo.Column("pub", "INTEGER", true, 0));
        _columnsDraft.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0));
        _columnsDraft.put("covers", new TableInfo.Column("covers", "TEXT", false, 0));
        _columnsDraft.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsDraft.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsDraft.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0));
        // describe is nullable TEXT, matching what MIGRATION_1_2 adds, so a version-1 file passes
        // this check after migrating.
        _columnsDraft.put("describe", new TableInfo.Column("describe", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDraft = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDraft = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDraft = new TableInfo("draft", _columnsDraft, _foreignKeysDraft, _indicesDraft);
        final TableInfo _existingDraft = TableInfo.read(_db, "draft");
        if (! _infoDraft.equals(_existingDraft)) {
          throw new IllegalStateException("Migration didn't properly handle draft(com.solmelio.ydrm.dao.model.work.DraftsInfo).\n"
                  + " Expected:\n" + _infoDraft + "\n"
                  + " Found:\n" + _existingDraft);
        }
      }
    }, "d80a167566f830127abc879c89c49428", "e55bff88de553c780120492db2bfca3f");
    // Wraps the builder's file name and this callback into a helper made by the configured
    // factory.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only these two tables are watched, so observers get change notifications just for writes to
    // them.
    return new InvalidationTracker(this, "notify_sort","draft");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, since deleting and vacuuming block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `notify_sort`");
      _db.execSQL("DELETE FROM `draft`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After ending the transaction, checkpoints the write-ahead log and vacuums to shrink the
      // file; VACUUM is skipped while an outer transaction is still open because SQLite refuses it
      // inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public NotifySubscribeDao notifySubscribeDao() {
    // Double-checked lazy creation: the fast path skips the lock once built, and the recheck
    // inside the lock stops two threads from creating two DAOs.
    if (_notifySubscribeDao != null) {
      return _notifySubscribeDao;
    } else {
      synchronized(this) {
        if(_notifySubscribeDao == null) {
          _notifySubscribeDao = new NotifySubscribeDao_Impl(this);
        }
        return _notifySubscribeDao;
      }
    }
  }

  @Override
  public DraftDao draftInfoDao() {
    // Same lazy pattern as notifySubscribeDao, giving one DraftDao per database instance.
    if (_draftDao != null) {
      return _draftDao;
    } else {
      synchronized(this) {
        if(_draftDao == null) {
          _draftDao = new DraftDao_Impl(this);
        }
        return _draftDao;
      }
    }
  }
}
