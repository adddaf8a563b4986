/*
 * Stores download records in a Room-managed SQLite table and reads them back as DownloadEntity
 * objects. The constructor builds three statement adapters. Each one binds an entity's fields to
 * the positional parameters of a fixed SQL string. insert, delete and update each wrap one adapter
 * call in a transaction. getAll and getAllActive run a select, map each cursor row to a new entity
 * using the same fifteen-column layout, then close the cursor. One ApkStatusConverter is shared by
 * writes and reads: it turns a status into an integer code going in and back into a status coming
 * out, so both directions depend on the same mapping.
 */
package com.gh.zqzs.common.download;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Every DAO method works through the single RoomDatabase given to the constructor, and the three
 * adapters are created once and reused on every call.
 */
public class DownloadDao_Impl implements DownloadDao {
    /**
     * Converts between ApkStatus and the integer held in the status column; both bind methods use
     * it, and so do both readers.
     */
    private final ApkStatusConverter statusConverter = new ApkStatusConverter();
    private final RoomDatabase database;
    /**
     * Bound to an INSERT OR REPLACE, so inserting an entity whose row conflicts on a unique key
     * replaces that row instead of failing.
     */
    private final EntityInsertionAdapter insertionAdapter;
    /**
     * Binds only the id, so deletion matches on id and ignores every other field of the entity
     * passed in.
     */
    private final EntityDeletionOrUpdateAdapter deletionAdapter;
    /**
     * Binds sixteen parameters: the fifteen column values, then the id a second time for the WHERE
     * clause.
     */
    private final EntityDeletionOrUpdateAdapter updateAdapter;

