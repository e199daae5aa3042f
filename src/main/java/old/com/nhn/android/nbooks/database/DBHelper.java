/*
 * Manages one shared SQLite database file for the app behind a lazily built singleton. Opening it
 * converts version-below-12 MyLibraryTable and DownloadSaveList data into new layouts through temp
 * tables, creates any missing tables, then runs column-update jobs and raises the stored version
 * to 17 when they succeed. After that, callers use the synchronous query, insert, update and
 * delete helpers, or add DBRequest objects to a static queue. A low-priority worker thread drains
 * that queue, running each batch inside one transaction on the same static database handle.
 */
package old.com.nhn.android.nbooks.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.naver.series.SeriesApplication;
import com.nhncorp.nelo2.android.NeloLog;

import java.util.ArrayList;

import old.com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.utils.StringUtils;

public class DBHelper {
	/**
	 * Static and shared by every instance; null means not opened or closed, which makes
	 * getInstance build a new helper that reopens the file.
	 */
	protected static SQLiteDatabase database;
	protected static DBHelper instance;
	protected static AsyncDatabaseThread asyncThread;
	/**
	 * Raw list of DBRequest objects, always accessed while holding its own lock; it is created
	 * once and survives new helper instances.
	 */
	protected static ArrayList requestQueue;
	private boolean initialized = false;
	/**
	 * Set by executeInTransaction when an insert fails and cleared at the start of migrateTables,
	 * which reads it to decide between keeping or discarding the temp tables.
	 */
	private boolean migrationFailed = false;

	/**
	 * Returns false when nothing is open; after a close the null field makes the next getInstance
	 * call reopen the database.
	 */
	public static boolean closeDatabase() {
		if (database == null) {
			return false;
		}
		database.close();
		database = null;
		return true;
	}

	private void executeStatements(String sql) {
		if (sql != null) {
			// Each ';'-separated piece runs alone, and a failing piece is logged without stopping
			// the rest. String.split drops trailing empty strings, so a final ';' adds no empty
			// statement; a ';' inside a quoted literal would split that statement.
			for (String s : sql.split(";")) {
				try {
					database.execSQL(s);
				} catch (SQLException e) {
					DebugLogger.error("DBHelper", "Exception!!" + e.getLocalizedMessage());
				}
			}
		}
	}

