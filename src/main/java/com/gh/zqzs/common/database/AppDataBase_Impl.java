/*
 * Room database implementation holding one table of download records. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops, opens and validates that table for schema version
 * 3, and Room calls these steps as the file is created or migrated. onOpen starts the invalidation
 * tracker, which watches the same table name. The DAO is built lazily once and then shared, and
 * clearAllTables empties the table off the main thread.
 */
package com.gh.zqzs.common.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.gh.zqzs.common.download.DownloadDao;
import com.gh.zqzs.common.download.DownloadDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

public class AppDataBase_Impl extends AppDataBase {
  private volatile DownloadDao _downloadDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The two strings are the identity hashes that RoomOpenHelper checks against the one stored in
    // room_master_table when the file opens; a mismatch stops the open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names, types and NOT NULL flags must match the map in validateMigration, or
        // opening fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadEntity` (`id` TEXT NOT NULL, `url` TEXT NOT NULL, `etag` TEXT NOT NULL, `dirPath` TEXT NOT NULL, `fileName` TEXT NOT NULL, `displayName` TEXT NOT NULL, `packageName` TEXT NOT NULL, `downloadedBytes` INTEGER NOT NULL, `totalBytes` INTEGER NOT NULL, `progress` REAL NOT NULL, `status` INTEGER NOT NULL, `lastModifiedTime` INTEGER NOT NULL, `speed` REAL NOT NULL, `version` TEXT NOT NULL, `icon` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Room keeps the schema hash in this table, and it must equal the first hash passed to
        // RoomOpenHelper below, or later opens are refused.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"802203f752e60e21c00d749842a96d70\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when Room rebuilds the schema destructively. Only the entity table is dropped, and
        // createAllTables then rewrites the master row.
        _db.execSQL("DROP TABLE IF EXISTS `DownloadEntity`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds the callbacks registered on the builder and is null when none were
        // added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored first so that the invalidation tracker and the callbacks below
        // work against the open handle.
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
        // Expected schema gives each column's type, NOT NULL flag and primary-key position. Only
        // id has position 1, which makes it the sole key.
        final HashMap<String, TableInfo.Column> _columnsDownloadEntity = new HashMap<String, TableInfo.Column>(15);
        _columnsDownloadEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsDownloadEntity.put("url", new TableInfo.Column("url", "TEXT", true, 0));
        _columnsDownloadEntity.put("etag", new TableInfo.Column("etag", "TEXT", true, 0));
        _columnsDownloadEntity.put("dirPath", new TableInfo.Column("dirPath", "TEXT", true, 0));
        _columnsDownloadEntity.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0));
        _columnsDownloadEntity.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0));
        _columnsDownloadEntity.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 0));
        _columnsDownloadEntity.put("downloadedBytes", new TableInfo.Column("downloadedBytes", "INTEGER", true, 0));
        _columnsDownloadEntity.put("totalBytes", new TableInfo.Column("totalBytes", "INTEGER", true, 0));
        _columnsDownloadEntity.put("progress", new TableInfo.Column("progress", "REAL", true, 0));
        _columnsDownloadEntity.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsDownloadEntity.put("lastModifiedTime", new TableInfo.Column("lastModifiedTime", "INTEGER", true, 0));
        _columnsDownloadEntity.put("speed", new TableInfo.Column("speed", "REAL", true, 0));
        _columnsDownloadEntity.put("version", new TableInfo.Column("version", "TEXT", true, 0));
        _columnsDownloadEntity.put("icon", new TableInfo.Column("icon", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadEntity = new TableInfo("DownloadEntity", _columnsDownloadEntity, _foreignKeysDownloadEntity, _indicesDownloadEntity);
        final TableInfo _existingDownloadEntity = TableInfo.read(_db, "DownloadEntity");
        // Any difference, such as a column that a migration left nullable, makes the open fail
        // with both schemas in the message.
        if (!_infoDownloadEntity.equals(_existingDownloadEntity)) {
          throw new IllegalStateException("Migration didn't properly handle DownloadEntity(com.gh.zqzs.common.download.DownloadEntity).\n"
                  + " Expected:\n" + _infoDownloadEntity + "\n"
                  + " Found:\n" + _existingDownloadEntity);
        }
      }
    }, "802203f752e60e21c00d749842a96d70", "3c79e050cc37ba2ea13491a0847c2680");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Changes to the tables named here are what notify observers of DAO queries.
    return new InvalidationTracker(this, "DownloadEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction. The finally block still checkpoints the WAL and tries to
      // compact the file even if the delete fails.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `DownloadEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while a caller's outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DownloadDao getDownloadDao() {
    // The volatile field lets this fast path skip the lock once the DAO exists. The second check
    // inside the lock keeps two threads from each building one.
    if (_downloadDao != null) {
      return _downloadDao;
    } else {
      synchronized(this) {
        if(_downloadDao == null) {
          _downloadDao = new DownloadDao_Impl(this);
        }
        return _downloadDao;
      }
    }
  }
}
