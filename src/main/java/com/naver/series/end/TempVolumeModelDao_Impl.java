/*
 * Stores, updates, deletes and reads TempVolumeModel rows in the TempVolumeModel SQLite table
 * through Room. Rows are keyed by a user id, a uniqueId, a contentsNo and a sequence or volume
 * number. Writes go through three reusable compiled statements built in the constructor: an
 * insert-or-replace, an update matched on userId, uniqueId, contentsNo and sequence, and a delete
 * of every row for one userId, uniqueId and contentsNo; each runs in its own transaction. Reads
 * bind their arguments into a pooled RoomSQLiteQuery, walk the cursor and rebuild each row into a
 * TempVolumeModel, while the shared converter turns the two rights columns between strings and
 * RightsInfoVO objects. The seventeen columns are bound and read in one fixed order on every path,
 * so column lists, bind indices and constructor argument order must change together.
 */
package com.naver.series.end;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.naver.series.data.model.end.RightsInfoVO;
import com.naver.series.end.model.TempVolumeModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements TempVolumeModelDao on one RoomDatabase; the adapters, the delete statement and the
 * converter are created once per instance in the constructor and field initializer, and every
 * later call reuses them.
 */
public final class TempVolumeModelDao_Impl implements TempVolumeModelDao {
    /**
     * Database that every statement is compiled against and every transaction is opened on; the
     * two adapters and the shared delete statement are built on it as well.
     */
    private final RoomDatabase database;

    /**
     * Pairs the INSERT text from createQuery with the bind method that fills it from one entity;
     * the same compiled statement is reused for each element of a list and across calls.
     */
    private final EntityInsertionAdapter<TempVolumeModel> insertionAdapter;

    /**
     * Update counterpart of the insertion adapter: it binds all 17 columns as new values and then
     * the four key columns a second time for the WHERE clause.
     */
    private final EntityDeletionOrUpdateAdapter<TempVolumeModel> updateAdapter;

    /**
     * Single compiled delete statement that is handed out by acquire and handed back by release,
     * so every use must pair the two, as delete does in its finally block.
     */
    private final SharedSQLiteStatement deleteStatement;

    /**
     * One converter instance serves every bind and every read in this class for the availableRight
     * and expiredRight columns, turning RightsInfoVO values into stored strings and back; changing
     * its string format changes what both columns hold.
     */
    private final VolumeTypeConverter volumeTypeConverter = new VolumeTypeConverter();