	/**
	 * Copies every old DownloadSaveList row into TempDownloadSaveList in the newer layout;
	 * migrateTables later swaps the temp table in.
	 */
	private void migrateDownloadSaveList() {
		String createTmpTable = "CREATE TABLE IF NOT EXISTS TempDownloadSaveList (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, requestTime INTEGER, downloadState INTEGER, contentId INTEGER NOT NULL, volume INTEGER, volumeName VARCHAR(255), title VARCHAR(255), serviceType VARCHAR(255), displayAuthorName TEXT, thumbnailUrl TEXT, ageRestrictionType INTEGER, userId VARCHAR(255), serialYn INTEGER default 0, experienceEditionYn INTEGER default 0, freeContentYn INTEGER default 0, thumbnailEnforceVisibleYn INTEGER default 0, isWebtoon INTEGER default 0, isViewTypeFixed INTEGER default 0);";
		executeStatements(createTmpTable);

		// The old table is given its older column set before it is read, so the query by
		// downloadSaveColumns names those columns.
		JobLaunchable jobLauncher = new DBTableColumnUpdateJobLauncher(database);
		jobLauncher.addJob(new UpdateTableJobRunner(database, "DownloadSaveList", DBData.downloadSaveColumns,
				DBData.downloadSaveColumnTypes));
		jobLauncher.start();

		Cursor source = queryTable("DownloadSaveList", DBData.downloadSaveColumns, null, null, null, null, null);

		if (source != null && source.getCount() > 0) {
			int size = source.getCount();

			StringBuilder selectQuery = new StringBuilder();

			// rows are copied in batches of 99 per insert statement
			for (int i = 0; i < size; i++) {
				source.moveToNext();

				// Every 99th row starts a new statement and flushes the one before it. For 250
				// rows the statements cover rows 0-98 and 99-197 inside the loop, and rows 198-249
				// after it.
				if (i % 99 == 0) {
					if (i > 0) {
						executeInTransaction(selectQuery.toString());
						selectQuery.delete(0, selectQuery.length());
					}

					selectQuery.append("insert into ");
					selectQuery.append("TempDownloadSaveList");
					selectQuery.append(" (");
					selectQuery.append(getColumnList("DownloadSaveList"));
					selectQuery.append(") ");
				}

				if (i % 99 != 0) {
					// Because UNION is used rather than UNION ALL, rows whose selected values are
					// all equal within one batch are inserted once.
					selectQuery.append(" union ");
				}

				selectQuery.append("select");
				// Numbers are written as quoted text; the INTEGER affinity of the target columns
				// stores '5' as the integer 5.
				selectQuery.append(" '" + source.getLong(0) + "',");// requestTime
				selectQuery.append(" '" + source.getInt(1) + "',");// downloadState
				selectQuery.append(" '" + source.getInt(4) + "',");// contentId
				selectQuery.append(" " + source.getInt(5) + ",");// volume
				// sqlEscape turns a null or empty value into '', so missing strings arrive as
				// empty text, not NULL.
				selectQuery.append(" " + sqlEscape(source.getString(6)) + ",");// volumeName
				selectQuery.append(" " + sqlEscape(source.getString(8)) + ",");// title
				selectQuery.append(" " + sqlEscape(source.getString(9)) + ",");// serviceType
				// The old layout has no author text or the three display flags, so these get fixed
				// empty and zero values.
				selectQuery.append(" '',");// displayAuthorName
				selectQuery.append(" " + sqlEscape(source.getString(16)) + ",");// thumbnailUrl
				selectQuery.append(" " + source.getInt(17) + ",");// ageRestrictionType
				selectQuery.append(" " + sqlEscape(source.getString(19)) + ",");// userId
				selectQuery.append(" '" + source.getInt(21) + "',");// serialYn
				selectQuery.append(" '" + source.getInt(25) + "',");// experienceEditionYn
				selectQuery.append(" '" + source.getInt(30) + "',");// freeContentYn
				selectQuery.append(" '0',");// thumbnailEnforceVisibleYn
				selectQuery.append(" '0',");// isWebtoon
				selectQuery.append(" '0'");// isViewTypeFixed
			}

			// Flushes the last, possibly partial batch; after at least one row the builder is
			// never empty here.
			if (selectQuery.length() > 0) {
				executeInTransaction(selectQuery.toString());
			}
		}

		if (source != null) {
			source.close();
		}
	}

	/**
	 * Builds a new helper when none exists or the shared database was closed; a handle left open
	 * without an instance is closed first, and the constructor then reopens it.
	 */
	public static DBHelper getInstance() {
		if (instance == null || database == null) {
			if (database != null) {
				closeDatabase();
			}
			instance = new DBHelper();
		}
		return instance;
	}

