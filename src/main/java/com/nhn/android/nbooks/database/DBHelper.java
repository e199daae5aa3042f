/*
 * Keeps one shared SQLite database, "PocketReader.db", open through static fields, brings its four
 * tables up to the current layout, and runs queued write requests on a background thread.
 * getInatance builds the instance, and the constructor calls open, which opens the file through
 * the application context. If an earlier MyLibraryTable exists and the version is below 12,
 * syncDBMigration copies MyLibraryTable and DownloadSaveList into Temp tables with batched "insert
 * ... select ... union select" statements and swaps the copies in. Then createCommonTables and
 * updateTables add any missing tables and columns and set version 16. enqueue adds DBRequest
 * objects to the static requests list, and execute starts AsyncDatabaseThread, which drains that
 * list inside one transaction per pass.
 */
package com.nhn.android.nbooks.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.nhn.android.nbooks.NaverBooksApplication;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class DBHelper {
    private static final String TAG = "DBHelper";
    /**
     * Shared by every instance. Null means not yet opened or closed through close(); getInatance
     * and beginTransaction both reopen it.
     */
    protected static SQLiteDatabase mDb = null;
    /**
     * Cached instance. getInatance replaces it whenever mDb is null.
     */
    protected static DBHelper mInstance = null;
    public static final int DB_WORK_TYPE_NONE = 1;
    public static final int DB_WORK_TYPE_BOOKMARK = 2;
    public static final int DB_WORK_TYPE_DOWNLOAD = 3;
    public static final int DB_WORK_TYPE_MYLIBRARY = 4;
    public static final int DB_WORK_TYPE_MYLIBRARY_LOCK_CONTENT = 5;

    public static final int DB_REQUEST_TYPE_DELETE = 11;
    public static final int DB_REQUEST_TYPE_INSERT = 12;
    public static final int DB_REQUEST_TYPE_QUERY = 13;

    /**
     * The running worker thread. The worker clears this itself, under the requests lock, once the
     * queue is empty, so the next execute starts a new one.
     */
    protected static AsyncDatabaseThread asyncTask = null;
    /**
     * Reset at the start of syncDBMigration and set by insertSyncDBData when any copy batch
     * throws. syncDBMigration reads it after both copies to pick between swapping in the Temp
     * tables and dropping them.
     */
    private boolean migrationFailed = false;
    /**
     * FIFO queue of pending requests. Every access synchronizes on the list itself.
     */
    protected static ArrayList<DBRequest> requests;
    private boolean openOrCreateDatabaseToFile = false;

    private DBHelper() {
        // open acts only while mDb is null, so this gets a fresh handle only after close() or on
        // first use.
        mDb = open();
        // The list is created only once, so requests queued before a reopen survive when a new
        // instance is built.
        if (requests == null) {
            requests = new ArrayList<>();
        }
    }

    /**
     * Returns false when nothing is open. Nulling mDb makes the next getInatance build a new
     * instance and reopen the file.
     */
    public static boolean close() {
        if (mDb == null) {
            return false;
        }
        mDb.close();
        mDb = null;
        return true;
    }

    public static DBHelper getInatance() {
        // Rebuilds when either the instance or the handle is missing, so a cached instance whose
        // database was closed through close() is replaced.
        if (mInstance == null || mDb == null) {
            // mDb can be set here only when mInstance is null. It is closed first because open()
            // reuses a non-null handle instead of reopening.
            if (mDb != null) {
                close();
            }
            mInstance = new DBHelper();
        }
        return mInstance;
    }

    /**
     * When no context is available, mDb stays null. open then returns null, and the next
     * getInatance call tries again.
     */
    private void openOrCreateDatabaseToContext() {
        Context context = NaverBooksApplication.getContext();
        if (context != null) {
            mDb = context.openOrCreateDatabase("PocketReader.db", Context.MODE_PRIVATE, null);
        }
    }

    /**
     * Does nothing and returns the current handle unless mDb is null. createTableSync holds four
     * CREATE statements joined by ';', which createCommonTables splits and runs one by one. Any
     * exception is logged, and whatever handle exists at that point is returned.
     */
    private SQLiteDatabase open() {
        if (mDb == null) {
            String createTableSync = "CREATE TABLE IF NOT EXISTS BookmarkTable (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, contentId INTEGER NOT NULL, volume INTEGER, pageNum INTEGER, serviceType VARCHAR(255), saveDate INTEGER, bookmarkInfo TEXT, userId VARCHAR(255), scrapType INTEGER default 0, highlightText VARCHAR(512), memo VARCHAR(1536), isSync INTEGER default 0, editStatus INTEGER default 0, tocIdx INTEGER default -1, tocParagraph VARCHAR(255));" + "CREATE TABLE IF NOT EXISTS MyLibraryTable (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, contentId INTEGER NOT NULL, volume INTEGER, serviceType VARCHAR(255), modifyDate INTEGER default 0, downloadExpiredDate INTEGER, title VARCHAR(255), ageRestrictionType INTEGER, thumbnailUrl TEXT, volumeName VARCHAR(255), serialYn INTEGER default 0, displayAuthorName TEXT, freeContentYn INTEGER default 0, experienceEditionYn INTEGER default 0, viewerTypeCode VARCHAR(2) default 0, agendaExistence INTEGER default 0, drmType VARCHAR(255), purchaseSequence VARCHAR(255) default NULL, originalEditionContentId INTEGER, serviceContentsFileType VARCHAR(255), lastAccessDate INTEGER, contentFilePath TEXT, userId VARCHAR(255), expiredDate INTEGER, readPercent INTEGER default 0, bookmarkLastUpdate INTEGER default 0, lastReadPage TEXT, bookmarkListTabIndex INTEGER, readStatus INTEGER default 0, originalViewMode INTEGER default 0, thumbnailEnforceVisibleYn INTEGER default 0, isWebtoon INTEGER default 0, isViewTypeFixed INTEGER default 0);" + "CREATE TABLE IF NOT EXISTS DownloadSaveList (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, requestTime INTEGER, downloadState INTEGER, contentId INTEGER NOT NULL, volume INTEGER, volumeName VARCHAR(255), title VARCHAR(255), serviceType VARCHAR(255), displayAuthorName TEXT, thumbnailUrl TEXT, ageRestrictionType INTEGER, userId VARCHAR(255), serialYn INTEGER default 0, experienceEditionYn INTEGER default 0, freeContentYn INTEGER default 0, thumbnailEnforceVisibleYn INTEGER default 0, isWebtoon INTEGER default 0, isViewTypeFixed INTEGER default 0);"
                    + "CREATE TABLE IF NOT EXISTS MyLibraryLockContentTable (contentId INTEGER PRIMARY KEY NOT NULL, contentName VARCHAR(255), thumbnail INTEGER, password VARCHAR(10));";

            try {
                // The existence check must come before createCommonTables, which would otherwise
                // always make MyLibraryTable exist. A brand-new file has version 0 but no
                // MyLibraryTable, so isDBExist keeps it out of migration.
                openOrCreateDatabaseToContext();
                // databases older than version 12 are migrated to the sync table layout
                if (isDBExist() && mDb != null && mDb.getVersion() < 12) {
                    syncDBMigration();
                }
                // IF NOT EXISTS leaves existing tables untouched and creates only the missing
                // ones, including the two that migration never copies.
                createCommonTables(createTableSync);
                // After a successful migration the version is already 16, so this pass is skipped.
                updateTables();
            } catch (Exception e) {
                DebugLogger.e(TAG, "Exception!!" + e.getLocalizedMessage());
            }
        }
        return mDb;

    }

    /**
     * Uses the presence of MyLibraryTable as the sign that the file held an earlier schema. A null
     * handle, an empty result or an exception all give false.
     */
    private boolean isDBExist() {
        if (mDb == null) {
            return false;
        }

        boolean ret = false;
        Cursor cursor = null;

        try {
            cursor = mDb.rawQuery(String.format("SELECT name FROM sqlite_master WHERE type='table' AND name ='%s'", "MyLibraryTable"), null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    if (TextUtils.equals("MyLibraryTable", cursor.getString(0))) {
                        ret = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return ret;
    }

    /**
     * The old tables are copied into the Temp tables before being dropped. Each drop comes before
     * its rename because the rename target name must be free. Setting version 16 here makes
     * updateTables skip its own pass on this open. If a copy failed, the Temp tables are dropped
     * instead and the old tables stay.
     */
    private void syncDBMigration() {
        // Cleared here so a flag left over from an earlier open cannot block this migration.
        migrationFailed = false;
        myLibraryMigration();
        downloadListMigration();

        // Nothing has been dropped yet at this point, so the original tables stay as they were and
        // only the partial copies are removed.
        if (migrationFailed) {
            dropCommonTable("TempMyLibraryTable");
            dropCommonTable("TempDownloadSaveList");
            return;
        }

        dropCommonTable("MyLibraryTable");

        renameCommonTable("TempMyLibraryTable", "MyLibraryTable");

        dropCommonTable("DownloadSaveList");

        renameCommonTable("TempDownloadSaveList", "DownloadSaveList");
        // Bookmark and lock-content tables are not copied. Their missing columns are added in one
        // transaction, and version 16 is written only when both succeed.
        if (mDb != null) {
            beginTransaction();
            boolean retValue1 = updateCommonTables(16, "BookmarkTable", DBData.DB_COLUMN_BOOKMARK, DBData.DB_COLUMN_TYPE_BOOKMARK);
            boolean retValue2 = updateCommonTables(16, "MyLibraryLockContentTable", DBData.DB_COLUMN_MYLIBRAYR_LOCK_CONTENT, DBData.DB_COLUMN_TYPE_MYLIBRAYR_LOCK_CONTENT);
            if (retValue1 && retValue2) {
                setDBVersion(16);
                commitTransaction();
            } else {
                DebugLogger.w(TAG, "table upgrade failed!");
                mDb.endTransaction();
            }
        }
    }

    /**
     * Creates TempMyLibraryTable, first adds any missing DB_COLUMN_MYLIBRARY columns to
     * MyLibraryTable so a query over those columns can run, then writes every row into the Temp
     * table. The cursor indices below are positions in DB_COLUMN_MYLIBRARY, and the values are
     * listed in the order of getSyncColumns("MyLibraryTable").
     */
    private void myLibraryMigration() {
        String createTableMyLibraryTemp = "CREATE TABLE IF NOT EXISTS TempMyLibraryTable (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, contentId INTEGER NOT NULL, volume INTEGER, serviceType VARCHAR(255), modifyDate INTEGER default 0, downloadExpiredDate INTEGER, title VARCHAR(255), ageRestrictionType INTEGER, thumbnailUrl TEXT, volumeName VARCHAR(255), serialYn INTEGER default 0, displayAuthorName TEXT, freeContentYn INTEGER default 0, experienceEditionYn INTEGER default 0, viewerTypeCode VARCHAR(2) default 0, agendaExistence INTEGER default 0, drmType VARCHAR(255), purchaseSequence VARCHAR(255) default NULL, originalEditionContentId INTEGER, serviceContentsFileType VARCHAR(255), lastAccessDate INTEGER, contentFilePath TEXT, userId VARCHAR(255), expiredDate INTEGER, readPercent INTEGER default 0, bookmarkLastUpdate INTEGER default 0, lastReadPage TEXT, bookmarkListTabIndex INTEGER, readStatus INTEGER default 0, originalViewMode INTEGER default 0, thumbnailEnforceVisibleYn INTEGER default 0, isWebtoon INTEGER default 0, isViewTypeFixed INTEGER default 0);";
        createCommonTables(createTableMyLibraryTemp);
        beginTransaction();
        // Whether the columns were added or rolled back, the copy below still runs.
        boolean retValue = updateCommonTables(16, "MyLibraryTable", DBData.DB_COLUMN_MYLIBRARY, DBData.DB_COLUMN_TYPE_MYLIBRARY);
        if (!retValue) {
            DebugLogger.w(TAG, "table upgrade failed!");
            mDb.endTransaction();
        } else {
            commitTransaction();
        }

        // A null cursor, from a null handle or a logged SQLException, skips the copy without
        // setting migrationFailed.
        Cursor cursor = query("MyLibraryTable", DBData.DB_COLUMN_MYLIBRARY, null, null, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            int getCount = cursor.getCount();
            StringBuilder query = new StringBuilder();
            for (int i = 0; i < getCount; i++) {
                // The cursor starts before the first row, so the first moveToNext lands on row 0
                // and i matches the row position.
                cursor.moveToNext();

                // rows are copied with "insert ... select ... union select ..." in batches of 99
                if (i % 99 == 0) {
                    if (i > 0) {
                        insertSyncDBData(query.toString());
                        query.delete(0, query.length());
                    }
                    String insertQuery = "insert into ";
                    insertQuery += "TempMyLibraryTable";
                    insertQuery += " (";
                    insertQuery += getSyncColumns("MyLibraryTable");
                    insertQuery += ") ";
                    query.append(insertQuery);
                }
                String queryData = "";
                // The first select of a batch follows the column list directly. Every later one is
                // joined with " union ".
                if (i % 99 != 0) {
                    queryData += " union ";
                }
                queryData += "select";
                // Numeric values are written as quoted literals, text goes through getValue for
                // escaping, and the fixed '0' literals fill columns that take no value from the
                // cursor.
                queryData += " '" + cursor.getInt(0) + "',";
                queryData += " '" + cursor.getInt(1) + "',";
                queryData += " " + getValue(cursor.getString(5)) + ",";
                queryData += " '0',";
                queryData += " '0',";

                queryData += " " + getValue(cursor.getString(4)) + ",";
                queryData += " '" + cursor.getInt(13) + "',";
                queryData += " " + getValue(cursor.getString(12)) + ",";
                queryData += " " + getValue(cursor.getString(2)) + ",";
                queryData += " '" + cursor.getInt(18) + "',";
                // The author column is computed by StringUtils.getDisplayAuthorName from five
                // cursor columns rather than copied from one.
                queryData += " "
                        + getValue(StringUtils.getDisplayAuthorName(cursor.getString(5),
                        cursor.getString(6),
                        cursor.getString(7),
                        cursor.getString(26),
                        cursor.getString(25)))
                        + ",";
                queryData += " '" + cursor.getInt(29) + "',";
                queryData += " '" + cursor.getInt(22) + "',";
                queryData += " " + getValue(cursor.getString(19)) + ",";
                queryData += " '" + cursor.getInt(21) + "',";
                queryData += " " + getValue(cursor.getString(27)) + ",";
                queryData += " " + getValue(cursor.getString(28)) + ",";
                queryData += " '" + cursor.getInt(24) + "',";
                queryData += " " + getValue(cursor.getString(31)) + ",";
                queryData += " '" + cursor.getLong(10) + "',";
                queryData += " " + getValue(cursor.getString(11)) + ",";
                queryData += " " + getValue(cursor.getString(15)) + ",";
                queryData += " '" + cursor.getLong(9) + "',";
                queryData += " '" + cursor.getInt(30) + "',";
                queryData += " '" + cursor.getLong(23) + "',";
                queryData += " " + getValue(cursor.getString(14)) + ",";
                queryData += " '" + cursor.getInt(16) + "',";
                queryData += " '" + cursor.getInt(20) + "',";
                queryData += " '0',";
                queryData += " '0'";
                query.append(queryData);

            }
            // Flushes the last batch, which holds between 1 and 99 rows whenever the table had any
            // rows.
            if (query.length() > 0) {
                insertSyncDBData(query.toString());
            }
        }
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Follows the same pattern as myLibraryMigration for DownloadSaveList. The indices are
     * positions in DB_COLUMN_DOWNLOADLIST, in the order of getSyncColumns("DownloadSaveList").
     */
    private void downloadListMigration() {
        String createTableDownloadListTemp = "CREATE TABLE IF NOT EXISTS TempDownloadSaveList (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, requestTime INTEGER, downloadState INTEGER, contentId INTEGER NOT NULL, volume INTEGER, volumeName VARCHAR(255), title VARCHAR(255), serviceType VARCHAR(255), displayAuthorName TEXT, thumbnailUrl TEXT, ageRestrictionType INTEGER, userId VARCHAR(255), serialYn INTEGER default 0, experienceEditionYn INTEGER default 0, freeContentYn INTEGER default 0, thumbnailEnforceVisibleYn INTEGER default 0, isWebtoon INTEGER default 0, isViewTypeFixed INTEGER default 0);";
        createCommonTables(createTableDownloadListTemp);
        beginTransaction();
        boolean retValue = updateCommonTables(16, "DownloadSaveList", DBData.DB_COLUMN_DOWNLOADLIST,
                DBData.DB_COLUMN_TYPE_DOWNLOADLIST);
        if (!retValue) {
            DebugLogger.w(TAG, "table upgrade failed!");
            mDb.endTransaction();
        } else {
            commitTransaction();
        }

        Cursor downloadCursor = query("DownloadSaveList", DBData.DB_COLUMN_DOWNLOADLIST, null, null, null, null, null);
        if (downloadCursor != null && downloadCursor.getCount() > 0) {

            int getDownloadCount = downloadCursor.getCount();
            StringBuilder query = new StringBuilder();

            for (int i = 0; i < getDownloadCount; i++) {
                downloadCursor.moveToNext();
                if (i % 99 == 0) {
                    if (i > 0) {
                        insertSyncDBData(query.toString());
                        query.delete(0, query.length());
                    }
                    String insertQuery = "insert into ";
                    insertQuery += "TempDownloadSaveList";
                    insertQuery += " (";
                    insertQuery += getSyncColumns("DownloadSaveList");
                    insertQuery += ") ";
                    query.append(insertQuery);
                }

                String queryData = "";
                if (i % 99 != 0) {
                    queryData += " union ";
                }
                queryData += "select";
                queryData += " '" + downloadCursor.getLong(0) + "',";
                queryData += " '" + downloadCursor.getInt(1) + "',";
                queryData += " '" + downloadCursor.getInt(4) + "',";
                // This value and the one at the later unquoted getInt go in as bare numbers; the
                // other integers are quoted literals.
                queryData += " " + downloadCursor.getInt(5) + ",";
                queryData += " " + getValue(downloadCursor.getString(6)) + ",";
                queryData += " " + getValue(downloadCursor.getString(8)) + ",";
                queryData += " " + getValue(downloadCursor.getString(9)) + ",";
                // Written as a fixed empty string rather than read from the cursor.
                queryData += " '',";
                queryData += " " + getValue(downloadCursor.getString(16)) + ",";
                queryData += " " + downloadCursor.getInt(17) + ",";
                queryData += " " + getValue(downloadCursor.getString(19)) + ",";
                queryData += " '" + downloadCursor.getInt(21) + "',";
                queryData += " '" + downloadCursor.getInt(25) + "',";
                queryData += " '" + downloadCursor.getInt(30) + "',";
                queryData += " '0',";
                queryData += " '0',";
                queryData += " '0'";
                query.append(queryData);
            }
            if (query.length() > 0) {
                insertSyncDBData(query.toString());
            }
        }
        if (downloadCursor != null) {
            downloadCursor.close();
        }
    }

    /**
     * Each batch runs in its own transaction. A failing batch is logged, rolled back and recorded
     * for syncDBMigration, while earlier batches stay committed.
     */
    public void insertSyncDBData(String insertSql) {
        // With a null handle nothing runs and migrationFailed stays unchanged.
        if (mDb != null) {
            mDb.beginTransaction();
            try {
                mDb.execSQL(insertSql);
                mDb.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
                migrationFailed = true;
            } finally {
                mDb.endTransaction();
            }
        }
    }

    /**
     * Null or empty input becomes the literal ''. Anything else is wrapped in single quotes by
     * DatabaseUtils.sqlEscapeString with embedded quotes doubled, so O'Neil becomes 'O''Neil'.
     */
    public String getValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return "''";
        }
        return DatabaseUtils.sqlEscapeString(value);
    }

    /**
     * Joins the sync column names for one of the two migrated tables into an insert column list.
     * Any other table name returns null.
     */
    public String getSyncColumns(String dbTable) {
        StringBuilder result = new StringBuilder();

        String[] syncColumn = null;

        if (TextUtils.equals(dbTable, "MyLibraryTable")) {
            syncColumn = DBData.DB_COLUMN_SYNC_MYLIBRARY;
        } else if (TextUtils.equals(dbTable, "DownloadSaveList")) {
            syncColumn = DBData.DB_COLUMN_SYNC_DOWNLOADLIST;
        } else {
            return null;
        }

        for (String column : syncColumn) {
            result.append(column);
            result.append(", ");
        }

        // Cuts at the last separator to drop the trailing ", ". For columns {"a", "b"} the builder
        // holds "a, b, " and the result is "a, b".
        String queryColumn = result.substring(0, result.lastIndexOf(", "));

        return queryColumn;
    }

    /**
     * Runs whenever the stored version is not 16: on a new file, after a failed migration, or when
     * an earlier upgrade was rolled back. All four tables are updated in one transaction, so any
     * failure rolls back every added column and the version stays unchanged for a retry on the
     * next open.
     */
    private void updateTables() {
        if (mDb != null) {
            if (mDb.getVersion() != 16) {
                beginTransaction();

                boolean retValue1 = updateCommonTables(16, "MyLibraryTable", DBData.DB_COLUMN_SYNC_MYLIBRARY,
                        DBData.DB_COLUMN_TYPE_SYNC_MYLIBRARY);

                boolean retValue2 = updateCommonTables(16, "DownloadSaveList", DBData.DB_COLUMN_SYNC_DOWNLOADLIST,
                        DBData.DB_COLUMN_TYPE_SYNC_DOWNLOADLIST);

                boolean retValue3 = updateCommonTables(16, "BookmarkTable", DBData.DB_COLUMN_BOOKMARK, DBData.DB_COLUMN_TYPE_BOOKMARK);
                boolean retValue4 = updateCommonTables(16, "MyLibraryLockContentTable", DBData.DB_COLUMN_MYLIBRAYR_LOCK_CONTENT, DBData.DB_COLUMN_TYPE_MYLIBRAYR_LOCK_CONTENT);

                if (retValue1 == false || retValue2 == false || retValue3 == false || retValue4 == false) {
                    DebugLogger.w(TAG, "table upgrade failed!");
                    // endTransaction without setTransactionSuccessful rolls back the work.
                    mDb.endTransaction();
                    return;
                } else {
                    setDBVersion(16);
                    commitTransaction();
                }

            }
        }
    }

    /**
     * execSQL runs a single statement, so the text is split on ';'. String.split drops the
     * trailing empty piece. Each statement gets its own try, so one failing CREATE is logged and
     * the rest still run.
     */
    private void createCommonTables(String inTableName) {
        if (inTableName != null) {
            String query[] = inTableName.split(";");
            for (String sql : query) {

                try {
                    mDb.execSQL(sql);
                } catch (SQLException e) {
                    DebugLogger.e(TAG, "Exception!!" + e.getLocalizedMessage());
                }
            }
        }
    }

    /**
     * Without IF EXISTS, a missing table raises an SQLException, which is logged and ignored.
     */
    public void dropCommonTable(String inTableName) {
        try {
            mDb.execSQL("DROP TABLE " + inTableName);
        } catch (SQLException e) {
            DebugLogger.e(TAG, "Exception!!" + e.getLocalizedMessage());
        }
    }

    private void renameCommonTable(String oldTableName, String newTableName) {
        try {
            mDb.execSQL("ALTER TABLE " + oldTableName + " RENAME TO " + newTableName);
        } catch (SQLException e) {
            DebugLogger.e(TAG, "Exception!!" + e.getLocalizedMessage());
        }
    }

    /**
     * Returns null when the handle is null or the query throws SQLException. Callers must check
     * for null and close the cursor.
     */
    protected Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy,
                           String having, String orderBy) {
        Cursor csr = null;
        if (mDb == null) {
            return null;
        }

        try {
            csr = mDb.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);

        } catch (SQLException e) {
            DebugLogger.e(TAG, "Exception!!" + e.getLocalizedMessage());
        }
        return csr;
    }

    /**
     * Same contract as the overload above, adding DISTINCT and a LIMIT clause.
     */
    protected Cursor query(boolean distinct, String table, String[] columns, String selection, String[] selectionArgs,
                           String groupBy, String having, String orderBy, String limit) {
        Cursor csr = null;
        if (mDb == null) {
            return null;
        }

        try {
            csr = mDb.query(distinct, table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);

        } catch (SQLException e) {
            DebugLogger.e(TAG, "Exception!!" + e.getLocalizedMessage());
        }
        return csr;
    }

    /**
     * Only adds columns that are absent; existing columns are never dropped or retyped. "limit 1"
     * is enough because only the column names of the result are used, and they are reported even
     * for an empty table. Returns false when mDb is null, the name and type arrays differ in
     * length, or an exception is thrown partway through; the exception is logged.
     */
    protected boolean updateCommonTables(int dbVersion, String dbTable, String[] dbColumn, String[] dbColumnType) {

        if (mDb != null && dbColumn.length == dbColumnType.length) {
            Cursor cursor = null;
            try {
                // The table name is formatted straight into the SQL because identifiers cannot be
                // bound as arguments.
                cursor = mDb.rawQuery(String.format("select * from %s limit 1", dbTable), null);
                if (cursor != null) {
                    ArrayList<String> cursorColumnsArray = new ArrayList<String>(Arrays.asList(cursor.getColumnNames()));
                    int posIndex = 0;
                    for (String tableColumn : dbColumn) {
                        // posIndex keeps each type paired with its column name by position in the
                        // two arrays.
                        String dbAlterString = getAlterString(dbTable, cursorColumnsArray, dbColumnType[posIndex], tableColumn);

                        if (!TextUtils.isEmpty(dbAlterString)) {
                            // Each ALTER runs immediately, inside the caller's transaction when
                            // one is open, so a later failure lets the caller roll back the
                            // earlier additions too.
                            mDb.execSQL(dbAlterString);
                        }

                        posIndex++;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else {
            return false;
        }

        return true;
    }

    /**
     * Returns null when the column already exists, matched exactly with equals. Otherwise it
     * returns the ALTER statement: ("BookmarkTable", cols, "INTEGER default 0", "isSync") gives
     * "ALTER TABLE BookmarkTable ADD COLUMN isSync INTEGER default 0;".
     */
    private String getAlterString(String tableName, ArrayList<String> cursorColumnsArray, String columnDataType, String tableColumn) {
        for (String item : cursorColumnsArray) {
            if (!TextUtils.isEmpty(item)) {
                if (item.equals(tableColumn)) {
                    return null;
                }
            }
        }

        return String.format("ALTER TABLE %s ADD COLUMN %s %s;", tableName, tableColumn, columnDataType);
    }

    /**
     * Writes the version only when it differs, and does nothing when no handle is open.
     */
    protected void setDBVersion(int dbVersion) {
        if (mDb != null) {
            if (mDb.getVersion() != dbVersion) {
                mDb.setVersion(dbVersion);
            }
        }
    }

    /**
     * Starts a worker only when none exists or the last one has finished. Otherwise the running
     * worker picks up newly queued requests on its next dequeue.
     */
    public synchronized void execute() {
        try {
            if (asyncTask == null || asyncTask.isAlive() == false) {
                asyncTask = new AsyncDatabaseThread();
                asyncTask.start();
            }
        } catch (Exception e) {
            DebugLogger.e(TAG, "Exception!!" + e.getLocalizedMessage());
        }
    }

    /**
     * True while a worker thread is running.
     */
    public synchronized boolean asyncTaskIsAlive() {
        return (asyncTask != null && asyncTask.isAlive());
    }

    /**
     * Only queues the request. Processing starts when execute is called.
     */
    protected void enqueue(DBRequest request) {
        synchronized (requests) {
            requests.add(request);
        }
    }

    /**
     * Removes from index 0, so requests run oldest first. Returns null when the queue is empty,
     * which ends a drain pass.
     */
    protected DBRequest dequeue() {
        synchronized (requests) {
            if (requests.size() == 0) {
                return null;
            } else {
                return requests.remove(0);
            }
        }
    }

    /**
     * Each pass opens a transaction, drains the queue, and commits. The thread exits only if the
     * queue is still empty when checked under its lock, so a request added after the drain starts
     * another pass.
     */
    private class AsyncDatabaseThread extends Thread {
        public void run() {
            // Lowers both the Android thread priority and the Java priority so queued work yields
            // to other threads.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_LOWEST);
            setPriority(Thread.MIN_PRIORITY);

            while (true) {
                beginTransaction();
                while (true) {
                    DBRequest request = dequeue();
                    if (request == null) {
                        break;
                    }
                    // All requests drained in one pass share the same handle and transaction.
                    request.execute(mDb);
                }
                commitTransaction();

                // The emptiness check and the clearing of asyncTask happen under the same lock
                // enqueue uses, so no request can be added between them.
                synchronized (requests) {
                    if (requests.size() == 0) {
                        asyncTask = null;
                        return;
                    }
                }
            }
        }
    }

    /**
     * A closed handle is reopened first. mDb is nulled because open() reopens only from null. A
     * null mDb makes isOpen throw; that exception is logged and no transaction is begun.
     */
    public void beginTransaction() {
        try {
            if (mDb.isOpen() == false) {
                mDb = null;
                mDb = open();
            }
            mDb.beginTransaction();
            return;
        } catch (Exception e) {
            DebugLogger.e(TAG, "Exception!!" + e.getLocalizedMessage());
        }
    }

    /**
     * Must follow a matching beginTransaction. It marks the transaction successful and ends it, so
     * its work is kept. Exceptions, such as having no open transaction, are only logged.
     */
    public void commitTransaction() {
        try {
            mDb.setTransactionSuccessful();
            mDb.endTransaction();
            return;
        } catch (Exception e) {
            DebugLogger.e(TAG, "Exception!!" + e.getLocalizedMessage());
        }
    }

    /**
     * SQLiteDatabase.insert reports its own failures by returning -1, which is not checked here,
     * so true means only that no exception escaped.
     */
    protected boolean insertMyLibraryLockContentData(String dbTable, ContentValues contentValues) {
        try {
            mDb.insert(dbTable, null, contentValues);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * whereClause is used without arguments, and a null clause deletes every row.
     */
    protected boolean deleteMyLibraryLockContentData(String dbTable, String whereClause) {
        try {
            mDb.delete(dbTable, whereClause, null);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Empties the table in its own transaction. With a null handle nothing happens.
     */
    public void syncDeleteTable(String dbTable) {
        if( mDb != null )  {
            beginTransaction();

            mDb.delete(dbTable, null, null);

            commitTransaction();
        }
    }

    /**
     * Update-or-insert: hasItemSql is run first. If it returns any row, the row matching
     * updateItemWhereClause is updated. If it returns no rows, or the query threw and the cursor
     * is null, contentValues are inserted as a new row.
     */
    public void syncInsertTable(String hasItemSql, String insertItemTable, String updateItemWhereClause, ContentValues contentValues) {
        Cursor cursor = null;
        try {
            cursor = mDb.rawQuery(hasItemSql, null);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        if (cursor != null && cursor.getCount() != 0) {
            try {
                mDb.update(insertItemTable, contentValues, updateItemWhereClause, null);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        } else {
            try {
                mDb.insert(insertItemTable, null, contentValues);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        if (cursor != null) {
            cursor.close();
        }
    }
}
