/*
 * Runs the DAO's select-all query and turns every cursor row into a new EmojiHistory, copying the
 * image, the timestamp and the diverse flag. The cursor is closed whether or not mapping succeeds,
 * while the acquired query itself is released only when this callable is finalized.
 */
package com.obrara.emojiwall.data.database;

import android.database.Cursor;

import b1.RoomSQLiteQuery;

import com.obrara.emojiwall.data.model.EmojiHistory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import n6.k_2;

class EmojiHistoryQueryCallable implements Callable<List<EmojiHistory>> {
    @Override
    public void finalize() {
        statement.release();
    }

    public EmojiHistoryQueryCallable(EmojiHistoryDatabaseDao_Impl emojiHistoryDatabaseDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
        dao = emojiHistoryDatabaseDao_Impl;
        statement = roomSQLiteQuery;
    }

    public final EmojiHistoryDatabaseDao_Impl dao;
    public final RoomSQLiteQuery statement;

    @Override
    public List<EmojiHistory> call() {
        Cursor query = k_2.U0(this.dao.__db, this.statement);
        try {
            // Column positions are looked up once by name before the loop, so the mapping does not
            // depend on the column order that SELECT * returns.
            int columnIndex = k_2.Y(query, "image");
            int columnIndex2 = k_2.Y(query, "timeStamp");
            int columnIndex3 = k_2.Y(query, "isDiverse");
            // Presized to the cursor's row count; an empty table yields an empty list, not null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                EmojiHistory emojiHistory = new EmojiHistory();
                if (query.isNull(columnIndex)) {
                    emojiHistory.image = null;
                } else {
                    emojiHistory.image = query.getString(columnIndex);
                }
                if (query.isNull(columnIndex2)) {
                    emojiHistory.timeStamp = null;
                } else {
                    emojiHistory.timeStamp = Long.valueOf(query.getLong(columnIndex2));
                }
                boolean z = true;
                // Any non-zero stored value counts as true, so 1 and 2 both give isDiverse true
                // and only 0 gives false.
                if (query.getInt(columnIndex3) == 0) {
                    z = false;
                }
                emojiHistory.isDiverse = z;
                arrayList.add(emojiHistory);
            }
            return arrayList;
        } finally {
            query.close();
        }

    }
}
