/*
 * Persists download sessions in the downloadSession table, one row per userId and contentsNo pair,
 * which the delete and update statements use as their key. The constructor builds four statement
 * adapters that turn a DownloadSession into SQL parameters. The write methods run these adapters
 * inside a transaction on the shared RoomDatabase, so a batch either commits whole or rolls back
 * when a statement throws. Reads bind their arguments, run the query, and map each cursor row back
 * into a DownloadSession through column indexes looked up by name. Two reads are observable and
 * rerun their query whenever the downloadSession table changes, while insertOrUpdate and
 * updateSessionState wrap the superclass logic in a single transaction.
 */
package com.naver.series.download.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.naver.series.download.model.DownloadSession;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class DownloadSessionDao_Impl extends DownloadSessionDao {
  /**
   * Shared by every method: the four adapters are built against it, and every write opens and ends
   * its transaction on it.
   */
  private final RoomDatabase roomDatabase;

  /**
   * Plain insert. With OR ABORT, a row whose key already exists makes the statement fail and
   * throw, and insert then rolls back the whole batch.
   */
  private final EntityInsertionAdapter<DownloadSession> insertAdapter;

  /**
   * Same columns and bindings as insertAdapter, but OR REPLACE first removes any row that clashes
   * with the new one, so insertReplace behaves as an upsert.
   */
  private final EntityInsertionAdapter<DownloadSession> insertReplaceAdapter;

  private final EntityDeletionOrUpdateAdapter<DownloadSession> deleteAdapter;

  private final EntityDeletionOrUpdateAdapter<DownloadSession> updateAdapter;

  public DownloadSessionDao_Impl(RoomDatabase roomDatabase) {
    this.roomDatabase = roomDatabase;
    this.insertAdapter = new EntityInsertionAdapter<DownloadSession>(roomDatabase) {
      @Override
      public String createQuery() {
        // The parameter order must match bind below: userId is 1, contentsNo is 2, then the
        // counters, with resultNotified last at 8.
        return "INSERT OR ABORT INTO `downloadSession` (`userId`,`contentsNo`,`startReqId`,`endReqId`,`total`,`succeed`,`failure`,`resultNotified`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadSession value) {
        // A null userId is bound as SQL NULL instead of being passed to bindString.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        stmt.bindLong(2, value.getContentsNo());
        stmt.bindLong(3, value.getStartReqId());
        stmt.bindLong(4, value.getEndReqId());
        stmt.bindLong(5, value.getTotal());
        stmt.bindLong(6, value.getSucceed());
        stmt.bindLong(7, value.getFailure());
        final int _tmp;
        // SQLite has no boolean type, so resultNotified is stored as 1 for true and 0 for false;
        // readers treat any nonzero value as true.
        _tmp = value.getResultNotified() ? 1 : 0;
        stmt.bindLong(8, _tmp);
      }
    };
    this.insertReplaceAdapter = new EntityInsertionAdapter<DownloadSession>(roomDatabase) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `downloadSession` (`userId`,`contentsNo`,`startReqId`,`endReqId`,`total`,`succeed`,`failure`,`resultNotified`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadSession value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        stmt.bindLong(2, value.getContentsNo());
        stmt.bindLong(3, value.getStartReqId());
        stmt.bindLong(4, value.getEndReqId());
        stmt.bindLong(5, value.getTotal());
        stmt.bindLong(6, value.getSucceed());
        stmt.bindLong(7, value.getFailure());
        final int _tmp;
        _tmp = value.getResultNotified() ? 1 : 0;
        stmt.bindLong(8, _tmp);
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<DownloadSession>(roomDatabase) {
      @Override
      public String createQuery() {
        // Only the key columns are bound, and the counters of the passed session are ignored, so a
        // session with a matching key but stale counts still deletes the row. A null userId binds
        // NULL, and because NULL = NULL is not true in SQL, that delete removes nothing.
        return "DELETE FROM `downloadSession` WHERE `userId` = ? AND `contentsNo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadSession value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        stmt.bindLong(2, value.getContentsNo());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<DownloadSession>(roomDatabase) {
      @Override
      public String createQuery() {
        // Parameters 1 to 8 set every column and parameters 9 to 10 select the row. All of them
        // come from the same object, so the key is written back unchanged. OR REPLACE deletes any
        // other row that would clash with the updated values.
        return "UPDATE OR REPLACE `downloadSession` SET `userId` = ?,`contentsNo` = ?,`startReqId` = ?,`endReqId` = ?,`total` = ?,`succeed` = ?,`failure` = ?,`resultNotified` = ? WHERE `userId` = ? AND `contentsNo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadSession value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        stmt.bindLong(2, value.getContentsNo());
        stmt.bindLong(3, value.getStartReqId());
        stmt.bindLong(4, value.getEndReqId());
        stmt.bindLong(5, value.getTotal());
        stmt.bindLong(6, value.getSucceed());
        stmt.bindLong(7, value.getFailure());
        final int _tmp;
        _tmp = value.getResultNotified() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        // The WHERE key is bound a second time from the same getters, after the eight SET values.
        if (value.getUserId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUserId());
        }
        stmt.bindLong(10, value.getContentsNo());
      }
    };
  }

  /**
   * No type converters are needed because every column is a string, an integer or the hand-mapped
   * 0/1 boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<DownloadSession> getSessionsForNotification(String userId) {
    // Returns the user's sessions whose result is not yet flagged as notified, in whatever order
    // SQLite yields them.
    final String _sql = "SELECT * FROM downloadSession WHERE userId = ? AND resultNotified = 0";
    // The second argument is the number of ? placeholders. The statement comes from a shared pool
    // and must be released, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Room check that this blocking query is not issued from inside a suspending transaction.
    roomDatabase.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(roomDatabase, _statement, false, null);
    try {
      // Column positions are resolved once by name before the loop. A missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfContentsNo = CursorUtil.getColumnIndexOrThrow(_cursor, "contentsNo");
      final int _cursorIndexOfStartReqId = CursorUtil.getColumnIndexOrThrow(_cursor, "startReqId");
      final int _cursorIndexOfEndReqId = CursorUtil.getColumnIndexOrThrow(_cursor, "endReqId");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfSucceed = CursorUtil.getColumnIndexOrThrow(_cursor, "succeed");
      final int _cursorIndexOfFailure = CursorUtil.getColumnIndexOrThrow(_cursor, "failure");
      final int _cursorIndexOfResultNotified = CursorUtil.getColumnIndexOrThrow(_cursor, "resultNotified");
      // Presized to the row count. With no matching rows, or a null userId that matches nothing,
      // the method returns an empty list, never null.
      final List<DownloadSession> _result = new ArrayList<DownloadSession>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadSession _item;
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final int _tmpContentsNo;
        _tmpContentsNo = _cursor.getInt(_cursorIndexOfContentsNo);
        final long _tmpStartReqId;
        // Request ids are read with getLong to keep their full 64-bit range, while contentsNo and
        // the counters fit in int.
        _tmpStartReqId = _cursor.getLong(_cursorIndexOfStartReqId);
        final long _tmpEndReqId;
        _tmpEndReqId = _cursor.getLong(_cursorIndexOfEndReqId);
        final int _tmpTotal;
        _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
        final int _tmpSucceed;
        _tmpSucceed = _cursor.getInt(_cursorIndexOfSucceed);
        final int _tmpFailure;
        _tmpFailure = _cursor.getInt(_cursorIndexOfFailure);
        final boolean _tmpResultNotified;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfResultNotified);
        // Any nonzero value counts as notified: 1 gives true and 0 gives false, matching the 0 in
        // the WHERE clause.
        _tmpResultNotified = _tmp != 0;
        _item = new DownloadSession(_tmpUserId,_tmpContentsNo,_tmpStartReqId,_tmpEndReqId,_tmpTotal,_tmpSucceed,_tmpFailure,_tmpResultNotified);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertOrUpdate(String userId, int contentsNo, long reqId, boolean isSuccess) {
    // The superclass body runs inside one transaction, so all its statements commit together. An
    // exception skips setTransactionSuccessful and rolls them back.
    roomDatabase.beginTransaction();
    try {
      super.insertOrUpdate(userId, contentsNo, reqId, isSuccess);
      roomDatabase.setTransactionSuccessful();
    } finally {
      roomDatabase.endTransaction();
    }
  }

  @Override
  public Long[] insertReplace(DownloadSession... sessions) {
    roomDatabase.assertNotSuspendingTransaction();
    roomDatabase.beginTransaction();
    try {
      // Returns one row id per session, in argument order.
      Long[] _result = insertReplaceAdapter.insertAndReturnIdsArrayBox(sessions);
      roomDatabase.setTransactionSuccessful();
      return _result;
    } finally {
      roomDatabase.endTransaction();
    }
  }

  @Override
  public DownloadSession selectSession(String userId, int contentsNo) {
    // Fetches a single session by its key. Only the first row is mapped, and the method returns
    // null when no row matches.
    final String _sql = "SELECT * FROM downloadSession WHERE userId = ? AND contentsNo = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Argument indexes start at 1 and follow the placeholder order in the SQL.
    _argIndex = 2;
    _statement.bindLong(_argIndex, contentsNo);
    roomDatabase.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(roomDatabase, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfContentsNo = CursorUtil.getColumnIndexOrThrow(_cursor, "contentsNo");
      final int _cursorIndexOfStartReqId = CursorUtil.getColumnIndexOrThrow(_cursor, "startReqId");
      final int _cursorIndexOfEndReqId = CursorUtil.getColumnIndexOrThrow(_cursor, "endReqId");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfSucceed = CursorUtil.getColumnIndexOrThrow(_cursor, "succeed");
      final int _cursorIndexOfFailure = CursorUtil.getColumnIndexOrThrow(_cursor, "failure");
      final int _cursorIndexOfResultNotified = CursorUtil.getColumnIndexOrThrow(_cursor, "resultNotified");
      final DownloadSession _result;
      // moveToFirst is false on an empty result, which sends control to the null branch instead of
      // reading a missing row.
      if(_cursor.moveToFirst()) {
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final int _tmpContentsNo;
        _tmpContentsNo = _cursor.getInt(_cursorIndexOfContentsNo);
        final long _tmpStartReqId;
        _tmpStartReqId = _cursor.getLong(_cursorIndexOfStartReqId);
        final long _tmpEndReqId;
        _tmpEndReqId = _cursor.getLong(_cursorIndexOfEndReqId);
        final int _tmpTotal;
        _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
        final int _tmpSucceed;
        _tmpSucceed = _cursor.getInt(_cursorIndexOfSucceed);
        final int _tmpFailure;
        _tmpFailure = _cursor.getInt(_cursorIndexOfFailure);
        final boolean _tmpResultNotified;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfResultNotified);
        _tmpResultNotified = _tmp != 0;
        _result = new DownloadSession(_tmpUserId,_tmpContentsNo,_tmpStartReqId,_tmpEndReqId,_tmpTotal,_tmpSucceed,_tmpFailure,_tmpResultNotified);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<DownloadSession> selectSessionLiveData(String userId, int contentsNo) {
    // Only sessions still in progress match. For total 5, succeed 3 and failure 1, the check 5 > 4
    // passes. Once failure reaches 2, the check becomes 5 > 5 and fails, the row drops out, and
    // the LiveData receives null.
    final String _sql = "SELECT * FROM downloadSession WHERE userId = ? AND contentsNo = ? AND total > (succeed + failure)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, contentsNo);
    // The callable reruns on each change to downloadSession while the LiveData is observed; false
    // means it is not wrapped in a transaction. Every run shares the bound statement, so the
    // statement must live as long as the callable.
    return roomDatabase.getInvalidationTracker().createLiveData(new String[] {"downloadSession"}, false, new Callable<DownloadSession>() {
      @Override
      public DownloadSession call() throws Exception {
        // No assertNotSuspendingTransaction here, because Room runs this query later on its own
        // executor rather than on the caller's thread.
        final Cursor _cursor = DBUtil.query(roomDatabase, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfContentsNo = CursorUtil.getColumnIndexOrThrow(_cursor, "contentsNo");
          final int _cursorIndexOfStartReqId = CursorUtil.getColumnIndexOrThrow(_cursor, "startReqId");
          final int _cursorIndexOfEndReqId = CursorUtil.getColumnIndexOrThrow(_cursor, "endReqId");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfSucceed = CursorUtil.getColumnIndexOrThrow(_cursor, "succeed");
          final int _cursorIndexOfFailure = CursorUtil.getColumnIndexOrThrow(_cursor, "failure");
          final int _cursorIndexOfResultNotified = CursorUtil.getColumnIndexOrThrow(_cursor, "resultNotified");
          final DownloadSession _result;
          if(_cursor.moveToFirst()) {
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final int _tmpContentsNo;
            _tmpContentsNo = _cursor.getInt(_cursorIndexOfContentsNo);
            final long _tmpStartReqId;
            _tmpStartReqId = _cursor.getLong(_cursorIndexOfStartReqId);
            final long _tmpEndReqId;
            _tmpEndReqId = _cursor.getLong(_cursorIndexOfEndReqId);
            final int _tmpTotal;
            _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
            final int _tmpSucceed;
            _tmpSucceed = _cursor.getInt(_cursorIndexOfSucceed);
            final int _tmpFailure;
            _tmpFailure = _cursor.getInt(_cursorIndexOfFailure);
            final boolean _tmpResultNotified;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfResultNotified);
            _tmpResultNotified = _tmp != 0;
            _result = new DownloadSession(_tmpUserId,_tmpContentsNo,_tmpStartReqId,_tmpEndReqId,_tmpTotal,_tmpSucceed,_tmpFailure,_tmpResultNotified);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per run. The statement must outlive it for the next rerun.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<DownloadSession> selectSessionStream(String userId, int contentsNo) {
    // Same lookup as selectSession without the progress filter, so finished sessions keep
    // matching. It is exposed as a Flowable that requeries when downloadSession changes.
    final String _sql = "SELECT * FROM downloadSession WHERE userId = ? AND contentsNo = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, contentsNo);
    // false runs each requery outside a transaction, and the table array names what to watch for
    // invalidation.
    return RxRoom.createFlowable(roomDatabase, false, new String[]{"downloadSession"}, new Callable<DownloadSession>() {
      @Override
      public DownloadSession call() throws Exception {
        final Cursor _cursor = DBUtil.query(roomDatabase, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfContentsNo = CursorUtil.getColumnIndexOrThrow(_cursor, "contentsNo");
          final int _cursorIndexOfStartReqId = CursorUtil.getColumnIndexOrThrow(_cursor, "startReqId");
          final int _cursorIndexOfEndReqId = CursorUtil.getColumnIndexOrThrow(_cursor, "endReqId");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfSucceed = CursorUtil.getColumnIndexOrThrow(_cursor, "succeed");
          final int _cursorIndexOfFailure = CursorUtil.getColumnIndexOrThrow(_cursor, "failure");
          final int _cursorIndexOfResultNotified = CursorUtil.getColumnIndexOrThrow(_cursor, "resultNotified");
          final DownloadSession _result;
          if(_cursor.moveToFirst()) {
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final int _tmpContentsNo;
            _tmpContentsNo = _cursor.getInt(_cursorIndexOfContentsNo);
            final long _tmpStartReqId;
            _tmpStartReqId = _cursor.getLong(_cursorIndexOfStartReqId);
            final long _tmpEndReqId;
            _tmpEndReqId = _cursor.getLong(_cursorIndexOfEndReqId);
            final int _tmpTotal;
            _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
            final int _tmpSucceed;
            _tmpSucceed = _cursor.getInt(_cursorIndexOfSucceed);
            final int _tmpFailure;
            _tmpFailure = _cursor.getInt(_cursorIndexOfFailure);
            final boolean _tmpResultNotified;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfResultNotified);
            _tmpResultNotified = _tmp != 0;
            _result = new DownloadSession(_tmpUserId,_tmpContentsNo,_tmpStartReqId,_tmpEndReqId,_tmpTotal,_tmpSucceed,_tmpFailure,_tmpResultNotified);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // As with the LiveData query, only the cursor is closed per run, and the statement is
          // kept for later requeries.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void updateSessionState(String userId, int contentsNo) {
    // Delegates to the superclass body inside one transaction, following the same
    // commit-or-rollback pattern as insertOrUpdate.
    roomDatabase.beginTransaction();
    try {
      super.updateSessionState(userId, contentsNo);
      roomDatabase.setTransactionSuccessful();
    } finally {
      roomDatabase.endTransaction();
    }
  }

  @Override
  public void delete(DownloadSession... items) {
    roomDatabase.assertNotSuspendingTransaction();
    roomDatabase.beginTransaction();
    try {
      // Each item runs the keyed DELETE. The count of deleted rows is dropped, so an item with no
      // matching row is ignored without error.
      deleteAdapter.handleMultiple(items);
      roomDatabase.setTransactionSuccessful();
    } finally {
      roomDatabase.endTransaction();
    }
  }

  @Override
  public Long[] insert(DownloadSession... sessions) {
    roomDatabase.assertNotSuspendingTransaction();
    roomDatabase.beginTransaction();
    try {
      // With OR ABORT, a duplicate key throws, setTransactionSuccessful is skipped, and rows
      // inserted earlier in this call are rolled back.
      Long[] _result = insertAdapter.insertAndReturnIdsArrayBox(sessions);
      roomDatabase.setTransactionSuccessful();
      return _result;
    } finally {
      roomDatabase.endTransaction();
    }
  }

  @Override
  public void update(DownloadSession... items) {
    roomDatabase.assertNotSuspendingTransaction();
    roomDatabase.beginTransaction();
    try {
      // Each item rewrites the row that carries its own key. Items that match no row change
      // nothing and raise no error.
      updateAdapter.handleMultiple(items);
      roomDatabase.setTransactionSuccessful();
    } finally {
      roomDatabase.endTransaction();
    }
  }
}
