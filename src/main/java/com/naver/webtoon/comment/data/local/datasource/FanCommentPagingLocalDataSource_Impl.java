/*
 * Stores paging bookkeeping rows for fan comments in the Room table FanCommentRemoteKeysRoomModel,
 * reads them back, and joins them with CommentRoomModel to feed a PagingSource. Inserts go in as
 * one batch inside a transaction and replace conflicting rows. Deletes remove every key row for a
 * page and category. Lookups return the first key row matching a post, page and category. In all
 * three queries categoryId is bound twice so that a null category matches rows whose category is
 * NULL. The paging query turns each joined row into a FanCommentRoomModel, converting stored text
 * back into enums through private switch helpers that throw on unknown text.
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
import com.naver.webtoon.comment.data.local.model.CommentRoomModel;
import com.naver.webtoon.comment.data.local.model.CommentRoomModel.CommentStateRoomModel;
import com.naver.webtoon.comment.data.local.model.CommentRoomModel.FanScoreRoomModel;
import com.naver.webtoon.comment.data.local.model.CommentRoomModel.ReactionRoomModel;
import com.naver.webtoon.comment.data.local.model.CommentRoomModel.WriterRoomModel;
import com.naver.webtoon.comment.data.local.model.FanCommentRemoteKeysRoomModel;
import com.naver.webtoon.comment.data.local.model.FanCommentRoomModel;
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class FanCommentPagingLocalDataSource_Impl implements FanCommentPagingLocalDataSource {
  // Database that every statement and query here runs against; the insert and delete paths also
  // open and close their transactions on it.
  private final RoomDatabase __db;

  // Writes FanCommentRemoteKeysRoomModel entities with the INSERT OR REPLACE statement built
  // below, binding one entity per execution.
  private final EntityInsertionAdapter<FanCommentRemoteKeysRoomModel> __insertionAdapterOfFanCommentRemoteKeysRoomModel;

  // Turns the stored text of creatorLikeReaction and creatorRepliesReaction into lists of
  // ReactionCreatorEntity while rows are read in the paging source.
  private final CreatorReactionConverter __creatorReactionConverter = new CreatorReactionConverter();

  // Turns the stored writer_creatorType text into a List of CreatorType for each WriterRoomModel
  // built in the paging source.
  private final CreatorTypeConverter __creatorTypeConverter = new CreatorTypeConverter();

  // Reusable compiled DELETE statement for deletePageIdPaging; each use must acquire it and then
  // release it so later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeletePageIdPaging;

  // Builds the insert adapter and the shared delete statement once, so later calls only bind
  // values and execute.
  public FanCommentPagingLocalDataSource_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFanCommentRemoteKeysRoomModel = new EntityInsertionAdapter<FanCommentRemoteKeysRoomModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The values are bound by position, so the bind indices below must follow this column
        // order. nullif turns an id of 0 into NULL, so an entity built with id 0 is inserted with
        // a NULL id rather than the literal 0. On a key clash the old row is replaced, not kept.
        return "INSERT OR REPLACE INTO `FanCommentRemoteKeysRoomModel` (`id`,`postId`,`pageGroupId`,`pageId`,`categoryId`,`prev`,`next`,`pageNo`,`fanScore_fanStatus`,`fanScore_score`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FanCommentRemoteKeysRoomModel entity) {
        // Statement indices are 1-based and match the column list: 1 id, 2 postId, up through 10
        // fanScore_score.
        statement.bindLong(1, entity.getId());
        // Nullable string fields are bound as SQL NULL rather than as text, so the null-safe
        // category checks in the queries can later find them with IS NULL.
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
        // pageNo is a primitive long and is always bound. The paging query orders rows by it
        // first.
        statement.bindLong(8, entity.getPageNo());
        // The embedded FanScoreRoomModel is spread over two prefixed columns. A missing object and
        // an object with both fields null are both stored as two NULLs, and the readers below turn
        // two NULLs back into a null object. For example, FanScoreRoomModel(null, null) reads back
        // as null.
        final FanScoreRoomModel _tmpFanScore = entity.getFanScore();
        if (_tmpFanScore != null) {
          if (_tmpFanScore.getFanStatus() == null) {
            statement.bindNull(9);
          } else {
            statement.bindString(9, _tmpFanScore.getFanStatus());
          }
          if (_tmpFanScore.getScore() == null) {
            statement.bindNull(10);
          } else {
            // score is a boxed Double; the null check above keeps it from being unboxed when null.
            statement.bindDouble(10, _tmpFanScore.getScore());
          }
        } else {
          // With no fan score object, both embedded columns are written as NULL so nothing from an
          // earlier replaced row remains.
          statement.bindNull(9);
          statement.bindNull(10);
        }
      }
    };
    // Matches on pageId and, null-safely, on categoryId. The category value fills the second and
    // third placeholders.
    this.__preparedStmtOfDeletePageIdPaging = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM FanCommentRemoteKeysRoomModel WHERE pageId = ? AND (categoryId = ? OR (? IS NULL AND categoryId IS NULL))";
        return _query;
      }
    };
  }

  // Suspends until the whole list is written; the callable below runs through Room's coroutine
  // executor.
  @Override
  public Object insertCommentsPaging(final List<FanCommentRemoteKeysRoomModel> comments,
      final Continuation<? super Unit> $completion) {
    // The true flag asks Room to run the callable in its transaction context, so it does not run
    // on the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The explicit transaction makes the batch all-or-nothing: if insert throws for any
        // element, setTransactionSuccessful is skipped and endTransaction rolls back every row of
        // this call.
        __db.beginTransaction();
        try {
          __insertionAdapterOfFanCommentRemoteKeysRoomModel.insert(comments);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction must always run to commit or roll back; otherwise the connection stays
          // inside an open transaction.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs synchronously on the calling thread and returns only after the delete has committed.
  @Override
  public void deletePageIdPaging(final String pageId, final String categoryId) {
    // Room throws here if the call is made from inside a suspending transaction, where this
    // blocking write would conflict with that transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePageIdPaging.acquire();
    int _argIndex = 1;
    // A null pageId is bound as NULL, and pageId = NULL is never true in SQL, so that call deletes
    // nothing.
    if (pageId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pageId);
    }
    _argIndex = 2;
    // categoryId fills two placeholders. With "A" the first test, categoryId = 'A', selects rows.
    // With null, categoryId = NULL never matches, so only the second test, ? IS NULL AND
    // categoryId IS NULL, selects the rows that have no category.
    if (categoryId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, categoryId);
    }
    // The third placeholder repeats categoryId for the IS NULL test; both bindings must always
    // carry the same value.
    _argIndex = 3;
    if (categoryId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, categoryId);
    }
    // The inner try commits or rolls back the delete; the outer try makes sure the shared
    // statement is released even if execution fails.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returns the statement to the shared slot so the next call can acquire it again.
      __preparedStmtOfDeletePageIdPaging.release(_stmt);
    }
  }

  // Suspends and returns the key row for a post on a page in a category, or null when none
  // matches.
  @Override
  public Object getRemoteKeysRoomModelByPageId(final String postId, final String pageId,
      final String categoryId,
      final Continuation<? super FanCommentRemoteKeysRoomModel> $completion) {
    // Only the first cursor row is read. There is no ORDER BY, so if several rows match, which one
    // is returned is up to SQLite.
    final String _sql = "SELECT DISTINCT * FROM FanCommentRemoteKeysRoomModel WHERE postId = ? AND pageId = ? AND (categoryId = ? OR (categoryId IS NULL AND ? IS NULL))";
    @NonNull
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
    _argIndex = 4;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    // The signal is passed to the query so cancelling the calling coroutine can also cancel the
    // running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read does not need a transaction. The bound statement is used inside the
    // callable and released there.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FanCommentRemoteKeysRoomModel>() {
      @Override
      @Nullable
      public FanCommentRemoteKeysRoomModel call() throws Exception {
        // The query runs inside the callable, on Room's executor, not on the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before reading values. A missing column
          // throws instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
          final int _cursorIndexOfPageGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "pageGroupId");
          final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "pageId");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfPrev = CursorUtil.getColumnIndexOrThrow(_cursor, "prev");
          final int _cursorIndexOfNext = CursorUtil.getColumnIndexOrThrow(_cursor, "next");
          final int _cursorIndexOfPageNo = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNo");
          final int _cursorIndexOfFanStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "fanScore_fanStatus");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "fanScore_score");
          final FanCommentRemoteKeysRoomModel _result;
          // An empty result makes moveToFirst false, so the method yields null instead of
          // throwing.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            // id and pageNo are read as primitives with no null check.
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
            final FanScoreRoomModel _tmpFanScore;
            // Mirrors the insert binding: two NULL fan-score columns give a null
            // FanScoreRoomModel, while one non-null column gives an object whose other field is
            // null.
            if (_cursor.isNull(_cursorIndexOfFanStatus) && _cursor.isNull(_cursorIndexOfScore)) {
              _tmpFanScore = null;
            } else {
              final String _tmpFanStatus;
              if (_cursor.isNull(_cursorIndexOfFanStatus)) {
                _tmpFanStatus = null;
              } else {
                _tmpFanStatus = _cursor.getString(_cursorIndexOfFanStatus);
              }
              final Double _tmpScore;
              if (_cursor.isNull(_cursorIndexOfScore)) {
                _tmpScore = null;
              } else {
                _tmpScore = _cursor.getDouble(_cursorIndexOfScore);
              }
              _tmpFanScore = new FanScoreRoomModel(_tmpFanStatus,_tmpScore);
            }
            // Constructor arguments follow the entity's field order, which differs from the
            // insert's bind order only in where fanScore sits: last here and split into slots 9
            // and 10 there.
            _result = new FanCommentRemoteKeysRoomModel(_tmpId,_tmpPostId,_tmpPageGroupId,_tmpPageId,_tmpCategoryId,_tmpPrev,_tmpNext,_tmpPageNo,_tmpFanScore);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement in finally frees both even when reading
          // a column throws. The released query object must not be used after this.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Builds a PagingSource over the comments linked to a page and category, ordered by page number.
  @Override
  public PagingSource<Integer, FanCommentRoomModel> getPageIdWithCategoryIdPagingSource(
      final String pageId, final String categoryId) {
    // Joins each key row to the comment whose id equals the key row's postId, so postId holds the
    // comment id here. The key row's own fanScore columns are added to comment.*. Rows sort by
    // pageNo, then by key id within the same page number.
    final String _sql = "\n"
            + "        SELECT DISTINCT comment.*, paging.fanScore_fanStatus, paging.fanScore_score\n"
            + "        FROM CommentRoomModel comment\n"
            + "        INNER JOIN FanCommentRemoteKeysRoomModel paging\n"
            + "            ON comment.id = paging.postId\n"
            + "        WHERE paging.pageId = ? AND (paging.categoryId = ? OR (? IS NULL AND paging.categoryId IS NULL))\n"
            + "        ORDER BY paging.pageNo ASC, paging.id ASC\n"
            + "    ";
    final int _argCount = 3;
    // The query object keeps these bindings and is handed to the paging source, which reuses it
    // for every page it loads.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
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
    // As in the other queries, categoryId is bound twice so a null category selects key rows whose
    // categoryId is NULL.
    _argIndex = 3;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    // LimitOffsetPagingSource pages this query with LIMIT and OFFSET, using an Integer offset as
    // the key. Listing both tables makes it invalidate and reload when either table changes, for
    // example after insertCommentsPaging or deletePageIdPaging.
    return new LimitOffsetPagingSource<FanCommentRoomModel>(_statement, __db, new String[]{"CommentRoomModel","FanCommentRemoteKeysRoomModel"}) {
      @Override
      @NonNull
      protected List<FanCommentRoomModel> convertRows(@NonNull final Cursor cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
        final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(cursor, "pageId");
        final int _cursorIndexOfPageGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "pageGroupId");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
        final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
        final int _cursorIndexOfCreatorLikeReaction = CursorUtil.getColumnIndexOrThrow(cursor, "creatorLikeReaction");
        final int _cursorIndexOfRepliesCount = CursorUtil.getColumnIndexOrThrow(cursor, "repliesCount");
        final int _cursorIndexOfCreatorRepliesReaction = CursorUtil.getColumnIndexOrThrow(cursor, "creatorRepliesReaction");
        final int _cursorIndexOfEpisodeTitle = CursorUtil.getColumnIndexOrThrow(cursor, "episodeTitle");
        final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
        final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl");
        // The writer, like, dislike and state objects are embedded in CommentRoomModel as prefixed
        // columns, so their id columns need the _1, _2 and _3 index variables to stay apart from
        // the comment's own id.
        final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(cursor, "writer_id");
        final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(cursor, "writer_nickname");
        final int _cursorIndexOfMaskedWriterId = CursorUtil.getColumnIndexOrThrow(cursor, "writer_maskedWriterId");
        final int _cursorIndexOfIsCurrentUser = CursorUtil.getColumnIndexOrThrow(cursor, "writer_isCurrentUser");
        final int _cursorIndexOfCuid = CursorUtil.getColumnIndexOrThrow(cursor, "writer_cuid");
        final int _cursorIndexOfIsDeletedUser = CursorUtil.getColumnIndexOrThrow(cursor, "writer_isDeletedUser");
        final int _cursorIndexOfIsCreator = CursorUtil.getColumnIndexOrThrow(cursor, "writer_isCreator");
        final int _cursorIndexOfIsPageOwner = CursorUtil.getColumnIndexOrThrow(cursor, "writer_isPageOwner");
        final int _cursorIndexOfCreatorType = CursorUtil.getColumnIndexOrThrow(cursor, "writer_creatorType");
        final int _cursorIndexOfProfileImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "writer_profileImageUrl");
        final int _cursorIndexOfHomepageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "writer_homepageUrl");
        final int _cursorIndexOfBadgeId = CursorUtil.getColumnIndexOrThrow(cursor, "writer_badgeId");
        final int _cursorIndexOfFanStatus = CursorUtil.getColumnIndexOrThrow(cursor, "writer_fanScore_fanStatus");
        final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(cursor, "writer_fanScore_score");
        final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(cursor, "like_id");
        final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(cursor, "like_count");
        final int _cursorIndexOfIsReacted = CursorUtil.getColumnIndexOrThrow(cursor, "like_isReacted");
        final int _cursorIndexOfId_3 = CursorUtil.getColumnIndexOrThrow(cursor, "dislike_id");
        final int _cursorIndexOfCount_1 = CursorUtil.getColumnIndexOrThrow(cursor, "dislike_count");
        final int _cursorIndexOfIsReacted_1 = CursorUtil.getColumnIndexOrThrow(cursor, "dislike_isReacted");
        final int _cursorIndexOfDeleteType = CursorUtil.getColumnIndexOrThrow(cursor, "state_deleteType");
        final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(cursor, "state_isBlock");
        final int _cursorIndexOfIsBlockByCreator = CursorUtil.getColumnIndexOrThrow(cursor, "state_isBlockByCreator");
        final int _cursorIndexOfPinType = CursorUtil.getColumnIndexOrThrow(cursor, "state_pinType");
        final int _cursorIndexOfPinTypeString = CursorUtil.getColumnIndexOrThrow(cursor, "state_pinTypeString");
        final int _cursorIndexOfCleanBot = CursorUtil.getColumnIndexOrThrow(cursor, "state_cleanBot");
        final int _cursorIndexOfNeedUpdated = CursorUtil.getColumnIndexOrThrow(cursor, "state_needUpdated");
        // These unprefixed fan-score columns come from the joined key row, not from the comment.
        // The writer's fan score lives in the separate writer_fanScore_* columns read above.
        final int _cursorIndexOfFanStatus_1 = CursorUtil.getColumnIndexOrThrow(cursor, "fanScore_fanStatus");
        final int _cursorIndexOfScore_1 = CursorUtil.getColumnIndexOrThrow(cursor, "fanScore_score");
        // The list is sized to the page's row count, since exactly one item is added per cursor
        // row.
        final List<FanCommentRoomModel> _result = new ArrayList<FanCommentRoomModel>(cursor.getCount());
        while (cursor.moveToNext()) {
          final FanCommentRoomModel _item;
          final CommentRoomModel _tmpComment;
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
          final long _tmpCreatedAt;
          _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt);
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
          // The converter is called even when the column is NULL, so how a null column becomes a
          // list is decided by CreatorReactionConverter.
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
          if (cursor.isNull(_cursorIndexOfId_1)) {
            _tmpId_1 = null;
          } else {
            _tmpId_1 = cursor.getString(_cursorIndexOfId_1);
          }
          final String _tmpNickname;
          if (cursor.isNull(_cursorIndexOfNickname)) {
            _tmpNickname = null;
          } else {
            _tmpNickname = cursor.getString(_cursorIndexOfNickname);
          }
          final String _tmpMaskedWriterId;
          if (cursor.isNull(_cursorIndexOfMaskedWriterId)) {
            _tmpMaskedWriterId = null;
          } else {
            _tmpMaskedWriterId = cursor.getString(_cursorIndexOfMaskedWriterId);
          }
          final boolean _tmpIsCurrentUser;
          final int _tmp_2;
          // Booleans are stored as integers; any non-zero value reads as true and 0 as false.
          _tmp_2 = cursor.getInt(_cursorIndexOfIsCurrentUser);
          _tmpIsCurrentUser = _tmp_2 != 0;
          final String _tmpCuid;
          if (cursor.isNull(_cursorIndexOfCuid)) {
            _tmpCuid = null;
          } else {
            _tmpCuid = cursor.getString(_cursorIndexOfCuid);
          }
          final boolean _tmpIsDeletedUser;
          final int _tmp_3;
          _tmp_3 = cursor.getInt(_cursorIndexOfIsDeletedUser);
          _tmpIsDeletedUser = _tmp_3 != 0;
          final boolean _tmpIsCreator;
          final int _tmp_4;
          _tmp_4 = cursor.getInt(_cursorIndexOfIsCreator);
          _tmpIsCreator = _tmp_4 != 0;
          final boolean _tmpIsPageOwner;
          final int _tmp_5;
          _tmp_5 = cursor.getInt(_cursorIndexOfIsPageOwner);
          _tmpIsPageOwner = _tmp_5 != 0;
          final List<CreatorType> _tmpCreatorType;
          final String _tmp_6;
          if (cursor.isNull(_cursorIndexOfCreatorType)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = cursor.getString(_cursorIndexOfCreatorType);
          }
          // As with the reaction lists, a NULL writer_creatorType reaches the converter as null,
          // and its result is used as is.
          _tmpCreatorType = __creatorTypeConverter.toCreatorType(_tmp_6);
          final String _tmpProfileImageUrl;
          if (cursor.isNull(_cursorIndexOfProfileImageUrl)) {
            _tmpProfileImageUrl = null;
          } else {
            _tmpProfileImageUrl = cursor.getString(_cursorIndexOfProfileImageUrl);
          }
          final String _tmpHomepageUrl;
          if (cursor.isNull(_cursorIndexOfHomepageUrl)) {
            _tmpHomepageUrl = null;
          } else {
            _tmpHomepageUrl = cursor.getString(_cursorIndexOfHomepageUrl);
          }
          final BadgeId _tmpBadgeId;
          // A NULL badge gives a null BadgeId. Any other text must exactly match one of the names
          // in __badgeIdFromString, or reading the page fails with IllegalArgumentException.
          if (cursor.isNull(_cursorIndexOfBadgeId)) {
            _tmpBadgeId = null;
          } else {
            _tmpBadgeId = __badgeIdFromString(cursor.getString(_cursorIndexOfBadgeId));
          }
          final FanScoreRoomModel _tmpFanScore;
          // The writer's embedded fan score follows the same rule as the key row's: two NULL
          // columns give null, otherwise an object with possibly one null field.
          if (cursor.isNull(_cursorIndexOfFanStatus) && cursor.isNull(_cursorIndexOfScore)) {
            _tmpFanScore = null;
          } else {
            final String _tmpFanStatus;
            if (cursor.isNull(_cursorIndexOfFanStatus)) {
              _tmpFanStatus = null;
            } else {
              _tmpFanStatus = cursor.getString(_cursorIndexOfFanStatus);
            }
            final Double _tmpScore;
            if (cursor.isNull(_cursorIndexOfScore)) {
              _tmpScore = null;
            } else {
              _tmpScore = cursor.getDouble(_cursorIndexOfScore);
            }
            _tmpFanScore = new FanScoreRoomModel(_tmpFanStatus,_tmpScore);
          }
          _tmpWriter = new WriterRoomModel(_tmpId_1,_tmpNickname,_tmpMaskedWriterId,_tmpIsCurrentUser,_tmpCuid,_tmpIsDeletedUser,_tmpIsCreator,_tmpIsPageOwner,_tmpCreatorType,_tmpProfileImageUrl,_tmpHomepageUrl,_tmpBadgeId,_tmpFanScore);
          final ReactionRoomModel _tmpLike;
          final String _tmpId_2;
          if (cursor.isNull(_cursorIndexOfId_2)) {
            _tmpId_2 = null;
          } else {
            _tmpId_2 = cursor.getString(_cursorIndexOfId_2);
          }
          final long _tmpCount;
          // Reaction counts are primitive longs read without a null check.
          _tmpCount = cursor.getLong(_cursorIndexOfCount);
          final boolean _tmpIsReacted;
          final int _tmp_7;
          _tmp_7 = cursor.getInt(_cursorIndexOfIsReacted);
          _tmpIsReacted = _tmp_7 != 0;
          _tmpLike = new ReactionRoomModel(_tmpId_2,_tmpCount,_tmpIsReacted);
          final ReactionRoomModel _tmpDislike;
          final String _tmpId_3;
          if (cursor.isNull(_cursorIndexOfId_3)) {
            _tmpId_3 = null;
          } else {
            _tmpId_3 = cursor.getString(_cursorIndexOfId_3);
          }
          final long _tmpCount_1;
          _tmpCount_1 = cursor.getLong(_cursorIndexOfCount_1);
          final boolean _tmpIsReacted_1;
          final int _tmp_8;
          _tmp_8 = cursor.getInt(_cursorIndexOfIsReacted_1);
          _tmpIsReacted_1 = _tmp_8 != 0;
          _tmpDislike = new ReactionRoomModel(_tmpId_3,_tmpCount_1,_tmpIsReacted_1);
          final CommentStateRoomModel _tmpState;
          final CommentDeleteType _tmpDeleteType;
          // deleteType is optional: NULL stays null, and only non-null text goes through the
          // helper.
          if (cursor.isNull(_cursorIndexOfDeleteType)) {
            _tmpDeleteType = null;
          } else {
            _tmpDeleteType = __deleteTypeFromString(cursor.getString(_cursorIndexOfDeleteType));
          }
          final boolean _tmpIsBlock;
          final int _tmp_9;
          _tmp_9 = cursor.getInt(_cursorIndexOfIsBlock);
          _tmpIsBlock = _tmp_9 != 0;
          final boolean _tmpIsBlockByCreator;
          final int _tmp_10;
          _tmp_10 = cursor.getInt(_cursorIndexOfIsBlockByCreator);
          _tmpIsBlockByCreator = _tmp_10 != 0;
          final CommentPinType _tmpPinType;
          // Read without a null check, so this column must hold one of the names the helper
          // accepts. Any other text, NULL included, ends in an exception that fails the page load.
          _tmpPinType = __pinTypeFromString(cursor.getString(_cursorIndexOfPinType));
          final String _tmpPinTypeString;
          if (cursor.isNull(_cursorIndexOfPinTypeString)) {
            _tmpPinTypeString = null;
          } else {
            _tmpPinTypeString = cursor.getString(_cursorIndexOfPinTypeString);
          }
          final CleanBotState _tmpCleanBot;
          // cleanBot follows the same rule as pinType: only SERVICE or BLIND can be read. Anything
          // else throws.
          _tmpCleanBot = __cleanBotStateFromString(cursor.getString(_cursorIndexOfCleanBot));
          final boolean _tmpNeedUpdated;
          final int _tmp_11;
          _tmp_11 = cursor.getInt(_cursorIndexOfNeedUpdated);
          _tmpNeedUpdated = _tmp_11 != 0;
          // Constructor arguments go by position, so their order must match the
          // CommentStateRoomModel declaration, not the column order in the table.
          _tmpState = new CommentStateRoomModel(_tmpDeleteType,_tmpIsBlock,_tmpIsBlockByCreator,_tmpPinType,_tmpPinTypeString,_tmpCleanBot,_tmpNeedUpdated);
          // The writer, like, dislike and state objects built above are nested here. The argument
          // order again follows the class, with writer fourth and state fourteenth.
          _tmpComment = new CommentRoomModel(_tmpId,_tmpParentId,_tmpPageId,_tmpPageGroupId,_tmpWriter,_tmpCreatedAt,_tmpContent,_tmpLike,_tmpDislike,_tmpCreatorLikeReaction,_tmpRepliesCount,_tmpCreatorRepliesReaction,_tmpEpisodeTitle,_tmpState,_tmpCategoryId,_tmpThumbnailUrl);
          final FanScoreRoomModel _tmpFanScore_1;
          if (cursor.isNull(_cursorIndexOfFanStatus_1) && cursor.isNull(_cursorIndexOfScore_1)) {
            _tmpFanScore_1 = null;
          } else {
            final String _tmpFanStatus_1;
            if (cursor.isNull(_cursorIndexOfFanStatus_1)) {
              _tmpFanStatus_1 = null;
            } else {
              _tmpFanStatus_1 = cursor.getString(_cursorIndexOfFanStatus_1);
            }
            final Double _tmpScore_1;
            if (cursor.isNull(_cursorIndexOfScore_1)) {
              _tmpScore_1 = null;
            } else {
              _tmpScore_1 = cursor.getDouble(_cursorIndexOfScore_1);
            }
            _tmpFanScore_1 = new FanScoreRoomModel(_tmpFanStatus_1,_tmpScore_1);
          }
          // Each item pairs the comment with the fan score taken from its key row, which may be
          // null when both key-row columns are NULL.
          _item = new FanCommentRoomModel(_tmpComment,_tmpFanScore_1);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Returns an empty list: the two converters this class uses are created directly as fields.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps stored text to BadgeId by exact, case-sensitive name. For example, "GOLD" gives
  // BadgeId.GOLD, while "gold" or any unlisted name throws IllegalArgumentException.
  @NonNull
  private BadgeId __badgeIdFromString(@NonNull final String _value) {
    final BadgeId _result;
    switch(_value) {
      case "DIAMOND": {
        _result = BadgeId.DIAMOND;
        break;
      }
      case "SILVER": {
        _result = BadgeId.SILVER;
        break;
      }
      case "PLATINUM": {
        _result = BadgeId.PLATINUM;
        break;
      }
      case "EMERALD": {
        _result = BadgeId.EMERALD;
        break;
      }
      case "MASTERPIECE": {
        _result = BadgeId.MASTERPIECE;
        break;
      }
      case "GOLD": {
        _result = BadgeId.GOLD;
        break;
      }
      case "UNKNOWN": {
        _result = BadgeId.UNKNOWN;
        break;
      }
      case "BRONZE": {
        _result = BadgeId.BRONZE;
        break;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
    return _result;
  }

  // Accepts exactly the four listed names; any other text throws IllegalArgumentException. Null is
  // filtered out by the caller before this is reached.
  @NonNull
  private CommentDeleteType __deleteTypeFromString(@NonNull final String _value) {
    final CommentDeleteType _result;
    switch(_value) {
      case "BY_MYSELF": {
        _result = CommentDeleteType.BY_MYSELF;
        break;
      }
      case "BY_CONTENT_PROVIDER": {
        _result = CommentDeleteType.BY_CONTENT_PROVIDER;
        break;
      }
      case "BY_RULE": {
        _result = CommentDeleteType.BY_RULE;
        break;
      }
      case "BY_ETC": {
        _result = CommentDeleteType.BY_ETC;
        break;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
    return _result;
  }

  // Accepts exactly NEW_BEST, BEST, NONE and PICK, so a comment must store one of these for its
  // row to be read.
  @NonNull
  private CommentPinType __pinTypeFromString(@NonNull final String _value) {
    final CommentPinType _result;
    switch(_value) {
      case "NEW_BEST": {
        _result = CommentPinType.NEW_BEST;
        break;
      }
      case "BEST": {
        _result = CommentPinType.BEST;
        break;
      }
      case "NONE": {
        _result = CommentPinType.NONE;
        break;
      }
      case "PICK": {
        _result = CommentPinType.PICK;
        break;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
    return _result;
  }

  // Only two states are accepted. A stored value outside SERVICE and BLIND throws and stops the
  // current page from loading.
  @NonNull
  private CleanBotState __cleanBotStateFromString(@NonNull final String _value) {
    final CleanBotState _result;
    switch(_value) {
      case "SERVICE": {
        _result = CleanBotState.SERVICE;
        break;
      }
      case "BLIND": {
        _result = CleanBotState.BLIND;
        break;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
    return _result;
  }
}
