/*
 * Reads and writes AudiblePlayLog rows through Room. insert stores one log in a transaction and
 * replaces any row it conflicts with. getLog reads one row for a contents and volume pair straight
 * away. The other two queries return LiveData, which reruns the query whenever the AudiblePlayLog
 * table changes. All reads map cursor columns by name into the seven-argument AudiblePlayLog
 * constructor, so the column names, the bind order in the insert adapter and that constructor's
 * parameter order must stay in step.
 */
package com.naver.series.audible;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.naver.series.audible.model.AudiblePlayLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class AudiblePlayLogDao_Impl implements AudiblePlayLogDao {
  /**
   * The database that every query and transaction runs against; the LiveData queries also take
   * their invalidation tracker from it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert, so the INSERT statement is prepared
   * from a single SQL string.
   */
  private final EntityInsertionAdapter<AudiblePlayLog> __insertionAdapterOfAudiblePlayLog;

  public AudiblePlayLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAudiblePlayLog = new EntityInsertionAdapter<AudiblePlayLog>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert that clashes with an existing key delete the old row and
        // write the new one, so saving a log twice for the same key overwrites it instead of
        // throwing.
        return "INSERT OR REPLACE INTO `AudiblePlayLog`(`contentsNo`,`volumeNo`,`audioSequence`,`volumeName`,`duration`,`position`,`playTimeMillis`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AudiblePlayLog value) {
        stmt.bindLong(1, value.getContentsNo());
        stmt.bindLong(2, value.getVolumeNo());
        if (value.getAudioSequence() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAudioSequence());
        }
        if (value.getVolumeName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVolumeName());
        }
        stmt.bindLong(5, value.getDuration());
        stmt.bindLong(6, value.getPosition());
        stmt.bindLong(7, value.getPlayTimeMillis());
      }
    };
  }

  @Override
  public void insert(AudiblePlayLog playLog) {
    // Room throws here if the call comes from inside a suspending transaction, where a blocking
    // call could deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row is committed only if setTransactionSuccessful runs. If insert throws,
      // endTransaction in the finally block rolls the write back.
      __insertionAdapterOfAudiblePlayLog.insert(playLog);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public AudiblePlayLog getLog(int contentsNo, int volumeNo) {
    final String _sql = "SELECT * FROM AudiblePlayLog WHERE contentsNo = ? AND volumeNo = ?";
    // Takes a pooled statement with room for two arguments. It is handed back to the pool in the
    // finally block, so it must not be used after this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentsNo);
    _argIndex = 2;
    _statement.bindLong(_argIndex, volumeNo);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Each lookup throws IllegalArgumentException if the result set lacks that column, so
      // renaming a column without changing these strings fails at query time, not silently.
      final int _cursorIndexOfContentsNo = CursorUtil.getColumnIndexOrThrow(_cursor, "contentsNo");
      final int _cursorIndexOfVolumeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeNo");
      final int _cursorIndexOfAudioSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "audioSequence");
      final int _cursorIndexOfVolumeName = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeName");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfPlayTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "playTimeMillis");
      final AudiblePlayLog _result;
      // moveToFirst is false on an empty result, which is how the method arrives at its null
      // return.
      if(_cursor.moveToFirst()) {
        final int _tmpContentsNo;
        _tmpContentsNo = _cursor.getInt(_cursorIndexOfContentsNo);
        final int _tmpVolumeNo;
        _tmpVolumeNo = _cursor.getInt(_cursorIndexOfVolumeNo);
        final String _tmpAudioSequence;
        _tmpAudioSequence = _cursor.getString(_cursorIndexOfAudioSequence);
        final String _tmpVolumeName;
        _tmpVolumeName = _cursor.getString(_cursorIndexOfVolumeName);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final long _tmpPosition;
        _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
        final long _tmpPlayTimeMillis;
        _tmpPlayTimeMillis = _cursor.getLong(_cursorIndexOfPlayTimeMillis);
        _result = new AudiblePlayLog(_tmpContentsNo,_tmpVolumeNo,_tmpAudioSequence,_tmpVolumeName,_tmpDuration,_tmpPosition,_tmpPlayTimeMillis);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both happen even when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<AudiblePlayLog> getLatestListenVolume(int contentsNo) {
    final String _sql = "SELECT * FROM AudiblePlayLog WHERE contentsNo = ? ORDER BY playTimeMillis DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentsNo);
    // The tracker watches only the AudiblePlayLog table. After each write to it, call runs again
    // on a background executor and posts the new result. The false flag means the query does not
    // run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"AudiblePlayLog"}, false, new Callable<AudiblePlayLog>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public AudiblePlayLog call() throws Exception {
        // Unlike getLog, this check is not repeated here because call runs on Room's executor and
        // not the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfContentsNo = CursorUtil.getColumnIndexOrThrow(_cursor, "contentsNo");
          final int _cursorIndexOfVolumeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeNo");
          final int _cursorIndexOfAudioSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "audioSequence");
          final int _cursorIndexOfVolumeName = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeName");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfPlayTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "playTimeMillis");
          final AudiblePlayLog _result;
          if(_cursor.moveToFirst()) {
            final int _tmpContentsNo;
            _tmpContentsNo = _cursor.getInt(_cursorIndexOfContentsNo);
            final int _tmpVolumeNo;
            _tmpVolumeNo = _cursor.getInt(_cursorIndexOfVolumeNo);
            final String _tmpAudioSequence;
            _tmpAudioSequence = _cursor.getString(_cursorIndexOfAudioSequence);
            final String _tmpVolumeName;
            _tmpVolumeName = _cursor.getString(_cursorIndexOfVolumeName);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final long _tmpPosition;
            _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
            final long _tmpPlayTimeMillis;
            _tmpPlayTimeMillis = _cursor.getLong(_cursorIndexOfPlayTimeMillis);
            _result = new AudiblePlayLog(_tmpContentsNo,_tmpVolumeNo,_tmpAudioSequence,_tmpVolumeName,_tmpDuration,_tmpPosition,_tmpPlayTimeMillis);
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
  public LiveData<List<AudiblePlayLog>> getLogList(int contentsNo) {
    final String _sql = "SELECT * FROM AudiblePlayLog WHERE contentsNo = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentsNo);
    return __db.getInvalidationTracker().createLiveData(new String[]{"AudiblePlayLog"}, false, new Callable<List<AudiblePlayLog>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<AudiblePlayLog> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfContentsNo = CursorUtil.getColumnIndexOrThrow(_cursor, "contentsNo");
          final int _cursorIndexOfVolumeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeNo");
          final int _cursorIndexOfAudioSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "audioSequence");
          final int _cursorIndexOfVolumeName = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeName");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfPlayTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "playTimeMillis");
          // Sizing the list from getCount avoids regrowing it. With no matching rows, the loop
          // never runs and an empty list is emitted, never null.
          final List<AudiblePlayLog> _result = new ArrayList<AudiblePlayLog>(_cursor.getCount());
          // moveToNext starts before the first row, so this loop visits each row exactly once,
          // from the first to the last.
          while(_cursor.moveToNext()) {
            final AudiblePlayLog _item;
            final int _tmpContentsNo;
            _tmpContentsNo = _cursor.getInt(_cursorIndexOfContentsNo);
            final int _tmpVolumeNo;
            _tmpVolumeNo = _cursor.getInt(_cursorIndexOfVolumeNo);
            final String _tmpAudioSequence;
            _tmpAudioSequence = _cursor.getString(_cursorIndexOfAudioSequence);
            final String _tmpVolumeName;
            _tmpVolumeName = _cursor.getString(_cursorIndexOfVolumeName);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final long _tmpPosition;
            _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
            final long _tmpPlayTimeMillis;
            _tmpPlayTimeMillis = _cursor.getLong(_cursorIndexOfPlayTimeMillis);
            _item = new AudiblePlayLog(_tmpContentsNo,_tmpVolumeNo,_tmpAudioSequence,_tmpVolumeName,_tmpDuration,_tmpPosition,_tmpPlayTimeMillis);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
