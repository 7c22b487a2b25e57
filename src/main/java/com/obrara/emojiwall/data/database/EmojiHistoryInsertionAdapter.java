/*
 * Supplies the insert SQL and maps an EmojiHistory onto its three placeholders in column order.
 * Because the statement is INSERT OR REPLACE and image is the table's primary key, writing an
 * image that is already stored overwrites that row's timestamp and flag.
 */
package com.obrara.emojiwall.data.database;

import b1.EntityInsertionAdapter;

import com.obrara.emojiwall.data.model.EmojiHistory;

import f1.SupportSQLiteStatement;

class EmojiHistoryInsertionAdapter extends EntityInsertionAdapter {
    public EmojiHistoryInsertionAdapter(HistoryDatabase historyDatabase) {
        super(historyDatabase, 1);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `EmojiHistory` (`image`,`timeStamp`,`isDiverse`) VALUES (?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, Object emojiHistory) {
        EmojiHistory emojiHistory2 = (EmojiHistory) emojiHistory;
        String str = emojiHistory2.image;
        if (str == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, str);
        }
        Long l = emojiHistory2.timeStamp;
        if (l == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindLong(2, l.longValue());
        }
        // The boolean is stored as 1 or 0, and the query side reads any non-zero value back as
        // true.
        supportSQLiteStatement.bindLong(3, emojiHistory2.isDiverse ? 1 : 0);
    }
}
