/*
 * Room schema delegate for AppDatabase_Impl. It creates or drops the NewsEntry table, passes
 * create and open events on to the database's registered callbacks, and after a version change
 * checks that the migrated NewsEntry table matches the expected shape. On open it stores the live
 * database on the database object and starts invalidation tracking before any callback sees it.
 */
package com.example.urdunews.Data;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

class AppDatabaseOpenCallback extends RoomOpenHelper.Delegate {
    final AppDatabase_Impl database;

    AppDatabaseOpenCallback(AppDatabase_Impl appDatabase, int version) {
        super(version);
        this.database = appDatabase;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase _db) {
        // id is the primary key, and the unique index means two entries with the same non-null
        // title cannot both be stored. SQLite allows several null titles in a unique index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NewsEntry` (`id` INTEGER NOT NULL, `title` TEXT, `category` TEXT, `published` TEXT, `image` TEXT, `description` TEXT, `authorName` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX `index_NewsEntry_title` ON `NewsEntry` (`title`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row with fixed id 42 records the schema identity hash that Room compares on open to
        // detect a changed schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"0bd2ab39c7a24d532dc1d10a820d0c49\")");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only NewsEntry is dropped; room_master_table stays in place.
        _db.execSQL("DROP TABLE IF EXISTS `NewsEntry`");
    }

    @Override
    protected void onCreate(SupportSQLiteDatabase _db) {
        if (this.database.mCallbacks != null) {
            int size = this.database.mCallbacks.size();
            for (int i = 0; i < size; i++) {
                this.database.mCallbacks.get(i).onCreate(_db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase _db) {
        // Assigned before the invalidation tracker and callbacks run, so both see the open
        // database.
        this.database.mDatabase = _db;
        this.database.internalInitInvalidationTracker(_db);
        if (this.database.mCallbacks != null) {
            int size = this.database.mCallbacks.size();
            for (int i = 0; i < size; i++) {
                this.database.mCallbacks.get(i).onOpen(_db);
            }
        }
    }

    @Override
    protected void validateMigration(SupportSQLiteDatabase _db) {
        // Mirrors createAllTables. Only id is NOT NULL, at primary-key position 1; the other
        // columns are nullable, with position 0 meaning they are not part of the key.
        HashMap<String, TableInfo.Column> columns = new HashMap(7);
        columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        columns.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        columns.put("category", new TableInfo.Column("category", "TEXT", false, 0));
        columns.put("published", new TableInfo.Column("published", "TEXT", false, 0));
        columns.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        columns.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        columns.put("authorName", new TableInfo.Column("authorName", "TEXT", false, 0));
        HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet(0);
        HashSet<TableInfo.Index> indices = new HashSet(1);
        indices.add(new TableInfo.Index("index_NewsEntry_title", true, Arrays.asList(new String[]{"title"})));
        TableInfo expectedInfo = new TableInfo("NewsEntry", columns, foreignKeys, indices);
        TableInfo _info = TableInfo.read(_db, "NewsEntry");
        // Any difference in columns, types, nullability, keys or the unique title index fails the
        // open, and the message lists both shapes.
        if (!expectedInfo.equals(_info)) {
            throw new IllegalStateException("Migration didn't properly handle NewsEntry(com.example.urdunews.Data.Entities.NewsEntry).\n Expected:\n" + expectedInfo + "\n" + " Found:\n" + _info);
        }
    }
}
