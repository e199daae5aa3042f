/*
 * Implements SearchHistoryDataDao with Room over the SearchHistoryData table, which has a
 * searchQuery string and a lastSearchDate long. The constructor prepares three entity adapters
 * (insert-or-replace, delete by query, update by query) plus a shared statement that empties the
 * table. Each write method runs its statement in its own transaction. getData returns LiveData
 * that reruns a query for the 25 newest rows whenever Room's invalidation tracker reports a change
 * to SearchHistoryData.
 */
package com.naver.series.repository.database.search;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.naver.series.repository.model.SearchHistoryData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class SearchHistoryDataDao_Impl implements SearchHistoryDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SearchHistoryData> __insertionAdapterOfSearchHistoryData;

  private final EntityDeletionOrUpdateAdapter<SearchHistoryData> __deletionAdapterOfSearchHistoryData;

  private final EntityDeletionOrUpdateAdapter<SearchHistoryData> __updateAdapterOfSearchHistoryData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SearchHistoryDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // With OR REPLACE, an insert that clashes with an existing row on a unique constraint replaces
    // that row instead of failing.
    this.__insertionAdapterOfSearchHistoryData = new EntityInsertionAdapter<SearchHistoryData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SearchHistoryData` (`searchQuery`,`lastSearchDate`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistoryData value) {
        // Placeholder 1 is searchQuery, and a null query is bound as SQL NULL rather than passed
        // to bindString.
        if (value.getSearchQuery() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSearchQuery());
        }
        // lastSearchDate is read as a primitive long, so it needs no null branch.
        stmt.bindLong(2, value.getLastSearchDate());
      }
    };
    // Rows are matched on searchQuery alone, and the lastSearchDate of the given object plays no
    // part.
    this.__deletionAdapterOfSearchHistoryData = new EntityDeletionOrUpdateAdapter<SearchHistoryData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SearchHistoryData` WHERE `searchQuery` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistoryData value) {
        if (value.getSearchQuery() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSearchQuery());
        }
      }
    };
    this.__updateAdapterOfSearchHistoryData = new EntityDeletionOrUpdateAdapter<SearchHistoryData>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint conflict makes the statement throw, so update() never marks
        // its transaction successful and the change is rolled back.
        return "UPDATE OR ABORT `SearchHistoryData` SET `searchQuery` = ?,`lastSearchDate` = ? WHERE `searchQuery` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistoryData value) {
        if (value.getSearchQuery() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSearchQuery());
        }
        stmt.bindLong(2, value.getLastSearchDate());
        // Placeholder 3 is the WHERE key and reuses the same searchQuery. The row is found by its
        // current query, so in practice only lastSearchDate changes.
        if (value.getSearchQuery() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSearchQuery());
        }
      }
    };
    // One compiled DELETE is shared across deleteAll calls, and it must be acquired before each
    // use and released after.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SearchHistoryData";
        return _query;
      }
    };
  }

  /**
   * Both columns map to a String and a long directly, so no type converters are listed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final SearchHistoryData history) {
    // Room rejects this blocking call when it is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchHistoryData.insert(history);
      // Reached only if the insert did not throw. endTransaction in finally then commits; on an
      // exception it rolls back instead.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SearchHistoryData history) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is dropped, so deleting a query that is not stored
      // changes nothing and raises no error.
      __deletionAdapterOfSearchHistoryData.handle(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SearchHistoryData history) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has this searchQuery, zero rows are updated and the call still completes
      // normally.
      __updateAdapterOfSearchHistoryData.handle(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<SearchHistoryData>> getData() {
    // DESC with LIMIT 25 gives at most 25 entries, newest first. With 30 stored rows, the 25 with
    // the largest lastSearchDate are returned and the other 5 stay in the table unseen.
    final String _sql = "SELECT * FROM SearchHistoryData ORDER BY lastSearchDate DESC LIMIT 25";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false marks the query as not run inside a transaction. The Callable runs again each time the
    // table named in the array is invalidated.
    return __db.getInvalidationTracker().createLiveData(new String[]{"SearchHistoryData"}, false, new Callable<List<SearchHistoryData>>() {
      @Override
      public List<SearchHistoryData> call() throws Exception {
        // A fresh cursor is opened on each run and closed in finally, while the same query object
        // is reused.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name on each run, and a missing column throws instead of
          // yielding a bad index.
          final int _cursorIndexOfSearchQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "searchQuery");
          final int _cursorIndexOfLastSearchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSearchDate");
          final List<SearchHistoryData> _result = new ArrayList<SearchHistoryData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SearchHistoryData _item;
            final String _tmpSearchQuery;
            if (_cursor.isNull(_cursorIndexOfSearchQuery)) {
              _tmpSearchQuery = null;
            } else {
              _tmpSearchQuery = _cursor.getString(_cursorIndexOfSearchQuery);
            }
            final long _tmpLastSearchDate;
            _tmpLastSearchDate = _cursor.getLong(_cursorIndexOfLastSearchDate);
            _item = new SearchHistoryData(_tmpSearchQuery,_tmpLastSearchDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is released only when the Callable itself is finalized, because the LiveData may
      // rerun it any number of times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
