/*
 * Stores and reads DownloadVolume rows in a SQLite table through Room, where each row is matched
 * by the triple userId, contentsNo and volumeNo. Write paths hand an entity to one of the prepared
 * adapters or shared statements held in the fields, and run it inside a transaction on the shared
 * RoomDatabase. Read paths build a RoomSQLiteQuery, map each cursor row to a DownloadVolume by
 * column name, then close the cursor and release the query. The limitOffline value passes through
 * one EndTypeConverter, as a string on the way in and as a LimitOfflineVO on the way out. Blocking
 * methods assert that they are not inside a suspending transaction, while updateVolumeRight and
 * delete-by-user run as suspend calls through CoroutinesRoom, and getVolumeWithRight returns a
 * Flow that re-queries when the table changes.
 */
package com.naver.series.download.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.naver.series.data.model.end.LimitOfflineVO;
import com.naver.series.data.model.volume.VolumeRightUpdateVO;
import com.naver.series.download.model.DownloadVolume;
import com.naver.series.repository.database.end.EndTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements DownloadVolumeDao on top of one RoomDatabase; every statement object below is created
 * once in the constructor and reused by each call.
 */
@SuppressWarnings("unchecked")
public final class DownloadVolumeDao_Impl implements DownloadVolumeDao {
  /**
   * Database that owns the connection and transactions; all adapters and statements are bound to
   * it, so they must not be used with another database.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole DownloadVolume row, replacing a conflicting row instead of failing.
   */
  private final EntityInsertionAdapter<DownloadVolume> __insertionAdapterOfDownloadVolume;

  /**
   * Partial update that rewrites only the rights dates of a row, identified by the key fields of a
   * VolumeRightUpdateVO.
   */
  private final EntityDeletionOrUpdateAdapter<VolumeRightUpdateVO> __rightUpdateAdapterOfVolumeRightUpdateVO;

  /**
   * Full-row update that overwrites all fifteen columns of the row whose userId, contentsNo and
   * volumeNo match the entity.
   */
  private final EntityDeletionOrUpdateAdapter<DownloadVolume> __volumeUpdateAdapterOfDownloadVolume;

  /**
   * Reusable statement that deletes one volume; callers acquire it, bind three arguments and must
   * release it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Reusable statement that deletes every volume of one userId, with the same acquire and release
   * rule.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete_1;

  /**
   * Single converter instance shared by the insert, update and read code, so stored limitOffline
   * strings and parsed values stay in one format.
   */
  private final EndTypeConverter __endTypeConverter = new EndTypeConverter();

