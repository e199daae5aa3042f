/*
 * Stores and loads a user's recently opened contents records in SQLite through Room, turning each
 * OldRecentReadContents object into the 25 columns of one row and back again. On the write path an
 * object's getters feed positional bind arguments, with the state, service type and badge lists
 * first turned into text by the RecentOpenTypeConverter instance or the static Converters methods.
 * On the read path each cursor column is found by name and passed back through the matching
 * converter into the 24-argument constructor, and the checked flag is then applied by setter.
 * Every write here opens its own transaction and commits only after its statement has run, while
 * reads run without an explicit transaction. Shared and pooled statements are acquired and bound,
 * then executed, then released after the cursor closes or the transaction ends, and that order is
 * kept throughout.
 */
package com.naver.series.core.database.recentread;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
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

import com.naver.series.core.database.converter.RecentOpenTypeConverter;
import com.naver.series.data.model.recentread.OldRecentReadContents;
import com.naver.series.domain.model.badge.PropertyBadge;
import com.naver.series.domain.model.badge.RightBottomBadge;
import com.naver.series.domain.model.badge.ServiceType;
import com.naver.series.domain.model.badge.StateBadge;
import com.naver.series.data.model.database.converter.Converters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO over the LockerUserRecentOpenContents table, mapping each row to OldRecentReadContents.
 * Every statement filters rows by userId, and the delete and update adapters match a single row by
 * userId plus contentsNo. Suspending methods run through CoroutinesRoom; update, delete and get
 * block the calling thread.
 */
public final class LockerUserRecentOpenContentsDao_Impl extends LockerUserRecentOpenContentsDao {
  /**
   * The single database that every adapter, shared statement and query below runs against; its
   * transactions, query executors and invalidation tracker connect the write methods to the
   * readers, including the LiveData one.
   */
  private final RoomDatabase __db;

  /**
   * One converter instance reused by every bind and every row read, for both the state badge and
   * the service type; because the same object writes and reads these columns, any change to its
   * string format must still read rows that are already stored.
   */
  private final RecentOpenTypeConverter typeConverter = new RecentOpenTypeConverter();

  /**
   * Writes whole objects with INSERT OR REPLACE, so an object that conflicts with an existing row
   * on a unique or primary key overwrites that row instead of failing.
   */
  private final EntityInsertionAdapter<OldRecentReadContents> __insertionAdapterOfOldRecentOpenContents;

  /**
   * Deletes one row per object, matched only on userId and contentsNo; every other field of the
   * object is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<OldRecentReadContents> __deletionAdapterOfOldRecentOpenContents;

  /**
   * Rewrites every column of the row matched by the object's own userId and contentsNo; bind
   * positions 1 to 25 feed SET and 26 to 27 feed WHERE.
   */
  private final EntityDeletionOrUpdateAdapter<OldRecentReadContents> __updateAdapterOfOldRecentOpenContents;

