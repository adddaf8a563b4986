/*
 * Room database declaration whose single DAO accessor serves download records.
 */
package com.gh.zqzs.common.database;

import android.arch.persistence.room.RoomDatabase;

import com.gh.zqzs.common.download.DownloadDao;

public abstract class AppDataBase extends RoomDatabase {

    public abstract DownloadDao getDownloadDao();

}
