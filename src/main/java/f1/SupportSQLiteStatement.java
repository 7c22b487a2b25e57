package f1;

/**
 * A compiled statement. Bind indices are 1-based; s binds a string value at an index.
 */
public interface SupportSQLiteStatement {
    void bindNull(int index);

    void s(String value, int index);

    void bindLong(int index, long value);

    long executeInsert();

    int executeUpdateDelete();
}
