package com.obrara.emojiwall.data.database;

import com.obrara.emojiwall.data.model.EmojiHistory;

import java.util.LinkedList;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * The EmojiHistory table: insert (or replace) one row, read all rows, delete the rows of the given
 * images.
 */
public interface EmojiHistoryDatabaseDao {
    Completable insert(EmojiHistory emoji);

    Single getAllHistory();

    Completable delete(LinkedList ids);
}
