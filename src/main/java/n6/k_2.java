package n6;

import android.database.Cursor;

import b1.RoomSQLiteQuery;

import com.obrara.emojiwall.data.database.HistoryDatabase;

/**
 * Shared static helpers (several merged); each member is used where its comment says.
 */
public final class k_2 {
    private k_2() {
    }

    /**
     * Runs a DAO query on the database (no cancellation signal).
     */
    public static Cursor U0(HistoryDatabase database, RoomSQLiteQuery query) {
        return database.query(query, null);
    }

    /**
     * The index of a result column, throwing when the cursor has no such column.
     */
    public static int Y(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
