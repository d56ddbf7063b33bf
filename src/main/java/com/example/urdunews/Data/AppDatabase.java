package com.example.urdunews.Data;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.example.urdunews.Data.dao.NewsDao;
import com.example.urdunews.Data.entity.NewsEntry;

/**
 * The news database; one instance per process. Queries run on the main thread too (the lists
 * reload there).
 */
@Database(entities = {NewsEntry.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static AppDatabase instance;

    public abstract NewsDao newsDao();

    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "news.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
