/*
 * Runs NewsDao's SQL by hand through Room: writes go through a transaction, and reads go through
 * two helpers, queryEntries, which maps each row to a NewsEntry, and queryInt, which reads one
 * number. Each helper closes its cursor and returns its pooled query in a finally block, so a
 * failing read still releases both.
 */
package com.example.urdunews.Data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.urdunews.Data.entity.NewsEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * NewsDao on Room, written the way Room's generated implementation is.
 */
public final class NewsDao_Impl implements NewsDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<NewsEntry> __insertionAdapterOfNewsEntry;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public NewsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Built once per DAO; Room reuses its compiled statement and binds a new entry for each
        // insert.
        this.__insertionAdapterOfNewsEntry = new EntityInsertionAdapter<NewsEntry>(__db) {
            @Override
            public String createQuery() {
                // The id is bound like every other column, so it is never generated here: the
                // caller chooses it, and a repeated id aborts the insert just as a repeated title
                // does.
                return "INSERT OR ABORT INTO `NewsEntry` (`id`,`title`,`category`,`published`,`image`,`description`,`authorName`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NewsEntry value) {
                stmt.bindLong(1, value.getId());
                bindText(stmt, 2, value.getTitle());
                bindText(stmt, 3, value.getCategory());
                bindText(stmt, 4, value.getPublished());
                bindText(stmt, 5, value.getImage());
                bindText(stmt, 6, value.getDescription());
                bindText(stmt, 7, value.getAuthorName());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM NewsEntry";
            }
        };
    }

    /**
     * Binds SQL NULL for a null field, because bindString rejects null.
     */
    private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    @Override
    public void insert(NewsEntry entry) {
        // Room rejects blocking DAO calls while a suspending transaction is open on this thread.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfNewsEntry.insert(entry);
            __db.setTransactionSuccessful();
        } finally {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the row back before the exception reaches the caller.
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in finally, so the
        // next deleteAll can reuse it.
        SupportSQLiteStatement stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(stmt);
        }
    }

    @Override
    public List<NewsEntry> getAll() {
        return queryEntries(RoomSQLiteQuery.acquire("SELECT * FROM NewsEntry ORDER BY published DESC", 0));
    }

    @Override
    public List<NewsEntry> getByCategory(String category) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM NewsEntry WHERE category = ? ORDER BY published DESC", 1);
        // In SQL, category = NULL is never true, so a null category returns an empty list rather
        // than the rows that have no category.
        if (category == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, category);
        }
        return queryEntries(query);
    }

    @Override
    public int getMaxId() {
        return queryInt("SELECT MAX(id) FROM NewsEntry");
    }

    @Override
    public int getLastId() {
        return queryInt("SELECT MAX(id) FROM NewsEntry");
    }

    @Override
    public int getCount() {
        return queryInt("SELECT COUNT(*) FROM NewsEntry");
    }

    private int queryInt(String sql) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);
        __db.assertNotSuspendingTransaction();
        Cursor cursor = __db.query(query);
        try {
            // moveToFirst fails only when the query yields no row, and in that case 0 is returned.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    private List<NewsEntry> queryEntries(RoomSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        Cursor cursor = __db.query(query);
        try {
            // Column positions are looked up by name once, before the loop; a missing column
            // throws IllegalArgumentException instead of reading the wrong field.
            int id = cursor.getColumnIndexOrThrow("id");
            int title = cursor.getColumnIndexOrThrow("title");
            int category = cursor.getColumnIndexOrThrow("category");
            int published = cursor.getColumnIndexOrThrow("published");
            int image = cursor.getColumnIndexOrThrow("image");
            int description = cursor.getColumnIndexOrThrow("description");
            int authorName = cursor.getColumnIndexOrThrow("authorName");
            List<NewsEntry> result = new ArrayList<>(cursor.getCount());
            // moveToNext starts from the position before the first row, so every row is visited
            // and an empty result leaves the list empty.
            while (cursor.moveToNext()) {
                NewsEntry entry = new NewsEntry();
                // getString returns null for a NULL column, which matches how bindText stores null
                // fields.
                entry.setId(cursor.getInt(id));
                entry.setTitle(cursor.getString(title));
                entry.setCategory(cursor.getString(category));
                entry.setPublished(cursor.getString(published));
                entry.setImage(cursor.getString(image));
                entry.setDescription(cursor.getString(description));
                entry.setAuthorName(cursor.getString(authorName));
                result.add(entry);
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
