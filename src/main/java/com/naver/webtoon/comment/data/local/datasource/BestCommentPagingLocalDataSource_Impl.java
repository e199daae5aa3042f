/*
 * Stores the paging keys for best comments in a Room SQLite database and serves comment lists
 * built from them. Key rows in BestCommentRemoteKeysRoomModel are written by two suspending insert
 * methods, removed by two blocking delete methods, and looked up one at a time by two suspending
 * key queries. The two PagingSource methods join those key rows to CommentRoomModel on the key's
 * postId and rebuild each comment, with its writer, reactions and state, from flat prefixed
 * columns. Each paging source watches both tables, so key writes and deletes here trigger fresh
 * loads.
 */
package com.naver.webtoon.comment.data.local.datasource;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.naver.webtoon.comment.data.local.database.CreatorReactionConverter;
import com.naver.webtoon.comment.data.local.database.CreatorTypeConverter;
import com.naver.webtoon.comment.data.local.model.BestCommentRemoteKeysRoomModel;
import com.naver.webtoon.comment.data.local.model.BestCommentRoomModel;
import com.naver.webtoon.comment.data.local.model.CommentRoomModel;
import com.naver.webtoon.comment.data.local.model.CommentRoomModel.CommentStateRoomModel;
import com.naver.webtoon.comment.data.local.model.CommentRoomModel.FanScoreRoomModel;
import com.naver.webtoon.comment.data.local.model.CommentRoomModel.ReactionRoomModel;
import com.naver.webtoon.comment.data.local.model.CommentRoomModel.WriterRoomModel;
import com.naver.webtoon.comment.domain.entity.BadgeId;
import com.naver.webtoon.comment.domain.entity.CleanBotState;
import com.naver.webtoon.comment.domain.entity.CommentDeleteType;
import com.naver.webtoon.comment.domain.entity.CommentPinType;
import com.naver.webtoon.comment.domain.entity.CreatorType;
import com.naver.webtoon.comment.domain.entity.ReactionCreatorEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements BestCommentPagingLocalDataSource over one RoomDatabase. The insertion adapter and the
 * two delete statement holders are built once in the constructor and reused by every call. Read
 * queries instead take a pooled RoomSQLiteQuery per call. Unchecked and deprecation warnings are
 * suppressed for the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BestCommentPagingLocalDataSource_Impl implements BestCommentPagingLocalDataSource {
  // Single database shared by every statement, query and paging source in this class.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE used by both insert methods, so the statement is compiled once and
  // then reused.
  private final EntityInsertionAdapter<BestCommentRemoteKeysRoomModel> __insertionAdapterOfBestCommentRemoteKeysRoomModel;

  // Reused DELETE for deletePageIdPaging; each call borrows it with acquire and must hand it back
  // with release.
  private final SharedSQLiteStatement __preparedStmtOfDeletePageIdPaging;

  // Reused DELETE for deletePageGroupIdPaging, borrowed and returned the same way as the page
  // statement.
  private final SharedSQLiteStatement __preparedStmtOfDeletePageGroupIdPaging;

  // Rebuilds the creator reaction text columns into lists; one instance serves both paging
  // sources.
  private final CreatorReactionConverter __creatorReactionConverter = new CreatorReactionConverter();

  // Rebuilds the writer_creatorType text column into a list of CreatorType for both paging
  // sources.
  private final CreatorTypeConverter __creatorTypeConverter = new CreatorTypeConverter();

  // Only stores the database and creates the statement holders. Their SQL text is compiled later,
  // when a holder is first acquired, not in this constructor.
  public BestCommentPagingLocalDataSource_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBestCommentRemoteKeysRoomModel = new EntityInsertionAdapter<BestCommentRemoteKeysRoomModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The nine columns line up one to one with the bind indices below. nullif(?, 0) sends an
        // id of 0 as NULL so SQLite can assign the row a new key. OR REPLACE makes a row that
        // clashes on a primary or unique key overwrite the old row instead of failing.
        return "INSERT OR REPLACE INTO `BestCommentRemoteKeysRoomModel` (`id`,`postId`,`pageGroupId`,`pageId`,`categoryId`,`prev`,`next`,`pageNo`,`pinType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      // Called once per entity. Each nullable String is bound as SQL NULL when absent rather than
      // passed to bindString, which rejects null.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BestCommentRemoteKeysRoomModel entity) {
        // Bound as a plain long, so a model id of 0 reaches the nullif above and is stored as a
        // new key.
        statement.bindLong(1, entity.getId());
        if (entity.getPostId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPostId());
        }
        if (entity.getPageGroupId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPageGroupId());
        }
        if (entity.getPageId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPageId());
        }
        if (entity.getCategoryId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCategoryId());
        }
        if (entity.getPrev() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPrev());
        }
        if (entity.getNext() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getNext());
        }
        // pageNo is a primitive, so it is always bound. It later drives the ORDER BY of both
        // paging queries.
        statement.bindLong(8, entity.getPageNo());
        // Writes the pin type as its enum name. This must stay the inverse of
        // __CommentPinType_stringToEnum used on every read; for example, PICK is stored as the
        // text PICK and read back as PICK.
        statement.bindString(9, __CommentPinType_enumToString(entity.getPinType()));
      }
    };
    this.__preparedStmtOfDeletePageIdPaging = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes the key rows of one page within one category. Both values are compared with =,
        // so NULL for either one matches no row and deletes nothing.
        final String _query = "DELETE FROM BestCommentRemoteKeysRoomModel WHERE pageId = ? AND categoryId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePageGroupIdPaging = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Clears a page group's keys only where categoryId is the empty string, which are the rows
        // getPageGroupIdPagingSource reads. Keys with any other category, or a NULL category, are
        // left in place.
        final String _query = "DELETE FROM BestCommentRemoteKeysRoomModel WHERE pageGroupId = ? AND categoryId = ''";
        return _query;
      }
    };
  }

  // Writes one key row. The Continuation parameter and Object return let Kotlin callers use this
  // as a suspending function that resumes once the row is committed.
  @Override
  public Object insertCommentPaging(final BestCommentRemoteKeysRoomModel comment,
      final Continuation<? super Unit> $completion) {
    // The true flag makes Room run the callable as a transactional write on its own executor
    // instead of the calling thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The explicit transaction wraps the single insert, so a failure leaves the table
        // unchanged.
        __db.beginTransaction();
        try {
          __insertionAdapterOfBestCommentRemoteKeysRoomModel.insert(comment);
          // Marks the transaction for commit. If insert throws, this line is skipped and
          // endTransaction rolls the work back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on both paths, committing or rolling back, so the transaction is closed whether
          // insert succeeded or threw.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes a batch of key rows in one transaction, using the same adapter and SQL as
  // insertCommentPaging.
  @Override
  public Object insertCommentsPaging(final List<BestCommentRemoteKeysRoomModel> comments,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter inserts items in list order inside this one transaction, so the batch is
          // all or nothing. If the third of three rows fails, the first two are rolled back as
          // well. An empty list commits without writing anything.
          __insertionAdapterOfBestCommentRemoteKeysRoomModel.insert(comments);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes a page's keys on the calling thread, unlike the suspending methods. Room's
  // beginTransaction refuses the main thread unless the database allows main-thread queries.
  @Override
  public void deletePageIdPaging(final String pageId, final String categoryId) {
    // Room check that this blocking call is not made from a coroutine context belonging to a
    // suspending transaction, where it would run outside that transaction.
    __db.assertNotSuspendingTransaction();
    // Borrows the compiled statement held by this holder. It is released in the finally block
    // below so the next caller can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePageIdPaging.acquire();
    int _argIndex = 1;
    // A null pageId is bound as NULL, and pageId = NULL matches no row, so the call deletes
    // nothing.
    if (pageId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pageId);
    }
    // Index 2 feeds categoryId = ?. Rows whose categoryId is NULL therefore cannot be removed
    // through this method.
    _argIndex = 2;
    if (categoryId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, categoryId);
    }
    // The outer try makes sure the statement is released even if the transaction code throws. The
    // inner try commits only after executeUpdateDelete returns.
    try {
      __db.beginTransaction();
      try {
        // The returned count of removed rows is discarded, so zero matches is not treated as an
        // error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Hands the statement back to the holder. While it stays borrowed, later calls compile a
      // fresh statement each time instead of reusing this one.
      __preparedStmtOfDeletePageIdPaging.release(_stmt);
    }
  }

  // Clears every key row of a page group whose categoryId is empty. It uses the same acquire,
  // bind, transaction and release order as deletePageIdPaging.
  @Override
  public void deletePageGroupIdPaging(final String pageGroupId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePageGroupIdPaging.acquire();
    int _argIndex = 1;
    // There is only one placeholder because the category is fixed in the SQL. A null pageGroupId
    // deletes nothing.
    if (pageGroupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pageGroupId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeletePageGroupIdPaging.release(_stmt);
    }
  }

  // Looks up one key row by comment, page and category, suspending until the read completes. The
  // result is null when no row matches.
  @Override
  public Object getRemoteKeysRoomModelByPageId(final String postId, final String pageId,
      final String categoryId,
      final Continuation<? super BestCommentRemoteKeysRoomModel> $completion) {
    // The categoryId test treats NULL as a value. With categoryId 'A', only rows whose category is
    // 'A' match. With null, the equality is unknown and the second branch matches rows whose
    // category IS NULL. postId and pageId have no such branch, so null for either finds nothing.
    final String _sql = "SELECT DISTINCT * FROM BestCommentRemoteKeysRoomModel WHERE postId = ? AND pageId = ? AND (categoryId = ? OR (categoryId IS NULL AND ? IS NULL))";
    // Four placeholders are needed because categoryId appears twice in the SQL. The pooled query
    // is returned by release in the finally block of the callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (postId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, postId);
    }
    _argIndex = 2;
    if (pageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageId);
    }
    _argIndex = 3;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    // Binds categoryId a second time for the ? IS NULL test. Both binds carry the same value, so
    // the NULL branch and the equality branch agree.
    _argIndex = 4;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    // Passed to CoroutinesRoom.execute, which cancels it when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened. The callable's return value becomes the result of the
    // suspending call.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BestCommentRemoteKeysRoomModel>() {
      @Override
      @Nullable
      public BestCommentRemoteKeysRoomModel call() throws Exception {
        // Runs the bound query; the false argument tells DBUtil not to copy the cursor into
        // memory.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so a missing column throws IllegalArgumentException instead
          // of reading the wrong position. This ties the code to the table's column names.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
          final int _cursorIndexOfPageGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "pageGroupId");
          final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "pageId");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfPrev = CursorUtil.getColumnIndexOrThrow(_cursor, "prev");
          final int _cursorIndexOfNext = CursorUtil.getColumnIndexOrThrow(_cursor, "next");
          final int _cursorIndexOfPageNo = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNo");
          final int _cursorIndexOfPinType = CursorUtil.getColumnIndexOrThrow(_cursor, "pinType");
          final BestCommentRemoteKeysRoomModel _result;
          // Only the first row is used. Any further matches are ignored, and an empty result falls
          // through to null.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            // id and pageNo are read as primitives with no null check, unlike the String columns
            // below.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpPostId;
            if (_cursor.isNull(_cursorIndexOfPostId)) {
              _tmpPostId = null;
            } else {
              _tmpPostId = _cursor.getString(_cursorIndexOfPostId);
            }
            final String _tmpPageGroupId;
            if (_cursor.isNull(_cursorIndexOfPageGroupId)) {
              _tmpPageGroupId = null;
            } else {
              _tmpPageGroupId = _cursor.getString(_cursorIndexOfPageGroupId);
            }
            final String _tmpPageId;
            if (_cursor.isNull(_cursorIndexOfPageId)) {
              _tmpPageId = null;
            } else {
              _tmpPageId = _cursor.getString(_cursorIndexOfPageId);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpPrev;
            if (_cursor.isNull(_cursorIndexOfPrev)) {
              _tmpPrev = null;
            } else {
              _tmpPrev = _cursor.getString(_cursorIndexOfPrev);
            }
            final String _tmpNext;
            if (_cursor.isNull(_cursorIndexOfNext)) {
              _tmpNext = null;
            } else {
              _tmpNext = _cursor.getString(_cursorIndexOfNext);
            }
            final long _tmpPageNo;
            _tmpPageNo = _cursor.getLong(_cursorIndexOfPageNo);
            final CommentPinType _tmpPinType;
            // pinType goes straight to the converter without a null check, so every stored row
            // must hold one of the four pin names. Any other text makes the read throw
            // IllegalArgumentException.
            _tmpPinType = __CommentPinType_stringToEnum(_cursor.getString(_cursorIndexOfPinType));
            // Arguments follow the constructor's positional order, which is also the column order
            // of the insert.
            _result = new BestCommentRemoteKeysRoomModel(_tmpId,_tmpPostId,_tmpPageGroupId,_tmpPageId,_tmpCategoryId,_tmpPrev,_tmpNext,_tmpPageNo,_tmpPinType);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closes the cursor and then returns the pooled query, on success and on failure alike.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Looks up one key row by comment, page group and category, reading it the same way as
  // getRemoteKeysRoomModelByPageId.
  @Override
  public Object getRemoteKeysRoomModelByPageGroupId(final String postId, final String pageGroupId,
      final String categoryId,
      final Continuation<? super BestCommentRemoteKeysRoomModel> $completion) {
    // Unlike the pageId lookup, categoryId here is a plain equality, so passing null matches
    // nothing and the result is null. Rows with an empty category, the ones the page-group paging
    // query reads, are reached by passing the empty string.
    final String _sql = "SELECT DISTINCT * FROM BestCommentRemoteKeysRoomModel WHERE postId = ? AND pageGroupId = ? AND categoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (postId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, postId);
    }
    _argIndex = 2;
    if (pageGroupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageGroupId);
    }
    _argIndex = 3;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BestCommentRemoteKeysRoomModel>() {
      @Override
      @Nullable
      public BestCommentRemoteKeysRoomModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
          final int _cursorIndexOfPageGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "pageGroupId");
          final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "pageId");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfPrev = CursorUtil.getColumnIndexOrThrow(_cursor, "prev");
          final int _cursorIndexOfNext = CursorUtil.getColumnIndexOrThrow(_cursor, "next");
          final int _cursorIndexOfPageNo = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNo");
          final int _cursorIndexOfPinType = CursorUtil.getColumnIndexOrThrow(_cursor, "pinType");
          final BestCommentRemoteKeysRoomModel _result;
          // Same first-row rule as the pageId lookup: extra matches are ignored and no match
          // yields null.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpPostId;
            if (_cursor.isNull(_cursorIndexOfPostId)) {
              _tmpPostId = null;
            } else {
              _tmpPostId = _cursor.getString(_cursorIndexOfPostId);
            }
            final String _tmpPageGroupId;
            if (_cursor.isNull(_cursorIndexOfPageGroupId)) {
              _tmpPageGroupId = null;
            } else {
              _tmpPageGroupId = _cursor.getString(_cursorIndexOfPageGroupId);
            }
            final String _tmpPageId;
            if (_cursor.isNull(_cursorIndexOfPageId)) {
              _tmpPageId = null;
            } else {
              _tmpPageId = _cursor.getString(_cursorIndexOfPageId);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpPrev;
            if (_cursor.isNull(_cursorIndexOfPrev)) {
              _tmpPrev = null;
            } else {
              _tmpPrev = _cursor.getString(_cursorIndexOfPrev);
            }
            final String _tmpNext;
            if (_cursor.isNull(_cursorIndexOfNext)) {
              _tmpNext = null;
            } else {
              _tmpNext = _cursor.getString(_cursorIndexOfNext);
            }
            final long _tmpPageNo;
            _tmpPageNo = _cursor.getLong(_cursorIndexOfPageNo);
            final CommentPinType _tmpPinType;
            // Throws IllegalArgumentException for any stored pinType outside the four known names.
            _tmpPinType = __CommentPinType_stringToEnum(_cursor.getString(_cursorIndexOfPinType));
            _result = new BestCommentRemoteKeysRoomModel(_tmpId,_tmpPostId,_tmpPageGroupId,_tmpPageId,_tmpCategoryId,_tmpPrev,_tmpNext,_tmpPageNo,_tmpPinType);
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

  // Builds a PagingSource of best comments for one page and category. Each comment is paired with
  // the pin type stored on its key row.
  @Override
  public PagingSource<Integer, BestCommentRoomModel> getPageIdWithCategoryIdBestPagingSource(
      final String pageId, final String categoryId) {
    // The inner join keeps only comments that have a key row for this page and category, matching
    // comment.id against the key's postId. Ordering by pageNo, then by the key's own id, gives a
    // fixed sequence, which offset paging needs so page boundaries do not shift between loads.
    // DISTINCT merges rows identical in every selected column, such as one comment linked twice
    // with the same pin type.
    final String _sql = "\n"
            + "        SELECT DISTINCT comment.*, paging.pinType\n"
            + "        FROM CommentRoomModel comment\n"
            + "        INNER JOIN BestCommentRemoteKeysRoomModel paging \n"
            + "            ON comment.id = paging.postId\n"
            + "        WHERE paging.pageId = ? AND (paging.categoryId = ?)\n"
            + "        ORDER BY paging.pageNo ASC, paging.id ASC\n"
            + "    ";
    // Two placeholders. A null pageId or categoryId is bound as NULL, the = tests then match
    // nothing, and the source is empty.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (pageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageId);
    }
    _argIndex = 2;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    // LimitOffsetPagingSource pages through this query with LIMIT and OFFSET, using Integer
    // offsets as keys. It invalidates itself when either named table changes, so inserts and
    // deletes through this class trigger a fresh load. The bound statement is handed over here
    // rather than released.
    return new LimitOffsetPagingSource<BestCommentRoomModel>(_statement, __db, "CommentRoomModel","BestCommentRemoteKeysRoomModel") {
      @Override
      @NonNull
      protected List<BestCommentRoomModel> convertRows(@NonNull final Cursor cursor) {
        // Column indices are resolved once per load, before the loop, and then reused for every
        // row.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
        final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(cursor, "pageId");
        final int _cursorIndexOfPageGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "pageGroupId");
        final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
        final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
        final int _cursorIndexOfCreatorLikeReaction = CursorUtil.getColumnIndexOrThrow(cursor, "creatorLikeReaction");
        final int _cursorIndexOfRepliesCount = CursorUtil.getColumnIndexOrThrow(cursor, "repliesCount");
        final int _cursorIndexOfCreatorRepliesReaction = CursorUtil.getColumnIndexOrThrow(cursor, "creatorRepliesReaction");
        final int _cursorIndexOfEpisodeTitle = CursorUtil.getColumnIndexOrThrow(cursor, "episodeTitle");
        final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
        final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl");
        final int _cursorIndexOfWriterId = CursorUtil.getColumnIndexOrThrow(cursor, "writer_id");
        final int _cursorIndexOfWriterNickname = CursorUtil.getColumnIndexOrThrow(cursor, "writer_nickname");
        final int _cursorIndexOfWriterMaskedWriterId = CursorUtil.getColumnIndexOrThrow(cursor, "writer_maskedWriterId");
        final int _cursorIndexOfWriterIsCurrentUser = CursorUtil.getColumnIndexOrThrow(cursor, "writer_isCurrentUser");
        final int _cursorIndexOfWriterCuid = CursorUtil.getColumnIndexOrThrow(cursor, "writer_cuid");
        final int _cursorIndexOfWriterIsDeletedUser = CursorUtil.getColumnIndexOrThrow(cursor, "writer_isDeletedUser");
        final int _cursorIndexOfWriterIsCreator = CursorUtil.getColumnIndexOrThrow(cursor, "writer_isCreator");
        final int _cursorIndexOfWriterIsPageOwner = CursorUtil.getColumnIndexOrThrow(cursor, "writer_isPageOwner");
        final int _cursorIndexOfWriterCreatorType = CursorUtil.getColumnIndexOrThrow(cursor, "writer_creatorType");
        final int _cursorIndexOfWriterProfileImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "writer_profileImageUrl");
        final int _cursorIndexOfWriterHomepageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "writer_homepageUrl");
        final int _cursorIndexOfWriterBadgeId = CursorUtil.getColumnIndexOrThrow(cursor, "writer_badgeId");
        final int _cursorIndexOfWriterFanScoreFanStatus = CursorUtil.getColumnIndexOrThrow(cursor, "writer_fanScore_fanStatus");
        final int _cursorIndexOfWriterFanScoreScore = CursorUtil.getColumnIndexOrThrow(cursor, "writer_fanScore_score");
        final int _cursorIndexOfLikeId = CursorUtil.getColumnIndexOrThrow(cursor, "like_id");
        final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(cursor, "like_count");
        final int _cursorIndexOfLikeIsReacted = CursorUtil.getColumnIndexOrThrow(cursor, "like_isReacted");
        final int _cursorIndexOfDislikeId = CursorUtil.getColumnIndexOrThrow(cursor, "dislike_id");
        final int _cursorIndexOfDislikeCount = CursorUtil.getColumnIndexOrThrow(cursor, "dislike_count");
        final int _cursorIndexOfDislikeIsReacted = CursorUtil.getColumnIndexOrThrow(cursor, "dislike_isReacted");
        final int _cursorIndexOfStateDeleteType = CursorUtil.getColumnIndexOrThrow(cursor, "state_deleteType");
        final int _cursorIndexOfStateIsBlock = CursorUtil.getColumnIndexOrThrow(cursor, "state_isBlock");
        final int _cursorIndexOfStateIsBlockByCreator = CursorUtil.getColumnIndexOrThrow(cursor, "state_isBlockByCreator");
        final int _cursorIndexOfStatePinType = CursorUtil.getColumnIndexOrThrow(cursor, "state_pinType");
        final int _cursorIndexOfStatePinTypeString = CursorUtil.getColumnIndexOrThrow(cursor, "state_pinTypeString");
        final int _cursorIndexOfStateCleanBot = CursorUtil.getColumnIndexOrThrow(cursor, "state_cleanBot");
        final int _cursorIndexOfStateNeedUpdated = CursorUtil.getColumnIndexOrThrow(cursor, "state_needUpdated");
        // This pinType column comes from the key row. The comment's own pin type arrives
        // separately as state_pinType, so the two values can differ.
        final int _cursorIndexOfPinType = CursorUtil.getColumnIndexOrThrow(cursor, "pinType");
        // Sized to the window's row count, so the list does not grow while it fills.
        final List<BestCommentRoomModel> _result = new ArrayList<BestCommentRoomModel>(cursor.getCount());
        while (cursor.moveToNext()) {
          final BestCommentRoomModel _item;
          final CommentPinType _tmpPinType;
          // The key's pin type is read without a null check. Every key row must hold one of the
          // four pin names, and other text throws IllegalArgumentException.
          _tmpPinType = __CommentPinType_stringToEnum(cursor.getString(_cursorIndexOfPinType));
          final CommentRoomModel _tmp;
          final String _tmpId;
          if (cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = cursor.getString(_cursorIndexOfId);
          }
          final String _tmpParentId;
          if (cursor.isNull(_cursorIndexOfParentId)) {
            _tmpParentId = null;
          } else {
            _tmpParentId = cursor.getString(_cursorIndexOfParentId);
          }
          final String _tmpPageId;
          if (cursor.isNull(_cursorIndexOfPageId)) {
            _tmpPageId = null;
          } else {
            _tmpPageId = cursor.getString(_cursorIndexOfPageId);
          }
          final String _tmpPageGroupId;
          if (cursor.isNull(_cursorIndexOfPageGroupId)) {
            _tmpPageGroupId = null;
          } else {
            _tmpPageGroupId = cursor.getString(_cursorIndexOfPageGroupId);
          }
          final long _tmpCreateAt;
          _tmpCreateAt = cursor.getLong(_cursorIndexOfCreateAt);
          final String _tmpContent;
          if (cursor.isNull(_cursorIndexOfContent)) {
            _tmpContent = null;
          } else {
            _tmpContent = cursor.getString(_cursorIndexOfContent);
          }
          final List<ReactionCreatorEntity> _tmpCreatorLikeReaction;
          final String _tmp_1;
          if (cursor.isNull(_cursorIndexOfCreatorLikeReaction)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getString(_cursorIndexOfCreatorLikeReaction);
          }
          // Creator reactions are stored as one text column and rebuilt into a list by the shared
          // converter. The raw value, null included, is passed in unchanged.
          _tmpCreatorLikeReaction = __creatorReactionConverter.toCreatorEntities(_tmp_1);
          final long _tmpRepliesCount;
          _tmpRepliesCount = cursor.getLong(_cursorIndexOfRepliesCount);
          final List<ReactionCreatorEntity> _tmpCreatorRepliesReaction;
          final String _tmp_2;
          if (cursor.isNull(_cursorIndexOfCreatorRepliesReaction)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = cursor.getString(_cursorIndexOfCreatorRepliesReaction);
          }
          _tmpCreatorRepliesReaction = __creatorReactionConverter.toCreatorEntities(_tmp_2);
          final String _tmpEpisodeTitle;
          if (cursor.isNull(_cursorIndexOfEpisodeTitle)) {
            _tmpEpisodeTitle = null;
          } else {
            _tmpEpisodeTitle = cursor.getString(_cursorIndexOfEpisodeTitle);
          }
          final String _tmpCategoryId;
          if (cursor.isNull(_cursorIndexOfCategoryId)) {
            _tmpCategoryId = null;
          } else {
            _tmpCategoryId = cursor.getString(_cursorIndexOfCategoryId);
          }
          final String _tmpThumbnailUrl;
          if (cursor.isNull(_cursorIndexOfThumbnailUrl)) {
            _tmpThumbnailUrl = null;
          } else {
            _tmpThumbnailUrl = cursor.getString(_cursorIndexOfThumbnailUrl);
          }
          final WriterRoomModel _tmpWriter;
          final String _tmpId_1;
          if (cursor.isNull(_cursorIndexOfWriterId)) {
            _tmpId_1 = null;
          } else {
            _tmpId_1 = cursor.getString(_cursorIndexOfWriterId);
          }
          final String _tmpNickname;
          if (cursor.isNull(_cursorIndexOfWriterNickname)) {
            _tmpNickname = null;
          } else {
            _tmpNickname = cursor.getString(_cursorIndexOfWriterNickname);
          }
          final String _tmpMaskedWriterId;
          if (cursor.isNull(_cursorIndexOfWriterMaskedWriterId)) {
            _tmpMaskedWriterId = null;
          } else {
            _tmpMaskedWriterId = cursor.getString(_cursorIndexOfWriterMaskedWriterId);
          }
          final boolean _tmpIsCurrentUser;
          final int _tmp_3;
          _tmp_3 = cursor.getInt(_cursorIndexOfWriterIsCurrentUser);
          // Booleans are stored as integers: any nonzero value reads as true, and 0 reads as
          // false.
          _tmpIsCurrentUser = _tmp_3 != 0;
          final String _tmpCuid;
          if (cursor.isNull(_cursorIndexOfWriterCuid)) {
            _tmpCuid = null;
          } else {
            _tmpCuid = cursor.getString(_cursorIndexOfWriterCuid);
          }
          final boolean _tmpIsDeletedUser;
          final int _tmp_4;
          _tmp_4 = cursor.getInt(_cursorIndexOfWriterIsDeletedUser);
          _tmpIsDeletedUser = _tmp_4 != 0;
          final boolean _tmpIsCreator;
          final int _tmp_5;
          _tmp_5 = cursor.getInt(_cursorIndexOfWriterIsCreator);
          _tmpIsCreator = _tmp_5 != 0;
          final boolean _tmpIsPageOwner;
          final int _tmp_6;
          _tmp_6 = cursor.getInt(_cursorIndexOfWriterIsPageOwner);
          _tmpIsPageOwner = _tmp_6 != 0;
          final List<CreatorType> _tmpCreatorType;
          final String _tmp_7;
          if (cursor.isNull(_cursorIndexOfWriterCreatorType)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = cursor.getString(_cursorIndexOfWriterCreatorType);
          }
          // The creator-type list is likewise rebuilt from one text column by the shared
          // converter, with null passed through unchanged.
          _tmpCreatorType = __creatorTypeConverter.toCreatorType(_tmp_7);
          final String _tmpProfileImageUrl;
          if (cursor.isNull(_cursorIndexOfWriterProfileImageUrl)) {
            _tmpProfileImageUrl = null;
          } else {
            _tmpProfileImageUrl = cursor.getString(_cursorIndexOfWriterProfileImageUrl);
          }
          final String _tmpHomepageUrl;
          if (cursor.isNull(_cursorIndexOfWriterHomepageUrl)) {
            _tmpHomepageUrl = null;
          } else {
            _tmpHomepageUrl = cursor.getString(_cursorIndexOfWriterHomepageUrl);
          }
          final BadgeId _tmpBadgeId;
          // The badge is optional. A NULL column gives a null BadgeId, and only non-null text goes
          // through the converter, which throws on names outside the eight it knows.
          if (cursor.isNull(_cursorIndexOfWriterBadgeId)) {
            _tmpBadgeId = null;
          } else {
            _tmpBadgeId = __BadgeId_stringToEnum(cursor.getString(_cursorIndexOfWriterBadgeId));
          }
          final FanScoreRoomModel _tmpFanScore;
          // The fan score is null only when both of its columns are NULL. If either holds a value,
          // a FanScoreRoomModel is built with the missing part as null; for example, a score of
          // 3.5 with no status gives a model whose fan status is null.
          if (cursor.isNull(_cursorIndexOfWriterFanScoreFanStatus) && cursor.isNull(_cursorIndexOfWriterFanScoreScore)) {
            _tmpFanScore = null;
          } else {
            final String _tmpFanStatus;
            if (cursor.isNull(_cursorIndexOfWriterFanScoreFanStatus)) {
              _tmpFanStatus = null;
            } else {
              _tmpFanStatus = cursor.getString(_cursorIndexOfWriterFanScoreFanStatus);
            }
            final Double _tmpScore;
            if (cursor.isNull(_cursorIndexOfWriterFanScoreScore)) {
              _tmpScore = null;
            } else {
              _tmpScore = cursor.getDouble(_cursorIndexOfWriterFanScoreScore);
            }
            _tmpFanScore = new FanScoreRoomModel(_tmpFanStatus,_tmpScore);
          }
          // All writer_ prefixed columns are folded into one WriterRoomModel, passed in the
          // constructor's positional order.
          _tmpWriter = new WriterRoomModel(_tmpId_1,_tmpNickname,_tmpMaskedWriterId,_tmpIsCurrentUser,_tmpCuid,_tmpIsDeletedUser,_tmpIsCreator,_tmpIsPageOwner,_tmpCreatorType,_tmpProfileImageUrl,_tmpHomepageUrl,_tmpBadgeId,_tmpFanScore);
          final ReactionRoomModel _tmpLike;
          final String _tmpId_2;
          if (cursor.isNull(_cursorIndexOfLikeId)) {
            _tmpId_2 = null;
          } else {
            _tmpId_2 = cursor.getString(_cursorIndexOfLikeId);
          }
          final long _tmpCount;
          _tmpCount = cursor.getLong(_cursorIndexOfLikeCount);
          final boolean _tmpIsReacted;
          final int _tmp_8;
          _tmp_8 = cursor.getInt(_cursorIndexOfLikeIsReacted);
          _tmpIsReacted = _tmp_8 != 0;
          // Like and dislike share the ReactionRoomModel shape and are read from the like_ and
          // dislike_ prefixed columns.
          _tmpLike = new ReactionRoomModel(_tmpId_2,_tmpCount,_tmpIsReacted);
          final ReactionRoomModel _tmpDislike;
          final String _tmpId_3;
          if (cursor.isNull(_cursorIndexOfDislikeId)) {
            _tmpId_3 = null;
          } else {
            _tmpId_3 = cursor.getString(_cursorIndexOfDislikeId);
          }
          final long _tmpCount_1;
          _tmpCount_1 = cursor.getLong(_cursorIndexOfDislikeCount);
          final boolean _tmpIsReacted_1;
          final int _tmp_9;
          _tmp_9 = cursor.getInt(_cursorIndexOfDislikeIsReacted);
          _tmpIsReacted_1 = _tmp_9 != 0;
          _tmpDislike = new ReactionRoomModel(_tmpId_3,_tmpCount_1,_tmpIsReacted_1);
          final CommentStateRoomModel _tmpState;
          final CommentDeleteType _tmpDeleteType;
          // The delete type is optional like the badge. NULL means no delete type, and any other
          // text must be one of the four known names.
          if (cursor.isNull(_cursorIndexOfStateDeleteType)) {
            _tmpDeleteType = null;
          } else {
            _tmpDeleteType = __CommentDeleteType_stringToEnum(cursor.getString(_cursorIndexOfStateDeleteType));
          }
          final boolean _tmpIsBlock;
          final int _tmp_10;
          _tmp_10 = cursor.getInt(_cursorIndexOfStateIsBlock);
          _tmpIsBlock = _tmp_10 != 0;
          final boolean _tmpIsBlockByCreator;
          final int _tmp_11;
          _tmp_11 = cursor.getInt(_cursorIndexOfStateIsBlockByCreator);
          _tmpIsBlockByCreator = _tmp_11 != 0;
          final CommentPinType _tmpPinType_1;
          // The comment's own pin type is read from state_pinType without a null check, the same
          // rule as the key's pin type above.
          _tmpPinType_1 = __CommentPinType_stringToEnum(cursor.getString(_cursorIndexOfStatePinType));
          final String _tmpPinTypeString;
          if (cursor.isNull(_cursorIndexOfStatePinTypeString)) {
            _tmpPinTypeString = null;
          } else {
            _tmpPinTypeString = cursor.getString(_cursorIndexOfStatePinTypeString);
          }
          final CleanBotState _tmpCleanBot;
          // The clean-bot state also has no null check and accepts only SERVICE and BLIND.
          _tmpCleanBot = __CleanBotState_stringToEnum(cursor.getString(_cursorIndexOfStateCleanBot));
          final boolean _tmpNeedUpdated;
          final int _tmp_12;
          _tmp_12 = cursor.getInt(_cursorIndexOfStateNeedUpdated);
          _tmpNeedUpdated = _tmp_12 != 0;
          _tmpState = new CommentStateRoomModel(_tmpDeleteType,_tmpIsBlock,_tmpIsBlockByCreator,_tmpPinType_1,_tmpPinTypeString,_tmpCleanBot,_tmpNeedUpdated);
          // Assembled in the constructor's positional order, which is not the order the columns
          // were read above: writer comes fifth and createdAt sixth.
          _tmp = new CommentRoomModel(_tmpId,_tmpParentId,_tmpPageId,_tmpPageGroupId,_tmpWriter,_tmpCreateAt,_tmpContent,_tmpLike,_tmpDislike,_tmpCreatorLikeReaction,_tmpRepliesCount,_tmpCreatorRepliesReaction,_tmpEpisodeTitle,_tmpState,_tmpCategoryId,_tmpThumbnailUrl);
          // Pairs the rebuilt comment with the key row's pin type. This pairing is what sets this
          // source apart from the page-group one.
          _item = new BestCommentRoomModel(_tmp,_tmpPinType);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Builds a PagingSource of plain comments for one page group, limited to key rows whose category
  // is empty.
  @Override
  public PagingSource<Integer, CommentRoomModel> getPageGroupIdPagingSource(
      final String pageGroupId) {
    // Selects only the comment's columns, so no key pin type is returned, and DISTINCT merges a
    // comment linked by several key rows in this group into one row. The category test compares
    // against the empty string, matching the rows deletePageGroupIdPaging removes. Ordering is the
    // same as in the other paging query.
    final String _sql = "\n"
            + "        SELECT DISTINCT comment.*\n"
            + "        FROM CommentRoomModel comment\n"
            + "        INNER JOIN BestCommentRemoteKeysRoomModel paging\n"
            + "            ON comment.id = paging.postId\n"
            + "        WHERE paging.pageGroupId = ? AND paging.categoryId = \"\"\n"
            + "        ORDER BY paging.pageNo ASC, paging.id ASC\n"
            + "    ";
    // One placeholder. A null pageGroupId matches no rows and gives an empty source.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pageGroupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageGroupId);
    }
    // Watches the same two tables as the other source, so key writes and deletes through this
    // class invalidate it.
    return new LimitOffsetPagingSource<CommentRoomModel>(_statement, __db, "CommentRoomModel","BestCommentRemoteKeysRoomModel") {
      @Override
      @NonNull
      protected List<CommentRoomModel> convertRows(@NonNull final Cursor cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
        final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(cursor, "pageId");
        final int _cursorIndexOfPageGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "pageGroupId");
        final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
        final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
        final int _cursorIndexOfCreatorLikeReaction = CursorUtil.getColumnIndexOrThrow(cursor, "creatorLikeReaction");
        final int _cursorIndexOfRepliesCount = CursorUtil.getColumnIndexOrThrow(cursor, "repliesCount");
        final int _cursorIndexOfCreatorRepliesReaction = CursorUtil.getColumnIndexOrThrow(cursor, "creatorRepliesReaction");
        final int _cursorIndexOfEpisodeTitle = CursorUtil.getColumnIndexOrThrow(cursor, "episodeTitle");
        final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
        final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl");
        final int _cursorIndexOfWriterId = CursorUtil.getColumnIndexOrThrow(cursor, "writer_id");
        final int _cursorIndexOfWriterNickname = CursorUtil.getColumnIndexOrThrow(cursor, "writer_nickname");
        final int _cursorIndexOfWriterMaskedWriterId = CursorUtil.getColumnIndexOrThrow(cursor, "writer_maskedWriterId");
        final int _cursorIndexOfWriterIsCurrentUser = CursorUtil.getColumnIndexOrThrow(cursor, "writer_isCurrentUser");
        final int _cursorIndexOfWriterCuid = CursorUtil.getColumnIndexOrThrow(cursor, "writer_cuid");
        final int _cursorIndexOfWriterIsDeletedUser = CursorUtil.getColumnIndexOrThrow(cursor, "writer_isDeletedUser");
        final int _cursorIndexOfWriterIsCreator = CursorUtil.getColumnIndexOrThrow(cursor, "writer_isCreator");
        final int _cursorIndexOfWriterIsPageOwner = CursorUtil.getColumnIndexOrThrow(cursor, "writer_isPageOwner");
        final int _cursorIndexOfWriterCreatorType = CursorUtil.getColumnIndexOrThrow(cursor, "writer_creatorType");
        final int _cursorIndexOfWriterProfileImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "writer_profileImageUrl");
        final int _cursorIndexOfWriterHomepageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "writer_homepageUrl");
        final int _cursorIndexOfWriterBadgeId = CursorUtil.getColumnIndexOrThrow(cursor, "writer_badgeId");
        final int _cursorIndexOfWriterFanScoreFanStatus = CursorUtil.getColumnIndexOrThrow(cursor, "writer_fanScore_fanStatus");
        final int _cursorIndexOfWriterFanScoreScore = CursorUtil.getColumnIndexOrThrow(cursor, "writer_fanScore_score");
        final int _cursorIndexOfLikeId = CursorUtil.getColumnIndexOrThrow(cursor, "like_id");
        final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(cursor, "like_count");
        final int _cursorIndexOfLikeIsReacted = CursorUtil.getColumnIndexOrThrow(cursor, "like_isReacted");
        final int _cursorIndexOfDislikeId = CursorUtil.getColumnIndexOrThrow(cursor, "dislike_id");
        final int _cursorIndexOfDislikeCount = CursorUtil.getColumnIndexOrThrow(cursor, "dislike_count");
        final int _cursorIndexOfDislikeIsReacted = CursorUtil.getColumnIndexOrThrow(cursor, "dislike_isReacted");
        final int _cursorIndexOfStateDeleteType = CursorUtil.getColumnIndexOrThrow(cursor, "state_deleteType");
        final int _cursorIndexOfStateIsBlock = CursorUtil.getColumnIndexOrThrow(cursor, "state_isBlock");
        final int _cursorIndexOfStateIsBlockByCreator = CursorUtil.getColumnIndexOrThrow(cursor, "state_isBlockByCreator");
        final int _cursorIndexOfStatePinType = CursorUtil.getColumnIndexOrThrow(cursor, "state_pinType");
        final int _cursorIndexOfStatePinTypeString = CursorUtil.getColumnIndexOrThrow(cursor, "state_pinTypeString");
        final int _cursorIndexOfStateCleanBot = CursorUtil.getColumnIndexOrThrow(cursor, "state_cleanBot");
        final int _cursorIndexOfStateNeedUpdated = CursorUtil.getColumnIndexOrThrow(cursor, "state_needUpdated");
        final List<CommentRoomModel> _result = new ArrayList<CommentRoomModel>(cursor.getCount());
        // This row mapping repeats the one in getPageIdWithCategoryIdBestPagingSource field for
        // field, minus the key pin type. A column change to CommentRoomModel has to be mirrored in
        // both.
        while (cursor.moveToNext()) {
          final CommentRoomModel _item;
          final String _tmpId;
          if (cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = cursor.getString(_cursorIndexOfId);
          }
          final String _tmpParentId;
          if (cursor.isNull(_cursorIndexOfParentId)) {
            _tmpParentId = null;
          } else {
            _tmpParentId = cursor.getString(_cursorIndexOfParentId);
          }
          final String _tmpPageId;
          if (cursor.isNull(_cursorIndexOfPageId)) {
            _tmpPageId = null;
          } else {
            _tmpPageId = cursor.getString(_cursorIndexOfPageId);
          }
          final String _tmpPageGroupId;
          if (cursor.isNull(_cursorIndexOfPageGroupId)) {
            _tmpPageGroupId = null;
          } else {
            _tmpPageGroupId = cursor.getString(_cursorIndexOfPageGroupId);
          }
          final long _tmpCreateAt;
          _tmpCreateAt = cursor.getLong(_cursorIndexOfCreateAt);
          final String _tmpContent;
          if (cursor.isNull(_cursorIndexOfContent)) {
            _tmpContent = null;
          } else {
            _tmpContent = cursor.getString(_cursorIndexOfContent);
          }
          final List<ReactionCreatorEntity> _tmpCreatorLikeReaction;
          final String _tmp;
          if (cursor.isNull(_cursorIndexOfCreatorLikeReaction)) {
            _tmp = null;
          } else {
            _tmp = cursor.getString(_cursorIndexOfCreatorLikeReaction);
          }
          _tmpCreatorLikeReaction = __creatorReactionConverter.toCreatorEntities(_tmp);
          final long _tmpRepliesCount;
          _tmpRepliesCount = cursor.getLong(_cursorIndexOfRepliesCount);
          final List<ReactionCreatorEntity> _tmpCreatorRepliesReaction;
          final String _tmp_1;
          if (cursor.isNull(_cursorIndexOfCreatorRepliesReaction)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getString(_cursorIndexOfCreatorRepliesReaction);
          }
          _tmpCreatorRepliesReaction = __creatorReactionConverter.toCreatorEntities(_tmp_1);
          final String _tmpEpisodeTitle;
          if (cursor.isNull(_cursorIndexOfEpisodeTitle)) {
            _tmpEpisodeTitle = null;
          } else {
            _tmpEpisodeTitle = cursor.getString(_cursorIndexOfEpisodeTitle);
          }
          final String _tmpCategoryId;
          if (cursor.isNull(_cursorIndexOfCategoryId)) {
            _tmpCategoryId = null;
          } else {
            _tmpCategoryId = cursor.getString(_cursorIndexOfCategoryId);
          }
          final String _tmpThumbnailUrl;
          if (cursor.isNull(_cursorIndexOfThumbnailUrl)) {
            _tmpThumbnailUrl = null;
          } else {
            _tmpThumbnailUrl = cursor.getString(_cursorIndexOfThumbnailUrl);
          }
          final WriterRoomModel _tmpWriter;
          final String _tmpId_1;
          if (cursor.isNull(_cursorIndexOfWriterId)) {
            _tmpId_1 = null;
          } else {
            _tmpId_1 = cursor.getString(_cursorIndexOfWriterId);
          }
          final String _tmpNickname;
          if (cursor.isNull(_cursorIndexOfWriterNickname)) {
            _tmpNickname = null;
          } else {
            _tmpNickname = cursor.getString(_cursorIndexOfWriterNickname);
          }
          final String _tmpMaskedWriterId;
          if (cursor.isNull(_cursorIndexOfWriterMaskedWriterId)) {
            _tmpMaskedWriterId = null;
          } else {
            _tmpMaskedWriterId = cursor.getString(_cursorIndexOfWriterMaskedWriterId);
          }
          final boolean _tmpIsCurrentUser;
          final int _tmp_2;
          _tmp_2 = cursor.getInt(_cursorIndexOfWriterIsCurrentUser);
          _tmpIsCurrentUser = _tmp_2 != 0;
          final String _tmpCuid;
          if (cursor.isNull(_cursorIndexOfWriterCuid)) {
            _tmpCuid = null;
          } else {
            _tmpCuid = cursor.getString(_cursorIndexOfWriterCuid);
          }
          final boolean _tmpIsDeletedUser;
          final int _tmp_3;
          _tmp_3 = cursor.getInt(_cursorIndexOfWriterIsDeletedUser);
          _tmpIsDeletedUser = _tmp_3 != 0;
          final boolean _tmpIsCreator;
          final int _tmp_4;
          _tmp_4 = cursor.getInt(_cursorIndexOfWriterIsCreator);
          _tmpIsCreator = _tmp_4 != 0;
          final boolean _tmpIsPageOwner;
          final int _tmp_5;
          _tmp_5 = cursor.getInt(_cursorIndexOfWriterIsPageOwner);
          _tmpIsPageOwner = _tmp_5 != 0;
          final List<CreatorType> _tmpCreatorType;
          final String _tmp_6;
          if (cursor.isNull(_cursorIndexOfWriterCreatorType)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = cursor.getString(_cursorIndexOfWriterCreatorType);
          }
          _tmpCreatorType = __creatorTypeConverter.toCreatorType(_tmp_6);
          final String _tmpProfileImageUrl;
          if (cursor.isNull(_cursorIndexOfWriterProfileImageUrl)) {
            _tmpProfileImageUrl = null;
          } else {
            _tmpProfileImageUrl = cursor.getString(_cursorIndexOfWriterProfileImageUrl);
          }
          final String _tmpHomepageUrl;
          if (cursor.isNull(_cursorIndexOfWriterHomepageUrl)) {
            _tmpHomepageUrl = null;
          } else {
            _tmpHomepageUrl = cursor.getString(_cursorIndexOfWriterHomepageUrl);
          }
          final BadgeId _tmpBadgeId;
          if (cursor.isNull(_cursorIndexOfWriterBadgeId)) {
            _tmpBadgeId = null;
          } else {
            _tmpBadgeId = __BadgeId_stringToEnum(cursor.getString(_cursorIndexOfWriterBadgeId));
          }
          final FanScoreRoomModel _tmpFanScore;
          // Same fan-score rule as above: null only when both columns are NULL.
          if (cursor.isNull(_cursorIndexOfWriterFanScoreFanStatus) && cursor.isNull(_cursorIndexOfWriterFanScoreScore)) {
            _tmpFanScore = null;
          } else {
            final String _tmpFanStatus;
            if (cursor.isNull(_cursorIndexOfWriterFanScoreFanStatus)) {
              _tmpFanStatus = null;
            } else {
              _tmpFanStatus = cursor.getString(_cursorIndexOfWriterFanScoreFanStatus);
            }
            final Double _tmpScore;
            if (cursor.isNull(_cursorIndexOfWriterFanScoreScore)) {
              _tmpScore = null;
            } else {
              _tmpScore = cursor.getDouble(_cursorIndexOfWriterFanScoreScore);
            }
            _tmpFanScore = new FanScoreRoomModel(_tmpFanStatus,_tmpScore);
          }
          _tmpWriter = new WriterRoomModel(_tmpId_1,_tmpNickname,_tmpMaskedWriterId,_tmpIsCurrentUser,_tmpCuid,_tmpIsDeletedUser,_tmpIsCreator,_tmpIsPageOwner,_tmpCreatorType,_tmpProfileImageUrl,_tmpHomepageUrl,_tmpBadgeId,_tmpFanScore);
          final ReactionRoomModel _tmpLike;
          final String _tmpId_2;
          if (cursor.isNull(_cursorIndexOfLikeId)) {
            _tmpId_2 = null;
          } else {
            _tmpId_2 = cursor.getString(_cursorIndexOfLikeId);
          }
          final long _tmpCount;
          _tmpCount = cursor.getLong(_cursorIndexOfLikeCount);
          final boolean _tmpIsReacted;
          final int _tmp_7;
          _tmp_7 = cursor.getInt(_cursorIndexOfLikeIsReacted);
          _tmpIsReacted = _tmp_7 != 0;
          _tmpLike = new ReactionRoomModel(_tmpId_2,_tmpCount,_tmpIsReacted);
          final ReactionRoomModel _tmpDislike;
          final String _tmpId_3;
          if (cursor.isNull(_cursorIndexOfDislikeId)) {
            _tmpId_3 = null;
          } else {
            _tmpId_3 = cursor.getString(_cursorIndexOfDislikeId);
          }
          final long _tmpCount_1;
          _tmpCount_1 = cursor.getLong(_cursorIndexOfDislikeCount);
          final boolean _tmpIsReacted_1;
          final int _tmp_8;
          _tmp_8 = cursor.getInt(_cursorIndexOfDislikeIsReacted);
          _tmpIsReacted_1 = _tmp_8 != 0;
          _tmpDislike = new ReactionRoomModel(_tmpId_3,_tmpCount_1,_tmpIsReacted_1);
          final CommentStateRoomModel _tmpState;
          final CommentDeleteType _tmpDeleteType;
          if (cursor.isNull(_cursorIndexOfStateDeleteType)) {
            _tmpDeleteType = null;
          } else {
            _tmpDeleteType = __CommentDeleteType_stringToEnum(cursor.getString(_cursorIndexOfStateDeleteType));
          }
          final boolean _tmpIsBlock;
          final int _tmp_9;
          _tmp_9 = cursor.getInt(_cursorIndexOfStateIsBlock);
          _tmpIsBlock = _tmp_9 != 0;
          final boolean _tmpIsBlockByCreator;
          final int _tmp_10;
          _tmp_10 = cursor.getInt(_cursorIndexOfStateIsBlockByCreator);
          _tmpIsBlockByCreator = _tmp_10 != 0;
          final CommentPinType _tmpPinType;
          // The only pin type read here is the comment's state_pinType, since no key column is
          // selected.
          _tmpPinType = __CommentPinType_stringToEnum(cursor.getString(_cursorIndexOfStatePinType));
          final String _tmpPinTypeString;
          if (cursor.isNull(_cursorIndexOfStatePinTypeString)) {
            _tmpPinTypeString = null;
          } else {
            _tmpPinTypeString = cursor.getString(_cursorIndexOfStatePinTypeString);
          }
          final CleanBotState _tmpCleanBot;
          _tmpCleanBot = __CleanBotState_stringToEnum(cursor.getString(_cursorIndexOfStateCleanBot));
          final boolean _tmpNeedUpdated;
          final int _tmp_11;
          _tmp_11 = cursor.getInt(_cursorIndexOfStateNeedUpdated);
          _tmpNeedUpdated = _tmp_11 != 0;
          _tmpState = new CommentStateRoomModel(_tmpDeleteType,_tmpIsBlock,_tmpIsBlockByCreator,_tmpPinType,_tmpPinTypeString,_tmpCleanBot,_tmpNeedUpdated);
          // Each row becomes a bare CommentRoomModel with no key pin type attached.
          _item = new CommentRoomModel(_tmpId,_tmpParentId,_tmpPageId,_tmpPageGroupId,_tmpWriter,_tmpCreateAt,_tmpContent,_tmpLike,_tmpDislike,_tmpCreatorLikeReaction,_tmpRepliesCount,_tmpCreatorRepliesReaction,_tmpEpisodeTitle,_tmpState,_tmpCategoryId,_tmpThumbnailUrl);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Returns an empty list because no type converter has to be supplied from outside. Both
  // converters used here are created in this class's own fields.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Writes a pin type as its exact enum name. The four cases must match the four in
  // __CommentPinType_stringToEnum so every written value can be read back.
  private String __CommentPinType_enumToString(@NonNull final CommentPinType _value) {
    switch (_value) {
      case BEST: return "BEST";
      case NEW_BEST: return "NEW_BEST";
      case PICK: return "PICK";
      case NONE: return "NONE";
      // Reached only by a CommentPinType constant that has no case above.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Matching is exact and case-sensitive: BEST maps to BEST, but best or any unknown name throws
  // IllegalArgumentException.
  private CommentPinType __CommentPinType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "BEST": return CommentPinType.BEST;
      case "NEW_BEST": return CommentPinType.NEW_BEST;
      case "PICK": return CommentPinType.PICK;
      case "NONE": return CommentPinType.NONE;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Accepts only SERVICE and BLIND. Any other stored text makes the row, and with it the whole
  // paging load, fail.
  private CleanBotState __CleanBotState_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "SERVICE": return CleanBotState.SERVICE;
      case "BLIND": return CleanBotState.BLIND;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Maps the four delete-type names. It is called only for non-NULL columns, since the callers
  // handle NULL before calling it.
  private CommentDeleteType __CommentDeleteType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "BY_MYSELF": return CommentDeleteType.BY_MYSELF;
      case "BY_CONTENT_PROVIDER": return CommentDeleteType.BY_CONTENT_PROVIDER;
      case "BY_RULE": return CommentDeleteType.BY_RULE;
      case "BY_ETC": return CommentDeleteType.BY_ETC;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Maps the eight badge names. The order of the cases does not matter, and any other name throws
  // IllegalArgumentException.
  private BadgeId __BadgeId_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "DIAMOND": return BadgeId.DIAMOND;
      case "SILVER": return BadgeId.SILVER;
      case "PLATINUM": return BadgeId.PLATINUM;
      case "EMERALD": return BadgeId.EMERALD;
      case "MASTERPIECE": return BadgeId.MASTERPIECE;
      case "GOLD": return BadgeId.GOLD;
      case "UNKNOWN": return BadgeId.UNKNOWN;
      case "BRONZE": return BadgeId.BRONZE;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
