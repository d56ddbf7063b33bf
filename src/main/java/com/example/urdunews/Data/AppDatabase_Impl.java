/*
 * Connects AppDatabase to SQLite through Room: createOpenHelper wraps an AppDatabaseOpenCallback
 * in a RoomOpenHelper, which creates or checks the schema when the file opens, and newsDao builds
 * one NewsDao_Impl on its first call.
 */
package com.example.urdunews.Data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.example.urdunews.Data.dao.NewsDao;
import com.example.urdunews.Data.dao.NewsDao_Impl;

import java.util.HashMap;
import java.util.List;

/**
 * AppDatabase on Room, written the way Room's generated implementation is; AppDatabaseOpenCallback
 * creates and checks the schema. The callbacks and the open database are kept here as well, where
 * the callback (same package) can reach them.
 */
public final class AppDatabase_Impl extends AppDatabase {
    List<Callback> mCallbacks;
    SupportSQLiteDatabase mDatabase;
    private volatile NewsDao _newsDao;

    @Override
    public void init(DatabaseConfiguration configuration) {
        super.init(configuration);
        // Copied only after super.init, which fills the parent's callback list from the
        // configuration.
        this.mCallbacks = super.mCallbacks;
    }

    @Override
    protected void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        super.mDatabase = db;
        super.internalInitInvalidationTracker(db);
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The two strings are the schema hashes that RoomOpenHelper compares with the one stored
        // in the file, so they must change whenever the schema does.
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(configuration, new AppDatabaseOpenCallback(this, 1),
                "0bd2ab39c7a24d532dc1d10a820d0c49", "0bd2ab39c7a24d532dc1d10a820d0c49");
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(callback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only the NewsEntry table is tracked; the empty maps mean there are no shadow tables and
        // no views.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<>(0), "NewsEntry");
    }

    @Override
    public void clearAllTables() {
        // This is Room's main-thread check, which AppDatabase's builder turns off by allowing
        // main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `NewsEntry`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached; otherwise the
            // delete rolls back.
            super.endTransaction();
        }
    }

    @Override
    public NewsDao newsDao() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check stops two threads from each creating a DAO.
        if (_newsDao == null) {
            synchronized (this) {
                if (_newsDao == null) {
                    _newsDao = new NewsDao_Impl(this);
                }
            }
        }
        return _newsDao;
    }
}
