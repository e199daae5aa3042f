/*
 * Saves and loads EndContentsModel rows in a Room database, picked out in queries by userId and
 * contentsNo. insert writes a whole model through a prepared INSERT OR REPLACE statement inside a
 * transaction. get reads the matching row once as a suspending call. getLiveDataModel returns a
 * LiveData that re-reads the same row whenever the EndContentsModel table is invalidated. All
 * three share the database handle, and both the write path and the read paths use one
 * EndTypeConverter instance to turn the structured fields into strings and back. The column order
 * in the insert SQL, the bind positions and the constructor argument order used when reading must
 * stay in step with one another.
 */
package com.naver.series.repository.database.end;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.naver.series.common.model.TagItem;
import com.naver.series.end.model.Notice;
import com.naver.series.end.model.RelatedContents;
import com.naver.series.end.model.SaleVolumeCount;
import com.naver.series.end.model.TimeDeal;
import com.naver.series.repository.model.EndContentsModel;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements EndContentsDao directly against RoomDatabase with no state beyond its
 * constructor-built helpers; the unchecked-warning suppression applies to the whole class body.
 */
@SuppressWarnings("unchecked")
public final class EndContentsDao_Impl implements EndContentsDao {
  /**
   * Database every statement here runs against; the insertion adapter is built from the same
   * handle, so writes and reads share its transactions and its invalidation tracker.
   */
  private final RoomDatabase __db;

  /**
   * Wraps the prepared INSERT OR REPLACE statement; it is built once in the constructor and reused
   * by every insert call, which rebinds all 43 parameters each time.
   */
  private final EntityInsertionAdapter<EndContentsModel> __insertionAdapterOfEndContentsModel;

  /**
   * One converter instance serves both directions: the toJsonFrom methods when binding and the
   * fromJsonTo methods when reading. The stored string form of the five structured columns is
   * therefore whatever this class produces and accepts on both sides.
   */
  private final EndTypeConverter __endTypeConverter = new EndTypeConverter();

