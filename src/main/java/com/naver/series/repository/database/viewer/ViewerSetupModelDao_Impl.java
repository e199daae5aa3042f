/*
 * Stores and loads one ViewerSetupModel row per contentsNo and volumeNo pair in the Room database
 * held in __db. The insertion adapter is built once in the constructor and reused by every insert,
 * which runs as a suspending call inside a transaction. The get method is a blocking query that
 * maps the first matching row back into a ViewerSetupModel, or returns null when nothing matches.
 */
package com.naver.series.repository.database.viewer;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.naver.series.viewer.model.ViewerSetupModel;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ViewerSetupModelDao_Impl implements ViewerSetupModelDao {
  /**
   * Shared by insert and get; insert opens transactions on it and get runs its query through it.
   */
  private final RoomDatabase __db;

  /**
   * Holds the SQL and the bind logic for one row; insert calls it once per model.
   */
  private final EntityInsertionAdapter<ViewerSetupModel> __insertionAdapterOfViewerSetupModel;

  public ViewerSetupModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfViewerSetupModel = new EntityInsertionAdapter<ViewerSetupModel>(__db) {
      @Override
      public String createQuery() {
        // On a uniqueness conflict the existing row is replaced rather than the insert failing;
        // the ten placeholders follow the column order, so bind index 1 is contentsNo and index 10
        // is volumeUnitName.
        return "INSERT OR REPLACE INTO `ViewerSetupModel` (`contentsNo`,`volumeNo`,`displayVolumeName`,`subtitle`,`scrollViewYn`,`thumbnailUrl`,`viewTypeFixedYn`,`viewerType`,`mobileFileSize`,`volumeUnitName`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewerSetupModel value) {
        // Bind indices must match the column positions in createQuery; a swapped index would
        // silently write a value into the wrong column.
        stmt.bindLong(1, value.getContentsNo());
        stmt.bindLong(2, value.getVolumeNo());
        // Nullable strings bind SQL NULL explicitly, since bindString is not given a null value
        // here.
        if (value.getDisplayVolumeName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisplayVolumeName());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubtitle());
        }
        final int _tmp;
        // Booleans are stored as integers, for example true becomes 1; get reads any nonzero value
        // back as true.
        _tmp = value.getScrollViewYn() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getThumbnailUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getThumbnailUrl());
        }
        final int _tmp_1;
        _tmp_1 = value.getViewTypeFixedYn() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        if (value.getViewerType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getViewerType());
        }
        // The Long is checked before binding so a null file size becomes SQL NULL instead of being
        // unboxed.
        if (value.getMobileFileSize() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getMobileFileSize());
        }
        if (value.getVolumeUnitName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVolumeUnitName());
        }
      }
    };
  }

  @Override
  public Object insert(final ViewerSetupModel data, Continuation<? super Unit> continuation) {
    // The true flag asks for a transaction-aware dispatch; the result is delivered through the
    // continuation, and the callable returns Unit when the row is written.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Marking success before endTransaction commits the insert; if the adapter throws,
        // endTransaction runs without that mark and the transaction rolls back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfViewerSetupModel.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public ViewerSetupModel get(int contentsNo, int volumeNo) {
    final String _sql = "SELECT * FROM ViewerSetupModel WHERE contentsNo = ? AND volumeNo = ?";
    // Acquired with two argument slots for contentsNo and volumeNo, and released in the finally
    // block so it can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentsNo);
    _argIndex = 2;
    _statement.bindLong(_argIndex, volumeNo);
    // This query blocks, so it is checked against running inside a suspending transaction on the
    // current thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the column is missing from the result, so a schema mismatch fails
      // here rather than reading the wrong column.
      final int _cursorIndexOfContentsNo = CursorUtil.getColumnIndexOrThrow(_cursor, "contentsNo");
      final int _cursorIndexOfVolumeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeNo");
      final int _cursorIndexOfDisplayVolumeName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayVolumeName");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      final int _cursorIndexOfScrollViewYn = CursorUtil.getColumnIndexOrThrow(_cursor, "scrollViewYn");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfViewTypeFixedYn = CursorUtil.getColumnIndexOrThrow(_cursor, "viewTypeFixedYn");
      final int _cursorIndexOfViewerType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewerType");
      final int _cursorIndexOfMobileFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileFileSize");
      final int _cursorIndexOfVolumeUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeUnitName");
      final ViewerSetupModel _result;
      // Only the first row is read; with no match the method returns null instead of throwing.
      if(_cursor.moveToFirst()) {
        final int _tmpContentsNo;
        _tmpContentsNo = _cursor.getInt(_cursorIndexOfContentsNo);
        final int _tmpVolumeNo;
        _tmpVolumeNo = _cursor.getInt(_cursorIndexOfVolumeNo);
        final String _tmpDisplayVolumeName;
        if (_cursor.isNull(_cursorIndexOfDisplayVolumeName)) {
          _tmpDisplayVolumeName = null;
        } else {
          _tmpDisplayVolumeName = _cursor.getString(_cursorIndexOfDisplayVolumeName);
        }
        final String _tmpSubtitle;
        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
          _tmpSubtitle = null;
        } else {
          _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        }
        final boolean _tmpScrollViewYn;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfScrollViewYn);
        // Reverses the 1/0 encoding from bind: a stored 0 gives false, any other value gives true.
        _tmpScrollViewYn = _tmp != 0;
        final String _tmpThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _tmpThumbnailUrl = null;
        } else {
          _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        final boolean _tmpViewTypeFixedYn;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfViewTypeFixedYn);
        _tmpViewTypeFixedYn = _tmp_1 != 0;
        final String _tmpViewerType;
        if (_cursor.isNull(_cursorIndexOfViewerType)) {
          _tmpViewerType = null;
        } else {
          _tmpViewerType = _cursor.getString(_cursorIndexOfViewerType);
        }
        final Long _tmpMobileFileSize;
        // A NULL column stays null here, because getLong alone would return 0 for it.
        if (_cursor.isNull(_cursorIndexOfMobileFileSize)) {
          _tmpMobileFileSize = null;
        } else {
          _tmpMobileFileSize = _cursor.getLong(_cursorIndexOfMobileFileSize);
        }
        final String _tmpVolumeUnitName;
        if (_cursor.isNull(_cursorIndexOfVolumeUnitName)) {
          _tmpVolumeUnitName = null;
        } else {
          _tmpVolumeUnitName = _cursor.getString(_cursorIndexOfVolumeUnitName);
        }
        _result = new ViewerSetupModel(_tmpContentsNo,_tmpVolumeNo,_tmpDisplayVolumeName,_tmpSubtitle,_tmpScrollViewYn,_tmpThumbnailUrl,_tmpViewTypeFixedYn,_tmpViewerType,_tmpMobileFileSize,_tmpVolumeUnitName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on both the normal and the exception path, so the cursor is closed and the statement
      // goes back to its pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * This DAO uses no type converters, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
