/*
 * Stores reply comments in a local SQLite table named CommentRoomModel through the Room library
 * and implements CommentLocalDataSource on top of it. Writes flow through one shared insertion
 * adapter or through prepared UPDATE and DELETE statements that are reused between calls. Reads
 * rebuild the nested CommentRoomModel (writer, optional fan score, like, dislike and state) from
 * flat prefixed columns. They return a value once, a paging source, or a Flow that re-runs the
 * query whenever the table changes. Enum columns are stored as the constant names spelled out in
 * the private switch helpers, and list columns go through the two converter objects, so reads and
 * writes must use the same mappings.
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
 * Implements every query of the data source by hand against one RoomDatabase, so each SQL string,
 * column name and bind index here has to agree with the CommentRoomModel table. Several operations
 * (upserts, like and dislike updates, creator reactions) hold no SQL of their own. They run the
 * interface's DefaultImpls body inside a Room transaction, and that body calls back into the
 * primitive insert and update methods of this class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CommentLocalDataSource_ReplyCommentRoomDatabase_Impl implements CommentLocalDataSource {
  // The database every statement, transaction and query in this class runs against. The
  // constructor takes it and it is never replaced, so all prepared statements are bound to this
  // one database.
  private final RoomDatabase __db;

  // Built once in the constructor and shared by insertComment and insertComments. It owns the
  // compiled INSERT statement and binds one CommentRoomModel per execution, so both single and
  // list inserts use the same column mapping.
  private final EntityInsertionAdapter<CommentRoomModel> __insertionAdapterOfCommentRoomModel;

  // Turns the two lists of creator reactions into one text column and back. The same instance
  // serves the insert binding and every read path, so a value written by fromCreatorEntities is
  // parsed again by toCreatorEntities.
  private final CreatorReactionConverter __creatorReactionConverter = new CreatorReactionConverter();

  // Turns the writer's creator type into the writer_creatorType text column on insert and back
  // into a List<CreatorType> when rows are read.
  private final CreatorTypeConverter __creatorTypeConverter = new CreatorTypeConverter();

  // Compiled once and reused; it sets state_isBlock on every row whose writer_cuid matches, so one
  // call can touch many comments by the same writer.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBlockStatus;

  // Shared statement for setLike; it shifts like_count by one and stores the new like flag for the
  // row with the given id.
  private final SharedSQLiteStatement __preparedStmtOfSetLike;

  // Shared statement for setDislike, the same shape as the like statement but working on the
  // dislike_count and dislike_isReacted columns.
  private final SharedSQLiteStatement __preparedStmtOfSetDislike;

  // Shared statement for updateBlockCommentByCreator; it writes state_isBlockByCreator on each row
  // written by the given writer_cuid.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBlockCommentByCreator;

  // Shared statement for deleteComment; removes rows whose id equals the bound value.
  private final SharedSQLiteStatement __preparedStmtOfDeleteComment;

  // Shared statement for deleteAllReplyComment; it carries no WHERE clause and empties the whole
  // table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllReplyComment;

  // Creates the insertion adapter and every shared statement up front. Each one only supplies SQL
  // here; compiling happens lazily when a statement is first acquired, so constructing this class
  // runs no query.
  public CommentLocalDataSource_ReplyCommentRoomDatabase_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The adapter's SQL and its bind method form one contract: column k of the INSERT list
    // receives bind index k. Adding, removing or reordering a column in one place without the
    // other shifts every later value into the wrong column.
    this.__insertionAdapterOfCommentRoomModel = new EntityInsertionAdapter<CommentRoomModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes an insert with an existing key delete the old row and write the new
        // one, so inserting a comment that is already stored overwrites all 39 columns instead of
        // failing. The list names 39 columns and has 39 placeholders; the bind method below fills
        // indices 1 to 39 in this same order.
        return "INSERT OR REPLACE INTO `CommentRoomModel` (`id`,`parentId`,`pageId`,`pageGroupId`,`createdAt`,`content`,`creatorLikeReaction`,`repliesCount`,`creatorRepliesReaction`,`episodeTitle`,`categoryId`,`thumbnailUrl`,`writer_id`,`writer_nickname`,`writer_maskedWriterId`,`writer_isCurrentUser`,`writer_cuid`,`writer_isDeletedUser`,`writer_isCreator`,`writer_isPageOwner`,`writer_creatorType`,`writer_profileImageUrl`,`writer_homepageUrl`,`writer_badgeId`,`writer_fanScore_fanStatus`,`writer_fanScore_score`,`like_id`,`like_count`,`like_isReacted`,`dislike_id`,`dislike_count`,`dislike_isReacted`,`state_deleteType`,`state_isBlock`,`state_isBlockByCreator`,`state_pinType`,`state_pinTypeString`,`state_cleanBot`,`state_needUpdated`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Flattens one CommentRoomModel into the 39 parameters. Nullable text goes through a null
      // check so absent values become SQL NULL; booleans become 1 or 0; enums become their stored
      // names; and the writer, like, dislike and state objects are read without a null check, so
      // each must be present.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CommentRoomModel entity) {
        // A null id is stored as NULL rather than rejected. Lookups use id = ?, which never
        // matches NULL in SQL, so such a row cannot later be found by id.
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
        // createdAt is a primitive long and is bound directly; the paging queries sort by this
        // column, so its value decides where a reply appears.
        statement.bindLong(5, entity.getCreatedAt());
        if (entity.getContent() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getContent());
        }
        // The converter decides the text for the creator like list. If it returns null the column
        // is stored as NULL, and reading passes that NULL straight back to toCreatorEntities.
        final String _tmp;
        _tmp = __creatorReactionConverter.fromCreatorEntities(entity.getCreatorLikeReaction());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp);
        }
        // repliesCount is a primitive and is bound as a plain integer with no null case.
        statement.bindLong(8, entity.getRepliesCount());
        final String _tmp_1;
        // The second reaction list uses the same converter as the first, so both columns share one
        // text format.
        _tmp_1 = __creatorReactionConverter.fromCreatorEntities(entity.getCreatorRepliesReaction());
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
        // The writer object is dereferenced without a check, so a comment with no writer cannot be
        // inserted; its fields go to the writer_ prefixed columns 13 to 26.
        final CommentRoomModel.WriterRoomModel _tmpWriter = entity.getWriter();
        if (_tmpWriter.getId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmpWriter.getId());
        }
        if (_tmpWriter.getNickname() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmpWriter.getNickname());
        }
        if (_tmpWriter.getMaskedWriterId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmpWriter.getMaskedWriterId());
        }
        final int _tmp_2;
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false; the
        // read paths turn any non-zero value back into true.
        _tmp_2 = _tmpWriter.isCurrentUser() ? 1 : 0;
        statement.bindLong(16, _tmp_2);
        if (_tmpWriter.getCuid() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmpWriter.getCuid());
        }
        final int _tmp_3;
        _tmp_3 = _tmpWriter.isDeletedUser() ? 1 : 0;
        statement.bindLong(18, _tmp_3);
        final int _tmp_4;
        _tmp_4 = _tmpWriter.isCreator() ? 1 : 0;
        statement.bindLong(19, _tmp_4);
        final int _tmp_5;
        _tmp_5 = _tmpWriter.isPageOwner() ? 1 : 0;
        statement.bindLong(20, _tmp_5);
        final String _tmp_6;
        // Unlike the plain string fields, the creator type always goes through its converter
        // first, and only the converter's null result becomes SQL NULL.
        _tmp_6 = __creatorTypeConverter.fromCreatorType(_tmpWriter.getCreatorType());
        if (_tmp_6 == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, _tmp_6);
        }
        if (_tmpWriter.getProfileImageUrl() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, _tmpWriter.getProfileImageUrl());
        }
        if (_tmpWriter.getHomepageUrl() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, _tmpWriter.getHomepageUrl());
        }
        // A null badge stays NULL. Any other badge is written as the literal name from
        // __BadgeId_enumToString, for example BadgeId.GOLD becomes the text GOLD.
        if (_tmpWriter.getBadgeId() == null) {
          statement.bindNull(24);
        } else {
          final String _tmp_7;
          _tmp_7 = __BadgeId_enumToString(_tmpWriter.getBadgeId());
          statement.bindString(24, _tmp_7);
        }
        // The fan score is optional as a whole. When it exists, each of its two fields may still
        // be null on its own.
        final CommentRoomModel.FanScoreRoomModel _tmpFanScore = _tmpWriter.getFanScore();
        if (_tmpFanScore != null) {
          if (_tmpFanScore.getFanStatus() == null) {
            statement.bindNull(25);
          } else {
            statement.bindString(25, _tmpFanScore.getFanStatus());
          }
          if (_tmpFanScore.getScore() == null) {
            statement.bindNull(26);
          } else {
            statement.bindDouble(26, _tmpFanScore.getScore());
          }
        } else {
          // A missing fan score writes NULL into both of its columns. On read, two NULL columns
          // turn back into a null fan score, so FanScore(null, null) and no fan score at all look
          // the same once stored.
          statement.bindNull(25);
          statement.bindNull(26);
        }
        // Like and dislike are each stored as three columns (id, count, flag). Neither object is
        // null-checked, so both must be set on every inserted comment.
        final CommentRoomModel.ReactionRoomModel _tmpLike = entity.getLike();
        if (_tmpLike.getId() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, _tmpLike.getId());
        }
        // The stored count is the starting point that setLike later shifts by plus or minus one.
        statement.bindLong(28, _tmpLike.getCount());
        final int _tmp_8;
        _tmp_8 = _tmpLike.isReacted() ? 1 : 0;
        statement.bindLong(29, _tmp_8);
        final CommentRoomModel.ReactionRoomModel _tmpDislike = entity.getDislike();
        if (_tmpDislike.getId() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, _tmpDislike.getId());
        }
        statement.bindLong(31, _tmpDislike.getCount());
        final int _tmp_9;
        _tmp_9 = _tmpDislike.isReacted() ? 1 : 0;
        statement.bindLong(32, _tmp_9);
        // The state object supplies columns 33 to 39 and is not null-checked. Only deleteType and
        // pinTypeString inside it may be null.
        final CommentRoomModel.CommentStateRoomModel _tmpState = entity.getState();
        // A null delete type is stored as NULL; any other value becomes its constant name, such as
        // BY_RULE.
        if (_tmpState.getDeleteType() == null) {
          statement.bindNull(33);
        } else {
          final String _tmp_10;
          _tmp_10 = __CommentDeleteType_enumToString(_tmpState.getDeleteType());
          statement.bindString(33, _tmp_10);
        }
        final int _tmp_11;
        _tmp_11 = _tmpState.isBlock() ? 1 : 0;
        statement.bindLong(34, _tmp_11);
        final int _tmp_12;
        _tmp_12 = _tmpState.isBlockByCreator() ? 1 : 0;
        statement.bindLong(35, _tmp_12);
        final String _tmp_13;
        // The pin type is converted and bound with no null branch, unlike deleteType, so this
        // column receives a name such as BEST or NONE whenever the enum helper returns one.
        _tmp_13 = __CommentPinType_enumToString(_tmpState.getPinType());
        statement.bindString(36, _tmp_13);
        if (_tmpState.getPinTypeString() == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, _tmpState.getPinTypeString());
        }
        final String _tmp_14;
        // The clean bot state is bound the same way as the pin type, as SERVICE or BLIND, with no
        // null branch.
        _tmp_14 = __CleanBotState_enumToString(_tmpState.getCleanBot());
        statement.bindString(38, _tmp_14);
        final int _tmp_15;
        // The last placeholder, index 39, holds the needUpdated flag as 1 or 0.
        _tmp_15 = _tmpState.getNeedUpdated() ? 1 : 0;
        statement.bindLong(39, _tmp_15);
      }
    };
    // The block status statement is compiled on first acquire and then reused by each
    // updateBlockStatus call.
    this.__preparedStmtOfUpdateBlockStatus = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // The first placeholder is the new flag and the second the writer_cuid; updateBlockStatus
        // binds them in that order.
        final String _query = "UPDATE CommentRoomModel SET state_isBlock = ? WHERE writer_cuid = ?";
        return _query;
      }
    };
    // setLike's statement uses three placeholders: the first chooses the direction of the count
    // change, the second is the stored flag, and the third is the comment id.
    this.__preparedStmtOfSetLike = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // The CASE expression turns the direction flag into +1 or -1 inside SQLite, so the count
        // is read and written in one statement. For example like_count 10 with isLiked true binds
        // 1, 1 and the id, and the row ends with count 11 and flag 1. With false it binds 0, 0 and
        // ends with 9 and flag 0. The change does not look at the old like_isReacted value, so
        // every call moves the count by exactly one.
        final String _query = "\n"
                + "        UPDATE CommentRoomModel\n"
                + "        SET like_count = like_count + CASE WHEN ?=1 THEN 1 ELSE -1 END, \n"
                + "            like_isReacted = ? \n"
                + "        WHERE id = ?\n"
                + "    ";
        return _query;
      }
    };
    // The dislike statement has the same three-parameter shape and arithmetic as the like
    // statement but works on the dislike columns.
    this.__preparedStmtOfSetDislike = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // With dislike_count 3 and isDisliked false, the bound 0 makes CASE yield -1, leaving 2
        // and a flag of 0.
        final String _query = "\n"
                + "        UPDATE CommentRoomModel\n"
                + "        SET dislike_count = dislike_count + CASE WHEN ?=1 THEN 1 ELSE -1 END,\n"
                + "            dislike_isReacted = ?\n"
                + "        WHERE id = ?\n"
                + "    ";
        return _query;
      }
    };
    // The block-by-creator statement matches rows by writer, not by comment id, so one call marks
    // every stored reply from that writer.
    this.__preparedStmtOfUpdateBlockCommentByCreator = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "        UPDATE CommentRoomModel\n"
                + "        SET state_isBlockByCreator = ?\n"
                + "        WHERE writer_cuid = ?\n"
                + "    ";
        return _query;
      }
    };
    // The delete-by-id statement takes its single parameter at index 1.
    this.__preparedStmtOfDeleteComment = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CommentRoomModel WHERE id = ?";
        return _query;
      }
    };
    // The delete-all statement has no parameters, so deleteAllReplyComment binds nothing before it
    // runs.
    this.__preparedStmtOfDeleteAllReplyComment = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // With no WHERE clause, every row in the table is removed, whatever its parentId.
        final String _query = "DELETE FROM CommentRoomModel";
        return _query;
      }
    };
  }

  // Maps each BadgeId to the exact text stored in writer_badgeId. The stored form is these
  // literals, not something computed at run time, so __BadgeId_stringToEnum must list the same
  // spellings for a value to survive a round trip.
  private String __BadgeId_enumToString(@NonNull final BadgeId _value) {
    switch (_value) {
      case BRONZE: {
        return "BRONZE";
      }
      case SILVER: {
        return "SILVER";
      }
      case GOLD: {
        return "GOLD";
      }
      case PLATINUM: {
        return "PLATINUM";
      }
      case DIAMOND: {
        return "DIAMOND";
      }
      case EMERALD: {
        return "EMERALD";
      }
      case MASTERPIECE: {
        return "MASTERPIECE";
      }
      case UNKNOWN: {
        return "UNKNOWN";
      }
      default: {
        // Reached only by a constant that has no case above. Adding a new BadgeId without a
        // matching case here makes inserting that badge throw IllegalArgumentException.
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Turns stored badge text back into the enum. Matching is exact and case-sensitive, so text such
  // as gold or an unlisted name throws IllegalArgumentException and aborts the whole read.
  private BadgeId __BadgeId_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "BRONZE": {
        return BadgeId.BRONZE;
      }
      case "SILVER": {
        return BadgeId.SILVER;
      }
      case "GOLD": {
        return BadgeId.GOLD;
      }
      case "PLATINUM": {
        return BadgeId.PLATINUM;
      }
      case "DIAMOND": {
        return BadgeId.DIAMOND;
      }
      case "EMERALD": {
        return BadgeId.EMERALD;
      }
      case "MASTERPIECE": {
        return BadgeId.MASTERPIECE;
      }
      case "UNKNOWN": {
        return BadgeId.UNKNOWN;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Writes the clean bot state for state_cleanBot; two constants are mapped and any other throws.
  private String __CleanBotState_enumToString(@NonNull final CleanBotState _value) {
    switch (_value) {
      case SERVICE: {
        return "SERVICE";
      }
      case BLIND: {
        return "BLIND";
      }
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Reads state_cleanBot back. Only SERVICE and BLIND are accepted, so any other text in that
  // column makes the read throw.
  private CleanBotState __CleanBotState_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "SERVICE": {
        return CleanBotState.SERVICE;
      }
      case "BLIND": {
        return CleanBotState.BLIND;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Maps the four delete types to the text kept in state_deleteType. A null delete type never
  // reaches here, because the bind code stores NULL itself.
  private String __CommentDeleteType_enumToString(@NonNull final CommentDeleteType _value) {
    switch (_value) {
      case BY_MYSELF: {
        return "BY_MYSELF";
      }
      case BY_CONTENT_PROVIDER: {
        return "BY_CONTENT_PROVIDER";
      }
      case BY_RULE: {
        return "BY_RULE";
      }
      case BY_ETC: {
        return "BY_ETC";
      }
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // The inverse of the delete type mapping. The read paths call it only when the column is not
  // NULL.
  private CommentDeleteType __CommentDeleteType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "BY_MYSELF": {
        return CommentDeleteType.BY_MYSELF;
      }
      case "BY_CONTENT_PROVIDER": {
        return CommentDeleteType.BY_CONTENT_PROVIDER;
      }
      case "BY_RULE": {
        return CommentDeleteType.BY_RULE;
      }
      case "BY_ETC": {
        return CommentDeleteType.BY_ETC;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Maps the pin type to its stored name. NEW_BEST is kept with its underscore, and any constant
  // missing from the cases throws.
  private String __CommentPinType_enumToString(@NonNull final CommentPinType _value) {
    switch (_value) {
      case BEST: {
        return "BEST";
      }
      case NEW_BEST: {
        return "NEW_BEST";
      }
      case PICK: {
        return "PICK";
      }
      case NONE: {
        return "NONE";
      }
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Reads state_pinType back into the enum. The read paths pass the column text without a NULL
  // check, so the column must hold one of these four names.
  private CommentPinType __CommentPinType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "BEST": {
        return CommentPinType.BEST;
      }
      case "NEW_BEST": {
        return CommentPinType.NEW_BEST;
      }
      case "PICK": {
        return CommentPinType.PICK;
      }
      case "NONE": {
        return CommentPinType.NONE;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Reports an empty list of converters that must be supplied from outside. The two converter
  // objects are created here as fields, so nothing has to be passed in for them.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Inserts or replaces one comment and suspends until the write finishes.
  @Override
  public Object insertComment(final CommentRoomModel comment,
      final Continuation<? super Unit> $completion) {
    // Passing true runs the callable on Room's transaction dispatcher. $completion resumes the
    // caller with Unit once the callable returns or rethrows its exception.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The explicit transaction makes the insert atomic. If insert throws,
        // setTransactionSuccessful is skipped and endTransaction in finally rolls the change back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCommentRoomModel.insert(comment);
          // Marking success has to come after the insert and before endTransaction; ending without
          // this call rolls the transaction back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on both success and failure so the transaction is never left open on the
          // database.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts a whole list of comments in one transaction. Either all rows are written or, on any
  // failure, none are.
  @Override
  public Object insertComments(final List<CommentRoomModel> comments,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter binds and executes each comment in turn on one compiled statement. Because
          // of OR REPLACE, a duplicate id later in the list overwrites the row that an earlier
          // entry wrote.
          __insertionAdapterOfCommentRoomModel.insert(comments);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the interface's default upsertComment body inside a database transaction. That body is
  // not shown here; whatever reads and writes it makes through this object commit or roll back
  // together.
  @Override
  public Object upsertComment(final CommentRoomModel comment,
      final Continuation<? super Unit> $completion) {
    // withTransaction suspends the lambda inside one transaction, so the nested suspend calls of
    // the default body share that transaction rather than each opening their own.
    return RoomDatabaseKt.withTransaction(__db, (continuation) -> {
      return CommentLocalDataSource.DefaultImpls.upsertComment(CommentLocalDataSource_ReplyCommentRoomDatabase_Impl.this, comment, continuation);
    }, $completion);
  }

  // The list form of upsert, also wrapped in a single transaction around the interface's default
  // body.
  @Override
  public Object upsertComments(final List<CommentRoomModel> comments,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (continuation) -> {
      return CommentLocalDataSource.DefaultImpls.upsertComments(CommentLocalDataSource_ReplyCommentRoomDatabase_Impl.this, comments, continuation);
    }, $completion);
  }

  // Sets state_isBlock for every stored comment by the writer with the given cuid and returns
  // Unit, discarding the number of rows changed.
  @Override
  public Object updateBlockStatus(final String cuid, final boolean isBlock,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement. It must be handed back through release,
        // or the next caller cannot reuse it and has to compile a fresh one.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBlockStatus.acquire();
        int _argIndex = 1;
        final int _tmp = isBlock ? 1 : 0;
        // Bind index 1 is the flag as 1 or 0, matching the first placeholder of the UPDATE.
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // A null cuid binds NULL, and writer_cuid = NULL is never true in SQL, so no row changes
        // in that case.
        if (cuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, cuid);
        }
        // The outer try exists only to release the statement. The inner try keeps the usual begin,
        // mark success, end transaction order.
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows changed, which this method does not
            // pass on.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Releasing in finally returns the statement to the shared pool even when the update
          // throws.
          __preparedStmtOfUpdateBlockStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  // Moves the like count of one comment up or down by one and records the new like state. The
  // suspended result is the number of rows the update changed: 0 when no comment has that id.
  @Override
  public Object setLike(final String postId, final boolean isLiked,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetLike.acquire();
        int _argIndex = 1;
        final int _tmp = isLiked ? 1 : 0;
        // The same boolean is bound twice, as the CASE direction at index 1 and as the stored flag
        // at index 2, so the count change and the flag always agree for one call.
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        final int _tmp_1 = isLiked ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_1);
        _argIndex = 3;
        if (postId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          // postId goes to index 3, the WHERE id = ? placeholder.
          _stmt.bindString(_argIndex, postId);
        }
        try {
          __db.beginTransaction();
          try {
            // The changed-row count becomes the returned Integer, so a caller can tell whether any
            // row was matched.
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

  // The dislike counterpart of setLike. It changes dislike_count by one per call and returns how
  // many rows matched the id.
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
        // As in setLike, one flag is bound to both the CASE input and the stored dislike_isReacted
        // column.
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
          __preparedStmtOfSetDislike.release(_stmt);
        }
      }
    }, $completion);
  }

  // Runs the interface's default updateLike body in a transaction, so its steps through this
  // object are applied together or not at all.
  @Override
  public Object updateLike(final String postId, final boolean isLiked,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (continuation) -> {
      return CommentLocalDataSource.DefaultImpls.updateLike(CommentLocalDataSource_ReplyCommentRoomDatabase_Impl.this, postId, isLiked, continuation);
    }, $completion);
  }

  // Transactional wrapper around the interface's default updateDislike body, built the same way as
  // updateLike.
  @Override
  public Object updateDislike(final String postId, final boolean isDisliked,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (continuation) -> {
      return CommentLocalDataSource.DefaultImpls.updateDislike(CommentLocalDataSource_ReplyCommentRoomDatabase_Impl.this, postId, isDisliked, continuation);
    }, $completion);
  }

  // Wraps the default addCreatorLikeReaction body, which receives this object plus the comment id,
  // creator cuid and creator id, inside one transaction.
  @Override
  public Object addCreatorLikeReaction(final String commentId, final String creatorCuid,
      final String creatorId, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (continuation) -> {
      return CommentLocalDataSource.DefaultImpls.addCreatorLikeReaction(CommentLocalDataSource_ReplyCommentRoomDatabase_Impl.this, commentId, creatorCuid, creatorId, continuation);
    }, $completion);
  }

  // Wraps the default removeCreatorLikeReaction body in a transaction; unlike the add path, no
  // creator id is passed.
  @Override
  public Object removeCreatorLikeReaction(final String commentId, final String creatorCuid,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (continuation) -> {
      return CommentLocalDataSource.DefaultImpls.removeCreatorLikeReaction(CommentLocalDataSource_ReplyCommentRoomDatabase_Impl.this, commentId, creatorCuid, continuation);
    }, $completion);
  }

  // Sets state_isBlockByCreator for all comments by the writer with the given cuid and returns how
  // many rows changed. For example, three stored replies by that writer give 3.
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
            // Unlike updateBlockStatus, the changed-row count is returned to the caller here.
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

  // Deletes the stored comment whose id matches postId. A missing id deletes nothing and still
  // completes with Unit.
  @Override
  public Object deleteComment(final String postId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteComment.acquire();
        int _argIndex = 1;
        if (postId == null) {
          // A null postId binds NULL, and id = NULL matches no row, so the call changes nothing.
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, postId);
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
          __preparedStmtOfDeleteComment.release(_stmt);
        }
      }
    }, $completion);
  }

  // Clears the whole table inside a transaction. Open Flows and paging sources that watch the
  // table are invalidated, so they run their queries again and find no rows.
  @Override
  public Object deleteAllReplyComment(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllReplyComment.acquire();
        try {
          __db.beginTransaction();
          try {
            // No parameter is bound, because the DELETE has no placeholders.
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

  // Reads one comment by id once and returns null when it is not stored.
  @Override
  public Object getComment(final String commentId,
      final Continuation<? super CommentRoomModel> $completion) {
    // LIMIT 1 stops at the first match. If the id is stored at most once, this is simply that row.
    final String _sql = "SELECT * FROM CommentRoomModel WHERE id = ? LIMIT 1";
    // The acquired query object holds the SQL and one bound argument. It is released in the
    // callable's finally block, so it serves exactly one run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (commentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, commentId);
    }
    // The cancellation signal is handed to Room so that cancelling the calling coroutine can also
    // cancel the running SQLite query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read runs on the query dispatcher without an enclosing transaction; the
    // nullable result becomes the suspended return value.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CommentRoomModel>() {
      @Override
      @Nullable
      public CommentRoomModel call() throws Exception {
        // The cursor is opened from the bound statement. The false argument asks DBUtil not to
        // copy the result into memory first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up by name once, before any row is read.
          // getColumnIndexOrThrow throws if the table lacks a column this code expects, so the
          // table schema and these names must match.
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
          // moveToFirst is false on an empty result, which leads to the null return below instead
          // of a partly built object.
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
            final long _tmpCreatedAt;
            // createdAt is read with getLong and no NULL check; a stored NULL would come back as
            // 0.
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final List<ReactionCreatorEntity> _tmpCreatorLikeReaction;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatorLikeReaction)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCreatorLikeReaction);
            }
            // toCreatorEntities receives either the stored text or null, and its result is taken
            // as the comment's creator like list without further checks.
            _tmpCreatorLikeReaction = __creatorReactionConverter.toCreatorEntities(_tmp);
            final long _tmpRepliesCount;
            _tmpRepliesCount = _cursor.getLong(_cursorIndexOfRepliesCount);
            final List<ReactionCreatorEntity> _tmpCreatorRepliesReaction;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreatorRepliesReaction)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCreatorRepliesReaction);
            }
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
            final String _tmpId_1;
            if (_cursor.isNull(_cursorIndexOfWriterId)) {
              _tmpId_1 = null;
            } else {
              _tmpId_1 = _cursor.getString(_cursorIndexOfWriterId);
            }
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfWriterNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfWriterNickname);
            }
            final String _tmpMaskedWriterId;
            if (_cursor.isNull(_cursorIndexOfWriterMaskedWriterId)) {
              _tmpMaskedWriterId = null;
            } else {
              _tmpMaskedWriterId = _cursor.getString(_cursorIndexOfWriterMaskedWriterId);
            }
            final boolean _tmpIsCurrentUser;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfWriterIsCurrentUser);
            // Integer columns become booleans by comparing with zero, so 1 reads as true and 0 as
            // false, the inverse of the 1 and 0 written on insert.
            _tmpIsCurrentUser = _tmp_2 != 0;
            final String _tmpCuid;
            if (_cursor.isNull(_cursorIndexOfWriterCuid)) {
              _tmpCuid = null;
            } else {
              _tmpCuid = _cursor.getString(_cursorIndexOfWriterCuid);
            }
            final boolean _tmpIsDeletedUser;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfWriterIsDeletedUser);
            _tmpIsDeletedUser = _tmp_3 != 0;
            final boolean _tmpIsCreator;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfWriterIsCreator);
            _tmpIsCreator = _tmp_4 != 0;
            final boolean _tmpIsPageOwner;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfWriterIsPageOwner);
            _tmpIsPageOwner = _tmp_5 != 0;
            final List<CreatorType> _tmpCreatorType;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfWriterCreatorType)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfWriterCreatorType);
            }
            // The writer type text, or null, is handed to the converter, which builds the
            // List<CreatorType> for the writer.
            _tmpCreatorType = __creatorTypeConverter.toCreatorType(_tmp_6);
            final String _tmpProfileImageUrl;
            if (_cursor.isNull(_cursorIndexOfWriterProfileImageUrl)) {
              _tmpProfileImageUrl = null;
            } else {
              _tmpProfileImageUrl = _cursor.getString(_cursorIndexOfWriterProfileImageUrl);
            }
            final String _tmpHomepageUrl;
            if (_cursor.isNull(_cursorIndexOfWriterHomepageUrl)) {
              _tmpHomepageUrl = null;
            } else {
              _tmpHomepageUrl = _cursor.getString(_cursorIndexOfWriterHomepageUrl);
            }
            // The badge is only parsed when the column holds text, so a NULL badge stays null
            // while unknown text makes __BadgeId_stringToEnum throw.
            final BadgeId _tmpBadgeId;
            if (_cursor.isNull(_cursorIndexOfWriterBadgeId)) {
              _tmpBadgeId = null;
            } else {
              final String _tmp_7;
              _tmp_7 = _cursor.getString(_cursorIndexOfWriterBadgeId);
              _tmpBadgeId = __BadgeId_stringToEnum(_tmp_7);
            }
            final CommentRoomModel.FanScoreRoomModel _tmpFanScore;
            // The fan score object is rebuilt only when at least one of its two columns holds a
            // value. If both are NULL the writer's fan score is null, which mirrors the insert
            // path writing two NULLs for a missing score.
            if (_cursor.isNull(_cursorIndexOfWriterFanScoreFanStatus) && _cursor.isNull(_cursorIndexOfWriterFanScoreScore)) {
              _tmpFanScore = null;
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
                // A present score column is read as a double and boxed to Double, so 0.0 stays a
                // real score and is kept distinct from a NULL score.
                _tmpScore = _cursor.getDouble(_cursorIndexOfWriterFanScoreScore);
              }
              _tmpFanScore = new CommentRoomModel.FanScoreRoomModel(_tmpFanStatus,_tmpScore);
            }
            final CommentRoomModel.WriterRoomModel _tmpWriter;
            // The writer is assembled from its thirteen values in constructor order, which differs
            // from the column order, so any new writer field must be added both to the column
            // reads and to this argument list.
            _tmpWriter = new CommentRoomModel.WriterRoomModel(_tmpId_1,_tmpNickname,_tmpMaskedWriterId,_tmpIsCurrentUser,_tmpCuid,_tmpIsDeletedUser,_tmpIsCreator,_tmpIsPageOwner,_tmpCreatorType,_tmpProfileImageUrl,_tmpHomepageUrl,_tmpBadgeId,_tmpFanScore);
            final CommentRoomModel.ReactionRoomModel _tmpLike;
            final String _tmpId_2;
            if (_cursor.isNull(_cursorIndexOfLikeId)) {
              _tmpId_2 = null;
            } else {
              _tmpId_2 = _cursor.getString(_cursorIndexOfLikeId);
            }
            final long _tmpCount;
            _tmpCount = _cursor.getLong(_cursorIndexOfLikeCount);
            final boolean _tmpIsReacted;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfLikeIsReacted);
            _tmpIsReacted = _tmp_8 != 0;
            // Like reactions are rebuilt from three columns; the count is read with getLong and
            // has no NULL case.
            _tmpLike = new CommentRoomModel.ReactionRoomModel(_tmpId_2,_tmpCount,_tmpIsReacted);
            final CommentRoomModel.ReactionRoomModel _tmpDislike;
            final String _tmpId_3;
            if (_cursor.isNull(_cursorIndexOfDislikeId)) {
              _tmpId_3 = null;
            } else {
              _tmpId_3 = _cursor.getString(_cursorIndexOfDislikeId);
            }
            final long _tmpCount_1;
            _tmpCount_1 = _cursor.getLong(_cursorIndexOfDislikeCount);
            final boolean _tmpIsReacted_1;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfDislikeIsReacted);
            _tmpIsReacted_1 = _tmp_9 != 0;
            _tmpDislike = new CommentRoomModel.ReactionRoomModel(_tmpId_3,_tmpCount_1,_tmpIsReacted_1);
            // The state object collects the delete type, two block flags, pin type, pin text,
            // clean bot state and needUpdated flag in that argument order.
            final CommentRoomModel.CommentStateRoomModel _tmpState;
            final CommentDeleteType _tmpDeleteType;
            if (_cursor.isNull(_cursorIndexOfStateDeleteType)) {
              _tmpDeleteType = null;
            } else {
              final String _tmp_10;
              _tmp_10 = _cursor.getString(_cursorIndexOfStateDeleteType);
              _tmpDeleteType = __CommentDeleteType_stringToEnum(_tmp_10);
            }
            final boolean _tmpIsBlock;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfStateIsBlock);
            _tmpIsBlock = _tmp_11 != 0;
            final boolean _tmpIsBlockByCreator;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfStateIsBlockByCreator);
            _tmpIsBlockByCreator = _tmp_12 != 0;
            final CommentPinType _tmpPinType;
            final String _tmp_13;
            _tmp_13 = _cursor.getString(_cursorIndexOfStatePinType);
            // The pin type text goes straight to the enum helper with no isNull check, so this
            // column must hold one of the four stored names for the read to succeed.
            _tmpPinType = __CommentPinType_stringToEnum(_tmp_13);
            final String _tmpPinTypeString;
            if (_cursor.isNull(_cursorIndexOfStatePinTypeString)) {
              _tmpPinTypeString = null;
            } else {
              _tmpPinTypeString = _cursor.getString(_cursorIndexOfStatePinTypeString);
            }
            final CleanBotState _tmpCleanBot;
            final String _tmp_14;
            _tmp_14 = _cursor.getString(_cursorIndexOfStateCleanBot);
            // Like pin type, the clean bot text is parsed without a NULL check; text other than
            // SERVICE or BLIND aborts the read with IllegalArgumentException.
            _tmpCleanBot = __CleanBotState_stringToEnum(_tmp_14);
            final boolean _tmpNeedUpdated;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfStateNeedUpdated);
            _tmpNeedUpdated = _tmp_15 != 0;
            _tmpState = new CommentRoomModel.CommentStateRoomModel(_tmpDeleteType,_tmpIsBlock,_tmpIsBlockByCreator,_tmpPinType,_tmpPinTypeString,_tmpCleanBot,_tmpNeedUpdated);
            // The top-level constructor takes writer, like, dislike and state as whole objects, in
            // an order unlike the column list. Columns are found by name, so the table's physical
            // column order does not affect this read.
            _result = new CommentRoomModel(_tmpId,_tmpParentId,_tmpPageId,_tmpPageGroupId,_tmpWriter,_tmpCreatedAt,_tmpContent,_tmpLike,_tmpDislike,_tmpCreatorLikeReaction,_tmpRepliesCount,_tmpCreatorRepliesReaction,_tmpEpisodeTitle,_tmpState,_tmpCategoryId,_tmpThumbnailUrl);
          } else {
            // No matching row gives a null result, which the caller receives as the suspended
            // value.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query object released in finally, so both are freed even
          // if a conversion helper throws midway.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns a paging source over the replies of one parent, newest first.
  @Override
  public PagingSource<Integer, CommentRoomModel> getReplyPagingSourceOrderByNewest(
      final String parentId) {
    // Replies are chosen by parentId and sorted by createdAt descending. Rows with the same
    // createdAt have no further sort key, so their relative order is left to SQLite.
    final String _sql = "SELECT * FROM CommentRoomModel WHERE parentId = ? ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (parentId == null) {
      // A null parentId binds NULL, and parentId = NULL matches nothing, so the source then yields
      // no pages.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    // LimitOffsetPagingSource reruns this statement with LIMIT and OFFSET for each page and
    // watches the CommentRoomModel table. A write to the table invalidates the source, so the
    // pager builds a new one to refresh the list.
    return new LimitOffsetPagingSource<CommentRoomModel>(_statement, __db, "CommentRoomModel") {
      // Called for each loaded page with a cursor over just that page's rows. It turns every row
      // into a CommentRoomModel with the same per-column rules as the single-row read.
      @Override
      @NonNull
      protected List<CommentRoomModel> convertRows(@NonNull final Cursor cursor) {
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
        // The list is sized by the page's row count so it does not have to grow while rows are
        // added.
        final List<CommentRoomModel> _result = new ArrayList<CommentRoomModel>(cursor.getCount());
        // moveToNext starts before the first row and returns false after the last, so an empty
        // page produces an empty list.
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
            final String _tmp_7;
            _tmp_7 = cursor.getString(_cursorIndexOfWriterBadgeId);
            _tmpBadgeId = __BadgeId_stringToEnum(_tmp_7);
          }
          final CommentRoomModel.FanScoreRoomModel _tmpFanScore;
          // As in the single read, a fan score exists only when at least one of its two columns is
          // not NULL.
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
          final CommentRoomModel.WriterRoomModel _tmpWriter;
          _tmpWriter = new CommentRoomModel.WriterRoomModel(_tmpId_1,_tmpNickname,_tmpMaskedWriterId,_tmpIsCurrentUser,_tmpCuid,_tmpIsDeletedUser,_tmpIsCreator,_tmpIsPageOwner,_tmpCreatorType,_tmpProfileImageUrl,_tmpHomepageUrl,_tmpBadgeId,_tmpFanScore);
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
          final int _tmp_8;
          _tmp_8 = cursor.getInt(_cursorIndexOfLikeIsReacted);
          _tmpIsReacted = _tmp_8 != 0;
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
          final int _tmp_9;
          _tmp_9 = cursor.getInt(_cursorIndexOfDislikeIsReacted);
          _tmpIsReacted_1 = _tmp_9 != 0;
          _tmpDislike = new CommentRoomModel.ReactionRoomModel(_tmpId_3,_tmpCount_1,_tmpIsReacted_1);
          final CommentRoomModel.CommentStateRoomModel _tmpState;
          final CommentDeleteType _tmpDeleteType;
          if (cursor.isNull(_cursorIndexOfStateDeleteType)) {
            _tmpDeleteType = null;
          } else {
            final String _tmp_10;
            _tmp_10 = cursor.getString(_cursorIndexOfStateDeleteType);
            _tmpDeleteType = __CommentDeleteType_stringToEnum(_tmp_10);
          }
          final boolean _tmpIsBlock;
          final int _tmp_11;
          _tmp_11 = cursor.getInt(_cursorIndexOfStateIsBlock);
          _tmpIsBlock = _tmp_11 != 0;
          final boolean _tmpIsBlockByCreator;
          final int _tmp_12;
          _tmp_12 = cursor.getInt(_cursorIndexOfStateIsBlockByCreator);
          _tmpIsBlockByCreator = _tmp_12 != 0;
          final CommentPinType _tmpPinType;
          final String _tmp_13;
          _tmp_13 = cursor.getString(_cursorIndexOfStatePinType);
          _tmpPinType = __CommentPinType_stringToEnum(_tmp_13);
          final String _tmpPinTypeString;
          if (cursor.isNull(_cursorIndexOfStatePinTypeString)) {
            _tmpPinTypeString = null;
          } else {
            _tmpPinTypeString = cursor.getString(_cursorIndexOfStatePinTypeString);
          }
          final CleanBotState _tmpCleanBot;
          final String _tmp_14;
          _tmp_14 = cursor.getString(_cursorIndexOfStateCleanBot);
          _tmpCleanBot = __CleanBotState_stringToEnum(_tmp_14);
          final boolean _tmpNeedUpdated;
          final int _tmp_15;
          _tmp_15 = cursor.getInt(_cursorIndexOfStateNeedUpdated);
          _tmpNeedUpdated = _tmp_15 != 0;
          _tmpState = new CommentRoomModel.CommentStateRoomModel(_tmpDeleteType,_tmpIsBlock,_tmpIsBlockByCreator,_tmpPinType,_tmpPinTypeString,_tmpCleanBot,_tmpNeedUpdated);
          _item = new CommentRoomModel(_tmpId,_tmpParentId,_tmpPageId,_tmpPageGroupId,_tmpWriter,_tmpCreatedAt,_tmpContent,_tmpLike,_tmpDislike,_tmpCreatorLikeReaction,_tmpRepliesCount,_tmpCreatorRepliesReaction,_tmpEpisodeTitle,_tmpState,_tmpCategoryId,_tmpThumbnailUrl);
          // Rows are added in cursor order, which keeps the newest-first order the SQL chose.
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // The oldest-first paging source. It has the same parent filter, table watch and row conversion
  // as the newest-first one, and only the sort direction differs.
  @Override
  public PagingSource<Integer, CommentRoomModel> getReplyPagingSourceOrderByOldest(
      final String parentId) {
    // ASC puts the earliest createdAt first. For example replies created at 100, 300 and 200 come
    // out as 100, 200, 300.
    final String _sql = "SELECT * FROM CommentRoomModel WHERE parentId = ? ORDER BY createdAt ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    // This is also bound to the CommentRoomModel table, so any insert, update or delete there
    // invalidates pages already loaded.
    return new LimitOffsetPagingSource<CommentRoomModel>(_statement, __db, "CommentRoomModel") {
      @Override
      @NonNull
      protected List<CommentRoomModel> convertRows(@NonNull final Cursor cursor) {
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
        // Writer columns carry the writer_ prefix in the table and are read back into the nested
        // writer object below.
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
        // Capacity comes from the page's row count, which is at most the page size the pager asked
        // for.
        final List<CommentRoomModel> _result = new ArrayList<CommentRoomModel>(cursor.getCount());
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
            final String _tmp_7;
            _tmp_7 = cursor.getString(_cursorIndexOfWriterBadgeId);
            _tmpBadgeId = __BadgeId_stringToEnum(_tmp_7);
          }
          final CommentRoomModel.FanScoreRoomModel _tmpFanScore;
          // A row with a fan status but no score still yields a fan score object, whose score is
          // then null.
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
          final CommentRoomModel.WriterRoomModel _tmpWriter;
          _tmpWriter = new CommentRoomModel.WriterRoomModel(_tmpId_1,_tmpNickname,_tmpMaskedWriterId,_tmpIsCurrentUser,_tmpCuid,_tmpIsDeletedUser,_tmpIsCreator,_tmpIsPageOwner,_tmpCreatorType,_tmpProfileImageUrl,_tmpHomepageUrl,_tmpBadgeId,_tmpFanScore);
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
          final int _tmp_8;
          _tmp_8 = cursor.getInt(_cursorIndexOfLikeIsReacted);
          _tmpIsReacted = _tmp_8 != 0;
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
          final int _tmp_9;
          _tmp_9 = cursor.getInt(_cursorIndexOfDislikeIsReacted);
          _tmpIsReacted_1 = _tmp_9 != 0;
          _tmpDislike = new CommentRoomModel.ReactionRoomModel(_tmpId_3,_tmpCount_1,_tmpIsReacted_1);
          final CommentRoomModel.CommentStateRoomModel _tmpState;
          final CommentDeleteType _tmpDeleteType;
          if (cursor.isNull(_cursorIndexOfStateDeleteType)) {
            _tmpDeleteType = null;
          } else {
            final String _tmp_10;
            _tmp_10 = cursor.getString(_cursorIndexOfStateDeleteType);
            _tmpDeleteType = __CommentDeleteType_stringToEnum(_tmp_10);
          }
          final boolean _tmpIsBlock;
          final int _tmp_11;
          _tmp_11 = cursor.getInt(_cursorIndexOfStateIsBlock);
          _tmpIsBlock = _tmp_11 != 0;
          final boolean _tmpIsBlockByCreator;
          final int _tmp_12;
          _tmp_12 = cursor.getInt(_cursorIndexOfStateIsBlockByCreator);
          _tmpIsBlockByCreator = _tmp_12 != 0;
          final CommentPinType _tmpPinType;
          final String _tmp_13;
          _tmp_13 = cursor.getString(_cursorIndexOfStatePinType);
          _tmpPinType = __CommentPinType_stringToEnum(_tmp_13);
          final String _tmpPinTypeString;
          if (cursor.isNull(_cursorIndexOfStatePinTypeString)) {
            _tmpPinTypeString = null;
          } else {
            _tmpPinTypeString = cursor.getString(_cursorIndexOfStatePinTypeString);
          }
          final CleanBotState _tmpCleanBot;
          final String _tmp_14;
          _tmp_14 = cursor.getString(_cursorIndexOfStateCleanBot);
          _tmpCleanBot = __CleanBotState_stringToEnum(_tmp_14);
          final boolean _tmpNeedUpdated;
          final int _tmp_15;
          _tmp_15 = cursor.getInt(_cursorIndexOfStateNeedUpdated);
          _tmpNeedUpdated = _tmp_15 != 0;
          _tmpState = new CommentRoomModel.CommentStateRoomModel(_tmpDeleteType,_tmpIsBlock,_tmpIsBlockByCreator,_tmpPinType,_tmpPinTypeString,_tmpCleanBot,_tmpNeedUpdated);
          _item = new CommentRoomModel(_tmpId,_tmpParentId,_tmpPageId,_tmpPageGroupId,_tmpWriter,_tmpCreatedAt,_tmpContent,_tmpLike,_tmpDislike,_tmpCreatorLikeReaction,_tmpRepliesCount,_tmpCreatorRepliesReaction,_tmpEpisodeTitle,_tmpState,_tmpCategoryId,_tmpThumbnailUrl);
          // Rows are appended in the ascending order produced by the query.
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Observes one comment by id as a Flow. It emits the current row, or null when it is absent, and
  // emits again after any change to the table.
  @Override
  public Flow<CommentRoomModel> getParentComment(final String commentId) {
    // The id filter picks the row; ORDER BY createdAt DESC together with LIMIT 1 means that if
    // several rows matched, only the newest would be emitted.
    final String _sql = "SELECT * FROM CommentRoomModel WHERE id = ? ORDER BY createdAt DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (commentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, commentId);
    }
    // createFlow runs the callable once when collection starts and again each time Room sees the
    // CommentRoomModel table invalidated. A change to any row, not only this id, triggers a new
    // query and emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"CommentRoomModel"}, new Callable<CommentRoomModel>() {
      @Override
      @Nullable
      public CommentRoomModel call() throws Exception {
        // Each emission opens a fresh cursor from the same bound statement, which is why that
        // statement is not released after one run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          // An absent row gives null for this emission; the Flow keeps running and emits the row
          // if it is inserted later.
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
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final List<ReactionCreatorEntity> _tmpCreatorLikeReaction;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatorLikeReaction)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCreatorLikeReaction);
            }
            _tmpCreatorLikeReaction = __creatorReactionConverter.toCreatorEntities(_tmp);
            final long _tmpRepliesCount;
            _tmpRepliesCount = _cursor.getLong(_cursorIndexOfRepliesCount);
            final List<ReactionCreatorEntity> _tmpCreatorRepliesReaction;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreatorRepliesReaction)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCreatorRepliesReaction);
            }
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
            final String _tmpId_1;
            if (_cursor.isNull(_cursorIndexOfWriterId)) {
              _tmpId_1 = null;
            } else {
              _tmpId_1 = _cursor.getString(_cursorIndexOfWriterId);
            }
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfWriterNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfWriterNickname);
            }
            final String _tmpMaskedWriterId;
            if (_cursor.isNull(_cursorIndexOfWriterMaskedWriterId)) {
              _tmpMaskedWriterId = null;
            } else {
              _tmpMaskedWriterId = _cursor.getString(_cursorIndexOfWriterMaskedWriterId);
            }
            final boolean _tmpIsCurrentUser;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfWriterIsCurrentUser);
            _tmpIsCurrentUser = _tmp_2 != 0;
            final String _tmpCuid;
            if (_cursor.isNull(_cursorIndexOfWriterCuid)) {
              _tmpCuid = null;
            } else {
              _tmpCuid = _cursor.getString(_cursorIndexOfWriterCuid);
            }
            final boolean _tmpIsDeletedUser;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfWriterIsDeletedUser);
            _tmpIsDeletedUser = _tmp_3 != 0;
            final boolean _tmpIsCreator;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfWriterIsCreator);
            _tmpIsCreator = _tmp_4 != 0;
            final boolean _tmpIsPageOwner;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfWriterIsPageOwner);
            _tmpIsPageOwner = _tmp_5 != 0;
            final List<CreatorType> _tmpCreatorType;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfWriterCreatorType)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfWriterCreatorType);
            }
            _tmpCreatorType = __creatorTypeConverter.toCreatorType(_tmp_6);
            final String _tmpProfileImageUrl;
            if (_cursor.isNull(_cursorIndexOfWriterProfileImageUrl)) {
              _tmpProfileImageUrl = null;
            } else {
              _tmpProfileImageUrl = _cursor.getString(_cursorIndexOfWriterProfileImageUrl);
            }
            final String _tmpHomepageUrl;
            if (_cursor.isNull(_cursorIndexOfWriterHomepageUrl)) {
              _tmpHomepageUrl = null;
            } else {
              _tmpHomepageUrl = _cursor.getString(_cursorIndexOfWriterHomepageUrl);
            }
            final BadgeId _tmpBadgeId;
            if (_cursor.isNull(_cursorIndexOfWriterBadgeId)) {
              _tmpBadgeId = null;
            } else {
              final String _tmp_7;
              _tmp_7 = _cursor.getString(_cursorIndexOfWriterBadgeId);
              _tmpBadgeId = __BadgeId_stringToEnum(_tmp_7);
            }
            final CommentRoomModel.FanScoreRoomModel _tmpFanScore;
            if (_cursor.isNull(_cursorIndexOfWriterFanScoreFanStatus) && _cursor.isNull(_cursorIndexOfWriterFanScoreScore)) {
              _tmpFanScore = null;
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
              _tmpFanScore = new CommentRoomModel.FanScoreRoomModel(_tmpFanStatus,_tmpScore);
            }
            final CommentRoomModel.WriterRoomModel _tmpWriter;
            _tmpWriter = new CommentRoomModel.WriterRoomModel(_tmpId_1,_tmpNickname,_tmpMaskedWriterId,_tmpIsCurrentUser,_tmpCuid,_tmpIsDeletedUser,_tmpIsCreator,_tmpIsPageOwner,_tmpCreatorType,_tmpProfileImageUrl,_tmpHomepageUrl,_tmpBadgeId,_tmpFanScore);
            final CommentRoomModel.ReactionRoomModel _tmpLike;
            final String _tmpId_2;
            if (_cursor.isNull(_cursorIndexOfLikeId)) {
              _tmpId_2 = null;
            } else {
              _tmpId_2 = _cursor.getString(_cursorIndexOfLikeId);
            }
            final long _tmpCount;
            _tmpCount = _cursor.getLong(_cursorIndexOfLikeCount);
            final boolean _tmpIsReacted;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfLikeIsReacted);
            _tmpIsReacted = _tmp_8 != 0;
            _tmpLike = new CommentRoomModel.ReactionRoomModel(_tmpId_2,_tmpCount,_tmpIsReacted);
            final CommentRoomModel.ReactionRoomModel _tmpDislike;
            final String _tmpId_3;
            if (_cursor.isNull(_cursorIndexOfDislikeId)) {
              _tmpId_3 = null;
            } else {
              _tmpId_3 = _cursor.getString(_cursorIndexOfDislikeId);
            }
            final long _tmpCount_1;
            _tmpCount_1 = _cursor.getLong(_cursorIndexOfDislikeCount);
            final boolean _tmpIsReacted_1;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfDislikeIsReacted);
            _tmpIsReacted_1 = _tmp_9 != 0;
            _tmpDislike = new CommentRoomModel.ReactionRoomModel(_tmpId_3,_tmpCount_1,_tmpIsReacted_1);
            final CommentRoomModel.CommentStateRoomModel _tmpState;
            final CommentDeleteType _tmpDeleteType;
            if (_cursor.isNull(_cursorIndexOfStateDeleteType)) {
              _tmpDeleteType = null;
            } else {
              final String _tmp_10;
              _tmp_10 = _cursor.getString(_cursorIndexOfStateDeleteType);
              _tmpDeleteType = __CommentDeleteType_stringToEnum(_tmp_10);
            }
            final boolean _tmpIsBlock;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfStateIsBlock);
            _tmpIsBlock = _tmp_11 != 0;
            final boolean _tmpIsBlockByCreator;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfStateIsBlockByCreator);
            _tmpIsBlockByCreator = _tmp_12 != 0;
            final CommentPinType _tmpPinType;
            final String _tmp_13;
            _tmp_13 = _cursor.getString(_cursorIndexOfStatePinType);
            _tmpPinType = __CommentPinType_stringToEnum(_tmp_13);
            final String _tmpPinTypeString;
            if (_cursor.isNull(_cursorIndexOfStatePinTypeString)) {
              _tmpPinTypeString = null;
            } else {
              _tmpPinTypeString = _cursor.getString(_cursorIndexOfStatePinTypeString);
            }
            final CleanBotState _tmpCleanBot;
            final String _tmp_14;
            _tmp_14 = _cursor.getString(_cursorIndexOfStateCleanBot);
            _tmpCleanBot = __CleanBotState_stringToEnum(_tmp_14);
            final boolean _tmpNeedUpdated;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfStateNeedUpdated);
            _tmpNeedUpdated = _tmp_15 != 0;
            _tmpState = new CommentRoomModel.CommentStateRoomModel(_tmpDeleteType,_tmpIsBlock,_tmpIsBlockByCreator,_tmpPinType,_tmpPinTypeString,_tmpCleanBot,_tmpNeedUpdated);
            _result = new CommentRoomModel(_tmpId,_tmpParentId,_tmpPageId,_tmpPageGroupId,_tmpWriter,_tmpCreatedAt,_tmpContent,_tmpLike,_tmpDislike,_tmpCreatorLikeReaction,_tmpRepliesCount,_tmpCreatorRepliesReaction,_tmpEpisodeTitle,_tmpState,_tmpCategoryId,_tmpThumbnailUrl);
          } else {
            // Null here means the id had no row at the time of this run.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The statement stays bound because later runs
          // of the same Flow need it.
          _cursor.close();
        }
      }

      // The bound statement is released when the callable object is finalized, since the Flow may
      // run the query again at any point until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observes the comments whose ids are in the given list and emits a new list after each table
  // change. The query has no ORDER BY, so the result order is not tied to the order of commentIds.
  @Override
  public Flow<List<CommentRoomModel>> getBestComments(final List<String> commentIds) {
    // The SQL is built per call because the number of placeholders depends on the list size.
    // Calling size on a null list throws NullPointerException before any SQL is built.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM CommentRoomModel WHERE id IN (");
    final int _inputSize = commentIds.size();
    // One placeholder is appended per id. With three ids the text becomes SELECT * FROM
    // CommentRoomModel WHERE id IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size, so with three ids the query object is acquired with
    // room for three bound values.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound at indices 1, 2, 3 and so on in list order. A null entry binds NULL, which IN
    // never matches, and a repeated id still returns its row only once.
    for (String _item : commentIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The Flow watches the whole table, so changes to comments outside the requested ids also
    // rerun the query and cause a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"CommentRoomModel"}, new Callable<List<CommentRoomModel>>() {
      @Override
      @NonNull
      public List<CommentRoomModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          // The list is sized to the number of matched rows, which can be smaller than commentIds
          // when some ids are not stored.
          final List<CommentRoomModel> _result = new ArrayList<CommentRoomModel>(_cursor.getCount());
          // Each matched row goes through the same column conversions as every other read, and an
          // unknown enum text in any row makes the whole emission throw.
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
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final List<ReactionCreatorEntity> _tmpCreatorLikeReaction;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatorLikeReaction)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCreatorLikeReaction);
            }
            _tmpCreatorLikeReaction = __creatorReactionConverter.toCreatorEntities(_tmp);
            final long _tmpRepliesCount;
            _tmpRepliesCount = _cursor.getLong(_cursorIndexOfRepliesCount);
            final List<ReactionCreatorEntity> _tmpCreatorRepliesReaction;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreatorRepliesReaction)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCreatorRepliesReaction);
            }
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
            final String _tmpId_1;
            if (_cursor.isNull(_cursorIndexOfWriterId)) {
              _tmpId_1 = null;
            } else {
              _tmpId_1 = _cursor.getString(_cursorIndexOfWriterId);
            }
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfWriterNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfWriterNickname);
            }
            final String _tmpMaskedWriterId;
            if (_cursor.isNull(_cursorIndexOfWriterMaskedWriterId)) {
              _tmpMaskedWriterId = null;
            } else {
              _tmpMaskedWriterId = _cursor.getString(_cursorIndexOfWriterMaskedWriterId);
            }
            final boolean _tmpIsCurrentUser;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfWriterIsCurrentUser);
            _tmpIsCurrentUser = _tmp_2 != 0;
            final String _tmpCuid;
            if (_cursor.isNull(_cursorIndexOfWriterCuid)) {
              _tmpCuid = null;
            } else {
              _tmpCuid = _cursor.getString(_cursorIndexOfWriterCuid);
            }
            final boolean _tmpIsDeletedUser;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfWriterIsDeletedUser);
            _tmpIsDeletedUser = _tmp_3 != 0;
            final boolean _tmpIsCreator;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfWriterIsCreator);
            _tmpIsCreator = _tmp_4 != 0;
            final boolean _tmpIsPageOwner;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfWriterIsPageOwner);
            _tmpIsPageOwner = _tmp_5 != 0;
            final List<CreatorType> _tmpCreatorType;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfWriterCreatorType)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfWriterCreatorType);
            }
            _tmpCreatorType = __creatorTypeConverter.toCreatorType(_tmp_6);
            final String _tmpProfileImageUrl;
            if (_cursor.isNull(_cursorIndexOfWriterProfileImageUrl)) {
              _tmpProfileImageUrl = null;
            } else {
              _tmpProfileImageUrl = _cursor.getString(_cursorIndexOfWriterProfileImageUrl);
            }
            final String _tmpHomepageUrl;
            if (_cursor.isNull(_cursorIndexOfWriterHomepageUrl)) {
              _tmpHomepageUrl = null;
            } else {
              _tmpHomepageUrl = _cursor.getString(_cursorIndexOfWriterHomepageUrl);
            }
            final BadgeId _tmpBadgeId;
            if (_cursor.isNull(_cursorIndexOfWriterBadgeId)) {
              _tmpBadgeId = null;
            } else {
              final String _tmp_7;
              _tmp_7 = _cursor.getString(_cursorIndexOfWriterBadgeId);
              _tmpBadgeId = __BadgeId_stringToEnum(_tmp_7);
            }
            final CommentRoomModel.FanScoreRoomModel _tmpFanScore;
            if (_cursor.isNull(_cursorIndexOfWriterFanScoreFanStatus) && _cursor.isNull(_cursorIndexOfWriterFanScoreScore)) {
              _tmpFanScore = null;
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
              _tmpFanScore = new CommentRoomModel.FanScoreRoomModel(_tmpFanStatus,_tmpScore);
            }
            final CommentRoomModel.WriterRoomModel _tmpWriter;
            _tmpWriter = new CommentRoomModel.WriterRoomModel(_tmpId_1,_tmpNickname,_tmpMaskedWriterId,_tmpIsCurrentUser,_tmpCuid,_tmpIsDeletedUser,_tmpIsCreator,_tmpIsPageOwner,_tmpCreatorType,_tmpProfileImageUrl,_tmpHomepageUrl,_tmpBadgeId,_tmpFanScore);
            final CommentRoomModel.ReactionRoomModel _tmpLike;
            final String _tmpId_2;
            if (_cursor.isNull(_cursorIndexOfLikeId)) {
              _tmpId_2 = null;
            } else {
              _tmpId_2 = _cursor.getString(_cursorIndexOfLikeId);
            }
            final long _tmpCount;
            _tmpCount = _cursor.getLong(_cursorIndexOfLikeCount);
            final boolean _tmpIsReacted;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfLikeIsReacted);
            _tmpIsReacted = _tmp_8 != 0;
            _tmpLike = new CommentRoomModel.ReactionRoomModel(_tmpId_2,_tmpCount,_tmpIsReacted);
            final CommentRoomModel.ReactionRoomModel _tmpDislike;
            final String _tmpId_3;
            if (_cursor.isNull(_cursorIndexOfDislikeId)) {
              _tmpId_3 = null;
            } else {
              _tmpId_3 = _cursor.getString(_cursorIndexOfDislikeId);
            }
            final long _tmpCount_1;
            _tmpCount_1 = _cursor.getLong(_cursorIndexOfDislikeCount);
            final boolean _tmpIsReacted_1;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfDislikeIsReacted);
            _tmpIsReacted_1 = _tmp_9 != 0;
            _tmpDislike = new CommentRoomModel.ReactionRoomModel(_tmpId_3,_tmpCount_1,_tmpIsReacted_1);
            final CommentRoomModel.CommentStateRoomModel _tmpState;
            final CommentDeleteType _tmpDeleteType;
            if (_cursor.isNull(_cursorIndexOfStateDeleteType)) {
              _tmpDeleteType = null;
            } else {
              final String _tmp_10;
              _tmp_10 = _cursor.getString(_cursorIndexOfStateDeleteType);
              _tmpDeleteType = __CommentDeleteType_stringToEnum(_tmp_10);
            }
            final boolean _tmpIsBlock;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfStateIsBlock);
            _tmpIsBlock = _tmp_11 != 0;
            final boolean _tmpIsBlockByCreator;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfStateIsBlockByCreator);
            _tmpIsBlockByCreator = _tmp_12 != 0;
            final CommentPinType _tmpPinType;
            final String _tmp_13;
            _tmp_13 = _cursor.getString(_cursorIndexOfStatePinType);
            _tmpPinType = __CommentPinType_stringToEnum(_tmp_13);
            final String _tmpPinTypeString;
            if (_cursor.isNull(_cursorIndexOfStatePinTypeString)) {
              _tmpPinTypeString = null;
            } else {
              _tmpPinTypeString = _cursor.getString(_cursorIndexOfStatePinTypeString);
            }
            final CleanBotState _tmpCleanBot;
            final String _tmp_14;
            _tmp_14 = _cursor.getString(_cursorIndexOfStateCleanBot);
            _tmpCleanBot = __CleanBotState_stringToEnum(_tmp_14);
            final boolean _tmpNeedUpdated;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfStateNeedUpdated);
            _tmpNeedUpdated = _tmp_15 != 0;
            _tmpState = new CommentRoomModel.CommentStateRoomModel(_tmpDeleteType,_tmpIsBlock,_tmpIsBlockByCreator,_tmpPinType,_tmpPinTypeString,_tmpCleanBot,_tmpNeedUpdated);
            _item_1 = new CommentRoomModel(_tmpId,_tmpParentId,_tmpPageId,_tmpPageGroupId,_tmpWriter,_tmpCreatedAt,_tmpContent,_tmpLike,_tmpDislike,_tmpCreatorLikeReaction,_tmpRepliesCount,_tmpCreatorRepliesReaction,_tmpEpisodeTitle,_tmpState,_tmpCategoryId,_tmpThumbnailUrl);
            _result.add(_item_1);
          }
          // The list holds only stored rows; ids with no row are silently absent from it.
          return _result;
        } finally {
          // Only the cursor is closed after each run, so the statement stays usable for the next
          // invalidation.
          _cursor.close();
        }
      }

      // Releases the statement that carries the id list when the callable is finalized, because
      // the Flow may rerun the query until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observes the comments for a list of ids, with SQL, binding and row conversion the same as
  // getBestComments. Any difference between the two lies only in the ids the caller passes.
  @Override
  public Flow<List<CommentRoomModel>> getPickComments(final List<String> commentIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list is sized at run time from commentIds, one placeholder per entry.
    _stringBuilder.append("SELECT * FROM CommentRoomModel WHERE id IN (");
    final int _inputSize = commentIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : commentIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Room reruns this callable whenever CommentRoomModel is invalidated, and each run rebuilds
    // the list from a new cursor.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"CommentRoomModel"}, new Callable<List<CommentRoomModel>>() {
      @Override
      @NonNull
      public List<CommentRoomModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          final List<CommentRoomModel> _result = new ArrayList<CommentRoomModel>(_cursor.getCount());
          // Rows arrive in whatever order SQLite returns them, since the query names no sort.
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
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final List<ReactionCreatorEntity> _tmpCreatorLikeReaction;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatorLikeReaction)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCreatorLikeReaction);
            }
            _tmpCreatorLikeReaction = __creatorReactionConverter.toCreatorEntities(_tmp);
            final long _tmpRepliesCount;
            _tmpRepliesCount = _cursor.getLong(_cursorIndexOfRepliesCount);
            final List<ReactionCreatorEntity> _tmpCreatorRepliesReaction;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreatorRepliesReaction)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCreatorRepliesReaction);
            }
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
            final String _tmpId_1;
            if (_cursor.isNull(_cursorIndexOfWriterId)) {
              _tmpId_1 = null;
            } else {
              _tmpId_1 = _cursor.getString(_cursorIndexOfWriterId);
            }
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfWriterNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfWriterNickname);
            }
            final String _tmpMaskedWriterId;
            if (_cursor.isNull(_cursorIndexOfWriterMaskedWriterId)) {
              _tmpMaskedWriterId = null;
            } else {
              _tmpMaskedWriterId = _cursor.getString(_cursorIndexOfWriterMaskedWriterId);
            }
            final boolean _tmpIsCurrentUser;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfWriterIsCurrentUser);
            _tmpIsCurrentUser = _tmp_2 != 0;
            final String _tmpCuid;
            if (_cursor.isNull(_cursorIndexOfWriterCuid)) {
              _tmpCuid = null;
            } else {
              _tmpCuid = _cursor.getString(_cursorIndexOfWriterCuid);
            }
            final boolean _tmpIsDeletedUser;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfWriterIsDeletedUser);
            _tmpIsDeletedUser = _tmp_3 != 0;
            final boolean _tmpIsCreator;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfWriterIsCreator);
            _tmpIsCreator = _tmp_4 != 0;
            final boolean _tmpIsPageOwner;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfWriterIsPageOwner);
            _tmpIsPageOwner = _tmp_5 != 0;
            final List<CreatorType> _tmpCreatorType;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfWriterCreatorType)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfWriterCreatorType);
            }
            _tmpCreatorType = __creatorTypeConverter.toCreatorType(_tmp_6);
            final String _tmpProfileImageUrl;
            if (_cursor.isNull(_cursorIndexOfWriterProfileImageUrl)) {
              _tmpProfileImageUrl = null;
            } else {
              _tmpProfileImageUrl = _cursor.getString(_cursorIndexOfWriterProfileImageUrl);
            }
            final String _tmpHomepageUrl;
            if (_cursor.isNull(_cursorIndexOfWriterHomepageUrl)) {
              _tmpHomepageUrl = null;
            } else {
              _tmpHomepageUrl = _cursor.getString(_cursorIndexOfWriterHomepageUrl);
            }
            final BadgeId _tmpBadgeId;
            if (_cursor.isNull(_cursorIndexOfWriterBadgeId)) {
              _tmpBadgeId = null;
            } else {
              final String _tmp_7;
              _tmp_7 = _cursor.getString(_cursorIndexOfWriterBadgeId);
              _tmpBadgeId = __BadgeId_stringToEnum(_tmp_7);
            }
            final CommentRoomModel.FanScoreRoomModel _tmpFanScore;
            if (_cursor.isNull(_cursorIndexOfWriterFanScoreFanStatus) && _cursor.isNull(_cursorIndexOfWriterFanScoreScore)) {
              _tmpFanScore = null;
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
              _tmpFanScore = new CommentRoomModel.FanScoreRoomModel(_tmpFanStatus,_tmpScore);
            }
            final CommentRoomModel.WriterRoomModel _tmpWriter;
            _tmpWriter = new CommentRoomModel.WriterRoomModel(_tmpId_1,_tmpNickname,_tmpMaskedWriterId,_tmpIsCurrentUser,_tmpCuid,_tmpIsDeletedUser,_tmpIsCreator,_tmpIsPageOwner,_tmpCreatorType,_tmpProfileImageUrl,_tmpHomepageUrl,_tmpBadgeId,_tmpFanScore);
            final CommentRoomModel.ReactionRoomModel _tmpLike;
            final String _tmpId_2;
            if (_cursor.isNull(_cursorIndexOfLikeId)) {
              _tmpId_2 = null;
            } else {
              _tmpId_2 = _cursor.getString(_cursorIndexOfLikeId);
            }
            final long _tmpCount;
            _tmpCount = _cursor.getLong(_cursorIndexOfLikeCount);
            final boolean _tmpIsReacted;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfLikeIsReacted);
            _tmpIsReacted = _tmp_8 != 0;
            _tmpLike = new CommentRoomModel.ReactionRoomModel(_tmpId_2,_tmpCount,_tmpIsReacted);
            final CommentRoomModel.ReactionRoomModel _tmpDislike;
            final String _tmpId_3;
            if (_cursor.isNull(_cursorIndexOfDislikeId)) {
              _tmpId_3 = null;
            } else {
              _tmpId_3 = _cursor.getString(_cursorIndexOfDislikeId);
            }
            final long _tmpCount_1;
            _tmpCount_1 = _cursor.getLong(_cursorIndexOfDislikeCount);
            final boolean _tmpIsReacted_1;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfDislikeIsReacted);
            _tmpIsReacted_1 = _tmp_9 != 0;
            _tmpDislike = new CommentRoomModel.ReactionRoomModel(_tmpId_3,_tmpCount_1,_tmpIsReacted_1);
            final CommentRoomModel.CommentStateRoomModel _tmpState;
            final CommentDeleteType _tmpDeleteType;
            if (_cursor.isNull(_cursorIndexOfStateDeleteType)) {
              _tmpDeleteType = null;
            } else {
              final String _tmp_10;
              _tmp_10 = _cursor.getString(_cursorIndexOfStateDeleteType);
              _tmpDeleteType = __CommentDeleteType_stringToEnum(_tmp_10);
            }
            final boolean _tmpIsBlock;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfStateIsBlock);
            _tmpIsBlock = _tmp_11 != 0;
            final boolean _tmpIsBlockByCreator;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfStateIsBlockByCreator);
            _tmpIsBlockByCreator = _tmp_12 != 0;
            final CommentPinType _tmpPinType;
            final String _tmp_13;
            _tmp_13 = _cursor.getString(_cursorIndexOfStatePinType);
            _tmpPinType = __CommentPinType_stringToEnum(_tmp_13);
            final String _tmpPinTypeString;
            if (_cursor.isNull(_cursorIndexOfStatePinTypeString)) {
              _tmpPinTypeString = null;
            } else {
              _tmpPinTypeString = _cursor.getString(_cursorIndexOfStatePinTypeString);
            }
            final CleanBotState _tmpCleanBot;
            final String _tmp_14;
            _tmp_14 = _cursor.getString(_cursorIndexOfStateCleanBot);
            _tmpCleanBot = __CleanBotState_stringToEnum(_tmp_14);
            final boolean _tmpNeedUpdated;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfStateNeedUpdated);
            _tmpNeedUpdated = _tmp_15 != 0;
            _tmpState = new CommentRoomModel.CommentStateRoomModel(_tmpDeleteType,_tmpIsBlock,_tmpIsBlockByCreator,_tmpPinType,_tmpPinTypeString,_tmpCleanBot,_tmpNeedUpdated);
            _item_1 = new CommentRoomModel(_tmpId,_tmpParentId,_tmpPageId,_tmpPageGroupId,_tmpWriter,_tmpCreatedAt,_tmpContent,_tmpLike,_tmpDislike,_tmpCreatorLikeReaction,_tmpRepliesCount,_tmpCreatorRepliesReaction,_tmpEpisodeTitle,_tmpState,_tmpCategoryId,_tmpThumbnailUrl);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As with the other Flows, the bound statement is released only at finalization, because the
      // query may still run again until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
