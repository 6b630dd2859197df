/*
 * Provides one shared Room database holding the notify_sort and draft tables, and exposes a DAO
 * for each. The first getInstance call builds the database under sLock and registers the 1-to-2
 * migration. Later calls return the cached instance until onDestroy clears it.
 */
package com.solmelio.ydrm.dao.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.migration.Migration;
import android.content.Context;

import com.solmelio.ydrm.dao.db.dao.DraftDao;
import com.solmelio.ydrm.dao.db.dao.NotifySubscribeDao;
import com.solmelio.ydrm.dao.model.response.main.MainMessageBean;
import com.solmelio.ydrm.dao.model.work.DraftsInfo;

/**
 * 封装应用的数据库管理
 */
@Database(entities = {MainMessageBean.class, DraftsInfo.class}, version = 2)
public abstract class AppDatabase extends RoomDatabase {

    private static final String TAG = "AppDatabase";

    private static final String DB_NAME = "app_catch_v";

    private static final int DB_VERSION = 1;

    // Resolves to app_catch_v1.db; DB_VERSION feeds only this name, while Room takes the schema
    // version 2 from the annotation.
    private static String DB_FILE_NAME = DB_NAME + DB_VERSION + ".db";

    private static AppDatabase INSTANCE;

    private static final Object sLock = new Object();

    /**
     * 通知消息
     */
    public abstract NotifySubscribeDao notifySubscribeDao();

    /**
     * 草稿箱
     */
    public abstract DraftDao draftInfoDao();

    public static AppDatabase getInstance(Context context) {

        // Upgrades a version-1 file by adding the nullable describe column to draft, which the
        // schema check in the generated subclass expects.
        final Migration MIGRATION_1_2 = new Migration(1, 2) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                database.execSQL("ALTER TABLE " + "draft " + " ADD COLUMN describe TEXT");
            }
        };

        synchronized (sLock) {
            if (INSTANCE == null) {
                INSTANCE = Room
                        .databaseBuilder(context.getApplicationContext(), AppDatabase.class, DB_FILE_NAME)
                        .addMigrations(MIGRATION_1_2)
                        .build();

            }
            return INSTANCE;
        }
    }

    // Closes only while a cached instance exists and ignores any exception thrown while closing.
    @Override
    public void close() {
        try {
            if (null != INSTANCE) {
                super.close();
            }
        } catch (Exception e) {
        }
    }

    // Drops the cached reference without closing it, so the next getInstance builds a new
    // database.
    public static void onDestroy() {
        INSTANCE = null;
    }
}
