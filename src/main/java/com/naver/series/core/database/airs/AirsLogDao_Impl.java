/*
 * Stores analytics log rows in an SQLite table through Room and reads them back. New logs are
 * inserted, and a conflicting row is skipped. A log is updated by matching userId, eventType,
 * itemKey and screenSessionId. Unsent rows for one user and event type can be counted or fetched
 * up to a limit, and rows marked sent are deleted in bulk. EventType is stored as text through
 * Converters in both directions, and the sent flag as 1 or 0, which is why the queries filter on
 * `sent = 0` and `sent = 1`. Statements are prepared once in the constructor and shared, and every
 * write runs inside its own transaction on the calling thread.
 */
package com.naver.series.core.database.airs;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.naver.series.data.model.airs.AirsLog;
import com.naver.series.data.model.airs.AirsLog.EventType;
import com.naver.series.data.model.database.converter.Converters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements AirsLogDao against the RoomDatabase passed to the constructor, with all reads and
 * writes going through that one instance.
 */
public final class AirsLogDao_Impl extends AirsLogDao {
  private final RoomDatabase __db;

  /**
   * Built once and reused by insertLog, so the insert SQL and its binding are defined in a single
   * place.
   */
  private final EntityInsertionAdapter<AirsLog> __insertionAdapterOfAirsLog;

  /**
   * Used by updateLog, and its bind must fill sixteen placeholders: twelve SET values followed by
   * four WHERE keys.
   */
  private final EntityDeletionOrUpdateAdapter<AirsLog> __updateAdapterOfAirsLog;

