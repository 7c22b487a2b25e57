/*
 * Reads and writes EmojiGroup rows. insertGroup, update and deleteAll each run execute with one of
 * three statement adapters built in the constructor. getAllGroups reads every row through
 * readGroups. The returned Completable or Single does nothing until it is subscribed. Its callable
 * then does the work on the subscribing thread. Groups go through bindGroup on the way in and
 * readGroups on the way out, which share one Gson and one list type.
 */
package com.obrara.emojiwall.data.database;

import android.database.Cursor;

import b1.EntityInsertionAdapter;
import b1.RoomSQLiteQuery;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obrara.emojiwall.data.model.AdvancedEmoji;
import com.obrara.emojiwall.data.model.EmojiGroup;

import f1.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import n6.k_2;

/**
 * DAO for the EmojiGroup table. Each method builds a Callable and hands it to a wrapper, as
 * EmojiHistoryDatabaseDao_Impl does. emojiList is stored as its JSON text.
 */
public final class EmojiDatabaseDao_Impl implements EmojiDatabaseDao {
    /**
     * One Gson and one list type serve both directions, so emojiList is written and read as
     * List<AdvancedEmoji>. The anonymous TypeToken subclass keeps the generic argument that
     * List.class would lose.
     */
    private static final Gson GSON = new Gson();
    private static final Type EMOJI_LIST_TYPE = new TypeToken<List<AdvancedEmoji>>() {
    }.getType();

    public final HistoryDatabase __db;
    public final EntityInsertionAdapter __insertionAdapterOfEmojiGroup;
    public final EntityInsertionAdapter __updateAdapterOfEmojiGroup;
    /**
     * The delete-all uses the same adapter type as the two writes, and its bind binds nothing, so
     * execute can run all three in the same way.
     */
    public final EntityInsertionAdapter __preparedStmtOfDeleteAll;

    public EmojiDatabaseDao_Impl(final HistoryDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfEmojiGroup = new EntityInsertionAdapter(__db, 1) {
            @Override
            public String createQuery() {
                // order is the primary key, so inserting a group whose order already exists
                // replaces that row instead of failing.
                return "INSERT OR REPLACE INTO `EmojiGroup` (`order`,`image`,`name`,`emojiList`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object group) {
                bindGroup(statement, (EmojiGroup) group);
            }
        };
        this.__updateAdapterOfEmojiGroup = new EntityInsertionAdapter(__db, 2) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `EmojiGroup` SET `order` = ?,`image` = ?,`name` = ?,`emojiList` = ? WHERE `order` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object group) {
                bindGroup(statement, (EmojiGroup) group);
                // Placeholder 5 is the WHERE key. The same order is also bound into placeholder 1,
                // so the row is matched by its key and the key stays unchanged. A null order
                // matches no row, and the update changes nothing.
                bindOrNull(statement, 5, ((EmojiGroup) group).order);
            }
        };
        this.__preparedStmtOfDeleteAll = new EntityInsertionAdapter(__db, 3) {
            @Override
            public String createQuery() {
                return "DELETE FROM EmojiGroup";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object unused) {
            }
        };
    }

    @Override
    public Completable insertGroup(final EmojiGroup group) {
        return Completable.fromCallable(() -> execute(__insertionAdapterOfEmojiGroup, group));
    }

    @Override
    public Completable update(final EmojiGroup group) {
        return Completable.fromCallable(() -> execute(__updateAdapterOfEmojiGroup, group));
    }

    @Override
    public Completable deleteAll() {
        // The group is null here, and the delete adapter's bind never reads it.
        return Completable.fromCallable(() -> execute(__preparedStmtOfDeleteAll, null));
    }

    @Override
    public Single<List<EmojiGroup>> getAllGroups() {
        // The query is built once per getAllGroups call and reused by every subscription to the
        // returned Single.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM EmojiGroup");
        return Single.fromCallable(() -> readGroups(statement));
    }

    /**
     * Runs one write inside its own transaction; a throw before setTransactionSuccessful rolls it
     * back.
     */
    private Void execute(EntityInsertionAdapter adapter, EmojiGroup group) {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            SupportSQLiteStatement statement = adapter.acquire();
            try {
                adapter.bind(statement, group);
                statement.executeUpdateDelete();
            } finally {
                // The statement goes back to the adapter before the transaction ends, even when
                // binding or executing throws.
                adapter.release(statement);
            }
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return null;
    }

    private List<EmojiGroup> readGroups(RoomSQLiteQuery statement) {
        Cursor cursor = k_2.U0(__db, statement);
        try {
            // Column indexes are looked up once before the loop and reused for every row.
            int order = k_2.Y(cursor, "order");
            int image = k_2.Y(cursor, "image");
            int name = k_2.Y(cursor, "name");
            int emojiList = k_2.Y(cursor, "emojiList");
            List<EmojiGroup> groups = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                EmojiGroup group = new EmojiGroup();
                // order is a nullable Integer. The isNull check keeps a NULL key from becoming a
                // plain int.
                group.order = cursor.isNull(order) ? null : cursor.getInt(order);
                group.image = cursor.getString(image);
                group.name = cursor.getString(name);
                // A NULL emojiList reads back as null and the text "[]" as an empty list, so a
                // null list and an empty list stay distinct after a round trip.
                group.emojiList = GSON.fromJson(cursor.getString(emojiList), EMOJI_LIST_TYPE);
                groups.add(group);
            }
            return groups;
        } finally {
            cursor.close();
            // Release runs after the cursor closes, even on a throw. For this query it does
            // nothing, so the same query can run again on a later subscription.
            statement.release();
        }
    }

    private static void bindGroup(SupportSQLiteStatement statement, EmojiGroup group) {
        bindOrNull(statement, 1, group.order);
        bindOrNull(statement, 2, group.image);
        bindOrNull(statement, 3, group.name);
        // A null list is bound as SQL NULL, not as the JSON text "null".
        bindOrNull(statement, 4, group.emojiList == null ? null : GSON.toJson(group.emojiList, EMOJI_LIST_TYPE));
    }

    /**
     * Only Integer and String values are passed here. For example, order 3 is bound as the long 3,
     * and any non-Integer value is cast to String.
     */
    private static void bindOrNull(SupportSQLiteStatement statement, int index, Object value) {
        if (value == null) {
            statement.bindNull(index);
        } else if (value instanceof Integer) {
            statement.bindLong(index, (Integer) value);
        } else {
            statement.bindString(index, (String) value);
        }
    }
}
