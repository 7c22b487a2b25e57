/*
 * Writes one EmojiHistory row inside a transaction, borrowing the DAO's shared insertion adapter
 * statement for the length of the write.
 */
package com.obrara.emojiwall.data.database;

import b1.EntityInsertionAdapter;

import com.obrara.emojiwall.data.model.EmojiHistory;

import f1.SupportSQLiteStatement;

import java.util.concurrent.Callable;

class EmojiHistoryInsertCallable implements Callable<Void> {
    public EmojiHistoryInsertCallable(EmojiHistoryDatabaseDao_Impl emojiHistoryDatabaseDao_Impl, EmojiHistory emojiHistory) {
        dao = emojiHistoryDatabaseDao_Impl;
        history = emojiHistory;
    }

    public final EmojiHistoryDatabaseDao_Impl dao;
    public final EmojiHistory history;

    @Override
    public Void call() {
        HistoryDatabase database = dao.__db;
        database.assertNotMainThread();
        database.beginTransaction();

        try {
            EntityInsertionAdapter adapter = dao.__insertionAdapterOfEmojiHistory;
            SupportSQLiteStatement statement = adapter.acquire();
            try {
                // The inner finally hands the statement back to the adapter even when binding or
                // executeInsert throws.
                adapter.bind(statement, history);
                statement.executeInsert();
            } finally {
                adapter.release(statement);
            }
            // Reached only after a successful insert; otherwise the outer finally ends the
            // transaction without marking it successful, so the write is rolled back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

        return null;
    }
}
