/*
 * Keeps per-user records of recently opened contents in the SQLite table
 * LockerUserRecentOpenContents and reads them back through Room. Writes go through three entity
 * adapters built in the constructor and one shared statement. The insert adapter does an
 * insert-or-replace of all 24 columns, the delete and update adapters match rows on userId plus
 * contentsNo, and the shared statement clears one user's rows. Every write runs inside its own
 * transaction, which is rolled back if the call throws before it is marked successful. Reads bind
 * userId, and sometimes contentsNo or serviceType, into a pooled query, then map each cursor row
 * to a RecentOpenContents through one shared converter, applying checked after construction.
 * Results come back as a plain list, a single item or 0/null, LiveData that requeries when the
 * table changes, or a paging factory sorted by lastReadDate descending.
 */
package com.naver.series.repository.database.locker;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.naver.series.common.constants.ServiceType;
import com.naver.series.home.model.PropertyBadge;
import com.naver.series.home.model.StateBadge;
import com.naver.series.repository.model.RecentOpenContents;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every query and keyed write here filters on userId. In SQL, `userId = NULL` is never true, so a
 * null userId reads no rows and deletes or updates none. Every field is final and is set only in
 * the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LockerUserRecentOpenContentsDao_Impl extends LockerUserRecentOpenContentsDao {
  // The database that every statement is compiled against. Its begin, mark-successful and end
  // calls bracket each write, and its invalidation tracker drives the LiveData results.
  private final RoomDatabase __db;

  // Writes one entity per call with INSERT OR REPLACE. If the new row clashes with an existing one
  // on a primary key or unique constraint, SQLite removes the old row and writes the new one in
  // its place instead of failing.
  private final EntityInsertionAdapter __insertionAdapterOfRecentOpenContents;

  // Deletes by the userId and contentsNo pair only. Every other field of the passed entity is
  // ignored, so a partly filled object with the right pair is enough.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfRecentOpenContents;

  // Rewrites all 24 columns of the row found by the entity's userId and contentsNo. An entity with
  // no matching row changes nothing and raises no error.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfRecentOpenContents;

  // One converter instance is shared by the binders and by every row reader. The text stored for
  // state, propertyBadge and serviceType is therefore always the form it writes and the form it
  // parses back.
  private final RecentOpenTypeConverter __recentOpenTypeConverter = new RecentOpenTypeConverter();

  // Compiled once and reused across deleteAll calls. acquire hands out the cached statement when
  // it is free, and release returns it for the next call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds the three adapters and the shared delete statement up front. None of them runs SQL
  // until a DAO method uses it, so construction is cheap and does not touch the table.
  public LockerUserRecentOpenContentsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The placeholder order in the query is the binding order below: 1 is checked, 2 userId, 3
    // contentsNo, and so on up to 24 subtitle. Adding or moving a column means changing the column
    // list and bind together, or values land in the wrong columns.
    this.__insertionAdapterOfRecentOpenContents = new EntityInsertionAdapter<RecentOpenContents>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LockerUserRecentOpenContents`(`checked`,`userId`,`contentsNo`,`titleName`,`displayAuthor`,`genreName`,`state`,`ageRestriction`,`thumbnailUrl`,`squareThumbnailUrl`,`lastReadDate`,`lastReadVolumeNo`,`lastReadVolumeName`,`volumeUnitName`,`propertyBadge`,`serviceType`,`exclusive`,`contentsType`,`readCount`,`continuousReadVolumeNo`,`continuousReadVolumeName`,`continuousReadVolumeFree`,`landingType`,`subtitle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentOpenContents value) {
        // Booleans are stored as integers, with true bound as 1 and false as 0. The readers turn
        // them back with != 0.
        stmt.bindLong(1, value.getChecked() ? 1L : 0L);
        // Each nullable string gets an explicit bindNull, because the Android bindString contract
        // does not accept a null value.
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        // contentsNo is a primitive, so it is always bound as a number and never as NULL. A
        // default of 0 would be stored as 0.
        stmt.bindLong(3, value.getContentsNo());
        if (value.getTitleName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitleName());
        }
        if (value.getDisplayAuthor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDisplayAuthor());
        }
        if (value.getGenreName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGenreName());
        }
        final String _tmp;
        // The state value goes through the converter first. Whatever string the converter returns
        // is stored, and if it returns null the column gets NULL.
        _tmp = __recentOpenTypeConverter.toStringFromContentState(value.getState());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        // ageRestriction is a primitive int and is bound directly, with no null branch.
        stmt.bindLong(8, value.getAgeRestriction());
        if (value.getThumbnailUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getThumbnailUrl());
        }
        if (value.getSquareThumbnailUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSquareThumbnailUrl());
        }
        // lastReadDate is a long and is the column every list query sorts on in descending order.
        // The largest stored value comes first in the widget, recommend and paging results.
        stmt.bindLong(11, value.getLastReadDate());
        stmt.bindLong(12, value.getLastReadVolumeNo());
        if (value.getLastReadVolumeName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLastReadVolumeName());
        }
        if (value.getVolumeUnitName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getVolumeUnitName());
        }
        final String _tmp_1;
        // PropertyBadge takes the same converter route as state, with a null result stored as
        // NULL.
        _tmp_1 = __recentOpenTypeConverter.toStringFromPropertyBadge(value.getPropertyBadge());
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_1);
        }
        final String _tmp_2;
        // The stored serviceType text is exactly what getContentsByServiceType compares against.
        // Callers of that query must pass this same string form, not some other spelling of the
        // type.
        _tmp_2 = __recentOpenTypeConverter.toStringFromServiceType(value.getServiceType());
        if (_tmp_2 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_2);
        }
        // exclusive follows the same 1/0 rule as checked.
        stmt.bindLong(17, value.getExclusive() ? 1L : 0L);
        if (value.getContentsType() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getContentsType());
        }
        stmt.bindLong(19, value.getReadCount());
        // continuousReadVolumeNo is a boxed Integer so that "absent" can be stored as NULL rather
        // than a number. The readers check isNull before getInt to bring the null back.
        if (value.getContinuousReadVolumeNo() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getContinuousReadVolumeNo());
        }
        if (value.getContinuousReadVolumeName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getContinuousReadVolumeName());
        }
        // Maps the nullable Boolean three ways: null becomes NULL, true becomes 1, false becomes
        // 0. The intermediate Integer keeps null distinct from false instead of collapsing it to
        // 0.
        final Integer _tmp_3;
        if (value.getContinuousReadVolumeFree() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getContinuousReadVolumeFree() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_3);
        }
        if (value.getLandingType() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getLandingType());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getSubtitle());
        }
      }
    };
    // Binds only the two WHERE values, with index 1 as userId and index 2 as contentsNo.
    this.__deletionAdapterOfRecentOpenContents = new EntityDeletionOrUpdateAdapter<RecentOpenContents>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `LockerUserRecentOpenContents` WHERE `userId` = ? AND `contentsNo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentOpenContents value) {
        // A null userId binds NULL, and since `userId = NULL` matches nothing, such an entity
        // deletes no row and adds 0 to the count.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        stmt.bindLong(2, value.getContentsNo());
      }
    };
    // Binds 26 values: the 24 SET values in the same order as the insert, then userId and
    // contentsNo again at 25 and 26 for the WHERE clause.
    this.__updateAdapterOfRecentOpenContents = new EntityDeletionOrUpdateAdapter<RecentOpenContents>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint violation aborts this statement and throws. The update
        // method then never marks its transaction successful, so the whole batch is rolled back,
        // not just the failing item.
        return "UPDATE OR ABORT `LockerUserRecentOpenContents` SET `checked` = ?,`userId` = ?,`contentsNo` = ?,`titleName` = ?,`displayAuthor` = ?,`genreName` = ?,`state` = ?,`ageRestriction` = ?,`thumbnailUrl` = ?,`squareThumbnailUrl` = ?,`lastReadDate` = ?,`lastReadVolumeNo` = ?,`lastReadVolumeName` = ?,`volumeUnitName` = ?,`propertyBadge` = ?,`serviceType` = ?,`exclusive` = ?,`contentsType` = ?,`readCount` = ?,`continuousReadVolumeNo` = ?,`continuousReadVolumeName` = ?,`continuousReadVolumeFree` = ?,`landingType` = ?,`subtitle` = ? WHERE `userId` = ? AND `contentsNo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentOpenContents value) {
        // The SET bindings repeat the insert binder field by field. The two must be kept in step
        // whenever a column is added, removed or reordered.
        stmt.bindLong(1, value.getChecked() ? 1L : 0L);
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        // userId and contentsNo are also written in SET, with the same values used in the WHERE
        // clause. The matched row therefore keeps its key; this update can only change the other
        // 22 columns' content.
        stmt.bindLong(3, value.getContentsNo());
        if (value.getTitleName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitleName());
        }
        if (value.getDisplayAuthor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDisplayAuthor());
        }
        if (value.getGenreName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGenreName());
        }
        final String _tmp;
        _tmp = __recentOpenTypeConverter.toStringFromContentState(value.getState());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        stmt.bindLong(8, value.getAgeRestriction());
        if (value.getThumbnailUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getThumbnailUrl());
        }
        if (value.getSquareThumbnailUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSquareThumbnailUrl());
        }
        stmt.bindLong(11, value.getLastReadDate());
        stmt.bindLong(12, value.getLastReadVolumeNo());
        if (value.getLastReadVolumeName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLastReadVolumeName());
        }
        if (value.getVolumeUnitName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getVolumeUnitName());
        }
        final String _tmp_1;
        _tmp_1 = __recentOpenTypeConverter.toStringFromPropertyBadge(value.getPropertyBadge());
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __recentOpenTypeConverter.toStringFromServiceType(value.getServiceType());
        if (_tmp_2 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_2);
        }
        stmt.bindLong(17, value.getExclusive() ? 1L : 0L);
        if (value.getContentsType() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getContentsType());
        }
        stmt.bindLong(19, value.getReadCount());
        if (value.getContinuousReadVolumeNo() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getContinuousReadVolumeNo());
        }
        if (value.getContinuousReadVolumeName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getContinuousReadVolumeName());
        }
        final Integer _tmp_3;
        if (value.getContinuousReadVolumeFree() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getContinuousReadVolumeFree() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_3);
        }
        if (value.getLandingType() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getLandingType());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getSubtitle());
        }
        // The WHERE values come from the same entity as the SET values. For example, an entity
        // with userId "u" and contentsNo 7 updates only the row keyed ("u", 7).
        if (value.getUserId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getUserId());
        }
        stmt.bindLong(26, value.getContentsNo());
      }
    };
    // Deletes every row of one user. The single placeholder is bound on each deleteAll call, after
    // the statement is acquired.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LockerUserRecentOpenContents WHERE userId = ?";
        return _query;
      }
    };
  }

  // Wraps the single insert in a transaction. If the adapter throws, setTransactionSuccessful is
  // skipped and endTransaction in the finally rolls the write back.
  @Override
  public void insert(final RecentOpenContents item) {
    // Room's guard for blocking DAO calls: it throws when the call comes from a coroutine context
    // tied to a suspending transaction that this thread is not inside, rather than silently
    // running outside that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecentOpenContents.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handleMultiple runs the keyed delete once per item and adds up the affected-row counts. For
  // three items of which two exist, the result is 2; an empty list returns 0. All deletions commit
  // together, or none do if one throws.
  @Override
  public int delete(final List<RecentOpenContents> items) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // The return inside try still runs the finally. The count is computed and the transaction
      // marked successful before endTransaction commits.
      _total +=__deletionAdapterOfRecentOpenContents.handleMultiple(items);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Applies the keyed update to each item inside one transaction. The per-item row counts from
  // handleMultiple are discarded, so a caller cannot tell from this method whether any row
  // matched.
  @Override
  public void update(final List<RecentOpenContents> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRecentOpenContents.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows removed for userId. A user with 4 stored rows gives 4, while an
  // unknown or null userId gives 0.
  @Override
  public int deleteAll(final String userId) {
    __db.assertNotSuspendingTransaction();
    // The parameter is bound before the transaction opens. release comes after endTransaction in
    // the finally, so the shared statement is handed back even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns a paging factory over all of the user's rows, highest lastReadDate first. Rows with
  // equal lastReadDate have no guaranteed relative order, so items with the same value may swap
  // between loads.
  @Override
  public DataSource.Factory<Integer, RecentOpenContents> getAll(final String userId) {
    final String _sql = "SELECT * FROM LockerUserRecentOpenContents WHERE userId = ? ORDER BY lastReadDate DESC";
    // Takes a query object from Room's pool sized for one argument. It is bound once here and
    // shared by every DataSource this factory creates, so a DataSource rebuilt after invalidation
    // queries the same userId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Each DataSource loads pages by wrapping the query with LIMIT and OFFSET, and it observes
    // LockerUserRecentOpenContents. Any write to that table invalidates it, so the paging library
    // asks this factory for a fresh one.
    return new DataSource.Factory<Integer, RecentOpenContents>() {
      @Override
      public LimitOffsetDataSource<RecentOpenContents> create() {
        return new LimitOffsetDataSource<RecentOpenContents>(__db, _statement, false, "LockerUserRecentOpenContents") {
          @Override
          protected List<RecentOpenContents> convertRows(Cursor cursor) {
            final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(cursor, "checked");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int _cursorIndexOfContentsNo = CursorUtil.getColumnIndexOrThrow(cursor, "contentsNo");
            final int _cursorIndexOfTitleName = CursorUtil.getColumnIndexOrThrow(cursor, "titleName");
            final int _cursorIndexOfDisplayAuthor = CursorUtil.getColumnIndexOrThrow(cursor, "displayAuthor");
            final int _cursorIndexOfGenreName = CursorUtil.getColumnIndexOrThrow(cursor, "genreName");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            final int _cursorIndexOfAgeRestriction = CursorUtil.getColumnIndexOrThrow(cursor, "ageRestriction");
            final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl");
            final int _cursorIndexOfSquareThumbnailUrl = CursorUtil.getColumnIndexOrThrow(cursor, "squareThumbnailUrl");
            final int _cursorIndexOfLastReadDate = CursorUtil.getColumnIndexOrThrow(cursor, "lastReadDate");
            final int _cursorIndexOfLastReadVolumeNo = CursorUtil.getColumnIndexOrThrow(cursor, "lastReadVolumeNo");
            final int _cursorIndexOfLastReadVolumeName = CursorUtil.getColumnIndexOrThrow(cursor, "lastReadVolumeName");
            final int _cursorIndexOfVolumeUnitName = CursorUtil.getColumnIndexOrThrow(cursor, "volumeUnitName");
            final int _cursorIndexOfPropertyBadge = CursorUtil.getColumnIndexOrThrow(cursor, "propertyBadge");
            final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(cursor, "serviceType");
            final int _cursorIndexOfExclusive = CursorUtil.getColumnIndexOrThrow(cursor, "exclusive");
            final int _cursorIndexOfContentsType = CursorUtil.getColumnIndexOrThrow(cursor, "contentsType");
            final int _cursorIndexOfReadCount = CursorUtil.getColumnIndexOrThrow(cursor, "readCount");
            final int _cursorIndexOfContinuousReadVolumeNo = CursorUtil.getColumnIndexOrThrow(cursor, "continuousReadVolumeNo");
            final int _cursorIndexOfContinuousReadVolumeName = CursorUtil.getColumnIndexOrThrow(cursor, "continuousReadVolumeName");
            final int _cursorIndexOfContinuousReadVolumeFree = CursorUtil.getColumnIndexOrThrow(cursor, "continuousReadVolumeFree");
            final int _cursorIndexOfLandingType = CursorUtil.getColumnIndexOrThrow(cursor, "landingType");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(cursor, "subtitle");
            // The list is pre-sized to the page's row count, which LIMIT and OFFSET have already
            // capped.
            final List<RecentOpenContents> _result = new ArrayList<RecentOpenContents>(cursor.getCount());
            while(cursor.moveToNext()) {
              final String _tmpUserId;
              _tmpUserId = cursor.getString(_cursorIndexOfUserId);
              final int _tmpContentsNo;
              _tmpContentsNo = cursor.getInt(_cursorIndexOfContentsNo);
              final String _tmpTitleName;
              _tmpTitleName = cursor.getString(_cursorIndexOfTitleName);
              final String _tmpDisplayAuthor;
              _tmpDisplayAuthor = cursor.getString(_cursorIndexOfDisplayAuthor);
              final String _tmpGenreName;
              _tmpGenreName = cursor.getString(_cursorIndexOfGenreName);
              final StateBadge _tmpState;
              final String _tmp;
              // The stored state text is parsed back by the same converter that wrote it.
              _tmp = cursor.getString(_cursorIndexOfState);
              _tmpState = __recentOpenTypeConverter.fromStringToContentState(_tmp);
              final int _tmpAgeRestriction;
              _tmpAgeRestriction = cursor.getInt(_cursorIndexOfAgeRestriction);
              final String _tmpThumbnailUrl;
              _tmpThumbnailUrl = cursor.getString(_cursorIndexOfThumbnailUrl);
              final String _tmpSquareThumbnailUrl;
              _tmpSquareThumbnailUrl = cursor.getString(_cursorIndexOfSquareThumbnailUrl);
              final long _tmpLastReadDate;
              _tmpLastReadDate = cursor.getLong(_cursorIndexOfLastReadDate);
              final int _tmpLastReadVolumeNo;
              _tmpLastReadVolumeNo = cursor.getInt(_cursorIndexOfLastReadVolumeNo);
              final String _tmpLastReadVolumeName;
              _tmpLastReadVolumeName = cursor.getString(_cursorIndexOfLastReadVolumeName);
              final String _tmpVolumeUnitName;
              _tmpVolumeUnitName = cursor.getString(_cursorIndexOfVolumeUnitName);
              final PropertyBadge _tmpPropertyBadge;
              final String _tmp_1;
              _tmp_1 = cursor.getString(_cursorIndexOfPropertyBadge);
              _tmpPropertyBadge = __recentOpenTypeConverter.fromStringToPropertyBadge(_tmp_1);
              final ServiceType _tmpServiceType;
              final String _tmp_2;
              _tmp_2 = cursor.getString(_cursorIndexOfServiceType);
              _tmpServiceType = __recentOpenTypeConverter.fromStringToServiceType(_tmp_2);
              final boolean _tmpExclusive;
              final int _tmp_3;
              // Any non-zero integer reads as true. A stored 1 gives true, 0 gives false, and a
              // stored 2 would also give true.
              _tmp_3 = cursor.getInt(_cursorIndexOfExclusive);
              _tmpExclusive = _tmp_3 != 0;
              final String _tmpContentsType;
              _tmpContentsType = cursor.getString(_cursorIndexOfContentsType);
              final int _tmpReadCount;
              _tmpReadCount = cursor.getInt(_cursorIndexOfReadCount);
              final Integer _tmpContinuousReadVolumeNo;
              // isNull is checked first because a primitive getInt result cannot express NULL.
              // Skipping the check would turn an absent volume number into a number in the entity.
              if (cursor.isNull(_cursorIndexOfContinuousReadVolumeNo)) {
                _tmpContinuousReadVolumeNo = null;
              } else {
                _tmpContinuousReadVolumeNo = cursor.getInt(_cursorIndexOfContinuousReadVolumeNo);
              }
              final String _tmpContinuousReadVolumeName;
              _tmpContinuousReadVolumeName = cursor.getString(_cursorIndexOfContinuousReadVolumeName);
              final Boolean _tmpContinuousReadVolumeFree;
              final Integer _tmp_4;
              // Two steps keep three states: NULL becomes null, 0 becomes false, and any other
              // number becomes true. This mirrors the three-way write in the binders.
              if (cursor.isNull(_cursorIndexOfContinuousReadVolumeFree)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getInt(_cursorIndexOfContinuousReadVolumeFree);
              }
              if (_tmp_4 == null) {
                _tmpContinuousReadVolumeFree = null;
              } else {
                _tmpContinuousReadVolumeFree = _tmp_4 != 0;
              }
              final String _tmpLandingType;
              _tmpLandingType = cursor.getString(_cursorIndexOfLandingType);
              final String _tmpSubtitle;
              _tmpSubtitle = cursor.getString(_cursorIndexOfSubtitle);
              final RecentOpenContents _item;
              // Constructor arguments follow the entity's constructor order, which is not the
              // column order. checked, the first column, is not among them.
              _item = new RecentOpenContents(_tmpUserId,_tmpContentsNo,_tmpTitleName,_tmpDisplayAuthor,_tmpGenreName,_tmpState,_tmpAgeRestriction,_tmpThumbnailUrl,_tmpSquareThumbnailUrl,_tmpLastReadDate,_tmpLastReadVolumeNo,_tmpLastReadVolumeName,_tmpVolumeUnitName,_tmpPropertyBadge,_tmpServiceType,_tmpExclusive,_tmpContentsType,_tmpReadCount,_tmpContinuousReadVolumeNo,_tmpContinuousReadVolumeName,_tmpContinuousReadVolumeFree,_tmpLandingType,_tmpSubtitle);
              final boolean _tmpChecked;
              final int _tmp_5;
              // checked is not a constructor parameter, so the row's value is applied afterwards
              // through setChecked. Without this step every loaded item would keep whatever
              // checked value the constructor gives it.
              _tmp_5 = cursor.getInt(_cursorIndexOfChecked);
              _tmpChecked = _tmp_5 != 0;
              _item.setChecked(_tmpChecked);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Uses the same paging and row mapping as getAll, narrowed by the stored serviceType text.
  // Matching is exact string equality, so the argument must be in the converter's string form, and
  // a null serviceType matches no row.
  @Override
  public DataSource.Factory<Integer, RecentOpenContents> getContentsByServiceType(
      final String userId, final String serviceType) {
    final String _sql = "SELECT * FROM LockerUserRecentOpenContents WHERE userId = ? AND serviceType = ? ORDER BY lastReadDate DESC";
    // Two parameters are bound in the order the placeholders appear in the SQL: index 1 is userId
    // and index 2 is serviceType.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (serviceType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serviceType);
    }
    return new DataSource.Factory<Integer, RecentOpenContents>() {
      @Override
      public LimitOffsetDataSource<RecentOpenContents> create() {
        return new LimitOffsetDataSource<RecentOpenContents>(__db, _statement, false, "LockerUserRecentOpenContents") {
          @Override
          protected List<RecentOpenContents> convertRows(Cursor cursor) {
            // SELECT * still returns every column on this filtered query, so all 24 name lookups
            // succeed just as in getAll.
            final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(cursor, "checked");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int _cursorIndexOfContentsNo = CursorUtil.getColumnIndexOrThrow(cursor, "contentsNo");
            final int _cursorIndexOfTitleName = CursorUtil.getColumnIndexOrThrow(cursor, "titleName");
            final int _cursorIndexOfDisplayAuthor = CursorUtil.getColumnIndexOrThrow(cursor, "displayAuthor");
            final int _cursorIndexOfGenreName = CursorUtil.getColumnIndexOrThrow(cursor, "genreName");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            final int _cursorIndexOfAgeRestriction = CursorUtil.getColumnIndexOrThrow(cursor, "ageRestriction");
            final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl");
            final int _cursorIndexOfSquareThumbnailUrl = CursorUtil.getColumnIndexOrThrow(cursor, "squareThumbnailUrl");
            final int _cursorIndexOfLastReadDate = CursorUtil.getColumnIndexOrThrow(cursor, "lastReadDate");
            final int _cursorIndexOfLastReadVolumeNo = CursorUtil.getColumnIndexOrThrow(cursor, "lastReadVolumeNo");
            final int _cursorIndexOfLastReadVolumeName = CursorUtil.getColumnIndexOrThrow(cursor, "lastReadVolumeName");
            final int _cursorIndexOfVolumeUnitName = CursorUtil.getColumnIndexOrThrow(cursor, "volumeUnitName");
            final int _cursorIndexOfPropertyBadge = CursorUtil.getColumnIndexOrThrow(cursor, "propertyBadge");
            final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(cursor, "serviceType");
            final int _cursorIndexOfExclusive = CursorUtil.getColumnIndexOrThrow(cursor, "exclusive");
            final int _cursorIndexOfContentsType = CursorUtil.getColumnIndexOrThrow(cursor, "contentsType");
            final int _cursorIndexOfReadCount = CursorUtil.getColumnIndexOrThrow(cursor, "readCount");
            final int _cursorIndexOfContinuousReadVolumeNo = CursorUtil.getColumnIndexOrThrow(cursor, "continuousReadVolumeNo");
            final int _cursorIndexOfContinuousReadVolumeName = CursorUtil.getColumnIndexOrThrow(cursor, "continuousReadVolumeName");
            final int _cursorIndexOfContinuousReadVolumeFree = CursorUtil.getColumnIndexOrThrow(cursor, "continuousReadVolumeFree");
            final int _cursorIndexOfLandingType = CursorUtil.getColumnIndexOrThrow(cursor, "landingType");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(cursor, "subtitle");
            // Rows in a page already carry the requested serviceType, yet the column is still
            // parsed through the converter like any other.
            final List<RecentOpenContents> _result = new ArrayList<RecentOpenContents>(cursor.getCount());
            while (cursor.moveToNext()) {
              final String _tmpUserId;
              _tmpUserId = cursor.getString(_cursorIndexOfUserId);
              final int _tmpContentsNo;
              _tmpContentsNo = cursor.getInt(_cursorIndexOfContentsNo);
              final String _tmpTitleName;
              _tmpTitleName = cursor.getString(_cursorIndexOfTitleName);
              final String _tmpDisplayAuthor;
              _tmpDisplayAuthor = cursor.getString(_cursorIndexOfDisplayAuthor);
              final String _tmpGenreName;
              _tmpGenreName = cursor.getString(_cursorIndexOfGenreName);
              final StateBadge _tmpState;
              final String _tmp;
              _tmp = cursor.getString(_cursorIndexOfState);
              _tmpState = __recentOpenTypeConverter.fromStringToContentState(_tmp);
              final int _tmpAgeRestriction;
              _tmpAgeRestriction = cursor.getInt(_cursorIndexOfAgeRestriction);
              final String _tmpThumbnailUrl;
              _tmpThumbnailUrl = cursor.getString(_cursorIndexOfThumbnailUrl);
              final String _tmpSquareThumbnailUrl;
              _tmpSquareThumbnailUrl = cursor.getString(_cursorIndexOfSquareThumbnailUrl);
              final long _tmpLastReadDate;
              _tmpLastReadDate = cursor.getLong(_cursorIndexOfLastReadDate);
              final int _tmpLastReadVolumeNo;
              _tmpLastReadVolumeNo = cursor.getInt(_cursorIndexOfLastReadVolumeNo);
              final String _tmpLastReadVolumeName;
              _tmpLastReadVolumeName = cursor.getString(_cursorIndexOfLastReadVolumeName);
              final String _tmpVolumeUnitName;
              _tmpVolumeUnitName = cursor.getString(_cursorIndexOfVolumeUnitName);
              final PropertyBadge _tmpPropertyBadge;
              final String _tmp_1;
              _tmp_1 = cursor.getString(_cursorIndexOfPropertyBadge);
              _tmpPropertyBadge = __recentOpenTypeConverter.fromStringToPropertyBadge(_tmp_1);
              final ServiceType _tmpServiceType;
              final String _tmp_2;
              _tmp_2 = cursor.getString(_cursorIndexOfServiceType);
              _tmpServiceType = __recentOpenTypeConverter.fromStringToServiceType(_tmp_2);
              final boolean _tmpExclusive;
              final int _tmp_3;
              _tmp_3 = cursor.getInt(_cursorIndexOfExclusive);
              // exclusive uses the same non-zero-is-true rule as in every other reader here.
              _tmpExclusive = _tmp_3 != 0;
              final String _tmpContentsType;
              _tmpContentsType = cursor.getString(_cursorIndexOfContentsType);
              final int _tmpReadCount;
              _tmpReadCount = cursor.getInt(_cursorIndexOfReadCount);
              final Integer _tmpContinuousReadVolumeNo;
              if (cursor.isNull(_cursorIndexOfContinuousReadVolumeNo)) {
                _tmpContinuousReadVolumeNo = null;
              } else {
                _tmpContinuousReadVolumeNo = cursor.getInt(_cursorIndexOfContinuousReadVolumeNo);
              }
              final String _tmpContinuousReadVolumeName;
              _tmpContinuousReadVolumeName = cursor.getString(_cursorIndexOfContinuousReadVolumeName);
              final Boolean _tmpContinuousReadVolumeFree;
              final Integer _tmp_4;
              if (cursor.isNull(_cursorIndexOfContinuousReadVolumeFree)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getInt(_cursorIndexOfContinuousReadVolumeFree);
              }
              if (_tmp_4 == null) {
                _tmpContinuousReadVolumeFree = null;
              } else {
                _tmpContinuousReadVolumeFree = _tmp_4 != 0;
              }
              final String _tmpLandingType;
              _tmpLandingType = cursor.getString(_cursorIndexOfLandingType);
              final String _tmpSubtitle;
              _tmpSubtitle = cursor.getString(_cursorIndexOfSubtitle);
              final RecentOpenContents _item;
              _item = new RecentOpenContents(_tmpUserId,_tmpContentsNo,_tmpTitleName,_tmpDisplayAuthor,_tmpGenreName,_tmpState,_tmpAgeRestriction,_tmpThumbnailUrl,_tmpSquareThumbnailUrl,_tmpLastReadDate,_tmpLastReadVolumeNo,_tmpLastReadVolumeName,_tmpVolumeUnitName,_tmpPropertyBadge,_tmpServiceType,_tmpExclusive,_tmpContentsType,_tmpReadCount,_tmpContinuousReadVolumeNo,_tmpContinuousReadVolumeName,_tmpContinuousReadVolumeFree,_tmpLandingType,_tmpSubtitle);
              final boolean _tmpChecked;
              final int _tmp_5;
              _tmp_5 = cursor.getInt(_cursorIndexOfChecked);
              _tmpChecked = _tmp_5 != 0;
              // checked is applied after construction here as in the other readers, since the
              // constructor does not take it.
              _item.setChecked(_tmpChecked);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Runs synchronously on the calling thread and returns at most 5 of the user's rows, highest
  // lastReadDate first. Fewer stored rows give a shorter list, and none give an empty list rather
  // than null.
  @Override
  public List<RecentOpenContents> getListForWidget(final String userId) {
    final String _sql = "SELECT * FROM LockerUserRecentOpenContents WHERE userId = ? ORDER BY lastReadDate DESC LIMIT 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The assert runs after binding but before the query touches the database.
    __db.assertNotSuspendingTransaction();
    // The cursor is closed and the pooled query released in the finally, in that order, even if a
    // column lookup or a converter call throws partway through the rows.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfContentsNo = CursorUtil.getColumnIndexOrThrow(_cursor, "contentsNo");
      final int _cursorIndexOfTitleName = CursorUtil.getColumnIndexOrThrow(_cursor, "titleName");
      final int _cursorIndexOfDisplayAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "displayAuthor");
      final int _cursorIndexOfGenreName = CursorUtil.getColumnIndexOrThrow(_cursor, "genreName");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfAgeRestriction = CursorUtil.getColumnIndexOrThrow(_cursor, "ageRestriction");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfSquareThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "squareThumbnailUrl");
      final int _cursorIndexOfLastReadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadDate");
      final int _cursorIndexOfLastReadVolumeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadVolumeNo");
      final int _cursorIndexOfLastReadVolumeName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadVolumeName");
      final int _cursorIndexOfVolumeUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeUnitName");
      final int _cursorIndexOfPropertyBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyBadge");
      final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
      final int _cursorIndexOfExclusive = CursorUtil.getColumnIndexOrThrow(_cursor, "exclusive");
      final int _cursorIndexOfContentsType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentsType");
      final int _cursorIndexOfReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "readCount");
      final int _cursorIndexOfContinuousReadVolumeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "continuousReadVolumeNo");
      final int _cursorIndexOfContinuousReadVolumeName = CursorUtil.getColumnIndexOrThrow(_cursor, "continuousReadVolumeName");
      final int _cursorIndexOfContinuousReadVolumeFree = CursorUtil.getColumnIndexOrThrow(_cursor, "continuousReadVolumeFree");
      final int _cursorIndexOfLandingType = CursorUtil.getColumnIndexOrThrow(_cursor, "landingType");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      // The result never holds more than 5 entries because of the LIMIT in the SQL.
      final List<RecentOpenContents> _result = new ArrayList<RecentOpenContents>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final int _tmpContentsNo;
        _tmpContentsNo = _cursor.getInt(_cursorIndexOfContentsNo);
        final String _tmpTitleName;
        _tmpTitleName = _cursor.getString(_cursorIndexOfTitleName);
        final String _tmpDisplayAuthor;
        _tmpDisplayAuthor = _cursor.getString(_cursorIndexOfDisplayAuthor);
        final String _tmpGenreName;
        _tmpGenreName = _cursor.getString(_cursorIndexOfGenreName);
        final StateBadge _tmpState;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfState);
        _tmpState = __recentOpenTypeConverter.fromStringToContentState(_tmp);
        final int _tmpAgeRestriction;
        _tmpAgeRestriction = _cursor.getInt(_cursorIndexOfAgeRestriction);
        final String _tmpThumbnailUrl;
        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        final String _tmpSquareThumbnailUrl;
        _tmpSquareThumbnailUrl = _cursor.getString(_cursorIndexOfSquareThumbnailUrl);
        final long _tmpLastReadDate;
        _tmpLastReadDate = _cursor.getLong(_cursorIndexOfLastReadDate);
        final int _tmpLastReadVolumeNo;
        _tmpLastReadVolumeNo = _cursor.getInt(_cursorIndexOfLastReadVolumeNo);
        final String _tmpLastReadVolumeName;
        _tmpLastReadVolumeName = _cursor.getString(_cursorIndexOfLastReadVolumeName);
        final String _tmpVolumeUnitName;
        _tmpVolumeUnitName = _cursor.getString(_cursorIndexOfVolumeUnitName);
        final PropertyBadge _tmpPropertyBadge;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfPropertyBadge);
        _tmpPropertyBadge = __recentOpenTypeConverter.fromStringToPropertyBadge(_tmp_1);
        final ServiceType _tmpServiceType;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfServiceType);
        _tmpServiceType = __recentOpenTypeConverter.fromStringToServiceType(_tmp_2);
        final boolean _tmpExclusive;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfExclusive);
        _tmpExclusive = _tmp_3 != 0;
        final String _tmpContentsType;
        _tmpContentsType = _cursor.getString(_cursorIndexOfContentsType);
        final int _tmpReadCount;
        _tmpReadCount = _cursor.getInt(_cursorIndexOfReadCount);
        final Integer _tmpContinuousReadVolumeNo;
        if (_cursor.isNull(_cursorIndexOfContinuousReadVolumeNo)) {
          _tmpContinuousReadVolumeNo = null;
        } else {
          _tmpContinuousReadVolumeNo = _cursor.getInt(_cursorIndexOfContinuousReadVolumeNo);
        }
        final String _tmpContinuousReadVolumeName;
        _tmpContinuousReadVolumeName = _cursor.getString(_cursorIndexOfContinuousReadVolumeName);
        final Boolean _tmpContinuousReadVolumeFree;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfContinuousReadVolumeFree)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfContinuousReadVolumeFree);
        }
        if (_tmp_4 == null) {
          _tmpContinuousReadVolumeFree = null;
        } else {
          _tmpContinuousReadVolumeFree = _tmp_4 != 0;
        }
        final String _tmpLandingType;
        _tmpLandingType = _cursor.getString(_cursorIndexOfLandingType);
        final String _tmpSubtitle;
        _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        final RecentOpenContents _item;
        _item = new RecentOpenContents(_tmpUserId,_tmpContentsNo,_tmpTitleName,_tmpDisplayAuthor,_tmpGenreName,_tmpState,_tmpAgeRestriction,_tmpThumbnailUrl,_tmpSquareThumbnailUrl,_tmpLastReadDate,_tmpLastReadVolumeNo,_tmpLastReadVolumeName,_tmpVolumeUnitName,_tmpPropertyBadge,_tmpServiceType,_tmpExclusive,_tmpContentsType,_tmpReadCount,_tmpContinuousReadVolumeNo,_tmpContinuousReadVolumeName,_tmpContinuousReadVolumeFree,_tmpLandingType,_tmpSubtitle);
        final boolean _tmpChecked;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfChecked);
        _tmpChecked = _tmp_5 != 0;
        // checked comes last for each row because it is set on the finished object rather than
        // passed in.
        _item.setChecked(_tmpChecked);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the query object to Room's shared pool. It must not be used after this point,
      // which is why every call acquires a fresh one.
      _statement.release();
    }
  }

  // Returns LiveData holding up to 11 of the user's rows, highest lastReadDate first. The query
  // runs when the LiveData becomes active and again whenever LockerUserRecentOpenContents is
  // invalidated, posting a freshly built list each time.
  @Override
  public LiveData<List<RecentOpenContents>> getListForRecommend(final String userId) {
    final String _sql = "SELECT * FROM LockerUserRecentOpenContents WHERE userId = ? ORDER BY lastReadDate DESC LIMIT 11";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The table array tells the invalidation tracker which writes trigger a rerun. false means the
    // callable is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"LockerUserRecentOpenContents"}, false, new Callable<List<RecentOpenContents>>() {
      @Override
      public List<RecentOpenContents> call() throws Exception {
        // Each rerun opens a new cursor on the same bound query and closes it in the finally. The
        // query itself stays acquired because later reruns still need it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfContentsNo = CursorUtil.getColumnIndexOrThrow(_cursor, "contentsNo");
          final int _cursorIndexOfTitleName = CursorUtil.getColumnIndexOrThrow(_cursor, "titleName");
          final int _cursorIndexOfDisplayAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "displayAuthor");
          final int _cursorIndexOfGenreName = CursorUtil.getColumnIndexOrThrow(_cursor, "genreName");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfAgeRestriction = CursorUtil.getColumnIndexOrThrow(_cursor, "ageRestriction");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
          final int _cursorIndexOfSquareThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "squareThumbnailUrl");
          final int _cursorIndexOfLastReadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadDate");
          final int _cursorIndexOfLastReadVolumeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadVolumeNo");
          final int _cursorIndexOfLastReadVolumeName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadVolumeName");
          final int _cursorIndexOfVolumeUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeUnitName");
          final int _cursorIndexOfPropertyBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyBadge");
          final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
          final int _cursorIndexOfExclusive = CursorUtil.getColumnIndexOrThrow(_cursor, "exclusive");
          final int _cursorIndexOfContentsType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentsType");
          final int _cursorIndexOfReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "readCount");
          final int _cursorIndexOfContinuousReadVolumeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "continuousReadVolumeNo");
          final int _cursorIndexOfContinuousReadVolumeName = CursorUtil.getColumnIndexOrThrow(_cursor, "continuousReadVolumeName");
          final int _cursorIndexOfContinuousReadVolumeFree = CursorUtil.getColumnIndexOrThrow(_cursor, "continuousReadVolumeFree");
          final int _cursorIndexOfLandingType = CursorUtil.getColumnIndexOrThrow(_cursor, "landingType");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final List<RecentOpenContents> _result = new ArrayList<RecentOpenContents>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final int _tmpContentsNo;
            _tmpContentsNo = _cursor.getInt(_cursorIndexOfContentsNo);
            final String _tmpTitleName;
            _tmpTitleName = _cursor.getString(_cursorIndexOfTitleName);
            final String _tmpDisplayAuthor;
            _tmpDisplayAuthor = _cursor.getString(_cursorIndexOfDisplayAuthor);
            final String _tmpGenreName;
            _tmpGenreName = _cursor.getString(_cursorIndexOfGenreName);
            final StateBadge _tmpState;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfState);
            _tmpState = __recentOpenTypeConverter.fromStringToContentState(_tmp);
            final int _tmpAgeRestriction;
            _tmpAgeRestriction = _cursor.getInt(_cursorIndexOfAgeRestriction);
            final String _tmpThumbnailUrl;
            _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            final String _tmpSquareThumbnailUrl;
            _tmpSquareThumbnailUrl = _cursor.getString(_cursorIndexOfSquareThumbnailUrl);
            final long _tmpLastReadDate;
            _tmpLastReadDate = _cursor.getLong(_cursorIndexOfLastReadDate);
            final int _tmpLastReadVolumeNo;
            _tmpLastReadVolumeNo = _cursor.getInt(_cursorIndexOfLastReadVolumeNo);
            final String _tmpLastReadVolumeName;
            _tmpLastReadVolumeName = _cursor.getString(_cursorIndexOfLastReadVolumeName);
            final String _tmpVolumeUnitName;
            _tmpVolumeUnitName = _cursor.getString(_cursorIndexOfVolumeUnitName);
            final PropertyBadge _tmpPropertyBadge;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfPropertyBadge);
            _tmpPropertyBadge = __recentOpenTypeConverter.fromStringToPropertyBadge(_tmp_1);
            final ServiceType _tmpServiceType;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfServiceType);
            _tmpServiceType = __recentOpenTypeConverter.fromStringToServiceType(_tmp_2);
            final boolean _tmpExclusive;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfExclusive);
            _tmpExclusive = _tmp_3 != 0;
            final String _tmpContentsType;
            _tmpContentsType = _cursor.getString(_cursorIndexOfContentsType);
            final int _tmpReadCount;
            _tmpReadCount = _cursor.getInt(_cursorIndexOfReadCount);
            final Integer _tmpContinuousReadVolumeNo;
            if (_cursor.isNull(_cursorIndexOfContinuousReadVolumeNo)) {
              _tmpContinuousReadVolumeNo = null;
            } else {
              _tmpContinuousReadVolumeNo = _cursor.getInt(_cursorIndexOfContinuousReadVolumeNo);
            }
            final String _tmpContinuousReadVolumeName;
            _tmpContinuousReadVolumeName = _cursor.getString(_cursorIndexOfContinuousReadVolumeName);
            final Boolean _tmpContinuousReadVolumeFree;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfContinuousReadVolumeFree)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfContinuousReadVolumeFree);
            }
            if (_tmp_4 == null) {
              _tmpContinuousReadVolumeFree = null;
            } else {
              _tmpContinuousReadVolumeFree = _tmp_4 != 0;
            }
            final String _tmpLandingType;
            _tmpLandingType = _cursor.getString(_cursorIndexOfLandingType);
            final String _tmpSubtitle;
            _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            final RecentOpenContents _item;
            _item = new RecentOpenContents(_tmpUserId,_tmpContentsNo,_tmpTitleName,_tmpDisplayAuthor,_tmpGenreName,_tmpState,_tmpAgeRestriction,_tmpThumbnailUrl,_tmpSquareThumbnailUrl,_tmpLastReadDate,_tmpLastReadVolumeNo,_tmpLastReadVolumeName,_tmpVolumeUnitName,_tmpPropertyBadge,_tmpServiceType,_tmpExclusive,_tmpContentsType,_tmpReadCount,_tmpContinuousReadVolumeNo,_tmpContinuousReadVolumeName,_tmpContinuousReadVolumeFree,_tmpLandingType,_tmpSubtitle);
            final boolean _tmpChecked;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfChecked);
            _tmpChecked = _tmp_5 != 0;
            _item.setChecked(_tmpChecked);
            _result.add(_item);
          }
          // A fresh list object is returned on every rerun, so observers never see a list that is
          // mutated later.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query only when the callable is garbage-collected, which happens after
      // the LiveData holding it is gone. Releasing inside call() would leave the next rerun with a
      // released query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // A synchronous counterpart of getListForRecommend with a limit of 10 instead of 11. It reads
  // once and does not follow later changes.
  @Override
  public List<RecentOpenContents> getListForRecommendRefresh(final String userId) {
    final String _sql = "SELECT * FROM LockerUserRecentOpenContents WHERE userId = ? ORDER BY lastReadDate DESC LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Checked on the caller's thread, because this method queries directly instead of through
    // LiveData.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfContentsNo = CursorUtil.getColumnIndexOrThrow(_cursor, "contentsNo");
      final int _cursorIndexOfTitleName = CursorUtil.getColumnIndexOrThrow(_cursor, "titleName");
      final int _cursorIndexOfDisplayAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "displayAuthor");
      final int _cursorIndexOfGenreName = CursorUtil.getColumnIndexOrThrow(_cursor, "genreName");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfAgeRestriction = CursorUtil.getColumnIndexOrThrow(_cursor, "ageRestriction");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfSquareThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "squareThumbnailUrl");
      final int _cursorIndexOfLastReadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadDate");
      final int _cursorIndexOfLastReadVolumeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadVolumeNo");
      final int _cursorIndexOfLastReadVolumeName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadVolumeName");
      final int _cursorIndexOfVolumeUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeUnitName");
      final int _cursorIndexOfPropertyBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyBadge");
      final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
      final int _cursorIndexOfExclusive = CursorUtil.getColumnIndexOrThrow(_cursor, "exclusive");
      final int _cursorIndexOfContentsType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentsType");
      final int _cursorIndexOfReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "readCount");
      final int _cursorIndexOfContinuousReadVolumeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "continuousReadVolumeNo");
      final int _cursorIndexOfContinuousReadVolumeName = CursorUtil.getColumnIndexOrThrow(_cursor, "continuousReadVolumeName");
      final int _cursorIndexOfContinuousReadVolumeFree = CursorUtil.getColumnIndexOrThrow(_cursor, "continuousReadVolumeFree");
      final int _cursorIndexOfLandingType = CursorUtil.getColumnIndexOrThrow(_cursor, "landingType");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      // At most 10 entries, and an empty list when the user has no rows.
      final List<RecentOpenContents> _result = new ArrayList<RecentOpenContents>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final int _tmpContentsNo;
        _tmpContentsNo = _cursor.getInt(_cursorIndexOfContentsNo);
        final String _tmpTitleName;
        _tmpTitleName = _cursor.getString(_cursorIndexOfTitleName);
        final String _tmpDisplayAuthor;
        _tmpDisplayAuthor = _cursor.getString(_cursorIndexOfDisplayAuthor);
        final String _tmpGenreName;
        _tmpGenreName = _cursor.getString(_cursorIndexOfGenreName);
        final StateBadge _tmpState;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfState);
        _tmpState = __recentOpenTypeConverter.fromStringToContentState(_tmp);
        final int _tmpAgeRestriction;
        _tmpAgeRestriction = _cursor.getInt(_cursorIndexOfAgeRestriction);
        final String _tmpThumbnailUrl;
        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        final String _tmpSquareThumbnailUrl;
        _tmpSquareThumbnailUrl = _cursor.getString(_cursorIndexOfSquareThumbnailUrl);
        final long _tmpLastReadDate;
        _tmpLastReadDate = _cursor.getLong(_cursorIndexOfLastReadDate);
        final int _tmpLastReadVolumeNo;
        _tmpLastReadVolumeNo = _cursor.getInt(_cursorIndexOfLastReadVolumeNo);
        final String _tmpLastReadVolumeName;
        _tmpLastReadVolumeName = _cursor.getString(_cursorIndexOfLastReadVolumeName);
        final String _tmpVolumeUnitName;
        _tmpVolumeUnitName = _cursor.getString(_cursorIndexOfVolumeUnitName);
        final PropertyBadge _tmpPropertyBadge;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfPropertyBadge);
        _tmpPropertyBadge = __recentOpenTypeConverter.fromStringToPropertyBadge(_tmp_1);
        final ServiceType _tmpServiceType;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfServiceType);
        _tmpServiceType = __recentOpenTypeConverter.fromStringToServiceType(_tmp_2);
        final boolean _tmpExclusive;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfExclusive);
        _tmpExclusive = _tmp_3 != 0;
        final String _tmpContentsType;
        _tmpContentsType = _cursor.getString(_cursorIndexOfContentsType);
        final int _tmpReadCount;
        _tmpReadCount = _cursor.getInt(_cursorIndexOfReadCount);
        final Integer _tmpContinuousReadVolumeNo;
        if (_cursor.isNull(_cursorIndexOfContinuousReadVolumeNo)) {
          _tmpContinuousReadVolumeNo = null;
        } else {
          _tmpContinuousReadVolumeNo = _cursor.getInt(_cursorIndexOfContinuousReadVolumeNo);
        }
        final String _tmpContinuousReadVolumeName;
        _tmpContinuousReadVolumeName = _cursor.getString(_cursorIndexOfContinuousReadVolumeName);
        final Boolean _tmpContinuousReadVolumeFree;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfContinuousReadVolumeFree)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfContinuousReadVolumeFree);
        }
        if (_tmp_4 == null) {
          _tmpContinuousReadVolumeFree = null;
        } else {
          _tmpContinuousReadVolumeFree = _tmp_4 != 0;
        }
        final String _tmpLandingType;
        _tmpLandingType = _cursor.getString(_cursorIndexOfLandingType);
        final String _tmpSubtitle;
        _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        final RecentOpenContents _item;
        _item = new RecentOpenContents(_tmpUserId,_tmpContentsNo,_tmpTitleName,_tmpDisplayAuthor,_tmpGenreName,_tmpState,_tmpAgeRestriction,_tmpThumbnailUrl,_tmpSquareThumbnailUrl,_tmpLastReadDate,_tmpLastReadVolumeNo,_tmpLastReadVolumeName,_tmpVolumeUnitName,_tmpPropertyBadge,_tmpServiceType,_tmpExclusive,_tmpContentsType,_tmpReadCount,_tmpContinuousReadVolumeNo,_tmpContinuousReadVolumeName,_tmpContinuousReadVolumeFree,_tmpLandingType,_tmpSubtitle);
        final boolean _tmpChecked;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfChecked);
        _tmpChecked = _tmp_5 != 0;
        _item.setChecked(_tmpChecked);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is released after the cursor closes, whether the mapping finished or
      // threw.
      _statement.release();
    }
  }

  // Selects a single column, so the value is read by position 0 instead of by name. A missing row
  // yields 0, so a caller cannot tell "no row" from a stored volume number of 0: asking for ("u",
  // 42) with no record returns 0.
  @Override
  public int getLastReadVolumeNo(final String userId, final int contentsNo) {
    final String _sql = "SELECT lastReadVolumeNo FROM LockerUserRecentOpenContents WHERE userId = ? AND contentsNo = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    // contentsNo is bound as a long at index 2. It is a primitive, so it is never NULL, unlike
    // userId.
    _statement.bindLong(_argIndex, contentsNo);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      // Only the first returned row is read. If several rows matched the pair, the rest would be
      // ignored.
      if(_cursor.moveToFirst()) {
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

  // Runs the same pair lookup as getLastReadVolumeNo but returns the full entity. When no row
  // matches, it returns null, so callers must check for null.
  @Override
  public RecentOpenContents get(final String userId, final int contentsNo) {
    final String _sql = "SELECT * FROM LockerUserRecentOpenContents WHERE userId = ? AND contentsNo = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, contentsNo);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfContentsNo = CursorUtil.getColumnIndexOrThrow(_cursor, "contentsNo");
      final int _cursorIndexOfTitleName = CursorUtil.getColumnIndexOrThrow(_cursor, "titleName");
      final int _cursorIndexOfDisplayAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "displayAuthor");
      final int _cursorIndexOfGenreName = CursorUtil.getColumnIndexOrThrow(_cursor, "genreName");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfAgeRestriction = CursorUtil.getColumnIndexOrThrow(_cursor, "ageRestriction");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfSquareThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "squareThumbnailUrl");
      final int _cursorIndexOfLastReadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadDate");
      final int _cursorIndexOfLastReadVolumeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadVolumeNo");
      final int _cursorIndexOfLastReadVolumeName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadVolumeName");
      final int _cursorIndexOfVolumeUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeUnitName");
      final int _cursorIndexOfPropertyBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyBadge");
      final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
      final int _cursorIndexOfExclusive = CursorUtil.getColumnIndexOrThrow(_cursor, "exclusive");
      final int _cursorIndexOfContentsType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentsType");
      final int _cursorIndexOfReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "readCount");
      final int _cursorIndexOfContinuousReadVolumeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "continuousReadVolumeNo");
      final int _cursorIndexOfContinuousReadVolumeName = CursorUtil.getColumnIndexOrThrow(_cursor, "continuousReadVolumeName");
      final int _cursorIndexOfContinuousReadVolumeFree = CursorUtil.getColumnIndexOrThrow(_cursor, "continuousReadVolumeFree");
      final int _cursorIndexOfLandingType = CursorUtil.getColumnIndexOrThrow(_cursor, "landingType");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      final RecentOpenContents _result;
      // An empty cursor sends this to the null branch instead of mapping anything.
      if(_cursor.moveToFirst()) {
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final int _tmpContentsNo;
        _tmpContentsNo = _cursor.getInt(_cursorIndexOfContentsNo);
        final String _tmpTitleName;
        _tmpTitleName = _cursor.getString(_cursorIndexOfTitleName);
        final String _tmpDisplayAuthor;
        _tmpDisplayAuthor = _cursor.getString(_cursorIndexOfDisplayAuthor);
        final String _tmpGenreName;
        _tmpGenreName = _cursor.getString(_cursorIndexOfGenreName);
        final StateBadge _tmpState;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfState);
        _tmpState = __recentOpenTypeConverter.fromStringToContentState(_tmp);
        final int _tmpAgeRestriction;
        _tmpAgeRestriction = _cursor.getInt(_cursorIndexOfAgeRestriction);
        final String _tmpThumbnailUrl;
        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        final String _tmpSquareThumbnailUrl;
        _tmpSquareThumbnailUrl = _cursor.getString(_cursorIndexOfSquareThumbnailUrl);
        final long _tmpLastReadDate;
        _tmpLastReadDate = _cursor.getLong(_cursorIndexOfLastReadDate);
        final int _tmpLastReadVolumeNo;
        _tmpLastReadVolumeNo = _cursor.getInt(_cursorIndexOfLastReadVolumeNo);
        final String _tmpLastReadVolumeName;
        _tmpLastReadVolumeName = _cursor.getString(_cursorIndexOfLastReadVolumeName);
        final String _tmpVolumeUnitName;
        _tmpVolumeUnitName = _cursor.getString(_cursorIndexOfVolumeUnitName);
        final PropertyBadge _tmpPropertyBadge;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfPropertyBadge);
        _tmpPropertyBadge = __recentOpenTypeConverter.fromStringToPropertyBadge(_tmp_1);
        final ServiceType _tmpServiceType;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfServiceType);
        _tmpServiceType = __recentOpenTypeConverter.fromStringToServiceType(_tmp_2);
        final boolean _tmpExclusive;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfExclusive);
        _tmpExclusive = _tmp_3 != 0;
        final String _tmpContentsType;
        _tmpContentsType = _cursor.getString(_cursorIndexOfContentsType);
        final int _tmpReadCount;
        _tmpReadCount = _cursor.getInt(_cursorIndexOfReadCount);
        final Integer _tmpContinuousReadVolumeNo;
        if (_cursor.isNull(_cursorIndexOfContinuousReadVolumeNo)) {
          _tmpContinuousReadVolumeNo = null;
        } else {
          _tmpContinuousReadVolumeNo = _cursor.getInt(_cursorIndexOfContinuousReadVolumeNo);
        }
        final String _tmpContinuousReadVolumeName;
        _tmpContinuousReadVolumeName = _cursor.getString(_cursorIndexOfContinuousReadVolumeName);
        final Boolean _tmpContinuousReadVolumeFree;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfContinuousReadVolumeFree)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfContinuousReadVolumeFree);
        }
        if (_tmp_4 == null) {
          _tmpContinuousReadVolumeFree = null;
        } else {
          _tmpContinuousReadVolumeFree = _tmp_4 != 0;
        }
        final String _tmpLandingType;
        _tmpLandingType = _cursor.getString(_cursorIndexOfLandingType);
        final String _tmpSubtitle;
        _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        // Builds the single result with the same field mapping as the list readers, then sets
        // checked on it.
        _result = new RecentOpenContents(_tmpUserId,_tmpContentsNo,_tmpTitleName,_tmpDisplayAuthor,_tmpGenreName,_tmpState,_tmpAgeRestriction,_tmpThumbnailUrl,_tmpSquareThumbnailUrl,_tmpLastReadDate,_tmpLastReadVolumeNo,_tmpLastReadVolumeName,_tmpVolumeUnitName,_tmpPropertyBadge,_tmpServiceType,_tmpExclusive,_tmpContentsType,_tmpReadCount,_tmpContinuousReadVolumeNo,_tmpContinuousReadVolumeName,_tmpContinuousReadVolumeFree,_tmpLandingType,_tmpSubtitle);
        final boolean _tmpChecked;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfChecked);
        _tmpChecked = _tmp_5 != 0;
        _result.setChecked(_tmpChecked);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // LiveData version of get. It posts the matching entity, or null while the row does not exist,
  // and requeries after any write to the table, including writes to other users' rows, which
  // recompute and post the same value again.
  @Override
  public LiveData<RecentOpenContents> getRecentContentsObservable(final String userId,
      final int contentsNo) {
    final String _sql = "SELECT * FROM LockerUserRecentOpenContents WHERE userId = ? AND contentsNo = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, contentsNo);
    // The table list and the false transaction flag match getListForRecommend, so both observables
    // refresh on the same writes.
    return __db.getInvalidationTracker().createLiveData(new String[]{"LockerUserRecentOpenContents"}, false, new Callable<RecentOpenContents>() {
      @Override
      public RecentOpenContents call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfContentsNo = CursorUtil.getColumnIndexOrThrow(_cursor, "contentsNo");
          final int _cursorIndexOfTitleName = CursorUtil.getColumnIndexOrThrow(_cursor, "titleName");
          final int _cursorIndexOfDisplayAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "displayAuthor");
          final int _cursorIndexOfGenreName = CursorUtil.getColumnIndexOrThrow(_cursor, "genreName");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfAgeRestriction = CursorUtil.getColumnIndexOrThrow(_cursor, "ageRestriction");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
          final int _cursorIndexOfSquareThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "squareThumbnailUrl");
          final int _cursorIndexOfLastReadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadDate");
          final int _cursorIndexOfLastReadVolumeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadVolumeNo");
          final int _cursorIndexOfLastReadVolumeName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadVolumeName");
          final int _cursorIndexOfVolumeUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeUnitName");
          final int _cursorIndexOfPropertyBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyBadge");
          final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
          final int _cursorIndexOfExclusive = CursorUtil.getColumnIndexOrThrow(_cursor, "exclusive");
          final int _cursorIndexOfContentsType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentsType");
          final int _cursorIndexOfReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "readCount");
          final int _cursorIndexOfContinuousReadVolumeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "continuousReadVolumeNo");
          final int _cursorIndexOfContinuousReadVolumeName = CursorUtil.getColumnIndexOrThrow(_cursor, "continuousReadVolumeName");
          final int _cursorIndexOfContinuousReadVolumeFree = CursorUtil.getColumnIndexOrThrow(_cursor, "continuousReadVolumeFree");
          final int _cursorIndexOfLandingType = CursorUtil.getColumnIndexOrThrow(_cursor, "landingType");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final RecentOpenContents _result;
          // A row that appears after an earlier empty result is picked up on the next
          // invalidation, and the observers then switch from null to the entity.
          if(_cursor.moveToFirst()) {
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final int _tmpContentsNo;
            _tmpContentsNo = _cursor.getInt(_cursorIndexOfContentsNo);
            final String _tmpTitleName;
            _tmpTitleName = _cursor.getString(_cursorIndexOfTitleName);
            final String _tmpDisplayAuthor;
            _tmpDisplayAuthor = _cursor.getString(_cursorIndexOfDisplayAuthor);
            final String _tmpGenreName;
            _tmpGenreName = _cursor.getString(_cursorIndexOfGenreName);
            final StateBadge _tmpState;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfState);
            _tmpState = __recentOpenTypeConverter.fromStringToContentState(_tmp);
            final int _tmpAgeRestriction;
            _tmpAgeRestriction = _cursor.getInt(_cursorIndexOfAgeRestriction);
            final String _tmpThumbnailUrl;
            _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            final String _tmpSquareThumbnailUrl;
            _tmpSquareThumbnailUrl = _cursor.getString(_cursorIndexOfSquareThumbnailUrl);
            final long _tmpLastReadDate;
            _tmpLastReadDate = _cursor.getLong(_cursorIndexOfLastReadDate);
            final int _tmpLastReadVolumeNo;
            _tmpLastReadVolumeNo = _cursor.getInt(_cursorIndexOfLastReadVolumeNo);
            final String _tmpLastReadVolumeName;
            _tmpLastReadVolumeName = _cursor.getString(_cursorIndexOfLastReadVolumeName);
            final String _tmpVolumeUnitName;
            _tmpVolumeUnitName = _cursor.getString(_cursorIndexOfVolumeUnitName);
            final PropertyBadge _tmpPropertyBadge;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfPropertyBadge);
            _tmpPropertyBadge = __recentOpenTypeConverter.fromStringToPropertyBadge(_tmp_1);
            final ServiceType _tmpServiceType;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfServiceType);
            _tmpServiceType = __recentOpenTypeConverter.fromStringToServiceType(_tmp_2);
            final boolean _tmpExclusive;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfExclusive);
            _tmpExclusive = _tmp_3 != 0;
            final String _tmpContentsType;
            _tmpContentsType = _cursor.getString(_cursorIndexOfContentsType);
            final int _tmpReadCount;
            _tmpReadCount = _cursor.getInt(_cursorIndexOfReadCount);
            final Integer _tmpContinuousReadVolumeNo;
            if (_cursor.isNull(_cursorIndexOfContinuousReadVolumeNo)) {
              _tmpContinuousReadVolumeNo = null;
            } else {
              _tmpContinuousReadVolumeNo = _cursor.getInt(_cursorIndexOfContinuousReadVolumeNo);
            }
            final String _tmpContinuousReadVolumeName;
            _tmpContinuousReadVolumeName = _cursor.getString(_cursorIndexOfContinuousReadVolumeName);
            final Boolean _tmpContinuousReadVolumeFree;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfContinuousReadVolumeFree)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfContinuousReadVolumeFree);
            }
            if (_tmp_4 == null) {
              _tmpContinuousReadVolumeFree = null;
            } else {
              _tmpContinuousReadVolumeFree = _tmp_4 != 0;
            }
            final String _tmpLandingType;
            _tmpLandingType = _cursor.getString(_cursorIndexOfLandingType);
            final String _tmpSubtitle;
            _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            _result = new RecentOpenContents(_tmpUserId,_tmpContentsNo,_tmpTitleName,_tmpDisplayAuthor,_tmpGenreName,_tmpState,_tmpAgeRestriction,_tmpThumbnailUrl,_tmpSquareThumbnailUrl,_tmpLastReadDate,_tmpLastReadVolumeNo,_tmpLastReadVolumeName,_tmpVolumeUnitName,_tmpPropertyBadge,_tmpServiceType,_tmpExclusive,_tmpContentsType,_tmpReadCount,_tmpContinuousReadVolumeNo,_tmpContinuousReadVolumeName,_tmpContinuousReadVolumeFree,_tmpLandingType,_tmpSubtitle);
            final boolean _tmpChecked;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfChecked);
            _tmpChecked = _tmp_5 != 0;
            _result.setChecked(_tmpChecked);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in getListForRecommend, the pooled query lives as long as this callable and is returned
      // to the pool only when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Deletes the user's rows whose contentsNo is not in contentsNos, keeping only the listed ones,
  // and returns how many rows were removed. The SQL is rebuilt on each call because the number of
  // placeholders follows the list size.
  @Override
  public int deleteWithout(final List<Integer> contentsNos, final String userId) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM LockerUserRecentOpenContents WHERE userId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND contentsNo NOT IN (");
    final int _inputSize = contentsNos.size();
    // appendPlaceholders writes one comma-separated ? per element. For contentsNos [3, 7] the SQL
    // ends with "NOT IN (?,?)", bound as 1 = userId, 2 = 3 and 3 = 7. SQLite accepts an empty
    // list, where NOT IN () is true for every row, so an empty contentsNos deletes all of the
    // user's rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // A new statement is compiled from the per-call SQL. Unlike deleteAll, there is no shared
    // statement, because the text changes with the list length.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    // List values start at index 2 because index 1 is taken by userId, and the loop advances once
    // per element in list order.
    _argIndex = 2;
    for (Integer _item : contentsNos) {
      // A null element binds NULL. Under SQL rules, NOT IN over a list that contains NULL is never
      // true, so one null element makes the whole call delete nothing and return 0.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Binding happens before the transaction opens, so only the execution is inside it. A failure
    // during execution skips setTransactionSuccessful, and endTransaction then rolls the delete
    // back.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
