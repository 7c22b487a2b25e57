package f1;

/**
 * A compiled statement. Bind indices are 1-based.
 */
public interface SupportSQLiteStatement {
    void bindNull(int index);

    void bindString(int index, String value);

    void bindLong(int index, long value);

    long executeInsert();

    int executeUpdateDelete();
}
