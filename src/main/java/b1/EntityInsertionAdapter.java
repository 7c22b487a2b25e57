package b1;

import com.obrara.emojiwall.data.database.HistoryDatabase;

import f1.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A statement of the DAOs that is compiled once and reused: acquire hands out the compiled
 * statement while no one else holds it (a fresh one otherwise), release gives it back. The kind is
 * the variant number the DAOs pass; every variant shares this behaviour.
 */
public abstract class EntityInsertionAdapter {
    private final HistoryDatabase database;
    private final AtomicBoolean inUse = new AtomicBoolean(false);
    private volatile SupportSQLiteStatement statement;

    public EntityInsertionAdapter(HistoryDatabase database, int kind) {
        this.database = database;
    }

    public abstract String createQuery();

    public abstract void bind(SupportSQLiteStatement statement, Object entity);

    public SupportSQLiteStatement acquire() {
        database.assertNotMainThread();
        if (!inUse.compareAndSet(false, true)) {
            return compile();
        }
        if (statement == null) {
            statement = compile();
        }
        return statement;
    }

    public void release(SupportSQLiteStatement released) {
        if (released == statement) {
            inUse.set(false);
        }
    }

    private SupportSQLiteStatement compile() {
        return database.getOpenHelper().getWritableDatabase().compileStatement(createQuery());
    }
}
