package com.obrara.emojiwall.data.database;

import com.obrara.emojiwall.data.model.EmojiGroup;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * The EmojiGroup table, keyed by order: insert (or replace) a group, update it, delete all groups,
 * read all groups.
 */
public interface EmojiDatabaseDao {
    Completable insertGroup(EmojiGroup group);

    Completable update(EmojiGroup group);

    Completable deleteAll();

    Single<List<EmojiGroup>> getAllGroups();
}
