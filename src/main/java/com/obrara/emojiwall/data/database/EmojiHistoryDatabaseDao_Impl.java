/*
 * Exposes emoji history insert, read-all and delete as RxJava sources, each handing its work to a
 * callable that reaches back into this object's database and insertion adapter. Nothing touches
 * the database until a subscriber runs the callable, and each subscription runs it again.
 */
package com.obrara.emojiwall.data.database;

import b1.EntityInsertionAdapter;
import b1.RoomSQLiteQuery;

import com.obrara.emojiwall.data.model.EmojiHistory;

import java.util.LinkedList;

import io.reactivex.Completable;

import io.reactivex.Single;

public final class EmojiHistoryDatabaseDao_Impl implements EmojiHistoryDatabaseDao {
    public final HistoryDatabase __db;
    public final EntityInsertionAdapter __insertionAdapterOfEmojiHistory;


    public EmojiHistoryDatabaseDao_Impl(final HistoryDatabase __db) {
        this.__db = __db;
        // One adapter is made per DAO and is shared by every insert callable it creates.
        this.__insertionAdapterOfEmojiHistory = new EmojiHistoryInsertionAdapter(__db);
    }

    @Override
    public Completable insert(final EmojiHistory emoji) {
        return Completable.fromCallable(new EmojiHistoryInsertCallable(this, emoji));
    }

    @Override
    public Single getAllHistory() {
        // The query is acquired when getAllHistory is called, not when the Single is subscribed.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM EmojiHistory");
        return Single.fromCallable(new EmojiHistoryQueryCallable(this, statement));
    }

    @Override
    public Completable delete(final LinkedList ids) {
        return Completable.fromCallable(new EmojiHistoryDeleteCallable(this, ids));
    }
}