  /**
   * Builds every adapter and shared statement against the given database up front; the query
   * strings are fixed, so only argument binding changes per call.
   */
  public DownloadVolumeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadVolume = new EntityInsertionAdapter<DownloadVolume>(__db) {
      @Override
      public String createQuery() {
        // Placeholder positions 1 to 15 follow this column list, and bind below fills them in the
        // same order, so a column added or moved here must be matched in bind.
        return "INSERT OR REPLACE INTO `DownloadVolume` (`userId`,`contentsNo`,`volumeNo`,`displayVolumeName`,`thumbnail`,`title`,`titleThumbnail`,`serviceType`,`rightEndDate`,`rightStartDate`,`serviceContentsFileType`,`useType`,`volumeUnitName`,`subtitle`,`limitOffline`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadVolume value) {
        // Nullable strings are bound as SQL NULL rather than skipped, so each placeholder always
        // gets a value and the positions stay aligned.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        // contentsNo and volumeNo are bound with bindLong and no null check, so these getters
        // always supply a number.
        stmt.bindLong(2, value.getContentsNo());
        stmt.bindLong(3, value.getVolumeNo());
        if (value.getDisplayVolumeName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDisplayVolumeName());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getThumbnail());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getTitleThumbnail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitleThumbnail());
        }
        if (value.getServiceType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getServiceType());
        }
        // Both rights dates are bound as plain numbers; note the column order here puts
        // rightEndDate before rightStartDate.
        stmt.bindLong(9, value.getRightEndDate());
        stmt.bindLong(10, value.getRightStartDate());
        if (value.getServiceContentsFileType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getServiceContentsFileType());
        }
        if (value.getUseType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUseType());
        }
        if (value.getVolumeUnitName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getVolumeUnitName());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSubtitle());
        }
        // limitOffline is stored as the string from limitOfflineToJson; when that returns null the
        // column gets NULL, and reads pass NULL back into jsonToLimitOffline.
        final String _tmp;
        _tmp = __endTypeConverter.limitOfflineToJson(value.getLimitOffline());
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp);
        }
      }
    };
    // Adapter used by updateVolumeRight; its bind fills eight placeholders from a single
    // VolumeRightUpdateVO.
    this.__rightUpdateAdapterOfVolumeRightUpdateVO = new EntityDeletionOrUpdateAdapter<VolumeRightUpdateVO>(__db) {
      @Override
      public String createQuery() {
        // The key columns are set to the same values they are matched on, so only rightStartDate
        // and rightEndDate really change; OR ABORT makes a constraint conflict fail the statement
        // instead of replacing rows.
        return "UPDATE OR ABORT `DownloadVolume` SET `contentsNo` = ?,`volumeNo` = ?,`userId` = ?,`rightStartDate` = ?,`rightEndDate` = ? WHERE `userId` = ? AND `contentsNo` = ? AND `volumeNo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VolumeRightUpdateVO value) {
        // Positions 1 to 3 are the SET values of the key columns, and positions 6 to 8 repeat the
        // same three values for the WHERE clause.
        stmt.bindLong(1, value.getContentsNo());
        stmt.bindLong(2, value.getVolumeNo());
        // A null userId is written as NULL; because userId = NULL is never true in SQL, the WHERE
        // clause then matches no row and nothing is updated.
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        // Unlike DownloadVolume, the VO holds boxed dates, so a null date writes NULL into that
        // column of the matched row.
        if (value.getRightStartDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getRightStartDate());
        }
        if (value.getRightEndDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getRightEndDate());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserId());
        }
        // The WHERE key comes from the same VO as the SET values, so this update cannot move a row
        // to another key.
        stmt.bindLong(7, value.getContentsNo());
        stmt.bindLong(8, value.getVolumeNo());
      }
    };
    // Adapter used by both update overloads; it needs eighteen arguments, the fifteen columns
    // followed by the three key values.
    this.__volumeUpdateAdapterOfDownloadVolume = new EntityDeletionOrUpdateAdapter<DownloadVolume>(__db) {
      @Override
      public String createQuery() {
        // The SET list uses the same column order as the insert query, so positions 1 to 15 are
        // bound exactly as in insert, then 16 to 18 select the row.
        return "UPDATE OR ABORT `DownloadVolume` SET `userId` = ?,`contentsNo` = ?,`volumeNo` = ?,`displayVolumeName` = ?,`thumbnail` = ?,`title` = ?,`titleThumbnail` = ?,`serviceType` = ?,`rightEndDate` = ?,`rightStartDate` = ?,`serviceContentsFileType` = ?,`useType` = ?,`volumeUnitName` = ?,`subtitle` = ?,`limitOffline` = ? WHERE `userId` = ? AND `contentsNo` = ? AND `volumeNo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadVolume value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        stmt.bindLong(2, value.getContentsNo());
        stmt.bindLong(3, value.getVolumeNo());
        if (value.getDisplayVolumeName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDisplayVolumeName());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getThumbnail());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getTitleThumbnail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitleThumbnail());
        }
        if (value.getServiceType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getServiceType());
        }
        stmt.bindLong(9, value.getRightEndDate());
        stmt.bindLong(10, value.getRightStartDate());
        if (value.getServiceContentsFileType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getServiceContentsFileType());
        }
        if (value.getUseType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUseType());
        }
        if (value.getVolumeUnitName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getVolumeUnitName());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSubtitle());
        }
        final String _tmp;
        _tmp = __endTypeConverter.limitOfflineToJson(value.getLimitOffline());
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp);
        }
        // The key for the WHERE clause is read from the same entity as the SET values; to change a
        // volume's key, delete the old row and insert a new one instead.
        if (value.getUserId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUserId());
        }
        stmt.bindLong(17, value.getContentsNo());
        stmt.bindLong(18, value.getVolumeNo());
      }
    };
    // Deletes a single volume by its full key; used by the three-argument delete.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null userId would compare with = and so match no row, so the delete has no effect in
        // that case.
        final String _query = "DELETE FROM DownloadVolume WHERE userId = ? AND contentsNo = ? AND volumeNo = ?";
        return _query;
      }
    };
    // Deletes all volumes stored for one userId, whatever their contentsNo; used by the suspending
    // delete.
    this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DownloadVolume WHERE userId = ?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list, so nothing outside has to supply converters; the EndTypeConverter is
   * constructed directly in its field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Writes one volume in its own transaction; if the insert throws, setTransactionSuccessful is
   * skipped and endTransaction rolls the change back.
   */
  @Override
  public void insert(final DownloadVolume volume) {
    // Fails fast when called inside a suspending transaction, where this blocking call could
    // deadlock the transaction thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadVolume.insert(volume);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction, so either every row is written or, if any insert
   * throws, none of them is; an empty list commits without changes.
   */
  @Override
  public void insert(final List<DownloadVolume> volumes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadVolume.insert(volumes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Suspends while CoroutinesRoom.execute runs the callable with the transaction flag set, then
   * resumes through p1 with Unit; rows whose key matches nothing are left alone.
   */
  @Override
  public Object updateVolumeRight(final VolumeRightUpdateVO[] updateVO,
      final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction groups all array entries, so a failure on a later entry also
        // undoes the earlier ones.
        __db.beginTransaction();
        try {
          // handleMultiple binds and runs the right-update statement once for each VO in array
          // order; an empty array performs no update.
          __rightUpdateAdapterOfVolumeRightUpdateVO.handleMultiple(updateVO);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * Overwrites one stored volume from the entity; the affected-row count returned by handle is
   * discarded, so a missing row is silent.
   */
  @Override
  public void update(final DownloadVolume volume) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __volumeUpdateAdapterOfDownloadVolume.handle(volume);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Applies the full-row update to each entity in list order inside a single transaction, so a
   * thrown error rolls back the whole batch.
   */
  @Override
  public void update(final List<DownloadVolume> volume) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __volumeUpdateAdapterOfDownloadVolume.handleMultiple(volume);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Blocking delete of one volume; arguments are bound before the transaction starts, and the
   * shared statement is returned in the finally block.
   */
  @Override
  public void delete(final String userId, final int contentsNo, final int volumeNo) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, so it is bound fresh on each call and must
    // be released after use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    if (userId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, userId);
    }
    _stmt.bindLong(2, contentsNo);
    _stmt.bindLong(3, volumeNo);
    // The delete runs inside its own transaction, so it commits only after executeUpdateDelete
    // returns normally.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction in finally, so the statement goes back for reuse even
      // when the delete throws.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Suspending delete of every volume for userId; the whole acquire, bind, execute and release
   * sequence runs inside the callable, on the thread CoroutinesRoom picks.
   */
  @Override
  public Object delete(final String userId, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired inside call rather than before execute, so it is held only
        // while the delete actually runs.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_1.acquire();
        if (userId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, userId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release happens after endTransaction, so a failed delete still returns the shared
          // statement.
          __preparedStmtOfDelete_1.release(_stmt);
        }
      }
    }, p1);
  }

  /**
   * Looks up one volume by its full key; returns null when no row matches, and when several rows
   * match only the first one read is mapped.
   */
  @Override
  public DownloadVolume getVolume(final String userId, final int contentsNo, final int volumeNo) {
    final String _sql = "SELECT * FROM DownloadVolume WHERE userId = ? AND contentsNo = ? AND volumeNo = ?";
    // Acquires a pooled query sized for three arguments; it must be released in the finally block
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    _statement.bindLong(2, contentsNo);
    _statement.bindLong(3, volumeNo);
    __db.assertNotSuspendingTransaction();
    // Runs the query at once on the calling thread without a cancellation signal; the blocking
    // call is why the assert just above is needed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before reading, and getColumnIndexOrThrow
      // throws if a column is missing from the result.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfContentsNo = CursorUtil.getColumnIndexOrThrow(_cursor, "contentsNo");
      final int _cursorIndexOfVolumeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeNo");
      final int _cursorIndexOfDisplayVolumeName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayVolumeName");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTitleThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "titleThumbnail");
      final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
      final int _cursorIndexOfRightEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "rightEndDate");
      final int _cursorIndexOfRightStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "rightStartDate");
      final int _cursorIndexOfServiceContentsFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceContentsFileType");
      final int _cursorIndexOfUseType = CursorUtil.getColumnIndexOrThrow(_cursor, "useType");
      final int _cursorIndexOfVolumeUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeUnitName");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      final int _cursorIndexOfLimitOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "limitOffline");
      final DownloadVolume _result;
      // moveToFirst returns false on an empty result, which leads to the null return below.
      if (_cursor.moveToFirst()) {
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final int _tmpContentsNo;
        // contentsNo and volumeNo are read with getInt, so stored values are handled as 32-bit
        // ints.
        _tmpContentsNo = _cursor.getInt(_cursorIndexOfContentsNo);
        final int _tmpVolumeNo;
        _tmpVolumeNo = _cursor.getInt(_cursorIndexOfVolumeNo);
        final String _tmpDisplayVolumeName;
        if (_cursor.isNull(_cursorIndexOfDisplayVolumeName)) {
          _tmpDisplayVolumeName = null;
        } else {
          _tmpDisplayVolumeName = _cursor.getString(_cursorIndexOfDisplayVolumeName);
        }
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpTitleThumbnail;
        if (_cursor.isNull(_cursorIndexOfTitleThumbnail)) {
          _tmpTitleThumbnail = null;
        } else {
          _tmpTitleThumbnail = _cursor.getString(_cursorIndexOfTitleThumbnail);
        }
        final String _tmpServiceType;
        if (_cursor.isNull(_cursorIndexOfServiceType)) {
          _tmpServiceType = null;
        } else {
          _tmpServiceType = _cursor.getString(_cursorIndexOfServiceType);
        }
        // The rights dates are read as longs without a null check, because the entity takes them
        // as plain numbers.
        final long _tmpRightEndDate;
        _tmpRightEndDate = _cursor.getLong(_cursorIndexOfRightEndDate);
        final long _tmpRightStartDate;
        _tmpRightStartDate = _cursor.getLong(_cursorIndexOfRightStartDate);
        final String _tmpServiceContentsFileType;
        if (_cursor.isNull(_cursorIndexOfServiceContentsFileType)) {
          _tmpServiceContentsFileType = null;
        } else {
          _tmpServiceContentsFileType = _cursor.getString(_cursorIndexOfServiceContentsFileType);
        }
        final String _tmpUseType;
        if (_cursor.isNull(_cursorIndexOfUseType)) {
          _tmpUseType = null;
        } else {
          _tmpUseType = _cursor.getString(_cursorIndexOfUseType);
        }
        final String _tmpVolumeUnitName;
        if (_cursor.isNull(_cursorIndexOfVolumeUnitName)) {
          _tmpVolumeUnitName = null;
        } else {
          _tmpVolumeUnitName = _cursor.getString(_cursorIndexOfVolumeUnitName);
        }
        final String _tmpSubtitle;
        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
          _tmpSubtitle = null;
        } else {
          _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLimitOffline)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLimitOffline);
        }
        final LimitOfflineVO _tmpLimitOffline;
        // The stored string, possibly null, is turned back into a LimitOfflineVO by the same
        // converter the writes use.
        _tmpLimitOffline = __endTypeConverter.jsonToLimitOffline(_tmp);
        // Constructor arguments follow the entity's field order, which puts rightEndDate before
        // rightStartDate, the same order as the insert column list.
        _result = new DownloadVolume(_tmpUserId,_tmpContentsNo,_tmpVolumeNo,_tmpDisplayVolumeName,_tmpThumbnail,_tmpTitle,_tmpTitleThumbnail,_tmpServiceType,_tmpRightEndDate,_tmpRightStartDate,_tmpServiceContentsFileType,_tmpUseType,_tmpVolumeUnitName,_tmpSubtitle,_tmpLimitOffline);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when mapping throws, so pooled queries
      // are not leaked.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a Flow of all volumes of one content for userId whose rightEndDate is above zero; rows
   * with zero or negative end dates are left out.
   */
  @Override
  public Flow<List<DownloadVolume>> getVolumeWithRight(final String userId, final int contentsNo) {
    // The rightEndDate > 0 filter is the only thing that sets this query apart from the
    // two-argument getVolumes.
    final String _sql = "SELECT * FROM DownloadVolume WHERE userId = ? AND contentsNo = ? AND rightEndDate > 0";
    // The statement is bound once here and reused by every re-run of the callable, so it is
    // released in finalize rather than after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    _statement.bindLong(2, contentsNo);
    // The table name array tells Room which table to watch: any committed change to DownloadVolume
    // makes the Flow run the query again and emit a fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"DownloadVolume"}, new Callable<List<DownloadVolume>>() {
      @Override
      public List<DownloadVolume> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfContentsNo = CursorUtil.getColumnIndexOrThrow(_cursor, "contentsNo");
          final int _cursorIndexOfVolumeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeNo");
          final int _cursorIndexOfDisplayVolumeName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayVolumeName");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTitleThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "titleThumbnail");
          final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
          final int _cursorIndexOfRightEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "rightEndDate");
          final int _cursorIndexOfRightStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "rightStartDate");
          final int _cursorIndexOfServiceContentsFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceContentsFileType");
          final int _cursorIndexOfUseType = CursorUtil.getColumnIndexOrThrow(_cursor, "useType");
          final int _cursorIndexOfVolumeUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeUnitName");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfLimitOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "limitOffline");
          // The list is presized to the cursor row count; an empty result gives an empty list,
          // never null.
          final List<DownloadVolume> _result = new ArrayList<DownloadVolume>(_cursor.getCount());
          // moveToNext starts before the first row, so every matching row is mapped, one
          // DownloadVolume per row.
          while(_cursor.moveToNext()) {
            final DownloadVolume _item;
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
            final String _tmpDisplayVolumeName;
            if (_cursor.isNull(_cursorIndexOfDisplayVolumeName)) {
              _tmpDisplayVolumeName = null;
            } else {
              _tmpDisplayVolumeName = _cursor.getString(_cursorIndexOfDisplayVolumeName);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpTitleThumbnail;
            if (_cursor.isNull(_cursorIndexOfTitleThumbnail)) {
              _tmpTitleThumbnail = null;
            } else {
              _tmpTitleThumbnail = _cursor.getString(_cursorIndexOfTitleThumbnail);
            }
            final String _tmpServiceType;
            if (_cursor.isNull(_cursorIndexOfServiceType)) {
              _tmpServiceType = null;
            } else {
              _tmpServiceType = _cursor.getString(_cursorIndexOfServiceType);
            }
            final long _tmpRightEndDate;
            _tmpRightEndDate = _cursor.getLong(_cursorIndexOfRightEndDate);
            final long _tmpRightStartDate;
            _tmpRightStartDate = _cursor.getLong(_cursorIndexOfRightStartDate);
            final String _tmpServiceContentsFileType;
            if (_cursor.isNull(_cursorIndexOfServiceContentsFileType)) {
              _tmpServiceContentsFileType = null;
            } else {
              _tmpServiceContentsFileType = _cursor.getString(_cursorIndexOfServiceContentsFileType);
            }
            final String _tmpUseType;
            if (_cursor.isNull(_cursorIndexOfUseType)) {
              _tmpUseType = null;
            } else {
              _tmpUseType = _cursor.getString(_cursorIndexOfUseType);
            }
            final String _tmpVolumeUnitName;
            if (_cursor.isNull(_cursorIndexOfVolumeUnitName)) {
              _tmpVolumeUnitName = null;
            } else {
              _tmpVolumeUnitName = _cursor.getString(_cursorIndexOfVolumeUnitName);
            }
            final String _tmpSubtitle;
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLimitOffline)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLimitOffline);
            }
            final LimitOfflineVO _tmpLimitOffline;
            _tmpLimitOffline = __endTypeConverter.jsonToLimitOffline(_tmp);
            _item = new DownloadVolume(_tmpUserId,_tmpContentsNo,_tmpVolumeNo,_tmpDisplayVolumeName,_tmpThumbnail,_tmpTitle,_tmpTitleThumbnail,_tmpServiceType,_tmpRightEndDate,_tmpRightStartDate,_tmpServiceContentsFileType,_tmpUseType,_tmpVolumeUnitName,_tmpSubtitle,_tmpLimitOffline);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the bound statement must stay alive for later
          // re-queries.
          _cursor.close();
        }
      }

      // Frees the shared query once the callable object is garbage-collected, since the Flow may
      // re-run the query at any time before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reads the volumes of one content whose volumeNo is in the given array; the SQL is built per
   * call because the number of IN placeholders depends on the array length.
   */
  @Override
  public List<DownloadVolume> getVolumes(final String userId, final int contentsNo,
      final Integer[] volumeNos) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM DownloadVolume WHERE userId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND contentsNo = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND volumeNo in (");
    // For volumeNos {3, 5, 7} the text becomes "... volumeNo in (?,?,?)", and the argument count
    // below is 2 + 3 = 5.
    final int _inputSize = volumeNos.length;
    // An empty array produces "in ()", which SQLite treats as matching no row, so the method then
    // returns an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Two fixed arguments, userId and contentsNo, come before the variable list, which is why the
    // volume numbers start at position 3.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, contentsNo);
    _argIndex = 3;
    // In the {3, 5, 7} example the values go to positions 3, 4 and 5 in array order; a null
    // element is bound as NULL and so matches no row.
    for (int i = 0; i < volumeNos.length; i++) {
      Integer _item = volumeNos[i];
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The assert follows the binding and comes just before the blocking query, so a call inside a
    // suspending transaction fails before any database work.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfContentsNo = CursorUtil.getColumnIndexOrThrow(_cursor, "contentsNo");
      final int _cursorIndexOfVolumeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeNo");
      final int _cursorIndexOfDisplayVolumeName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayVolumeName");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTitleThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "titleThumbnail");
      final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
      final int _cursorIndexOfRightEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "rightEndDate");
      final int _cursorIndexOfRightStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "rightStartDate");
      final int _cursorIndexOfServiceContentsFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceContentsFileType");
      final int _cursorIndexOfUseType = CursorUtil.getColumnIndexOrThrow(_cursor, "useType");
      final int _cursorIndexOfVolumeUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeUnitName");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      final int _cursorIndexOfLimitOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "limitOffline");
      final List<DownloadVolume> _result = new ArrayList<DownloadVolume>(_cursor.getCount());
      // No ORDER BY is used, so the row order is not tied to the array order, and duplicate
      // numbers in the array do not return a row twice.
      while(_cursor.moveToNext()) {
        final DownloadVolume _item_1;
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
        final String _tmpDisplayVolumeName;
        if (_cursor.isNull(_cursorIndexOfDisplayVolumeName)) {
          _tmpDisplayVolumeName = null;
        } else {
          _tmpDisplayVolumeName = _cursor.getString(_cursorIndexOfDisplayVolumeName);
        }
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpTitleThumbnail;
        if (_cursor.isNull(_cursorIndexOfTitleThumbnail)) {
          _tmpTitleThumbnail = null;
        } else {
          _tmpTitleThumbnail = _cursor.getString(_cursorIndexOfTitleThumbnail);
        }
        final String _tmpServiceType;
        if (_cursor.isNull(_cursorIndexOfServiceType)) {
          _tmpServiceType = null;
        } else {
          _tmpServiceType = _cursor.getString(_cursorIndexOfServiceType);
        }
        final long _tmpRightEndDate;
        _tmpRightEndDate = _cursor.getLong(_cursorIndexOfRightEndDate);
        final long _tmpRightStartDate;
        _tmpRightStartDate = _cursor.getLong(_cursorIndexOfRightStartDate);
        final String _tmpServiceContentsFileType;
        if (_cursor.isNull(_cursorIndexOfServiceContentsFileType)) {
          _tmpServiceContentsFileType = null;
        } else {
          _tmpServiceContentsFileType = _cursor.getString(_cursorIndexOfServiceContentsFileType);
        }
        final String _tmpUseType;
        if (_cursor.isNull(_cursorIndexOfUseType)) {
          _tmpUseType = null;
        } else {
          _tmpUseType = _cursor.getString(_cursorIndexOfUseType);
        }
        final String _tmpVolumeUnitName;
        if (_cursor.isNull(_cursorIndexOfVolumeUnitName)) {
          _tmpVolumeUnitName = null;
        } else {
          _tmpVolumeUnitName = _cursor.getString(_cursorIndexOfVolumeUnitName);
        }
        final String _tmpSubtitle;
        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
          _tmpSubtitle = null;
        } else {
          _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLimitOffline)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLimitOffline);
        }
        final LimitOfflineVO _tmpLimitOffline;
        // limitOffline is parsed with the shared converter, exactly as in the other read methods.
        _tmpLimitOffline = __endTypeConverter.jsonToLimitOffline(_tmp_1);
        _item_1 = new DownloadVolume(_tmpUserId,_tmpContentsNo,_tmpVolumeNo,_tmpDisplayVolumeName,_tmpThumbnail,_tmpTitle,_tmpTitleThumbnail,_tmpServiceType,_tmpRightEndDate,_tmpRightStartDate,_tmpServiceContentsFileType,_tmpUseType,_tmpVolumeUnitName,_tmpSubtitle,_tmpLimitOffline);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      // The variable-size query is released in finally, even when a missing column or the
      // converter throws during mapping.
      _statement.release();
    }
  }

  /**
   * Returns every stored volume of one content for userId, including rows whose rightEndDate is
   * zero, blocking the calling thread.
   */
  @Override
  public List<DownloadVolume> getVolumes(final String userId, final int contentsNo) {
    // Same column mapping as the other reads but with no rights filter, so it also serves to list
    // everything saved under a contentsNo.
    final String _sql = "SELECT * FROM DownloadVolume WHERE userId = ? AND contentsNo = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    _statement.bindLong(2, contentsNo);
    // Asserted before querying, so a call from inside a suspending transaction fails before any
    // cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfContentsNo = CursorUtil.getColumnIndexOrThrow(_cursor, "contentsNo");
      final int _cursorIndexOfVolumeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeNo");
      final int _cursorIndexOfDisplayVolumeName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayVolumeName");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTitleThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "titleThumbnail");
      final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
      final int _cursorIndexOfRightEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "rightEndDate");
      final int _cursorIndexOfRightStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "rightStartDate");
      final int _cursorIndexOfServiceContentsFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceContentsFileType");
      final int _cursorIndexOfUseType = CursorUtil.getColumnIndexOrThrow(_cursor, "useType");
      final int _cursorIndexOfVolumeUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeUnitName");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      final int _cursorIndexOfLimitOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "limitOffline");
      // Presized from the cursor count; an empty table or a null userId yields an empty list.
      final List<DownloadVolume> _result = new ArrayList<DownloadVolume>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadVolume _item;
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
        final String _tmpDisplayVolumeName;
        if (_cursor.isNull(_cursorIndexOfDisplayVolumeName)) {
          _tmpDisplayVolumeName = null;
        } else {
          _tmpDisplayVolumeName = _cursor.getString(_cursorIndexOfDisplayVolumeName);
        }
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpTitleThumbnail;
        if (_cursor.isNull(_cursorIndexOfTitleThumbnail)) {
          _tmpTitleThumbnail = null;
        } else {
          _tmpTitleThumbnail = _cursor.getString(_cursorIndexOfTitleThumbnail);
        }
        final String _tmpServiceType;
        if (_cursor.isNull(_cursorIndexOfServiceType)) {
          _tmpServiceType = null;
        } else {
          _tmpServiceType = _cursor.getString(_cursorIndexOfServiceType);
        }
        final long _tmpRightEndDate;
        _tmpRightEndDate = _cursor.getLong(_cursorIndexOfRightEndDate);
        final long _tmpRightStartDate;
        _tmpRightStartDate = _cursor.getLong(_cursorIndexOfRightStartDate);
        final String _tmpServiceContentsFileType;
        if (_cursor.isNull(_cursorIndexOfServiceContentsFileType)) {
          _tmpServiceContentsFileType = null;
        } else {
          _tmpServiceContentsFileType = _cursor.getString(_cursorIndexOfServiceContentsFileType);
        }
        final String _tmpUseType;
        if (_cursor.isNull(_cursorIndexOfUseType)) {
          _tmpUseType = null;
        } else {
          _tmpUseType = _cursor.getString(_cursorIndexOfUseType);
        }
        final String _tmpVolumeUnitName;
        if (_cursor.isNull(_cursorIndexOfVolumeUnitName)) {
          _tmpVolumeUnitName = null;
        } else {
          _tmpVolumeUnitName = _cursor.getString(_cursorIndexOfVolumeUnitName);
        }
        final String _tmpSubtitle;
        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
          _tmpSubtitle = null;
        } else {
          _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLimitOffline)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLimitOffline);
        }
        final LimitOfflineVO _tmpLimitOffline;
        // A NULL limitOffline column goes into jsonToLimitOffline as null; the entity gets
        // whatever the converter returns for it.
        _tmpLimitOffline = __endTypeConverter.jsonToLimitOffline(_tmp);
        _item = new DownloadVolume(_tmpUserId,_tmpContentsNo,_tmpVolumeNo,_tmpDisplayVolumeName,_tmpThumbnail,_tmpTitle,_tmpTitleThumbnail,_tmpServiceType,_tmpRightEndDate,_tmpRightStartDate,_tmpServiceContentsFileType,_tmpUseType,_tmpVolumeUnitName,_tmpSubtitle,_tmpLimitOffline);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and query are released together once mapping ends, whether it returns normally or
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
