/*
 * Deletes every EmojiHistory row whose image matches one of the given ids, using one SQL statement
 * sized to the list and run inside a database transaction.
 */
package com.obrara.emojiwall.data.database;

import f1.SupportSQLiteStatement;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;

class EmojiHistoryDeleteCallable implements Callable<Void> {
    public final EmojiHistoryDatabaseDao_Impl dao;
    public final List<String> ids;

    public EmojiHistoryDeleteCallable(EmojiHistoryDatabaseDao_Impl dao, LinkedList ids) {
        this.dao = dao;
        this.ids = ids;
    }

    @Override
    public Void call() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DELETE from EmojiHistory");
        stringBuilder.append(" where image in (");
        int size = ids.size();
        int i = 0;
        // Appends one placeholder per id with commas between them, so three ids give "?,?,?" and
        // the finished SQL ends "where image in (?,?,?)".
        while (i < size) {
            stringBuilder.append("?");
            if (i < size - 1) {
                stringBuilder.append(",");
            }
            i++;
        }
        stringBuilder.append(")");
        HistoryDatabase historyDatabase = dao.__db;
        String sql = stringBuilder.toString();
        historyDatabase.assertNotMainThread();
        historyDatabase.assertNotSuspendingTransaction();
        SupportSQLiteStatement compileStatement = historyDatabase.getOpenHelper().getWritableDatabase().compileStatement(sql);
        // Bind positions start at 1 and follow the list's iteration order, so each id lands on its
        // own placeholder from the loop above.
        i = 1;
        for (String str : ids) {
            if (str == null) {
                // A null id binds SQL NULL, which an IN comparison does not match, so that entry
                // removes nothing.
                compileStatement.bindNull(i);
            } else {
                compileStatement.bindString(i, str);
            }
            i++;
        }
        dao.__db.assertNotMainThread();
        // The statement is compiled before the transaction starts and only its execution is
        // wrapped; if it throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // delete back.
        dao.__db.beginTransaction();

        try {
            compileStatement.executeUpdateDelete();
            dao.__db.setTransactionSuccessful();
            return null;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
