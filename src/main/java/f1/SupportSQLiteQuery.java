package f1;

/**
 * A query that can be run against a SupportSQLiteDatabase.
 */
public interface SupportSQLiteQuery {
    String getSql();
}