    public DownloadDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Parameter positions 1 to 15 follow the column order in createQuery below. Adding,
        // removing or reordering a column means changing this bind, the update bind and both
        // readers' column lists together.
        this.insertionAdapter = new EntityInsertionAdapter<DownloadEntity>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, DownloadEntity downloadEntity) {
                // Each nullable text field gets bindNull when absent, so the column stores SQL
                // NULL, which the readers get back as null from getString.
                if (downloadEntity.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, downloadEntity.getId());
                }
                if (downloadEntity.getUrl() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, downloadEntity.getUrl());
                }
                if (downloadEntity.getEtag() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, downloadEntity.getEtag());
                }
                if (downloadEntity.getDirPath() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, downloadEntity.getDirPath());
                }
                if (downloadEntity.getFileName() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, downloadEntity.getFileName());
                }
                if (downloadEntity.getDisplayName() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, downloadEntity.getDisplayName());
                }
                if (downloadEntity.getPackageName() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, downloadEntity.getPackageName());
                }
                // The numeric fields are primitives and are bound without a null check; progress
                // and speed go in as doubles and are read back with getFloat.
                supportSQLiteStatement.bindLong(8, downloadEntity.getDownloadedBytes());
                supportSQLiteStatement.bindLong(9, downloadEntity.getTotalBytes());
                supportSQLiteStatement.bindDouble(10, downloadEntity.getProgress());
                // Status is stored as the converter's integer code, and getAllActive filters on
                // that code, so changing the converter's mapping changes which rows that query
                // returns.
                supportSQLiteStatement.bindLong(11, DownloadDao_Impl.this.statusConverter.toCode(downloadEntity.getStatus()));
                supportSQLiteStatement.bindLong(12, downloadEntity.getLastModifiedTime());
                supportSQLiteStatement.bindDouble(13, downloadEntity.getSpeed());
                if (downloadEntity.getVersion() == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, downloadEntity.getVersion());
                }
                if (downloadEntity.getIcon() == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, downloadEntity.getIcon());
                }
            }

            @Override
            public String createQuery() {
                // With OR REPLACE, SQLite first deletes any existing row that would violate a
                // uniqueness constraint, then inserts the new one.
                return "INSERT OR REPLACE INTO `DownloadEntity`(`id`,`url`,`etag`,`dirPath`,`fileName`,`displayName`,`packageName`,`downloadedBytes`,`totalBytes`,`progress`,`status`,`lastModifiedTime`,`speed`,`version`,`icon`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<DownloadEntity>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, DownloadEntity downloadEntity) {
                // An entity with a null id binds NULL here, and `id` = NULL is never true in SQL,
                // so no row is deleted.
                if (downloadEntity.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, downloadEntity.getId());
                }
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `DownloadEntity` WHERE `id` = ?";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<DownloadEntity>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, DownloadEntity downloadEntity) {
                // Example: an entity with id "a" and a null icon binds "a" at 1, NULL at 15 and
                // "a" at 16. The row with id "a" then has every column overwritten, including icon
                // set to NULL.
                if (downloadEntity.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, downloadEntity.getId());
                }
                if (downloadEntity.getUrl() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, downloadEntity.getUrl());
                }
                if (downloadEntity.getEtag() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, downloadEntity.getEtag());
                }
                if (downloadEntity.getDirPath() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, downloadEntity.getDirPath());
                }
                if (downloadEntity.getFileName() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, downloadEntity.getFileName());
                }
                if (downloadEntity.getDisplayName() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, downloadEntity.getDisplayName());
                }
                if (downloadEntity.getPackageName() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, downloadEntity.getPackageName());
                }
                supportSQLiteStatement.bindLong(8, downloadEntity.getDownloadedBytes());
                supportSQLiteStatement.bindLong(9, downloadEntity.getTotalBytes());
                supportSQLiteStatement.bindDouble(10, downloadEntity.getProgress());
                supportSQLiteStatement.bindLong(11, DownloadDao_Impl.this.statusConverter.toCode(downloadEntity.getStatus()));
                supportSQLiteStatement.bindLong(12, downloadEntity.getLastModifiedTime());
                supportSQLiteStatement.bindDouble(13, downloadEntity.getSpeed());
                if (downloadEntity.getVersion() == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, downloadEntity.getVersion());
                }
                if (downloadEntity.getIcon() == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, downloadEntity.getIcon());
                }
                // id again for the WHERE clause
                if (downloadEntity.getId() == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindString(16, downloadEntity.getId());
                }
            }

            @Override
            public String createQuery() {
                // OR REPLACE means that if the new values collide with another row's unique key,
                // that other row is removed so this update can go through.
                return "UPDATE OR REPLACE `DownloadEntity` SET `id` = ?,`url` = ?,`etag` = ?,`dirPath` = ?,`fileName` = ?,`displayName` = ?,`packageName` = ?,`downloadedBytes` = ?,`totalBytes` = ?,`progress` = ?,`status` = ?,`lastModifiedTime` = ?,`speed` = ?,`version` = ?,`icon` = ? WHERE `id` = ?";
            }
        };
    }

    @Override
    public void insert(DownloadEntity downloadEntity) {
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally block rolls the work back; otherwise endTransaction commits it.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(downloadEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void delete(DownloadEntity downloadEntity) {
        this.database.beginTransaction();
        try {
            // handle runs the DELETE and throws away the affected-row count it returns, so
            // deleting an entity that has no row finishes silently.
            this.deletionAdapter.handle(downloadEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void update(DownloadEntity downloadEntity) {
        this.database.beginTransaction();
        try {
            // An entity whose id matches no row changes nothing; this does not fall back to an
            // insert.
            this.updateAdapter.handle(downloadEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<DownloadEntity> getAll() {
        // Takes a pooled query object with zero bind arguments; it goes back to the pool through
        // release in the finally block.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from DownloadEntity", 0);
        // The read runs outside an explicit transaction, unlike the three write methods.
        Cursor cursor = this.database.query(query);
        try {
            // Column indexes are looked up by name once, before the loop. getColumnIndexOrThrow
            // throws if the result lacks any of these columns.
            int cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
            int cursorIndexOfUrl = cursor.getColumnIndexOrThrow("url");
            int cursorIndexOfEtag = cursor.getColumnIndexOrThrow("etag");
            int cursorIndexOfDirPath = cursor.getColumnIndexOrThrow("dirPath");
            int cursorIndexOfFileName = cursor.getColumnIndexOrThrow("fileName");
            int cursorIndexOfDisplayName = cursor.getColumnIndexOrThrow("displayName");
            int cursorIndexOfPackageName = cursor.getColumnIndexOrThrow("packageName");
            int cursorIndexOfDownloadedBytes = cursor.getColumnIndexOrThrow("downloadedBytes");
            int cursorIndexOfTotalBytes = cursor.getColumnIndexOrThrow("totalBytes");
            int cursorIndexOfProgress = cursor.getColumnIndexOrThrow("progress");
            int cursorIndexOfStatus = cursor.getColumnIndexOrThrow("status");
            int cursorIndexOfLastModifiedTime = cursor.getColumnIndexOrThrow("lastModifiedTime");
            int cursorIndexOfSpeed = cursor.getColumnIndexOrThrow("speed");
            int cursorIndexOfVersion = cursor.getColumnIndexOrThrow("version");
            int cursorIndexOfIcon = cursor.getColumnIndexOrThrow("icon");
            // Capacity comes from the row count. An empty table gives an empty list, not null.
            List<DownloadEntity> entities = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Arguments follow DownloadEntity's constructor order, and the stored status
                // integer is turned back into an ApkStatus by the converter.
                entities.add(new DownloadEntity(cursor.getString(cursorIndexOfId), cursor.getString(cursorIndexOfUrl), cursor.getString(cursorIndexOfEtag), cursor.getString(cursorIndexOfDirPath), cursor.getString(cursorIndexOfFileName), cursor.getString(cursorIndexOfDisplayName), cursor.getString(cursorIndexOfPackageName), cursor.getLong(cursorIndexOfDownloadedBytes), cursor.getLong(cursorIndexOfTotalBytes), cursor.getFloat(cursorIndexOfProgress), this.statusConverter.fromCode(cursor.getInt(cursorIndexOfStatus)), cursor.getLong(cursorIndexOfLastModifiedTime), cursor.getFloat(cursorIndexOfSpeed), cursor.getString(cursorIndexOfVersion), cursor.getString(cursorIndexOfIcon)));
            }
            return entities;
        } finally {
            // Closing the cursor and releasing the query run whether the mapping succeeds or
            // throws.
            cursor.close();
            query.release();
        }
    }

    @Override
    public List<DownloadEntity> getAllActive() {
        // Returns only rows whose stored status code equals 1; which ApkStatus that code stands
        // for is decided by ApkStatusConverter.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from DownloadEntity where status == 1", 0);
        Cursor cursor = this.database.query(query);
        try {
            // The mapping from here down repeats getAll, so both must change together when the
            // table's columns change.
            int cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
            int cursorIndexOfUrl = cursor.getColumnIndexOrThrow("url");
            int cursorIndexOfEtag = cursor.getColumnIndexOrThrow("etag");
            int cursorIndexOfDirPath = cursor.getColumnIndexOrThrow("dirPath");
            int cursorIndexOfFileName = cursor.getColumnIndexOrThrow("fileName");
            int cursorIndexOfDisplayName = cursor.getColumnIndexOrThrow("displayName");
            int cursorIndexOfPackageName = cursor.getColumnIndexOrThrow("packageName");
            int cursorIndexOfDownloadedBytes = cursor.getColumnIndexOrThrow("downloadedBytes");
            int cursorIndexOfTotalBytes = cursor.getColumnIndexOrThrow("totalBytes");
            int cursorIndexOfProgress = cursor.getColumnIndexOrThrow("progress");
            int cursorIndexOfStatus = cursor.getColumnIndexOrThrow("status");
            int cursorIndexOfLastModifiedTime = cursor.getColumnIndexOrThrow("lastModifiedTime");
            int cursorIndexOfSpeed = cursor.getColumnIndexOrThrow("speed");
            int cursorIndexOfVersion = cursor.getColumnIndexOrThrow("version");
            int cursorIndexOfIcon = cursor.getColumnIndexOrThrow("icon");
            List<DownloadEntity> entities = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                entities.add(new DownloadEntity(cursor.getString(cursorIndexOfId), cursor.getString(cursorIndexOfUrl), cursor.getString(cursorIndexOfEtag), cursor.getString(cursorIndexOfDirPath), cursor.getString(cursorIndexOfFileName), cursor.getString(cursorIndexOfDisplayName), cursor.getString(cursorIndexOfPackageName), cursor.getLong(cursorIndexOfDownloadedBytes), cursor.getLong(cursorIndexOfTotalBytes), cursor.getFloat(cursorIndexOfProgress), this.statusConverter.fromCode(cursor.getInt(cursorIndexOfStatus)), cursor.getLong(cursorIndexOfLastModifiedTime), cursor.getFloat(cursorIndexOfSpeed), cursor.getString(cursorIndexOfVersion), cursor.getString(cursorIndexOfIcon)));
            }
            return entities;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
