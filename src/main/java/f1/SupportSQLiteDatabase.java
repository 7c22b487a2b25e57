package f1;

import android.database.Cursor;
import android.os.CancellationSignal;

/**
 * A database connection as HistoryDatabase and the DAOs use it: transactions, queries and
 * compiled statements.
 */
public interface SupportSQLiteDatabase {
    boolean inTransaction();

    boolean isWriteAheadLoggingEnabled();

    void beginTransaction();

    void beginTransactionNonExclusive();

    void setTransactionSuccessful();

    void endTransaction();

    Cursor query(SupportSQLiteQuery query);

    Cursor query(SupportSQLiteQuery query, CancellationSignal cancellationSignal);

    SupportSQLiteStatement compileStatement(String sql);
}
