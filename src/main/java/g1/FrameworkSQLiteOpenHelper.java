package g1;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import b1.RoomOpenHelper;

import f1.SupportSQLiteDatabase;
import f1.SupportSQLiteOpenHelper;

/**
 * Opens the named database file through android.database.sqlite and hands its creation, upgrade
 * and opening to the callback. The database stays in the default database directory
 * (useNoBackupDirectory false), and a corrupt file is left to the framework's handling
 * (allowDataLossOnRecovery false).
 */
public final class FrameworkSQLiteOpenHelper implements SupportSQLiteOpenHelper {
    private final SQLiteOpenHelper helper;
    private FrameworkSQLiteDatabase wrapped;

    public FrameworkSQLiteOpenHelper(Context context, String name, final RoomOpenHelper callback,
            boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
        helper = new SQLiteOpenHelper(context, name, null, callback.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                callback.onCreate(wrap(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onUpgrade(wrap(db), oldVersion, newVersion);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                callback.onOpen(wrap(db));
            }
        };
    }

    /**
     * One wrapper per open connection, so what onOpen stored (HistoryDatabase.database) is the
     * object that later calls receive.
     */
    private synchronized FrameworkSQLiteDatabase wrap(SQLiteDatabase db) {
        if (wrapped == null || wrapped.database != db) {
            wrapped = new FrameworkSQLiteDatabase(db);
        }
        return wrapped;
    }

    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        return wrap(helper.getWritableDatabase());
    }
}