  /**
   * Only stores the handle and builds the insertion adapter; no SQL is executed here, so creating
   * the DAO does no database work.
   */
  public EndContentsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter in which createQuery supplies the SQL text and bind fills one statement
    // from one model; the adapter uses both for each row it inserts.
    this.__insertionAdapterOfEndContentsModel = new EntityInsertionAdapter<EndContentsModel>(__db) {
      @Override
      public String createQuery() {
        // The 43 column names and the 43 placeholders line up one to one, and bind below uses
        // positions 1 to 43 in this same order. Adding, removing or moving a column means changing
        // this list, the placeholder count and every bind index together. OR REPLACE makes a row
        // that collides on a unique or primary key be replaced instead of raising a constraint
        // error.
        return "INSERT OR REPLACE INTO `EndContentsModel` (`userId`,`contentsNo`,`serviceType`,`serviceStateType`,`title`,`displayPublisher`,`thumbnailUrl`,`squareThumbnailUrl`,`genreNo`,`volumeOrderType`,`genreName`,`displayAuthor`,`displayAuthor2`,`synopsis`,`synopsisTitle`,`termination`,`saleVolumeCount`,`starScoreAverage`,`publishVolumeCount`,`freeVolumeCount`,`volumeSuffix`,`relatedContents`,`previewImageUrl`,`tags`,`notices`,`timeDeal`,`lendTicketUnitPassCount`,`buyTicketUnitPassCount`,`lendRightDayCount`,`contentsType`,`originalThumbnailUrl`,`lendPricePassCount`,`lendPrice`,`lendDiscount`,`lendDiscountPassCount`,`buyPrice`,`buyPricePassCount`,`buyDiscount`,`buyDiscountPassCount`,`limitLendEndDate`,`discountEndDate`,`discountStartDate`,`contentsSaleType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies each getter of the model into its parameter slot. Nullable strings and boxed
      // numbers get bindNull when absent, while primitive getters such as contentsNo, genreNo and
      // lendRightDayCount are bound with no null check.
      @Override
      public void bind(SupportSQLiteStatement stmt, EndContentsModel value) {
        // A null userId is stored as NULL. Both read queries compare with userId = ?, and in SQL a
        // comparison with NULL is never true, so such a row is not returned by get or
        // getLiveDataModel even when they are passed null.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        // contentsNo is a primitive int widened to long for bindLong; together with userId it
        // forms the pair both read queries filter on.
        stmt.bindLong(2, value.getContentsNo());
        if (value.getServiceType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getServiceType());
        }
        if (value.getServiceStateType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getServiceStateType());
        }
        // Text columns such as title follow the same pattern: a null getter result is written as
        // NULL, and the readers turn NULL back into null.
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getDisplayPublisher() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDisplayPublisher());
        }
        if (value.getThumbnailUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getThumbnailUrl());
        }
        if (value.getSquareThumbnailUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSquareThumbnailUrl());
        }
        // genreNo is primitive like contentsNo, so every saved model writes a number here and
        // never NULL.
        stmt.bindLong(9, value.getGenreNo());
        if (value.getVolumeOrderType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVolumeOrderType());
        }
        if (value.getGenreName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGenreName());
        }
        if (value.getDisplayAuthor() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDisplayAuthor());
        }
        if (value.getDisplayAuthor2() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDisplayAuthor2());
        }
        if (value.getSynopsis() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSynopsis());
        }
        if (value.getSynopsisTitle() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSynopsisTitle());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; the
        // readers treat any non-zero value as true.
        _tmp = value.getTermination() ? 1 : 0;
        stmt.bindLong(16, _tmp);
        final String _tmp_1;
        // Structured values are flattened to a string by the converter before binding; if the
        // converter returns null the column gets NULL, and on read that null is handed straight
        // back to fromJsonToSaleVolumeCount.
        _tmp_1 = __endTypeConverter.toJsonFromSaleVolumeCount(value.getSaleVolumeCount());
        if (_tmp_1 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_1);
        }
        // The model value is widened to double for bindDouble; both readers fetch it back with
        // getFloat into a float.
        stmt.bindDouble(18, value.getStarScoreAverage());
        // publishVolumeCount and freeVolumeCount are primitive ints, bound without a null check
        // and read back with getInt.
        stmt.bindLong(19, value.getPublishVolumeCount());
        stmt.bindLong(20, value.getFreeVolumeCount());
        if (value.getVolumeSuffix() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getVolumeSuffix());
        }
        final String _tmp_2;
        // relatedContents goes through the same converter-then-null-check step as saleVolumeCount,
        // in its own column at position 22.
        _tmp_2 = __endTypeConverter.toJsonFromRelatedContents(value.getRelatedContents());
        if (_tmp_2 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_2);
        }
        if (value.getPreviewImageUrl() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getPreviewImageUrl());
        }
        final String _tmp_3;
        // The tag list here and the notice list next are each stored in a single string column, so
        // SQL cannot filter on an individual tag or notice; the whole list is rebuilt by the
        // converter on every read.
        _tmp_3 = __endTypeConverter.toJsonFromTagItemArray(value.getTags());
        if (_tmp_3 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __endTypeConverter.toJsonFromNoticeArray(value.getNotices());
        if (_tmp_4 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_4);
        }
        final String _tmp_5;
        // timeDeal is the last of the five converter-backed columns; its string form is produced
        // and parsed only by EndTypeConverter.
        _tmp_5 = __endTypeConverter.toJsonFromTimeDeal(value.getTimeDeal());
        if (_tmp_5 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_5);
        }
        // From here on the pass, price and discount values are boxed: null is kept as NULL rather
        // than 0, so the readers can tell an absent price from a price of zero.
        if (value.getLendTicketUnitPassCount() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getLendTicketUnitPassCount());
        }
        if (value.getBuyTicketUnitPassCount() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getBuyTicketUnitPassCount());
        }
        // lendRightDayCount is a primitive int and always written as a number, unlike the boxed
        // counts on either side of it.
        stmt.bindLong(29, value.getLendRightDayCount());
        if (value.getContentsType() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getContentsType());
        }
        if (value.getOriginalThumbnailUrl() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getOriginalThumbnailUrl());
        }
        // The eight lend and buy price, discount and pass-count columns at positions 32 to 39 all
        // use the same nullable Integer rule as above.
        if (value.getLendPricePassCount() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getLendPricePassCount());
        }
        if (value.getLendPrice() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, value.getLendPrice());
        }
        if (value.getLendDiscount() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, value.getLendDiscount());
        }
        if (value.getLendDiscountPassCount() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, value.getLendDiscountPassCount());
        }
        if (value.getBuyPrice() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, value.getBuyPrice());
        }
        if (value.getBuyPricePassCount() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, value.getBuyPricePassCount());
        }
        if (value.getBuyDiscount() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, value.getBuyDiscount());
        }
        if (value.getBuyDiscountPassCount() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindLong(39, value.getBuyDiscountPassCount());
        }
        // The three date columns are boxed values bound with bindLong; the readers fetch them with
        // getLong into Long, so the full 64-bit value round-trips and NULL stays null.
        if (value.getLimitLendEndDate() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindLong(40, value.getLimitLendEndDate());
        }
        if (value.getDiscountEndDate() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindLong(41, value.getDiscountEndDate());
        }
        if (value.getDiscountStartDate() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindLong(42, value.getDiscountStartDate());
        }
        // contentsSaleType takes the last slot, 43, matching the last name in the column list and
        // the last constructor argument in both readers.
        if (value.getContentsSaleType() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getContentsSaleType());
        }
      }
    };
  }

  /**
   * Suspending write: the Continuation carries the coroutine, and the returned Object is either
   * Unit or the Kotlin suspension marker that CoroutinesRoom returns while the work is pending.
   * The row is written inside an explicit transaction, so observers such as the LiveData from
   * getLiveDataModel see it only after the commit.
   */
  @Override
  public Object insert(final EndContentsModel model, final Continuation<? super Unit> continuation) {
    // The true argument asks CoroutinesRoom to run the callable as a write off the caller's
    // thread, then resume the continuation with its result or exception.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // beginTransaction must come before the insert and endTransaction must run in finally; if
        // the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // write back before the exception reaches the caller.
        __db.beginTransaction();
        try {
          // Writes exactly one row per call; because of OR REPLACE, inserting a second model with
          // the same key overwrites the first instead of failing.
          __insertionAdapterOfEndContentsModel.insert(model);
          // Marks the transaction for commit; it is reached only when the insert returned without
          // throwing.
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the value the suspending insert resumes with; callers get no row id
          // or count back.
          return Unit.INSTANCE;
        } finally {
          // Commits only if setTransactionSuccessful ran and rolls back otherwise; after a commit,
          // Room's invalidation tracker can notify any LiveData watching the EndContentsModel
          // table.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Suspending one-shot read of the row that matches userId and contentsNo. It returns null when
   * no row matches, which includes every call with a null userId, since userId = NULL never
   * matches. If several rows matched, only the first row the cursor returns would be used.
   */
  @Override
  public Object get(final String userId, final int contentsNo,
      final Continuation<? super EndContentsModel> continuation) {
    // SELECT * relies on the table having every column looked up below; each lookup is by name, so
    // the physical column order of the table does not matter.
    final String _sql = "SELECT * FROM EndContentsModel WHERE userId = ? AND contentsNo = ?";
    // Acquires a pooled query object sized for two arguments; it goes back to the pool through
    // release() in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Argument 1 is userId; a null is bound as SQL NULL, which the equality test never matches, so
    // the call then returns null.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Argument 2 is contentsNo, widened from int to long for bindLong.
    _argIndex = 2;
    _statement.bindLong(_argIndex, contentsNo);
    // A CancellationSignal for this call, passed to CoroutinesRoom.execute together with the
    // callable below.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means a plain read with no transaction; the callable runs on a background executor and
    // its return value resumes the continuation.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<EndContentsModel>() {
      @Override
      public EndContentsModel call() throws Exception {
        // maybeCopy is false and the signal argument is null; the returned cursor reads directly
        // from the database and is closed in the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Resolves each column's position once by name before any row is read;
          // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent, so a
          // table missing any of the 43 columns fails here instead of yielding a partial model.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfContentsNo = CursorUtil.getColumnIndexOrThrow(_cursor, "contentsNo");
          final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
          final int _cursorIndexOfServiceStateType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceStateType");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDisplayPublisher = CursorUtil.getColumnIndexOrThrow(_cursor, "displayPublisher");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
          final int _cursorIndexOfSquareThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "squareThumbnailUrl");
          final int _cursorIndexOfGenreNo = CursorUtil.getColumnIndexOrThrow(_cursor, "genreNo");
          final int _cursorIndexOfVolumeOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeOrderType");
          final int _cursorIndexOfGenreName = CursorUtil.getColumnIndexOrThrow(_cursor, "genreName");
          final int _cursorIndexOfDisplayAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "displayAuthor");
          final int _cursorIndexOfDisplayAuthor2 = CursorUtil.getColumnIndexOrThrow(_cursor, "displayAuthor2");
          final int _cursorIndexOfSynopsis = CursorUtil.getColumnIndexOrThrow(_cursor, "synopsis");
          final int _cursorIndexOfSynopsisTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "synopsisTitle");
          // The termination index is used below to read an integer that is turned into a boolean.
          final int _cursorIndexOfTermination = CursorUtil.getColumnIndexOrThrow(_cursor, "termination");
          final int _cursorIndexOfSaleVolumeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "saleVolumeCount");
          final int _cursorIndexOfStarScoreAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "starScoreAverage");
          final int _cursorIndexOfPublishVolumeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "publishVolumeCount");
          final int _cursorIndexOfFreeVolumeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "freeVolumeCount");
          final int _cursorIndexOfVolumeSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeSuffix");
          final int _cursorIndexOfRelatedContents = CursorUtil.getColumnIndexOrThrow(_cursor, "relatedContents");
          final int _cursorIndexOfPreviewImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewImageUrl");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfNotices = CursorUtil.getColumnIndexOrThrow(_cursor, "notices");
          final int _cursorIndexOfTimeDeal = CursorUtil.getColumnIndexOrThrow(_cursor, "timeDeal");
          final int _cursorIndexOfLendTicketUnitPassCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lendTicketUnitPassCount");
          final int _cursorIndexOfBuyTicketUnitPassCount = CursorUtil.getColumnIndexOrThrow(_cursor, "buyTicketUnitPassCount");
          final int _cursorIndexOfLendRightDayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lendRightDayCount");
          final int _cursorIndexOfContentsType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentsType");
          final int _cursorIndexOfOriginalThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originalThumbnailUrl");
          final int _cursorIndexOfLendPricePassCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lendPricePassCount");
          final int _cursorIndexOfLendPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "lendPrice");
          final int _cursorIndexOfLendDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "lendDiscount");
          final int _cursorIndexOfLendDiscountPassCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lendDiscountPassCount");
          final int _cursorIndexOfBuyPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "buyPrice");
          final int _cursorIndexOfBuyPricePassCount = CursorUtil.getColumnIndexOrThrow(_cursor, "buyPricePassCount");
          final int _cursorIndexOfBuyDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "buyDiscount");
          final int _cursorIndexOfBuyDiscountPassCount = CursorUtil.getColumnIndexOrThrow(_cursor, "buyDiscountPassCount");
          final int _cursorIndexOfLimitLendEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "limitLendEndDate");
          final int _cursorIndexOfDiscountEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "discountEndDate");
          final int _cursorIndexOfDiscountStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "discountStartDate");
          final int _cursorIndexOfContentsSaleType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentsSaleType");
          // Declared final and assigned on both branches below, so exactly one of a model or null
          // is returned.
          final EndContentsModel _result;
          // Only the first row is read; moveToFirst returns false for an empty result, which leads
          // to the null branch.
          if(_cursor.moveToFirst()) {
            final String _tmpUserId;
            // Each nullable text column is tested with isNull first, and NULL is mapped to null
            // explicitly before getString is called.
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final int _tmpContentsNo;
            // contentsNo is read with getInt and no isNull check because the model field is a
            // primitive int.
            _tmpContentsNo = _cursor.getInt(_cursorIndexOfContentsNo);
            final String _tmpServiceType;
            if (_cursor.isNull(_cursorIndexOfServiceType)) {
              _tmpServiceType = null;
            } else {
              _tmpServiceType = _cursor.getString(_cursorIndexOfServiceType);
            }
            final String _tmpServiceStateType;
            if (_cursor.isNull(_cursorIndexOfServiceStateType)) {
              _tmpServiceStateType = null;
            } else {
              _tmpServiceStateType = _cursor.getString(_cursorIndexOfServiceStateType);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDisplayPublisher;
            if (_cursor.isNull(_cursorIndexOfDisplayPublisher)) {
              _tmpDisplayPublisher = null;
            } else {
              _tmpDisplayPublisher = _cursor.getString(_cursorIndexOfDisplayPublisher);
            }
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
            final int _tmpGenreNo;
            _tmpGenreNo = _cursor.getInt(_cursorIndexOfGenreNo);
            final String _tmpVolumeOrderType;
            if (_cursor.isNull(_cursorIndexOfVolumeOrderType)) {
              _tmpVolumeOrderType = null;
            } else {
              _tmpVolumeOrderType = _cursor.getString(_cursorIndexOfVolumeOrderType);
            }
            final String _tmpGenreName;
            if (_cursor.isNull(_cursorIndexOfGenreName)) {
              _tmpGenreName = null;
            } else {
              _tmpGenreName = _cursor.getString(_cursorIndexOfGenreName);
            }
            final String _tmpDisplayAuthor;
            if (_cursor.isNull(_cursorIndexOfDisplayAuthor)) {
              _tmpDisplayAuthor = null;
            } else {
              _tmpDisplayAuthor = _cursor.getString(_cursorIndexOfDisplayAuthor);
            }
            final String _tmpDisplayAuthor2;
            if (_cursor.isNull(_cursorIndexOfDisplayAuthor2)) {
              _tmpDisplayAuthor2 = null;
            } else {
              _tmpDisplayAuthor2 = _cursor.getString(_cursorIndexOfDisplayAuthor2);
            }
            final String _tmpSynopsis;
            if (_cursor.isNull(_cursorIndexOfSynopsis)) {
              _tmpSynopsis = null;
            } else {
              _tmpSynopsis = _cursor.getString(_cursorIndexOfSynopsis);
            }
            final String _tmpSynopsisTitle;
            if (_cursor.isNull(_cursorIndexOfSynopsisTitle)) {
              _tmpSynopsisTitle = null;
            } else {
              _tmpSynopsisTitle = _cursor.getString(_cursorIndexOfSynopsisTitle);
            }
            final boolean _tmpTermination;
            final int _tmp;
            // The termination flag comes back as an integer: 0 gives false and any other value
            // gives true, so the stored 1 from insert, or a stored 2, both read as true.
            _tmp = _cursor.getInt(_cursorIndexOfTermination);
            _tmpTermination = _tmp != 0;
            final SaleVolumeCount _tmpSaleVolumeCount;
            final String _tmp_1;
            // A NULL column reaches the converter as null; what a null string turns into is
            // decided inside fromJsonToSaleVolumeCount.
            if (_cursor.isNull(_cursorIndexOfSaleVolumeCount)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSaleVolumeCount);
            }
            // The string is turned back into a SaleVolumeCount by the same converter instance that
            // produced it in bind.
            _tmpSaleVolumeCount = __endTypeConverter.fromJsonToSaleVolumeCount(_tmp_1);
            final float _tmpStarScoreAverage;
            // Read as a float to match the model's float field, although insert bound it with
            // bindDouble.
            _tmpStarScoreAverage = _cursor.getFloat(_cursorIndexOfStarScoreAverage);
            final int _tmpPublishVolumeCount;
            _tmpPublishVolumeCount = _cursor.getInt(_cursorIndexOfPublishVolumeCount);
            final int _tmpFreeVolumeCount;
            _tmpFreeVolumeCount = _cursor.getInt(_cursorIndexOfFreeVolumeCount);
            final String _tmpVolumeSuffix;
            if (_cursor.isNull(_cursorIndexOfVolumeSuffix)) {
              _tmpVolumeSuffix = null;
            } else {
              _tmpVolumeSuffix = _cursor.getString(_cursorIndexOfVolumeSuffix);
            }
            final RelatedContents _tmpRelatedContents;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRelatedContents)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfRelatedContents);
            }
            // relatedContents is rebuilt the same way, from its own string column through the
            // shared converter.
            _tmpRelatedContents = __endTypeConverter.fromJsonToRelatedContents(_tmp_2);
            final String _tmpPreviewImageUrl;
            if (_cursor.isNull(_cursorIndexOfPreviewImageUrl)) {
              _tmpPreviewImageUrl = null;
            } else {
              _tmpPreviewImageUrl = _cursor.getString(_cursorIndexOfPreviewImageUrl);
            }
            final List<TagItem> _tmpTags;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTags);
            }
            // Tags and, next, notices come back as whole lists parsed from one string column each;
            // the converter parses the full string on every read.
            _tmpTags = __endTypeConverter.fromJsonToTagItemArray(_tmp_3);
            final List<Notice> _tmpNotices;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfNotices)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfNotices);
            }
            _tmpNotices = __endTypeConverter.fromJsonToNoticeArray(_tmp_4);
            final TimeDeal _tmpTimeDeal;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfTimeDeal)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfTimeDeal);
            }
            // timeDeal is the last converter-backed value; its parsing rules, including the null
            // case, live in EndTypeConverter.
            _tmpTimeDeal = __endTypeConverter.fromJsonToTimeDeal(_tmp_5);
            // The pass, price and discount columns map to Integer so that NULL stays null; a
            // stored 0 becomes Integer 0, not null.
            final Integer _tmpLendTicketUnitPassCount;
            if (_cursor.isNull(_cursorIndexOfLendTicketUnitPassCount)) {
              _tmpLendTicketUnitPassCount = null;
            } else {
              _tmpLendTicketUnitPassCount = _cursor.getInt(_cursorIndexOfLendTicketUnitPassCount);
            }
            final Integer _tmpBuyTicketUnitPassCount;
            if (_cursor.isNull(_cursorIndexOfBuyTicketUnitPassCount)) {
              _tmpBuyTicketUnitPassCount = null;
            } else {
              _tmpBuyTicketUnitPassCount = _cursor.getInt(_cursorIndexOfBuyTicketUnitPassCount);
            }
            // lendRightDayCount is a primitive int, so it is read with getInt without an isNull
            // check, like contentsNo and genreNo.
            final int _tmpLendRightDayCount;
            _tmpLendRightDayCount = _cursor.getInt(_cursorIndexOfLendRightDayCount);
            final String _tmpContentsType;
            if (_cursor.isNull(_cursorIndexOfContentsType)) {
              _tmpContentsType = null;
            } else {
              _tmpContentsType = _cursor.getString(_cursorIndexOfContentsType);
            }
            final String _tmpOriginalThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfOriginalThumbnailUrl)) {
              _tmpOriginalThumbnailUrl = null;
            } else {
              _tmpOriginalThumbnailUrl = _cursor.getString(_cursorIndexOfOriginalThumbnailUrl);
            }
            final Integer _tmpLendPricePassCount;
            if (_cursor.isNull(_cursorIndexOfLendPricePassCount)) {
              _tmpLendPricePassCount = null;
            } else {
              _tmpLendPricePassCount = _cursor.getInt(_cursorIndexOfLendPricePassCount);
            }
            final Integer _tmpLendPrice;
            if (_cursor.isNull(_cursorIndexOfLendPrice)) {
              _tmpLendPrice = null;
            } else {
              _tmpLendPrice = _cursor.getInt(_cursorIndexOfLendPrice);
            }
            final Integer _tmpLendDiscount;
            if (_cursor.isNull(_cursorIndexOfLendDiscount)) {
              _tmpLendDiscount = null;
            } else {
              _tmpLendDiscount = _cursor.getInt(_cursorIndexOfLendDiscount);
            }
            final Integer _tmpLendDiscountPassCount;
            if (_cursor.isNull(_cursorIndexOfLendDiscountPassCount)) {
              _tmpLendDiscountPassCount = null;
            } else {
              _tmpLendDiscountPassCount = _cursor.getInt(_cursorIndexOfLendDiscountPassCount);
            }
            final Integer _tmpBuyPrice;
            if (_cursor.isNull(_cursorIndexOfBuyPrice)) {
              _tmpBuyPrice = null;
            } else {
              _tmpBuyPrice = _cursor.getInt(_cursorIndexOfBuyPrice);
            }
            final Integer _tmpBuyPricePassCount;
            if (_cursor.isNull(_cursorIndexOfBuyPricePassCount)) {
              _tmpBuyPricePassCount = null;
            } else {
              _tmpBuyPricePassCount = _cursor.getInt(_cursorIndexOfBuyPricePassCount);
            }
            final Integer _tmpBuyDiscount;
            if (_cursor.isNull(_cursorIndexOfBuyDiscount)) {
              _tmpBuyDiscount = null;
            } else {
              _tmpBuyDiscount = _cursor.getInt(_cursorIndexOfBuyDiscount);
            }
            final Integer _tmpBuyDiscountPassCount;
            if (_cursor.isNull(_cursorIndexOfBuyDiscountPassCount)) {
              _tmpBuyDiscountPassCount = null;
            } else {
              _tmpBuyDiscountPassCount = _cursor.getInt(_cursorIndexOfBuyDiscountPassCount);
            }
            // The date columns are read with getLong into Long, matching the bindLong used on
            // insert.
            final Long _tmpLimitLendEndDate;
            if (_cursor.isNull(_cursorIndexOfLimitLendEndDate)) {
              _tmpLimitLendEndDate = null;
            } else {
              _tmpLimitLendEndDate = _cursor.getLong(_cursorIndexOfLimitLendEndDate);
            }
            final Long _tmpDiscountEndDate;
            if (_cursor.isNull(_cursorIndexOfDiscountEndDate)) {
              _tmpDiscountEndDate = null;
            } else {
              _tmpDiscountEndDate = _cursor.getLong(_cursorIndexOfDiscountEndDate);
            }
            final Long _tmpDiscountStartDate;
            if (_cursor.isNull(_cursorIndexOfDiscountStartDate)) {
              _tmpDiscountStartDate = null;
            } else {
              _tmpDiscountStartDate = _cursor.getLong(_cursorIndexOfDiscountStartDate);
            }
            final String _tmpContentsSaleType;
            if (_cursor.isNull(_cursorIndexOfContentsSaleType)) {
              _tmpContentsSaleType = null;
            } else {
              _tmpContentsSaleType = _cursor.getString(_cursorIndexOfContentsSaleType);
            }
            // The arguments follow the model constructor's parameter order, which is also the
            // order of the insert column list. Values were fetched by column name, so a wrong
            // order here would silently put them into the wrong fields wherever adjacent
            // parameters share a type.
            _result = new EndContentsModel(_tmpUserId,_tmpContentsNo,_tmpServiceType,_tmpServiceStateType,_tmpTitle,_tmpDisplayPublisher,_tmpThumbnailUrl,_tmpSquareThumbnailUrl,_tmpGenreNo,_tmpVolumeOrderType,_tmpGenreName,_tmpDisplayAuthor,_tmpDisplayAuthor2,_tmpSynopsis,_tmpSynopsisTitle,_tmpTermination,_tmpSaleVolumeCount,_tmpStarScoreAverage,_tmpPublishVolumeCount,_tmpFreeVolumeCount,_tmpVolumeSuffix,_tmpRelatedContents,_tmpPreviewImageUrl,_tmpTags,_tmpNotices,_tmpTimeDeal,_tmpLendTicketUnitPassCount,_tmpBuyTicketUnitPassCount,_tmpLendRightDayCount,_tmpContentsType,_tmpOriginalThumbnailUrl,_tmpLendPricePassCount,_tmpLendPrice,_tmpLendDiscount,_tmpLendDiscountPassCount,_tmpBuyPrice,_tmpBuyPricePassCount,_tmpBuyDiscount,_tmpBuyDiscountPassCount,_tmpLimitLendEndDate,_tmpDiscountEndDate,_tmpDiscountStartDate,_tmpContentsSaleType);
          } else {
            // No matching row: the caller receives null rather than an exception.
            _result = null;
          }
          // A converter or column-lookup exception skips this return, but the finally block still
          // closes the cursor and releases the statement.
          return _result;
        } finally {
          // The cursor is closed whether the read succeeded or threw.
          _cursor.close();
          // The statement is released right away because get runs its query exactly once, unlike
          // getLiveDataModel, which keeps its statement for repeated runs.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns an observable view of the same row that get reads. The query is not run here: Room
   * runs it when the LiveData becomes active and again whenever the EndContentsModel table is
   * invalidated, for example by insert above. The arguments are bound once, so this LiveData
   * always tracks this userId and contentsNo, and a different pair needs a new call. A null userId
   * or a missing row gives observers a null value.
   */
  @Override
  public LiveData<EndContentsModel> getLiveDataModel(final String userId, final int contentsNo) {
    // Same SQL and bindings as get, so both readers return the same row for the same arguments.
    final String _sql = "SELECT * FROM EndContentsModel WHERE userId = ? AND contentsNo = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // As in get, a null userId binds NULL and the query then matches no row.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, contentsNo);
    // Registers the callable with the invalidation tracker for the single table EndContentsModel,
    // so changes to other tables do not trigger a re-query; false means each recomputation runs
    // outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"EndContentsModel"}, false, new Callable<EndContentsModel>() {
      @Override
      public EndContentsModel call() throws Exception {
        // Runs on a background executor each time the LiveData recomputes; every run opens a fresh
        // cursor over the same bound statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up again on every run, since each run has a new cursor.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfContentsNo = CursorUtil.getColumnIndexOrThrow(_cursor, "contentsNo");
          final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
          final int _cursorIndexOfServiceStateType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceStateType");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDisplayPublisher = CursorUtil.getColumnIndexOrThrow(_cursor, "displayPublisher");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
          final int _cursorIndexOfSquareThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "squareThumbnailUrl");
          final int _cursorIndexOfGenreNo = CursorUtil.getColumnIndexOrThrow(_cursor, "genreNo");
          final int _cursorIndexOfVolumeOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeOrderType");
          final int _cursorIndexOfGenreName = CursorUtil.getColumnIndexOrThrow(_cursor, "genreName");
          final int _cursorIndexOfDisplayAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "displayAuthor");
          final int _cursorIndexOfDisplayAuthor2 = CursorUtil.getColumnIndexOrThrow(_cursor, "displayAuthor2");
          final int _cursorIndexOfSynopsis = CursorUtil.getColumnIndexOrThrow(_cursor, "synopsis");
          final int _cursorIndexOfSynopsisTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "synopsisTitle");
          // The termination index is looked up here and used with the same 0-is-false rule as in
          // get.
          final int _cursorIndexOfTermination = CursorUtil.getColumnIndexOrThrow(_cursor, "termination");
          final int _cursorIndexOfSaleVolumeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "saleVolumeCount");
          final int _cursorIndexOfStarScoreAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "starScoreAverage");
          final int _cursorIndexOfPublishVolumeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "publishVolumeCount");
          final int _cursorIndexOfFreeVolumeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "freeVolumeCount");
          final int _cursorIndexOfVolumeSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeSuffix");
          final int _cursorIndexOfRelatedContents = CursorUtil.getColumnIndexOrThrow(_cursor, "relatedContents");
          final int _cursorIndexOfPreviewImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewImageUrl");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfNotices = CursorUtil.getColumnIndexOrThrow(_cursor, "notices");
          final int _cursorIndexOfTimeDeal = CursorUtil.getColumnIndexOrThrow(_cursor, "timeDeal");
          final int _cursorIndexOfLendTicketUnitPassCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lendTicketUnitPassCount");
          final int _cursorIndexOfBuyTicketUnitPassCount = CursorUtil.getColumnIndexOrThrow(_cursor, "buyTicketUnitPassCount");
          final int _cursorIndexOfLendRightDayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lendRightDayCount");
          final int _cursorIndexOfContentsType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentsType");
          final int _cursorIndexOfOriginalThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originalThumbnailUrl");
          final int _cursorIndexOfLendPricePassCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lendPricePassCount");
          final int _cursorIndexOfLendPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "lendPrice");
          final int _cursorIndexOfLendDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "lendDiscount");
          final int _cursorIndexOfLendDiscountPassCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lendDiscountPassCount");
          final int _cursorIndexOfBuyPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "buyPrice");
          final int _cursorIndexOfBuyPricePassCount = CursorUtil.getColumnIndexOrThrow(_cursor, "buyPricePassCount");
          final int _cursorIndexOfBuyDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "buyDiscount");
          final int _cursorIndexOfBuyDiscountPassCount = CursorUtil.getColumnIndexOrThrow(_cursor, "buyDiscountPassCount");
          final int _cursorIndexOfLimitLendEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "limitLendEndDate");
          final int _cursorIndexOfDiscountEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "discountEndDate");
          final int _cursorIndexOfDiscountStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "discountStartDate");
          final int _cursorIndexOfContentsSaleType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentsSaleType");
          final EndContentsModel _result;
          // As in get, only the first row counts, and an empty result yields null, which is
          // delivered to observers as an ordinary value.
          if(_cursor.moveToFirst()) {
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final int _tmpContentsNo;
            _tmpContentsNo = _cursor.getInt(_cursorIndexOfContentsNo);
            final String _tmpServiceType;
            if (_cursor.isNull(_cursorIndexOfServiceType)) {
              _tmpServiceType = null;
            } else {
              _tmpServiceType = _cursor.getString(_cursorIndexOfServiceType);
            }
            final String _tmpServiceStateType;
            if (_cursor.isNull(_cursorIndexOfServiceStateType)) {
              _tmpServiceStateType = null;
            } else {
              _tmpServiceStateType = _cursor.getString(_cursorIndexOfServiceStateType);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDisplayPublisher;
            if (_cursor.isNull(_cursorIndexOfDisplayPublisher)) {
              _tmpDisplayPublisher = null;
            } else {
              _tmpDisplayPublisher = _cursor.getString(_cursorIndexOfDisplayPublisher);
            }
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
            final int _tmpGenreNo;
            _tmpGenreNo = _cursor.getInt(_cursorIndexOfGenreNo);
            final String _tmpVolumeOrderType;
            if (_cursor.isNull(_cursorIndexOfVolumeOrderType)) {
              _tmpVolumeOrderType = null;
            } else {
              _tmpVolumeOrderType = _cursor.getString(_cursorIndexOfVolumeOrderType);
            }
            final String _tmpGenreName;
            if (_cursor.isNull(_cursorIndexOfGenreName)) {
              _tmpGenreName = null;
            } else {
              _tmpGenreName = _cursor.getString(_cursorIndexOfGenreName);
            }
            final String _tmpDisplayAuthor;
            if (_cursor.isNull(_cursorIndexOfDisplayAuthor)) {
              _tmpDisplayAuthor = null;
            } else {
              _tmpDisplayAuthor = _cursor.getString(_cursorIndexOfDisplayAuthor);
            }
            final String _tmpDisplayAuthor2;
            if (_cursor.isNull(_cursorIndexOfDisplayAuthor2)) {
              _tmpDisplayAuthor2 = null;
            } else {
              _tmpDisplayAuthor2 = _cursor.getString(_cursorIndexOfDisplayAuthor2);
            }
            final String _tmpSynopsis;
            if (_cursor.isNull(_cursorIndexOfSynopsis)) {
              _tmpSynopsis = null;
            } else {
              _tmpSynopsis = _cursor.getString(_cursorIndexOfSynopsis);
            }
            final String _tmpSynopsisTitle;
            if (_cursor.isNull(_cursorIndexOfSynopsisTitle)) {
              _tmpSynopsisTitle = null;
            } else {
              _tmpSynopsisTitle = _cursor.getString(_cursorIndexOfSynopsisTitle);
            }
            final boolean _tmpTermination;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfTermination);
            // Any non-zero stored value means true here, just as in get.
            _tmpTermination = _tmp != 0;
            final SaleVolumeCount _tmpSaleVolumeCount;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSaleVolumeCount)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSaleVolumeCount);
            }
            // The converter calls here and below mirror those in get, so both readers parse stored
            // strings the same way.
            _tmpSaleVolumeCount = __endTypeConverter.fromJsonToSaleVolumeCount(_tmp_1);
            final float _tmpStarScoreAverage;
            _tmpStarScoreAverage = _cursor.getFloat(_cursorIndexOfStarScoreAverage);
            final int _tmpPublishVolumeCount;
            _tmpPublishVolumeCount = _cursor.getInt(_cursorIndexOfPublishVolumeCount);
            final int _tmpFreeVolumeCount;
            _tmpFreeVolumeCount = _cursor.getInt(_cursorIndexOfFreeVolumeCount);
            final String _tmpVolumeSuffix;
            if (_cursor.isNull(_cursorIndexOfVolumeSuffix)) {
              _tmpVolumeSuffix = null;
            } else {
              _tmpVolumeSuffix = _cursor.getString(_cursorIndexOfVolumeSuffix);
            }
            final RelatedContents _tmpRelatedContents;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRelatedContents)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfRelatedContents);
            }
            _tmpRelatedContents = __endTypeConverter.fromJsonToRelatedContents(_tmp_2);
            final String _tmpPreviewImageUrl;
            if (_cursor.isNull(_cursorIndexOfPreviewImageUrl)) {
              _tmpPreviewImageUrl = null;
            } else {
              _tmpPreviewImageUrl = _cursor.getString(_cursorIndexOfPreviewImageUrl);
            }
            final List<TagItem> _tmpTags;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTags);
            }
            // Tags and notices are re-parsed from their strings on every recomputation, so each
            // emission carries new list objects.
            _tmpTags = __endTypeConverter.fromJsonToTagItemArray(_tmp_3);
            final List<Notice> _tmpNotices;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfNotices)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfNotices);
            }
            _tmpNotices = __endTypeConverter.fromJsonToNoticeArray(_tmp_4);
            final TimeDeal _tmpTimeDeal;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfTimeDeal)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfTimeDeal);
            }
            _tmpTimeDeal = __endTypeConverter.fromJsonToTimeDeal(_tmp_5);
            final Integer _tmpLendTicketUnitPassCount;
            if (_cursor.isNull(_cursorIndexOfLendTicketUnitPassCount)) {
              _tmpLendTicketUnitPassCount = null;
            } else {
              _tmpLendTicketUnitPassCount = _cursor.getInt(_cursorIndexOfLendTicketUnitPassCount);
            }
            final Integer _tmpBuyTicketUnitPassCount;
            if (_cursor.isNull(_cursorIndexOfBuyTicketUnitPassCount)) {
              _tmpBuyTicketUnitPassCount = null;
            } else {
              _tmpBuyTicketUnitPassCount = _cursor.getInt(_cursorIndexOfBuyTicketUnitPassCount);
            }
            final int _tmpLendRightDayCount;
            _tmpLendRightDayCount = _cursor.getInt(_cursorIndexOfLendRightDayCount);
            final String _tmpContentsType;
            if (_cursor.isNull(_cursorIndexOfContentsType)) {
              _tmpContentsType = null;
            } else {
              _tmpContentsType = _cursor.getString(_cursorIndexOfContentsType);
            }
            final String _tmpOriginalThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfOriginalThumbnailUrl)) {
              _tmpOriginalThumbnailUrl = null;
            } else {
              _tmpOriginalThumbnailUrl = _cursor.getString(_cursorIndexOfOriginalThumbnailUrl);
            }
            final Integer _tmpLendPricePassCount;
            if (_cursor.isNull(_cursorIndexOfLendPricePassCount)) {
              _tmpLendPricePassCount = null;
            } else {
              _tmpLendPricePassCount = _cursor.getInt(_cursorIndexOfLendPricePassCount);
            }
            final Integer _tmpLendPrice;
            if (_cursor.isNull(_cursorIndexOfLendPrice)) {
              _tmpLendPrice = null;
            } else {
              _tmpLendPrice = _cursor.getInt(_cursorIndexOfLendPrice);
            }
            final Integer _tmpLendDiscount;
            if (_cursor.isNull(_cursorIndexOfLendDiscount)) {
              _tmpLendDiscount = null;
            } else {
              _tmpLendDiscount = _cursor.getInt(_cursorIndexOfLendDiscount);
            }
            final Integer _tmpLendDiscountPassCount;
            if (_cursor.isNull(_cursorIndexOfLendDiscountPassCount)) {
              _tmpLendDiscountPassCount = null;
            } else {
              _tmpLendDiscountPassCount = _cursor.getInt(_cursorIndexOfLendDiscountPassCount);
            }
            final Integer _tmpBuyPrice;
            if (_cursor.isNull(_cursorIndexOfBuyPrice)) {
              _tmpBuyPrice = null;
            } else {
              _tmpBuyPrice = _cursor.getInt(_cursorIndexOfBuyPrice);
            }
            final Integer _tmpBuyPricePassCount;
            if (_cursor.isNull(_cursorIndexOfBuyPricePassCount)) {
              _tmpBuyPricePassCount = null;
            } else {
              _tmpBuyPricePassCount = _cursor.getInt(_cursorIndexOfBuyPricePassCount);
            }
            final Integer _tmpBuyDiscount;
            if (_cursor.isNull(_cursorIndexOfBuyDiscount)) {
              _tmpBuyDiscount = null;
            } else {
              _tmpBuyDiscount = _cursor.getInt(_cursorIndexOfBuyDiscount);
            }
            final Integer _tmpBuyDiscountPassCount;
            if (_cursor.isNull(_cursorIndexOfBuyDiscountPassCount)) {
              _tmpBuyDiscountPassCount = null;
            } else {
              _tmpBuyDiscountPassCount = _cursor.getInt(_cursorIndexOfBuyDiscountPassCount);
            }
            final Long _tmpLimitLendEndDate;
            if (_cursor.isNull(_cursorIndexOfLimitLendEndDate)) {
              _tmpLimitLendEndDate = null;
            } else {
              _tmpLimitLendEndDate = _cursor.getLong(_cursorIndexOfLimitLendEndDate);
            }
            final Long _tmpDiscountEndDate;
            if (_cursor.isNull(_cursorIndexOfDiscountEndDate)) {
              _tmpDiscountEndDate = null;
            } else {
              _tmpDiscountEndDate = _cursor.getLong(_cursorIndexOfDiscountEndDate);
            }
            final Long _tmpDiscountStartDate;
            if (_cursor.isNull(_cursorIndexOfDiscountStartDate)) {
              _tmpDiscountStartDate = null;
            } else {
              _tmpDiscountStartDate = _cursor.getLong(_cursorIndexOfDiscountStartDate);
            }
            final String _tmpContentsSaleType;
            if (_cursor.isNull(_cursorIndexOfContentsSaleType)) {
              _tmpContentsSaleType = null;
            } else {
              _tmpContentsSaleType = _cursor.getString(_cursorIndexOfContentsSaleType);
            }
            // Same constructor argument order as in get; the two constructor calls must match the
            // model's parameter order.
            _result = new EndContentsModel(_tmpUserId,_tmpContentsNo,_tmpServiceType,_tmpServiceStateType,_tmpTitle,_tmpDisplayPublisher,_tmpThumbnailUrl,_tmpSquareThumbnailUrl,_tmpGenreNo,_tmpVolumeOrderType,_tmpGenreName,_tmpDisplayAuthor,_tmpDisplayAuthor2,_tmpSynopsis,_tmpSynopsisTitle,_tmpTermination,_tmpSaleVolumeCount,_tmpStarScoreAverage,_tmpPublishVolumeCount,_tmpFreeVolumeCount,_tmpVolumeSuffix,_tmpRelatedContents,_tmpPreviewImageUrl,_tmpTags,_tmpNotices,_tmpTimeDeal,_tmpLendTicketUnitPassCount,_tmpBuyTicketUnitPassCount,_tmpLendRightDayCount,_tmpContentsType,_tmpOriginalThumbnailUrl,_tmpLendPricePassCount,_tmpLendPrice,_tmpLendDiscount,_tmpLendDiscountPassCount,_tmpBuyPrice,_tmpBuyPricePassCount,_tmpBuyDiscount,_tmpBuyDiscountPassCount,_tmpLimitLendEndDate,_tmpDiscountEndDate,_tmpDiscountStartDate,_tmpContentsSaleType);
          } else {
            // An absent row is emitted as null, so observers must handle a null value as well as a
            // model.
            _result = null;
          }
          // The returned value becomes the LiveData's new value for its active observers.
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays bound because the next
          // invalidation runs this callable again with it.
          _cursor.close();
        }
      }

      // The pooled statement is released only when the garbage collector finalizes this callable
      // object, which can happen some time after the LiveData and the callable are no longer
      // reachable; until then the statement stays out of the pool.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reports no converters to be supplied from outside, because EndTypeConverter is created
   * directly in the field initializer above and needs no registration with the database for this
   * DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
