package b1;

import f1.SupportSQLiteOpenHelper;

/**
 * An open helper that wraps another one; HistoryDatabase.unwrapOpenHelper walks these layers.
 */
public interface DelegatingOpenHelper {
    SupportSQLiteOpenHelper getDelegate();
}