    /**
     * Wires the three write helpers to the given database; their SQL comes from the createQuery
     * overrides below, and their binding order must match that SQL.
     */
    public TempVolumeModelDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<TempVolumeModel>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE means a clash on a unique or primary key removes the existing
                // row and writes the new one, so inserting an entry that is already stored
                // overwrites it instead of failing. The 17 placeholders line up one to one with
                // bind indices 1 to 17 below.
                return "INSERT OR REPLACE INTO `TempVolumeModel` (`uniqueId`,`sequence`,`userId`,`contentsNo`,`volumeNo`,`thumbnailUrl`,`displayVolumeName`,`subtitle`,`limitLatestVolume`,`stateBadge`,`mobileFileSize`,`serviceDate`,`free`,`availableRight`,`expiredRight`,`type`,`viewDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TempVolumeModel value) {
                // Indices follow the column list in createQuery: 1 is uniqueId, 2 is sequence, 3
                // is userId, and so on up to 17 for viewDate; adding a column means shifting every
                // index after it.
                stmt.bindLong(1, value.getUniqueId());
                stmt.bindLong(2, value.getSequence());
                // Nullable text values get an explicit NULL binding; the same null check repeats
                // for thumbnailUrl, displayVolumeName, subtitle, stateBadge, type and viewDate.
                if (value.getUserId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUserId());
                }
                stmt.bindLong(4, value.getContentsNo());
                stmt.bindLong(5, value.getVolumeNo());
                if (value.getThumbnailUrl() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getThumbnailUrl());
                }
                if (value.getDisplayVolumeName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getDisplayVolumeName());
                }
                if (value.getSubtitle() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getSubtitle());
                }
                final int _tmp;
                // SQLite has no boolean type, so true is stored as 1 and false as 0; the reads
                // below turn any non-zero value back into true.
                _tmp = value.getLimitLatestVolume() ? 1 : 0;
                stmt.bindLong(9, _tmp);
                if (value.getStateBadge() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getStateBadge());
                }
                // mobileFileSize is a boxed Long, so a missing size stays NULL in the column
                // rather than turning into 0.
                if (value.getMobileFileSize() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.getMobileFileSize());
                }
                // serviceDate is a primitive long and is therefore always bound as a number, never
                // as NULL.
                stmt.bindLong(12, value.getServiceDate());
                final int _tmp_1;
                _tmp_1 = value.getFree() ? 1 : 0;
                stmt.bindLong(13, _tmp_1);
                // The converter turns the RightsInfoVO into its stored string; whenever it gives
                // back null, the column is set to NULL instead.
                final String _tmp_2 = volumeTypeConverter.toJsonFromRightsInfo(value.getAvailableRight());
                if (_tmp_2 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, _tmp_2);
                }
                // Same conversion for the expired rights, through the same converter instance.
                final String _tmp_3 = volumeTypeConverter.toJsonFromRightsInfo(value.getExpiredRight());
                if (_tmp_3 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, _tmp_3);
                }
                if (value.getType() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getType());
                }
                if (value.getViewDate() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getViewDate());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<TempVolumeModel>(database) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT stops this statement on a constraint violation, undoes its own
                // changes and throws, which skips setTransactionSuccessful in update. The WHERE
                // clause matches userId, uniqueId, contentsNo and sequence; volumeNo is set but
                // plays no part in choosing the row.
                return "UPDATE OR ABORT `TempVolumeModel` SET `uniqueId` = ?,`sequence` = ?,`userId` = ?,`contentsNo` = ?,`volumeNo` = ?,`thumbnailUrl` = ?,`displayVolumeName` = ?,`subtitle` = ?,`limitLatestVolume` = ?,`stateBadge` = ?,`mobileFileSize` = ?,`serviceDate` = ?,`free` = ?,`availableRight` = ?,`expiredRight` = ?,`type` = ?,`viewDate` = ? WHERE `userId` = ? AND `uniqueId` = ? AND `contentsNo` = ? AND `sequence` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TempVolumeModel value) {
                // Indices 1 to 17 are the new column values, in the same order as the insert
                // binding.
                stmt.bindLong(1, value.getUniqueId());
                stmt.bindLong(2, value.getSequence());
                if (value.getUserId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUserId());
                }
                stmt.bindLong(4, value.getContentsNo());
                stmt.bindLong(5, value.getVolumeNo());
                if (value.getThumbnailUrl() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getThumbnailUrl());
                }
                if (value.getDisplayVolumeName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getDisplayVolumeName());
                }
                if (value.getSubtitle() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getSubtitle());
                }
                final int _tmp;
                _tmp = value.getLimitLatestVolume() ? 1 : 0;
                stmt.bindLong(9, _tmp);
                if (value.getStateBadge() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getStateBadge());
                }
                if (value.getMobileFileSize() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.getMobileFileSize());
                }
                // Like the insert, the primitive serviceDate and the two 1/0 flags are bound
                // unconditionally.
                stmt.bindLong(12, value.getServiceDate());
                final int _tmp_1;
                _tmp_1 = value.getFree() ? 1 : 0;
                stmt.bindLong(13, _tmp_1);
                final String _tmp_2 = volumeTypeConverter.toJsonFromRightsInfo(value.getAvailableRight());
                if (_tmp_2 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, _tmp_2);
                }
                final String _tmp_3 = volumeTypeConverter.toJsonFromRightsInfo(value.getExpiredRight());
                if (_tmp_3 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, _tmp_3);
                }
                if (value.getType() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getType());
                }
                if (value.getViewDate() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getViewDate());
                }
                // Indices 18 to 21 fill the WHERE clause from the same object, so the key values
                // being written always equal the ones being matched; an update can change every
                // other column but cannot move a row to new keys. A null userId binds NULL here,
                // and since NULL = NULL is not true in SQL, such an object matches no row.
                if (value.getUserId() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getUserId());
                }
                // For example, an object with uniqueId 7, contentsNo 12 and sequence 3 changes
                // only the stored row with the same userId, uniqueId 7, contentsNo 12 and sequence
                // 3.
                stmt.bindLong(19, value.getUniqueId());
                stmt.bindLong(20, value.getContentsNo());
                stmt.bindLong(21, value.getSequence());
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Matches on three columns only, so one call removes every sequence stored for
                // that userId, uniqueId and contentsNo; rows with sequences 0, 1 and 2 under the
                // same keys all go together.
                final String _query = "DELETE FROM TempVolumeModel WHERE userId = ? AND uniqueId = ? AND contentsNo = ?";
                return _query;
            }
        };
    }

    /**
     * Empty because the only converter in use is created by this class in its own field, so the
     * database has no converter instance to supply.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(List<TempVolumeModel> tempVolumeModelList) {
        // Room guard that throws if this blocking call is made while a suspending transaction is
        // in progress.
        database.assertNotSuspendingTransaction();
        // One transaction covers the whole list: either every row is written or, if any bind or
        // insert throws, the rows already inserted are rolled back too.
        database.beginTransaction();
        try {
            // The adapter runs its compiled insert once per element; an empty list writes nothing
            // and the transaction still commits.
            insertionAdapter.insert(tempVolumeModelList);
            // Reached only after every row went in; endTransaction in finally then commits, or
            // rolls back when an exception skipped this line.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(final TempVolumeModel tempVolumeModel) {
        database.assertNotSuspendingTransaction();
        // The transaction around one statement means that an UPDATE OR ABORT error propagates with
        // nothing committed, because setTransactionSuccessful is never reached.
        database.beginTransaction();
        try {
            // handle binds the entity and runs the update; the changed-row count it produces is
            // ignored, so an object whose keys match no stored row returns without error or
            // effect.
            updateAdapter.handle(tempVolumeModel);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void delete(String userId, long uniqueId, int contentsNo) {
        database.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement; arguments are bound before the
        // transaction opens, and the statement goes back in the finally block.
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        // A null userId binds NULL, which equals no stored value in SQL, so no row is deleted for
        // it.
        if (userId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, userId);
        }
        _stmt.bindLong(2, uniqueId);
        _stmt.bindLong(3, contentsNo);
        database.beginTransaction();
        try {
            // executeUpdateDelete returns the number of removed rows, which is not used here; zero
            // matches is not an error.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Release comes after endTransaction and also runs on failure, so the shared statement
            // is free for the next delete.
            deleteStatement.release(_stmt);
        }
    }

    @Override
    public List<TempVolumeModel> get(String userId, int contentsNo, int volumeNo) {
        // Returns every row for one userId, contentsNo and volumeNo across all uniqueId and
        // sequence values; without ORDER BY the row order is whatever SQLite yields.
        final String _sql = "SELECT * FROM TempVolumeModel WHERE userId = ? AND contentsNo = ? AND volumeNo = ?";
        // Takes a query object from Room's shared pool sized for three arguments; it must be
        // released once the cursor is done, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // Binding NULL for a null userId makes the equality test false for every row, so the
        // result is an empty list.
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, contentsNo);
        _argIndex = 3;
        _statement.bindLong(_argIndex, volumeNo);
        database.assertNotSuspendingTransaction();
        // false skips copying the cursor and null passes no cancellation signal, so the query runs
        // to completion on the calling thread.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column positions are looked up once by name before the loop rather than per row; a
            // missing column throws here, before any row is read.
            final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
            final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfContentsNo = CursorUtil.getColumnIndexOrThrow(_cursor, "contentsNo");
            final int _cursorIndexOfVolumeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeNo");
            final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
            final int _cursorIndexOfDisplayVolumeName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayVolumeName");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfLimitLatestVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "limitLatestVolume");
            final int _cursorIndexOfStateBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "stateBadge");
            final int _cursorIndexOfMobileFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileFileSize");
            final int _cursorIndexOfServiceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceDate");
            final int _cursorIndexOfFree = CursorUtil.getColumnIndexOrThrow(_cursor, "free");
            final int _cursorIndexOfAvailableRight = CursorUtil.getColumnIndexOrThrow(_cursor, "availableRight");
            final int _cursorIndexOfExpiredRight = CursorUtil.getColumnIndexOrThrow(_cursor, "expiredRight");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfViewDate = CursorUtil.getColumnIndexOrThrow(_cursor, "viewDate");
            // The cursor's row count sizes the list up front; a query with no matches yields an
            // empty list, never null.
            final List<TempVolumeModel> _result = new ArrayList<TempVolumeModel>(_cursor.getCount());
            // Each pass rebuilds one TempVolumeModel from the current row, holding each column in
            // a temporary before the constructor call.
            while (_cursor.moveToNext()) {
                final TempVolumeModel _item;
                final long _tmpUniqueId;
                _tmpUniqueId = _cursor.getLong(_cursorIndexOfUniqueId);
                final int _tmpSequence;
                _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
                final String _tmpUserId;
                // Text columns are checked with isNull first so a stored NULL comes back as Java
                // null.
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final int _tmpContentsNo;
                _tmpContentsNo = _cursor.getInt(_cursorIndexOfContentsNo);
                final int _tmpVolumeNo;
                _tmpVolumeNo = _cursor.getInt(_cursorIndexOfVolumeNo);
                final String _tmpThumbnailUrl;
                if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
                    _tmpThumbnailUrl = null;
                } else {
                    _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
                }
                final String _tmpDisplayVolumeName;
                if (_cursor.isNull(_cursorIndexOfDisplayVolumeName)) {
                    _tmpDisplayVolumeName = null;
                } else {
                    _tmpDisplayVolumeName = _cursor.getString(_cursorIndexOfDisplayVolumeName);
                }
                final String _tmpSubtitle;
                if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                    _tmpSubtitle = null;
                } else {
                    _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                }
                final boolean _tmpLimitLatestVolume;
                final int _tmp;
                // Any non-zero stored value reads as true: 1 or 2 both give true, only 0 gives
                // false.
                _tmp = _cursor.getInt(_cursorIndexOfLimitLatestVolume);
                _tmpLimitLatestVolume = _tmp != 0;
                final String _tmpStateBadge;
                if (_cursor.isNull(_cursorIndexOfStateBadge)) {
                    _tmpStateBadge = null;
                } else {
                    _tmpStateBadge = _cursor.getString(_cursorIndexOfStateBadge);
                }
                final Long _tmpMobileFileSize;
                // Keeps a NULL size as null instead of reading it as a number, matching the
                // nullable binding on write.
                if (_cursor.isNull(_cursorIndexOfMobileFileSize)) {
                    _tmpMobileFileSize = null;
                } else {
                    _tmpMobileFileSize = _cursor.getLong(_cursorIndexOfMobileFileSize);
                }
                final long _tmpServiceDate;
                _tmpServiceDate = _cursor.getLong(_cursorIndexOfServiceDate);
                final boolean _tmpFree;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFree);
                _tmpFree = _tmp_1 != 0;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfAvailableRight)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfAvailableRight);
                }
                // The raw string, or null when the column is NULL, goes to the shared converter,
                // and whatever it returns is passed to the model unchanged.
                final RightsInfoVO _tmpAvailableRight = volumeTypeConverter.fromJsonToRightsInfo(_tmp_2);
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfExpiredRight)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfExpiredRight);
                }
                final RightsInfoVO _tmpExpiredRight = volumeTypeConverter.fromJsonToRightsInfo(_tmp_3);
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpViewDate;
                if (_cursor.isNull(_cursorIndexOfViewDate)) {
                    _tmpViewDate = null;
                } else {
                    _tmpViewDate = _cursor.getString(_cursorIndexOfViewDate);
                }
                // Argument order must match TempVolumeModel's constructor exactly; swapping two
                // arguments of the same type would still compile yet put values into the wrong
                // fields.
                _item = new TempVolumeModel(_tmpUniqueId,_tmpSequence,_tmpUserId,_tmpContentsNo,_tmpVolumeNo,_tmpThumbnailUrl,_tmpDisplayVolumeName,_tmpSubtitle,_tmpLimitLatestVolume,_tmpStateBadge,_tmpMobileFileSize,_tmpServiceDate,_tmpFree,_tmpAvailableRight,_tmpExpiredRight,_tmpType,_tmpViewDate);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query happen even when a conversion
            // throws, so neither leaks on error.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public TempVolumeModel get(String userId, long uniqueId, int contentsNo, int volumeNo) {
        // Adds uniqueId to narrow the match toward a single entry; if several rows still match,
        // for example with different sequence values, only the first the cursor yields is used.
        final String _sql = "SELECT * FROM TempVolumeModel WHERE userId = ? AND uniqueId = ? AND contentsNo = ? AND volumeNo = ?";
        // Pooled query sized for four arguments, bound in the order they appear in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, uniqueId);
        _argIndex = 3;
        _statement.bindLong(_argIndex, contentsNo);
        _argIndex = 4;
        _statement.bindLong(_argIndex, volumeNo);
        // The guard runs after binding and before the query executes.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
            final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfContentsNo = CursorUtil.getColumnIndexOrThrow(_cursor, "contentsNo");
            final int _cursorIndexOfVolumeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeNo");
            final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
            final int _cursorIndexOfDisplayVolumeName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayVolumeName");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfLimitLatestVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "limitLatestVolume");
            final int _cursorIndexOfStateBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "stateBadge");
            final int _cursorIndexOfMobileFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileFileSize");
            final int _cursorIndexOfServiceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceDate");
            final int _cursorIndexOfFree = CursorUtil.getColumnIndexOrThrow(_cursor, "free");
            final int _cursorIndexOfAvailableRight = CursorUtil.getColumnIndexOrThrow(_cursor, "availableRight");
            final int _cursorIndexOfExpiredRight = CursorUtil.getColumnIndexOrThrow(_cursor, "expiredRight");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfViewDate = CursorUtil.getColumnIndexOrThrow(_cursor, "viewDate");
            final TempVolumeModel _result;
            // moveToFirst is false for an empty result, which makes this method return null rather
            // than throw.
            if(_cursor.moveToFirst()) {
                final long _tmpUniqueId;
                _tmpUniqueId = _cursor.getLong(_cursorIndexOfUniqueId);
                final int _tmpSequence;
                _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final int _tmpContentsNo;
                _tmpContentsNo = _cursor.getInt(_cursorIndexOfContentsNo);
                final int _tmpVolumeNo;
                _tmpVolumeNo = _cursor.getInt(_cursorIndexOfVolumeNo);
                final String _tmpThumbnailUrl;
                if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
                    _tmpThumbnailUrl = null;
                } else {
                    _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
                }
                final String _tmpDisplayVolumeName;
                if (_cursor.isNull(_cursorIndexOfDisplayVolumeName)) {
                    _tmpDisplayVolumeName = null;
                } else {
                    _tmpDisplayVolumeName = _cursor.getString(_cursorIndexOfDisplayVolumeName);
                }
                final String _tmpSubtitle;
                if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                    _tmpSubtitle = null;
                } else {
                    _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                }
                final boolean _tmpLimitLatestVolume;
                final int _tmp;
                // Same 1/0 decoding as the list reads, so any non-zero value becomes true.
                _tmp = _cursor.getInt(_cursorIndexOfLimitLatestVolume);
                _tmpLimitLatestVolume = _tmp != 0;
                final String _tmpStateBadge;
                if (_cursor.isNull(_cursorIndexOfStateBadge)) {
                    _tmpStateBadge = null;
                } else {
                    _tmpStateBadge = _cursor.getString(_cursorIndexOfStateBadge);
                }
                final Long _tmpMobileFileSize;
                if (_cursor.isNull(_cursorIndexOfMobileFileSize)) {
                    _tmpMobileFileSize = null;
                } else {
                    _tmpMobileFileSize = _cursor.getLong(_cursorIndexOfMobileFileSize);
                }
                final long _tmpServiceDate;
                _tmpServiceDate = _cursor.getLong(_cursorIndexOfServiceDate);
                final boolean _tmpFree;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFree);
                _tmpFree = _tmp_1 != 0;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfAvailableRight)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfAvailableRight);
                }
                // Both rights columns go through the converter exactly as in the list query.
                final RightsInfoVO _tmpAvailableRight = volumeTypeConverter.fromJsonToRightsInfo(_tmp_2);
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfExpiredRight)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfExpiredRight);
                }
                final RightsInfoVO _tmpExpiredRight = volumeTypeConverter.fromJsonToRightsInfo(_tmp_3);
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpViewDate;
                if (_cursor.isNull(_cursorIndexOfViewDate)) {
                    _tmpViewDate = null;
                } else {
                    _tmpViewDate = _cursor.getString(_cursorIndexOfViewDate);
                }
                // Built from the first row only; any further matching rows are never read.
                _result = new TempVolumeModel(_tmpUniqueId,_tmpSequence,_tmpUserId,_tmpContentsNo,_tmpVolumeNo,_tmpThumbnailUrl,_tmpDisplayVolumeName,_tmpSubtitle,_tmpLimitLatestVolume,_tmpStateBadge,_tmpMobileFileSize,_tmpServiceDate,_tmpFree,_tmpAvailableRight,_tmpExpiredRight,_tmpType,_tmpViewDate);
            } else {
                // No matching row, so callers must expect null.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public DataSource.Factory<Integer, TempVolumeModel> getTempVolumeModelDataSourceFactory(String userId,
            long uniqueId, int contentsNo) {
        // ORDER BY sequence ASC keeps the paged order stable, so an offset refers to the same row
        // between page loads while the table is unchanged.
        final String _sql = "SELECT * FROM TempVolumeModel WHERE userId = ? AND uniqueId = ? AND contentsNo = ? ORDER BY sequence ASC";
        // The three arguments are bound once here, when the factory is requested, and every data
        // source the factory creates shares this one query object.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // A null userId binds NULL, so every page it produces is empty.
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, uniqueId);
        _argIndex = 3;
        _statement.bindLong(_argIndex, contentsNo);
        // Each create call builds a fresh data source; after an invalidation the paging library
        // asks the factory for a new one.
        return new DataSource.Factory<Integer, TempVolumeModel>() {
            @Override
            public LimitOffsetDataSource<TempVolumeModel> create() {
                // LimitOffsetDataSource loads pages by wrapping the query with LIMIT and OFFSET;
                // the table name makes it watch TempVolumeModel, so a write to that table through
                // this DAO invalidates the current source and a new one is created.
                return new LimitOffsetDataSource<TempVolumeModel>(database, _statement, false, true, "TempVolumeModel") {
                    @Override
                    protected List<TempVolumeModel> convertRows(Cursor cursor) {
                        final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueId");
                        final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(cursor, "sequence");
                        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                        final int _cursorIndexOfContentsNo = CursorUtil.getColumnIndexOrThrow(cursor, "contentsNo");
                        final int _cursorIndexOfVolumeNo = CursorUtil.getColumnIndexOrThrow(cursor, "volumeNo");
                        final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl");
                        final int _cursorIndexOfDisplayVolumeName = CursorUtil.getColumnIndexOrThrow(cursor, "displayVolumeName");
                        final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(cursor, "subtitle");
                        final int _cursorIndexOfLimitLatestVolume = CursorUtil.getColumnIndexOrThrow(cursor, "limitLatestVolume");
                        final int _cursorIndexOfStateBadge = CursorUtil.getColumnIndexOrThrow(cursor, "stateBadge");
                        final int _cursorIndexOfMobileFileSize = CursorUtil.getColumnIndexOrThrow(cursor, "mobileFileSize");
                        final int _cursorIndexOfServiceDate = CursorUtil.getColumnIndexOrThrow(cursor, "serviceDate");
                        final int _cursorIndexOfFree = CursorUtil.getColumnIndexOrThrow(cursor, "free");
                        final int _cursorIndexOfAvailableRight = CursorUtil.getColumnIndexOrThrow(cursor, "availableRight");
                        final int _cursorIndexOfExpiredRight = CursorUtil.getColumnIndexOrThrow(cursor, "expiredRight");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                        final int _cursorIndexOfViewDate = CursorUtil.getColumnIndexOrThrow(cursor, "viewDate");
                        // Sized from this page's cursor, so each call allocates only for the rows
                        // of that page.
                        final List<TempVolumeModel> _result = new ArrayList<TempVolumeModel>(cursor.getCount());
                        while(cursor.moveToNext()) {
                            final TempVolumeModel _item;
                            final long _tmpUniqueId;
                            _tmpUniqueId = cursor.getLong(_cursorIndexOfUniqueId);
                            final int _tmpSequence;
                            _tmpSequence = cursor.getInt(_cursorIndexOfSequence);
                            final String _tmpUserId;
                            if (cursor.isNull(_cursorIndexOfUserId)) {
                                _tmpUserId = null;
                            } else {
                                _tmpUserId = cursor.getString(_cursorIndexOfUserId);
                            }
                            final int _tmpContentsNo;
                            _tmpContentsNo = cursor.getInt(_cursorIndexOfContentsNo);
                            final int _tmpVolumeNo;
                            _tmpVolumeNo = cursor.getInt(_cursorIndexOfVolumeNo);
                            final String _tmpThumbnailUrl;
                            if (cursor.isNull(_cursorIndexOfThumbnailUrl)) {
                                _tmpThumbnailUrl = null;
                            } else {
                                _tmpThumbnailUrl = cursor.getString(_cursorIndexOfThumbnailUrl);
                            }
                            final String _tmpDisplayVolumeName;
                            if (cursor.isNull(_cursorIndexOfDisplayVolumeName)) {
                                _tmpDisplayVolumeName = null;
                            } else {
                                _tmpDisplayVolumeName = cursor.getString(_cursorIndexOfDisplayVolumeName);
                            }
                            final String _tmpSubtitle;
                            if (cursor.isNull(_cursorIndexOfSubtitle)) {
                                _tmpSubtitle = null;
                            } else {
                                _tmpSubtitle = cursor.getString(_cursorIndexOfSubtitle);
                            }
                            final boolean _tmpLimitLatestVolume;
                            final int _tmp;
                            _tmp = cursor.getInt(_cursorIndexOfLimitLatestVolume);
                            // Non-zero means true here too, keeping paged rows consistent with the
                            // other reads.
                            _tmpLimitLatestVolume = _tmp != 0;
                            final String _tmpStateBadge;
                            if (cursor.isNull(_cursorIndexOfStateBadge)) {
                                _tmpStateBadge = null;
                            } else {
                                _tmpStateBadge = cursor.getString(_cursorIndexOfStateBadge);
                            }
                            final Long _tmpMobileFileSize;
                            if (cursor.isNull(_cursorIndexOfMobileFileSize)) {
                                _tmpMobileFileSize = null;
                            } else {
                                _tmpMobileFileSize = cursor.getLong(_cursorIndexOfMobileFileSize);
                            }
                            final long _tmpServiceDate;
                            _tmpServiceDate = cursor.getLong(_cursorIndexOfServiceDate);
                            final boolean _tmpFree;
                            final int _tmp_1;
                            _tmp_1 = cursor.getInt(_cursorIndexOfFree);
                            _tmpFree = _tmp_1 != 0;
                            final String _tmp_2;
                            if (cursor.isNull(_cursorIndexOfAvailableRight)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = cursor.getString(_cursorIndexOfAvailableRight);
                            }
                            // Paged rows decode the rights columns through the same shared
                            // converter instance as every other read in this class.
                            final RightsInfoVO _tmpAvailableRight = volumeTypeConverter.fromJsonToRightsInfo(_tmp_2);
                            final String _tmp_3;
                            if (cursor.isNull(_cursorIndexOfExpiredRight)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = cursor.getString(_cursorIndexOfExpiredRight);
                            }
                            final RightsInfoVO _tmpExpiredRight = volumeTypeConverter.fromJsonToRightsInfo(_tmp_3);
                            final String _tmpType;
                            if (cursor.isNull(_cursorIndexOfType)) {
                                _tmpType = null;
                            } else {
                                _tmpType = cursor.getString(_cursorIndexOfType);
                            }
                            final String _tmpViewDate;
                            if (cursor.isNull(_cursorIndexOfViewDate)) {
                                _tmpViewDate = null;
                            } else {
                                _tmpViewDate = cursor.getString(_cursorIndexOfViewDate);
                            }
                            // Same constructor argument order as the other three reads; changing
                            // one of the four blocks alone would make paged rows differ from rows
                            // read directly.
                            _item = new TempVolumeModel(_tmpUniqueId,_tmpSequence,_tmpUserId,_tmpContentsNo,_tmpVolumeNo,_tmpThumbnailUrl,_tmpDisplayVolumeName,_tmpSubtitle,_tmpLimitLatestVolume,_tmpStateBadge,_tmpMobileFileSize,_tmpServiceDate,_tmpFree,_tmpAvailableRight,_tmpExpiredRight,_tmpType,_tmpViewDate);
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

    @Override
    public List<TempVolumeModel> getTempVolumeModelList(String userId, long uniqueId, int contentsNo,
            int sequence, int limit) {
        // Reads a window of rows: the first limit entries whose sequence is at least the given
        // value, in ascending sequence order. For example, sequence 5 and limit 3 over stored
        // sequences 2, 5, 6, 9 and 10 returns 5, 6 and 9, so gaps are skipped rather than filled.
        final String _sql = "SELECT * FROM TempVolumeModel WHERE userId = ? AND uniqueId = ? AND contentsNo = ? AND sequence >= ? ORDER BY sequence ASC LIMIT ?";
        // Five arguments, bound below in the order they appear in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, uniqueId);
        _argIndex = 3;
        _statement.bindLong(_argIndex, contentsNo);
        _argIndex = 4;
        // Bound as the lower bound of a >= test, so the row carrying exactly that sequence is
        // included in the window.
        _statement.bindLong(_argIndex, sequence);
        _argIndex = 5;
        // The cap is applied by SQLite; a limit of 0 returns an empty list, and SQLite treats a
        // negative LIMIT as no upper bound, returning every row from the start sequence onward.
        _statement.bindLong(_argIndex, limit);
        database.assertNotSuspendingTransaction();
        // Runs on the calling thread with no cursor copy and no cancellation signal, like the
        // other direct reads.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
            final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfContentsNo = CursorUtil.getColumnIndexOrThrow(_cursor, "contentsNo");
            final int _cursorIndexOfVolumeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeNo");
            final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
            final int _cursorIndexOfDisplayVolumeName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayVolumeName");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfLimitLatestVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "limitLatestVolume");
            final int _cursorIndexOfStateBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "stateBadge");
            final int _cursorIndexOfMobileFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileFileSize");
            final int _cursorIndexOfServiceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceDate");
            final int _cursorIndexOfFree = CursorUtil.getColumnIndexOrThrow(_cursor, "free");
            final int _cursorIndexOfAvailableRight = CursorUtil.getColumnIndexOrThrow(_cursor, "availableRight");
            final int _cursorIndexOfExpiredRight = CursorUtil.getColumnIndexOrThrow(_cursor, "expiredRight");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfViewDate = CursorUtil.getColumnIndexOrThrow(_cursor, "viewDate");
            // The list holds at most limit entries, as the query already applied the cap.
            final List<TempVolumeModel> _result = new ArrayList<TempVolumeModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TempVolumeModel _item;
                final long _tmpUniqueId;
                _tmpUniqueId = _cursor.getLong(_cursorIndexOfUniqueId);
                final int _tmpSequence;
                _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final int _tmpContentsNo;
                _tmpContentsNo = _cursor.getInt(_cursorIndexOfContentsNo);
                final int _tmpVolumeNo;
                _tmpVolumeNo = _cursor.getInt(_cursorIndexOfVolumeNo);
                final String _tmpThumbnailUrl;
                if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
                    _tmpThumbnailUrl = null;
                } else {
                    _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
                }
                final String _tmpDisplayVolumeName;
                if (_cursor.isNull(_cursorIndexOfDisplayVolumeName)) {
                    _tmpDisplayVolumeName = null;
                } else {
                    _tmpDisplayVolumeName = _cursor.getString(_cursorIndexOfDisplayVolumeName);
                }
                final String _tmpSubtitle;
                if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                    _tmpSubtitle = null;
                } else {
                    _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                }
                final boolean _tmpLimitLatestVolume;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfLimitLatestVolume);
                // Zero reads false and every other stored value reads true.
                _tmpLimitLatestVolume = _tmp != 0;
                final String _tmpStateBadge;
                if (_cursor.isNull(_cursorIndexOfStateBadge)) {
                    _tmpStateBadge = null;
                } else {
                    _tmpStateBadge = _cursor.getString(_cursorIndexOfStateBadge);
                }
                final Long _tmpMobileFileSize;
                if (_cursor.isNull(_cursorIndexOfMobileFileSize)) {
                    _tmpMobileFileSize = null;
                } else {
                    _tmpMobileFileSize = _cursor.getLong(_cursorIndexOfMobileFileSize);
                }
                final long _tmpServiceDate;
                _tmpServiceDate = _cursor.getLong(_cursorIndexOfServiceDate);
                final boolean _tmpFree;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFree);
                _tmpFree = _tmp_1 != 0;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfAvailableRight)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfAvailableRight);
                }
                // The stored string, or null for a NULL column, is converted by the shared
                // converter and passed on as returned.
                final RightsInfoVO _tmpAvailableRight = volumeTypeConverter.fromJsonToRightsInfo(_tmp_2);
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfExpiredRight)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfExpiredRight);
                }
                final RightsInfoVO _tmpExpiredRight = volumeTypeConverter.fromJsonToRightsInfo(_tmp_3);
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpViewDate;
                if (_cursor.isNull(_cursorIndexOfViewDate)) {
                    _tmpViewDate = null;
                } else {
                    _tmpViewDate = _cursor.getString(_cursorIndexOfViewDate);
                }
                // Rows are appended in cursor order, which the ORDER BY makes ascending by
                // sequence.
                _item = new TempVolumeModel(_tmpUniqueId,_tmpSequence,_tmpUserId,_tmpContentsNo,_tmpVolumeNo,_tmpThumbnailUrl,_tmpDisplayVolumeName,_tmpSubtitle,_tmpLimitLatestVolume,_tmpStateBadge,_tmpMobileFileSize,_tmpServiceDate,_tmpFree,_tmpAvailableRight,_tmpExpiredRight,_tmpType,_tmpViewDate);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cursor and pooled query are released even when reading a row fails.
            _cursor.close();
            _statement.release();
        }
    }
}
