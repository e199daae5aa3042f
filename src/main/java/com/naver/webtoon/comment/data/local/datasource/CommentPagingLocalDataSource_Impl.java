/*
 * Stores and reads the paging bookkeeping for comment lists in a Room database. Each key row ties
 * a comment id (postId) to a page or page group, an optional category, prev and next values and a
 * page number. Suspend insert methods write key rows inside a transaction, blocking delete methods
 * clear the key rows of one page or one page group, and two paging sources join key rows to
 * CommentRoomModel to stream comments in page order. Two suspend lookups fetch a single key row
 * for a comment within a page or a group. Every method works against the one RoomDatabase held
 * here, and the paging sources watch both tables, so inserts and deletes made here cause open
 * lists to reload.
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
import com.naver.webtoon.comment.data.local.model.CommentRemoteKeysRoomModel;
import com.naver.webtoon.comment.data.local.model.CommentRoomModel;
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
 * All fields are final and set once, either at declaration or in the constructor. Each method runs
 * its own query or transaction against __db, and no method depends on another having been called
 * first.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CommentPagingLocalDataSource_Impl implements CommentPagingLocalDataSource {
  // Database that every statement, query and paging source in this class runs against; it also
  // supplies the transaction calls that wrap each write.
  private final RoomDatabase __db;

  // Writes CommentRemoteKeysRoomModel rows with INSERT OR REPLACE; built once in the constructor
  // and reused by both insert methods.
  private final EntityInsertionAdapter<CommentRemoteKeysRoomModel> __insertionAdapterOfCommentRemoteKeysRoomModel;

  // Turns the stored creatorLikeReaction and creatorRepliesReaction strings into lists of
  // ReactionCreatorEntity while comment rows are read; both paging sources use it.
  private final CreatorReactionConverter __creatorReactionConverter = new CreatorReactionConverter();

  // Turns the stored writer_creatorType string into a list of CreatorType while comment rows are
  // read.
  private final CreatorTypeConverter __creatorTypeConverter = new CreatorTypeConverter();

  // Reusable compiled DELETE for one page and category; acquire hands out the cached statement
  // when it is free, and release returns it for the next call.
  private final SharedSQLiteStatement __preparedStmtOfDeletePageIdPaging;

  // Reusable compiled DELETE for a whole page group, limited to key rows whose categoryId is NULL.
  private final SharedSQLiteStatement __preparedStmtOfDeletePageGroupIdPaging;

  // Builds the insertion adapter and both delete statements up front; their SQL comes from
  // createQuery and is compiled only when a statement is first acquired.
  public CommentPagingLocalDataSource_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommentRemoteKeysRoomModel = new EntityInsertionAdapter<CommentRemoteKeysRoomModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column list matches bind indexes 1 to 8 below. nullif turns an id of 0 into NULL, so
        // a model with id 0 is not stored with key 0 but with whatever the table assigns to a NULL
        // id; any other id is written as given. Because of OR REPLACE, a row that clashes on a
        // unique or primary key is replaced rather than raising a conflict, so inserting a key row
        // again with the same id overwrites the old one.
        return "INSERT OR REPLACE INTO `CommentRemoteKeysRoomModel` (`id`,`postId`,`pageGroupId`,`pageId`,`categoryId`,`prev`,`next`,`pageNo`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CommentRemoteKeysRoomModel entity) {
        // id and pageNo are primitive longs and are always bound as numbers; an id of 0 binds 0,
        // which the nullif in the SQL then stores as NULL.
        statement.bindLong(1, entity.getId());
        // Each nullable String column goes through bindNull when the model value is null and
        // through bindString otherwise; the same pattern repeats for pageGroupId, pageId,
        // categoryId, prev and next.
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
        // pageNo is the first sort key of both paging queries, so it decides where this comment
        // lands in a list.
        statement.bindLong(8, entity.getPageNo());
      }
    };
    this.__preparedStmtOfDeletePageIdPaging = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // In SQL, categoryId = NULL is never true, so the extra clause lets a null argument match
        // rows whose categoryId is NULL. With the argument 'A', only rows whose categoryId is 'A'
        // are deleted; with null, only rows with a NULL category are deleted. The category value
        // is therefore bound to both placeholder 2 and placeholder 3.
        final String _query = "DELETE FROM CommentRemoteKeysRoomModel WHERE pageId = ? AND (categoryId = ? OR (? IS NULL AND categoryId IS NULL))";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePageGroupIdPaging = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every key row of the group that has no category; rows of the same group that
        // have a categoryId set stay in place.
        final String _query = "DELETE FROM CommentRemoteKeysRoomModel WHERE pageGroupId = ? AND categoryId IS NULL";
        return _query;
      }
    };
  }

  @Override
  public Object insertCommentsPaging(final List<CommentRemoteKeysRoomModel> comments,
      final Continuation<? super Unit> $completion) {
    // Suspends the caller and runs the callable with inTransaction set to true, which puts the
    // work on Room's transaction executor. The callable returns Unit.INSTANCE because the method
    // is a suspend function with no result.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Wrapping the whole batch in one transaction writes all rows together. If any insert
        // throws, setTransactionSuccessful is skipped and endTransaction rolls every row back. An
        // empty list begins and commits a transaction that writes nothing.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCommentRemoteKeysRoomModel.insert(comments);
          // Marking success before the finally block is what makes endTransaction commit instead
          // of rolling back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // The finally block runs on success and on exception, so the transaction opened above is
          // closed in both cases.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertCommentPaging(final CommentRemoteKeysRoomModel comment,
      final Continuation<? super Unit> $completion) {
    // Follows the same flow as insertCommentsPaging for a single key row, with the same
    // replace-on-conflict and id-0 rules from the insert SQL.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCommentRemoteKeysRoomModel.insert(comment);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void deletePageIdPaging(final String pageId, final String categoryId) {
    // The delete methods block rather than suspend; this check throws if the call comes from
    // inside a suspending transaction, where blocking calls are not allowed.
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement, which must go back through release in the outer finally
    // below so that later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePageIdPaging.acquire();
    int _argIndex = 1;
    // A null pageId binds NULL, and pageId = NULL never matches, so a null pageId deletes nothing.
    if (pageId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pageId);
    }
    // categoryId is bound twice, to placeholder 2 for the equality test and to placeholder 3 for
    // the IS NULL test, because each positional placeholder takes its own value.
    _argIndex = 2;
    if (categoryId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, categoryId);
    }
    _argIndex = 3;
    if (categoryId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, categoryId);
    }
    try {
      // The single DELETE runs in its own transaction; the row count returned by
      // executeUpdateDelete is not used.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Release runs even when the delete throws, so the statement is returned for reuse.
      __preparedStmtOfDeletePageIdPaging.release(_stmt);
    }
  }

  @Override
  public void deletePageGroupIdPaging(final String pageGroupId) {
    // Uses the same blocking-call check as deletePageIdPaging.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePageGroupIdPaging.acquire();
    int _argIndex = 1;
    // As in the page delete, a null pageGroupId matches nothing, since pageGroupId = NULL is never
    // true.
    if (pageGroupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pageGroupId);
    }
    // Runs in a transaction like deletePageIdPaging and also ignores the number of deleted rows.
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

  @Override
  public PagingSource<Integer, CommentRoomModel> getPageIdWithCategoryIdPagingSource(
      final String pageId, final String categoryId) {
    // Joins each key row to the comment whose id equals the key row's postId, so a comment appears
    // only when a key row for this page and category points at it. DISTINCT folds identical
    // comment rows that several key rows of the page point at. Rows are sorted by pageNo and then
    // by key row id: for keys (pageNo 1, id 7), (1, 3) and (0, 9), the comments come out in the
    // order of keys 9, 3, 7.
    final String _sql = "\n        SELECT DISTINCT comment.*\n        FROM CommentRoomModel comment\n        INNER JOIN CommentRemoteKeysRoomModel paging \n            ON comment.id = paging.postId\n        WHERE paging.pageId = ? AND (paging.categoryId = ? OR (? IS NULL AND paging.categoryId IS NULL))\n        ORDER BY paging.pageNo ASC, paging.id ASC\n    ";
    // Three placeholders: pageId, then categoryId twice for the null-aware category match.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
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
    _argIndex = 3;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    // The paging source pages this query with LIMIT and OFFSET and is keyed by an Integer row
    // offset. It watches both named tables, so any write to comments or to key rows invalidates it
    // and the list reloads.
    return new LimitOffsetPagingSource<CommentRoomModel>(_statement, __db, "CommentRoomModel", "CommentRemoteKeysRoomModel") {
      @Override
      @NonNull
      protected List<CommentRoomModel> convertRows(@NonNull final Cursor cursor) {
        // Column indexes are looked up by name once per page load. getColumnIndexOrThrow throws if
        // the result lacks one of these names, so the names must match the comment table's
        // columns. The prefixed columns are read into the nested writer, reaction and state models
        // further down.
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
        // Sized to the cursor's row count, which covers one page window and not the whole list.
        final List<CommentRoomModel> _result = new ArrayList<CommentRoomModel>(cursor.getCount());
        // Produces one CommentRoomModel per cursor row in the query's order; an empty page gives
        // an empty list.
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
          // createdAt, like repliesCount and the reaction counts below, is a primitive long and is
          // read without a null check.
          final long _tmpCreatedAt;
          _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt);
          final String _tmpContent;
          if (cursor.isNull(_cursorIndexOfContent)) {
            _tmpContent = null;
          } else {
            _tmpContent = cursor.getString(_cursorIndexOfContent);
          }
          final String _tmpCreatorLikeReaction;
          if (cursor.isNull(_cursorIndexOfCreatorLikeReaction)) {
            _tmpCreatorLikeReaction = null;
          } else {
            _tmpCreatorLikeReaction = cursor.getString(_cursorIndexOfCreatorLikeReaction);
          }
          // The raw string, possibly null, goes straight to the converter, and the converter
          // decides what a null or malformed value becomes.
          final List<ReactionCreatorEntity> _tmpCreatorLikeReaction_1 = __creatorReactionConverter.toCreatorEntities(_tmpCreatorLikeReaction);
          final long _tmpRepliesCount;
          _tmpRepliesCount = cursor.getLong(_cursorIndexOfRepliesCount);
          final String _tmpCreatorRepliesReaction;
          if (cursor.isNull(_cursorIndexOfCreatorRepliesReaction)) {
            _tmpCreatorRepliesReaction = null;
          } else {
            _tmpCreatorRepliesReaction = cursor.getString(_cursorIndexOfCreatorRepliesReaction);
          }
          final List<ReactionCreatorEntity> _tmpCreatorRepliesReaction_1 = __creatorReactionConverter.toCreatorEntities(_tmpCreatorRepliesReaction);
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
          // Booleans are stored as integers, and any non-zero value reads as true: 1 or 2 give
          // true, while 0 gives false.
          final boolean _tmpIsCurrentUser;
          final int _tmp;
          _tmp = cursor.getInt(_cursorIndexOfWriterIsCurrentUser);
          _tmpIsCurrentUser = _tmp != 0;
          final String _tmpCuid;
          if (cursor.isNull(_cursorIndexOfWriterCuid)) {
            _tmpCuid = null;
          } else {
            _tmpCuid = cursor.getString(_cursorIndexOfWriterCuid);
          }
          final boolean _tmpIsDeletedUser;
          final int _tmp_1;
          _tmp_1 = cursor.getInt(_cursorIndexOfWriterIsDeletedUser);
          _tmpIsDeletedUser = _tmp_1 != 0;
          final boolean _tmpIsCreator;
          final int _tmp_2;
          _tmp_2 = cursor.getInt(_cursorIndexOfWriterIsCreator);
          _tmpIsCreator = _tmp_2 != 0;
          final boolean _tmpIsPageOwner;
          final int _tmp_3;
          _tmp_3 = cursor.getInt(_cursorIndexOfWriterIsPageOwner);
          _tmpIsPageOwner = _tmp_3 != 0;
          final String _tmpCreatorType;
          if (cursor.isNull(_cursorIndexOfWriterCreatorType)) {
            _tmpCreatorType = null;
          } else {
            _tmpCreatorType = cursor.getString(_cursorIndexOfWriterCreatorType);
          }
          // writer_creatorType holds a single string, which the converter expands into a list of
          // CreatorType, null input included.
          final List<CreatorType> _tmpCreatorType_1 = __creatorTypeConverter.toCreatorType(_tmpCreatorType);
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
          // A NULL badge column gives a null BadgeId. Any other text must match a BadgeId name
          // exactly, or the mapper throws IllegalArgumentException out of convertRows.
          final BadgeId _tmpBadgeId;
          if (cursor.isNull(_cursorIndexOfWriterBadgeId)) {
            _tmpBadgeId = null;
          } else {
            final String _tmp_4;
            _tmp_4 = cursor.getString(_cursorIndexOfWriterBadgeId);
            _tmpBadgeId = __BadgeId_stringToEnum(_tmp_4);
          }
          final CommentRoomModel.FanScoreRoomModel _tmpFanScore;
          // The fan score is null only when both of its columns are NULL. If just one column is
          // set, the object is still built with the other field null: fanStatus NULL and score 3.5
          // give FanScoreRoomModel(null, 3.5).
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
            _tmpFanScore = new CommentRoomModel.FanScoreRoomModel(_tmpFanStatus,_tmpScore);
          }
          // Assembles the writer from the writer_ columns read above, including the converted
          // creator types, the badge and the fan score.
          final CommentRoomModel.WriterRoomModel _tmpWriter = new CommentRoomModel.WriterRoomModel(_tmpId_1,_tmpNickname,_tmpMaskedWriterId,_tmpIsCurrentUser,_tmpCuid,_tmpIsDeletedUser,_tmpIsCreator,_tmpIsPageOwner,_tmpCreatorType_1,_tmpProfileImageUrl,_tmpHomepageUrl,_tmpBadgeId,_tmpFanScore);
          final CommentRoomModel.ReactionRoomModel _tmpLike;
          final String _tmpId_2;
          if (cursor.isNull(_cursorIndexOfLikeId)) {
            _tmpId_2 = null;
          } else {
            _tmpId_2 = cursor.getString(_cursorIndexOfLikeId);
          }
          final long _tmpCount;
          _tmpCount = cursor.getLong(_cursorIndexOfLikeCount);
          final boolean _tmpIsReacted;
          final int _tmp_5;
          _tmp_5 = cursor.getInt(_cursorIndexOfLikeIsReacted);
          _tmpIsReacted = _tmp_5 != 0;
          // The like reaction is built even when like_id is NULL, so a comment read here never has
          // a null like model; the dislike model below follows the same rule.
          _tmpLike = new CommentRoomModel.ReactionRoomModel(_tmpId_2,_tmpCount,_tmpIsReacted);
          final CommentRoomModel.ReactionRoomModel _tmpDislike;
          final String _tmpId_3;
          if (cursor.isNull(_cursorIndexOfDislikeId)) {
            _tmpId_3 = null;
          } else {
            _tmpId_3 = cursor.getString(_cursorIndexOfDislikeId);
          }
          final long _tmpCount_1;
          _tmpCount_1 = cursor.getLong(_cursorIndexOfDislikeCount);
          final boolean _tmpIsReacted_1;
          final int _tmp_6;
          _tmp_6 = cursor.getInt(_cursorIndexOfDislikeIsReacted);
          _tmpIsReacted_1 = _tmp_6 != 0;
          _tmpDislike = new CommentRoomModel.ReactionRoomModel(_tmpId_3,_tmpCount_1,_tmpIsReacted_1);
          // As with the badge, a NULL delete type stays null, and any other text must be an exact
          // CommentDeleteType name.
          final CommentDeleteType _tmpDeleteType;
          if (cursor.isNull(_cursorIndexOfStateDeleteType)) {
            _tmpDeleteType = null;
          } else {
            final String _tmp_7;
            _tmp_7 = cursor.getString(_cursorIndexOfStateDeleteType);
            _tmpDeleteType = __CommentDeleteType_stringToEnum(_tmp_7);
          }
          final boolean _tmpIsBlock;
          final int _tmp_8;
          _tmp_8 = cursor.getInt(_cursorIndexOfStateIsBlock);
          _tmpIsBlock = _tmp_8 != 0;
          final boolean _tmpIsBlockByCreator;
          final int _tmp_9;
          _tmp_9 = cursor.getInt(_cursorIndexOfStateIsBlockByCreator);
          _tmpIsBlockByCreator = _tmp_9 != 0;
          final CommentPinType _tmpPinType;
          // state_pinType and state_cleanBot are read without a null check and passed to mappers
          // whose parameter is marked NonNull, so these columns are expected to hold one of the
          // names those mappers accept.
          final String _tmp_10;
          _tmp_10 = cursor.getString(_cursorIndexOfStatePinType);
          _tmpPinType = __CommentPinType_stringToEnum(_tmp_10);
          final String _tmpPinTypeString;
          if (cursor.isNull(_cursorIndexOfStatePinTypeString)) {
            _tmpPinTypeString = null;
          } else {
            _tmpPinTypeString = cursor.getString(_cursorIndexOfStatePinTypeString);
          }
          final CleanBotState _tmpCleanBot;
          final String _tmp_11;
          _tmp_11 = cursor.getString(_cursorIndexOfStateCleanBot);
          _tmpCleanBot = __CleanBotState_stringToEnum(_tmp_11);
          final boolean _tmpNeedUpdated;
          final int _tmp_12;
          _tmp_12 = cursor.getInt(_cursorIndexOfStateNeedUpdated);
          _tmpNeedUpdated = _tmp_12 != 0;
          // Groups the state_ columns; the pin type is kept both as an enum and as the raw
          // pinTypeString, which may be null.
          final CommentRoomModel.CommentStateRoomModel _tmpState = new CommentRoomModel.CommentStateRoomModel(_tmpDeleteType,_tmpIsBlock,_tmpIsBlockByCreator,_tmpPinType,_tmpPinTypeString,_tmpCleanBot,_tmpNeedUpdated);
          // The constructor's argument order differs from the order the columns were read in (for
          // example, writer comes fifth and categoryId near the end), so a new column needs the
          // matching argument position here.
          _item = new CommentRoomModel(_tmpId,_tmpParentId,_tmpPageId,_tmpPageGroupId,_tmpWriter,_tmpCreatedAt,_tmpContent,_tmpLike,_tmpDislike,_tmpCreatorLikeReaction_1,_tmpRepliesCount,_tmpCreatorRepliesReaction_1,_tmpEpisodeTitle,_tmpState,_tmpCategoryId,_tmpThumbnailUrl);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  @Override
  public PagingSource<Integer, CommentRoomModel> getPageGroupIdPagingSource(
      final String pageGroupId) {
    // Uses the same join and ordering as the page query but selects by pageGroupId and keeps only
    // key rows with a NULL categoryId, so categorised key rows of the group never show up in this
    // list.
    final String _sql = "\n        SELECT DISTINCT comment.*\n        FROM CommentRoomModel comment\n        INNER JOIN CommentRemoteKeysRoomModel paging \n            ON comment.id = paging.postId\n        WHERE paging.pageGroupId = ? AND paging.categoryId IS NULL\n        ORDER BY paging.pageNo ASC, paging.id ASC\n    ";
    // A single placeholder for pageGroupId; a null argument matches no rows.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pageGroupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageGroupId);
    }
    // Invalidates on writes to either table, like the page source, and maps rows the same way.
    return new LimitOffsetPagingSource<CommentRoomModel>(_statement, __db, "CommentRoomModel", "CommentRemoteKeysRoomModel") {
      @Override
      @NonNull
      protected List<CommentRoomModel> convertRows(@NonNull final Cursor cursor) {
        // Same column lookup as the page source; both mappings must change together whenever
        // CommentRoomModel gains or loses a column.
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
        // Builds one model per row exactly as the page source does, with the same null handling
        // for each field.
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
          final long _tmpCreatedAt;
          _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt);
          final String _tmpContent;
          if (cursor.isNull(_cursorIndexOfContent)) {
            _tmpContent = null;
          } else {
            _tmpContent = cursor.getString(_cursorIndexOfContent);
          }
          final String _tmpCreatorLikeReaction;
          if (cursor.isNull(_cursorIndexOfCreatorLikeReaction)) {
            _tmpCreatorLikeReaction = null;
          } else {
            _tmpCreatorLikeReaction = cursor.getString(_cursorIndexOfCreatorLikeReaction);
          }
          final List<ReactionCreatorEntity> _tmpCreatorLikeReaction_1 = __creatorReactionConverter.toCreatorEntities(_tmpCreatorLikeReaction);
          final long _tmpRepliesCount;
          _tmpRepliesCount = cursor.getLong(_cursorIndexOfRepliesCount);
          final String _tmpCreatorRepliesReaction;
          if (cursor.isNull(_cursorIndexOfCreatorRepliesReaction)) {
            _tmpCreatorRepliesReaction = null;
          } else {
            _tmpCreatorRepliesReaction = cursor.getString(_cursorIndexOfCreatorRepliesReaction);
          }
          final List<ReactionCreatorEntity> _tmpCreatorRepliesReaction_1 = __creatorReactionConverter.toCreatorEntities(_tmpCreatorRepliesReaction);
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
          final int _tmp;
          _tmp = cursor.getInt(_cursorIndexOfWriterIsCurrentUser);
          _tmpIsCurrentUser = _tmp != 0;
          final String _tmpCuid;
          if (cursor.isNull(_cursorIndexOfWriterCuid)) {
            _tmpCuid = null;
          } else {
            _tmpCuid = cursor.getString(_cursorIndexOfWriterCuid);
          }
          final boolean _tmpIsDeletedUser;
          final int _tmp_1;
          _tmp_1 = cursor.getInt(_cursorIndexOfWriterIsDeletedUser);
          _tmpIsDeletedUser = _tmp_1 != 0;
          final boolean _tmpIsCreator;
          final int _tmp_2;
          _tmp_2 = cursor.getInt(_cursorIndexOfWriterIsCreator);
          _tmpIsCreator = _tmp_2 != 0;
          final boolean _tmpIsPageOwner;
          final int _tmp_3;
          _tmp_3 = cursor.getInt(_cursorIndexOfWriterIsPageOwner);
          _tmpIsPageOwner = _tmp_3 != 0;
          final String _tmpCreatorType;
          if (cursor.isNull(_cursorIndexOfWriterCreatorType)) {
            _tmpCreatorType = null;
          } else {
            _tmpCreatorType = cursor.getString(_cursorIndexOfWriterCreatorType);
          }
          final List<CreatorType> _tmpCreatorType_1 = __creatorTypeConverter.toCreatorType(_tmpCreatorType);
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
            final String _tmp_4;
            _tmp_4 = cursor.getString(_cursorIndexOfWriterBadgeId);
            // Badge text that matches no BadgeId name throws here, just as in the page source.
            _tmpBadgeId = __BadgeId_stringToEnum(_tmp_4);
          }
          final CommentRoomModel.FanScoreRoomModel _tmpFanScore;
          // As above, the fan score is null only when both of its columns are NULL.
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
            _tmpFanScore = new CommentRoomModel.FanScoreRoomModel(_tmpFanStatus,_tmpScore);
          }
          final CommentRoomModel.WriterRoomModel _tmpWriter = new CommentRoomModel.WriterRoomModel(_tmpId_1,_tmpNickname,_tmpMaskedWriterId,_tmpIsCurrentUser,_tmpCuid,_tmpIsDeletedUser,_tmpIsCreator,_tmpIsPageOwner,_tmpCreatorType_1,_tmpProfileImageUrl,_tmpHomepageUrl,_tmpBadgeId,_tmpFanScore);
          final CommentRoomModel.ReactionRoomModel _tmpLike;
          final String _tmpId_2;
          if (cursor.isNull(_cursorIndexOfLikeId)) {
            _tmpId_2 = null;
          } else {
            _tmpId_2 = cursor.getString(_cursorIndexOfLikeId);
          }
          final long _tmpCount;
          _tmpCount = cursor.getLong(_cursorIndexOfLikeCount);
          final boolean _tmpIsReacted;
          final int _tmp_5;
          _tmp_5 = cursor.getInt(_cursorIndexOfLikeIsReacted);
          _tmpIsReacted = _tmp_5 != 0;
          _tmpLike = new CommentRoomModel.ReactionRoomModel(_tmpId_2,_tmpCount,_tmpIsReacted);
          final CommentRoomModel.ReactionRoomModel _tmpDislike;
          final String _tmpId_3;
          if (cursor.isNull(_cursorIndexOfDislikeId)) {
            _tmpId_3 = null;
          } else {
            _tmpId_3 = cursor.getString(_cursorIndexOfDislikeId);
          }
          final long _tmpCount_1;
          _tmpCount_1 = cursor.getLong(_cursorIndexOfDislikeCount);
          final boolean _tmpIsReacted_1;
          final int _tmp_6;
          _tmp_6 = cursor.getInt(_cursorIndexOfDislikeIsReacted);
          _tmpIsReacted_1 = _tmp_6 != 0;
          _tmpDislike = new CommentRoomModel.ReactionRoomModel(_tmpId_3,_tmpCount_1,_tmpIsReacted_1);
          final CommentDeleteType _tmpDeleteType;
          if (cursor.isNull(_cursorIndexOfStateDeleteType)) {
            _tmpDeleteType = null;
          } else {
            final String _tmp_7;
            _tmp_7 = cursor.getString(_cursorIndexOfStateDeleteType);
            _tmpDeleteType = __CommentDeleteType_stringToEnum(_tmp_7);
          }
          final boolean _tmpIsBlock;
          final int _tmp_8;
          _tmp_8 = cursor.getInt(_cursorIndexOfStateIsBlock);
          _tmpIsBlock = _tmp_8 != 0;
          final boolean _tmpIsBlockByCreator;
          final int _tmp_9;
          _tmp_9 = cursor.getInt(_cursorIndexOfStateIsBlockByCreator);
          _tmpIsBlockByCreator = _tmp_9 != 0;
          final CommentPinType _tmpPinType;
          final String _tmp_10;
          // Here too the pin type is read without a null check and mapped by exact name.
          _tmp_10 = cursor.getString(_cursorIndexOfStatePinType);
          _tmpPinType = __CommentPinType_stringToEnum(_tmp_10);
          final String _tmpPinTypeString;
          if (cursor.isNull(_cursorIndexOfStatePinTypeString)) {
            _tmpPinTypeString = null;
          } else {
            _tmpPinTypeString = cursor.getString(_cursorIndexOfStatePinTypeString);
          }
          final CleanBotState _tmpCleanBot;
          final String _tmp_11;
          _tmp_11 = cursor.getString(_cursorIndexOfStateCleanBot);
          _tmpCleanBot = __CleanBotState_stringToEnum(_tmp_11);
          final boolean _tmpNeedUpdated;
          final int _tmp_12;
          _tmp_12 = cursor.getInt(_cursorIndexOfStateNeedUpdated);
          _tmpNeedUpdated = _tmp_12 != 0;
          final CommentRoomModel.CommentStateRoomModel _tmpState = new CommentRoomModel.CommentStateRoomModel(_tmpDeleteType,_tmpIsBlock,_tmpIsBlockByCreator,_tmpPinType,_tmpPinTypeString,_tmpCleanBot,_tmpNeedUpdated);
          // Argument order must stay in step with the page source's constructor call.
          _item = new CommentRoomModel(_tmpId,_tmpParentId,_tmpPageId,_tmpPageGroupId,_tmpWriter,_tmpCreatedAt,_tmpContent,_tmpLike,_tmpDislike,_tmpCreatorLikeReaction_1,_tmpRepliesCount,_tmpCreatorRepliesReaction_1,_tmpEpisodeTitle,_tmpState,_tmpCategoryId,_tmpThumbnailUrl);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  @Override
  public Object getRemoteKeysRoomModelByPageGroupId(final String postId, final String pageGroupId,
      final String categoryId, final Continuation<? super CommentRemoteKeysRoomModel> $completion) {
    // Looks up the key row that links one comment to a page group, using the same null-aware
    // category match with its two clauses in the other order. Unlike getPageGroupIdPagingSource, a
    // non-null categoryId can match here.
    final String _sql = "SELECT DISTINCT * FROM CommentRemoteKeysRoomModel WHERE postId = ? AND pageGroupId = ? AND (categoryId = ? OR (categoryId IS NULL AND ? IS NULL))";
    // Four placeholders: postId, pageGroupId, then categoryId twice.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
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
    _argIndex = 4;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // inTransaction is false, so this is a plain read that suspends the caller until the row, or
    // null, is ready.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CommentRemoteKeysRoomModel>() {
      @Override
      @Nullable
      public CommentRemoteKeysRoomModel call() throws Exception {
        // The cursor is read in place without being copied first.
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
          final CommentRemoteKeysRoomModel _result;
          // Only the first row is read. The query has no ORDER BY, so when several rows match,
          // SQLite decides which one comes first.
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
            _result = new CommentRemoteKeysRoomModel(_tmpId,_tmpPostId,_tmpPageGroupId,_tmpPageId,_tmpCategoryId,_tmpPrev,_tmpNext,_tmpPageNo);
          } else {
            // Returns null when no row matches, rather than throwing.
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query happen whether mapping succeeds or
          // throws; _statement must not be used after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getRemoteKeysRoomModelByPageId(final String postId, final String pageId,
      final String categoryId, final Continuation<? super CommentRemoteKeysRoomModel> $completion) {
    // Same lookup as getRemoteKeysRoomModelByPageGroupId but keyed by pageId instead of
    // pageGroupId, with the same four bindings.
    final String _sql = "SELECT DISTINCT * FROM CommentRemoteKeysRoomModel WHERE postId = ? AND pageId = ? AND (categoryId = ? OR (categoryId IS NULL AND ? IS NULL))";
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
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CommentRemoteKeysRoomModel>() {
      @Override
      @Nullable
      public CommentRemoteKeysRoomModel call() throws Exception {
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
          final CommentRemoteKeysRoomModel _result;
          // Returns the first matching row, or null when there is none, as in the group lookup.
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
            _result = new CommentRemoteKeysRoomModel(_tmpId,_tmpPostId,_tmpPageGroupId,_tmpPageId,_tmpCategoryId,_tmpPrev,_tmpNext,_tmpPageNo);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Cleanup runs on every path, as in the group lookup.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list because both converters this class uses are created as its own fields,
  // so the database does not need to supply any.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps stored badge text to BadgeId by exact, case-sensitive name: 'GOLD' gives BadgeId.GOLD,
  // while 'gold' reaches the default branch.
  private BadgeId __BadgeId_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "MASTERPIECE": return BadgeId.MASTERPIECE;
      case "PLATINUM": return BadgeId.PLATINUM;
      case "EMERALD": return BadgeId.EMERALD;
      case "DIAMOND": return BadgeId.DIAMOND;
      case "GOLD": return BadgeId.GOLD;
      case "SILVER": return BadgeId.SILVER;
      case "BRONZE": return BadgeId.BRONZE;
      case "UNKNOWN": return BadgeId.UNKNOWN;
      // Text that matches no name throws instead of falling back; BadgeId.UNKNOWN is returned only
      // for the literal text UNKNOWN.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Maps delete-type text by exact name; both callers pass it only after checking that the column
  // is not NULL.
  private CommentDeleteType __CommentDeleteType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "BY_MYSELF": return CommentDeleteType.BY_MYSELF;
      case "BY_CONTENT_PROVIDER": return CommentDeleteType.BY_CONTENT_PROVIDER;
      case "BY_RULE": return CommentDeleteType.BY_RULE;
      case "BY_ETC": return CommentDeleteType.BY_ETC;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Exact-name mapping for the pin type; unlike the badge and the delete type, its callers do not
  // check for NULL first.
  private CommentPinType __CommentPinType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "NONE": return CommentPinType.NONE;
      case "NEW_BEST": return CommentPinType.NEW_BEST;
      case "BEST": return CommentPinType.BEST;
      case "PICK": return CommentPinType.PICK;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Exact-name mapping for the clean-bot state; a stored value outside the two cases throws and
  // stops the mapping of that page.
  private CleanBotState __CleanBotState_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "SERVICE": return CleanBotState.SERVICE;
      case "BLIND": return CleanBotState.BLIND;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
