/*
 * Forwards binding and execution to one framework statement. Callers bind values by 1-based index,
 * then run executeInsert, which returns the new row id, or executeUpdateDelete, which returns the
 * count of rows affected.
 */
package g1;

import android.database.sqlite.SQLiteStatement;

import f1.SupportSQLiteStatement;

/**
 * SupportSQLiteStatement over android.database.sqlite.SQLiteStatement.
 */
final class FrameworkSQLiteStatement implements SupportSQLiteStatement {
    private final SQLiteStatement statement;

    FrameworkSQLiteStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    @Override
    public void bindNull(int index) {
        statement.bindNull(index);
    }

    @Override
    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    @Override
    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    @Override
    public long executeInsert() {
        // The framework returns -1 here when no row was inserted.
        return statement.executeInsert();
    }

    @Override
    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }
}
