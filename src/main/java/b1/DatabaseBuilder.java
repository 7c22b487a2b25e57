package b1;

import android.content.Context;

import com.obrara.emojiwall.data.database.HistoryDatabase;
import com.obrara.emojiwall.data.database.HistoryDatabase_Impl;

import java.util.concurrent.Executors;

/**
 * Builds the app's history database: its open helper over the file NAME, opened on first use, and
 * the executor that runs the invalidation tracker's refreshes. Queries on the main thread stay
 * refused.
 */
public final class DatabaseBuilder {
    public static final String NAME = "history_database";

    private final Context context;

    private DatabaseBuilder(Context context) {
        this.context = context;
    }

    public static DatabaseBuilder databaseBuilder(Context context) {
        return new DatabaseBuilder(context);
    }

    public HistoryDatabase build() {
        HistoryDatabase_Impl database = new HistoryDatabase_Impl();
        database.queryExecutor = Executors.newCachedThreadPool();
        database.openHelper = database.createOpenHelper(new DatabaseConfiguration(context, NAME));
        return database;
    }
}
