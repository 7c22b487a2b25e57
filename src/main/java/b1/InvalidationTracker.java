package b1;

import com.obrara.emojiwall.data.database.HistoryDatabase;

import f1.SupportSQLiteDatabase;
import f1.SupportSQLiteStatement;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Tracks changes to the named tables for observers. The app registers no observer, so there are
 * no triggers to keep in step and a refresh only clears the pending flag that
 * HistoryDatabase.endTransaction sets.
 */
public final class InvalidationTracker {
    public final HistoryDatabase database;
    public final AtomicBoolean pendingRefresh = new AtomicBoolean(false);
    public final Runnable refreshRunnable = () -> pendingRefresh.set(false);
    public final Object syncTriggersLock = new Object();
    public boolean initialized;
    public SupportSQLiteStatement cleanupStatement;

    public InvalidationTracker(HistoryDatabase database, HashMap shadowTables, HashMap viewTables,
            String... tableNames) {
        this.database = database;
    }

    /**
     * Creates the triggers of the observed tables; with no observer there are none.
     */
    public void syncTriggers(SupportSQLiteDatabase database) {
    }
}
