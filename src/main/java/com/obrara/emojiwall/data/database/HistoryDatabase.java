/*
 * Holds the shared state of an SQLite database reached through an open helper: the helper itself,
 * the query executor, the invalidation tracker and the thread guards. Both write callables call
 * assertNotMainThread and then beginTransaction, and pair it with endTransaction, which queues one
 * tracker refresh on the query executor once the outermost transaction closes. Subclasses supply
 * the open helper, the tracker and the DAOs, and openHelper and queryExecutor must be assigned
 * before they are used.
 */
package com.obrara.emojiwall.data.database;

import android.database.Cursor;
import android.os.CancellationSignal;
import android.os.Looper;

import b1.DatabaseConfiguration;
import b1.DelegatingOpenHelper;
import b1.InvalidationTracker;

import f1.SupportSQLiteDatabase;
import f1.SupportSQLiteOpenHelper;
import f1.SupportSQLiteQuery;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.jvm.internal.Intrinsics;

public abstract class HistoryDatabase {
   /**
    * When true, the main-thread check is skipped entirely.
    */
   public boolean allowMainThreadQueries;
   public List callbacks;
   public final LinkedHashMap autoMigrationSpecs = new LinkedHashMap<>();
   public volatile SupportSQLiteDatabase database;
   /**
    * Built while this base class initializes its fields, so the subclass's
    * createInvalidationTracker override runs before that subclass's own field initializers.
    */
   public final InvalidationTracker invalidationTracker = createInvalidationTracker();
   public Executor queryExecutor;
   public final ReentrantReadWriteLock closeLock = new ReentrantReadWriteLock();
   public SupportSQLiteOpenHelper openHelper;
   /**
    * A per-thread marker; a non-null value outside an open transaction makes
    * assertNotSuspendingTransaction throw.
    */
   public final ThreadLocal suspendingTransactionId = new ThreadLocal<>();
   public final LinkedHashMap typeConverters;

   public HistoryDatabase() {
      Collections.synchronizedMap(new LinkedHashMap<>());
      typeConverters = new LinkedHashMap<>();
   }

   public final void assertNotMainThread() {
      if (!this.allowMainThreadQueries) {
         // Compares the calling thread with the main looper's thread, so the check passes on any
         // thread other than the UI thread.
         if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
         }
      }
   }

   public final void assertNotSuspendingTransaction() {
      boolean inTransaction = getOpenHelper().getWritableDatabase().inTransaction();
      // Throws only when both conditions hold: no transaction is open on the writable database and
      // this thread has a suspending transaction id set.
      if (!inTransaction && this.suspendingTransactionId.get() != null) {
         throw new IllegalStateException("Cannot access database on a different coroutine context inherited from a suspending transaction.");
      }
   }

   public static Object unwrapOpenHelper(Class clazz, SupportSQLiteOpenHelper supportSQLiteOpenHelper) {
      Object helper;
      // Walks down the chain of delegating helpers recursively and returns the first one that is
      // an instance of clazz, or null when the chain ends without a match.
      if (clazz.isInstance(supportSQLiteOpenHelper)) {
         helper = supportSQLiteOpenHelper;
      } else if (supportSQLiteOpenHelper instanceof DelegatingOpenHelper) {
         helper = unwrapOpenHelper(clazz, ((DelegatingOpenHelper)supportSQLiteOpenHelper).getDelegate() );
      } else {
         helper = null;
      }

      return helper;
   }

   public void beginTransaction() {
      this.assertNotMainThread();
      SupportSQLiteDatabase writeDB = this.getOpenHelper().getWritableDatabase();
      this.invalidationTracker.syncTriggers(writeDB);
      if (writeDB.isWriteAheadLoggingEnabled()) {
         writeDB.beginTransactionNonExclusive();
      } else {
         writeDB.beginTransaction();
      }

   }

   public abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config);

   public abstract InvalidationTracker createInvalidationTracker();

   public List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
      return Collections.emptyList();
   }

   public abstract EmojiDatabaseDao getEmojiDatabaseDao();

   public abstract EmojiHistoryDatabaseDao getEmojiHistoryDatabaseDao();

   public SupportSQLiteOpenHelper getOpenHelper() {
      SupportSQLiteOpenHelper helper = this.openHelper;
      if (helper == null) {
         // Throws when openHelper has not been assigned yet, so it must be set before any query or
         // transaction.
         Intrinsics.throwUninitializedPropertyAccessException("internalOpenHelper");
         throw null;
      }

      return helper;
   }

   public Set getRequiredAutoMigrationSpecs() {
      return Collections.emptySet();
   }

   public Map getTypeConverters() {
      return Collections.emptyMap();
   }

   public void setTransactionSuccessful() {
      this.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
   }

   public void endTransaction() {
      this.getOpenHelper().getWritableDatabase().endTransaction();
      // Ending a nested transaction leaves the database still in a transaction, so this branch
      // runs only after the outermost one has ended.
      if (!this.getOpenHelper().getWritableDatabase().inTransaction()) {
         // schedule a single pending refresh of the invalidation tracker
         InvalidationTracker tracker = this.invalidationTracker;
         if (tracker.pendingRefresh.compareAndSet(false, true)) {
            Executor executor = tracker.database.queryExecutor;
            // The query executor must be set by this point; otherwise this throws instead of
            // scheduling the refresh.
            if (executor == null) {
               Intrinsics.throwUninitializedPropertyAccessException("internalQueryExecutor");
               throw null;
            }
            executor.execute(tracker.refreshRunnable);
         }
      }

   }

    public final Cursor query(final SupportSQLiteQuery query, CancellationSignal cancellationSignal) {
      this.assertNotMainThread();
      this.assertNotSuspendingTransaction();
      // A non-null signal picks the cancellable query overload; both paths run on the writable
      // database after the same thread checks.
      if (cancellationSignal != null) {
        SupportSQLiteDatabase sql = this.getOpenHelper().getWritableDatabase();
         Cursor cursor = sql.query(query, cancellationSignal);
         return cursor;
      } else {
         Cursor cursor = this.getOpenHelper().getWritableDatabase().query(query);
         return cursor;
      }
   }
}
