/*
 * Defines the schema callbacks for the database that holds the EmojiGroup and EmojiHistory tables.
 * They create and drop those tables, set up change tracking when a connection opens, drop certain
 * triggers before a migration, and check that the tables on disk match the expected columns.
 * Validation reports only the first table that does not match.
 */
package com.obrara.emojiwall.data.database;

import android.database.Cursor;
import android.util.Log;

import androidx.fragment.app.i1_2;

import b1.InvalidationTracker;
import b1.RoomOpenHelper;
import b1.ValidationResult;

import d1.TableInfo;
import d1.TableInfo.Column;

import g1.FrameworkSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.builders.ListBuilder;

class HistoryDatabaseOpenDelegate extends RoomOpenHelper.Delegate {
    public HistoryDatabaseOpenDelegate(HistoryDatabase_Impl historyDatabase_Impl) {
        super(1);
        database = historyDatabase_Impl;
    }

    public final HistoryDatabase_Impl database;

    @Override
    public void onPostMigrate() {
    }

    @Override
    public void createAllTables(FrameworkSQLiteDatabase frameworkSQLiteDatabase) {
        // IF NOT EXISTS lets each statement run harmlessly on a file where the table is already
        // present.
        frameworkSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `EmojiGroup` (`order` INTEGER, `image` TEXT, `name` TEXT, `emojiList` TEXT, PRIMARY KEY(`order`))");
        // image is the primary key, so each emoji keeps at most one history row; this is what lets
        // the insert's OR REPLACE update a row instead of adding another.
        frameworkSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `EmojiHistory` (`image` TEXT NOT NULL, `timeStamp` INTEGER, `isDiverse` INTEGER NOT NULL, PRIMARY KEY(`image`))");
        frameworkSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row id is fixed, so INSERT OR REPLACE overwrites the single stored identity hash
        // instead of adding rows.
        frameworkSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bd3c9724599467cb94f85e05a5df9b1d')");
    }

    @Override
    public void dropAllTables(FrameworkSQLiteDatabase frameworkSQLiteDatabase) {
        frameworkSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `EmojiGroup`");
        frameworkSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `EmojiHistory`");
        HistoryDatabase historyDatabase = database;
        List callbacks = historyDatabase.callbacks;
        if (callbacks != null && callbacks.size() > 0) {
            i1_2.p(historyDatabase.callbacks.get(0));
            throw null;
        }
    }

    @Override
    public void onCreate() {
        HistoryDatabase historyDatabase = database;
        List callbacks = historyDatabase.callbacks;
        if (callbacks != null && callbacks.size() > 0) {
            i1_2.p(historyDatabase.callbacks.get(0));
            throw null;
        }
    }

    @Override
    public void onOpen(FrameworkSQLiteDatabase frameworkSQLiteDatabase) {
        database.database = frameworkSQLiteDatabase;
        InvalidationTracker invalidationTracker = database.invalidationTracker;
        synchronized (invalidationTracker.syncTriggersLock) {
            // Guarded by the tracker's lock and initialized flag, so a second open logs an error
            // and leaves the existing temp table and cleanup statement untouched.
            if (invalidationTracker.initialized) {
                Log.e("ROOM", "Invalidation tracker is initialized twice :/.");
            } else {
                frameworkSQLiteDatabase.execSQL("PRAGMA temp_store = MEMORY;");
                frameworkSQLiteDatabase.execSQL("PRAGMA recursive_triggers='ON';");
                // A TEMP table lives only as long as this connection, so it is created here in
                // onOpen rather than in createAllTables.
                frameworkSQLiteDatabase.execSQL("CREATE TEMP TABLE room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
                invalidationTracker.syncTriggers(frameworkSQLiteDatabase);
                // Compiled once and kept on the tracker; it sets every raised invalidated flag
                // back to 0 in a single statement.
                invalidationTracker.cleanupStatement = frameworkSQLiteDatabase.compileStatement("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1");
                invalidationTracker.initialized = true;
            }
        }

        List callbacks = database.callbacks;
        if (callbacks != null && callbacks.size() > 0) {
            i1_2.p(database.callbacks.get(0));
            throw null;
        }

    }

    @Override
    public void onPreMigrate(FrameworkSQLiteDatabase frameworkSQLiteDatabase) {
        ListBuilder triggerNames = new ListBuilder();
        // The try-with-resources closes the cursor before any DROP TRIGGER runs, so the schema
        // does not change while sqlite_master is being read.
        try (Cursor cursor = frameworkSQLiteDatabase.query("SELECT name FROM sqlite_master WHERE type = 'trigger'")) {
            while (cursor.moveToNext()) {
                triggerNames.add(cursor.getString(0));
            }
        }
        // freeze the builder before iterating
        Iterator iterator = triggerNames.build().iterator();
        while (iterator.hasNext()) {
            String triggerName = (String) iterator.next();
            // Only triggers whose names start with this prefix are dropped; any other trigger is
            // left in place.
            if (triggerName.startsWith("room_fts_content_sync_")) {
                frameworkSQLiteDatabase.execSQL("DROP TRIGGER IF EXISTS ".concat(triggerName));
            }
        }
    }

    @Override
    public ValidationResult onValidateSchema(FrameworkSQLiteDatabase frameworkSQLiteDatabase) {
        HashMap columns = new HashMap(4);
        // The arguments follow the CREATE TABLE: the third is whether the column is NOT NULL and
        // the fourth is its primary key position, so order gives false and 1 while the other
        // EmojiGroup columns give false and 0.
        columns.put("order", new Column("order", "INTEGER", false, 1, (String)null, 1));
        columns.put("image", new Column("image", "TEXT", false, 0, (String)null, 1));
        columns.put("name", new Column("name", "TEXT", false, 0, (String)null, 1));
        columns.put("emojiList", new Column("emojiList", "TEXT", false, 0, (String)null, 1));
        HashSet foreignKeys = new HashSet(0);
        HashSet indices = new HashSet(0);
        TableInfo expectedGroup = new TableInfo("EmojiGroup", columns, foreignKeys, indices);
        TableInfo existingGroup = TableInfo.read(frameworkSQLiteDatabase, "EmojiGroup");
        // A mismatch here returns at once, so EmojiHistory is not read or checked until EmojiGroup
        // matches; the message shows both the expected and the found table.
        if (!expectedGroup.equals(existingGroup)) {
            return new ValidationResult("EmojiGroup(com.obrara.emojiwall.data.model.EmojiGroup).\n Expected:\n" + expectedGroup + "\n Found:\n" + existingGroup, false);
        } else {
            columns = new HashMap(3);
            // image is NOT NULL with primary key position 1, isDiverse is NOT NULL only, and
            // timeStamp is nullable, matching the EmojiHistory CREATE TABLE.
            columns.put("image", new Column("image", "TEXT", true, 1, (String)null, 1));
            columns.put("timeStamp", new Column("timeStamp", "INTEGER", false, 0, (String)null, 1));
            columns.put("isDiverse", new Column("isDiverse", "INTEGER", true, 0, (String)null, 1));
            TableInfo expectedHistory = new TableInfo("EmojiHistory", columns, new HashSet(0), new HashSet(0));
            TableInfo existingHistory = TableInfo.read(frameworkSQLiteDatabase, "EmojiHistory");
            if (!expectedHistory.equals(existingHistory)) {
               return new ValidationResult("EmojiHistory(com.obrara.emojiwall.data.model.EmojiHistory).\n Expected:\n" + expectedHistory + "\n Found:\n" + existingHistory, false);
            } else {
               return new ValidationResult(null, true);
            }
        }
    }
}
