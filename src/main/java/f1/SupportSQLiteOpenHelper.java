package f1;

/**
 * Opens the database file on first use, creating or upgrading its schema.
 */
public interface SupportSQLiteOpenHelper {
    SupportSQLiteDatabase getWritableDatabase();
}
