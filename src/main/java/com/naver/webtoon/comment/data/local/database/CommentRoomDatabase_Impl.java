/*
 * Implements the SQLite side of a Room comment database at schema version 1. It creates, drops,
 * validates and clears four tables: one holds comments, and three hold paging keys for the
 * regular, best and fan comment lists. createOpenHelper hands Room a RoomOpenHelper whose delegate
 * callbacks create tables on a fresh file, check each table's shape on open, and set up the
 * invalidation tracker once the database is open. createInvalidationTracker names the same four
 * tables, so writes to them notify observers. The four data-source accessors each build one
 * implementation lazily, bound to this instance and so sharing its connection and transactions.
 */
package com.naver.webtoon.comment.data.local.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.naver.webtoon.comment.data.local.datasource.BestCommentPagingLocalDataSource;
import com.naver.webtoon.comment.data.local.datasource.BestCommentPagingLocalDataSource_Impl;
import com.naver.webtoon.comment.data.local.datasource.CommentLocalDataSource;
import com.naver.webtoon.comment.data.local.datasource.CommentLocalDataSource_CommentRoomDatabase_Impl;
import com.naver.webtoon.comment.data.local.datasource.CommentPagingLocalDataSource;
import com.naver.webtoon.comment.data.local.datasource.CommentPagingLocalDataSource_Impl;
import com.naver.webtoon.comment.data.local.datasource.FanCommentPagingLocalDataSource;
import com.naver.webtoon.comment.data.local.datasource.FanCommentPagingLocalDataSource_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete subclass that Room instantiates for CommentRoomDatabase. The four table names are
 * listed separately in create, drop, validate, invalidation tracking and clearing, so a table
 * change has to be made in every one of those places.
 */
@SuppressWarnings({"deprecation", "NullableProblems"})
public final class CommentRoomDatabase_Impl extends CommentRoomDatabase {
  // Cached data source, null until the first commentDao call. It is volatile so that a thread
  // skipping the lock in the getter still sees a fully built object.
  private volatile CommentLocalDataSource _commentLocalDataSource;

  // Cached paging data source, built on the first commentPagingDao call under the same lazy
  // scheme.
  private volatile CommentPagingLocalDataSource _commentPagingLocalDataSource;

  // Cached best-comment paging source, built on the first bestCommentPagingDao call.
  private volatile BestCommentPagingLocalDataSource _bestCommentPagingLocalDataSource;

  // Cached fan-comment paging source, built on the first fanCommentPagingDao call.
  private volatile FanCommentPagingLocalDataSource _fanCommentPagingLocalDataSource;

