/*
 * Maps the purchaseHistory SQLite table to PurchaseHistory objects for Room, giving typed insert,
 * delete, update, count, single-row lookup and paged listing. The constructor builds one adapter
 * or shared statement per write. The public methods borrow these, bind a PurchaseHistory's fields
 * to the placeholders, and run each write inside its own transaction. Reads bind their arguments
 * into a RoomSQLiteQuery and rebuild a PurchaseHistory from each cursor row by looking up columns
 * by name. Every write and read shares the one RoomDatabase passed to the constructor, and a
 * Paging factory serves the list in id order.
 */
package com.naver.series.my.purchase;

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

import com.naver.series.my.purchase.model.PurchaseHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implements the abstract PurchaseHistoryDao's queries. It also overrides insertHistoryList and
 * updateToCanceled so the parent's bodies run inside a database transaction. All fields are final
 * and set once in the constructor. Later calls reuse these objects rather than rebuilding SQL each
 * time.
 */
public final class PurchaseHistoryDao_Impl extends PurchaseHistoryDao {
    /**
     * Database every adapter, shared statement and query in this class runs against. It also
     * supplies the transaction calls that each write is wrapped in.
     */
    private final RoomDatabase database;
    /**
     * Inserts rows through an INSERT OR ABORT statement whose 23 placeholders are filled by bind
     * in the column order of its SQL text.
     */
    private final EntityInsertionAdapter<PurchaseHistory> insertionAdapter;
    /**
     * Deletes one row per entity, matching only on the id column.
     */
    private final EntityDeletionOrUpdateAdapter<PurchaseHistory> deletionAdapter;
    /**
     * Rewrites every column of the row whose id matches the entity's id, with OR REPLACE conflict
     * handling.
     */
    private final EntityDeletionOrUpdateAdapter<PurchaseHistory> updateAdapter;
    /**
     * Reused statement that empties the whole table. deleteAll acquires it and must release it.
     */
    private final SharedSQLiteStatement deleteAllStatement;
    /**
     * Reused statement that clears the itemAtEnd flag on every row where it is set. It backs
     * updateEndPosition.
     */
    private final SharedSQLiteStatement resetItemAtEndStatement;

