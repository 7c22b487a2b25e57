/*
 * Forwards each SupportSQLiteDatabase call to one framework SQLiteDatabase and adds two extras: a
 * raw execSQL and a query overload that takes string arguments. compileStatement wraps every
 * compiled statement, so binding and execution run on the same connection. Transactions keep the
 * framework's order: begin, mark successful, then end; ending without the mark rolls back.
 */
package g1;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

import f1.SupportSQLiteDatabase;
import f1.SupportSQLiteQuery;
import f1.SupportSQLiteStatement;

/**
 * SupportSQLiteDatabase over an open android.database.sqlite.SQLiteDatabase.
 */
public final class FrameworkSQLiteDatabase implements SupportSQLiteDatabase {
    /**
     * Package-private so that FrameworkSQLiteOpenHelper.wrap can compare it with a newly opened
     * connection and reuse this wrapper only when the connection is the same.
     */
    final SQLiteDatabase database;

    FrameworkSQLiteDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    public Cursor query(String sql, String... bindArgs) {
        return database.rawQuery(sql, bindArgs);
    }

    @Override
    public Cursor query(SupportSQLiteQuery query) {
        // A null signal means the query cannot be cancelled.
        return query(query, null);
    }

    @Override
    public Cursor query(SupportSQLiteQuery query, CancellationSignal cancellationSignal) {
        // The SQL from getSql runs with no bound arguments.
        return database.rawQuery(query.getSql(), null, cancellationSignal);
    }

    @Override
    public SupportSQLiteStatement compileStatement(String sql) {
        // Each call compiles and wraps a new framework statement; nothing is cached.
        return new FrameworkSQLiteStatement(database.compileStatement(sql));
    }

    @Override
    public boolean inTransaction() {
        return database.inTransaction();
    }

    @Override
    public boolean isWriteAheadLoggingEnabled() {
        return database.isWriteAheadLoggingEnabled();
    }

    @Override
    public void beginTransaction() {
        database.beginTransaction();
    }

    @Override
    public void beginTransactionNonExclusive() {
        database.beginTransactionNonExclusive();
    }

    @Override
    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    @Override
    public void endTransaction() {
        database.endTransaction();
    }
}