  /**
   * Shared by deleteSendLogs, whose compiled statement is borrowed with acquire and handed back
   * with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSendLogs;

  public AirsLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAirsLog = new EntityInsertionAdapter<AirsLog>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes a row that breaks a table constraint be skipped silently instead of
        // throwing, so insertLog never fails on such a conflict.
        return "INSERT OR IGNORE INTO `AirsLog` (`userId`,`eventType`,`sessionId`,`itemId`,`itemKey`,`timestamp`,`areaCode`,`page`,`byPassData`,`rank`,`screenSessionId`,`sent`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AirsLog value) {
        // Each nullable string is bound as SQL NULL when absent, because bindString cannot take
        // null.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        // The enum is written as text, so the read side must turn it back with the matching
        // Converters method for round trips to agree.
        final String _tmp = Converters.fromEventType(value.getEventType());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getSessionId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSessionId());
        }
        if (value.getItemId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getItemId());
        }
        if (value.getItemKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getItemKey());
        }
        // Timestamp and page are primitives and are bound unconditionally, with no null branch.
        stmt.bindLong(6, value.getTimestamp());
        if (value.getAreaCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAreaCode());
        }
        stmt.bindLong(8, value.getPage());
        if (value.getByPassData() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getByPassData());
        }
        if (value.getRank() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRank());
        }
        if (value.getScreenSessionId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getScreenSessionId());
        }
        // Stored as 1 for true and 0 for false, which are the exact values that the `sent = 0`
        // selects and the `sent = 1` delete compare against.
        final int _tmp_1 = value.getSent() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
      }
    };
    this.__updateAdapterOfAirsLog = new EntityDeletionOrUpdateAdapter<AirsLog>(__db) {
      @Override
      public String createQuery() {
        // The same object supplies both the new values and the WHERE keys, so this can change only
        // the non-key columns. If no row matches, nothing changes and no error is raised. OR ABORT
        // throws if the new values break a constraint.
        return "UPDATE OR ABORT `AirsLog` SET `userId` = ?,`eventType` = ?,`sessionId` = ?,`itemId` = ?,`itemKey` = ?,`timestamp` = ?,`areaCode` = ?,`page` = ?,`byPassData` = ?,`rank` = ?,`screenSessionId` = ?,`sent` = ? WHERE `userId` = ? AND `eventType` = ? AND `itemKey` = ? AND `screenSessionId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AirsLog value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        final String _tmp = Converters.fromEventType(value.getEventType());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getSessionId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSessionId());
        }
        if (value.getItemId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getItemId());
        }
        if (value.getItemKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getItemKey());
        }
        stmt.bindLong(6, value.getTimestamp());
        if (value.getAreaCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAreaCode());
        }
        stmt.bindLong(8, value.getPage());
        if (value.getByPassData() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getByPassData());
        }
        if (value.getRank() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRank());
        }
        if (value.getScreenSessionId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getScreenSessionId());
        }
        final int _tmp_1 = value.getSent() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        // Parameters 13 to 16 repeat the four key fields for the WHERE clause. A null key binds
        // NULL, and `= NULL` never matches in SQL, so such a log updates no row.
        if (value.getUserId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUserId());
        }
        final String _tmp_2 = Converters.fromEventType(value.getEventType());
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_2);
        }
        if (value.getItemKey() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getItemKey());
        }
        if (value.getScreenSessionId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getScreenSessionId());
        }
      }
    };
    this.__preparedStmtOfDeleteSendLogs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes sent rows for every user and event type at once, not just for one pair.
        final String _query = "DELETE FROM AirsLog WHERE sent = 1";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because Converters is only called statically here.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteSendLogs() {
    // Room's guard against running this blocking call inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    // The borrowed statement goes back in the finally block even if the delete throws, so it stays
    // available for the next call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSendLogs.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Reached only when the delete succeeds. Otherwise endTransaction rolls the transaction
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSendLogs.release(_stmt);
    }
  }

  @Override
  public int getLogCountForSending(final String userId, final EventType eventType) {
    // A null userId or event type binds NULL, and since `= NULL` matches nothing, the count is
    // then 0.
    final String _sql = "SELECT count(*) FROM AirsLog WHERE userId = ? AND eventType = ? AND sent = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    // Converted the same way as on insert, so the stored text and this parameter compare equal.
    final String _tmp = Converters.fromEventType(eventType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) always yields exactly one row, and the 0 fallback only covers an unexpectedly
      // empty cursor.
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

  @Override
  public List<AirsLog> getLogsForSending(final String userId, final EventType eventType,
      final int limit) {
    // With no ORDER BY, which of the unsent rows come back is not fixed by the query. For example,
    // limit 50 with 120 matching rows returns 50 of them. In SQLite a negative LIMIT removes the
    // bound.
    final String _sql = "SELECT * FROM AirsLog WHERE userId = ? AND eventType = ? AND sent = 0 LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    final String _tmp = Converters.fromEventType(eventType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once before the loop, and a missing column throws
      // instead of reading the wrong data.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfItemKey = CursorUtil.getColumnIndexOrThrow(_cursor, "itemKey");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "areaCode");
      final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
      final int _cursorIndexOfByPassData = CursorUtil.getColumnIndexOrThrow(_cursor, "byPassData");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
      final int _cursorIndexOfScreenSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "screenSessionId");
      final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
      // Sized from the row count so the list does not grow while filling.
      final List<AirsLog> _result = new ArrayList<AirsLog>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AirsLog _item;
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final EventType _tmpEventType;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEventType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfEventType);
        }
        // A NULL column passes null into the converter, and its result becomes the log's event
        // type.
        _tmpEventType = Converters.fromEventTypeString(_tmp_1);
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final String _tmpItemId;
        if (_cursor.isNull(_cursorIndexOfItemId)) {
          _tmpItemId = null;
        } else {
          _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
        }
        final String _tmpItemKey;
        if (_cursor.isNull(_cursorIndexOfItemKey)) {
          _tmpItemKey = null;
        } else {
          _tmpItemKey = _cursor.getString(_cursorIndexOfItemKey);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final String _tmpAreaCode;
        if (_cursor.isNull(_cursorIndexOfAreaCode)) {
          _tmpAreaCode = null;
        } else {
          _tmpAreaCode = _cursor.getString(_cursorIndexOfAreaCode);
        }
        final int _tmpPage;
        _tmpPage = _cursor.getInt(_cursorIndexOfPage);
        final String _tmpByPassData;
        if (_cursor.isNull(_cursorIndexOfByPassData)) {
          _tmpByPassData = null;
        } else {
          _tmpByPassData = _cursor.getString(_cursorIndexOfByPassData);
        }
        final String _tmpRank;
        if (_cursor.isNull(_cursorIndexOfRank)) {
          _tmpRank = null;
        } else {
          _tmpRank = _cursor.getString(_cursorIndexOfRank);
        }
        final String _tmpScreenSessionId;
        if (_cursor.isNull(_cursorIndexOfScreenSessionId)) {
          _tmpScreenSessionId = null;
        } else {
          _tmpScreenSessionId = _cursor.getString(_cursorIndexOfScreenSessionId);
        }
        final boolean _tmpSent;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSent);
        // Any nonzero value counts as sent, matching the 1 or 0 that bind writes.
        _tmpSent = _tmp_2 != 0;
        // Arguments follow the constructor's parameter order, which mirrors the table's column
        // order.
        _item = new AirsLog(_tmpUserId,_tmpEventType,_tmpSessionId,_tmpItemId,_tmpItemKey,_tmpTimestamp,_tmpAreaCode,_tmpPage,_tmpByPassData,_tmpRank,_tmpScreenSessionId,_tmpSent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertLog(final AirsLog log) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Goes through INSERT OR IGNORE, so a conflicting log returns normally without being stored.
      __insertionAdapterOfAirsLog.insert(log);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateLog(final AirsLog log) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Applies the keyed UPDATE, so the log must carry the same four key values as the stored row
      // to change it.
      __updateAdapterOfAirsLog.handle(log);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateLogs(final List<AirsLog> logs) {
    // The parent's batch logic runs inside one transaction, so writes it makes through this
    // database are rolled back together if it throws partway through the list.
    __db.beginTransaction();
    try {
      super.updateLogs(logs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