    /**
     * Only builds the adapters and statements, without touching the database. Each one prepares
     * its SQL lazily when a method first asks for it.
     */
    public PurchaseHistoryDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<PurchaseHistory>(database) {
            @Override
            public String createQuery() {
                // The id is wrapped in nullif(?, 0), so an entity whose id is 0 is written with
                // NULL in id. For an integer primary key, SQLite then assigns the next rowid, and
                // insert returns that value. Any other id is stored as given. On a conflict, OR
                // ABORT fails the statement with an exception instead of overwriting the existing
                // row.
                return "INSERT OR ABORT INTO `purchaseHistory` (`id`,`purchaseHistoryStateType`,`purchaseSequence`,`contentsNo`,`title`,`service`,`lendRightDayCount`,`originalThumbnailUrl`,`volumeNo`,`volumeUnitName`,`useDate`,`useType`,`volumeCount`,`useCount`,`freeTicketDescription`,`refundDate`,`refundable`,`refunderType`,`volumeDescription`,`useDescription`,`purchaseDescription`,`detailVisible`,`itemAtEnd`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PurchaseHistory value) {
                // Placeholder indexes 1 to 23 must follow the column list in createQuery. Adding,
                // removing or reordering a column means changing both places, or values land in
                // the wrong columns.
                stmt.bindLong(1, value.getId());
                // Nullable text fields such as this one are bound as SQL NULL when absent.
                // Non-null text is bound as a string, so a stored NULL reads back as null rather
                // than as an empty string.
                if (value.getPurchaseHistoryStateType() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPurchaseHistoryStateType());
                }
                stmt.bindLong(3, value.getPurchaseSequence());
                stmt.bindLong(4, value.getContentsNo());
                if (value.getTitle() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTitle());
                }
                final int _tmp;
                // The non-null boolean service is stored as an integer: true becomes 1 and false
                // becomes 0.
                _tmp = value.getService() ? 1 : 0;
                stmt.bindLong(6, _tmp);
                // Nullable numeric fields follow the same pattern as nullable text. A missing
                // count is stored as NULL rather than 0, which keeps "unknown" distinct from zero.
                if (value.getLendRightDayCount() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getLendRightDayCount());
                }
                if (value.getOriginalThumbnailUrl() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getOriginalThumbnailUrl());
                }
                if (value.getVolumeNo() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getVolumeNo());
                }
                if (value.getVolumeUnitName() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getVolumeUnitName());
                }
                // useDate, volumeCount and useCount are non-null numbers and are bound directly
                // with no null check.
                stmt.bindLong(11, value.getUseDate());
                if (value.getUseType() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getUseType());
                }
                stmt.bindLong(13, value.getVolumeCount());
                stmt.bindLong(14, value.getUseCount());
                if (value.getFreeTicketDescription() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getFreeTicketDescription());
                }
                // refundDate is a nullable Long. It is NULL when the entity has none, and
                // otherwise the long value unchanged.
                if (value.getRefundDate() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindLong(16, value.getRefundDate());
                }
                final int _tmp_1;
                // refundable is a non-null boolean stored as 1 or 0, like service.
                _tmp_1 = value.getRefundable() ? 1 : 0;
                stmt.bindLong(17, _tmp_1);
                if (value.getRefunderType() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getRefunderType());
                }
                if (value.getVolumeDescription() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getVolumeDescription());
                }
                if (value.getUseDescription() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getUseDescription());
                }
                if (value.getPurchaseDescription() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getPurchaseDescription());
                }
                // detailVisible is a nullable Boolean mapped to three states: null becomes SQL
                // NULL, true becomes 1 and false becomes 0. The getter is read once for the null
                // test and again for the value.
                final Integer _tmp_2;
                final Boolean _tmp_3 = value.getDetailVisible();
                if (_tmp_3 == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = value.getDetailVisible() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindLong(22, _tmp_2);
                }
                // itemAtEnd uses the same three-state mapping. A row written with true is the kind
                // that resetItemAtEndStatement later changes to 0.
                final Integer _tmp_4;
                final Boolean _tmp_5 = value.getItemAtEnd();
                if (_tmp_5 == null) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = value.getItemAtEnd() ? 1 : 0;
                }
                if (_tmp_4 == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindLong(23, _tmp_4);
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<PurchaseHistory>(database) {
            @Override
            public String createQuery() {
                // Only the id identifies a row to delete. The other fields of the passed entity
                // are ignored, so a stale copy with the right id still deletes that row.
                return "DELETE FROM `purchaseHistory` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PurchaseHistory value) {
                // A row that no longer exists is simply not matched. handleMultiple does not fail
                // in that case.
                stmt.bindLong(1, value.getId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<PurchaseHistory>(database) {
            @Override
            public String createQuery() {
                // The SET list names the same 23 columns as the insert, in the same order. The
                // 24th placeholder is the WHERE id. OR REPLACE means a uniqueness conflict during
                // the update removes the conflicting row rather than failing.
                return "UPDATE OR REPLACE `purchaseHistory` SET `id` = ?,`purchaseHistoryStateType` = ?,`purchaseSequence` = ?,`contentsNo` = ?,`title` = ?,`service` = ?,`lendRightDayCount` = ?,`originalThumbnailUrl` = ?,`volumeNo` = ?,`volumeUnitName` = ?,`useDate` = ?,`useType` = ?,`volumeCount` = ?,`useCount` = ?,`freeTicketDescription` = ?,`refundDate` = ?,`refundable` = ?,`refunderType` = ?,`volumeDescription` = ?,`useDescription` = ?,`purchaseDescription` = ?,`detailVisible` = ?,`itemAtEnd` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PurchaseHistory value) {
                // Placeholders 1 to 23 are bound exactly as in the insertion adapter. Any change
                // to one bind method must be mirrored in the other.
                stmt.bindLong(1, value.getId());
                if (value.getPurchaseHistoryStateType() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPurchaseHistoryStateType());
                }
                stmt.bindLong(3, value.getPurchaseSequence());
                stmt.bindLong(4, value.getContentsNo());
                if (value.getTitle() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTitle());
                }
                final int _tmp;
                _tmp = value.getService() ? 1 : 0;
                stmt.bindLong(6, _tmp);
                if (value.getLendRightDayCount() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getLendRightDayCount());
                }
                if (value.getOriginalThumbnailUrl() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getOriginalThumbnailUrl());
                }
                if (value.getVolumeNo() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getVolumeNo());
                }
                if (value.getVolumeUnitName() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getVolumeUnitName());
                }
                stmt.bindLong(11, value.getUseDate());
                if (value.getUseType() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getUseType());
                }
                stmt.bindLong(13, value.getVolumeCount());
                stmt.bindLong(14, value.getUseCount());
                if (value.getFreeTicketDescription() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getFreeTicketDescription());
                }
                if (value.getRefundDate() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindLong(16, value.getRefundDate());
                }
                final int _tmp_1;
                _tmp_1 = value.getRefundable() ? 1 : 0;
                stmt.bindLong(17, _tmp_1);
                if (value.getRefunderType() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getRefunderType());
                }
                if (value.getVolumeDescription() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getVolumeDescription());
                }
                if (value.getUseDescription() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getUseDescription());
                }
                if (value.getPurchaseDescription() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getPurchaseDescription());
                }
                final Integer _tmp_2;
                final Boolean _tmp_3 = value.getDetailVisible();
                if (_tmp_3 == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = value.getDetailVisible() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindLong(22, _tmp_2);
                }
                final Integer _tmp_4;
                final Boolean _tmp_5 = value.getItemAtEnd();
                if (_tmp_5 == null) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = value.getItemAtEnd() ? 1 : 0;
                }
                if (_tmp_4 == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindLong(23, _tmp_4);
                }
                // The id is bound twice: once into SET at index 1 and once into WHERE at index 24.
                // The update therefore always targets the row with the entity's own id and leaves
                // that id unchanged.
                stmt.bindLong(24, value.getId());
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Has no WHERE clause, so every row in the table is removed.
                String _query = "DELETE FROM purchaseHistory";
                return _query;
            }
        };
        this.resetItemAtEndStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Only rows holding exactly 1 are changed to 0. Rows whose itemAtEnd is NULL or
                // already 0 keep their value.
                String _query = "UPDATE purchaseHistory SET itemAtEnd = 0 WHERE itemAtEnd = 1";
                return _query;
            }
        };
    }

    /**
     * Returns an empty list because every field binds to a plain SQLite type, so no type converter
     * is needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Inserts all given entities in one transaction and returns the row id for each, in argument
     * order. If any insert aborts, the exception escapes before setTransactionSuccessful, so
     * endTransaction rolls back the whole batch and nothing is kept. An empty argument list
     * commits nothing and returns an empty array.
     */
    @Override
    public Long[] insert(PurchaseHistory... histories) {
        // Room's guard against running this blocking call from inside a suspending transaction on
        // another thread. It throws instead of risking a deadlock.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Binds and executes the insertion statement once per entity and collects the returned
            // row ids as boxed Longs.
            final Long[] _result = insertionAdapter.insertAndReturnIdsArrayBox(histories);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            // Runs on success and on failure alike. The work commits only if
            // setTransactionSuccessful was reached, and is otherwise rolled back.
            database.endTransaction();
        }
    }

    /**
     * Deletes each entity by id within one transaction, so either all the deletes apply or, if one
     * throws, none do.
     */
    @Override
    public void delete(PurchaseHistory... histories) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Executes the delete statement once per entity, rebinding the id each time.
            deletionAdapter.handleMultiple(histories);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Rewrites each entity's row by id within one transaction. An entity whose id matches no row
     * changes nothing.
     */
    @Override
    public void update(PurchaseHistory... histories) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Binds all 24 placeholders for each entity in turn and executes the update for it.
            updateAdapter.handleMultiple(histories);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Removes every row in one transaction.
     */
    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction begins and released only in
        // finally, after endTransaction. Skipping release would keep the statement locked for
        // every later caller.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Returns the statement to the shared pool so the next deleteAll, or a concurrent one,
            // can reuse it.
            deleteAllStatement.release(_stmt);
        }
    }

    /**
     * Counts the rows with an aggregate query. COUNT(*) always yields exactly one row, but an
     * empty cursor still falls back to 0.
     */
    @Override
    public int count() {
        final String _sql = "SELECT COUNT(*) FROM purchaseHistory";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        // Runs the query without a cancellation signal and without copying the cursor. The cursor
        // and the pooled statement are both freed in finally.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Clears the itemAtEnd flag across the table in one transaction, using the shared statement
     * with the same acquire and release order as deleteAll.
     */
    @Override
    public void updateEndPosition() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = resetItemAtEndStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            resetItemAtEndStatement.release(_stmt);
        }
    }

    /**
     * Looks up a row by purchaseSequence and returns null when none matches. With no ORDER BY, if
     * several rows share the value, only the first row SQLite returns is used.
     */
    @Override
    public PurchaseHistory getPurchaseHistory(long purchaseSequence) {
        final String _sql = "SELECT * FROM purchaseHistory WHERE purchaseSequence = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, purchaseSequence);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column positions are found by name, and a missing column throws. This makes the
            // mapping independent of the column order that SELECT * returns.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPurchaseHistoryStateType = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseHistoryStateType");
            final int _cursorIndexOfPurchaseSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseSequence");
            final int _cursorIndexOfContentsNo = CursorUtil.getColumnIndexOrThrow(_cursor, "contentsNo");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfService = CursorUtil.getColumnIndexOrThrow(_cursor, "service");
            final int _cursorIndexOfLendRightDayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lendRightDayCount");
            final int _cursorIndexOfOriginalThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originalThumbnailUrl");
            final int _cursorIndexOfVolumeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeNo");
            final int _cursorIndexOfVolumeUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeUnitName");
            final int _cursorIndexOfUseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "useDate");
            final int _cursorIndexOfUseType = CursorUtil.getColumnIndexOrThrow(_cursor, "useType");
            final int _cursorIndexOfVolumeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeCount");
            final int _cursorIndexOfUseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "useCount");
            final int _cursorIndexOfFreeTicketDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "freeTicketDescription");
            final int _cursorIndexOfRefundDate = CursorUtil.getColumnIndexOrThrow(_cursor, "refundDate");
            final int _cursorIndexOfRefundable = CursorUtil.getColumnIndexOrThrow(_cursor, "refundable");
            final int _cursorIndexOfRefunderType = CursorUtil.getColumnIndexOrThrow(_cursor, "refunderType");
            final int _cursorIndexOfVolumeDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeDescription");
            final int _cursorIndexOfUseDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "useDescription");
            final int _cursorIndexOfPurchaseDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseDescription");
            final int _cursorIndexOfDetailVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "detailVisible");
            final int _cursorIndexOfItemAtEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "itemAtEnd");
            final PurchaseHistory _result;
            // moveToFirst is false for an empty result, which sends control to the null branch
            // instead of reading from an empty cursor.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpPurchaseHistoryStateType;
                if (_cursor.isNull(_cursorIndexOfPurchaseHistoryStateType)) {
                    _tmpPurchaseHistoryStateType = null;
                } else {
                    _tmpPurchaseHistoryStateType = _cursor.getString(_cursorIndexOfPurchaseHistoryStateType);
                }
                final long _tmpPurchaseSequence;
                _tmpPurchaseSequence = _cursor.getLong(_cursorIndexOfPurchaseSequence);
                final int _tmpContentsNo;
                _tmpContentsNo = _cursor.getInt(_cursorIndexOfContentsNo);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final boolean _tmpService;
                final int _tmp;
                // Boolean columns treat any nonzero value as true, so a stored 2 would read back
                // as true, just like 1.
                _tmp = _cursor.getInt(_cursorIndexOfService);
                _tmpService = _tmp != 0;
                final Integer _tmpLendRightDayCount;
                if (_cursor.isNull(_cursorIndexOfLendRightDayCount)) {
                    _tmpLendRightDayCount = null;
                } else {
                    _tmpLendRightDayCount = _cursor.getInt(_cursorIndexOfLendRightDayCount);
                }
                final String _tmpOriginalThumbnailUrl;
                if (_cursor.isNull(_cursorIndexOfOriginalThumbnailUrl)) {
                    _tmpOriginalThumbnailUrl = null;
                } else {
                    _tmpOriginalThumbnailUrl = _cursor.getString(_cursorIndexOfOriginalThumbnailUrl);
                }
                final Integer _tmpVolumeNo;
                if (_cursor.isNull(_cursorIndexOfVolumeNo)) {
                    _tmpVolumeNo = null;
                } else {
                    _tmpVolumeNo = _cursor.getInt(_cursorIndexOfVolumeNo);
                }
                final String _tmpVolumeUnitName;
                if (_cursor.isNull(_cursorIndexOfVolumeUnitName)) {
                    _tmpVolumeUnitName = null;
                } else {
                    _tmpVolumeUnitName = _cursor.getString(_cursorIndexOfVolumeUnitName);
                }
                final long _tmpUseDate;
                _tmpUseDate = _cursor.getLong(_cursorIndexOfUseDate);
                final String _tmpUseType;
                if (_cursor.isNull(_cursorIndexOfUseType)) {
                    _tmpUseType = null;
                } else {
                    _tmpUseType = _cursor.getString(_cursorIndexOfUseType);
                }
                final int _tmpVolumeCount;
                _tmpVolumeCount = _cursor.getInt(_cursorIndexOfVolumeCount);
                final int _tmpUseCount;
                _tmpUseCount = _cursor.getInt(_cursorIndexOfUseCount);
                final String _tmpFreeTicketDescription;
                if (_cursor.isNull(_cursorIndexOfFreeTicketDescription)) {
                    _tmpFreeTicketDescription = null;
                } else {
                    _tmpFreeTicketDescription = _cursor.getString(_cursorIndexOfFreeTicketDescription);
                }
                final Long _tmpRefundDate;
                if (_cursor.isNull(_cursorIndexOfRefundDate)) {
                    _tmpRefundDate = null;
                } else {
                    _tmpRefundDate = _cursor.getLong(_cursorIndexOfRefundDate);
                }
                final boolean _tmpRefundable;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfRefundable);
                _tmpRefundable = _tmp_1 != 0;
                final String _tmpRefunderType;
                if (_cursor.isNull(_cursorIndexOfRefunderType)) {
                    _tmpRefunderType = null;
                } else {
                    _tmpRefunderType = _cursor.getString(_cursorIndexOfRefunderType);
                }
                final String _tmpVolumeDescription;
                if (_cursor.isNull(_cursorIndexOfVolumeDescription)) {
                    _tmpVolumeDescription = null;
                } else {
                    _tmpVolumeDescription = _cursor.getString(_cursorIndexOfVolumeDescription);
                }
                final String _tmpUseDescription;
                if (_cursor.isNull(_cursorIndexOfUseDescription)) {
                    _tmpUseDescription = null;
                } else {
                    _tmpUseDescription = _cursor.getString(_cursorIndexOfUseDescription);
                }
                final String _tmpPurchaseDescription;
                if (_cursor.isNull(_cursorIndexOfPurchaseDescription)) {
                    _tmpPurchaseDescription = null;
                } else {
                    _tmpPurchaseDescription = _cursor.getString(_cursorIndexOfPurchaseDescription);
                }
                // Nullable Booleans are rebuilt in two steps. NULL becomes a null Integer and then
                // a null Boolean, while 0 becomes false and any other number becomes true. This
                // keeps the three-state value written by bind.
                final Boolean _tmpDetailVisible;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfDetailVisible)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfDetailVisible);
                }
                if (_tmp_2 == null) {
                    _tmpDetailVisible = null;
                } else {
                    _tmpDetailVisible = _tmp_2 != 0;
                }
                final Boolean _tmpItemAtEnd;
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfItemAtEnd)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfItemAtEnd);
                }
                if (_tmp_3 == null) {
                    _tmpItemAtEnd = null;
                } else {
                    _tmpItemAtEnd = _tmp_3 != 0;
                }
                // The constructor arguments follow the PurchaseHistory constructor's parameter
                // order, which matches the column order used when writing.
                _result = new PurchaseHistory(_tmpId,_tmpPurchaseHistoryStateType,_tmpPurchaseSequence,_tmpContentsNo,_tmpTitle,_tmpService,_tmpLendRightDayCount,_tmpOriginalThumbnailUrl,_tmpVolumeNo,_tmpVolumeUnitName,_tmpUseDate,_tmpUseType,_tmpVolumeCount,_tmpUseCount,_tmpFreeTicketDescription,_tmpRefundDate,_tmpRefundable,_tmpRefunderType,_tmpVolumeDescription,_tmpUseDescription,_tmpPurchaseDescription,_tmpDetailVisible,_tmpItemAtEnd);
            } else {
                // No match yields null, not an exception, so callers must check the result.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor and then the pooled query are released even if mapping throws, for
            // example on a missing column.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns a Paging factory over all rows in ascending id order. Each DataSource it creates
     * loads pages with LIMIT and OFFSET, so a stable id order keeps rows from shifting between
     * pages.
     */
    @Override
    public DataSource.Factory<Integer, PurchaseHistory> getPurchaseHistoryList() {
        final String _sql = "SELECT * FROM purchaseHistory ORDER BY id ASC";
        // The single query object is captured and shared by every DataSource the factory creates.
        // It is never released here because later data sources still need it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new DataSource.Factory<Integer, PurchaseHistory>() {
            @Override
            public LimitOffsetDataSource<PurchaseHistory> create() {
                // The arguments mean: run without a transaction, register the table observer at
                // once, and watch the purchaseHistory table. Any write to that table invalidates
                // the current DataSource, and Paging then asks the factory for a new one.
                return new LimitOffsetDataSource<PurchaseHistory>(database, _statement, false, true, "purchaseHistory") {
                    @Override
                    protected List<PurchaseHistory> convertRows(Cursor cursor) {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        final int _cursorIndexOfPurchaseHistoryStateType = CursorUtil.getColumnIndexOrThrow(cursor, "purchaseHistoryStateType");
                        final int _cursorIndexOfPurchaseSequence = CursorUtil.getColumnIndexOrThrow(cursor, "purchaseSequence");
                        final int _cursorIndexOfContentsNo = CursorUtil.getColumnIndexOrThrow(cursor, "contentsNo");
                        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        final int _cursorIndexOfService = CursorUtil.getColumnIndexOrThrow(cursor, "service");
                        final int _cursorIndexOfLendRightDayCount = CursorUtil.getColumnIndexOrThrow(cursor, "lendRightDayCount");
                        final int _cursorIndexOfOriginalThumbnailUrl = CursorUtil.getColumnIndexOrThrow(cursor, "originalThumbnailUrl");
                        final int _cursorIndexOfVolumeNo = CursorUtil.getColumnIndexOrThrow(cursor, "volumeNo");
                        final int _cursorIndexOfVolumeUnitName = CursorUtil.getColumnIndexOrThrow(cursor, "volumeUnitName");
                        final int _cursorIndexOfUseDate = CursorUtil.getColumnIndexOrThrow(cursor, "useDate");
                        final int _cursorIndexOfUseType = CursorUtil.getColumnIndexOrThrow(cursor, "useType");
                        final int _cursorIndexOfVolumeCount = CursorUtil.getColumnIndexOrThrow(cursor, "volumeCount");
                        final int _cursorIndexOfUseCount = CursorUtil.getColumnIndexOrThrow(cursor, "useCount");
                        final int _cursorIndexOfFreeTicketDescription = CursorUtil.getColumnIndexOrThrow(cursor, "freeTicketDescription");
                        final int _cursorIndexOfRefundDate = CursorUtil.getColumnIndexOrThrow(cursor, "refundDate");
                        final int _cursorIndexOfRefundable = CursorUtil.getColumnIndexOrThrow(cursor, "refundable");
                        final int _cursorIndexOfRefunderType = CursorUtil.getColumnIndexOrThrow(cursor, "refunderType");
                        final int _cursorIndexOfVolumeDescription = CursorUtil.getColumnIndexOrThrow(cursor, "volumeDescription");
                        final int _cursorIndexOfUseDescription = CursorUtil.getColumnIndexOrThrow(cursor, "useDescription");
                        final int _cursorIndexOfPurchaseDescription = CursorUtil.getColumnIndexOrThrow(cursor, "purchaseDescription");
                        final int _cursorIndexOfDetailVisible = CursorUtil.getColumnIndexOrThrow(cursor, "detailVisible");
                        final int _cursorIndexOfItemAtEnd = CursorUtil.getColumnIndexOrThrow(cursor, "itemAtEnd");
                        // Pre-sized to the page's row count so the list does not regrow while rows
                        // are added.
                        final List<PurchaseHistory> _result = new ArrayList<PurchaseHistory>(cursor.getCount());
                        // moveToNext starts from before the first row, so an empty page leaves the
                        // loop at once and returns an empty list.
                        while(cursor.moveToNext()) {
                            final PurchaseHistory _item;
                            final long _tmpId;
                            _tmpId = cursor.getLong(_cursorIndexOfId);
                            final String _tmpPurchaseHistoryStateType;
                            if (cursor.isNull(_cursorIndexOfPurchaseHistoryStateType)) {
                                _tmpPurchaseHistoryStateType = null;
                            } else {
                                _tmpPurchaseHistoryStateType = cursor.getString(_cursorIndexOfPurchaseHistoryStateType);
                            }
                            final long _tmpPurchaseSequence;
                            _tmpPurchaseSequence = cursor.getLong(_cursorIndexOfPurchaseSequence);
                            final int _tmpContentsNo;
                            _tmpContentsNo = cursor.getInt(_cursorIndexOfContentsNo);
                            final String _tmpTitle;
                            if (cursor.isNull(_cursorIndexOfTitle)) {
                                _tmpTitle = null;
                            } else {
                                _tmpTitle = cursor.getString(_cursorIndexOfTitle);
                            }
                            final boolean _tmpService;
                            final int _tmp;
                            _tmp = cursor.getInt(_cursorIndexOfService);
                            _tmpService = _tmp != 0;
                            final Integer _tmpLendRightDayCount;
                            if (cursor.isNull(_cursorIndexOfLendRightDayCount)) {
                                _tmpLendRightDayCount = null;
                            } else {
                                _tmpLendRightDayCount = cursor.getInt(_cursorIndexOfLendRightDayCount);
                            }
                            final String _tmpOriginalThumbnailUrl;
                            if (cursor.isNull(_cursorIndexOfOriginalThumbnailUrl)) {
                                _tmpOriginalThumbnailUrl = null;
                            } else {
                                _tmpOriginalThumbnailUrl = cursor.getString(_cursorIndexOfOriginalThumbnailUrl);
                            }
                            final Integer _tmpVolumeNo;
                            if (cursor.isNull(_cursorIndexOfVolumeNo)) {
                                _tmpVolumeNo = null;
                            } else {
                                _tmpVolumeNo = cursor.getInt(_cursorIndexOfVolumeNo);
                            }
                            final String _tmpVolumeUnitName;
                            if (cursor.isNull(_cursorIndexOfVolumeUnitName)) {
                                _tmpVolumeUnitName = null;
                            } else {
                                _tmpVolumeUnitName = cursor.getString(_cursorIndexOfVolumeUnitName);
                            }
                            final long _tmpUseDate;
                            _tmpUseDate = cursor.getLong(_cursorIndexOfUseDate);
                            final String _tmpUseType;
                            if (cursor.isNull(_cursorIndexOfUseType)) {
                                _tmpUseType = null;
                            } else {
                                _tmpUseType = cursor.getString(_cursorIndexOfUseType);
                            }
                            final int _tmpVolumeCount;
                            _tmpVolumeCount = cursor.getInt(_cursorIndexOfVolumeCount);
                            final int _tmpUseCount;
                            _tmpUseCount = cursor.getInt(_cursorIndexOfUseCount);
                            final String _tmpFreeTicketDescription;
                            if (cursor.isNull(_cursorIndexOfFreeTicketDescription)) {
                                _tmpFreeTicketDescription = null;
                            } else {
                                _tmpFreeTicketDescription = cursor.getString(_cursorIndexOfFreeTicketDescription);
                            }
                            final Long _tmpRefundDate;
                            if (cursor.isNull(_cursorIndexOfRefundDate)) {
                                _tmpRefundDate = null;
                            } else {
                                _tmpRefundDate = cursor.getLong(_cursorIndexOfRefundDate);
                            }
                            final boolean _tmpRefundable;
                            final int _tmp_1;
                            _tmp_1 = cursor.getInt(_cursorIndexOfRefundable);
                            _tmpRefundable = _tmp_1 != 0;
                            final String _tmpRefunderType;
                            if (cursor.isNull(_cursorIndexOfRefunderType)) {
                                _tmpRefunderType = null;
                            } else {
                                _tmpRefunderType = cursor.getString(_cursorIndexOfRefunderType);
                            }
                            final String _tmpVolumeDescription;
                            if (cursor.isNull(_cursorIndexOfVolumeDescription)) {
                                _tmpVolumeDescription = null;
                            } else {
                                _tmpVolumeDescription = cursor.getString(_cursorIndexOfVolumeDescription);
                            }
                            final String _tmpUseDescription;
                            if (cursor.isNull(_cursorIndexOfUseDescription)) {
                                _tmpUseDescription = null;
                            } else {
                                _tmpUseDescription = cursor.getString(_cursorIndexOfUseDescription);
                            }
                            final String _tmpPurchaseDescription;
                            if (cursor.isNull(_cursorIndexOfPurchaseDescription)) {
                                _tmpPurchaseDescription = null;
                            } else {
                                _tmpPurchaseDescription = cursor.getString(_cursorIndexOfPurchaseDescription);
                            }
                            final Boolean _tmpDetailVisible;
                            final Integer _tmp_2;
                            if (cursor.isNull(_cursorIndexOfDetailVisible)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = cursor.getInt(_cursorIndexOfDetailVisible);
                            }
                            if (_tmp_2 == null) {
                                _tmpDetailVisible = null;
                            } else {
                                _tmpDetailVisible = _tmp_2 != 0;
                            }
                            final Boolean _tmpItemAtEnd;
                            final Integer _tmp_3;
                            if (cursor.isNull(_cursorIndexOfItemAtEnd)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = cursor.getInt(_cursorIndexOfItemAtEnd);
                            }
                            if (_tmp_3 == null) {
                                _tmpItemAtEnd = null;
                            } else {
                                _tmpItemAtEnd = _tmp_3 != 0;
                            }
                            // Each row becomes a new entity and is appended in cursor order, which
                            // preserves the id ordering of the page.
                            _item = new PurchaseHistory(_tmpId,_tmpPurchaseHistoryStateType,_tmpPurchaseSequence,_tmpContentsNo,_tmpTitle,_tmpService,_tmpLendRightDayCount,_tmpOriginalThumbnailUrl,_tmpVolumeNo,_tmpVolumeUnitName,_tmpUseDate,_tmpUseType,_tmpVolumeCount,_tmpUseCount,_tmpFreeTicketDescription,_tmpRefundDate,_tmpRefundable,_tmpRefunderType,_tmpVolumeDescription,_tmpUseDescription,_tmpPurchaseDescription,_tmpDetailVisible,_tmpItemAtEnd);
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

    /**
     * Runs the parent's insertHistoryList inside one transaction. Everything it writes, including
     * calls back into this class's own methods, commits together or rolls back together if it
     * throws.
     */
    @Override
    public void insertHistoryList(List<PurchaseHistory> purchaseHistoryList) {
        // Any transaction begun by a nested DAO call joins this outer one, so the work is
        // committed only when this outer endTransaction runs after success.
        database.beginTransaction();
        try {
            super.insertHistoryList(purchaseHistoryList);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Runs the parent's updateToCanceled for the given purchaseSequence inside one transaction.
     * Its reads and writes, and whatever it does while invoking the local callback, see one
     * consistent state and commit atomically.
     */
    @Override
    public void updateToCanceled(long purchaseSequence,
            Function1<? super PurchaseHistory, Unit> local) {
        // If the parent body or the callback throws, setTransactionSuccessful is skipped and
        // endTransaction rolls back every change made inside it.
        database.beginTransaction();
        try {
            super.updateToCanceled(purchaseSequence, local);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
