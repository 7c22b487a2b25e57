/*
 * Concrete database for the EmojiGroup and EmojiHistory tables. It builds the open helper around
 * HistoryDatabaseOpenDelegate, registers both tables with the invalidation tracker, and creates
 * each DAO once, on first request. It declares no automatic migrations, no required migration
 * specs and no type converters for either DAO.
 */
package com.obrara.emojiwall.data.database;

import android.content.Context;

import b1.DatabaseConfiguration;
import b1.InvalidationTracker;
import b1.RoomOpenHelper;

import f1.SupportSQLiteOpenHelper;

import g1.FrameworkSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class HistoryDatabase_Impl extends HistoryDatabase {
    /**
     * Volatile, so a DAO built under the lock on one thread is seen fully set up by the
     * unsynchronized fast-path read on another thread.
     */
    public volatile EmojiDatabaseDao_Impl _emojiDatabaseDao;
    public volatile EmojiHistoryDatabaseDao_Impl _emojiHistoryDatabaseDao;

    @Override
    public List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        return Arrays.asList();
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap shadowTables = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        // These two table names are the ones the tracker watches; the shadow table and view maps
        // are passed empty.
        return new InvalidationTracker(this, shadowTables, viewTables, "EmojiGroup", "EmojiHistory");
    }

    @Override
    public EmojiDatabaseDao getEmojiDatabaseDao() {
        // Double-checked creation: the unlocked read returns an existing DAO cheaply, and the
        // second check under the lock stops two threads that both saw null from each creating an
        // instance.
        if (this._emojiDatabaseDao != null) {
            return this._emojiDatabaseDao;
        } else {
            synchronized (this) {
                if (this._emojiDatabaseDao == null) {
                    this._emojiDatabaseDao = new EmojiDatabaseDao_Impl(this);
                }

                return this._emojiDatabaseDao;
            }
        }
    }

    @Override
    public EmojiHistoryDatabaseDao getEmojiHistoryDatabaseDao() {
        if (this._emojiHistoryDatabaseDao != null) {
            return this._emojiHistoryDatabaseDao;
        } else {
            synchronized (this) {
                if (this._emojiHistoryDatabaseDao == null) {
                    this._emojiHistoryDatabaseDao = new EmojiHistoryDatabaseDao_Impl(this);
                }

                return this._emojiHistoryDatabaseDao;
            }
        }
    }

    /**
     * Takes the context and database name from the configuration. The schema delegate is wrapped
     * in a RoomOpenHelper, so creation, opening and validation go through
     * HistoryDatabaseOpenDelegate.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new HistoryDatabaseOpenDelegate(this));
        Context context = configuration.context;
        String name = configuration.name;
        return new FrameworkSQLiteOpenHelper(context, name, _openCallback, false, false);

    }

    @Override
    public Map getTypeConverters() {
        HashMap converters = new HashMap();
        // Each DAO interface maps to an empty list, so neither DAO is given a type converter.
        converters.put(EmojiDatabaseDao.class, Collections.emptyList());
        converters.put(EmojiHistoryDatabaseDao.class, Collections.emptyList());
        return converters;
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }
}
