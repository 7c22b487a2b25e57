package b1;

import f1.SupportSQLiteQuery;

/**
 * A query without arguments, as the DAOs run it.
 */
public final class RoomSQLiteQuery implements SupportSQLiteQuery {
    private final String sql;

    private RoomSQLiteQuery(String sql) {
        this.sql = sql;
    }

    public static RoomSQLiteQuery acquire(String sql) {
        return new RoomSQLiteQuery(sql);
    }

    @Override
    public String getSql() {
        return sql;
    }

    /**
     * The query binds no arguments, so it holds nothing to give back.
     */
    public void release() {
    }
}
