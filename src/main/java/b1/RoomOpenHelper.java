package b1;


import g1.FrameworkSQLiteDatabase;

/**
 * The open helper's callback: creates the schema through the delegate on a new database, and on
 * every open checks that the tables are as the delegate declares before handing the database on.
 */
public class RoomOpenHelper {
    public final int version;
    private final Delegate delegate;

    public RoomOpenHelper(DatabaseConfiguration configuration, Delegate delegate) {
        this.version = delegate.version;
        this.delegate = delegate;
    }

    public void onCreate(FrameworkSQLiteDatabase db) {
        delegate.createAllTables(db);
        delegate.onCreate();
    }

    /**
     * The database declares no migrations.
     */
    public void onUpgrade(FrameworkSQLiteDatabase db, int oldVersion, int newVersion) {
        throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion
                + " was required but not found.");
    }

    public void onOpen(FrameworkSQLiteDatabase db) {
        ValidationResult result = delegate.onValidateSchema(db);
        if (!result.isValid) {
            throw new IllegalStateException("Room cannot verify the data integrity: "
                    + result.expectedFoundMsg);
        }
        delegate.onOpen(db);
    }

    /**
     * The schema of one database version: onPostMigrate runs after a migration, onCreate after
     * the tables were created.
     */
    public abstract static class Delegate {
        public final int version;

        public Delegate(int version) {
            this.version = version;
        }

        public abstract void onPostMigrate();

        public abstract void createAllTables(FrameworkSQLiteDatabase db);

        public abstract void dropAllTables(FrameworkSQLiteDatabase db);

        public abstract void onCreate();

        public abstract void onOpen(FrameworkSQLiteDatabase db);

        public abstract void onPreMigrate(FrameworkSQLiteDatabase db);

        public abstract ValidationResult onValidateSchema(FrameworkSQLiteDatabase db);
    }
}