  // Builds the SQLite open helper. The anonymous delegate below supplies the schema logic,
  // RoomOpenHelper picks which delegate step to run from the stored version and identity hash, and
  // the factory from the configuration produces the helper that actually opens the file.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 is the schema version. RoomOpenHelper routes a file at another version through the
    // configured migrations or through the destructive path before the delegate validates it.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      // Runs on a new database file. IF NOT EXISTS makes each statement harmless when a table
      // already exists, and the final insert stamps the file with the identity hash that is
      // checked on every later open.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // One row per comment, keyed by the TEXT id. Columns with the writer_, like_, dislike_,
        // state_ and writer_fanScore_ prefixes hold nested values flattened into this single
        // table, and NOT NULL marks which of them must always be present.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CommentRoomModel` (`id` TEXT NOT NULL, `parentId` TEXT, `pageId` TEXT NOT NULL, `pageGroupId` TEXT, `createdAt` INTEGER NOT NULL, `content` TEXT NOT NULL, `creatorLikeReaction` TEXT, `repliesCount` INTEGER NOT NULL, `creatorRepliesReaction` TEXT, `episodeTitle` TEXT, `categoryId` TEXT, `thumbnailUrl` TEXT, `writer_id` TEXT NOT NULL, `writer_nickname` TEXT NOT NULL, `writer_maskedWriterId` TEXT NOT NULL, `writer_isCurrentUser` INTEGER NOT NULL, `writer_cuid` TEXT NOT NULL, `writer_isDeletedUser` INTEGER NOT NULL, `writer_isCreator` INTEGER NOT NULL, `writer_isPageOwner` INTEGER NOT NULL, `writer_creatorType` TEXT NOT NULL, `writer_profileImageUrl` TEXT, `writer_homepageUrl` TEXT, `writer_badgeId` TEXT, `writer_fanScore_fanStatus` TEXT, `writer_fanScore_score` REAL, `like_id` TEXT NOT NULL, `like_count` INTEGER NOT NULL, `like_isReacted` INTEGER NOT NULL, `dislike_id` TEXT NOT NULL, `dislike_count` INTEGER NOT NULL, `dislike_isReacted` INTEGER NOT NULL, `state_deleteType` TEXT, `state_isBlock` INTEGER NOT NULL, `state_isBlockByCreator` INTEGER NOT NULL, `state_pinType` TEXT NOT NULL, `state_pinTypeString` TEXT, `state_cleanBot` TEXT NOT NULL, `state_needUpdated` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Paging keys for the regular comment list. id is an autoincrementing surrogate key, prev
        // and next are nullable TEXT cursors, and pageNo is required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CommentRemoteKeysRoomModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `postId` TEXT NOT NULL, `pageGroupId` TEXT, `pageId` TEXT NOT NULL, `categoryId` TEXT, `prev` TEXT, `next` TEXT, `pageNo` INTEGER NOT NULL)");
        // Unique over postId, pageId and categoryId. categoryId is nullable in this table, and
        // SQLite treats NULLs as distinct in a unique index. So two rows with the same postId and
        // pageId and a NULL categoryId do not collide, while two rows that both have categoryId
        // "a" would.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_CommentRemoteKeysRoomModel_postId_pageId_categoryId` ON `CommentRemoteKeysRoomModel` (`postId`, `pageId`, `categoryId`)");
        // Same key layout as the regular table, except that categoryId is NOT NULL and a required
        // pinType column is added. The unique index below therefore constrains every row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BestCommentRemoteKeysRoomModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `postId` TEXT NOT NULL, `pageGroupId` TEXT, `pageId` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `prev` TEXT, `next` TEXT, `pageNo` INTEGER NOT NULL, `pinType` TEXT NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_BestCommentRemoteKeysRoomModel_postId_pageId_categoryId` ON `BestCommentRemoteKeysRoomModel` (`postId`, `pageId`, `categoryId`)");
        // Fan list keys also carry an optional fan status and a REAL score, and both may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FanCommentRemoteKeysRoomModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `postId` TEXT NOT NULL, `pageGroupId` TEXT, `pageId` TEXT NOT NULL, `categoryId` TEXT, `prev` TEXT, `next` TEXT, `pageNo` INTEGER NOT NULL, `fanScore_fanStatus` TEXT, `fanScore_score` REAL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_FanCommentRemoteKeysRoomModel_postId_pageId_categoryId` ON `FanCommentRemoteKeysRoomModel` (`postId`, `pageId`, `categoryId`)");
        // Room's bookkeeping table. It is not tracked or cleared with the entity tables, so
        // clearAllTables leaves the stored hash intact.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id 42 together with OR REPLACE keeps exactly one hash row. The string must
        // match the identity hash passed to RoomOpenHelper after this delegate, or later opens
        // fail the identity check.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '812380b72d32b9f8f6b9b4e8ab2e04a4')");
      }

      // Used on the destructive path. It drops the four entity tables but not room_master_table,
      // then tells callbacks that data was discarded; RoomOpenHelper recreates the tables
      // afterwards.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `CommentRoomModel`");
        db.execSQL("DROP TABLE IF EXISTS `CommentRemoteKeysRoomModel`");
        db.execSQL("DROP TABLE IF EXISTS `BestCommentRemoteKeysRoomModel`");
        db.execSQL("DROP TABLE IF EXISTS `FanCommentRemoteKeysRoomModel`");
        // The field is read once into a local so the null check and the loop see the same list. A
        // null list skips notification.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Called after createAllTables on a fresh file, so callbacks run once the schema is already
      // in place, for example to seed rows.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Runs on every open, after creation or migration and validation have finished.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stores the open connection for RoomDatabase before the tracker is set up and before user
        // callbacks run. Callbacks that query therefore see an initialised database.
        mDatabase = db;
        // Creates the tracker's temporary bookkeeping on this connection. Observers of the four
        // tables only receive changes after this step.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Runs before any migration step is applied.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes Room's FTS content-sync triggers so migrations can alter tables without stale
        // triggers firing. This schema declares no FTS tables, so only leftover triggers would be
        // affected.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing is needed after migration, since the schema has already been validated by this
      // point.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Compares each expected table description with what TableInfo.read finds in the file,
      // stopping at the first difference. A failure returns a message naming the table and
      // printing both layouts. For example, if FanCommentRemoteKeysRoomModel lacked
      // fanScore_score, the first three checks would pass and the fourth would return invalid.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // The capacity of 39 equals the number of columns put below. The map is keyed by column
        // name, so insertion order does not affect the comparison.
        final HashMap<String, TableInfo.Column> _columnsCommentRoomModel = new HashMap<String, TableInfo.Column>(39);
        // The arguments are name, declared type, not-null flag, position in the primary key (1 for
        // the sole key column, 0 elsewhere), default value and origin. A column that is nullable
        // in the file but marked true here counts as a mismatch.
        _columnsCommentRoomModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentRoomModel.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentRoomModel.put("pageId", new TableInfo.Column("pageId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentRoomModel.put("pageGroupId", new TableInfo.Column("pageGroupId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentRoomModel.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentRoomModel.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentRoomModel.put("creatorLikeReaction", new TableInfo.Column("creatorLikeReaction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentRoomModel.put("repliesCount", new TableInfo.Column("repliesCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentRoomModel.put("creatorRepliesReaction", new TableInfo.Column("creatorRepliesReaction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentRoomModel.put("episodeTitle", new TableInfo.Column("episodeTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentRoomModel.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentRoomModel.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentRoomModel.put("writer_id", new TableInfo.Column("writer_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentRoomModel.put("writer_nickname", new TableInfo.Column("writer_nickname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentRoomModel.put("writer_maskedWriterId", new TableInfo.Column("writer_maskedWriterId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentRoomModel.put("writer_isCurrentUser", new TableInfo.Column("writer_isCurrentUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentRoomModel.put("writer_cuid", new TableInfo.Column("writer_cuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentRoomModel.put("writer_isDeletedUser", new TableInfo.Column("writer_isDeletedUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentRoomModel.put("writer_isCreator", new TableInfo.Column("writer_isCreator", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentRoomModel.put("writer_isPageOwner", new TableInfo.Column("writer_isPageOwner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentRoomModel.put("writer_creatorType", new TableInfo.Column("writer_creatorType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentRoomModel.put("writer_profileImageUrl", new TableInfo.Column("writer_profileImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentRoomModel.put("writer_homepageUrl", new TableInfo.Column("writer_homepageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentRoomModel.put("writer_badgeId", new TableInfo.Column("writer_badgeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentRoomModel.put("writer_fanScore_fanStatus", new TableInfo.Column("writer_fanScore_fanStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentRoomModel.put("writer_fanScore_score", new TableInfo.Column("writer_fanScore_score", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentRoomModel.put("like_id", new TableInfo.Column("like_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentRoomModel.put("like_count", new TableInfo.Column("like_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentRoomModel.put("like_isReacted", new TableInfo.Column("like_isReacted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentRoomModel.put("dislike_id", new TableInfo.Column("dislike_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentRoomModel.put("dislike_count", new TableInfo.Column("dislike_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentRoomModel.put("dislike_isReacted", new TableInfo.Column("dislike_isReacted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentRoomModel.put("state_deleteType", new TableInfo.Column("state_deleteType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentRoomModel.put("state_isBlock", new TableInfo.Column("state_isBlock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentRoomModel.put("state_isBlockByCreator", new TableInfo.Column("state_isBlockByCreator", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentRoomModel.put("state_pinType", new TableInfo.Column("state_pinType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentRoomModel.put("state_pinTypeString", new TableInfo.Column("state_pinTypeString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentRoomModel.put("state_cleanBot", new TableInfo.Column("state_cleanBot", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentRoomModel.put("state_needUpdated", new TableInfo.Column("state_needUpdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected foreign-key and index sets for the comment table are both empty, so the
        // comparison expects the file to have none either.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommentRoomModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommentRoomModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommentRoomModel = new TableInfo("CommentRoomModel", _columnsCommentRoomModel, _foreignKeysCommentRoomModel, _indicesCommentRoomModel);
        // Reads the live column, foreign-key and index layout of the table from the open file.
        final TableInfo _existingCommentRoomModel = TableInfo.read(db, "CommentRoomModel");
        // Equality covers name, columns, foreign keys and indices together. Drift in any one of
        // them returns early, and the remaining tables are not checked.
        if (!_infoCommentRoomModel.equals(_existingCommentRoomModel)) {
          return new RoomOpenHelper.ValidationResult(false, "CommentRoomModel(com.naver.webtoon.comment.data.local.model.CommentRoomModel).\n"
                  + " Expected:\n" + _infoCommentRoomModel + "\n"
                  + " Found:\n" + _existingCommentRoomModel);
        }
        // Eight columns. id is INTEGER with primary-key position 1, matching the AUTOINCREMENT key
        // in the create statement.
        final HashMap<String, TableInfo.Column> _columnsCommentRemoteKeysRoomModel = new HashMap<String, TableInfo.Column>(8);
        _columnsCommentRemoteKeysRoomModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentRemoteKeysRoomModel.put("postId", new TableInfo.Column("postId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentRemoteKeysRoomModel.put("pageGroupId", new TableInfo.Column("pageGroupId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentRemoteKeysRoomModel.put("pageId", new TableInfo.Column("pageId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentRemoteKeysRoomModel.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentRemoteKeysRoomModel.put("prev", new TableInfo.Column("prev", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentRemoteKeysRoomModel.put("next", new TableInfo.Column("next", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentRemoteKeysRoomModel.put("pageNo", new TableInfo.Column("pageNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommentRemoteKeysRoomModel = new HashSet<TableInfo.ForeignKey>(0);
        // One expected index: unique, over the three key columns in ascending order. Its name,
        // uniqueness and column order must all match the index the create statement builds.
        final HashSet<TableInfo.Index> _indicesCommentRemoteKeysRoomModel = new HashSet<TableInfo.Index>(1);
        _indicesCommentRemoteKeysRoomModel.add(new TableInfo.Index("index_CommentRemoteKeysRoomModel_postId_pageId_categoryId", true, Arrays.<String>asList("postId", "pageId", "categoryId"), Arrays.<String>asList("ASC", "ASC", "ASC")));
        final TableInfo _infoCommentRemoteKeysRoomModel = new TableInfo("CommentRemoteKeysRoomModel", _columnsCommentRemoteKeysRoomModel, _foreignKeysCommentRemoteKeysRoomModel, _indicesCommentRemoteKeysRoomModel);
        final TableInfo _existingCommentRemoteKeysRoomModel = TableInfo.read(db, "CommentRemoteKeysRoomModel");
        if (!_infoCommentRemoteKeysRoomModel.equals(_existingCommentRemoteKeysRoomModel)) {
          return new RoomOpenHelper.ValidationResult(false, "CommentRemoteKeysRoomModel(com.naver.webtoon.comment.data.local.model.CommentRemoteKeysRoomModel).\n"
                  + " Expected:\n" + _infoCommentRemoteKeysRoomModel + "\n"
                  + " Found:\n" + _existingCommentRemoteKeysRoomModel);
        }
        // Nine columns: the regular key columns plus pinType.
        final HashMap<String, TableInfo.Column> _columnsBestCommentRemoteKeysRoomModel = new HashMap<String, TableInfo.Column>(9);
        _columnsBestCommentRemoteKeysRoomModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBestCommentRemoteKeysRoomModel.put("postId", new TableInfo.Column("postId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBestCommentRemoteKeysRoomModel.put("pageGroupId", new TableInfo.Column("pageGroupId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBestCommentRemoteKeysRoomModel.put("pageId", new TableInfo.Column("pageId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Not-null here, unlike in the other two key tables, matching the NOT NULL in this table's
        // create statement.
        _columnsBestCommentRemoteKeysRoomModel.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBestCommentRemoteKeysRoomModel.put("prev", new TableInfo.Column("prev", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBestCommentRemoteKeysRoomModel.put("next", new TableInfo.Column("next", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBestCommentRemoteKeysRoomModel.put("pageNo", new TableInfo.Column("pageNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBestCommentRemoteKeysRoomModel.put("pinType", new TableInfo.Column("pinType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBestCommentRemoteKeysRoomModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBestCommentRemoteKeysRoomModel = new HashSet<TableInfo.Index>(1);
        _indicesBestCommentRemoteKeysRoomModel.add(new TableInfo.Index("index_BestCommentRemoteKeysRoomModel_postId_pageId_categoryId", true, Arrays.<String>asList("postId", "pageId", "categoryId"), Arrays.<String>asList("ASC", "ASC", "ASC")));
        final TableInfo _infoBestCommentRemoteKeysRoomModel = new TableInfo("BestCommentRemoteKeysRoomModel", _columnsBestCommentRemoteKeysRoomModel, _foreignKeysBestCommentRemoteKeysRoomModel, _indicesBestCommentRemoteKeysRoomModel);
        final TableInfo _existingBestCommentRemoteKeysRoomModel = TableInfo.read(db, "BestCommentRemoteKeysRoomModel");
        if (!_infoBestCommentRemoteKeysRoomModel.equals(_existingBestCommentRemoteKeysRoomModel)) {
          return new RoomOpenHelper.ValidationResult(false, "BestCommentRemoteKeysRoomModel(com.naver.webtoon.comment.data.local.model.BestCommentRemoteKeysRoomModel).\n"
                  + " Expected:\n" + _infoBestCommentRemoteKeysRoomModel + "\n"
                  + " Found:\n" + _existingBestCommentRemoteKeysRoomModel);
        }
        // Ten columns. The two fanScore columns are both nullable.
        final HashMap<String, TableInfo.Column> _columnsFanCommentRemoteKeysRoomModel = new HashMap<String, TableInfo.Column>(10);
        _columnsFanCommentRemoteKeysRoomModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFanCommentRemoteKeysRoomModel.put("postId", new TableInfo.Column("postId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFanCommentRemoteKeysRoomModel.put("pageGroupId", new TableInfo.Column("pageGroupId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFanCommentRemoteKeysRoomModel.put("pageId", new TableInfo.Column("pageId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFanCommentRemoteKeysRoomModel.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFanCommentRemoteKeysRoomModel.put("prev", new TableInfo.Column("prev", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFanCommentRemoteKeysRoomModel.put("next", new TableInfo.Column("next", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFanCommentRemoteKeysRoomModel.put("pageNo", new TableInfo.Column("pageNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFanCommentRemoteKeysRoomModel.put("fanScore_fanStatus", new TableInfo.Column("fanScore_fanStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFanCommentRemoteKeysRoomModel.put("fanScore_score", new TableInfo.Column("fanScore_score", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFanCommentRemoteKeysRoomModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFanCommentRemoteKeysRoomModel = new HashSet<TableInfo.Index>(1);
        _indicesFanCommentRemoteKeysRoomModel.add(new TableInfo.Index("index_FanCommentRemoteKeysRoomModel_postId_pageId_categoryId", true, Arrays.<String>asList("postId", "pageId", "categoryId"), Arrays.<String>asList("ASC", "ASC", "ASC")));
        final TableInfo _infoFanCommentRemoteKeysRoomModel = new TableInfo("FanCommentRemoteKeysRoomModel", _columnsFanCommentRemoteKeysRoomModel, _foreignKeysFanCommentRemoteKeysRoomModel, _indicesFanCommentRemoteKeysRoomModel);
        final TableInfo _existingFanCommentRemoteKeysRoomModel = TableInfo.read(db, "FanCommentRemoteKeysRoomModel");
        if (!_infoFanCommentRemoteKeysRoomModel.equals(_existingFanCommentRemoteKeysRoomModel)) {
          return new RoomOpenHelper.ValidationResult(false, "FanCommentRemoteKeysRoomModel(com.naver.webtoon.comment.data.local.model.FanCommentRemoteKeysRoomModel).\n"
                  + " Expected:\n" + _infoFanCommentRemoteKeysRoomModel + "\n"
                  + " Found:\n" + _existingFanCommentRemoteKeysRoomModel);
        }
        // Reached only when all four tables matched, so the result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "812380b72d32b9f8f6b9b4e8ab2e04a4", "b804edd9fab8ee791e1ca5d38ac13b14");
    // Packages the context, the file name and the RoomOpenHelper as the lifecycle callback, so
    // opening the file drives the delegate methods above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelper).build();
    // The factory chosen in the configuration builds the helper. That helper opens the file when a
    // readable or writable database is first requested.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the tracker that turns writes on the listed tables into observer notifications.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: there are no FTS shadow tables to translate and no views whose
    // underlying tables need expanding.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The varargs list must name every entity table. A table left out would change without
    // notifying observers of queries that read it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CommentRoomModel","CommentRemoteKeysRoomModel","BestCommentRemoteKeysRoomModel","FanCommentRemoteKeysRoomModel");
  }

  // Empties every entity table in one transaction, then reclaims file space. It must be called off
  // the main thread.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The four deletes commit together, so a failure partway through leaves all tables as they
      // were. room_master_table is not touched.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `CommentRoomModel`");
      _db.execSQL("DELETE FROM `CommentRemoteKeysRoomModel`");
      _db.execSQL("DELETE FROM `BestCommentRemoteKeysRoomModel`");
      _db.execSQL("DELETE FROM `FanCommentRemoteKeysRoomModel`");
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded. If setTransactionSuccessful was not reached,
      // the transaction rolls back here.
      super.endTransaction();
      // Forces a full WAL checkpoint so pages freed by the deletes reach the main file before
      // VACUUM. The returned cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When clearAllTables is called within an outer
      // transaction, the deletes still happen but compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each data-source interface to the converter classes its implementation reports needing.
  // RoomDatabase checks these against the converters supplied to the builder when the database is
  // initialised.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each list comes from the matching implementation's static method, so the map follows
    // whatever converters that class reports.
    _typeConvertersMap.put(CommentLocalDataSource.class, CommentLocalDataSource_CommentRoomDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommentPagingLocalDataSource.class, CommentPagingLocalDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(BestCommentPagingLocalDataSource.class, BestCommentPagingLocalDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(FanCommentPagingLocalDataSource.class, FanCommentPagingLocalDataSource_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set: no auto-migration spec classes are required.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list, so this database contributes no automatic migrations. Any version
  // change must be covered by migrations supplied elsewhere or by the destructive path.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Returns the single CommentLocalDataSource for this database, building it on first use.
  @Override
  public CommentLocalDataSource commentDao() {
    // Fast path that avoids locking once the instance exists.
    if (_commentLocalDataSource != null) {
      return _commentLocalDataSource;
    } else {
      // The second null check under the lock ensures that concurrent first callers construct only
      // one instance, and all of them receive the same object.
      synchronized(this) {
        if(_commentLocalDataSource == null) {
          // Passes this database, so the data source's queries and transactions run on this
          // database's open helper.
          _commentLocalDataSource = new CommentLocalDataSource_CommentRoomDatabase_Impl(this);
        }
        return _commentLocalDataSource;
      }
    }
  }

  // Same double-checked lazy construction, for the regular comment paging source.
  @Override
  public CommentPagingLocalDataSource commentPagingDao() {
    if (_commentPagingLocalDataSource != null) {
      return _commentPagingLocalDataSource;
    } else {
      synchronized(this) {
        if(_commentPagingLocalDataSource == null) {
          _commentPagingLocalDataSource = new CommentPagingLocalDataSource_Impl(this);
        }
        return _commentPagingLocalDataSource;
      }
    }
  }

  // Same scheme for the best-comment paging source. It locks on this database like the other
  // accessors, so first-time construction of different sources is serialised.
  @Override
  public BestCommentPagingLocalDataSource bestCommentPagingDao() {
    if (_bestCommentPagingLocalDataSource != null) {
      return _bestCommentPagingLocalDataSource;
    } else {
      synchronized(this) {
        if(_bestCommentPagingLocalDataSource == null) {
          _bestCommentPagingLocalDataSource = new BestCommentPagingLocalDataSource_Impl(this);
        }
        return _bestCommentPagingLocalDataSource;
      }
    }
  }

  // Same scheme for the fan-comment paging source. Once built, the instance stays cached in its
  // field for the life of this database object.
  @Override
  public FanCommentPagingLocalDataSource fanCommentPagingDao() {
    if (_fanCommentPagingLocalDataSource != null) {
      return _fanCommentPagingLocalDataSource;
    } else {
      synchronized(this) {
        if(_fanCommentPagingLocalDataSource == null) {
          _fanCommentPagingLocalDataSource = new FanCommentPagingLocalDataSource_Impl(this);
        }
        return _fanCommentPagingLocalDataSource;
      }
    }
  }
}