  /**
   * Reusable compiled statement that removes all of one user's rows; it backs deleteByUserId,
   * which reports how many rows went.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUserId;

  /**
   * Reusable statement that removes one user's rows whose lastReadDate is at or below a cutoff; it
   * backs deleteBefore.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBefore;

  /**
   * Same SQL as the userId delete above, but it backs deleteAll, which throws the deleted count
   * away.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds every write adapter and shared statement once, all tied to the given database, so each
   * later call reuses them instead of creating new ones. The SQL is only handed out through
   * createQuery here; nothing runs against the database in the constructor.
   */
  public LockerUserRecentOpenContentsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOldRecentOpenContents = new EntityInsertionAdapter<OldRecentReadContents>(__db) {
      @Override
      public String createQuery() {
        // The column order in this list fixes the bind positions used in bind below: column n is
        // placeholder n, so adding or moving a column means renumbering every bind call after it.
        return "INSERT OR REPLACE INTO `LockerUserRecentOpenContents` (`userId`,`contentsNo`,`titleName`,`displayAuthor`,`genreName`,`state`,`ageRestriction`,`thumbnailUrl`,`squareThumbnailUrl`,`lastReadDate`,`lastReadVolumeNo`,`lastReadVolumeName`,`volumeUnitName`,`propertyBadge`,`rightBottomBadgeList`,`serviceType`,`exclusive`,`contentsType`,`readCount`,`continuousReadVolumeNo`,`continuousReadVolumeName`,`continuousReadVolumeFree`,`landingType`,`subtitle`,`checked`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one object into the 25 placeholders. Nullable fields become SQL NULL rather than
      // text, while contentsNo, ageRestriction, lastReadDate, lastReadVolumeNo, readCount and the
      // two boolean flags are bound directly as numbers with no null check.
      @Override
      public void bind(SupportSQLiteStatement stmt,
          OldRecentReadContents value) {
        // A null userId is stored as NULL; because SQL equality never matches NULL, such a row can
        // never be found, counted or deleted by any userId = ? statement in this class.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        // Widened to long for binding, but read back with getInt, so the stored value round-trips
        // as a 32-bit int.
        stmt.bindLong(2, value.getContentsNo());
        if (value.getTitleName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitleName());
        }
        if (value.getDisplayAuthor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDisplayAuthor());
        }
        if (value.getGenreName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGenreName());
        }
        // The state badge is turned into text by the shared converter; whatever string it returns
        // is stored as it is, and a null result stores NULL.
        final String _tmp = typeConverter.toStringFromContentState(value.getState());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        // Bound as a number with no null check; the readers get it back with getInt.
        stmt.bindLong(7, value.getAgeRestriction());
        if (value.getThumbnailUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getThumbnailUrl());
        }
        if (value.getSquareThumbnailUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSquareThumbnailUrl());
        }
        // Stored as a 64-bit integer. It is the sort key of getByUserId and the cutoff compared by
        // deleteBefore and getCountBefore, so it must use the same unit everywhere it is written.
        stmt.bindLong(10, value.getLastReadDate());
        stmt.bindLong(11, value.getLastReadVolumeNo());
        if (value.getLastReadVolumeName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLastReadVolumeName());
        }
        if (value.getVolumeUnitName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getVolumeUnitName());
        }
        // Each badge list is flattened into one text column by the static Converters; the property
        // badge list lands in the column named propertyBadge, singular, and the readers decode it
        // with fromPropertyBadgeValue.
        final String _tmp_1 = Converters.fromPropertyBadgeList(value.getPropertyBadgeList());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_1);
        }
        // The right-bottom badge list has its own encoder here and a matching decoder,
        // fromRightBottomBadgeString, on the read side.
        final String _tmp_2 = Converters.fromRightBottomBadgeList(value.getRightBottomBadgeList());
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_2);
        }
        // The service type goes through the same converter instance as the state badge; a null
        // result binds NULL.
        final String _tmp_3 = typeConverter.toStringFromServiceType(value.getServiceType());
        if (_tmp_3 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_3);
        }
        // Booleans are stored as 1 or 0, so exclusive = true binds 1. The readers treat any
        // nonzero value as true.
        final int _tmp_4 = value.getExclusive() ? 1 : 0;
        stmt.bindLong(17, _tmp_4);
        if (value.getContentsType() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getContentsType());
        }
        // The read count is bound as a plain number with no null check.
        stmt.bindLong(19, value.getReadCount());
        // continuousReadVolumeNo is nullable, so a missing value is stored as NULL, not 0, which
        // keeps "no continuous volume" apart from volume 0.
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
        // Three-way mapping for the nullable Boolean: null stays NULL, true becomes 1 and false
        // becomes 0. The readers reverse it, so a stored NULL comes back as null and not as false.
        final Integer _tmp_5;
        if (value.getContinuousReadVolumeFree() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getContinuousReadVolumeFree() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_5);
        }
        // Landing type and subtitle are plain nullable strings stored with no conversion.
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
        // checked is written like any other column here, but the readers restore it by setter
        // after construction, since the constructor does not take it.
        final int _tmp_6 = value.getChecked() ? 1 : 0;
        stmt.bindLong(25, _tmp_6);
      }
    };
    this.__deletionAdapterOfOldRecentOpenContents = new EntityDeletionOrUpdateAdapter<OldRecentReadContents>(__db) {
      @Override
      public String createQuery() {
        // Matches on the two key columns only; an object whose pair has no stored row deletes
        // nothing and adds 0 to the count that delete returns.
        return "DELETE FROM `LockerUserRecentOpenContents` WHERE `userId` = ? AND `contentsNo` = ?";
      }

      // Only the two key fields are bound, so the object passed to delete needs a correct userId
      // and contentsNo and nothing else; an object with userId "u" and contentsNo 42 removes that
      // user's row 42 whatever its title field says.
      @Override
      public void bind(SupportSQLiteStatement stmt,
          OldRecentReadContents value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        // Positions 1 and 2 follow the order of the placeholders in the WHERE clause above.
        stmt.bindLong(2, value.getContentsNo());
      }
    };
    this.__updateAdapterOfOldRecentOpenContents = new EntityDeletionOrUpdateAdapter<OldRecentReadContents>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw. Because update runs the whole list in one
        // transaction and then never reaches setTransactionSuccessful, the rows already updated
        // earlier in that batch are rolled back as well.
        return "UPDATE OR ABORT `LockerUserRecentOpenContents` SET `userId` = ?,`contentsNo` = ?,`titleName` = ?,`displayAuthor` = ?,`genreName` = ?,`state` = ?,`ageRestriction` = ?,`thumbnailUrl` = ?,`squareThumbnailUrl` = ?,`lastReadDate` = ?,`lastReadVolumeNo` = ?,`lastReadVolumeName` = ?,`volumeUnitName` = ?,`propertyBadge` = ?,`rightBottomBadgeList` = ?,`serviceType` = ?,`exclusive` = ?,`contentsType` = ?,`readCount` = ?,`continuousReadVolumeNo` = ?,`continuousReadVolumeName` = ?,`continuousReadVolumeFree` = ?,`landingType` = ?,`subtitle` = ?,`checked` = ? WHERE `userId` = ? AND `contentsNo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          OldRecentReadContents value) {
        // The first 25 bindings repeat the insert binding one for one; the two must be kept in
        // step whenever a column is added, removed or reordered.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        stmt.bindLong(2, value.getContentsNo());
        if (value.getTitleName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitleName());
        }
        if (value.getDisplayAuthor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDisplayAuthor());
        }
        if (value.getGenreName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGenreName());
        }
        final String _tmp = typeConverter.toStringFromContentState(value.getState());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        stmt.bindLong(7, value.getAgeRestriction());
        if (value.getThumbnailUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getThumbnailUrl());
        }
        if (value.getSquareThumbnailUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSquareThumbnailUrl());
        }
        stmt.bindLong(10, value.getLastReadDate());
        stmt.bindLong(11, value.getLastReadVolumeNo());
        if (value.getLastReadVolumeName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLastReadVolumeName());
        }
        if (value.getVolumeUnitName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getVolumeUnitName());
        }
        final String _tmp_1 = Converters.fromPropertyBadgeList(value.getPropertyBadgeList());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_1);
        }
        final String _tmp_2 = Converters.fromRightBottomBadgeList(value.getRightBottomBadgeList());
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_2);
        }
        final String _tmp_3 = typeConverter.toStringFromServiceType(value.getServiceType());
        if (_tmp_3 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_3);
        }
        final int _tmp_4 = value.getExclusive() ? 1 : 0;
        stmt.bindLong(17, _tmp_4);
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
        final Integer _tmp_5;
        if (value.getContinuousReadVolumeFree() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getContinuousReadVolumeFree() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_5);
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
        // checked is written on update too, so updating an object rewrites the stored flag with
        // whatever its in-memory value is.
        final int _tmp_6 = value.getChecked() ? 1 : 0;
        stmt.bindLong(25, _tmp_6);
        // The WHERE key comes from the same object as the new values, so this cannot move a row to
        // a new userId or contentsNo: it targets the row that already has that pair, and an object
        // with no stored row updates nothing and raises no error.
        if (value.getUserId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getUserId());
        }
        // The final placeholder, contentsNo for the WHERE clause, is position 27: the 25 SET
        // values plus userId come first.
        stmt.bindLong(27, value.getContentsNo());
      }
    };
    this.__preparedStmtOfDeleteByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With a null userId bound, this matches no row, so the delete removes nothing.
        final String _query = "DELETE FROM LockerUserRecentOpenContents WHERE userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBefore = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // <= makes the cutoff inclusive: with before = 1000, rows dated 999 and 1000 are deleted
        // and a row dated 1001 is kept.
        final String _query = "DELETE FROM LockerUserRecentOpenContents WHERE userId = ? AND lastReadDate <= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Filters on userId like the statement above, so it clears one user's rows and never the
        // whole table.
        final String _query = "DELETE FROM LockerUserRecentOpenContents WHERE userId = ?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because this DAO asks the database for no provided type converters: its
   * converter instance is created in the field initializer and Converters is called statically.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Suspends while CoroutinesRoom runs the body on Room's transaction path, as the true flag
   * requests. The adapter inserts each array element in turn inside one transaction, so either all
   * of them commit or, if any insert throws, none do; an empty array commits an empty transaction.
   */
  @Override
  public Object insert(final OldRecentReadContents[] contents,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each element is bound through the insertion adapter's bind, so the conversions and
          // null rules above apply to every element in the array.
          __insertionAdapterOfOldRecentOpenContents.insert(contents);
          // Marking success has to come after the adapter call: endTransaction in finally commits
          // only if this line was reached and rolls back otherwise.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Blocks the calling thread. Returns the total number of rows removed across the list: for three
   * objects of which one has no stored row, the result is 2, and an empty list returns 0.
   */
  @Override
  public int delete(final List<OldRecentReadContents> contents) {
    // Checked before any work, so a call made from inside a suspending Room transaction fails at
    // once instead of blocking.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the delete once per object and adds up the per-row counts.
      int _result = __deletionAdapterOfOldRecentOpenContents.handleMultiple(contents);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Suspends, removes every row of the user and returns how many were removed; a null userId binds
   * NULL, which matches no row, so the result is 0.
   */
  @Override
  public Object deleteByUserId(final String userId, Continuation<? super Integer> $completion) {
    // The true flag routes the body through Room's transaction executor, the same path insert
    // uses, so these writes run in the order they are queued there.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The shared statement is acquired and bound before the transaction opens, and the finally
        // block hands it back only after the transaction ends, even when execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUserId.acquire();
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows changed, and that number is returned to
          // the caller as it is.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          // Released last, after endTransaction, so the statement is never returned while its
          // transaction is still open.
          __preparedStmtOfDeleteByUserId.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Suspends and removes the user's rows whose lastReadDate is less than or equal to before.
   * Nothing is returned; getCountBefore with the same arguments counts the rows this call would
   * remove at that moment.
   */
  @Override
  public Object deleteBefore(final String userId, final long before,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBefore.acquire();
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        // userId is argument 1 and the cutoff argument 2, matching the order of the placeholders
        // in the shared SQL.
        _argIndex = 2;
        _stmt.bindLong(_argIndex, before);
        __db.beginTransaction();
        try {
          // The changed-row count is dropped here, unlike in deleteByUserId.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // As in the other shared-statement deletes, release follows endTransaction in the same
          // finally block.
          __preparedStmtOfDeleteBefore.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Clears one user's rows, not the whole table, because the shared SQL still filters on userId.
   * It differs from deleteByUserId only in returning Unit instead of the count.
   */
  @Override
  public Object deleteAll(final String userId, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        __db.beginTransaction();
        try {
          // Runs inside the transaction opened just above; an exception skips
          // setTransactionSuccessful, so endTransaction rolls back.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Blocks like delete, and must not be called from within a suspending Room transaction. The
   * count that handleMultiple returns is dropped, so a list whose objects match no stored rows
   * completes with no signal.
   */
  @Override
  public void update(final List<OldRecentReadContents> contents) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All objects are updated inside one transaction, so a failure on any of them undoes the
      // whole list.
      __updateAdapterOfOldRecentOpenContents.handleMultiple(contents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Suspends and counts the user's rows with lastReadDate at or below before: for stored dates 5,
   * 10 and 15 and before = 10, the result is 2. It runs as a read outside any transaction, with a
   * cancellation signal, so cancelling the calling coroutine can stop the query.
   */
  @Override
  public Object getCountBefore(final String userId, final long before,
      Continuation<? super Integer> $completion) {
    // The SQL spells the column userID; SQLite matches column names without regard to case, so
    // this reads the same userId column as the other statements.
    final String _sql = "SELECT count(*) FROM LockerUserRecentOpenContents WHERE userID = ? AND lastReadDate <= ?";
    // The query is taken from Room's pool with room for two arguments and bound on the calling
    // thread before the suspension; it goes back to the pool in the finally below, after the
    // cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, before);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // count(*) with no GROUP BY yields one row even when nothing matches, so zero matching
        // rows produce 0.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released only after the cursor is closed, because the cursor was read from this query.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Blocking lookup of one row by user and contents number; it returns null when nothing matches.
   */
  @Override
  public OldRecentReadContents get(final String userId, final int contentsNo) {
    // SELECT * is paired with a by-name lookup of each column below, so the mapping does not
    // depend on the table's physical column order.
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
    // Checked before the query runs, so a call from inside a suspending Room transaction fails
    // before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the column is missing from the result, so a table that lacks any of
      // these 25 columns fails on the first read instead of silently mapping wrong data.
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
      final int _cursorIndexOfRightBottomBadgeList = CursorUtil.getColumnIndexOrThrow(_cursor, "rightBottomBadgeList");
      final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
      final int _cursorIndexOfExclusive = CursorUtil.getColumnIndexOrThrow(_cursor, "exclusive");
      final int _cursorIndexOfContentsType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentsType");
      final int _cursorIndexOfReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "readCount");
      final int _cursorIndexOfContinuousReadVolumeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "continuousReadVolumeNo");
      final int _cursorIndexOfContinuousReadVolumeName = CursorUtil.getColumnIndexOrThrow(_cursor, "continuousReadVolumeName");
      final int _cursorIndexOfContinuousReadVolumeFree = CursorUtil.getColumnIndexOrThrow(_cursor, "continuousReadVolumeFree");
      final int _cursorIndexOfLandingType = CursorUtil.getColumnIndexOrThrow(_cursor, "landingType");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
      final OldRecentReadContents _result;
      // moveToFirst returning false means the lookup matched nothing, and the method then yields
      // null; otherwise only the first row is mapped.
      if(_cursor.moveToFirst()) {
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        // Read with getInt into a primitive with no null check, matching how it was bound on
        // write.
        final int _tmpContentsNo;
        _tmpContentsNo = _cursor.getInt(_cursorIndexOfContentsNo);
        final String _tmpTitleName;
        if (_cursor.isNull(_cursorIndexOfTitleName)) {
          _tmpTitleName = null;
        } else {
          _tmpTitleName = _cursor.getString(_cursorIndexOfTitleName);
        }
        final String _tmpDisplayAuthor;
        if (_cursor.isNull(_cursorIndexOfDisplayAuthor)) {
          _tmpDisplayAuthor = null;
        } else {
          _tmpDisplayAuthor = _cursor.getString(_cursorIndexOfDisplayAuthor);
        }
        final String _tmpGenreName;
        if (_cursor.isNull(_cursorIndexOfGenreName)) {
          _tmpGenreName = null;
        } else {
          _tmpGenreName = _cursor.getString(_cursorIndexOfGenreName);
        }
        // The state column is read as raw text first, with NULL kept as null, and only then
        // converted; the converter's result goes to the constructor unchanged.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfState);
        }
        final StateBadge _tmpState;
        _tmpState = typeConverter.fromStringToContentState(_tmp);
        final int _tmpAgeRestriction;
        _tmpAgeRestriction = _cursor.getInt(_cursorIndexOfAgeRestriction);
        final String _tmpThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _tmpThumbnailUrl = null;
        } else {
          _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        final String _tmpSquareThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfSquareThumbnailUrl)) {
          _tmpSquareThumbnailUrl = null;
        } else {
          _tmpSquareThumbnailUrl = _cursor.getString(_cursorIndexOfSquareThumbnailUrl);
        }
        // getLong keeps the full 64-bit value written by bindLong; the other numeric columns here
        // use getInt.
        final long _tmpLastReadDate;
        _tmpLastReadDate = _cursor.getLong(_cursorIndexOfLastReadDate);
        final int _tmpLastReadVolumeNo;
        _tmpLastReadVolumeNo = _cursor.getInt(_cursorIndexOfLastReadVolumeNo);
        final String _tmpLastReadVolumeName;
        if (_cursor.isNull(_cursorIndexOfLastReadVolumeName)) {
          _tmpLastReadVolumeName = null;
        } else {
          _tmpLastReadVolumeName = _cursor.getString(_cursorIndexOfLastReadVolumeName);
        }
        final String _tmpVolumeUnitName;
        if (_cursor.isNull(_cursorIndexOfVolumeUnitName)) {
          _tmpVolumeUnitName = null;
        } else {
          _tmpVolumeUnitName = _cursor.getString(_cursorIndexOfVolumeUnitName);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPropertyBadge)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPropertyBadge);
        }
        final List<PropertyBadge> _tmpPropertyBadgeList;
        // The singular-named propertyBadge column holds the whole PropertyBadge list as text and
        // is expanded here; the right-bottom list below uses its own decoder.
        _tmpPropertyBadgeList = Converters.fromPropertyBadgeValue(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRightBottomBadgeList)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfRightBottomBadgeList);
        }
        final List<RightBottomBadge> _tmpRightBottomBadgeList;
        _tmpRightBottomBadgeList = Converters.fromRightBottomBadgeString(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfServiceType)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfServiceType);
        }
        final ServiceType _tmpServiceType;
        _tmpServiceType = typeConverter.fromStringToServiceType(_tmp_3);
        // Any nonzero stored value reads as true: 1 or 2 in exclusive gives true, and 0 gives
        // false.
        final boolean _tmpExclusive;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfExclusive);
        _tmpExclusive = _tmp_4 != 0;
        final String _tmpContentsType;
        if (_cursor.isNull(_cursorIndexOfContentsType)) {
          _tmpContentsType = null;
        } else {
          _tmpContentsType = _cursor.getString(_cursorIndexOfContentsType);
        }
        final int _tmpReadCount;
        _tmpReadCount = _cursor.getInt(_cursorIndexOfReadCount);
        // Boxed Integer, so a NULL column comes back as null and not as 0.
        final Integer _tmpContinuousReadVolumeNo;
        if (_cursor.isNull(_cursorIndexOfContinuousReadVolumeNo)) {
          _tmpContinuousReadVolumeNo = null;
        } else {
          _tmpContinuousReadVolumeNo = _cursor.getInt(_cursorIndexOfContinuousReadVolumeNo);
        }
        final String _tmpContinuousReadVolumeName;
        if (_cursor.isNull(_cursorIndexOfContinuousReadVolumeName)) {
          _tmpContinuousReadVolumeName = null;
        } else {
          _tmpContinuousReadVolumeName = _cursor.getString(_cursorIndexOfContinuousReadVolumeName);
        }
        // Nullable Boolean read in two steps: NULL stays null, otherwise nonzero means true, so 1
        // gives true, 0 gives false and NULL gives null.
        final Boolean _tmpContinuousReadVolumeFree;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfContinuousReadVolumeFree)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfContinuousReadVolumeFree);
        }
        if (_tmp_5 == null) {
          _tmpContinuousReadVolumeFree = null;
        } else {
          _tmpContinuousReadVolumeFree = _tmp_5 != 0;
        }
        final String _tmpLandingType;
        if (_cursor.isNull(_cursorIndexOfLandingType)) {
          _tmpLandingType = null;
        } else {
          _tmpLandingType = _cursor.getString(_cursorIndexOfLandingType);
        }
        final String _tmpSubtitle;
        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
          _tmpSubtitle = null;
        } else {
          _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        }
        // The constructor takes 24 values, every column except checked. The argument order must
        // match its parameter order exactly, since several neighbouring arguments share the String
        // type and a swap would still compile.
        _result = new OldRecentReadContents(_tmpUserId,_tmpContentsNo,_tmpTitleName,_tmpDisplayAuthor,_tmpGenreName,_tmpState,_tmpAgeRestriction,_tmpThumbnailUrl,_tmpSquareThumbnailUrl,_tmpLastReadDate,_tmpLastReadVolumeNo,_tmpLastReadVolumeName,_tmpVolumeUnitName,_tmpPropertyBadgeList,_tmpRightBottomBadgeList,_tmpServiceType,_tmpExclusive,_tmpContentsType,_tmpReadCount,_tmpContinuousReadVolumeNo,_tmpContinuousReadVolumeName,_tmpContinuousReadVolumeFree,_tmpLandingType,_tmpSubtitle);
        // checked is not a constructor parameter, so it is read after construction and applied by
        // setter; it is stored as 1 or 0 like exclusive.
        final boolean _tmpChecked;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfChecked);
        _tmpChecked = _tmp_6 != 0;
        _result.setChecked(_tmpChecked);
      } else {
        // No matching row leaves the result null, and that null is what the caller receives.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, so both are returned even
      // when a column lookup or a converter throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Suspending form of get: the query is bound on the caller's thread, then run off it by
   * CoroutinesRoom with a cancellation signal, and null is delivered when nothing matches.
   */
  @Override
  public Object getSuspend(final String userId, final int contentsNo,
      Continuation<? super OldRecentReadContents> $completion) {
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
    // The signal lets cancellation of the calling coroutine interrupt a query that is still
    // running instead of waiting for it to finish.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs this read on Room's query executor and not inside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<OldRecentReadContents>() {
      @Override
      public OldRecentReadContents call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          final int _cursorIndexOfRightBottomBadgeList = CursorUtil.getColumnIndexOrThrow(_cursor, "rightBottomBadgeList");
          final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
          final int _cursorIndexOfExclusive = CursorUtil.getColumnIndexOrThrow(_cursor, "exclusive");
          final int _cursorIndexOfContentsType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentsType");
          final int _cursorIndexOfReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "readCount");
          final int _cursorIndexOfContinuousReadVolumeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "continuousReadVolumeNo");
          final int _cursorIndexOfContinuousReadVolumeName = CursorUtil.getColumnIndexOrThrow(_cursor, "continuousReadVolumeName");
          final int _cursorIndexOfContinuousReadVolumeFree = CursorUtil.getColumnIndexOrThrow(_cursor, "continuousReadVolumeFree");
          final int _cursorIndexOfLandingType = CursorUtil.getColumnIndexOrThrow(_cursor, "landingType");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
          final OldRecentReadContents _result;
          // The mapping from here on repeats get's rules exactly; a change to how any column is
          // read must be made in all four reading methods of this class.
          if(_cursor.moveToFirst()) {
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final int _tmpContentsNo;
            _tmpContentsNo = _cursor.getInt(_cursorIndexOfContentsNo);
            final String _tmpTitleName;
            if (_cursor.isNull(_cursorIndexOfTitleName)) {
              _tmpTitleName = null;
            } else {
              _tmpTitleName = _cursor.getString(_cursorIndexOfTitleName);
            }
            final String _tmpDisplayAuthor;
            if (_cursor.isNull(_cursorIndexOfDisplayAuthor)) {
              _tmpDisplayAuthor = null;
            } else {
              _tmpDisplayAuthor = _cursor.getString(_cursorIndexOfDisplayAuthor);
            }
            final String _tmpGenreName;
            if (_cursor.isNull(_cursorIndexOfGenreName)) {
              _tmpGenreName = null;
            } else {
              _tmpGenreName = _cursor.getString(_cursorIndexOfGenreName);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfState);
            }
            final StateBadge _tmpState;
            _tmpState = typeConverter.fromStringToContentState(_tmp);
            final int _tmpAgeRestriction;
            _tmpAgeRestriction = _cursor.getInt(_cursorIndexOfAgeRestriction);
            final String _tmpThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpThumbnailUrl = null;
            } else {
              _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            }
            final String _tmpSquareThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfSquareThumbnailUrl)) {
              _tmpSquareThumbnailUrl = null;
            } else {
              _tmpSquareThumbnailUrl = _cursor.getString(_cursorIndexOfSquareThumbnailUrl);
            }
            final long _tmpLastReadDate;
            _tmpLastReadDate = _cursor.getLong(_cursorIndexOfLastReadDate);
            final int _tmpLastReadVolumeNo;
            _tmpLastReadVolumeNo = _cursor.getInt(_cursorIndexOfLastReadVolumeNo);
            final String _tmpLastReadVolumeName;
            if (_cursor.isNull(_cursorIndexOfLastReadVolumeName)) {
              _tmpLastReadVolumeName = null;
            } else {
              _tmpLastReadVolumeName = _cursor.getString(_cursorIndexOfLastReadVolumeName);
            }
            final String _tmpVolumeUnitName;
            if (_cursor.isNull(_cursorIndexOfVolumeUnitName)) {
              _tmpVolumeUnitName = null;
            } else {
              _tmpVolumeUnitName = _cursor.getString(_cursorIndexOfVolumeUnitName);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPropertyBadge)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPropertyBadge);
            }
            final List<PropertyBadge> _tmpPropertyBadgeList;
            _tmpPropertyBadgeList = Converters.fromPropertyBadgeValue(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRightBottomBadgeList)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfRightBottomBadgeList);
            }
            final List<RightBottomBadge> _tmpRightBottomBadgeList;
            _tmpRightBottomBadgeList = Converters.fromRightBottomBadgeString(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfServiceType)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfServiceType);
            }
            final ServiceType _tmpServiceType;
            _tmpServiceType = typeConverter.fromStringToServiceType(_tmp_3);
            final boolean _tmpExclusive;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfExclusive);
            _tmpExclusive = _tmp_4 != 0;
            final String _tmpContentsType;
            if (_cursor.isNull(_cursorIndexOfContentsType)) {
              _tmpContentsType = null;
            } else {
              _tmpContentsType = _cursor.getString(_cursorIndexOfContentsType);
            }
            final int _tmpReadCount;
            _tmpReadCount = _cursor.getInt(_cursorIndexOfReadCount);
            final Integer _tmpContinuousReadVolumeNo;
            if (_cursor.isNull(_cursorIndexOfContinuousReadVolumeNo)) {
              _tmpContinuousReadVolumeNo = null;
            } else {
              _tmpContinuousReadVolumeNo = _cursor.getInt(_cursorIndexOfContinuousReadVolumeNo);
            }
            final String _tmpContinuousReadVolumeName;
            if (_cursor.isNull(_cursorIndexOfContinuousReadVolumeName)) {
              _tmpContinuousReadVolumeName = null;
            } else {
              _tmpContinuousReadVolumeName = _cursor.getString(_cursorIndexOfContinuousReadVolumeName);
            }
            final Boolean _tmpContinuousReadVolumeFree;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfContinuousReadVolumeFree)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfContinuousReadVolumeFree);
            }
            if (_tmp_5 == null) {
              _tmpContinuousReadVolumeFree = null;
            } else {
              _tmpContinuousReadVolumeFree = _tmp_5 != 0;
            }
            final String _tmpLandingType;
            if (_cursor.isNull(_cursorIndexOfLandingType)) {
              _tmpLandingType = null;
            } else {
              _tmpLandingType = _cursor.getString(_cursorIndexOfLandingType);
            }
            final String _tmpSubtitle;
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            }
            // Same 24-argument order as in get, with checked again applied afterwards by setter.
            _result = new OldRecentReadContents(_tmpUserId,_tmpContentsNo,_tmpTitleName,_tmpDisplayAuthor,_tmpGenreName,_tmpState,_tmpAgeRestriction,_tmpThumbnailUrl,_tmpSquareThumbnailUrl,_tmpLastReadDate,_tmpLastReadVolumeNo,_tmpLastReadVolumeName,_tmpVolumeUnitName,_tmpPropertyBadgeList,_tmpRightBottomBadgeList,_tmpServiceType,_tmpExclusive,_tmpContentsType,_tmpReadCount,_tmpContinuousReadVolumeNo,_tmpContinuousReadVolumeName,_tmpContinuousReadVolumeFree,_tmpLandingType,_tmpSubtitle);
            final boolean _tmpChecked;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfChecked);
            _tmpChecked = _tmp_6 != 0;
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
    }, $completion);
  }

  /**
   * Returns a LiveData that reruns the lookup whenever Room reports a change to the
   * LockerUserRecentOpenContents table, emitting the mapped row or null. Any write to that table
   * triggers a rerun, even one touching other users or other contents numbers, so observers can
   * receive the same value more than once.
   */
  @Override
  public LiveData<OldRecentReadContents> getRecentContentsObservable(final String userId,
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
    // The table-name array is what the invalidation tracker watches; the false flag means each
    // refresh query runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"LockerUserRecentOpenContents"}, false, new Callable<OldRecentReadContents>() {
      @Override
      public OldRecentReadContents call() throws Exception {
        // Unlike in the suspending readers, the statement is not released after this query: the
        // same bound query is reused on every rerun, so it has to outlive each call.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          final int _cursorIndexOfRightBottomBadgeList = CursorUtil.getColumnIndexOrThrow(_cursor, "rightBottomBadgeList");
          final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
          final int _cursorIndexOfExclusive = CursorUtil.getColumnIndexOrThrow(_cursor, "exclusive");
          final int _cursorIndexOfContentsType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentsType");
          final int _cursorIndexOfReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "readCount");
          final int _cursorIndexOfContinuousReadVolumeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "continuousReadVolumeNo");
          final int _cursorIndexOfContinuousReadVolumeName = CursorUtil.getColumnIndexOrThrow(_cursor, "continuousReadVolumeName");
          final int _cursorIndexOfContinuousReadVolumeFree = CursorUtil.getColumnIndexOrThrow(_cursor, "continuousReadVolumeFree");
          final int _cursorIndexOfLandingType = CursorUtil.getColumnIndexOrThrow(_cursor, "landingType");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
          final OldRecentReadContents _result;
          // No matching row emits null; a later insert of that row triggers a rerun that emits the
          // mapped object.
          if(_cursor.moveToFirst()) {
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final int _tmpContentsNo;
            _tmpContentsNo = _cursor.getInt(_cursorIndexOfContentsNo);
            final String _tmpTitleName;
            if (_cursor.isNull(_cursorIndexOfTitleName)) {
              _tmpTitleName = null;
            } else {
              _tmpTitleName = _cursor.getString(_cursorIndexOfTitleName);
            }
            final String _tmpDisplayAuthor;
            if (_cursor.isNull(_cursorIndexOfDisplayAuthor)) {
              _tmpDisplayAuthor = null;
            } else {
              _tmpDisplayAuthor = _cursor.getString(_cursorIndexOfDisplayAuthor);
            }
            final String _tmpGenreName;
            if (_cursor.isNull(_cursorIndexOfGenreName)) {
              _tmpGenreName = null;
            } else {
              _tmpGenreName = _cursor.getString(_cursorIndexOfGenreName);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfState);
            }
            final StateBadge _tmpState;
            _tmpState = typeConverter.fromStringToContentState(_tmp);
            final int _tmpAgeRestriction;
            _tmpAgeRestriction = _cursor.getInt(_cursorIndexOfAgeRestriction);
            final String _tmpThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpThumbnailUrl = null;
            } else {
              _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            }
            final String _tmpSquareThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfSquareThumbnailUrl)) {
              _tmpSquareThumbnailUrl = null;
            } else {
              _tmpSquareThumbnailUrl = _cursor.getString(_cursorIndexOfSquareThumbnailUrl);
            }
            final long _tmpLastReadDate;
            _tmpLastReadDate = _cursor.getLong(_cursorIndexOfLastReadDate);
            final int _tmpLastReadVolumeNo;
            _tmpLastReadVolumeNo = _cursor.getInt(_cursorIndexOfLastReadVolumeNo);
            final String _tmpLastReadVolumeName;
            if (_cursor.isNull(_cursorIndexOfLastReadVolumeName)) {
              _tmpLastReadVolumeName = null;
            } else {
              _tmpLastReadVolumeName = _cursor.getString(_cursorIndexOfLastReadVolumeName);
            }
            final String _tmpVolumeUnitName;
            if (_cursor.isNull(_cursorIndexOfVolumeUnitName)) {
              _tmpVolumeUnitName = null;
            } else {
              _tmpVolumeUnitName = _cursor.getString(_cursorIndexOfVolumeUnitName);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPropertyBadge)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPropertyBadge);
            }
            final List<PropertyBadge> _tmpPropertyBadgeList;
            _tmpPropertyBadgeList = Converters.fromPropertyBadgeValue(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRightBottomBadgeList)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfRightBottomBadgeList);
            }
            final List<RightBottomBadge> _tmpRightBottomBadgeList;
            _tmpRightBottomBadgeList = Converters.fromRightBottomBadgeString(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfServiceType)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfServiceType);
            }
            final ServiceType _tmpServiceType;
            _tmpServiceType = typeConverter.fromStringToServiceType(_tmp_3);
            final boolean _tmpExclusive;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfExclusive);
            _tmpExclusive = _tmp_4 != 0;
            final String _tmpContentsType;
            if (_cursor.isNull(_cursorIndexOfContentsType)) {
              _tmpContentsType = null;
            } else {
              _tmpContentsType = _cursor.getString(_cursorIndexOfContentsType);
            }
            final int _tmpReadCount;
            _tmpReadCount = _cursor.getInt(_cursorIndexOfReadCount);
            final Integer _tmpContinuousReadVolumeNo;
            if (_cursor.isNull(_cursorIndexOfContinuousReadVolumeNo)) {
              _tmpContinuousReadVolumeNo = null;
            } else {
              _tmpContinuousReadVolumeNo = _cursor.getInt(_cursorIndexOfContinuousReadVolumeNo);
            }
            final String _tmpContinuousReadVolumeName;
            if (_cursor.isNull(_cursorIndexOfContinuousReadVolumeName)) {
              _tmpContinuousReadVolumeName = null;
            } else {
              _tmpContinuousReadVolumeName = _cursor.getString(_cursorIndexOfContinuousReadVolumeName);
            }
            final Boolean _tmpContinuousReadVolumeFree;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfContinuousReadVolumeFree)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfContinuousReadVolumeFree);
            }
            if (_tmp_5 == null) {
              _tmpContinuousReadVolumeFree = null;
            } else {
              _tmpContinuousReadVolumeFree = _tmp_5 != 0;
            }
            final String _tmpLandingType;
            if (_cursor.isNull(_cursorIndexOfLandingType)) {
              _tmpLandingType = null;
            } else {
              _tmpLandingType = _cursor.getString(_cursorIndexOfLandingType);
            }
            final String _tmpSubtitle;
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            }
            _result = new OldRecentReadContents(_tmpUserId,_tmpContentsNo,_tmpTitleName,_tmpDisplayAuthor,_tmpGenreName,_tmpState,_tmpAgeRestriction,_tmpThumbnailUrl,_tmpSquareThumbnailUrl,_tmpLastReadDate,_tmpLastReadVolumeNo,_tmpLastReadVolumeName,_tmpVolumeUnitName,_tmpPropertyBadgeList,_tmpRightBottomBadgeList,_tmpServiceType,_tmpExclusive,_tmpContentsType,_tmpReadCount,_tmpContinuousReadVolumeNo,_tmpContinuousReadVolumeName,_tmpContinuousReadVolumeFree,_tmpLandingType,_tmpSubtitle);
            final boolean _tmpChecked;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfChecked);
            _tmpChecked = _tmp_6 != 0;
            _result.setChecked(_tmpChecked);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run, because every rerun opens a new cursor from the
          // same kept statement.
          _cursor.close();
        }
      }

      // Returns the pooled query once the callable is garbage-collected, after which no rerun can
      // use it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Suspends and returns up to limit of the user's rows, newest lastReadDate first: with dates 5,
   * 10 and 15 and limit = 2, the list holds the rows dated 15 and 10. limit = 0 gives an empty
   * list, and SQLite treats a negative limit as no limit. Rows with equal dates come back in no
   * guaranteed order, and no match gives an empty list, never null.
   */
  @Override
  public Object getByUserId(final String userId, final int limit,
      Continuation<? super List<OldRecentReadContents>> $completion) {
    final String _sql = "SELECT * FROM LockerUserRecentOpenContents WHERE userId = ? ORDER BY lastReadDate DESC limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    // The limit is bound as the second argument, after userId, matching the placeholder order in
    // the SQL.
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<OldRecentReadContents>>() {
      @Override
      public List<OldRecentReadContents> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          final int _cursorIndexOfRightBottomBadgeList = CursorUtil.getColumnIndexOrThrow(_cursor, "rightBottomBadgeList");
          final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
          final int _cursorIndexOfExclusive = CursorUtil.getColumnIndexOrThrow(_cursor, "exclusive");
          final int _cursorIndexOfContentsType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentsType");
          final int _cursorIndexOfReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "readCount");
          final int _cursorIndexOfContinuousReadVolumeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "continuousReadVolumeNo");
          final int _cursorIndexOfContinuousReadVolumeName = CursorUtil.getColumnIndexOrThrow(_cursor, "continuousReadVolumeName");
          final int _cursorIndexOfContinuousReadVolumeFree = CursorUtil.getColumnIndexOrThrow(_cursor, "continuousReadVolumeFree");
          final int _cursorIndexOfLandingType = CursorUtil.getColumnIndexOrThrow(_cursor, "landingType");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
          // Presized to the cursor's row count, which already reflects the LIMIT, so the list does
          // not grow while it is filled.
          final List<OldRecentReadContents> _result = new ArrayList<OldRecentReadContents>(_cursor.getCount());
          // moveToNext starts before the first row and visits every row once; each row becomes a
          // new object appended in cursor order, which keeps the descending date order.
          while(_cursor.moveToNext()) {
            final OldRecentReadContents _item;
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final int _tmpContentsNo;
            _tmpContentsNo = _cursor.getInt(_cursorIndexOfContentsNo);
            final String _tmpTitleName;
            if (_cursor.isNull(_cursorIndexOfTitleName)) {
              _tmpTitleName = null;
            } else {
              _tmpTitleName = _cursor.getString(_cursorIndexOfTitleName);
            }
            final String _tmpDisplayAuthor;
            if (_cursor.isNull(_cursorIndexOfDisplayAuthor)) {
              _tmpDisplayAuthor = null;
            } else {
              _tmpDisplayAuthor = _cursor.getString(_cursorIndexOfDisplayAuthor);
            }
            final String _tmpGenreName;
            if (_cursor.isNull(_cursorIndexOfGenreName)) {
              _tmpGenreName = null;
            } else {
              _tmpGenreName = _cursor.getString(_cursorIndexOfGenreName);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfState);
            }
            final StateBadge _tmpState;
            _tmpState = typeConverter.fromStringToContentState(_tmp);
            final int _tmpAgeRestriction;
            _tmpAgeRestriction = _cursor.getInt(_cursorIndexOfAgeRestriction);
            final String _tmpThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpThumbnailUrl = null;
            } else {
              _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            }
            final String _tmpSquareThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfSquareThumbnailUrl)) {
              _tmpSquareThumbnailUrl = null;
            } else {
              _tmpSquareThumbnailUrl = _cursor.getString(_cursorIndexOfSquareThumbnailUrl);
            }
            final long _tmpLastReadDate;
            _tmpLastReadDate = _cursor.getLong(_cursorIndexOfLastReadDate);
            final int _tmpLastReadVolumeNo;
            _tmpLastReadVolumeNo = _cursor.getInt(_cursorIndexOfLastReadVolumeNo);
            final String _tmpLastReadVolumeName;
            if (_cursor.isNull(_cursorIndexOfLastReadVolumeName)) {
              _tmpLastReadVolumeName = null;
            } else {
              _tmpLastReadVolumeName = _cursor.getString(_cursorIndexOfLastReadVolumeName);
            }
            final String _tmpVolumeUnitName;
            if (_cursor.isNull(_cursorIndexOfVolumeUnitName)) {
              _tmpVolumeUnitName = null;
            } else {
              _tmpVolumeUnitName = _cursor.getString(_cursorIndexOfVolumeUnitName);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPropertyBadge)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPropertyBadge);
            }
            final List<PropertyBadge> _tmpPropertyBadgeList;
            _tmpPropertyBadgeList = Converters.fromPropertyBadgeValue(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRightBottomBadgeList)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfRightBottomBadgeList);
            }
            final List<RightBottomBadge> _tmpRightBottomBadgeList;
            _tmpRightBottomBadgeList = Converters.fromRightBottomBadgeString(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfServiceType)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfServiceType);
            }
            final ServiceType _tmpServiceType;
            _tmpServiceType = typeConverter.fromStringToServiceType(_tmp_3);
            final boolean _tmpExclusive;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfExclusive);
            _tmpExclusive = _tmp_4 != 0;
            final String _tmpContentsType;
            if (_cursor.isNull(_cursorIndexOfContentsType)) {
              _tmpContentsType = null;
            } else {
              _tmpContentsType = _cursor.getString(_cursorIndexOfContentsType);
            }
            final int _tmpReadCount;
            _tmpReadCount = _cursor.getInt(_cursorIndexOfReadCount);
            final Integer _tmpContinuousReadVolumeNo;
            if (_cursor.isNull(_cursorIndexOfContinuousReadVolumeNo)) {
              _tmpContinuousReadVolumeNo = null;
            } else {
              _tmpContinuousReadVolumeNo = _cursor.getInt(_cursorIndexOfContinuousReadVolumeNo);
            }
            final String _tmpContinuousReadVolumeName;
            if (_cursor.isNull(_cursorIndexOfContinuousReadVolumeName)) {
              _tmpContinuousReadVolumeName = null;
            } else {
              _tmpContinuousReadVolumeName = _cursor.getString(_cursorIndexOfContinuousReadVolumeName);
            }
            final Boolean _tmpContinuousReadVolumeFree;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfContinuousReadVolumeFree)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfContinuousReadVolumeFree);
            }
            if (_tmp_5 == null) {
              _tmpContinuousReadVolumeFree = null;
            } else {
              _tmpContinuousReadVolumeFree = _tmp_5 != 0;
            }
            final String _tmpLandingType;
            if (_cursor.isNull(_cursorIndexOfLandingType)) {
              _tmpLandingType = null;
            } else {
              _tmpLandingType = _cursor.getString(_cursorIndexOfLandingType);
            }
            final String _tmpSubtitle;
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            }
            // Same 24-argument constructor order as the single-row readers.
            _item = new OldRecentReadContents(_tmpUserId,_tmpContentsNo,_tmpTitleName,_tmpDisplayAuthor,_tmpGenreName,_tmpState,_tmpAgeRestriction,_tmpThumbnailUrl,_tmpSquareThumbnailUrl,_tmpLastReadDate,_tmpLastReadVolumeNo,_tmpLastReadVolumeName,_tmpVolumeUnitName,_tmpPropertyBadgeList,_tmpRightBottomBadgeList,_tmpServiceType,_tmpExclusive,_tmpContentsType,_tmpReadCount,_tmpContinuousReadVolumeNo,_tmpContinuousReadVolumeName,_tmpContinuousReadVolumeFree,_tmpLandingType,_tmpSubtitle);
            final boolean _tmpChecked;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfChecked);
            _tmpChecked = _tmp_6 != 0;
            _item.setChecked(_tmpChecked);
            // checked has already been set at this point, so every item in the list carries its
            // stored flag.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Suspends, deletes the user's rows whose contentsNo appears in the list, and returns how many
   * were removed. The list must be non-null, since its size is read to build the SQL. An empty
   * list produces IN (), which SQLite accepts as an empty set, so nothing is deleted and 0 is
   * returned.
   */
  @Override
  public Object deleteByContentNoList(final List<Integer> contentNoList, final String userId,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The SQL is rebuilt on every call because the number of placeholders depends on the list
        // size: [7, 9] yields "... AND contentsNo IN (?,?)".
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM LockerUserRecentOpenContents WHERE userId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND contentsNo IN (");
        // The list size plus one for userId must stay within SQLite's limit on bound parameters,
        // or compiling the statement fails.
        StringUtil.appendPlaceholders(_stringBuilder, contentNoList.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh on each call rather than taken from a shared statement, since the SQL
        // text changes with the list length.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        // userId takes position 1, so the list items start at position 2: with [7, 9], 7 binds to
        // position 2 and 9 to position 3.
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        for (Integer _item : contentNoList) {
          // A null element binds NULL, which IN never matches, so that entry removes nothing while
          // the other entries still apply.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // Binding happens before the transaction opens; only the execution runs inside it, and an
        // exception rolls it back.
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * The inverse of deleteByContentNoList: it keeps the user's rows whose contentsNo is in the
   * list, deletes the rest and returns the count. For [7, 9] only rows 7 and 9 survive. An empty
   * list gives NOT IN (), which is true for every row, so all of the user's rows are removed.
   */
  @Override
  public Object deleteByContentNoListNotIn(final List<Integer> contentNoList, final String userId,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM LockerUserRecentOpenContents WHERE userId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND contentsNo NOT IN (");
        // Same placeholder building as the IN variant, with the same limit: list size plus one
        // must fit SQLite's cap on bound parameters.
        StringUtil.appendPlaceholders(_stringBuilder, contentNoList.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        // Under SQL's three-valued logic, NOT IN against a list that contains NULL is never true,
        // so a single null element makes this call delete nothing at all.
        for (Integer _item : contentNoList) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // As in the IN variant, only execution runs inside the transaction, and the deleted count
        // is returned after commit.
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