	/**
	 * Checks sqlite_master for the table; a false result on a fresh file keeps openDatabase from
	 * running the pre-12 migration.
	 */
	private boolean hasMyLibraryTable() {
		boolean hasTable = false;
		if (database != null) {
			Cursor cursor = null;

			try {
				cursor = database.rawQuery(String.format("SELECT name FROM sqlite_master WHERE type='table' AND name ='%s'",
						"MyLibraryTable"), null);
				if (cursor != null) {
					if (cursor.moveToFirst()) {
						if (TextUtils.equals("MyLibraryTable", cursor.getString(0))) {
							hasTable = true;
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (cursor != null)
					cursor.close();
			}
		}

		return hasTable;
	}

	/**
	 * Same batching as migrateDownloadSaveList, copying MyLibraryTable into TempMyLibraryTable.
	 */
	private void migrateMyLibraryTable() {
		String createTmpTable = "CREATE TABLE IF NOT EXISTS TempMyLibraryTable (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, contentId INTEGER NOT NULL, volume INTEGER, serviceType VARCHAR(255), modifyDate INTEGER default 0, downloadExpiredDate INTEGER, title VARCHAR(255), ageRestrictionType INTEGER, thumbnailUrl TEXT, volumeName VARCHAR(255), serialYn INTEGER default 0, displayAuthorName TEXT, freeContentYn INTEGER default 0, experienceEditionYn INTEGER default 0, viewerTypeCode VARCHAR(2) default 0, agendaExistence INTEGER default 0, drmType VARCHAR(255), purchaseSequence VARCHAR(255) default NULL, originalEditionContentId INTEGER, serviceContentsFileType VARCHAR(255), lastAccessDate INTEGER, contentFilePath TEXT, userId VARCHAR(255), expiredDate INTEGER, readPercent INTEGER default 0, bookmarkLastUpdate INTEGER default 0, lastReadPage TEXT, bookmarkListTabIndex INTEGER, readStatus INTEGER default 0, originalViewMode INTEGER default 0, thumbnailEnforceVisibleYn INTEGER default 0, isWebtoon INTEGER default 0, isViewTypeFixed INTEGER default 0);";
		executeStatements(createTmpTable);

		JobLaunchable jobLauncher = new DBTableColumnUpdateJobLauncher(database);
		jobLauncher.addJob(new UpdateTableJobRunner(database, "MyLibraryTable", DBData.myLibraryColumns, DBData.myLibraryColumnTypes));
		jobLauncher.start();

		Cursor source = queryTable("MyLibraryTable", DBData.myLibraryColumns, null, null, null, null, null);

		if (source != null && source.getCount() > 0) {
			int size = source.getCount();

			StringBuilder selectQuery = new StringBuilder();

			for (int i = 0; i < size; i++) {
				source.moveToNext();
				if (i % 99 == 0) {
					if (i > 0) {
						executeInTransaction(selectQuery.toString());
						selectQuery.delete(0, selectQuery.length());
					}
					selectQuery.append("insert into ");
					selectQuery.append("TempMyLibraryTable");
					selectQuery.append(" (");
					selectQuery.append(getColumnList("MyLibraryTable"));
					selectQuery.append(") ");
				}

				if (i % 99 != 0)
					selectQuery.append(" union ");

				selectQuery.append("select");
				selectQuery.append(" '" + source.getInt(0) + "',");// contentId
				selectQuery.append(" '" + source.getInt(1) + "',");// volume
				selectQuery.append(" " + sqlEscape(source.getString(5)) + ",");// serviceType
				selectQuery.append(" '0',");// modifyDate
				selectQuery.append(" '0',");// downloadExpiredDate
				selectQuery.append(" " + sqlEscape(source.getString(4)) + ",");// title
				selectQuery.append(" '" + source.getInt(13) + "',");// ageRestrictionType
				selectQuery.append(" " + sqlEscape(source.getString(12)) + ",");// thumbnailUrl
				selectQuery.append(" " + sqlEscape(source.getString(2)) + ",");// volumeName
				selectQuery.append(" '" + source.getInt(18) + "',");// serialYn
				// Author text is built by StringUtils.getServiceInfoText from the old serviceType,
				// writer, painter, translator and publishCompanyName at positions 5, 6, 7, 26 and
				// 25.
				selectQuery.append(" "
						+ sqlEscape(StringUtils.getServiceInfoText(source.getString(5), source.getString(6), source.getString(7),
								source.getString(26), source.getString(25))) + ",");// displayAuthorName
				selectQuery.append(" '" + source.getInt(29) + "',");// freeContentYn
				selectQuery.append(" '" + source.getInt(22) + "',");// experienceEditionYn
				selectQuery.append(" " + sqlEscape(source.getString(19)) + ",");// viewerTypeCode
				selectQuery.append(" '" + source.getInt(21) + "',");// agendaExistence
				selectQuery.append(" " + sqlEscape(source.getString(27)) + ",");// drmType
				selectQuery.append(" " + sqlEscape(source.getString(28)) + ",");// purchaseSequence
				selectQuery.append(" '" + source.getInt(24) + "',");// originalEditionContentId
				selectQuery.append(" " + sqlEscape(source.getString(31)) + ",");// serviceContentsFileType
				// The old readDateEx, position 10, becomes lastAccessDate; readRate, contentPath
				// and expiredDate are likewise carried into their renamed or reordered columns
				// below.
				selectQuery.append(" '" + source.getLong(10) + "',");// lastAccessDate
				selectQuery.append(" " + sqlEscape(source.getString(11)) + ",");// contentFilePath
				selectQuery.append(" " + sqlEscape(source.getString(15)) + ",");// userId
				selectQuery.append(" '" + source.getLong(9) + "',");// expiredDate
				selectQuery.append(" '" + source.getInt(30) + "',");// readPercent
				selectQuery.append(" '" + source.getLong(23) + "',");// bookmarkLastUpdate
				selectQuery.append(" " + sqlEscape(source.getString(14)) + ",");// lastReadPage
				selectQuery.append(" '" + source.getInt(16) + "',");// bookmarkListTabIndex
				selectQuery.append(" '" + source.getInt(20) + "',");// readStatus
				selectQuery.append(" '0',");// originalViewMode
				selectQuery.append(" '0'");// thumbnailEnforceVisibleYn
			}

			if (selectQuery.length() > 0) {
				executeInTransaction(selectQuery.toString());
			}
		}

		if (source != null) {
			source.close();
		}
	}

	/**
	 * False when no database is open. With version 15, isVersionBelow(17) and isVersionBelow(16)
	 * are both true.
	 */
	private boolean isVersionBelow(int testNumber) {
		if (database != null) {
			int dbVersion = database.getVersion();
			return dbVersion < testNumber;
		}

		return false;
	}

	/**
	 * Returns the open handle unchanged; otherwise it opens the file, migrates it, creates tables
	 * and upgrades them. Any exception is only logged, so the result may be null.
	 */
	private SQLiteDatabase openDatabase() {
		if (database != null) {
			return database;
		}

		try {
			openPocketReaderDatabase();
			// Migration runs before the CREATE statements, so an old MyLibraryTable is replaced
			// before CREATE IF NOT EXISTS sees the name. A fresh file has version 0, skips
			// migration and gets every upgrade job.
			if (hasMyLibraryTable()) {
				if (database != null && database.getVersion() < 12) {
					migrateTables();
				}
			}

			String createBookmarkTable = "CREATE TABLE IF NOT EXISTS BookmarkTable (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, contentId INTEGER NOT NULL, volume INTEGER, pageNum INTEGER, serviceType VARCHAR(255), saveDate INTEGER, bookmarkInfo TEXT, userId VARCHAR(255), scrapType INTEGER default 0, highlightText VARCHAR(512), memo VARCHAR(1536), isSync INTEGER default 0, editStatus INTEGER default 0, tocIdx INTEGER default -1, tocParagraph VARCHAR(255));";
			String createMyLibraryTable = "CREATE TABLE IF NOT EXISTS MyLibraryTable (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, contentId INTEGER NOT NULL, volume INTEGER, serviceType VARCHAR(255), modifyDate INTEGER default 0, downloadExpiredDate INTEGER, title VARCHAR(255), ageRestrictionType INTEGER, thumbnailUrl TEXT, volumeName VARCHAR(255), serialYn INTEGER default 0, displayAuthorName TEXT, freeContentYn INTEGER default 0, experienceEditionYn INTEGER default 0, viewerTypeCode VARCHAR(2) default 0, agendaExistence INTEGER default 0, drmType VARCHAR(255), purchaseSequence VARCHAR(255) default NULL, originalEditionContentId INTEGER, serviceContentsFileType VARCHAR(255), lastAccessDate INTEGER, contentFilePath TEXT, userId VARCHAR(255), expiredDate INTEGER, readPercent INTEGER default 0, bookmarkLastUpdate INTEGER default 0, lastReadPage TEXT, bookmarkListTabIndex INTEGER, readStatus INTEGER default 0, originalViewMode INTEGER default 0, thumbnailEnforceVisibleYn INTEGER default 0, isWebtoon INTEGER default 0, isViewTypeFixed INTEGER default 0);";
			String createDownloadSaveTable = "CREATE TABLE IF NOT EXISTS DownloadSaveList (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, requestTime INTEGER, downloadState INTEGER, contentId INTEGER NOT NULL, volume INTEGER, volumeName VARCHAR(255), title VARCHAR(255), serviceType VARCHAR(255), displayAuthorName TEXT, thumbnailUrl TEXT, ageRestrictionType INTEGER, userId VARCHAR(255), serialYn INTEGER default 0, experienceEditionYn INTEGER default 0, freeContentYn INTEGER default 0, thumbnailEnforceVisibleYn INTEGER default 0, isWebtoon INTEGER default 0, isViewTypeFixed INTEGER default 0);";
			String createLockTable = "CREATE TABLE IF NOT EXISTS MyLibraryLockContentTable (contentId INTEGER PRIMARY KEY NOT NULL, contentName VARCHAR(255), thumbnail INTEGER, password VARCHAR(10));";

			// Each string ends with ';', so the concatenation splits back into the four CREATE
			// statements.
			executeStatements(createBookmarkTable + createMyLibraryTable + createDownloadSaveTable + createLockTable);

			upgradeTables();
		} catch (Exception e) {
			DebugLogger.error("DBHelper", "Exception!!" + e.getLocalizedMessage());
		}

		return database;
	}

	private void openPocketReaderDatabase() {
		Context context = SeriesApplication.appContext;
		if (context == null) {
			return;
		}

		// Without an application context the field stays null.
		database = context.openOrCreateDatabase("PocketReader.db", Context.MODE_PRIVATE, null);
	}

	private void renameTable(String fromName, String toName) {
		try {
			// ALTER TABLE fails if the target name already exists, which is why migrateTables
			// drops the old table first.
			database.execSQL("ALTER TABLE " + fromName + " RENAME TO " + toName);
		} catch (SQLException e) {
			DebugLogger.error("DBHelper", "Exception!!" + e.getLocalizedMessage());
		}
	}

	/**
	 * Both old tables are read in full before any drop, then, if every copy succeeded, each is
	 * replaced by its temp copy.
	 */
	private void migrateTables() {
		// Only insert failures inside executeInTransaction set the flag; failures in CREATE, drop
		// or rename are only logged.
		migrationFailed = false;
		migrateMyLibraryTable();
		migrateDownloadSaveList();

		// On failure the old tables stay as they were and only the partial temp copies are
		// removed.
		if (migrationFailed) {
			dropTable("TempMyLibraryTable");
			dropTable("TempDownloadSaveList");
			return;
		}

		dropTable("MyLibraryTable");
		renameTable("TempMyLibraryTable", "MyLibraryTable");
		dropTable("DownloadSaveList");
		renameTable("TempDownloadSaveList", "DownloadSaveList");
	}

	private void upgradeTables() {
		if (database == null) {
			return;
		}

		// Version 17 is current, so nothing runs. At 16 only the MyLibraryTable job is added; at
		// 15 or below the bookmark and lock-table jobs are added as well.
		if (database.getVersion() == 17) {
			return;
		}

		JobLaunchable jobLauncher = new DBTableColumnUpdateJobLauncher(database);
		if (isVersionBelow(17)) {
			jobLauncher.addJob(new UpdateTableJobRunner(database, "MyLibraryTable", DBData.myLibraryUpgradeColumns,
					DBData.myLibraryUpgradeColumnTypes));
		}

		if (isVersionBelow(16)) {
			jobLauncher.addJob(new UpdateTableJobRunner(database, "BookmarkTable", DBData.bookmarkColumns, DBData.bookmarkColumnTypes));
		}

		if (isVersionBelow(16)) {
			jobLauncher.addJob(new UpdateTableJobRunner(database, "MyLibraryLockContentTable", DBData.lockContentColumns,
					DBData.lockContentColumnTypes));
		}

		if (isVersionBelow(16)) {
			jobLauncher.addJob(new UpdateTableJobRunner(database, "MyLibraryLockContentTable", DBData.lockContentColumns,
					DBData.lockContentColumnTypes));
		}
		jobLauncher.start();

		// The version is raised only when the launcher reports success, so a failed upgrade is
		// attempted again on the next open.
		if (jobLauncher.isSucceeded()) {
			setDbVersion(17);
		}
	}

	/**
	 * Synchronized on the helper, the same lock startAsyncThread takes.
	 */
	public synchronized boolean isAsyncThreadRunning() {
		return asyncThread != null && asyncThread.isAlive();
	}

	public void beginTransaction() {
		try {
			// The field is cleared first because openDatabase returns any non-null handle as it
			// is, even a closed one. A null database throws here, and the exception is only
			// logged.
			if (!database.isOpen()) {
				database = null;
				database = openDatabase();
			}

			database.beginTransaction();
		} catch (Exception e) {
			DebugLogger.error("DBHelper", "Exception!!" + e.getLocalizedMessage());
		}
	}

	/**
	 * Inserts one row of the locked-content table; false when the insert throws.
	 */
	public boolean insertMyLibraryLockContentData(String dbTable, ContentValues contentValues) {
		try {
			database.insert(dbTable, null, contentValues);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	public boolean deleteMyLibraryLockContentData(String dbTable, String whereClause) {
		try {
			// Returns true whenever no exception is thrown, even if no row matched.
			database.delete(dbTable, whereClause, null);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	public void dropTable(String tableName) {
		try {
			// There is no IF EXISTS, so dropping a missing table throws and is only logged.
			database.execSQL("DROP TABLE " + tableName);
		} catch (SQLException e) {
			DebugLogger.error("DBHelper", "Exception!!" + e.getLocalizedMessage());
		}
	}

	public void endTransaction() {
		try {
			// Always marks the transaction successful, so everything since beginTransaction is
			// committed; this pair has no rollback path.
			database.setTransactionSuccessful();
			database.endTransaction();
		} catch (Exception e) {
			DebugLogger.error("DBHelper", "Exception!!" + e.getLocalizedMessage());
		}
	}

	/**
	 * Only queues the request; startAsyncThread must run for a worker to drain the queue.
	 */
	public void addRequest(DBRequest request) {
		synchronized (requestQueue) {
			requestQueue.add(request);
		}
	}

	/**
	 * Joins the newer column names with ", " and cuts off the trailing separator, giving
	 * "contentId, volume, ..." for MyLibraryTable. Any table other than the two named returns
	 * null.
	 */
	public String getColumnList(String tableName) {
		StringBuilder columnListSb = new StringBuilder();
		String[] source;

		if (TextUtils.equals(tableName, "MyLibraryTable")) {
			source = DBData.myLibraryUpgradeColumns;
		} else if (TextUtils.equals(tableName, "DownloadSaveList")) {
			source = DBData.downloadSaveCopyColumns;
		} else {
			return null;
		}

		for (String column : source) {
			columnListSb.append(column);
			columnListSb.append(", ");
		}
		return columnListSb.substring(0, columnListSb.lastIndexOf(", "));
	}

	/**
	 * Runs one statement in its own transaction. On error it rolls back, prints the trace and
	 * records the failure for migrateTables; callers are not told directly.
	 */
	public void executeInTransaction(String sql) {
		if (database == null) {
			return;
		}

		// The statement runs in its own transaction, so a failed batch rolls back without undoing
		// batches already committed.
		database.beginTransaction();
		try {
			database.execSQL(sql);
			database.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
			migrationFailed = true;
		} finally {
			database.endTransaction();
		}
	}

	/**
	 * Returns null when no database is open or the query throws; the failure is also reported
	 * through NeloLog with the table and sort order. The caller owns and must close the cursor.
	 */
	public Cursor queryTable(String tableName, String[] columns, String selection, String[] selectionArgs, String groupBy, String having,
			String orderBy) {
		if (database == null) {
			return null;
		}

		try {
			return database.query(tableName, columns, selection, selectionArgs, groupBy, having, orderBy);
		} catch (SQLException e) {
			NeloLog.j(new MyLibraryQueryException(e), "", "tableName : " + tableName + ", orderBy : " + orderBy);
			DebugLogger.error("DBHelper", "Exception!!" + e.getLocalizedMessage());
		}
		return null;
	}

	/**
	 * Like queryTable, with DISTINCT and LIMIT. Returns null when no database is open or the query
	 * throws.
	 */
	public Cursor query(boolean distinct, String table, String[] columns, String selection, String[] selectionArgs,
			String groupBy, String having, String orderBy, String limit) {
		Cursor csr = null;
		if (database == null) {
			return null;
		}

		try {
			csr = database.query(distinct, table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
		} catch (SQLException e) {
			DebugLogger.error("DBHelper", "Exception!!" + e.getLocalizedMessage());
		}
		return csr;
	}

	/**
	 * Deletes every row of the table at once, outside the request queue.
	 */
	public void syncDeleteTable(String dbTable) {
		if (database != null) {
			// Runs through beginTransaction and endTransaction, so the delete is committed at
			// once.
			beginTransaction();

			database.delete(dbTable, null, null);

			endTransaction();
		}
	}

	/**
	 * Updates when hasItemSql returns any row and inserts otherwise. If that query throws, the
	 * cursor stays null and the values are inserted. Errors in the update or insert are printed,
	 * not returned.
	 */
	public void syncInsertTable(String hasItemSql, String insertItemTable, String updateItemWhereClause, ContentValues contentValues) {
		Cursor cursor = null;
		try {
			cursor = database.rawQuery(hasItemSql, null);
		} catch (SQLException e) {
			e.printStackTrace();
		}

		if (cursor != null && cursor.getCount() != 0) {
			try {
				database.update(insertItemTable, contentValues, updateItemWhereClause, null);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		} else {
			try {
				database.insert(insertItemTable, null, contentValues);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

		if (cursor != null) {
			cursor.close();
		}
	}

	/**
	 * Removes from index 0, so requests run in the order they were added; returns null when the
	 * queue is empty.
	 */
	protected DBRequest pollRequest() {
		synchronized (requestQueue) {
			if (requestQueue.size() == 0)
				return null;

			return (DBRequest) requestQueue.remove(0);
		}
	}

	protected void setDbVersion(int version) {
		if (database == null) {
			return;
		}

		// Writes the version only when it differs from the stored value.
		if (database.getVersion() != version) {
			DebugLogger.debug("DBHelper", "SetDBVersion:" + version);
			database.setVersion(version);
		}
	}

	/**
	 * Returns the literal '' for null or empty text; otherwise it wraps the text in single quotes
	 * and doubles inner ones, so O'Neil becomes 'O''Neil'.
	 */
	public String sqlEscape(String rawText) {
		if (TextUtils.isEmpty(rawText)) {
			return "''";
		}

		return DatabaseUtils.sqlEscapeString(rawText);
	}

	/**
	 * Starts a new worker only when none is alive; the field is cleared by the worker itself when
	 * it finds the queue empty.
	 */
	public synchronized void startAsyncThread() {
		try {
			if (asyncThread == null || !asyncThread.isAlive()) {
				asyncThread = new AsyncDatabaseThread();
				asyncThread.start();
			}
		} catch (Exception e) {
			DebugLogger.error("DBHelper", "Exception!!" + e.getLocalizedMessage());
		}
	}

	/**
	 * Drains the request queue, running each run of consecutive requests inside one transaction.
	 */
	private class AsyncDatabaseThread extends Thread {
		private AsyncDatabaseThread() {
		}

		@Override
		public void run() {
			// Lowers both the Android thread priority, to the lowest level, and the Java thread
			// priority, to the minimum, so queue work yields to other threads.
			android.os.Process.setThreadPriority(19);
			this.setPriority(1);

			while (true) {
				DBHelper.this.beginTransaction();

				while (true) {
					DBRequest request = DBHelper.this.pollRequest();
					if (request == null) {
						// An empty poll commits the current batch. The queue is checked again
						// under its lock: if it is still empty the worker clears its field and
						// exits, and if a request arrived meanwhile the inner loop breaks and a
						// new transaction begins.
						DBHelper.this.endTransaction();
						synchronized (DBHelper.requestQueue) {
							if (DBHelper.requestQueue.size() == 0) {
								DBHelper.asyncThread = null;
								return;
							}
							break;
						}
					}
					// The request runs on the shared handle inside the transaction opened above.
					request.execute(DBHelper.database);
				}
			}
		}
	}

	private DBHelper() {
		// Opening comes first; the queue is created only once, because it is static and outlives
		// earlier instances.
		database = openDatabase();
		if (requestQueue == null) {
			requestQueue = new ArrayList();
		}
	}

	/**
	 * Wraps the SQLException so the NeloLog report in queryTable carries it as the cause.
	 */
	private class MyLibraryQueryException extends Exception {
		public MyLibraryQueryException(SQLException exception) {
			super(exception);
		}
	}
}
