/*
 * Stores and reads MultiPurchaseData rows in a Room database for the MultiPurchaseDao interface.
 * The constructor builds one insert adapter and two shared statements, all tied to the same
 * database. Each write method runs its statement inside a transaction on that database. The two
 * queries bind a userId and map the cursor rows back into objects or a count. Every method first
 * calls assertNotSuspendingTransaction, and the delete and update match rows on both hashKey and
 * userId.
 */
package com.naver.series.end.model.v2.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.naver.series.repository.model.MultiPurchaseData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MultiPurchaseDao_Impl implements MultiPurchaseDao {
  /**
   * Every transaction, statement and query in this class runs against this one handle.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE means a row that clashes with an existing one on a unique key replaces it
   * instead of failing, so re-inserting the same purchase overwrites it.
   */
  private final EntityInsertionAdapter<MultiPurchaseData> __insertionAdapterOfMultiPurchaseData;

  /**
   * Shared statements are compiled once and reused; each caller must acquire one and later release
   * it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteCompletedPurchase;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePollingFailedByCancel;

  public MultiPurchaseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMultiPurchaseData = new EntityInsertionAdapter<MultiPurchaseData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MultiPurchaseData` (`hashKey`,`userId`,`startDate`,`contentsNo`,`contentsTitle`,`isPollingFailed`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MultiPurchaseData value) {
        // Nullable strings are bound as SQL NULL instead of calling bindString with null.
        if (value.getHashKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHashKey());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        // startDate and contentsNo are primitives, so they have no null branch.
        stmt.bindLong(3, value.getStartDate());
        stmt.bindLong(4, value.getContentsNo());
        if (value.getContentsTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContentsTitle());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0 and read back with != 0 in
        // getMultiPurchaseData.
        _tmp = value.isPollingFailed() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    this.__preparedStmtOfDeleteCompletedPurchase = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MultiPurchaseData WHERE hashKey=? AND userId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePollingFailedByCancel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only ever sets the flag to 1; in this class, only an insert carrying false stores 0.
        final String _query = "UPDATE MultiPurchaseData SET isPollingFailed = 1 WHERE hashKey =? AND userId=?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because every column maps to a string, number or 0/1 flag handled by
   * hand, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertMultiPurcahseData(final MultiPurchaseData data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs inside the surrounding transaction, so the row is committed only if
      // setTransactionSuccessful is reached.
      __insertionAdapterOfMultiPurchaseData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMultiPurcahseDataList(final List<MultiPurchaseData> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction, so an exception on any row rolls back all of them;
      // an empty list commits nothing.
      __insertionAdapterOfMultiPurchaseData.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCompletedPurchase(final String hashKey, final String userId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before binding and released in the finally block, so it returns
    // for reuse even if execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCompletedPurchase.acquire();
    int _argIndex = 1;
    // A null hashKey binds NULL, and hashKey=NULL is never true in SQL, so such a call deletes
    // nothing.
    if (hashKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hashKey);
    }
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so deleting a purchase that does not exist is not an
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after endTransaction has closed the transaction.
      __preparedStmtOfDeleteCompletedPurchase.release(_stmt);
    }
  }

  @Override
  public void updatePollingFailedByCancel(final String hashKey, final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePollingFailedByCancel.acquire();
    int _argIndex = 1;
    // As with the delete, a null key or user binds NULL and matches no row, leaving the flag
    // unchanged.
    if (hashKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hashKey);
    }
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePollingFailedByCancel.release(_stmt);
    }
  }

  @Override
  public List<MultiPurchaseData> getMultiPurchaseData(final String userId) {
    final String _sql = "SELECT * FROM MultiPurchaseData WHERE userId=?";
    // The query object comes from a pool sized for one argument and goes back to it in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once before the loop; a column missing from the
      // result throws here instead of reading a wrong field.
      final int _cursorIndexOfHashKey = CursorUtil.getColumnIndexOrThrow(_cursor, "hashKey");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfContentsNo = CursorUtil.getColumnIndexOrThrow(_cursor, "contentsNo");
      final int _cursorIndexOfContentsTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "contentsTitle");
      final int _cursorIndexOfIsPollingFailed = CursorUtil.getColumnIndexOrThrow(_cursor, "isPollingFailed");
      // The list is sized from the row count, and a user with no rows gets an empty list, never
      // null.
      final List<MultiPurchaseData> _result = new ArrayList<MultiPurchaseData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MultiPurchaseData _item;
        final String _tmpHashKey;
        if (_cursor.isNull(_cursorIndexOfHashKey)) {
          _tmpHashKey = null;
        } else {
          _tmpHashKey = _cursor.getString(_cursorIndexOfHashKey);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final long _tmpStartDate;
        _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
        final int _tmpContentsNo;
        _tmpContentsNo = _cursor.getInt(_cursorIndexOfContentsNo);
        final String _tmpContentsTitle;
        if (_cursor.isNull(_cursorIndexOfContentsTitle)) {
          _tmpContentsTitle = null;
        } else {
          _tmpContentsTitle = _cursor.getString(_cursorIndexOfContentsTitle);
        }
        final boolean _tmpIsPollingFailed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPollingFailed);
        _tmpIsPollingFailed = _tmp != 0;
        // The argument order must match the MultiPurchaseData constructor: hashKey, userId,
        // startDate, contentsNo, contentsTitle, isPollingFailed.
        _item = new MultiPurchaseData(_tmpHashKey,_tmpUserId,_tmpStartDate,_tmpContentsNo,_tmpContentsTitle,_tmpIsPollingFailed);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query returns to the pool, and this runs even when mapping
      // a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getMultiPurchaseDataCount(final String userId) {
    final String _sql = "SELECT COUNT(*) FROM MultiPurchaseData WHERE userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row, so a user with 3 purchases returns 3 and one with none returns 0;
      // the else branch covers a cursor with no rows.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
