/*
 * Room implementation of RecommendFilterDao over the RecommendFilter table, whose rows are matched
 * by userId and contentsNo. Deletes go through one adapter that binds those two columns. delete
 * wraps a single row in its own transaction, while deleteSet runs the superclass logic inside
 * withTransaction so that all of it commits or rolls back as one. getCount and getList bind userId
 * (null allowed) and run on Room's coroutine executor with a cancellation signal. Each closes its
 * cursor and releases its pooled statement in a finally block.
 */
package com.naver.series.recommend;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.naver.series.recommend.model.RecommendFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecommendFilterDao_Impl extends RecommendFilterDao {
  private final RoomDatabase __db;

  private final EntityDeletionOrUpdateAdapter<RecommendFilter> __deletionAdapterOfRecommendFilter;

  public RecommendFilterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // handle binds an entity's userId and contentsNo into the DELETE below and runs it against
    // this database.
    this.__deletionAdapterOfRecommendFilter = new EntityDeletionOrUpdateAdapter<RecommendFilter>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `RecommendFilter` WHERE `userId` = ? AND `contentsNo` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement statement,
          @NonNull RecommendFilter entity) {
        // A null userId is bound as SQL NULL. Since `userId = NULL` is never true in SQLite, such
        // an entity deletes no row.
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUserId());
        }
        // contentsNo is widened to a long for binding and compared as an SQLite INTEGER.
        statement.bindLong(2, entity.getContentsNo());
      }
    };
  }

  @Override
  public Object delete(final RecommendFilter recommend,
      Continuation<? super Unit> $completion) {
    // The true flag tells Room to run the callable in its transaction context rather than on the
    // caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If handle throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // delete back.
        __db.beginTransaction();
        try {
          __deletionAdapterOfRecommendFilter.handle(recommend);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteSet(final List<RecommendFilter> filters,
      Continuation<? super Unit> $completion) {
    // Calls RecommendFilterDao's own deleteSet body inside withTransaction. If it fails partway,
    // every deletion it already made in that call is rolled back.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> RecommendFilterDao_Impl.super.deleteSet(filters, __cont), $completion);
  }

  @Override
  public Object getCount(final String userId, Continuation<? super Integer> $completion) {
    final String _sql = "SELECT count(*) FROM RecommendFilter WHERE userId = ?";
    // Takes a pooled query with one bind slot. The finally block below must release it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL makes the WHERE clause match nothing, so count(*) yields 0 rather than failing.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means a plain read outside a transaction. The signal lets a cancelled coroutine abort
    // the running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // count(*) always returns exactly one row. The null branches only matter if the cursor
          // is unexpectedly empty or NULL, which the boxed Integer allows.
          if (_cursor.moveToFirst()) {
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
          // The cursor is closed before the statement goes back to Room's pool, so the pooled
          // statement is never reused while its results are still open.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getList(final String userId, final int limit,
      Continuation<? super List<RecommendFilter>> $completion) {
    final String _sql = "SELECT * FROM RecommendFilter WHERE userId = ? LIMIT ?";
    // Two slots: userId first, then the LIMIT value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    // SQLite treats a negative LIMIT as no limit, so a limit of -1 returns every matching row and
    // 0 returns none.
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RecommendFilter>>() {
      @Override
      public List<RecommendFilter> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up once by name. The lookup throws if the result lacks
          // that column.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfContentsNo = CursorUtil.getColumnIndexOrThrow(_cursor, "contentsNo");
          // The list is sized to the cursor's row count. For example, a limit of 20 with 5
          // matching rows allocates room for 5.
          final List<RecommendFilter> _result = new ArrayList<RecommendFilter>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecommendFilter _item;
            final String _tmpUserId;
            // Rows matched by `userId = ?` carry the bound non-null string, so this branch does
            // not produce null for rows returned here.
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final int _tmpContentsNo;
            _tmpContentsNo = _cursor.getInt(_cursorIndexOfContentsNo);
            _item = new RecommendFilter(_tmpUserId,_tmpContentsNo);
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

  // This DAO needs no type converters, so Room receives an empty list.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
