/*
 * Implements ReadHistoryDao over Room for the ReadHistoryModel table, whose rows hold userId,
 * contentsNo, volumeNo, a recent read location string and an update time. delete, select and both
 * inserts are suspend functions: they run their work through CoroutinesRoom.execute and resume the
 * passed Continuation with the result. selectLatestUpdateTime returns a Flow that re-runs its
 * query when the table is invalidated, and update and updateRecentReadPage block the calling
 * thread. Every write runs inside a transaction that is marked successful only after its statement
 * returns, so a throwing statement is rolled back.
 */
package com.naver.series.repository.database.end;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.naver.series.data.model.viewer.ReadHistoryEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReadHistoryDao_Impl implements ReadHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ReadHistoryEntity> __insertionAdapterOfReadHistoryEntity;

  private final EntityDeletionOrUpdateAdapter<ReadHistoryEntity> __updateAdapterOfReadHistoryEntity;

  // Built once and reused. acquire() hands the statement out and release() must return it after
  // every use.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Backs updateRecentReadPage. It changes only the recentReadLocation column.
  private final SharedSQLiteStatement __preparedStmtOfUpdateRecentReadLocation;

  public ReadHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means inserting an entity that conflicts with an existing row replaces
    // that row instead of throwing.
    this.__insertionAdapterOfReadHistoryEntity = new EntityInsertionAdapter<ReadHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ReadHistoryModel` (`userId`,`contentsNo`,`volumeNo`,`recentReadLocation`,`updateTime`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReadHistoryEntity value) {
        // A null userId is bound as SQL NULL. Because every lookup compares with userId = ?, and
        // NULL never equals NULL in SQL, such rows are never found by select, delete or
        // selectLatestUpdateTime.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        stmt.bindLong(2, value.getContentsNo());
        stmt.bindLong(3, value.getVolumeNo());
        if (value.getRecentReadLocation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRecentReadLocation());
        }
        stmt.bindLong(5, value.getUpdateTime());
      }
    };
    this.__updateAdapterOfReadHistoryEntity = new EntityDeletionOrUpdateAdapter<ReadHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `ReadHistoryModel` SET `userId` = ?,`contentsNo` = ?,`volumeNo` = ?,`recentReadLocation` = ?,`updateTime` = ? WHERE `userId` = ? AND `contentsNo` = ? AND `volumeNo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReadHistoryEntity value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        stmt.bindLong(2, value.getContentsNo());
        stmt.bindLong(3, value.getVolumeNo());
        if (value.getRecentReadLocation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRecentReadLocation());
        }
        stmt.bindLong(5, value.getUpdateTime());
        // Positions 6 to 8 bind the entity's own key values for the WHERE clause. Positions 1 to 5
        // then rewrite every column of that row, including the key columns with their unchanged
        // values.
        if (value.getUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserId());
        }
        stmt.bindLong(7, value.getContentsNo());
        stmt.bindLong(8, value.getVolumeNo());
      }
    };
    // Removes all history rows of one user, across every content and volume.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ReadHistoryModel WHERE userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRecentReadLocation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no userId condition, so the location is written to the matching contentsNo and
        // volumeNo rows of every user.
        final String _query = "UPDATE ReadHistoryModel SET recentReadLocation = ? WHERE contentsNo = ? AND volumeNo = ?";
        return _query;
      }
    };
  }

  // Returns an empty list because every column maps straight to a string or number.
  public static List<java.lang.Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object delete(final String userId, Continuation<? super Unit> p1) {
    // The true argument runs the callable inside a transaction on a Room background executor, and
    // the caller is suspended until it finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          // Reached only if executeUpdateDelete returned normally. Otherwise endTransaction rolls
          // the delete back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Returning the shared statement in finally keeps it reusable even after a failed
          // delete.
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, p1);
  }

  @Override
  public Object insert(final ReadHistoryEntity entity, Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A row whose key already exists is overwritten, not duplicated.
          __insertionAdapterOfReadHistoryEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object select(final String userId, final int contentsNo, final int volumeNo,
      Continuation<? super ReadHistoryEntity> p3) {
    final String _sql = "SELECT * FROM ReadHistoryModel WHERE userId = ? AND contentsNo = ? AND volumeNo = ?";
    // Arguments are bound here, before the coroutine starts, and the query object is released
    // inside the callable once it has been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, contentsNo);
    _argIndex = 3;
    _statement.bindLong(_argIndex, volumeNo);
    // The cancellation signal lets a cancelled coroutine abort the running query. The false flag
    // means no transaction is opened for this read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ReadHistoryEntity>() {
      @Override
      public ReadHistoryEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, and a result missing any of the five throws instead of
          // reading a wrong index.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfContentsNo = CursorUtil.getColumnIndexOrThrow(_cursor, "contentsNo");
          final int _cursorIndexOfVolumeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeNo");
          final int _cursorIndexOfRecentReadLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "recentReadLocation");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final ReadHistoryEntity _result;
          // Only the first row is read. When nothing matches, for example an unknown volume or a
          // null userId, the result is null.
          if(_cursor.moveToFirst()) {
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final int _tmpContentsNo;
            _tmpContentsNo = _cursor.getInt(_cursorIndexOfContentsNo);
            final int _tmpVolumeNo;
            _tmpVolumeNo = _cursor.getInt(_cursorIndexOfVolumeNo);
            final String _tmpRecentReadLocation;
            if (_cursor.isNull(_cursorIndexOfRecentReadLocation)) {
              _tmpRecentReadLocation = null;
            } else {
              _tmpRecentReadLocation = _cursor.getString(_cursorIndexOfRecentReadLocation);
            }
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _result = new ReadHistoryEntity(_tmpUserId,_tmpContentsNo,_tmpVolumeNo,_tmpRecentReadLocation,_tmpUpdateTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p3);
  }

  @Override
  public Flow<Long> selectLatestUpdateTime(final String userId, final int contentsNo) {
    // Sorting newest first and keeping one row means the flow emits the latest update time across
    // all volumes of this content for this user, or null if there are none. For example, volumes
    // updated at 100 and 250 emit 250.
    final String _sql = "SELECT updateTime FROM ReadHistoryModel WHERE userId = ? AND contentsNo = ? ORDER BY updateTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, contentsNo);
    // The same query object is re-run on every table change, so it is released only in finalize,
    // not after each emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"ReadHistoryModel"}, new Callable<Long>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if(_cursor.moveToFirst()) {
            final Long _tmp;
            // Column 0 is updateTime, the only selected column. A stored NULL is emitted as null.
            if (!_cursor.isNull(0)) {
              _tmp = _cursor.getLong(0);
            } else {
              _tmp = null;
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public void update(final ReadHistoryEntity entity) {
    // Blocking write: the assertion rejects calls made from within a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE bound with this entity's key. If no row has that key, nothing is
      // changed and nothing is inserted.
      __updateAdapterOfReadHistoryEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRecentReadPage(final int contentsNo, final int volumeNo,
      final String recentReadLocation) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRecentReadLocation.acquire();
    int _argIndex = 1;
    // A null location is stored as SQL NULL and replaces any saved position.
    if (recentReadLocation == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, recentReadLocation);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, contentsNo);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, volumeNo);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released even when the update throws, so later calls can acquire it
      // again.
      __preparedStmtOfUpdateRecentReadLocation.release(_stmt);
    }
  }

  @Override
  public Object insert(final ReadHistoryEntity[] entities, Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All entities share one transaction, so if any insert throws, none of the array is
          // kept.
          __insertionAdapterOfReadHistoryEntity.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }
}
