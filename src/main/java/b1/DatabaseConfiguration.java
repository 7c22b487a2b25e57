package b1;

import android.content.Context;

/**
 * What the builder hands to HistoryDatabase.createOpenHelper: the context and the database
 * file name.
 */
public final class DatabaseConfiguration {
    public final Context context;
    public final String name;

    public DatabaseConfiguration(Context context, String name) {
        this.context = context;
        this.name = name;
    }
}
