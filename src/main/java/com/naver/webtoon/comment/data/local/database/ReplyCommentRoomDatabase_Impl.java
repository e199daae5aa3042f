/*
 * Provides the Room database for reply comments: it builds the SQLite open helper that creates,
 * opens and checks the CommentRoomModel table, the invalidation tracker that watches that table,
 * and the data source that queries it. createOpenHelper wires a RoomOpenHelper delegate whose
 * callbacks Room calls on create, open, migration and schema validation. On open, the delegate
 * stores the database and starts invalidation tracking before user callbacks run. clearAllTables
 * empties the table off the main thread, and replyCommentDao hands out one shared
 * CommentLocalDataSource built against this database.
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

import com.naver.webtoon.comment.data.local.datasource.CommentLocalDataSource;
import com.naver.webtoon.comment.data.local.datasource.CommentLocalDataSource_ReplyCommentRoomDatabase_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database for reply comments: the one CommentRoomModel table at schema version 1, written in
 * the form of CommentRoomDatabase_Impl.
 */
@SuppressWarnings({"deprecation", "NullableProblems"})
public final class ReplyCommentRoomDatabase_Impl extends ReplyCommentRoomDatabase {
  // Null until the first replyCommentDao call. It is volatile so that the unlocked read in
  // replyCommentDao sees a fully built instance once another thread has published it.
  private volatile CommentLocalDataSource _commentLocalDataSource;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 is the schema version. The two strings after the delegate are the identity hash and
    // the legacy hash. When the database opens, RoomOpenHelper compares the identity hash with the
    // one stored in room_master_table, so a schema change needs a new version and a new hash
    // together.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The column names, types and NOT NULL flags here must agree one for one with the map
        // built in onValidateSchema, or every open fails validation. IF NOT EXISTS leaves an
        // existing table untouched.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CommentRoomModel` (`id` TEXT NOT NULL, `parentId` TEXT, `pageId` TEXT NOT NULL, `pageGroupId` TEXT, `createdAt` INTEGER NOT NULL, `content` TEXT NOT NULL, `creatorLikeReaction` TEXT, `repliesCount` INTEGER NOT NULL, `creatorRepliesReaction` TEXT, `episodeTitle` TEXT, `categoryId` TEXT, `thumbnailUrl` TEXT, `writer_id` TEXT NOT NULL, `writer_nickname` TEXT NOT NULL, `writer_maskedWriterId` TEXT NOT NULL, `writer_isCurrentUser` INTEGER NOT NULL, `writer_cuid` TEXT NOT NULL, `writer_isDeletedUser` INTEGER NOT NULL, `writer_isCreator` INTEGER NOT NULL, `writer_isPageOwner` INTEGER NOT NULL, `writer_creatorType` TEXT NOT NULL, `writer_profileImageUrl` TEXT, `writer_homepageUrl` TEXT, `writer_badgeId` TEXT, `writer_fanScore_fanStatus` TEXT, `writer_fanScore_score` REAL, `like_id` TEXT NOT NULL, `like_count` INTEGER NOT NULL, `like_isReacted` INTEGER NOT NULL, `dislike_id` TEXT NOT NULL, `dislike_count` INTEGER NOT NULL, `dislike_isReacted` INTEGER NOT NULL, `state_deleteType` TEXT, `state_isBlock` INTEGER NOT NULL, `state_isBlockByCreator` INTEGER NOT NULL, `state_pinType` TEXT NOT NULL, `state_pinTypeString` TEXT, `state_cleanBot` TEXT NOT NULL, `state_needUpdated` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Fixed row id 42 holds the identity hash. INSERT OR REPLACE keeps a single row on
        // repeated runs. The literal must equal the first hash argument passed to RoomOpenHelper.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4c1f2a0de1b94b5f9e3f0b6a7d2c1e55')");
      }

      // Runs on a destructive migration. It drops only the entity table, then tells each
      // registered callback so they can react to the lost data.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `CommentRoomModel`");
        // The field is read once into a local, so the null check and the loop use the same list
        // reference.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs only when the file is first created, after createAllTables, so callbacks see the
      // tables already present.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase must be set before internalInitInvalidationTracker, which works on this
        // database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Callbacks run last, when the tracker is already running, so writes they make are
            // observed.
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes the triggers Room keeps for FTS tables so a migration can alter tables freely.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Builds the expected shape of CommentRoomModel and compares it with what TableInfo.read
      // finds in the file. A false result carries both descriptions, so the failure message shows
      // exactly which column differs.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Initial capacity 39 equals the number of columns put below.
        final HashMap<String, TableInfo.Column> _columnsCommentRoomModel = new HashMap<String, TableInfo.Column>(39);
        // Arguments are name, SQL type, not-null flag, position in the primary key (1 for the
        // first key column, 0 when not part of the key) and default value. For example, id is
        // TEXT, required and key column 1, matching PRIMARY KEY(`id`) above.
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
        // The table has no foreign keys or indices. An index added to the table by other SQL alone
        // would make the sets differ and fail validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommentRoomModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommentRoomModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommentRoomModel = new TableInfo("CommentRoomModel", _columnsCommentRoomModel, _foreignKeysCommentRoomModel, _indicesCommentRoomModel);
        final TableInfo _existingCommentRoomModel = TableInfo.read(db, "CommentRoomModel");
        // TableInfo equality covers columns, foreign keys and indices together, so any one
        // mismatch reports the whole table as invalid.
        if (!_infoCommentRoomModel.equals(_existingCommentRoomModel)) {
          return new RoomOpenHelper.ValidationResult(false, "CommentRoomModel(com.naver.webtoon.comment.data.local.model.CommentRoomModel).\n"
                  + " Expected:\n" + _infoCommentRoomModel + "\n"
                  + " Found:\n" + _existingCommentRoomModel);
        }
        // Success is reported once the table has matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4c1f2a0de1b94b5f9e3f0b6a7d2c1e55", "b804edd9fab8ee791e1ca5d38ac13b14");
    // Uses the database name from the configuration; a null name gives an in-memory database.
    // RoomOpenHelper becomes the callback that receives create, open and upgrade events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelper).build();
    // The factory from the configuration chooses the SQLite implementation that backs the helper.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views exist, so both maps stay empty. Only the listed table
    // name is tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Writes to a table are reported only for the names given here. Observers of CommentRoomModel
    // depend on this exact spelling.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CommentRoomModel");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the database was built to allow main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction.
      super.beginTransaction();
      // Deletes every row but keeps the table and its schema.
      _db.execSQL("DELETE FROM `CommentRoomModel`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction is in finally, so a failed delete rolls back instead of leaving the
      // transaction open.
      super.endTransaction();
      // A full WAL checkpoint writes pending pages into the main file first, so VACUUM can reclaim
      // the freed space. The cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. It is skipped when clearAllTables was called
      // within an outer transaction that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Lists, for each data source, the type converter classes it needs, so Room can match them with
  // the converters supplied to its builder.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CommentLocalDataSource.class, CommentLocalDataSource_ReplyCommentRoomDatabase_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs exist, so the set is empty.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No auto-migrations apply, so the list is empty whatever specs are passed in.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public CommentLocalDataSource replyCommentDao() {
    // Fast path: after the first call the instance is returned without taking the lock.
    if (_commentLocalDataSource != null) {
      return _commentLocalDataSource;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads that both passed the first check still
        // build only one data source.
        if(_commentLocalDataSource == null) {
          _commentLocalDataSource = new CommentLocalDataSource_ReplyCommentRoomDatabase_Impl(this);
        }
        return _commentLocalDataSource;
      }
    }
  }

}
