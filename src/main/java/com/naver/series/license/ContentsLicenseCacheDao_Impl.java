/*
 * Room implementation of the license cache DAO: it writes ContentsLicenseCache rows and reads one
 * back only while it is still within its keep time. insertContentsLicense binds the entity's seven
 * fields through an insertion adapter inside a transaction, replacing any row that conflicts on a
 * key or unique constraint. getContentsLicense binds five query arguments and maps the first
 * matching row to a ContentsLicenseCache, or returns null when none matches. Both methods work on
 * the RoomDatabase given to the constructor and refuse to run inside a suspending transaction.
 */
package com.naver.series.license;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.naver.series.license.model.ContentsLicenseCache;

import java.util.Collections;
import java.util.List;

public final class ContentsLicenseCacheDao_Impl implements ContentsLicenseCacheDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ContentsLicenseCache> __insertionAdapterOfContentsLicenseCache;

  public ContentsLicenseCacheDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // bind must follow the column order of createQuery, so position 1 is userId and position 7 is
    // checkDate.
    this.__insertionAdapterOfContentsLicenseCache = new EntityInsertionAdapter<ContentsLicenseCache>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `contentsLicenseCache` (`userId`,`contentsNo`,`volumeNo`,`hasLicense`,`startDate`,`endData`,`checkDate`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContentsLicenseCache value) {
        // Nullable strings are bound as SQL NULL explicitly rather than passed to bindString; the
        // same pattern applies to startDate and endDate.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        stmt.bindLong(2, value.getContentsNo());
        stmt.bindLong(3, value.getVolumeNo());
        final int _tmp;
        // The boolean is stored as an integer, 1 for true and 0 for false. The read path treats
        // any non-zero value as true.
        _tmp = value.getHasLicense() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getStartDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEndDate());
        }
        // checkDate is stored as a long because the freshness query adds keepTime to it.
        stmt.bindLong(7, value.getCheckDate());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertContentsLicense(final ContentsLicenseCache contentsLicenseCache) {
    // Throws when called on a thread that is inside a suspending transaction, where this blocking
    // call is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContentsLicenseCache.insert(contentsLicenseCache);
      // Without this mark endTransaction rolls the insert back. If insert throws, the mark is
      // skipped and nothing is kept.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ContentsLicenseCache getContentsLicense(String userId, int contentsNo, int volumeNo,
      long nowTime, long keepTime) {
    // A row counts only if checkDate plus keepTime is strictly greater than nowTime. For example,
    // with checkDate 1000 and keepTime 500, nowTime 1499 returns the row but nowTime 1500 returns
    // null. All three values must use one time unit.
    final String _sql = "SELECT * FROM contentsLicenseCache WHERE userId = ? AND contentsNo = ? AND volumeNo = ? AND (checkDate + ?) > ?";
    // Five arguments, indexed by the position of each ? from left to right, so keepTime binds at 4
    // and nowTime at 5, the reverse of their parameter order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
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
    _argIndex = 4;
    _statement.bindLong(_argIndex, keepTime);
    _argIndex = 5;
    _statement.bindLong(_argIndex, nowTime);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor without copying it, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the result lacks the named column, before any row is read.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfContentsNo = CursorUtil.getColumnIndexOrThrow(_cursor, "contentsNo");
      final int _cursorIndexOfVolumeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeNo");
      final int _cursorIndexOfHasLicense = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLicense");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndData = CursorUtil.getColumnIndexOrThrow(_cursor, "endData");
      final int _cursorIndexOfCheckDate = CursorUtil.getColumnIndexOrThrow(_cursor, "checkDate");
      final ContentsLicenseCache _result;
      // Only the first row is mapped and any further matches are ignored. An empty result returns
      // null instead of throwing.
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
        final boolean _tmpHasLicense;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasLicense);
        // Any non-zero stored value reads as true, not just 1.
        _tmpHasLicense = _tmp != 0;
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        final String _tmpEndData;
        if (_cursor.isNull(_cursorIndexOfEndData)) {
          _tmpEndData = null;
        } else {
          _tmpEndData = _cursor.getString(_cursorIndexOfEndData);
        }
        final long _tmpCheckDate;
        _tmpCheckDate = _cursor.getLong(_cursorIndexOfCheckDate);
        _result = new ContentsLicenseCache(_tmpUserId,_tmpContentsNo,_tmpVolumeNo,_tmpHasLicense,_tmpStartDate,_tmpEndData,_tmpCheckDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even when mapping throws. release hands the query object back to Room's shared pool,
      // so it must not be used afterwards.
      _cursor.close();
      _statement.release();
    }
  }
}
