/*
 * Declares the Room queries over NewsEntry: newest-first lists of all articles or of one category,
 * id and row counts, a single insert and a full delete.
 */
package com.example.urdunews.Data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.example.urdunews.Data.entity.NewsEntry;

import java.util.List;

@Dao
public interface NewsDao {
    /**
     * published is text, so the order is textual and matches time order only if the stored strings
     * sort that way.
     */
    @Query("SELECT * FROM NewsEntry ORDER BY published DESC")
    List<NewsEntry> getAll();

    @Query("SELECT * FROM NewsEntry WHERE category = ? ORDER BY published DESC")
    List<NewsEntry> getByCategory(String category);

    /** The largest id, 0 when the table is empty. */
    @Query("SELECT MAX(id) FROM NewsEntry")
    int getMaxId();

    @Query("SELECT MAX(id) FROM NewsEntry")
    int getLastId();

    @Query("SELECT COUNT(*) FROM NewsEntry")
    int getCount();

    /** Throws SQLiteConstraintException for a title that is already stored. */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(NewsEntry entry);

    @Query("DELETE FROM NewsEntry")
    void deleteAll();
}
