/*
 * Stores and reads comments in a Room database as flat CommentRoomModel rows, where the nested
 * writer, fan score, like, dislike and state objects are spread over prefixed columns. Full rows
 * are written through one insertion adapter. Deletes and targeted updates use six reusable SQL
 * statements, each run in a transaction on Room's coroutine executor. Reads rebuild the nested
 * model from those columns with the same field-by-field mapping in six places: one suspend lookup,
 * three observable flows and two paged reply sources. Some methods only wrap the interface's own
 * default body in a transaction, and private helpers at the end map enum constants to their names
 * and back.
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
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.naver.webtoon.comment.data.local.database.CreatorReactionConverter;
import com.naver.webtoon.comment.data.local.database.CreatorTypeConverter;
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

import kotlinx.coroutines.flow.Flow;

/**
 * Each instance serves one RoomDatabase given to the constructor. All statements, converters and
 * pooled queries it creates are tied to that database, so an instance must not be shared across
 * databases. The two converter fields are used by every write and every read path, so a reaction
 * or creator-type list is turned into text the same way wherever it is stored and turned back the
 * same way wherever it is read.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CommentLocalDataSource_CommentRoomDatabase_Impl implements CommentLocalDataSource {
  // Every transaction, shared statement, query, flow and paging source here runs against this
  // database. Room also uses it to tell the flows and paging sources when the CommentRoomModel
  // table changes.
  private final RoomDatabase __db;

  // Writes a whole CommentRoomModel row with INSERT OR REPLACE. It is built once in the
  // constructor so its compiled statement is reused by insertComment and insertComments rather
  // than prepared again on each call.
  private final EntityInsertionAdapter<CommentRoomModel> __insertionAdapterOfCommentRoomModel;

  // Serializes the creator reaction lists into one text column and parses them back. The same
  // converter serves both the creatorLikeReaction and the creatorRepliesReaction columns, so both
  // columns share one stored format.
  private final CreatorReactionConverter __creatorReactionConverter = new CreatorReactionConverter();

  // Serializes the writer's list of CreatorType values into the single writer_creatorType column
  // and parses it back on every read path.
  private final CreatorTypeConverter __creatorTypeConverter = new CreatorTypeConverter();

  // Reusable statement that deletes the row whose id equals its single bound parameter. A null
  // argument binds NULL, and id = NULL is never true in SQL, so a null id deletes nothing.
  private final SharedSQLiteStatement __preparedStmtOfDeleteComment;

  // Reusable statement that sets state_isBlock for every row with a matching writer_cuid. One call
  // can therefore change many comments at once, one for each stored comment by that writer.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBlockStatus;

  // Reusable statement that moves like_count up or down by one and sets like_isReacted for one
  // comment id. It takes three parameters, in this order: direction, new flag, id.
  private final SharedSQLiteStatement __preparedStmtOfSetLike;

  // Same three-parameter layout as the like statement, applied to the dislike_count and
  // dislike_isReacted columns.
  private final SharedSQLiteStatement __preparedStmtOfSetDislike;

  // Reusable statement that sets state_isBlockByCreator for every row with a matching writer_cuid.
  // Its caller gets back the number of rows that were changed.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBlockCommentByCreator;

  // Its SQL has no WHERE clause, so executing it removes every row in CommentRoomModel, whatever
  // their parentId.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllReplyComment;

  // Builds the insertion adapter and all six shared statements up front. Room asks each
  // createQuery for its SQL only when that statement is first acquired and compiled, so
  // constructing this object does not touch the database.
  public CommentLocalDataSource_CommentRoomDatabase_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommentRoomModel = new EntityInsertionAdapter<CommentRoomModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order in this list fixes the parameter numbers that bind uses: 39
        // placeholders, from 1 for id to 39 for state_needUpdated. Adding or moving a column means
        // editing this list and renumbering every later bind call to match. With OR REPLACE, an
        // existing row that conflicts on a key is removed and the new row is written in full, so
        // inserting a comment whose id is already stored overwrites it completely.
        return "INSERT OR REPLACE INTO `CommentRoomModel` (`id`,`parentId`,`pageId`,`pageGroupId`,`createdAt`,`content`,`creatorLikeReaction`,`repliesCount`,`creatorRepliesReaction`,`episodeTitle`,`categoryId`,`thumbnailUrl`,`writer_id`,`writer_nickname`,`writer_maskedWriterId`,`writer_isCurrentUser`,`writer_cuid`,`writer_isDeletedUser`,`writer_isCreator`,`writer_isPageOwner`,`writer_creatorType`,`writer_profileImageUrl`,`writer_homepageUrl`,`writer_badgeId`,`writer_fanScore_fanStatus`,`writer_fanScore_score`,`like_id`,`like_count`,`like_isReacted`,`dislike_id`,`dislike_count`,`dislike_isReacted`,`state_deleteType`,`state_isBlock`,`state_isBlockByCreator`,`state_pinType`,`state_pinTypeString`,`state_cleanBot`,`state_needUpdated`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills all 39 parameters from one entity, flattening its writer, fan score, like, dislike
      // and state objects into their prefixed columns. Nullable text binds SQL NULL. Booleans bind
      // as 1 or 0. Enums bind as their constant names. Primitive counts and the timestamp always
      // bind as longs.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CommentRoomModel entity) {
        // Each nullable text field takes the bindNull branch when it is null, so a null id,
        // parentId or page id is stored as NULL and reads back as null, not as text.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getParentId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getParentId());
        }
        if (entity.getPageId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPageId());
        }
        if (entity.getPageGroupId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPageGroupId());
        }
        // createdAt is a primitive long and is always bound. The two reply paging queries sort on
        // this column, and getParentComment uses it to choose among rows with the same id.
        statement.bindLong(5, entity.getCreatedAt());
        if (entity.getContent() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getContent());
        }
        // The converter decides how the list is written as text. If it returns null, column 7 gets
        // NULL; otherwise the returned text is stored as it is.
        final String _tmp = __creatorReactionConverter.fromCreatorEntities(entity.getCreatorLikeReaction());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp);
        }
        // repliesCount is a primitive and is always bound as a long, never as NULL.
        statement.bindLong(8, entity.getRepliesCount());
        // Column 9 holds the reply reactions in the same format as column 7, because both go
        // through the same converter instance.
        final String _tmp_1 = __creatorReactionConverter.fromCreatorEntities(entity.getCreatorRepliesReaction());
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_1);
        }
        if (entity.getEpisodeTitle() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getEpisodeTitle());
        }
        if (entity.getCategoryId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getCategoryId());
        }
        if (entity.getThumbnailUrl() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getThumbnailUrl());
        }
        // The writer is read without a null check, so every entity passed in needs a non-null
        // writer. The like, dislike and state objects below are dereferenced the same way.
        final CommentRoomModel.WriterRoomModel _tmp_2 = entity.getWriter();
        if (_tmp_2.getId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_2.getId());
        }
        if (_tmp_2.getNickname() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_2.getNickname());
        }
        if (_tmp_2.getMaskedWriterId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_2.getMaskedWriterId());
        }
        // Booleans are stored as 1 for true and 0 for false. The read paths turn any non-zero
        // integer back into true, so a stored 2 would also read as true.
        final int _tmp_3 = _tmp_2.isCurrentUser() ? 1 : 0;
        statement.bindLong(16, _tmp_3);
        if (_tmp_2.getCuid() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_2.getCuid());
        }
        final int _tmp_4 = _tmp_2.isDeletedUser() ? 1 : 0;
        statement.bindLong(18, _tmp_4);
        final int _tmp_5 = _tmp_2.isCreator() ? 1 : 0;
        statement.bindLong(19, _tmp_5);
        final int _tmp_6 = _tmp_2.isPageOwner() ? 1 : 0;
        statement.bindLong(20, _tmp_6);
        // The writer's creator types go through the converter into column 21; a null converter
        // result is stored as NULL.
        final String _tmp_7 = __creatorTypeConverter.fromCreatorType(_tmp_2.getCreatorType());
        if (_tmp_7 == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, _tmp_7);
        }
        if (_tmp_2.getProfileImageUrl() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, _tmp_2.getProfileImageUrl());
        }
        if (_tmp_2.getHomepageUrl() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, _tmp_2.getHomepageUrl());
        }
        // A null badge is stored as NULL. Any other badge is stored by its constant name, for
        // example BadgeId.GOLD becomes the text GOLD, and it is read back through the matching
        // string-to-enum helper.
        if (_tmp_2.getBadgeId() == null) {
          statement.bindNull(24);
        } else {
          final String _tmp_8 = __BadgeId_enumToString(_tmp_2.getBadgeId());
          statement.bindString(24, _tmp_8);
        }
        // The fan score is optional. When it is null, both of its columns (25 and 26) are set to
        // NULL. The read paths treat NULL in both columns as no fan score. So a fan score written
        // with a null status and a null score reads back as a null fan score, not as an object
        // with two null fields.
        final CommentRoomModel.FanScoreRoomModel _tmp_9 = _tmp_2.getFanScore();
        if (_tmp_9 != null) {
          if (_tmp_9.getFanStatus() == null) {
            statement.bindNull(25);
          } else {
            statement.bindString(25, _tmp_9.getFanStatus());
          }
          if (_tmp_9.getScore() == null) {
            statement.bindNull(26);
          } else {
            // getScore returns a boxed Double, so it is checked for null first. A non-null value
            // is unboxed and stored as a real number.
            statement.bindDouble(26, _tmp_9.getScore());
          }
        } else {
          statement.bindNull(25);
          statement.bindNull(26);
        }
        // Like and dislike share ReactionRoomModel. Like goes to columns 27 to 29 and dislike to
        // columns 30 to 32, each as an id, a count and an isReacted flag.
        final CommentRoomModel.ReactionRoomModel _tmp_10 = entity.getLike();
        if (_tmp_10.getId() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, _tmp_10.getId());
        }
        // The like count is bound as a long with no null case. setLike later changes this same
        // column in place.
        statement.bindLong(28, _tmp_10.getCount());
        final int _tmp_11 = _tmp_10.isReacted() ? 1 : 0;
        statement.bindLong(29, _tmp_11);
        final CommentRoomModel.ReactionRoomModel _tmp_12 = entity.getDislike();
        if (_tmp_12.getId() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, _tmp_12.getId());
        }
        statement.bindLong(31, _tmp_12.getCount());
        final int _tmp_13 = _tmp_12.isReacted() ? 1 : 0;
        statement.bindLong(32, _tmp_13);
        final CommentRoomModel.CommentStateRoomModel _tmp_14 = entity.getState();
        // A null delete type is stored as NULL. Otherwise the constant name is stored, for example
        // BY_RULE, and the readers map NULL back to null.
        if (_tmp_14.getDeleteType() == null) {
          statement.bindNull(33);
        } else {
          final String _tmp_15 = __CommentDeleteType_enumToString(_tmp_14.getDeleteType());
          statement.bindString(33, _tmp_15);
        }
        final int _tmp_16 = _tmp_14.isBlock() ? 1 : 0;
        statement.bindLong(34, _tmp_16);
        final int _tmp_17 = _tmp_14.isBlockByCreator() ? 1 : 0;
        statement.bindLong(35, _tmp_17);
        // Pin type and clean bot state have no null branch. Their enum helpers run directly and
        // the returned name is bound as text, so after a write these columns hold one of the names
        // the helpers list.
        final String _tmp_18 = __CommentPinType_enumToString(_tmp_14.getPinType());
        statement.bindString(36, _tmp_18);
        if (_tmp_14.getPinTypeString() == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, _tmp_14.getPinTypeString());
        }
        final String _tmp_19 = __CleanBotState_enumToString(_tmp_14.getCleanBot());
        statement.bindString(38, _tmp_19);
        // needUpdated is the last parameter, 39, and matches the final column in the INSERT list
        // above.
        final int _tmp_20 = _tmp_14.getNeedUpdated() ? 1 : 0;
        statement.bindLong(39, _tmp_20);
      }
    };
    // SQL for deleteComment: one parameter, matched against the id column only.
    this.__preparedStmtOfDeleteComment = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM CommentRoomModel WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBlockStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // This statement matches on writer_cuid rather than id, so blocking one writer flags every
        // stored comment from that writer in one statement. Parameter 1 is the flag and parameter
        // 2 is the cuid.
        final String _query = "UPDATE CommentRoomModel SET state_isBlock = ? WHERE writer_cuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetLike = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Parameter 1 picks the step: 1 adds one to like_count and any other value subtracts one.
        // Parameter 2 becomes like_isReacted, and parameter 3 is the comment id. The count changes
        // on every call without reading the stored like_isReacted. So starting from 5, true gives
        // 6 and false gives 4, and two calls with true give 7.
        final String _query = "\n"
                + "        UPDATE CommentRoomModel\n"
                + "        SET like_count = like_count + CASE WHEN ?=1 THEN 1 ELSE -1 END, \n"
                + "            like_isReacted = ? \n"
                + "        WHERE id = ?\n"
                + "    ";
        return _query;
      }
    };
    this.__preparedStmtOfSetDislike = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Works like the like statement on the dislike columns: starting from a dislike_count of
        // 2, a call with 1 leaves 3 and dislike_isReacted 1, and a call with 0 leaves 1 and
        // dislike_isReacted 0.
        final String _query = "\n"
                + "        UPDATE CommentRoomModel\n"
                + "        SET dislike_count = dislike_count + CASE WHEN ?=1 THEN 1 ELSE -1 END,\n"
                + "            dislike_isReacted = ?\n"
                + "        WHERE id = ?\n"
                + "    ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBlockCommentByCreator = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Parameter 1 is the new flag as 1 or 0 and parameter 2 is the writer_cuid. A NULL cuid
        // matches no rows.
        final String _query = "\n"
                + "        UPDATE CommentRoomModel\n"
                + "        SET state_isBlockByCreator = ?\n"
                + "        WHERE writer_cuid = ?\n"
                + "    ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllReplyComment = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // This statement has no parameters and no WHERE clause, so it always empties the table.
        final String _query = "DELETE FROM CommentRoomModel";
        return _query;
      }
    };
  }

  // Lists no converter classes for Room to supply from outside, because the two converters this
  // class needs are created directly as fields above.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Runs the interface's own upsertComment body, kept in CommentLocalDataSource.DefaultImpls,
  // inside a Room transaction. It passes this instance, so the DAO calls that body makes here
  // share the transaction and commit or roll back together. If the body throws, the transaction is
  // not committed.
  @Override
  public Object upsertComment(final CommentRoomModel comment,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return CommentLocalDataSource.DefaultImpls.upsertComment(CommentLocalDataSource_CommentRoomDatabase_Impl.this, comment, __cont);
    },$completion);
  }

  // Same transaction wrapper as upsertComment, for the list form. Every write the default body
  // makes for the whole list lands in one transaction.
  @Override
  public Object upsertComments(final List<CommentRoomModel> comments,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return CommentLocalDataSource.DefaultImpls.upsertComments(CommentLocalDataSource_CommentRoomDatabase_Impl.this, comments, __cont);
    },$completion);
  }

  // The true flag makes Room run call() on its transaction executor, or directly when the caller
  // is already inside a Room transaction. The explicit transaction inside it covers the single
  // insert.
  @Override
  public Object insertComment(final CommentRoomModel comment,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped, and endTransaction in the finally
        // block then rolls the write back instead of committing it.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCommentRoomModel.insert(comment);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes every row of the list through the same replace-on-conflict insert in one transaction,
  // so a failure partway through leaves none of them stored. An empty list commits a transaction
  // that writes nothing.
  @Override
  public Object insertComments(final List<CommentRoomModel> comments,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCommentRoomModel.insert(comments);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes the rows whose id equals postId. A postId with no stored row completes without error,
  // and a null postId binds NULL, which matches nothing.
  @Override
  public Object deleteComment(final String postId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement. Parameters are bound before the
        // transaction opens, and the outer finally returns the statement whether or not the delete
        // succeeds, so the next caller can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteComment.acquire();
        int _argIndex = 1;
        if (postId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, postId);
        }
        try {
          __db.beginTransaction();
          try {
            // The number of deleted rows is ignored here; the caller only learns whether the
            // delete completed or threw.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteComment.release(_stmt);
        }
      }
    }, $completion);
  }

  // Empties the whole CommentRoomModel table in one transaction. No parameter is bound because the
  // statement takes none. Flows and paging sources watching the table are then told it changed.
  @Override
  public Object deleteAllReplyComment(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Even with no parameters, the statement is acquired and released like the others, because
        // the shared statement may be in use by only one caller at a time.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllReplyComment.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllReplyComment.release(_stmt);
        }
      }
    }, $completion);
  }

  // Suspend lookup by id, run once. The query is built and bound on the calling thread, then run
  // on Room's query executor without a write transaction. It returns the first matching row as a
  // CommentRoomModel, or null when no row has that id. The cancellation signal lets Room stop the
  // query when the calling coroutine is cancelled.
  @Override
  public Object getComment(final String id,
      final Continuation<? super CommentRoomModel> $completion) {
    final String _sql = "SELECT * FROM CommentRoomModel WHERE id = ? LIMIT 1";
    // acquire takes a pooled query object sized for one argument. It must be released after use,
    // which the finally block below does once the cursor is no longer needed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CommentRoomModel>() {
      @Override
      @Nullable
      public CommentRoomModel call() throws Exception {
        // The false argument tells DBUtil not to copy the cursor into memory first, and the signal
        // ties the query to coroutine cancellation.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before any row is read, so the mapping
          // does not depend on the table's physical column order. A missing column fails here with
          // an exception rather than producing misread fields.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "pageId");
          final int _cursorIndexOfPageGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "pageGroupId");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfCreatorLikeReaction = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorLikeReaction");
          final int _cursorIndexOfRepliesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "repliesCount");
          final int _cursorIndexOfCreatorRepliesReaction = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorRepliesReaction");
          final int _cursorIndexOfEpisodeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeTitle");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
          final int _cursorIndexOfWriterId = CursorUtil.getColumnIndexOrThrow(_cursor, "writer_id");
          final int _cursorIndexOfWriterNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "writer_nickname");
          final int _cursorIndexOfWriterMaskedWriterId = CursorUtil.getColumnIndexOrThrow(_cursor, "writer_maskedWriterId");
          final int _cursorIndexOfWriterIsCurrentUser = CursorUtil.getColumnIndexOrThrow(_cursor, "writer_isCurrentUser");
          final int _cursorIndexOfWriterCuid = CursorUtil.getColumnIndexOrThrow(_cursor, "writer_cuid");
          final int _cursorIndexOfWriterIsDeletedUser = CursorUtil.getColumnIndexOrThrow(_cursor, "writer_isDeletedUser");
          final int _cursorIndexOfWriterIsCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "writer_isCreator");
          final int _cursorIndexOfWriterIsPageOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "writer_isPageOwner");
          final int _cursorIndexOfWriterCreatorType = CursorUtil.getColumnIndexOrThrow(_cursor, "writer_creatorType");
          final int _cursorIndexOfWriterProfileImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "writer_profileImageUrl");
          final int _cursorIndexOfWriterHomepageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "writer_homepageUrl");
          final int _cursorIndexOfWriterBadgeId = CursorUtil.getColumnIndexOrThrow(_cursor, "writer_badgeId");
          final int _cursorIndexOfWriterFanScoreFanStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "writer_fanScore_fanStatus");
          final int _cursorIndexOfWriterFanScoreScore = CursorUtil.getColumnIndexOrThrow(_cursor, "writer_fanScore_score");
          final int _cursorIndexOfLikeId = CursorUtil.getColumnIndexOrThrow(_cursor, "like_id");
          final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "like_count");
          final int _cursorIndexOfLikeIsReacted = CursorUtil.getColumnIndexOrThrow(_cursor, "like_isReacted");
          final int _cursorIndexOfDislikeId = CursorUtil.getColumnIndexOrThrow(_cursor, "dislike_id");
          final int _cursorIndexOfDislikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "dislike_count");
          final int _cursorIndexOfDislikeIsReacted = CursorUtil.getColumnIndexOrThrow(_cursor, "dislike_isReacted");
          final int _cursorIndexOfStateDeleteType = CursorUtil.getColumnIndexOrThrow(_cursor, "state_deleteType");
          final int _cursorIndexOfStateIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "state_isBlock");
          final int _cursorIndexOfStateIsBlockByCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "state_isBlockByCreator");
          final int _cursorIndexOfStatePinType = CursorUtil.getColumnIndexOrThrow(_cursor, "state_pinType");
          final int _cursorIndexOfStatePinTypeString = CursorUtil.getColumnIndexOrThrow(_cursor, "state_pinTypeString");
          final int _cursorIndexOfStateCleanBot = CursorUtil.getColumnIndexOrThrow(_cursor, "state_cleanBot");
          final int _cursorIndexOfStateNeedUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "state_needUpdated");
          final CommentRoomModel _result;
          // moveToFirst is false on an empty result, which is how an unknown id becomes a null
          // return. With LIMIT 1, at most one row is ever mapped.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            final String _tmpPageId;
            if (_cursor.isNull(_cursorIndexOfPageId)) {
              _tmpPageId = null;
            } else {
              _tmpPageId = _cursor.getString(_cursorIndexOfPageId);
            }
            final String _tmpPageGroupId;
            if (_cursor.isNull(_cursorIndexOfPageGroupId)) {
              _tmpPageGroupId = null;
            } else {
              _tmpPageGroupId = _cursor.getString(_cursorIndexOfPageGroupId);
            }
            // createdAt is read with getLong and no null check, matching the write side, which
            // always binds a long.
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            // The reaction text, or null for a stored NULL, goes to the converter, which decides
            // what list a missing value turns into.
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatorLikeReaction)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCreatorLikeReaction);
            }
            final List<ReactionCreatorEntity> _tmpCreatorLikeReaction;
            _tmpCreatorLikeReaction = __creatorReactionConverter.toCreatorEntities(_tmp);
            final long _tmpRepliesCount;
            _tmpRepliesCount = _cursor.getLong(_cursorIndexOfRepliesCount);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreatorRepliesReaction)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCreatorRepliesReaction);
            }
            final List<ReactionCreatorEntity> _tmpCreatorRepliesReaction;
            _tmpCreatorRepliesReaction = __creatorReactionConverter.toCreatorEntities(_tmp_1);
            final String _tmpEpisodeTitle;
            if (_cursor.isNull(_cursorIndexOfEpisodeTitle)) {
              _tmpEpisodeTitle = null;
            } else {
              _tmpEpisodeTitle = _cursor.getString(_cursorIndexOfEpisodeTitle);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpThumbnailUrl = null;
            } else {
              _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            }
            final String _tmpWriterId;
            if (_cursor.isNull(_cursorIndexOfWriterId)) {
              _tmpWriterId = null;
            } else {
              _tmpWriterId = _cursor.getString(_cursorIndexOfWriterId);
            }
            final String _tmpWriterNickname;
            if (_cursor.isNull(_cursorIndexOfWriterNickname)) {
              _tmpWriterNickname = null;
            } else {
              _tmpWriterNickname = _cursor.getString(_cursorIndexOfWriterNickname);
            }
            final String _tmpWriterMaskedWriterId;
            if (_cursor.isNull(_cursorIndexOfWriterMaskedWriterId)) {
              _tmpWriterMaskedWriterId = null;
            } else {
              _tmpWriterMaskedWriterId = _cursor.getString(_cursorIndexOfWriterMaskedWriterId);
            }
            // Flags are read with getInt and compared with 0. This reverses the 1-or-0 binding on
            // the write path.
            final boolean _tmpWriterIsCurrentUser;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfWriterIsCurrentUser);
            _tmpWriterIsCurrentUser = _tmp_2 != 0;
            final String _tmpWriterCuid;
            if (_cursor.isNull(_cursorIndexOfWriterCuid)) {
              _tmpWriterCuid = null;
            } else {
              _tmpWriterCuid = _cursor.getString(_cursorIndexOfWriterCuid);
            }
            final boolean _tmpWriterIsDeletedUser;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfWriterIsDeletedUser);
            _tmpWriterIsDeletedUser = _tmp_3 != 0;
            final boolean _tmpWriterIsCreator;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfWriterIsCreator);
            _tmpWriterIsCreator = _tmp_4 != 0;
            final boolean _tmpWriterIsPageOwner;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfWriterIsPageOwner);
            _tmpWriterIsPageOwner = _tmp_5 != 0;
            // The creator-type text, or null, is handed to the converter, which returns the
            // List<CreatorType> that the writer model expects.
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfWriterCreatorType)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfWriterCreatorType);
            }
            final List<CreatorType> _tmpWriterCreatorType;
            _tmpWriterCreatorType = __creatorTypeConverter.toCreatorType(_tmp_6);
            final String _tmpWriterProfileImageUrl;
            if (_cursor.isNull(_cursorIndexOfWriterProfileImageUrl)) {
              _tmpWriterProfileImageUrl = null;
            } else {
              _tmpWriterProfileImageUrl = _cursor.getString(_cursorIndexOfWriterProfileImageUrl);
            }
            final String _tmpWriterHomepageUrl;
            if (_cursor.isNull(_cursorIndexOfWriterHomepageUrl)) {
              _tmpWriterHomepageUrl = null;
            } else {
              _tmpWriterHomepageUrl = _cursor.getString(_cursorIndexOfWriterHomepageUrl);
            }
            // A stored NULL gives a null badge. Any other text must be one of the BadgeId names,
            // or __BadgeId_stringToEnum throws IllegalArgumentException and the whole read fails.
            final BadgeId _tmpWriterBadgeId;
            if (_cursor.isNull(_cursorIndexOfWriterBadgeId)) {
              _tmpWriterBadgeId = null;
            } else {
              final String _tmp_7;
              _tmp_7 = _cursor.getString(_cursorIndexOfWriterBadgeId);
              _tmpWriterBadgeId = __BadgeId_stringToEnum(_tmp_7);
            }
            // The fan score object is rebuilt only when at least one of its two columns is
            // non-NULL. With status NULL and score 3.5, it becomes a FanScoreRoomModel with a null
            // status and 3.5. With both columns NULL, the writer gets no fan score at all.
            final CommentRoomModel.FanScoreRoomModel _tmpWriterFanScore;
            if (_cursor.isNull(_cursorIndexOfWriterFanScoreFanStatus) && _cursor.isNull(_cursorIndexOfWriterFanScoreScore)) {
              _tmpWriterFanScore = null;
            } else {
              final String _tmpFanStatus;
              if (_cursor.isNull(_cursorIndexOfWriterFanScoreFanStatus)) {
                _tmpFanStatus = null;
              } else {
                _tmpFanStatus = _cursor.getString(_cursorIndexOfWriterFanScoreFanStatus);
              }
              final Double _tmpScore;
              if (_cursor.isNull(_cursorIndexOfWriterFanScoreScore)) {
                _tmpScore = null;
              } else {
                // A non-NULL score is read as a double and boxed into the nullable Double field.
                _tmpScore = _cursor.getDouble(_cursorIndexOfWriterFanScoreScore);
              }
              _tmpWriterFanScore = new CommentRoomModel.FanScoreRoomModel(_tmpFanStatus,_tmpScore);
            }
            final CommentRoomModel.WriterRoomModel _tmpWriter;
            // The writer is built before the comment because CommentRoomModel takes it as one
            // object. The arguments here follow the WriterRoomModel constructor order, which
            // happens to match the column order.
            _tmpWriter = new CommentRoomModel.WriterRoomModel(_tmpWriterId,_tmpWriterNickname,_tmpWriterMaskedWriterId,_tmpWriterIsCurrentUser,_tmpWriterCuid,_tmpWriterIsDeletedUser,_tmpWriterIsCreator,_tmpWriterIsPageOwner,_tmpWriterCreatorType,_tmpWriterProfileImageUrl,_tmpWriterHomepageUrl,_tmpWriterBadgeId,_tmpWriterFanScore);
            final String _tmpId_1;
            if (_cursor.isNull(_cursorIndexOfLikeId)) {
              _tmpId_1 = null;
            } else {
              _tmpId_1 = _cursor.getString(_cursorIndexOfLikeId);
            }
            final long _tmpCount;
            _tmpCount = _cursor.getLong(_cursorIndexOfLikeCount);
            final boolean _tmpIsReacted;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfLikeIsReacted);
            _tmpIsReacted = _tmp_8 != 0;
            final CommentRoomModel.ReactionRoomModel _tmpLike;
            // The like object is built from columns 27 to 29; its count is a primitive long with
            // no NULL case.
            _tmpLike = new CommentRoomModel.ReactionRoomModel(_tmpId_1,_tmpCount,_tmpIsReacted);
            final String _tmpId_2;
            if (_cursor.isNull(_cursorIndexOfDislikeId)) {
              _tmpId_2 = null;
            } else {
              _tmpId_2 = _cursor.getString(_cursorIndexOfDislikeId);
            }
            final long _tmpCount_1;
            _tmpCount_1 = _cursor.getLong(_cursorIndexOfDislikeCount);
            final boolean _tmpIsReacted_1;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfDislikeIsReacted);
            _tmpIsReacted_1 = _tmp_9 != 0;
            final CommentRoomModel.ReactionRoomModel _tmpDislike;
            _tmpDislike = new CommentRoomModel.ReactionRoomModel(_tmpId_2,_tmpCount_1,_tmpIsReacted_1);
            // A NULL delete type reads as null. Any other text must match one of the four names
            // the helper lists.
            final CommentDeleteType _tmpStateDeleteType;
            if (_cursor.isNull(_cursorIndexOfStateDeleteType)) {
              _tmpStateDeleteType = null;
            } else {
              final String _tmp_10;
              _tmp_10 = _cursor.getString(_cursorIndexOfStateDeleteType);
              _tmpStateDeleteType = __CommentDeleteType_stringToEnum(_tmp_10);
            }
            final boolean _tmpStateIsBlock;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfStateIsBlock);
            _tmpStateIsBlock = _tmp_11 != 0;
            final boolean _tmpStateIsBlockByCreator;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfStateIsBlockByCreator);
            _tmpStateIsBlockByCreator = _tmp_12 != 0;
            // Pin type and clean bot state are read with no NULL branch, matching the insert path,
            // which always stores a name for them. The text goes straight to the string-to-enum
            // helper, which throws on any name it does not list.
            final CommentPinType _tmpStatePinType;
            final String _tmp_13;
            _tmp_13 = _cursor.getString(_cursorIndexOfStatePinType);
            _tmpStatePinType = __CommentPinType_stringToEnum(_tmp_13);
            final String _tmpStatePinTypeString;
            if (_cursor.isNull(_cursorIndexOfStatePinTypeString)) {
              _tmpStatePinTypeString = null;
            } else {
              _tmpStatePinTypeString = _cursor.getString(_cursorIndexOfStatePinTypeString);
            }
            final CleanBotState _tmpStateCleanBot;
            final String _tmp_14;
            _tmp_14 = _cursor.getString(_cursorIndexOfStateCleanBot);
            _tmpStateCleanBot = __CleanBotState_stringToEnum(_tmp_14);
            final boolean _tmpStateNeedUpdated;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfStateNeedUpdated);
            _tmpStateNeedUpdated = _tmp_15 != 0;
            final CommentRoomModel.CommentStateRoomModel _tmpState;
            _tmpState = new CommentRoomModel.CommentStateRoomModel(_tmpStateDeleteType,_tmpStateIsBlock,_tmpStateIsBlockByCreator,_tmpStatePinType,_tmpStatePinTypeString,_tmpStateCleanBot,_tmpStateNeedUpdated);
            // The arguments follow the CommentRoomModel constructor order, not the column order:
            // writer is fifth, like and dislike come before the reaction lists, and state sits
            // between episodeTitle and categoryId. Reordering columns in the table does not affect
            // this line, but changing the constructor does.
            _result = new CommentRoomModel(_tmpId,_tmpParentId,_tmpPageId,_tmpPageGroupId,_tmpWriter,_tmpCreatedAt,_tmpContent,_tmpLike,_tmpDislike,_tmpCreatorLikeReaction,_tmpRepliesCount,_tmpCreatorRepliesReaction,_tmpEpisodeTitle,_tmpState,_tmpCategoryId,_tmpThumbnailUrl);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released in finally, so both are freed even
          // when a mapping step or enum helper throws. The query object must not be used after
          // this.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Runs the interface's own addCreatorLikeReaction body inside one Room transaction. Any read,
  // change and write of the reaction list that the body makes through this instance commits
  // together or not at all.
  @Override
  public Object addCreatorLikeReaction(final String commentId, final String userId,
      final String userName, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return CommentLocalDataSource.DefaultImpls.addCreatorLikeReaction(CommentLocalDataSource_CommentRoomDatabase_Impl.this, commentId, userId, userName, __cont);
    },$completion);
  }

  // Transaction wrapper for the default removeCreatorLikeReaction body, using the same pattern as
  // the add method above.
  @Override
  public Object removeCreatorLikeReaction(final String commentId, final String userId,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return CommentLocalDataSource.DefaultImpls.removeCreatorLikeReaction(CommentLocalDataSource_CommentRoomDatabase_Impl.this, commentId, userId, __cont);
    },$completion);
  }

  // Binds the flag as 1 or 0 into parameter 1 and the cuid into parameter 2, matching the order of
  // the question marks in the UPDATE. Unlike updateBlockCommentByCreator, it discards the count of
  // changed rows.
  @Override
  public Object updateBlockStatus(final String cuid, final boolean isBlocked,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBlockStatus.acquire();
        int _argIndex = 1;
        // true binds 1 and false binds 0, the same encoding the insert adapter uses for
        // state_isBlock.
        final int _tmp = isBlocked ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (cuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, cuid);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateBlockStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns how many rows were changed, taken from executeUpdateDelete. If three stored comments
  // share the cuid, the result is 3; if none do, or the cuid is null, it is 0.
  @Override
  public Object updateBlockCommentByCreator(final String cuid, final boolean isBlockByCreator,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBlockCommentByCreator.acquire();
        int _argIndex = 1;
        final int _tmp = isBlockByCreator ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (cuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, cuid);
        }
        try {
          __db.beginTransaction();
          try {
            // The count is taken before commit. If setTransactionSuccessful or endTransaction
            // throws, the caller gets the exception instead of the count.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateBlockCommentByCreator.release(_stmt);
        }
      }
    }, $completion);
  }

  // Runs the interface's own updateLike body inside a Room transaction, passing this instance, so
  // any reads and writes that body makes here commit together or not at all.
  @Override
  public Object updateLike(final String postId, final boolean isLiked,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return CommentLocalDataSource.DefaultImpls.updateLike(CommentLocalDataSource_CommentRoomDatabase_Impl.this, postId, isLiked, __cont);
    },$completion);
  }

  // Transaction wrapper for the default updateDislike body; it works the same way as updateLike.
  @Override
  public Object updateDislike(final String postId, final boolean isDisliked,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return CommentLocalDataSource.DefaultImpls.updateDislike(CommentLocalDataSource_CommentRoomDatabase_Impl.this, postId, isDisliked, __cont);
    },$completion);
  }

  // Binds isLiked twice, once as the CASE selector and once as the new like_isReacted, then binds
  // the id. It returns the number of rows whose id matched: 0 when the comment is not stored.
  @Override
  public Object setLike(final String postId, final boolean isLiked,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetLike.acquire();
        int _argIndex = 1;
        // The same 1 or 0 goes to parameters 1 and 2, so the direction of the count change always
        // agrees with the stored flag. true adds one and sets like_isReacted to 1.
        final int _tmp = isLiked ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        final int _tmp_1 = isLiked ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_1);
        _argIndex = 3;
        if (postId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, postId);
        }
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfSetLike.release(_stmt);
        }
      }
    }, $completion);
  }

  // Dislike version of setLike. It binds isDisliked as both the step selector and the new
  // dislike_isReacted, and returns the number of matched rows.
  @Override
  public Object setDislike(final String postId, final boolean isDisliked,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetDislike.acquire();
        int _argIndex = 1;
        final int _tmp = isDisliked ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        final int _tmp_1 = isDisliked ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_1);
        _argIndex = 3;
        if (postId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, postId);
        }
        try {
          __db.beginTransaction();
          try {
            // The row count comes from the single UPDATE; it is captured inside the transaction
            // and returned after commit.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfSetDislike.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns a Flow that runs the IN query when collected and again each time Room reports a change
  // to CommentRoomModel, emitting the full list each time. The SQL and bindings are fixed at call
  // time, so later edits to the passed list do not change the query. The query has no ORDER BY, so
  // the emitted order need not match the id list.
  @Override
  public Flow<List<CommentRoomModel>> getBestComments(final List<String> bestCommentIdList) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM CommentRoomModel WHERE id IN (");
    final int _inputSize = bestCommentIdList.size();
    // For three ids this gives WHERE id IN (?,?,?), and the loop binds parameters 1 to 3 in list
    // order. An empty list gives IN (), which SQLite accepts and which matches no rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : bestCommentIdList) {
      // A null element binds NULL, which never equals any id, so it adds no row to the result.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The table-name array tells Room which table to watch. Any write to CommentRoomModel through
    // this database runs call() again and emits a fresh list, even when the changed rows are not
    // among these ids.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"CommentRoomModel"}, new Callable<List<CommentRoomModel>>() {
      @Override
      @NonNull
      public List<CommentRoomModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The column indexes are looked up again on every run, because each change to the table
          // produces a new cursor.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "pageId");
          final int _cursorIndexOfPageGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "pageGroupId");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfCreatorLikeReaction = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorLikeReaction");
          final int _cursorIndexOfRepliesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "repliesCount");
          final int _cursorIndexOfCreatorRepliesReaction = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorRepliesReaction");
          final int _cursorIndexOfEpisodeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeTitle");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
          final int _cursorIndexOfWriterId = CursorUtil.getColumnIndexOrThrow(_cursor, "writer_id");
          final int _cursorIndexOfWriterNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "writer_nickname");
          final int _cursorIndexOfWriterMaskedWriterId = CursorUtil.getColumnIndexOrThrow(_cursor, "writer_maskedWriterId");
          final int _cursorIndexOfWriterIsCurrentUser = CursorUtil.getColumnIndexOrThrow(_cursor, "writer_isCurrentUser");
          final int _cursorIndexOfWriterCuid = CursorUtil.getColumnIndexOrThrow(_cursor, "writer_cuid");
          final int _cursorIndexOfWriterIsDeletedUser = CursorUtil.getColumnIndexOrThrow(_cursor, "writer_isDeletedUser");
          final int _cursorIndexOfWriterIsCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "writer_isCreator");
          final int _cursorIndexOfWriterIsPageOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "writer_isPageOwner");
          final int _cursorIndexOfWriterCreatorType = CursorUtil.getColumnIndexOrThrow(_cursor, "writer_creatorType");
          final int _cursorIndexOfWriterProfileImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "writer_profileImageUrl");
          final int _cursorIndexOfWriterHomepageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "writer_homepageUrl");
          final int _cursorIndexOfWriterBadgeId = CursorUtil.getColumnIndexOrThrow(_cursor, "writer_badgeId");
          final int _cursorIndexOfWriterFanScoreFanStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "writer_fanScore_fanStatus");
          final int _cursorIndexOfWriterFanScoreScore = CursorUtil.getColumnIndexOrThrow(_cursor, "writer_fanScore_score");
          final int _cursorIndexOfLikeId = CursorUtil.getColumnIndexOrThrow(_cursor, "like_id");
          final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "like_count");
          final int _cursorIndexOfLikeIsReacted = CursorUtil.getColumnIndexOrThrow(_cursor, "like_isReacted");
          final int _cursorIndexOfDislikeId = CursorUtil.getColumnIndexOrThrow(_cursor, "dislike_id");
          final int _cursorIndexOfDislikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "dislike_count");
          final int _cursorIndexOfDislikeIsReacted = CursorUtil.getColumnIndexOrThrow(_cursor, "dislike_isReacted");
          final int _cursorIndexOfStateDeleteType = CursorUtil.getColumnIndexOrThrow(_cursor, "state_deleteType");
          final int _cursorIndexOfStateIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "state_isBlock");
          final int _cursorIndexOfStateIsBlockByCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "state_isBlockByCreator");
          final int _cursorIndexOfStatePinType = CursorUtil.getColumnIndexOrThrow(_cursor, "state_pinType");
          final int _cursorIndexOfStatePinTypeString = CursorUtil.getColumnIndexOrThrow(_cursor, "state_pinTypeString");
          final int _cursorIndexOfStateCleanBot = CursorUtil.getColumnIndexOrThrow(_cursor, "state_cleanBot");
          final int _cursorIndexOfStateNeedUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "state_needUpdated");
          // The list is sized to the cursor's row count. Each row is mapped with the same field
          // rules as getComment and appended in cursor order, so duplicate ids in the input do not
          // produce duplicate rows.
          final List<CommentRoomModel> _result = new ArrayList<CommentRoomModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CommentRoomModel _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            final String _tmpPageId;
            if (_cursor.isNull(_cursorIndexOfPageId)) {
              _tmpPageId = null;
            } else {
              _tmpPageId = _cursor.getString(_cursorIndexOfPageId);
            }
            final String _tmpPageGroupId;
            if (_cursor.isNull(_cursorIndexOfPageGroupId)) {
              _tmpPageGroupId = null;
            } else {
              _tmpPageGroupId = _cursor.getString(_cursorIndexOfPageGroupId);
            }
            // As in every reader, createdAt and repliesCount are read as primitive longs without
            // NULL checks.
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatorLikeReaction)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCreatorLikeReaction);
            }
            // The like-reaction text goes through the same converter that serialized it, so the
            // round trip depends only on that converter's format.
            final List<ReactionCreatorEntity> _tmpCreatorLikeReaction;
            _tmpCreatorLikeReaction = __creatorReactionConverter.toCreatorEntities(_tmp);
            final long _tmpRepliesCount;
            _tmpRepliesCount = _cursor.getLong(_cursorIndexOfRepliesCount);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreatorRepliesReaction)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCreatorRepliesReaction);
            }
            final List<ReactionCreatorEntity> _tmpCreatorRepliesReaction;
            _tmpCreatorRepliesReaction = __creatorReactionConverter.toCreatorEntities(_tmp_1);
            final String _tmpEpisodeTitle;
            if (_cursor.isNull(_cursorIndexOfEpisodeTitle)) {
              _tmpEpisodeTitle = null;
            } else {
              _tmpEpisodeTitle = _cursor.getString(_cursorIndexOfEpisodeTitle);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpThumbnailUrl = null;
            } else {
              _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            }
            final String _tmpWriterId;
            if (_cursor.isNull(_cursorIndexOfWriterId)) {
              _tmpWriterId = null;
            } else {
              _tmpWriterId = _cursor.getString(_cursorIndexOfWriterId);
            }
            final String _tmpWriterNickname;
            if (_cursor.isNull(_cursorIndexOfWriterNickname)) {
              _tmpWriterNickname = null;
            } else {
              _tmpWriterNickname = _cursor.getString(_cursorIndexOfWriterNickname);
            }
            final String _tmpWriterMaskedWriterId;
            if (_cursor.isNull(_cursorIndexOfWriterMaskedWriterId)) {
              _tmpWriterMaskedWriterId = null;
            } else {
              _tmpWriterMaskedWriterId = _cursor.getString(_cursorIndexOfWriterMaskedWriterId);
            }
            // Each of the four writer flags is stored as an integer, and any non-zero value reads
            // as true.
            final boolean _tmpWriterIsCurrentUser;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfWriterIsCurrentUser);
            _tmpWriterIsCurrentUser = _tmp_2 != 0;
            final String _tmpWriterCuid;
            if (_cursor.isNull(_cursorIndexOfWriterCuid)) {
              _tmpWriterCuid = null;
            } else {
              _tmpWriterCuid = _cursor.getString(_cursorIndexOfWriterCuid);
            }
            final boolean _tmpWriterIsDeletedUser;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfWriterIsDeletedUser);
            _tmpWriterIsDeletedUser = _tmp_3 != 0;
            final boolean _tmpWriterIsCreator;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfWriterIsCreator);
            _tmpWriterIsCreator = _tmp_4 != 0;
            final boolean _tmpWriterIsPageOwner;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfWriterIsPageOwner);
            _tmpWriterIsPageOwner = _tmp_5 != 0;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfWriterCreatorType)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfWriterCreatorType);
            }
            final List<CreatorType> _tmpWriterCreatorType;
            _tmpWriterCreatorType = __creatorTypeConverter.toCreatorType(_tmp_6);
            final String _tmpWriterProfileImageUrl;
            if (_cursor.isNull(_cursorIndexOfWriterProfileImageUrl)) {
              _tmpWriterProfileImageUrl = null;
            } else {
              _tmpWriterProfileImageUrl = _cursor.getString(_cursorIndexOfWriterProfileImageUrl);
            }
            final String _tmpWriterHomepageUrl;
            if (_cursor.isNull(_cursorIndexOfWriterHomepageUrl)) {
              _tmpWriterHomepageUrl = null;
            } else {
              _tmpWriterHomepageUrl = _cursor.getString(_cursorIndexOfWriterHomepageUrl);
            }
            // A badge name not listed in __BadgeId_stringToEnum throws here, and the exception
            // ends this run of the flow instead of skipping the row.
            final BadgeId _tmpWriterBadgeId;
            if (_cursor.isNull(_cursorIndexOfWriterBadgeId)) {
              _tmpWriterBadgeId = null;
            } else {
              final String _tmp_7;
              _tmp_7 = _cursor.getString(_cursorIndexOfWriterBadgeId);
              _tmpWriterBadgeId = __BadgeId_stringToEnum(_tmp_7);
            }
            // The fan score is null only when both columns are NULL; one non-NULL column is enough
            // to create the object.
            final CommentRoomModel.FanScoreRoomModel _tmpWriterFanScore;
            if (_cursor.isNull(_cursorIndexOfWriterFanScoreFanStatus) && _cursor.isNull(_cursorIndexOfWriterFanScoreScore)) {
              _tmpWriterFanScore = null;
            } else {
              final String _tmpFanStatus;
              if (_cursor.isNull(_cursorIndexOfWriterFanScoreFanStatus)) {
                _tmpFanStatus = null;
              } else {
                _tmpFanStatus = _cursor.getString(_cursorIndexOfWriterFanScoreFanStatus);
              }
              final Double _tmpScore;
              if (_cursor.isNull(_cursorIndexOfWriterFanScoreScore)) {
                _tmpScore = null;
              } else {
                _tmpScore = _cursor.getDouble(_cursorIndexOfWriterFanScoreScore);
              }
              _tmpWriterFanScore = new CommentRoomModel.FanScoreRoomModel(_tmpFanStatus,_tmpScore);
            }
            // The writer is built from columns 13 to 26 before the like and dislike objects, since
            // the comment constructor needs all three.
            final CommentRoomModel.WriterRoomModel _tmpWriter;
            _tmpWriter = new CommentRoomModel.WriterRoomModel(_tmpWriterId,_tmpWriterNickname,_tmpWriterMaskedWriterId,_tmpWriterIsCurrentUser,_tmpWriterCuid,_tmpWriterIsDeletedUser,_tmpWriterIsCreator,_tmpWriterIsPageOwner,_tmpWriterCreatorType,_tmpWriterProfileImageUrl,_tmpWriterHomepageUrl,_tmpWriterBadgeId,_tmpWriterFanScore);
            final String _tmpId_1;
            if (_cursor.isNull(_cursorIndexOfLikeId)) {
              _tmpId_1 = null;
            } else {
              _tmpId_1 = _cursor.getString(_cursorIndexOfLikeId);
            }
            final long _tmpCount;
            _tmpCount = _cursor.getLong(_cursorIndexOfLikeCount);
            final boolean _tmpIsReacted;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfLikeIsReacted);
            _tmpIsReacted = _tmp_8 != 0;
            final CommentRoomModel.ReactionRoomModel _tmpLike;
            _tmpLike = new CommentRoomModel.ReactionRoomModel(_tmpId_1,_tmpCount,_tmpIsReacted);
            final String _tmpId_2;
            if (_cursor.isNull(_cursorIndexOfDislikeId)) {
              _tmpId_2 = null;
            } else {
              _tmpId_2 = _cursor.getString(_cursorIndexOfDislikeId);
            }
            final long _tmpCount_1;
            _tmpCount_1 = _cursor.getLong(_cursorIndexOfDislikeCount);
            final boolean _tmpIsReacted_1;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfDislikeIsReacted);
            _tmpIsReacted_1 = _tmp_9 != 0;
            final CommentRoomModel.ReactionRoomModel _tmpDislike;
            _tmpDislike = new CommentRoomModel.ReactionRoomModel(_tmpId_2,_tmpCount_1,_tmpIsReacted_1);
            final CommentDeleteType _tmpStateDeleteType;
            if (_cursor.isNull(_cursorIndexOfStateDeleteType)) {
              _tmpStateDeleteType = null;
            } else {
              final String _tmp_10;
              _tmp_10 = _cursor.getString(_cursorIndexOfStateDeleteType);
              _tmpStateDeleteType = __CommentDeleteType_stringToEnum(_tmp_10);
            }
            final boolean _tmpStateIsBlock;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfStateIsBlock);
            _tmpStateIsBlock = _tmp_11 != 0;
            final boolean _tmpStateIsBlockByCreator;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfStateIsBlockByCreator);
            _tmpStateIsBlockByCreator = _tmp_12 != 0;
            // Pin type and clean bot state are decoded without NULL checks, since the write path
            // always stores a name for them.
            final CommentPinType _tmpStatePinType;
            final String _tmp_13;
            _tmp_13 = _cursor.getString(_cursorIndexOfStatePinType);
            _tmpStatePinType = __CommentPinType_stringToEnum(_tmp_13);
            final String _tmpStatePinTypeString;
            if (_cursor.isNull(_cursorIndexOfStatePinTypeString)) {
              _tmpStatePinTypeString = null;
            } else {
              _tmpStatePinTypeString = _cursor.getString(_cursorIndexOfStatePinTypeString);
            }
            final CleanBotState _tmpStateCleanBot;
            final String _tmp_14;
            _tmp_14 = _cursor.getString(_cursorIndexOfStateCleanBot);
            _tmpStateCleanBot = __CleanBotState_stringToEnum(_tmp_14);
            final boolean _tmpStateNeedUpdated;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfStateNeedUpdated);
            _tmpStateNeedUpdated = _tmp_15 != 0;
            final CommentRoomModel.CommentStateRoomModel _tmpState;
            _tmpState = new CommentRoomModel.CommentStateRoomModel(_tmpStateDeleteType,_tmpStateIsBlock,_tmpStateIsBlockByCreator,_tmpStatePinType,_tmpStatePinTypeString,_tmpStateCleanBot,_tmpStateNeedUpdated);
            // The row is turned into a comment in constructor order: the nested writer, like,
            // dislike and state objects are passed whole.
            _item_1 = new CommentRoomModel(_tmpId,_tmpParentId,_tmpPageId,_tmpPageGroupId,_tmpWriter,_tmpCreatedAt,_tmpContent,_tmpLike,_tmpDislike,_tmpCreatorLikeReaction,_tmpRepliesCount,_tmpCreatorRepliesReaction,_tmpEpisodeTitle,_tmpState,_tmpCategoryId,_tmpThumbnailUrl);
            _result.add(_item_1);
          }
          // An emission can be an empty list when no stored id matches, but it is never null.
          return _result;
        } finally {
          // Only the cursor is closed here. The pooled query must stay bound for the next run of
          // call(), so it is released in finalize instead.
          _cursor.close();
        }
      }

      // Releases the pooled query once this Callable is garbage-collected, which can happen only
      // after the Flow holding it is no longer referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Works the same way as getBestComments, only with the pick id list: it observes the rows whose
  // ids are in pickCommentIdList and emits the whole matching list again after every write to the
  // table.
  @Override
  public Flow<List<CommentRoomModel>> getPickComments(final List<String> pickCommentIdList) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM CommentRoomModel WHERE id IN (");
    // The placeholder count equals the list size at call time, for example five ids produce five
    // question marks bound in list order.
    final int _inputSize = pickCommentIdList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The pooled query is sized to the same count, so each placeholder written above has a
    // parameter slot to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : pickCommentIdList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The false flag means each run is a plain read outside a transaction. Runs are triggered by
    // changes to CommentRoomModel only.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"CommentRoomModel"}, new Callable<List<CommentRoomModel>>() {
      @Override
      @NonNull
      public List<CommentRoomModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // A missing column throws when the indexes are looked up, before any row of this run is
          // read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "pageId");
          final int _cursorIndexOfPageGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "pageGroupId");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfCreatorLikeReaction = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorLikeReaction");
          final int _cursorIndexOfRepliesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "repliesCount");
          final int _cursorIndexOfCreatorRepliesReaction = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorRepliesReaction");
          final int _cursorIndexOfEpisodeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeTitle");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
          final int _cursorIndexOfWriterId = CursorUtil.getColumnIndexOrThrow(_cursor, "writer_id");
          final int _cursorIndexOfWriterNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "writer_nickname");
          final int _cursorIndexOfWriterMaskedWriterId = CursorUtil.getColumnIndexOrThrow(_cursor, "writer_maskedWriterId");
          final int _cursorIndexOfWriterIsCurrentUser = CursorUtil.getColumnIndexOrThrow(_cursor, "writer_isCurrentUser");
          final int _cursorIndexOfWriterCuid = CursorUtil.getColumnIndexOrThrow(_cursor, "writer_cuid");
          final int _cursorIndexOfWriterIsDeletedUser = CursorUtil.getColumnIndexOrThrow(_cursor, "writer_isDeletedUser");
          final int _cursorIndexOfWriterIsCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "writer_isCreator");
          final int _cursorIndexOfWriterIsPageOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "writer_isPageOwner");
          final int _cursorIndexOfWriterCreatorType = CursorUtil.getColumnIndexOrThrow(_cursor, "writer_creatorType");
          final int _cursorIndexOfWriterProfileImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "writer_profileImageUrl");
          final int _cursorIndexOfWriterHomepageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "writer_homepageUrl");
          final int _cursorIndexOfWriterBadgeId = CursorUtil.getColumnIndexOrThrow(_cursor, "writer_badgeId");
          final int _cursorIndexOfWriterFanScoreFanStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "writer_fanScore_fanStatus");
          final int _cursorIndexOfWriterFanScoreScore = CursorUtil.getColumnIndexOrThrow(_cursor, "writer_fanScore_score");
          final int _cursorIndexOfLikeId = CursorUtil.getColumnIndexOrThrow(_cursor, "like_id");
          final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "like_count");
          final int _cursorIndexOfLikeIsReacted = CursorUtil.getColumnIndexOrThrow(_cursor, "like_isReacted");
          final int _cursorIndexOfDislikeId = CursorUtil.getColumnIndexOrThrow(_cursor, "dislike_id");
          final int _cursorIndexOfDislikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "dislike_count");
          final int _cursorIndexOfDislikeIsReacted = CursorUtil.getColumnIndexOrThrow(_cursor, "dislike_isReacted");
          final int _cursorIndexOfStateDeleteType = CursorUtil.getColumnIndexOrThrow(_cursor, "state_deleteType");
          final int _cursorIndexOfStateIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "state_isBlock");
          final int _cursorIndexOfStateIsBlockByCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "state_isBlockByCreator");
          final int _cursorIndexOfStatePinType = CursorUtil.getColumnIndexOrThrow(_cursor, "state_pinType");
          final int _cursorIndexOfStatePinTypeString = CursorUtil.getColumnIndexOrThrow(_cursor, "state_pinTypeString");
          final int _cursorIndexOfStateCleanBot = CursorUtil.getColumnIndexOrThrow(_cursor, "state_cleanBot");
          final int _cursorIndexOfStateNeedUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "state_needUpdated");
          // Mapping matches getBestComments row for row; only the ids that select the rows differ.
          final List<CommentRoomModel> _result = new ArrayList<CommentRoomModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CommentRoomModel _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            final String _tmpPageId;
            if (_cursor.isNull(_cursorIndexOfPageId)) {
              _tmpPageId = null;
            } else {
              _tmpPageId = _cursor.getString(_cursorIndexOfPageId);
            }
            final String _tmpPageGroupId;
            if (_cursor.isNull(_cursorIndexOfPageGroupId)) {
              _tmpPageGroupId = null;
            } else {
              _tmpPageGroupId = _cursor.getString(_cursorIndexOfPageGroupId);
            }
            // createdAt is carried through unchanged as a long, so callers can order the emitted
            // list themselves if needed.
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatorLikeReaction)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCreatorLikeReaction);
            }
            // The reaction lists are rebuilt for every row on every emission, so each emission
            // holds newly built lists.
            final List<ReactionCreatorEntity> _tmpCreatorLikeReaction;
            _tmpCreatorLikeReaction = __creatorReactionConverter.toCreatorEntities(_tmp);
            final long _tmpRepliesCount;
            _tmpRepliesCount = _cursor.getLong(_cursorIndexOfRepliesCount);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreatorRepliesReaction)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCreatorRepliesReaction);
            }
            final List<ReactionCreatorEntity> _tmpCreatorRepliesReaction;
            _tmpCreatorRepliesReaction = __creatorReactionConverter.toCreatorEntities(_tmp_1);
            final String _tmpEpisodeTitle;
            if (_cursor.isNull(_cursorIndexOfEpisodeTitle)) {
              _tmpEpisodeTitle = null;
            } else {
              _tmpEpisodeTitle = _cursor.getString(_cursorIndexOfEpisodeTitle);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpThumbnailUrl = null;
            } else {
              _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            }
            // The writer id and nickname follow the usual NULL-to-null rule for text columns.
            final String _tmpWriterId;
            if (_cursor.isNull(_cursorIndexOfWriterId)) {
              _tmpWriterId = null;
            } else {
              _tmpWriterId = _cursor.getString(_cursorIndexOfWriterId);
            }
            final String _tmpWriterNickname;
            if (_cursor.isNull(_cursorIndexOfWriterNickname)) {
              _tmpWriterNickname = null;
            } else {
              _tmpWriterNickname = _cursor.getString(_cursorIndexOfWriterNickname);
            }
            final String _tmpWriterMaskedWriterId;
            if (_cursor.isNull(_cursorIndexOfWriterMaskedWriterId)) {
              _tmpWriterMaskedWriterId = null;
            } else {
              _tmpWriterMaskedWriterId = _cursor.getString(_cursorIndexOfWriterMaskedWriterId);
            }
            // writer_isCurrentUser comes back from the stored integer, so its value is whatever
            // was true when the row was written.
            final boolean _tmpWriterIsCurrentUser;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfWriterIsCurrentUser);
            _tmpWriterIsCurrentUser = _tmp_2 != 0;
            final String _tmpWriterCuid;
            if (_cursor.isNull(_cursorIndexOfWriterCuid)) {
              _tmpWriterCuid = null;
            } else {
              _tmpWriterCuid = _cursor.getString(_cursorIndexOfWriterCuid);
            }
            final boolean _tmpWriterIsDeletedUser;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfWriterIsDeletedUser);
            _tmpWriterIsDeletedUser = _tmp_3 != 0;
            final boolean _tmpWriterIsCreator;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfWriterIsCreator);
            _tmpWriterIsCreator = _tmp_4 != 0;
            final boolean _tmpWriterIsPageOwner;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfWriterIsPageOwner);
            _tmpWriterIsPageOwner = _tmp_5 != 0;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfWriterCreatorType)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfWriterCreatorType);
            }
            // The creator-type converter receives null for a NULL column and decides what list
            // results.
            final List<CreatorType> _tmpWriterCreatorType;
            _tmpWriterCreatorType = __creatorTypeConverter.toCreatorType(_tmp_6);
            final String _tmpWriterProfileImageUrl;
            if (_cursor.isNull(_cursorIndexOfWriterProfileImageUrl)) {
              _tmpWriterProfileImageUrl = null;
            } else {
              _tmpWriterProfileImageUrl = _cursor.getString(_cursorIndexOfWriterProfileImageUrl);
            }
            final String _tmpWriterHomepageUrl;
            if (_cursor.isNull(_cursorIndexOfWriterHomepageUrl)) {
              _tmpWriterHomepageUrl = null;
            } else {
              _tmpWriterHomepageUrl = _cursor.getString(_cursorIndexOfWriterHomepageUrl);
            }
            final BadgeId _tmpWriterBadgeId;
            if (_cursor.isNull(_cursorIndexOfWriterBadgeId)) {
              _tmpWriterBadgeId = null;
            } else {
              final String _tmp_7;
              _tmp_7 = _cursor.getString(_cursorIndexOfWriterBadgeId);
              _tmpWriterBadgeId = __BadgeId_stringToEnum(_tmp_7);
            }
            // For example, a row with fan status text and a NULL score yields a FanScoreRoomModel
            // holding that text and a null score.
            final CommentRoomModel.FanScoreRoomModel _tmpWriterFanScore;
            if (_cursor.isNull(_cursorIndexOfWriterFanScoreFanStatus) && _cursor.isNull(_cursorIndexOfWriterFanScoreScore)) {
              _tmpWriterFanScore = null;
            } else {
              final String _tmpFanStatus;
              if (_cursor.isNull(_cursorIndexOfWriterFanScoreFanStatus)) {
                _tmpFanStatus = null;
              } else {
                _tmpFanStatus = _cursor.getString(_cursorIndexOfWriterFanScoreFanStatus);
              }
              final Double _tmpScore;
              if (_cursor.isNull(_cursorIndexOfWriterFanScoreScore)) {
                _tmpScore = null;
              } else {
                _tmpScore = _cursor.getDouble(_cursorIndexOfWriterFanScoreScore);
              }
              _tmpWriterFanScore = new CommentRoomModel.FanScoreRoomModel(_tmpFanStatus,_tmpScore);
            }
            // The writer's cuid read here is the value that updateBlockStatus and
            // updateBlockCommentByCreator match against.
            final CommentRoomModel.WriterRoomModel _tmpWriter;
            _tmpWriter = new CommentRoomModel.WriterRoomModel(_tmpWriterId,_tmpWriterNickname,_tmpWriterMaskedWriterId,_tmpWriterIsCurrentUser,_tmpWriterCuid,_tmpWriterIsDeletedUser,_tmpWriterIsCreator,_tmpWriterIsPageOwner,_tmpWriterCreatorType,_tmpWriterProfileImageUrl,_tmpWriterHomepageUrl,_tmpWriterBadgeId,_tmpWriterFanScore);
            final String _tmpId_1;
            if (_cursor.isNull(_cursorIndexOfLikeId)) {
              _tmpId_1 = null;
            } else {
              _tmpId_1 = _cursor.getString(_cursorIndexOfLikeId);
            }
            final long _tmpCount;
            _tmpCount = _cursor.getLong(_cursorIndexOfLikeCount);
            final boolean _tmpIsReacted;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfLikeIsReacted);
            _tmpIsReacted = _tmp_8 != 0;
            // The like object carries the count and flag that setLike changes, so a setLike call
            // shows up in the next emission of this flow.
            final CommentRoomModel.ReactionRoomModel _tmpLike;
            _tmpLike = new CommentRoomModel.ReactionRoomModel(_tmpId_1,_tmpCount,_tmpIsReacted);
            final String _tmpId_2;
            if (_cursor.isNull(_cursorIndexOfDislikeId)) {
              _tmpId_2 = null;
            } else {
              _tmpId_2 = _cursor.getString(_cursorIndexOfDislikeId);
            }
            final long _tmpCount_1;
            _tmpCount_1 = _cursor.getLong(_cursorIndexOfDislikeCount);
            final boolean _tmpIsReacted_1;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfDislikeIsReacted);
            _tmpIsReacted_1 = _tmp_9 != 0;
            final CommentRoomModel.ReactionRoomModel _tmpDislike;
            _tmpDislike = new CommentRoomModel.ReactionRoomModel(_tmpId_2,_tmpCount_1,_tmpIsReacted_1);
            // A NULL delete type reads as null. Stored text must be one of the four names the
            // helper lists.
            final CommentDeleteType _tmpStateDeleteType;
            if (_cursor.isNull(_cursorIndexOfStateDeleteType)) {
              _tmpStateDeleteType = null;
            } else {
              final String _tmp_10;
              _tmp_10 = _cursor.getString(_cursorIndexOfStateDeleteType);
              _tmpStateDeleteType = __CommentDeleteType_stringToEnum(_tmp_10);
            }
            final boolean _tmpStateIsBlock;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfStateIsBlock);
            _tmpStateIsBlock = _tmp_11 != 0;
            final boolean _tmpStateIsBlockByCreator;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfStateIsBlockByCreator);
            _tmpStateIsBlockByCreator = _tmp_12 != 0;
            // Pin type text must be one of BEST, NEW_BEST, PICK or NONE; any other text throws
            // during decoding.
            final CommentPinType _tmpStatePinType;
            final String _tmp_13;
            _tmp_13 = _cursor.getString(_cursorIndexOfStatePinType);
            _tmpStatePinType = __CommentPinType_stringToEnum(_tmp_13);
            final String _tmpStatePinTypeString;
            if (_cursor.isNull(_cursorIndexOfStatePinTypeString)) {
              _tmpStatePinTypeString = null;
            } else {
              _tmpStatePinTypeString = _cursor.getString(_cursorIndexOfStatePinTypeString);
            }
            // Clean bot text must be SERVICE or BLIND; any other text throws while this row is
            // mapped.
            final CleanBotState _tmpStateCleanBot;
            final String _tmp_14;
            _tmp_14 = _cursor.getString(_cursorIndexOfStateCleanBot);
            _tmpStateCleanBot = __CleanBotState_stringToEnum(_tmp_14);
            final boolean _tmpStateNeedUpdated;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfStateNeedUpdated);
            _tmpStateNeedUpdated = _tmp_15 != 0;
            final CommentRoomModel.CommentStateRoomModel _tmpState;
            _tmpState = new CommentRoomModel.CommentStateRoomModel(_tmpStateDeleteType,_tmpStateIsBlock,_tmpStateIsBlockByCreator,_tmpStatePinType,_tmpStatePinTypeString,_tmpStateCleanBot,_tmpStateNeedUpdated);
            // Each mapped comment is a new object, so consumers can compare emissions without
            // sharing state between them.
            _item_1 = new CommentRoomModel(_tmpId,_tmpParentId,_tmpPageId,_tmpPageGroupId,_tmpWriter,_tmpCreatedAt,_tmpContent,_tmpLike,_tmpDislike,_tmpCreatorLikeReaction,_tmpRepliesCount,_tmpCreatorRepliesReaction,_tmpEpisodeTitle,_tmpState,_tmpCategoryId,_tmpThumbnailUrl);
            _result.add(_item_1);
          }
          // An empty result produces an empty list, not null.
          return _result;
        } finally {
          // The cursor for this run is closed even if mapping throws, while the bound query stays
          // alive for the next run.
          _cursor.close();
        }
      }

      // The query is released only when this Callable is collected, for the same reason as in
      // getBestComments.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a PagingSource over the replies of one parent, newest first by createdAt.
  // LimitOffsetPagingSource adds LIMIT and OFFSET to this query for each page and invalidates
  // itself when CommentRoomModel changes, after which the pager needs a new source from this
  // method.
  @Override
  public PagingSource<Integer, CommentRoomModel> getReplyPagingSourceOrderByNewest(
      final String parentId) {
    // Rows with the same createdAt have no second sort key, so SQLite decides their relative
    // order.
    final String _sql = "SELECT * FROM CommentRoomModel WHERE parentId = ? ORDER BY createdAt DESC";
    // The query is bound once here and handed to the paging source, which owns it from then on.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null parentId binds NULL, and parentId = NULL matches nothing, so that source pages
    // through no rows.
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    // The table name passed here is the one the source watches for invalidation; writes to
    // CommentRoomModel end this source's validity.
    return new LimitOffsetPagingSource<CommentRoomModel>(_statement, __db, "CommentRoomModel") {
      // Called with the cursor of one page. The paging source runs the query and closes the
      // cursor, so this method only reads rows and never closes it.
      @Override
      @NonNull
      protected List<CommentRoomModel> convertRows(@NonNull final Cursor cursor) {
        // Indexes are looked up once for each page cursor, since every page comes from a separate
        // query.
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
        // The page list is sized to the page cursor's row count, which is at most the page's
        // LIMIT.
        final List<CommentRoomModel> _result = new ArrayList<CommentRoomModel>(cursor.getCount());
        // Rows are appended in cursor order, which keeps the newest-first order across the page.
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
          // This is the value the ORDER BY sorts on, descending, so within a page each createdAt
          // is no greater than the one before it.
          final long _tmpCreatedAt;
          _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt);
          final String _tmpContent;
          if (cursor.isNull(_cursorIndexOfContent)) {
            _tmpContent = null;
          } else {
            _tmpContent = cursor.getString(_cursorIndexOfContent);
          }
          final String _tmp;
          if (cursor.isNull(_cursorIndexOfCreatorLikeReaction)) {
            _tmp = null;
          } else {
            _tmp = cursor.getString(_cursorIndexOfCreatorLikeReaction);
          }
          // The reply's own creator reactions are decoded like any other comment's; nothing here
          // treats replies differently.
          final List<ReactionCreatorEntity> _tmpCreatorLikeReaction;
          _tmpCreatorLikeReaction = __creatorReactionConverter.toCreatorEntities(_tmp);
          final long _tmpRepliesCount;
          _tmpRepliesCount = cursor.getLong(_cursorIndexOfRepliesCount);
          final String _tmp_1;
          if (cursor.isNull(_cursorIndexOfCreatorRepliesReaction)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getString(_cursorIndexOfCreatorRepliesReaction);
          }
          final List<ReactionCreatorEntity> _tmpCreatorRepliesReaction;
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
          final String _tmpWriterId;
          if (cursor.isNull(_cursorIndexOfWriterId)) {
            _tmpWriterId = null;
          } else {
            _tmpWriterId = cursor.getString(_cursorIndexOfWriterId);
          }
          final String _tmpWriterNickname;
          if (cursor.isNull(_cursorIndexOfWriterNickname)) {
            _tmpWriterNickname = null;
          } else {
            _tmpWriterNickname = cursor.getString(_cursorIndexOfWriterNickname);
          }
          final String _tmpWriterMaskedWriterId;
          if (cursor.isNull(_cursorIndexOfWriterMaskedWriterId)) {
            _tmpWriterMaskedWriterId = null;
          } else {
            _tmpWriterMaskedWriterId = cursor.getString(_cursorIndexOfWriterMaskedWriterId);
          }
          // The writer flags are decoded from stored integers, with zero false and anything else
          // true.
          final boolean _tmpWriterIsCurrentUser;
          final int _tmp_2;
          _tmp_2 = cursor.getInt(_cursorIndexOfWriterIsCurrentUser);
          _tmpWriterIsCurrentUser = _tmp_2 != 0;
          final String _tmpWriterCuid;
          if (cursor.isNull(_cursorIndexOfWriterCuid)) {
            _tmpWriterCuid = null;
          } else {
            _tmpWriterCuid = cursor.getString(_cursorIndexOfWriterCuid);
          }
          final boolean _tmpWriterIsDeletedUser;
          final int _tmp_3;
          _tmp_3 = cursor.getInt(_cursorIndexOfWriterIsDeletedUser);
          _tmpWriterIsDeletedUser = _tmp_3 != 0;
          final boolean _tmpWriterIsCreator;
          final int _tmp_4;
          _tmp_4 = cursor.getInt(_cursorIndexOfWriterIsCreator);
          _tmpWriterIsCreator = _tmp_4 != 0;
          final boolean _tmpWriterIsPageOwner;
          final int _tmp_5;
          _tmp_5 = cursor.getInt(_cursorIndexOfWriterIsPageOwner);
          _tmpWriterIsPageOwner = _tmp_5 != 0;
          final String _tmp_6;
          if (cursor.isNull(_cursorIndexOfWriterCreatorType)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = cursor.getString(_cursorIndexOfWriterCreatorType);
          }
          // The creator types are decoded for every reply row on every page load.
          final List<CreatorType> _tmpWriterCreatorType;
          _tmpWriterCreatorType = __creatorTypeConverter.toCreatorType(_tmp_6);
          final String _tmpWriterProfileImageUrl;
          if (cursor.isNull(_cursorIndexOfWriterProfileImageUrl)) {
            _tmpWriterProfileImageUrl = null;
          } else {
            _tmpWriterProfileImageUrl = cursor.getString(_cursorIndexOfWriterProfileImageUrl);
          }
          final String _tmpWriterHomepageUrl;
          if (cursor.isNull(_cursorIndexOfWriterHomepageUrl)) {
            _tmpWriterHomepageUrl = null;
          } else {
            _tmpWriterHomepageUrl = cursor.getString(_cursorIndexOfWriterHomepageUrl);
          }
          // An unknown badge name throws inside convertRows, which makes the page load fail.
          final BadgeId _tmpWriterBadgeId;
          if (cursor.isNull(_cursorIndexOfWriterBadgeId)) {
            _tmpWriterBadgeId = null;
          } else {
            final String _tmp_7;
            _tmp_7 = cursor.getString(_cursorIndexOfWriterBadgeId);
            _tmpWriterBadgeId = __BadgeId_stringToEnum(_tmp_7);
          }
          // The fan score is rebuilt only if one of its two columns holds a value.
          final CommentRoomModel.FanScoreRoomModel _tmpWriterFanScore;
          if (cursor.isNull(_cursorIndexOfWriterFanScoreFanStatus) && cursor.isNull(_cursorIndexOfWriterFanScoreScore)) {
            _tmpWriterFanScore = null;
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
            _tmpWriterFanScore = new CommentRoomModel.FanScoreRoomModel(_tmpFanStatus,_tmpScore);
          }
          // The reply writer is assembled in WriterRoomModel constructor order from the thirteen
          // values read above.
          final CommentRoomModel.WriterRoomModel _tmpWriter;
          _tmpWriter = new CommentRoomModel.WriterRoomModel(_tmpWriterId,_tmpWriterNickname,_tmpWriterMaskedWriterId,_tmpWriterIsCurrentUser,_tmpWriterCuid,_tmpWriterIsDeletedUser,_tmpWriterIsCreator,_tmpWriterIsPageOwner,_tmpWriterCreatorType,_tmpWriterProfileImageUrl,_tmpWriterHomepageUrl,_tmpWriterBadgeId,_tmpWriterFanScore);
          final String _tmpId_1;
          if (cursor.isNull(_cursorIndexOfLikeId)) {
            _tmpId_1 = null;
          } else {
            _tmpId_1 = cursor.getString(_cursorIndexOfLikeId);
          }
          final long _tmpCount;
          _tmpCount = cursor.getLong(_cursorIndexOfLikeCount);
          final boolean _tmpIsReacted;
          final int _tmp_8;
          _tmp_8 = cursor.getInt(_cursorIndexOfLikeIsReacted);
          _tmpIsReacted = _tmp_8 != 0;
          // The like data comes from columns 27 to 29 and the dislike data below from columns 30
          // to 32.
          final CommentRoomModel.ReactionRoomModel _tmpLike;
          _tmpLike = new CommentRoomModel.ReactionRoomModel(_tmpId_1,_tmpCount,_tmpIsReacted);
          final String _tmpId_2;
          if (cursor.isNull(_cursorIndexOfDislikeId)) {
            _tmpId_2 = null;
          } else {
            _tmpId_2 = cursor.getString(_cursorIndexOfDislikeId);
          }
          final long _tmpCount_1;
          _tmpCount_1 = cursor.getLong(_cursorIndexOfDislikeCount);
          final boolean _tmpIsReacted_1;
          final int _tmp_9;
          _tmp_9 = cursor.getInt(_cursorIndexOfDislikeIsReacted);
          _tmpIsReacted_1 = _tmp_9 != 0;
          final CommentRoomModel.ReactionRoomModel _tmpDislike;
          _tmpDislike = new CommentRoomModel.ReactionRoomModel(_tmpId_2,_tmpCount_1,_tmpIsReacted_1);
          // The reply state is decoded field by field, and the delete type alone may be null.
          final CommentDeleteType _tmpStateDeleteType;
          if (cursor.isNull(_cursorIndexOfStateDeleteType)) {
            _tmpStateDeleteType = null;
          } else {
            final String _tmp_10;
            _tmp_10 = cursor.getString(_cursorIndexOfStateDeleteType);
            _tmpStateDeleteType = __CommentDeleteType_stringToEnum(_tmp_10);
          }
          final boolean _tmpStateIsBlock;
          final int _tmp_11;
          _tmp_11 = cursor.getInt(_cursorIndexOfStateIsBlock);
          _tmpStateIsBlock = _tmp_11 != 0;
          final boolean _tmpStateIsBlockByCreator;
          final int _tmp_12;
          _tmp_12 = cursor.getInt(_cursorIndexOfStateIsBlockByCreator);
          _tmpStateIsBlockByCreator = _tmp_12 != 0;
          // The pin type name is required; a name the helper does not list stops the page load.
          final CommentPinType _tmpStatePinType;
          final String _tmp_13;
          _tmp_13 = cursor.getString(_cursorIndexOfStatePinType);
          _tmpStatePinType = __CommentPinType_stringToEnum(_tmp_13);
          final String _tmpStatePinTypeString;
          if (cursor.isNull(_cursorIndexOfStatePinTypeString)) {
            _tmpStatePinTypeString = null;
          } else {
            _tmpStatePinTypeString = cursor.getString(_cursorIndexOfStatePinTypeString);
          }
          final CleanBotState _tmpStateCleanBot;
          final String _tmp_14;
          _tmp_14 = cursor.getString(_cursorIndexOfStateCleanBot);
          _tmpStateCleanBot = __CleanBotState_stringToEnum(_tmp_14);
          final boolean _tmpStateNeedUpdated;
          final int _tmp_15;
          _tmp_15 = cursor.getInt(_cursorIndexOfStateNeedUpdated);
          _tmpStateNeedUpdated = _tmp_15 != 0;
          final CommentRoomModel.CommentStateRoomModel _tmpState;
          _tmpState = new CommentRoomModel.CommentStateRoomModel(_tmpStateDeleteType,_tmpStateIsBlock,_tmpStateIsBlockByCreator,_tmpStatePinType,_tmpStatePinTypeString,_tmpStateCleanBot,_tmpStateNeedUpdated);
          // The reply row's parentId comes from the column, so every item in this page carries the
          // parentId the query was bound with.
          _item = new CommentRoomModel(_tmpId,_tmpParentId,_tmpPageId,_tmpPageGroupId,_tmpWriter,_tmpCreatedAt,_tmpContent,_tmpLike,_tmpDislike,_tmpCreatorLikeReaction,_tmpRepliesCount,_tmpCreatorRepliesReaction,_tmpEpisodeTitle,_tmpState,_tmpCategoryId,_tmpThumbnailUrl);
          _result.add(_item);
        }
        // The page list may be shorter than the page size on the last page, or empty when the
        // parent has no replies.
        return _result;
      }
    };
  }

  // Same paging source as the newest-first version, but sorted by createdAt ascending, so the
  // first page holds the oldest replies.
  @Override
  public PagingSource<Integer, CommentRoomModel> getReplyPagingSourceOrderByOldest(
      final String parentId) {
    // The only difference from the newest-first query is ASC; rows with the same createdAt again
    // have no second sort key.
    final String _sql = "SELECT * FROM CommentRoomModel WHERE parentId = ? ORDER BY createdAt ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null parentId binds NULL and yields no rows, as in the newest-first source.
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    // The source watches the same table, so any write to CommentRoomModel invalidates it.
    return new LimitOffsetPagingSource<CommentRoomModel>(_statement, __db, "CommentRoomModel") {
      // Maps one page of oldest-first rows; the paging source owns the cursor and closes it after
      // this returns.
      @Override
      @NonNull
      protected List<CommentRoomModel> convertRows(@NonNull final Cursor cursor) {
        // Column positions are taken from this page's cursor, not cached from an earlier page.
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
        // The list is sized from the cursor count, at most one page of replies.
        final List<CommentRoomModel> _result = new ArrayList<CommentRoomModel>(cursor.getCount());
        // Appending in cursor order keeps the page oldest first.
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
          // Each createdAt here is no smaller than the previous row's, because the query sorts
          // ascending.
          final long _tmpCreatedAt;
          _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt);
          final String _tmpContent;
          if (cursor.isNull(_cursorIndexOfContent)) {
            _tmpContent = null;
          } else {
            _tmpContent = cursor.getString(_cursorIndexOfContent);
          }
          final String _tmp;
          if (cursor.isNull(_cursorIndexOfCreatorLikeReaction)) {
            _tmp = null;
          } else {
            _tmp = cursor.getString(_cursorIndexOfCreatorLikeReaction);
          }
          // The like-reaction list comes from the same converter that serialized it.
          final List<ReactionCreatorEntity> _tmpCreatorLikeReaction;
          _tmpCreatorLikeReaction = __creatorReactionConverter.toCreatorEntities(_tmp);
          final long _tmpRepliesCount;
          _tmpRepliesCount = cursor.getLong(_cursorIndexOfRepliesCount);
          final String _tmp_1;
          if (cursor.isNull(_cursorIndexOfCreatorRepliesReaction)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getString(_cursorIndexOfCreatorRepliesReaction);
          }
          final List<ReactionCreatorEntity> _tmpCreatorRepliesReaction;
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
          final String _tmpWriterId;
          if (cursor.isNull(_cursorIndexOfWriterId)) {
            _tmpWriterId = null;
          } else {
            _tmpWriterId = cursor.getString(_cursorIndexOfWriterId);
          }
          final String _tmpWriterNickname;
          if (cursor.isNull(_cursorIndexOfWriterNickname)) {
            _tmpWriterNickname = null;
          } else {
            _tmpWriterNickname = cursor.getString(_cursorIndexOfWriterNickname);
          }
          final String _tmpWriterMaskedWriterId;
          if (cursor.isNull(_cursorIndexOfWriterMaskedWriterId)) {
            _tmpWriterMaskedWriterId = null;
          } else {
            _tmpWriterMaskedWriterId = cursor.getString(_cursorIndexOfWriterMaskedWriterId);
          }
          // The current-user flag reads as true for any non-zero stored value.
          final boolean _tmpWriterIsCurrentUser;
          final int _tmp_2;
          _tmp_2 = cursor.getInt(_cursorIndexOfWriterIsCurrentUser);
          _tmpWriterIsCurrentUser = _tmp_2 != 0;
          final String _tmpWriterCuid;
          if (cursor.isNull(_cursorIndexOfWriterCuid)) {
            _tmpWriterCuid = null;
          } else {
            _tmpWriterCuid = cursor.getString(_cursorIndexOfWriterCuid);
          }
          final boolean _tmpWriterIsDeletedUser;
          final int _tmp_3;
          _tmp_3 = cursor.getInt(_cursorIndexOfWriterIsDeletedUser);
          _tmpWriterIsDeletedUser = _tmp_3 != 0;
          final boolean _tmpWriterIsCreator;
          final int _tmp_4;
          _tmp_4 = cursor.getInt(_cursorIndexOfWriterIsCreator);
          _tmpWriterIsCreator = _tmp_4 != 0;
          final boolean _tmpWriterIsPageOwner;
          final int _tmp_5;
          _tmp_5 = cursor.getInt(_cursorIndexOfWriterIsPageOwner);
          _tmpWriterIsPageOwner = _tmp_5 != 0;
          final String _tmp_6;
          if (cursor.isNull(_cursorIndexOfWriterCreatorType)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = cursor.getString(_cursorIndexOfWriterCreatorType);
          }
          // The converter turns the stored creator-type text, or null, into the writer's list.
          final List<CreatorType> _tmpWriterCreatorType;
          _tmpWriterCreatorType = __creatorTypeConverter.toCreatorType(_tmp_6);
          final String _tmpWriterProfileImageUrl;
          if (cursor.isNull(_cursorIndexOfWriterProfileImageUrl)) {
            _tmpWriterProfileImageUrl = null;
          } else {
            _tmpWriterProfileImageUrl = cursor.getString(_cursorIndexOfWriterProfileImageUrl);
          }
          final String _tmpWriterHomepageUrl;
          if (cursor.isNull(_cursorIndexOfWriterHomepageUrl)) {
            _tmpWriterHomepageUrl = null;
          } else {
            _tmpWriterHomepageUrl = cursor.getString(_cursorIndexOfWriterHomepageUrl);
          }
          // A badge name the helper does not list throws and fails this page load.
          final BadgeId _tmpWriterBadgeId;
          if (cursor.isNull(_cursorIndexOfWriterBadgeId)) {
            _tmpWriterBadgeId = null;
          } else {
            final String _tmp_7;
            _tmp_7 = cursor.getString(_cursorIndexOfWriterBadgeId);
            _tmpWriterBadgeId = __BadgeId_stringToEnum(_tmp_7);
          }
          // Both fan score columns are NULL means no fan score; otherwise an object with possibly
          // one null field.
          final CommentRoomModel.FanScoreRoomModel _tmpWriterFanScore;
          if (cursor.isNull(_cursorIndexOfWriterFanScoreFanStatus) && cursor.isNull(_cursorIndexOfWriterFanScoreScore)) {
            _tmpWriterFanScore = null;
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
            _tmpWriterFanScore = new CommentRoomModel.FanScoreRoomModel(_tmpFanStatus,_tmpScore);
          }
          // The writer is created before the comment because the comment constructor takes it
          // whole.
          final CommentRoomModel.WriterRoomModel _tmpWriter;
          _tmpWriter = new CommentRoomModel.WriterRoomModel(_tmpWriterId,_tmpWriterNickname,_tmpWriterMaskedWriterId,_tmpWriterIsCurrentUser,_tmpWriterCuid,_tmpWriterIsDeletedUser,_tmpWriterIsCreator,_tmpWriterIsPageOwner,_tmpWriterCreatorType,_tmpWriterProfileImageUrl,_tmpWriterHomepageUrl,_tmpWriterBadgeId,_tmpWriterFanScore);
          final String _tmpId_1;
          if (cursor.isNull(_cursorIndexOfLikeId)) {
            _tmpId_1 = null;
          } else {
            _tmpId_1 = cursor.getString(_cursorIndexOfLikeId);
          }
          final long _tmpCount;
          _tmpCount = cursor.getLong(_cursorIndexOfLikeCount);
          final boolean _tmpIsReacted;
          final int _tmp_8;
          _tmp_8 = cursor.getInt(_cursorIndexOfLikeIsReacted);
          _tmpIsReacted = _tmp_8 != 0;
          // The like count read here reflects any earlier setLike calls on this row.
          final CommentRoomModel.ReactionRoomModel _tmpLike;
          _tmpLike = new CommentRoomModel.ReactionRoomModel(_tmpId_1,_tmpCount,_tmpIsReacted);
          final String _tmpId_2;
          if (cursor.isNull(_cursorIndexOfDislikeId)) {
            _tmpId_2 = null;
          } else {
            _tmpId_2 = cursor.getString(_cursorIndexOfDislikeId);
          }
          final long _tmpCount_1;
          _tmpCount_1 = cursor.getLong(_cursorIndexOfDislikeCount);
          final boolean _tmpIsReacted_1;
          final int _tmp_9;
          _tmp_9 = cursor.getInt(_cursorIndexOfDislikeIsReacted);
          _tmpIsReacted_1 = _tmp_9 != 0;
          final CommentRoomModel.ReactionRoomModel _tmpDislike;
          _tmpDislike = new CommentRoomModel.ReactionRoomModel(_tmpId_2,_tmpCount_1,_tmpIsReacted_1);
          // Only the delete type may come back null among the state fields.
          final CommentDeleteType _tmpStateDeleteType;
          if (cursor.isNull(_cursorIndexOfStateDeleteType)) {
            _tmpStateDeleteType = null;
          } else {
            final String _tmp_10;
            _tmp_10 = cursor.getString(_cursorIndexOfStateDeleteType);
            _tmpStateDeleteType = __CommentDeleteType_stringToEnum(_tmp_10);
          }
          final boolean _tmpStateIsBlock;
          final int _tmp_11;
          _tmp_11 = cursor.getInt(_cursorIndexOfStateIsBlock);
          _tmpStateIsBlock = _tmp_11 != 0;
          final boolean _tmpStateIsBlockByCreator;
          final int _tmp_12;
          _tmp_12 = cursor.getInt(_cursorIndexOfStateIsBlockByCreator);
          _tmpStateIsBlockByCreator = _tmp_12 != 0;
          // Pin type and clean bot are decoded without a NULL branch; unknown names throw.
          final CommentPinType _tmpStatePinType;
          final String _tmp_13;
          _tmp_13 = cursor.getString(_cursorIndexOfStatePinType);
          _tmpStatePinType = __CommentPinType_stringToEnum(_tmp_13);
          final String _tmpStatePinTypeString;
          if (cursor.isNull(_cursorIndexOfStatePinTypeString)) {
            _tmpStatePinTypeString = null;
          } else {
            _tmpStatePinTypeString = cursor.getString(_cursorIndexOfStatePinTypeString);
          }
          // The clean bot text must be SERVICE or BLIND for decoding to succeed.
          final CleanBotState _tmpStateCleanBot;
          final String _tmp_14;
          _tmp_14 = cursor.getString(_cursorIndexOfStateCleanBot);
          _tmpStateCleanBot = __CleanBotState_stringToEnum(_tmp_14);
          final boolean _tmpStateNeedUpdated;
          final int _tmp_15;
          _tmp_15 = cursor.getInt(_cursorIndexOfStateNeedUpdated);
          _tmpStateNeedUpdated = _tmp_15 != 0;
          final CommentRoomModel.CommentStateRoomModel _tmpState;
          _tmpState = new CommentRoomModel.CommentStateRoomModel(_tmpStateDeleteType,_tmpStateIsBlock,_tmpStateIsBlockByCreator,_tmpStatePinType,_tmpStatePinTypeString,_tmpStateCleanBot,_tmpStateNeedUpdated);
          // The constructor order puts the writer fifth and state between episodeTitle and
          // categoryId.
          _item = new CommentRoomModel(_tmpId,_tmpParentId,_tmpPageId,_tmpPageGroupId,_tmpWriter,_tmpCreatedAt,_tmpContent,_tmpLike,_tmpDislike,_tmpCreatorLikeReaction,_tmpRepliesCount,_tmpCreatorRepliesReaction,_tmpEpisodeTitle,_tmpState,_tmpCategoryId,_tmpThumbnailUrl);
          _result.add(_item);
        }
        // The result holds this page's rows in ascending createdAt order.
        return _result;
      }
    };
  }

  // Observes the single row whose id equals the given value. The argument is compared with the id
  // column, not parentId. It emits that row, or null while no such row exists, and emits again
  // after every change to CommentRoomModel.
  @Override
  public Flow<CommentRoomModel> getParentComment(final String parentId) {
    // If more than one row had this id, ORDER BY createdAt DESC with LIMIT 1 would pick the newest
    // of them.
    final String _sql = "SELECT * FROM CommentRoomModel WHERE id = ? ORDER BY createdAt DESC LIMIT 1";
    // The pooled query is sized for one argument and stays bound for the life of the returned
    // Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL and matches nothing, so that Flow emits null.
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    // The declared return type is non-null, but call() can return null when the row is missing, so
    // collectors should expect null emissions.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"CommentRoomModel"}, new Callable<CommentRoomModel>() {
      @Override
      @Nullable
      public CommentRoomModel call() throws Exception {
        // Each run reads the current state of the row, so after a setLike or block update the Flow
        // emits the changed comment.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up on every run against that run's cursor.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "pageId");
          final int _cursorIndexOfPageGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "pageGroupId");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfCreatorLikeReaction = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorLikeReaction");
          final int _cursorIndexOfRepliesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "repliesCount");
          final int _cursorIndexOfCreatorRepliesReaction = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorRepliesReaction");
          final int _cursorIndexOfEpisodeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeTitle");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
          final int _cursorIndexOfWriterId = CursorUtil.getColumnIndexOrThrow(_cursor, "writer_id");
          final int _cursorIndexOfWriterNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "writer_nickname");
          final int _cursorIndexOfWriterMaskedWriterId = CursorUtil.getColumnIndexOrThrow(_cursor, "writer_maskedWriterId");
          final int _cursorIndexOfWriterIsCurrentUser = CursorUtil.getColumnIndexOrThrow(_cursor, "writer_isCurrentUser");
          final int _cursorIndexOfWriterCuid = CursorUtil.getColumnIndexOrThrow(_cursor, "writer_cuid");
          final int _cursorIndexOfWriterIsDeletedUser = CursorUtil.getColumnIndexOrThrow(_cursor, "writer_isDeletedUser");
          final int _cursorIndexOfWriterIsCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "writer_isCreator");
          final int _cursorIndexOfWriterIsPageOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "writer_isPageOwner");
          final int _cursorIndexOfWriterCreatorType = CursorUtil.getColumnIndexOrThrow(_cursor, "writer_creatorType");
          final int _cursorIndexOfWriterProfileImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "writer_profileImageUrl");
          final int _cursorIndexOfWriterHomepageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "writer_homepageUrl");
          final int _cursorIndexOfWriterBadgeId = CursorUtil.getColumnIndexOrThrow(_cursor, "writer_badgeId");
          final int _cursorIndexOfWriterFanScoreFanStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "writer_fanScore_fanStatus");
          final int _cursorIndexOfWriterFanScoreScore = CursorUtil.getColumnIndexOrThrow(_cursor, "writer_fanScore_score");
          final int _cursorIndexOfLikeId = CursorUtil.getColumnIndexOrThrow(_cursor, "like_id");
          final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "like_count");
          final int _cursorIndexOfLikeIsReacted = CursorUtil.getColumnIndexOrThrow(_cursor, "like_isReacted");
          final int _cursorIndexOfDislikeId = CursorUtil.getColumnIndexOrThrow(_cursor, "dislike_id");
          final int _cursorIndexOfDislikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "dislike_count");
          final int _cursorIndexOfDislikeIsReacted = CursorUtil.getColumnIndexOrThrow(_cursor, "dislike_isReacted");
          final int _cursorIndexOfStateDeleteType = CursorUtil.getColumnIndexOrThrow(_cursor, "state_deleteType");
          final int _cursorIndexOfStateIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "state_isBlock");
          final int _cursorIndexOfStateIsBlockByCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "state_isBlockByCreator");
          final int _cursorIndexOfStatePinType = CursorUtil.getColumnIndexOrThrow(_cursor, "state_pinType");
          final int _cursorIndexOfStatePinTypeString = CursorUtil.getColumnIndexOrThrow(_cursor, "state_pinTypeString");
          final int _cursorIndexOfStateCleanBot = CursorUtil.getColumnIndexOrThrow(_cursor, "state_cleanBot");
          final int _cursorIndexOfStateNeedUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "state_needUpdated");
          // One result variable serves both branches, so the emitted value is either a full
          // comment or null.
          final CommentRoomModel _result;
          // An empty cursor means the row was deleted or not yet stored; null is emitted, not an
          // error.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            final String _tmpPageId;
            if (_cursor.isNull(_cursorIndexOfPageId)) {
              _tmpPageId = null;
            } else {
              _tmpPageId = _cursor.getString(_cursorIndexOfPageId);
            }
            final String _tmpPageGroupId;
            if (_cursor.isNull(_cursorIndexOfPageGroupId)) {
              _tmpPageGroupId = null;
            } else {
              _tmpPageGroupId = _cursor.getString(_cursorIndexOfPageGroupId);
            }
            // createdAt is read as a long; it is also the column used to choose the row.
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatorLikeReaction)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCreatorLikeReaction);
            }
            // The converter rebuilds the creator like reactions for the emitted comment.
            final List<ReactionCreatorEntity> _tmpCreatorLikeReaction;
            _tmpCreatorLikeReaction = __creatorReactionConverter.toCreatorEntities(_tmp);
            final long _tmpRepliesCount;
            _tmpRepliesCount = _cursor.getLong(_cursorIndexOfRepliesCount);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreatorRepliesReaction)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCreatorRepliesReaction);
            }
            final List<ReactionCreatorEntity> _tmpCreatorRepliesReaction;
            _tmpCreatorRepliesReaction = __creatorReactionConverter.toCreatorEntities(_tmp_1);
            final String _tmpEpisodeTitle;
            if (_cursor.isNull(_cursorIndexOfEpisodeTitle)) {
              _tmpEpisodeTitle = null;
            } else {
              _tmpEpisodeTitle = _cursor.getString(_cursorIndexOfEpisodeTitle);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpThumbnailUrl = null;
            } else {
              _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            }
            final String _tmpWriterId;
            if (_cursor.isNull(_cursorIndexOfWriterId)) {
              _tmpWriterId = null;
            } else {
              _tmpWriterId = _cursor.getString(_cursorIndexOfWriterId);
            }
            final String _tmpWriterNickname;
            if (_cursor.isNull(_cursorIndexOfWriterNickname)) {
              _tmpWriterNickname = null;
            } else {
              _tmpWriterNickname = _cursor.getString(_cursorIndexOfWriterNickname);
            }
            final String _tmpWriterMaskedWriterId;
            if (_cursor.isNull(_cursorIndexOfWriterMaskedWriterId)) {
              _tmpWriterMaskedWriterId = null;
            } else {
              _tmpWriterMaskedWriterId = _cursor.getString(_cursorIndexOfWriterMaskedWriterId);
            }
            // The writer flags are turned back into booleans from stored integers.
            final boolean _tmpWriterIsCurrentUser;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfWriterIsCurrentUser);
            _tmpWriterIsCurrentUser = _tmp_2 != 0;
            final String _tmpWriterCuid;
            if (_cursor.isNull(_cursorIndexOfWriterCuid)) {
              _tmpWriterCuid = null;
            } else {
              _tmpWriterCuid = _cursor.getString(_cursorIndexOfWriterCuid);
            }
            final boolean _tmpWriterIsDeletedUser;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfWriterIsDeletedUser);
            _tmpWriterIsDeletedUser = _tmp_3 != 0;
            final boolean _tmpWriterIsCreator;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfWriterIsCreator);
            _tmpWriterIsCreator = _tmp_4 != 0;
            final boolean _tmpWriterIsPageOwner;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfWriterIsPageOwner);
            _tmpWriterIsPageOwner = _tmp_5 != 0;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfWriterCreatorType)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfWriterCreatorType);
            }
            final List<CreatorType> _tmpWriterCreatorType;
            _tmpWriterCreatorType = __creatorTypeConverter.toCreatorType(_tmp_6);
            final String _tmpWriterProfileImageUrl;
            if (_cursor.isNull(_cursorIndexOfWriterProfileImageUrl)) {
              _tmpWriterProfileImageUrl = null;
            } else {
              _tmpWriterProfileImageUrl = _cursor.getString(_cursorIndexOfWriterProfileImageUrl);
            }
            final String _tmpWriterHomepageUrl;
            if (_cursor.isNull(_cursorIndexOfWriterHomepageUrl)) {
              _tmpWriterHomepageUrl = null;
            } else {
              _tmpWriterHomepageUrl = _cursor.getString(_cursorIndexOfWriterHomepageUrl);
            }
            // An unknown badge name throws here and ends the Flow with that exception.
            final BadgeId _tmpWriterBadgeId;
            if (_cursor.isNull(_cursorIndexOfWriterBadgeId)) {
              _tmpWriterBadgeId = null;
            } else {
              final String _tmp_7;
              _tmp_7 = _cursor.getString(_cursorIndexOfWriterBadgeId);
              _tmpWriterBadgeId = __BadgeId_stringToEnum(_tmp_7);
            }
            // The fan score is present whenever either of its two columns holds a value.
            final CommentRoomModel.FanScoreRoomModel _tmpWriterFanScore;
            if (_cursor.isNull(_cursorIndexOfWriterFanScoreFanStatus) && _cursor.isNull(_cursorIndexOfWriterFanScoreScore)) {
              _tmpWriterFanScore = null;
            } else {
              final String _tmpFanStatus;
              if (_cursor.isNull(_cursorIndexOfWriterFanScoreFanStatus)) {
                _tmpFanStatus = null;
              } else {
                _tmpFanStatus = _cursor.getString(_cursorIndexOfWriterFanScoreFanStatus);
              }
              final Double _tmpScore;
              if (_cursor.isNull(_cursorIndexOfWriterFanScoreScore)) {
                _tmpScore = null;
              } else {
                _tmpScore = _cursor.getDouble(_cursorIndexOfWriterFanScoreScore);
              }
              _tmpWriterFanScore = new CommentRoomModel.FanScoreRoomModel(_tmpFanStatus,_tmpScore);
            }
            // The writer is assembled from columns 13 to 26 in constructor order.
            final CommentRoomModel.WriterRoomModel _tmpWriter;
            _tmpWriter = new CommentRoomModel.WriterRoomModel(_tmpWriterId,_tmpWriterNickname,_tmpWriterMaskedWriterId,_tmpWriterIsCurrentUser,_tmpWriterCuid,_tmpWriterIsDeletedUser,_tmpWriterIsCreator,_tmpWriterIsPageOwner,_tmpWriterCreatorType,_tmpWriterProfileImageUrl,_tmpWriterHomepageUrl,_tmpWriterBadgeId,_tmpWriterFanScore);
            final String _tmpId_1;
            if (_cursor.isNull(_cursorIndexOfLikeId)) {
              _tmpId_1 = null;
            } else {
              _tmpId_1 = _cursor.getString(_cursorIndexOfLikeId);
            }
            final long _tmpCount;
            _tmpCount = _cursor.getLong(_cursorIndexOfLikeCount);
            final boolean _tmpIsReacted;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfLikeIsReacted);
            _tmpIsReacted = _tmp_8 != 0;
            // The like object reflects the current like_count and like_isReacted for this row.
            final CommentRoomModel.ReactionRoomModel _tmpLike;
            _tmpLike = new CommentRoomModel.ReactionRoomModel(_tmpId_1,_tmpCount,_tmpIsReacted);
            final String _tmpId_2;
            if (_cursor.isNull(_cursorIndexOfDislikeId)) {
              _tmpId_2 = null;
            } else {
              _tmpId_2 = _cursor.getString(_cursorIndexOfDislikeId);
            }
            final long _tmpCount_1;
            _tmpCount_1 = _cursor.getLong(_cursorIndexOfDislikeCount);
            final boolean _tmpIsReacted_1;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfDislikeIsReacted);
            _tmpIsReacted_1 = _tmp_9 != 0;
            final CommentRoomModel.ReactionRoomModel _tmpDislike;
            _tmpDislike = new CommentRoomModel.ReactionRoomModel(_tmpId_2,_tmpCount_1,_tmpIsReacted_1);
            // The delete type may be null, while the other state fields need stored names or
            // numbers.
            final CommentDeleteType _tmpStateDeleteType;
            if (_cursor.isNull(_cursorIndexOfStateDeleteType)) {
              _tmpStateDeleteType = null;
            } else {
              final String _tmp_10;
              _tmp_10 = _cursor.getString(_cursorIndexOfStateDeleteType);
              _tmpStateDeleteType = __CommentDeleteType_stringToEnum(_tmp_10);
            }
            final boolean _tmpStateIsBlock;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfStateIsBlock);
            _tmpStateIsBlock = _tmp_11 != 0;
            final boolean _tmpStateIsBlockByCreator;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfStateIsBlockByCreator);
            _tmpStateIsBlockByCreator = _tmp_12 != 0;
            // The pin type is decoded from a required name; unknown text throws.
            final CommentPinType _tmpStatePinType;
            final String _tmp_13;
            _tmp_13 = _cursor.getString(_cursorIndexOfStatePinType);
            _tmpStatePinType = __CommentPinType_stringToEnum(_tmp_13);
            final String _tmpStatePinTypeString;
            if (_cursor.isNull(_cursorIndexOfStatePinTypeString)) {
              _tmpStatePinTypeString = null;
            } else {
              _tmpStatePinTypeString = _cursor.getString(_cursorIndexOfStatePinTypeString);
            }
            final CleanBotState _tmpStateCleanBot;
            final String _tmp_14;
            _tmp_14 = _cursor.getString(_cursorIndexOfStateCleanBot);
            _tmpStateCleanBot = __CleanBotState_stringToEnum(_tmp_14);
            final boolean _tmpStateNeedUpdated;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfStateNeedUpdated);
            _tmpStateNeedUpdated = _tmp_15 != 0;
            final CommentRoomModel.CommentStateRoomModel _tmpState;
            _tmpState = new CommentRoomModel.CommentStateRoomModel(_tmpStateDeleteType,_tmpStateIsBlock,_tmpStateIsBlockByCreator,_tmpStatePinType,_tmpStatePinTypeString,_tmpStateCleanBot,_tmpStateNeedUpdated);
            // Builds the emitted comment with the nested writer, like, dislike and state objects
            // in constructor order.
            _result = new CommentRoomModel(_tmpId,_tmpParentId,_tmpPageId,_tmpPageGroupId,_tmpWriter,_tmpCreatedAt,_tmpContent,_tmpLike,_tmpDislike,_tmpCreatorLikeReaction,_tmpRepliesCount,_tmpCreatorRepliesReaction,_tmpEpisodeTitle,_tmpState,_tmpCategoryId,_tmpThumbnailUrl);
          } else {
            // No row with this id gives a null emission instead of skipping the emission.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after each run, while the query object stays bound for the next
          // run.
          _cursor.close();
        }
      }

      // The pooled query is released only when this Callable is garbage-collected, after the Flow
      // is no longer referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Stores a badge as its constant name. The switch lists eight constants, and the default branch
  // throws IllegalArgumentException for any other constant. A BadgeId value with no case here
  // makes every write of that badge fail.
  private String __BadgeId_enumToString(@NonNull final BadgeId _value) {
    switch (_value) {
      case BRONZE: return "BRONZE";
      case SILVER: return "SILVER";
      case GOLD: return "GOLD";
      case PLATINUM: return "PLATINUM";
      case DIAMOND: return "DIAMOND";
      case EMERALD: return "EMERALD";
      case MASTERPIECE: return "MASTERPIECE";
      case UNKNOWN: return "UNKNOWN";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reverses the mapping above and is case-sensitive: the text gold in lower case matches no case
  // and throws, so stored text must equal a listed constant name exactly.
  private BadgeId __BadgeId_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "BRONZE": return BadgeId.BRONZE;
      case "SILVER": return BadgeId.SILVER;
      case "GOLD": return BadgeId.GOLD;
      case "PLATINUM": return BadgeId.PLATINUM;
      case "DIAMOND": return BadgeId.DIAMOND;
      case "EMERALD": return BadgeId.EMERALD;
      case "MASTERPIECE": return BadgeId.MASTERPIECE;
      case "UNKNOWN": return BadgeId.UNKNOWN;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Maps each of the four listed delete types to its name. The insert path calls this only for a
  // non-null delete type.
  private String __CommentDeleteType_enumToString(@NonNull final CommentDeleteType _value) {
    switch (_value) {
      case BY_MYSELF: return "BY_MYSELF";
      case BY_CONTENT_PROVIDER: return "BY_CONTENT_PROVIDER";
      case BY_RULE: return "BY_RULE";
      case BY_ETC: return "BY_ETC";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reverses the delete-type mapping. It is called only for non-NULL column text, so null never
  // reaches this switch.
  private CommentDeleteType __CommentDeleteType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "BY_MYSELF": return CommentDeleteType.BY_MYSELF;
      case "BY_CONTENT_PROVIDER": return CommentDeleteType.BY_CONTENT_PROVIDER;
      case "BY_RULE": return CommentDeleteType.BY_RULE;
      case "BY_ETC": return CommentDeleteType.BY_ETC;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Maps pin types to names. The insert path calls it for every row, so every stored row gets one
  // of these four names.
  private String __CommentPinType_enumToString(@NonNull final CommentPinType _value) {
    switch (_value) {
      case BEST: return "BEST";
      case NEW_BEST: return "NEW_BEST";
      case PICK: return "PICK";
      case NONE: return "NONE";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reverses the pin-type mapping. The readers call it with no NULL check, so the stored text must
  // be one of the four listed names.
  private CommentPinType __CommentPinType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "BEST": return CommentPinType.BEST;
      case "NEW_BEST": return CommentPinType.NEW_BEST;
      case "PICK": return CommentPinType.PICK;
      case "NONE": return CommentPinType.NONE;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Maps the two listed clean bot states to their names. Any other constant throws, which fails
  // the whole insert.
  private String __CleanBotState_enumToString(@NonNull final CleanBotState _value) {
    switch (_value) {
      case SERVICE: return "SERVICE";
      case BLIND: return "BLIND";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reverses the clean bot mapping for SERVICE and BLIND. Any other text throws
  // IllegalArgumentException and fails the read of that row.
  private CleanBotState __CleanBotState_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "SERVICE": return CleanBotState.SERVICE;
      case "BLIND": return CleanBotState.BLIND;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
