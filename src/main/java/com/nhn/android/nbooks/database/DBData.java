/*
 * Defines, as string constants, the SQLite schema of a local database of library entries,
 * downloads, bookmarks and locked content: table names, column names and types, CREATE TABLE
 * statements, ORDER BY clauses and query templates. Each CREATE statement is built by appending a
 * parenthesized column list to DB_DATA_CREATE and a table name. There are two schema families: a
 * plain one and a sync one, and the sync one reuses the MyLibraryTable and DownloadSaveList names
 * with different columns. The DB_COLUMN_* and DB_COLUMN_TYPE_* arrays are index-aligned pairs
 * whose elements fit the column and type slots of DB_ALERT_QUERY, so a table lacking a column can
 * gain it through ALTER TABLE instead of being re-created. The class has no methods; all behavior
 * lies in code that formats and runs these strings.
 */
package com.nhn.android.nbooks.database;

/**
 * Every member is public static final. The String members built only from literals and other such
 * constants are constant expressions, so the compiler folds each concatenation into one literal
 * and inlines it into callers; changing a value here means recompiling the code that reads it.
 */
public class DBData {

	/**
	 * SimpleDateFormat pattern with a 12-hour clock: 'hh' runs 01 to 12 and 'a' adds the AM/PM
	 * marker, so 13:05 prints as 01:05 with the PM marker. The marker's text comes from the
	 * formatter's Locale.
	 */
	public static final String APM_DATE_FORMAT = "yyyy.MM.dd a hh:mm";
	/**
	 * 24-hour pattern in which the quoted 'T' is printed and matched literally. It has no zone
	 * letter, so formatting writes no offset and uses the formatter's own time zone.
	 */
	public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
	/**
	 * Ends in a +00:00 offset that DATE_FORMAT has no letter for. SimpleDateFormat.parse(String)
	 * reads from the start and ignores trailing text, so parsing this with DATE_FORMAT reads only
	 * the wall-clock part and interprets it in the formatter's time zone.
	 */
	public static final String PERMANENT_DATE = "2099-01-01T00:00:00+00:00";

    
    public static final String DB_FILE_NAME = "PocketReader.db";
    /**
     * Starts with a slash but has no storage root, so it is a suffix. It expands to
     * /Android/data/com.nhn.android.nbooks/db/PocketReader.db and names a real file only after
     * being appended to a directory path.
     */
    public static final String DB_FILE_PATH = "/Android/data/com.nhn.android.nbooks/db/" + DB_FILE_NAME;
    /**
     * Sits outside the key range. SQLite AUTOINCREMENT keys start at 1 and only grow, so -1 can
     * mark the absence of a row without matching any _id.
     */
    public static final int DB_INDEX_NULL = -1;

    /**
     * Surrogate-key clause shared by the bookmark, library and download tables, in both their
     * plain and sync forms. The lock-content table does not use it. AUTOINCREMENT makes SQLite
     * record the highest key in sqlite_sequence, so the _id of a deleted row is not handed out
     * again.
     */
    public static final String DB_DATA_UNIQUE_KEY = "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL";
    /**
     * The trailing space lets a table name be appended directly. Because of IF NOT EXISTS, running
     * a CREATE again on an existing table does nothing. Columns added to a definition here
     * therefore never reach that table through the CREATE and have to be added through an ALTER
     * TABLE like the one DB_ALERT_QUERY builds.
     */
    public static final String DB_DATA_CREATE = "CREATE TABLE IF NOT EXISTS ";
	/**
	 * The leading space lets the direction be appended straight to a column name. For example,
	 * DB_DATA_SCRAP_PAGENUM + DB_ORDER_ASC gives "pageNum ASC".
	 */
	public static final String DB_ORDER_ASC = " ASC";
	public static final String DB_ORDER_DESC = " DESC";

	// DB_CREATE_TABLE_USER_* : 테이블명 뒤에 붙는 컬럼 정의부
	public static final String DB_TABLE_BOOKMARK = "BookmarkTable";
	/**
	 * Spells each column name and type as a literal instead of using the DB_DATA_SCRAP_* and
	 * DB_DATA_TYPE_SCRAP_* constants below. Renaming or retyping a bookmark column therefore means
	 * editing this string as well as the matching constants. The string opens with " (" and ends
	 * with ");" so it fits behind a table name. An insert that omits scrapType, isSync or
	 * editStatus stores 0, and one that omits tocIdx stores -1.
	 */
	public static final String DB_CREATE_TABLE_USER_BOOKMARK = " (" + DB_DATA_UNIQUE_KEY + ", " + 
			"contentId INTEGER NOT NULL, " +			"volume INTEGER, " +			"pageNum INTEGER, " + 			"serviceType VARCHAR(255), " + 			"saveDate INTEGER, " +			"bookmarkInfo TEXT, " +			"userId VARCHAR(255), " + 			"scrapType INTEGER default 0, " +			"highlightText VARCHAR(512), " +			"memo VARCHAR(1536), " +			"isSync INTEGER default 0, " +			"editStatus INTEGER default 0, " +			"tocIdx INTEGER default -1, " +			"tocParagraph VARCHAR(255)" + ");";
	/**
	 * Expands to "CREATE TABLE IF NOT EXISTS BookmarkTable (_id INTEGER PRIMARY KEY AUTOINCREMENT
	 * NOT NULL, contentId INTEGER NOT NULL, volume INTEGER, ... tocParagraph VARCHAR(255));".
	 */
	public static final String DB_CREATE_TABLE_BOOKMARK = DB_DATA_CREATE + DB_TABLE_BOOKMARK + DB_CREATE_TABLE_USER_BOOKMARK;

	
	/**
	 * Column names for BookmarkTable. Each must equal, character for character, the literal used
	 * in DB_CREATE_TABLE_USER_BOOKMARK, because that string does not reference these constants.
	 */
	public static final String DB_DATA_SCRAP_CONTENTID = "contentId";
	/**
	 * Maps to the bookmarkInfo column, which is also the last key of the card-book ordering.
	 */
	public static final String DB_DATA_SCRAP_URI = "bookmarkInfo";
	public static final String DB_DATA_SCRAP_USER_ID = "userId";
	public static final String DB_DATA_SCRAP_PAGENUM = "pageNum";
	public static final String DB_DATA_SCRAP_SAVEDATE = "saveDate";
	public static final String DB_DATA_SCRAP_VOLUME = "volume";
	public static final String DB_DATA_SCRAP_TYPE = "scrapType";
	public static final String DB_DATA_SCRAP_SERVICE_TYPE = "serviceType";
	public static final String DB_DATA_SCRAP_MEMO = "memo";
	public static final String DB_DATA_SCRAP_HIGH_LIGHT_TEXT = "highlightText";
	public static final String DB_DATA_SCRAP_IS_SYNC = "isSync";
	public static final String DB_DATA_SCRAP_STATUS = "editStatus";
	public static final String DB_DATA_SCRAP_TOC_IDX = "tocIdx";
	public static final String DB_DATA_SCRAP_TOC_PARAGRAPH = "tocParagraph";

	/**
	 * Type clauses written in the form ALTER TABLE ADD COLUMN takes after a column name. SQLite
	 * does not enforce VARCHAR lengths; VARCHAR(n) only gives a column TEXT affinity.
	 */
	public static final String DB_DATA_TYPE_SCRAP_CONTENTID = "INTEGER NOT NULL";
	public static final String DB_DATA_TYPE_SCRAP_URI = "TEXT";
	public static final String DB_DATA_TYPE_SCRAP_USER_ID = "VARCHAR(255)";
	public static final String DB_DATA_TYPE_SCRAP_PAGENUM = "INTEGER";
	public static final String DB_DATA_TYPE_SCRAP_SAVEDATE = "INTEGER";
	public static final String DB_DATA_TYPE_SCRAP_VOLUME = "INTEGER";
	/**
	 * When a column with a default is added by ALTER TABLE, SQLite gives the rows already in the
	 * table that default. Here existing rows read 0 instead of NULL.
	 */
	public static final String DB_DATA_TYPE_SCRAP_TYPE = "INTEGER default 0";
	public static final String DB_DATA_TYPE_SCRAP_SERVICE_TYPE = "VARCHAR(255)";
	public static final String DB_DATA_TYPE_SCRAP_MEMO = "VARCHAR(1536)";
	public static final String DB_DATA_TYPE_SCRAP_HIGH_LIGHT_TEXT = "VARCHAR(512)";
	public static final String DB_DATA_TYPE_SCRAP_IS_SYNC = "INTEGER default 0";
	public static final String DB_DATA_TYPE_SCRAP_STATUS = "INTEGER default 0";
	/**
	 * A default of -1 puts rows that never got a toc index below every index of 0 or more, so
	 * ascending sorts on tocIdx list them first.
	 */
	public static final String DB_DATA_TYPE_SCRAP_TOC_IDX = "INTEGER default -1";
	public static final String DB_DATA_TYPE_SCRAP_TOC_PARAGRAPH = "VARCHAR(255)";

    /**
     * Table name used by both DB_CREATE_TABLE_DOWNLOADSAVELIST and
     * DB_CREATE_TABLE_SYNC_DOWNLOADSAVELIST, which define different columns. Because of IF NOT
     * EXISTS, whichever of the two runs first on a database decides the table's columns.
     */
    public static final String DB_TABLE_DOWNLOADSAVELIST = "DownloadSaveList";
    /**
     * purchaseSequence is VARCHAR(128) here but VARCHAR(255) in MyLibraryTable.
     * DB_COLUMN_DOWNLOADLIST also lists serialYn, viewerTypeCode, readStatus, agendaExistence,
     * experienceEditionYn, originalEditionContentId, publishCompanyName and translator, none of
     * which appear in this definition. A table made from this string alone gets those columns only
     * through ALTER TABLE.
     */
    public static final String DB_CREATE_TABLE_USER_DOWNLOADSAVELIST = " ("
    		 + DB_DATA_UNIQUE_KEY
    		 + ", " + "requestTime INTEGER, " 
    		 + "downloadState INTEGER, "
    		 + "drmFileUrl TEXT, " 
    		 + "purchaseSequence VARCHAR(128) default NULL, "
    		 + "contentId INTEGER NOT NULL, " 
    		 + "volume INTEGER, "
    		 + "volumeName VARCHAR(255), "
    		 + "totalVolume INTEGER, "
    		 + "title VARCHAR(255), "
    		 + "serviceType VARCHAR(255), " 
    		 + "writer VARCHAR(255), " 
    		 + "painter VARCHAR(255), " 
    		 + "downloadDate INTEGER, " 
    		 + "expiredDate INTEGER, " 
    		 + "readDateEx INTEGER, " 
    		 + "contentPath TEXT, " 
    		 + "thumbnailUrl TEXT, " 
    		 + "ageRestrictionType INTEGER, " 
    		 + "lastReadPage TEXT, " 
    		 + "userId VARCHAR(255), " 
    		 + "bookmarkListTabIndex INTEGER, " 
    		 + "drmType VARCHAR(255), " 
    		 + "freeContentYn INTEGER default 0" 
    		 + ");";
    /**
     * Expands to "CREATE TABLE IF NOT EXISTS DownloadSaveList (_id ..., requestTime INTEGER, ...
     * freeContentYn INTEGER default 0);", which has 23 columns after _id.
     */
    public static final String DB_CREATE_TABLE_DOWNLOADSAVELIST = DB_DATA_CREATE + DB_TABLE_DOWNLOADSAVELIST + DB_CREATE_TABLE_USER_DOWNLOADSAVELIST;

    /**
     * Only the download-specific columns get DOWNLOADSAVE names. Shared columns such as contentId
     * and title use the DB_DATA_MYLIBRARY_* constants, which is also how DB_COLUMN_DOWNLOADLIST
     * refers to them.
     */
    public static final String DB_DATA_DOWNLOADSAVE_REQUESTTIME = "requestTime";
    public static final String DB_DATA_DOWNLOADSAVE_DOWNLOADSTATE = "downloadState";
    public static final String DB_DATA_DOWNLOADSAVE_CONTENTPATH = "contentPath";
    public static final String DB_DATA_DOWNLOADSAVE_DRMFILEURL = "drmFileUrl";
    public static final String DB_DATA_DOWNLOADSAVE_PURCHASESEQUENCE = "purchaseSequence";
    
    public static final String DB_DATA_TYPE_DOWNLOADSAVE_REQUESTTIME = "INTEGER";
	public static final String DB_DATA_TYPE_DOWNLOADSAVE_DOWNLOADSTATE = "INTEGER";
	public static final String DB_DATA_TYPE_DOWNLOADSAVE_DRMFILEURL = "TEXT";
	/**
	 * SQLite treats "default NULL" the same as having no default, so rows present when this column
	 * is added read NULL either way.
	 */
	public static final String DB_DATA_TYPE_DOWNLOADSAVE_PURCHASESEQUENCE = "VARCHAR(128) default NULL";

    /**
     * Name used by both DB_CREATE_TABLE_MYLIBRARY and DB_CREATE_TABLE_SYNC_MYLIBRARY. As with
     * DownloadSaveList, the first CREATE run on a database decides which column set the table has.
     */
    public static final String DB_TABLE_MYLIBRARY = "MyLibraryTable";
    /**
     * Written as literals, like the bookmark definition. DB_COLUMN_MYLIBRARY also lists serialYn,
     * viewerTypeCode, readStatus, agendaExistence, publishCompanyName and translator, none of
     * which appear here. A table built from this string alone gains them only through ALTER TABLE.
     */
    public static final String DB_CREATE_TABLE_USER_MYLIBRARY = " (" + DB_DATA_UNIQUE_KEY + ", " + 
    		"contentId INTEGER NOT NULL, " + 
    		"volume INTEGER, " +
    		"volumeName VARCHAR(255), " +
    		"totalVolume INTEGER, " +
    		"title VARCHAR(255), " +
    		"serviceType VARCHAR(255), " +
    		"writer VARCHAR(255), " +
    		"painter VARCHAR(255), " + 
    		"downloadDate INTEGER, " +
    		"expiredDate INTEGER, " +
    		"readDateEx INTEGER, " +
    		"contentPath TEXT, " +
    		"thumbnailUrl TEXT, " +
    		"ageRestrictionType INTEGER, " +
    		"lastReadPage TEXT, " + 
    		"userId VARCHAR(255), " +
    		"bookmarkListTabIndex INTEGER, " +
    		"isDrmContent INTEGER default 0, " + 
    		"experienceEditionYn INTEGER default 0, " + 
    		"bookmarkLastUpdate INTEGER default 0, " + 
    		"originalEditionContentId INTEGER, " +
    		"drmType VARCHAR(255), " +
    		"purchaseSequence VARCHAR(255) default NULL, " +
    		"freeContentYn INTEGER default 0, " +
    		"readRate INTEGER default 0, " +
    		"serviceContentsFileType VARCHAR(255)" +
    		");";
    
    public static final String DB_CREATE_TABLE_MYLIBRARY = DB_DATA_CREATE + DB_TABLE_MYLIBRARY + DB_CREATE_TABLE_USER_MYLIBRARY;

    /**
     * Column names shared by MyLibraryTable, both DownloadSaveList variants and the temp tables.
     * Not every table has every column. lastAccessDate, contentFilePath, modifyDate,
     * downloadExpiredDate, readPercent and originalViewMode appear only in the sync library
     * definition. publishCompanyName and translator appear in no CREATE string, only in the plain
     * column arrays.
     */
    public static final String DB_DATA_MYLIBRARY_CONTENTPATH = "contentPath";
    public static final String DB_DATA_MYLIBRARY_LASTREADPAGE = "lastReadPage";
    public static final String DB_DATA_MYLIBRARY_CONTENTID = "contentId";
    public static final String DB_DATA_MYLIBRARY_VOLUME = "volume";
    public static final String DB_DATA_MYLIBRARY_VOLUMENAME = "volumeName";
    public static final String DB_DATA_MYLIBRARY_TOTALVOLUME = "totalVolume";
    public static final String DB_DATA_MYLIBRARY_TITLE = "title";
    public static final String DB_DATA_MYLIBRARY_SERVICETYPE = "serviceType";
    public static final String DB_DATA_MYLIBRARY_WRITER = "writer";
    public static final String DB_DATA_MYLIBRARY_PAINTER = "painter";
    public static final String DB_DATA_MYLIBRARY_DOWNLOADDATE = "downloadDate";
    public static final String DB_DATA_MYLIBRARY_EXPIREDDATE = "expiredDate";
    public static final String DB_DATA_MYLIBRARY_READDATE = "readDateEx";
    public static final String DB_DATA_MYLIBRARY_THUMBNAILURL = "thumbnailUrl";
    public static final String DB_DATA_MYLIBRARY_USER_ID = "userId";
    public static final String DB_DATA_MYLIBRARY_BOOKMARKLIST_TAB_INDEX = "bookmarkListTabIndex";
    public static final String DB_DATA_MYLIBRARY_IS_DRM_CONTENT = "isDrmContent";
    /**
     * isViewTypeFixed, displayAuthorName, isWebtoon and thumbnailEnforceVisibleYn appear only in
     * the two sync definitions.
     */
    public static final String DB_DATA_MYLIBRARY_IS_VIEW_TYPE_FIXED = "isViewTypeFixed";
    public static final String DB_DATA_MYLIBRARY_DISPLAY_AUTHOR_NAME = "displayAuthorName";
    public static final String DB_DATA_MYLIBRARY_IS_WEBTOON = "isWebtoon";
    public static final String DB_DATA_MYLIBRARY_SERIAL_YN = "serialYn";
    public static final String DB_DATA_MYLIBRARY_AGERESTRICTIONTYPE = "ageRestrictionType";
    public static final String DB_DATA_MYLIBRARY_FREE_CONTENT_YN = "freeContentYn";
    public static final String DB_DATA_MYLIBRARY_VIEWER_TYPE_CODE = "viewerTypeCode";
    public static final String DB_DATA_MYLIBRARY_READ_STATUS = "readStatus";
    public static final String DB_DATA_MYLIBRARY_AGENDA_EXISTENCE = "agendaExistence";
    public static final String DB_DATA_MYLIBRARY_EXPERIENCE_EDITION_YN = "experienceEditionYn";
    public static final String DB_DATA_MYLIBRARY_BOOKMARK_LAST_UPDATE = "bookmarkLastUpdate";
    public static final String DB_DATA_MYLIBRARY_ORIGINAL_EDITION_CONTENT_ID = "originalEditionContentId";
    public static final String DB_DATA_MYLIBRARY_PUBLISH_COMPANY_NAME = "publishCompanyName";
    public static final String DB_DATA_MYLIBRARY_TRANSLATOR = "translator";
    public static final String DB_DATA_MYLIBRARY_DRM_TYPE = "drmType";
    public static final String DB_DATA_MYLIBRARY_READ_RATE = "readRate";
    public static final String DB_DATA_MYLIBRARY_SERVICE_CONTENTS_FILE_TYPE = "serviceContentsFileType";
    public static final String DB_DATA_MYLIBRARY_THUMBNAIL_ENFORCE_VISIBLE_YN = "thumbnailEnforceVisibleYn";
    public static final String DB_DATA_MYLIBRARY_LAST_ACCESS_DATE = "lastAccessDate";
    public static final String DB_DATA_MYLIBRARY_CONTENT_FILE_PATH = "contentFilePath";
    public static final String DB_DATA_MYLIBRARY_PURCHASE_SEQUENCE = "purchaseSequence";
    public static final String DB_DATA_MYLIBRARY_MODIFY_DATE = "modifyDate";
    public static final String DB_DATA_MYLIBRARY_DOWNLOAD_EXPIRED_DATE = "downloadExpiredDate";
    public static final String DB_DATA_MYLIBRARY_READ_PERCENT = "readPercent";
    public static final String DB_DATA_MYLIBRARY_ORIGINAL_VIEW_MODE = "originalViewMode";
    
    /**
     * Type clauses paired by name with the column constants above. The same clause is reused
     * wherever that column appears, so changing one here changes every sync CREATE string and
     * every type array that includes it.
     */
    public static final String DB_DATA_TYPE_MYLIBRARY_CONTENTID= "INTEGER NOT NULL";
	public static final String DB_DATA_TYPE_MYLIBRARY_VOLUME = "INTEGER";
	public static final String DB_DATA_TYPE_MYLIBRARY_VOLUMENAME = "VARCHAR(255)";
	public static final String DB_DATA_TYPE_MYLIBRARY_TOTALVOLUME = "INTEGER";
	public static final String DB_DATA_TYPE_MYLIBRARY_TITLE = "VARCHAR(255)";
	public static final String DB_DATA_TYPE_MYLIBRARY_SERVICETYPE = "VARCHAR(255)";
	public static final String DB_DATA_TYPE_MYLIBRARY_WRITER = "VARCHAR(255)";
	public static final String DB_DATA_TYPE_MYLIBRARY_PAINTER = "VARCHAR(255)";
	public static final String DB_DATA_TYPE_MYLIBRARY_DOWNLOADDATE = "INTEGER";
	public static final String DB_DATA_TYPE_MYLIBRARY_EXPIREDDATE = "INTEGER";
	public static final String DB_DATA_TYPE_MYLIBRARY_READDATE = "INTEGER";
	public static final String DB_DATA_TYPE_MYLIBRARY_CONTENTPATH = "TEXT";
	public static final String DB_DATA_TYPE_MYLIBRARY_THUMBNAILURL = "TEXT";
	public static final String DB_DATA_TYPE_MYLIBRARY_AGERESTRICTIONTYPE = "INTEGER";
	public static final String DB_DATA_TYPE_MYLIBRARY_LASTREADPAGE = "TEXT";
	public static final String DB_DATA_TYPE_MYLIBRARY_USER_ID = "VARCHAR(255)";
	public static final String DB_DATA_TYPE_MYLIBRARY_BOOKMARKLIST_TAB_INDEX = "INTEGER";
	public static final String DB_DATA_TYPE_MYLIBRARY_IS_DRM_CONTENT = "INTEGER default 0";
	public static final String DB_DATA_TYPE_MYLIBRARY_IS_VIEW_TYPE_FIXED = "INTEGER default 0";
	public static final String DB_DATA_TYPE_MYLIBRARY_LAST_ACCESS_DATE = "INTEGER";
	public static final String DB_DATA_TYPE_MYLIBRARY_CONTENT_FILE_PATH = "TEXT";
	/**
	 * Matches the VARCHAR(255) literal in DB_CREATE_TABLE_USER_MYLIBRARY. The download table uses
	 * its own 128-length type instead.
	 */
	public static final String DB_DATA_TYPE_MYLIBRARY_PURCHASE_SEQUENCE = "VARCHAR(255) default NULL";
	
	public static final String DB_DATA_TYPE_MYLIBRARY_SERIAL_YN = "INTEGER default 0";
	public static final String DB_DATA_TYPE_MYLIBRARY_EXPERIENCE_EDITION_YN = "INTEGER default 0";
	public static final String DB_DATA_TYPE_MYLIBRARY_VIEWER_TYPE_CODE = "VARCHAR(2) default 0";
	public static final String DB_DATA_TYPE_MYLIBRARY_READ_STATUS = "INTEGER default 0";
	public static final String DB_DATA_TYPE_MYLIBRARY_AGENDA_EXISTENCE = "INTEGER default 0";
	public static final String DB_DATA_TYPE_MYLIBRARY_BOOKMARK_LAST_UPDATE = "INTEGER default 0";
	public static final String DB_DATA_TYPE_MYLIBRARY_ORIGINAL_EDITION_CONTENT_ID = "INTEGER";
	public static final String DB_DATA_TYPE_MYLIBRARY_PUBLISH_COMPANY_NAME = "VARCHAR(255)";
	public static final String DB_DATA_TYPE_MYLIBRARY_TRANSLATOR = "VARCHAR(255)";
	public static final String DB_DATA_TYPE_MYLIBRARY_DRM_TYPE = "VARCHAR(255)";
	public static final String DB_DATA_TYPE_MYLIBRARY_FREE_CONTENT_YN = "INTEGER default 0";
	public static final String DB_DATA_TYPE_MYLIBRARY_READ_RATE = "INTEGER default 0";
	public static final String DB_DATA_TYPE_MYLIBRARY_SERVICE_CONTENTS_FILE_TYPE = "VARCHAR(255)";
	public static final String DB_DATA_TYPE_MYLIBRARY_THUMBNAIL_ENFORCE_VISIBLE_YN = "INTEGER default 0";
	public static final String DB_DATA_TYPE_MYLIBRARY_DISPLAY_AUTHOR_NAME = "TEXT";
	public static final String DB_DATA_TYPE_MYLIBRARY_IS_WEBTOON = "INTEGER default 0";
    public static final String DB_DATA_TYPE_MYLIBRARY_MODIFY_DATE = "INTEGER default 0";
	public static final String DB_DATA_TYPE_MYLIBRARY_DOWNLOAD_EXPIRED_DATE = "INTEGER";
	public static final String DB_DATA_TYPE_MYLIBRARY_READ_PERCENT = "INTEGER default 0";
	public static final String DB_DATA_TYPE_MYLIBRARY_ORIGINAL_VIEW_MODE = "INTEGER default 0";
	
	
	/**
	 * Column names for the lock-content table. Unlike the bookmark table, its CREATE string is
	 * built from these constants, so an edit here reaches the definition as well.
	 */
	public static final String DB_DATA_MYLIBRARY_LOCK_CONTENT_CONTENTID = "contentId";
	public static final String DB_DATA_MYLIBRARY_LOCK_CONTENT_CONTENT_NAME = "contentName";
	public static final String DB_DATA_MYLIBRARY_LOCK_CONTENT_THUMBNAIL = "thumbnail";
	public static final String DB_DATA_MYLIBRARY_LOCK_CONTENT_PASSWORD = "password";

	/**
	 * INTEGER PRIMARY KEY makes contentId the rowid alias in SQLite. The table therefore holds at
	 * most one row per contentId and needs no _id column.
	 */
	public static final String DB_DATA_TYPE_MYLIBRARY_LOCK_CONTENT_CONTENTID = "INTEGER PRIMARY KEY NOT NULL";
	public static final String DB_DATA_TYPE_MYLIBRARY_LOCK_CONTENT_CONTENT_NAME = "VARCHAR(255)";
	public static final String DB_DATA_TYPE_MYLIBRARY_LOCK_CONTENT_THUMBNAIL = "INTEGER";
	public static final String DB_DATA_TYPE_MYLIBRARY_LOCK_CONTENT_PASSWORD = "VARCHAR(10)";
	
	
	
	public static final String DB_TABLE_MYLIBRARY_LOCK_CONTENT = "MyLibraryLockContentTable";
	/**
	 * Expands to " (contentId INTEGER PRIMARY KEY NOT NULL, contentName VARCHAR(255), thumbnail
	 * INTEGER, password VARCHAR(10));".
	 */
	public static final String DB_CREATE_TABLE_USER_MYLIBRARY_LOCK_CONTENT = " (" + 
			DB_DATA_MYLIBRARY_LOCK_CONTENT_CONTENTID + " " + DB_DATA_TYPE_MYLIBRARY_LOCK_CONTENT_CONTENTID + ", " +	
			DB_DATA_MYLIBRARY_LOCK_CONTENT_CONTENT_NAME + " " + DB_DATA_TYPE_MYLIBRARY_LOCK_CONTENT_CONTENT_NAME + ", " +
			DB_DATA_MYLIBRARY_LOCK_CONTENT_THUMBNAIL + " " + DB_DATA_TYPE_MYLIBRARY_LOCK_CONTENT_THUMBNAIL + ", " +	
			DB_DATA_MYLIBRARY_LOCK_CONTENT_PASSWORD + " " + DB_DATA_TYPE_MYLIBRARY_LOCK_CONTENT_PASSWORD +
		");";
    /**
     * Holds the complete CREATE statement, not just a name. Of the combined strings, only
     * DB_CREATE_COMMON_SYNC_TABLE_NAME includes it.
     */
    public static final String DB_CREATE_MYLIBRARY_LOCK_CONTENT_TABLE_NAME = DB_DATA_CREATE + DB_TABLE_MYLIBRARY_LOCK_CONTENT + DB_CREATE_TABLE_USER_MYLIBRARY_LOCK_CONTENT;
	
    /**
     * Assembled from constants in the same order as DB_COLUMN_SYNC_DOWNLOADLIST and its type
     * array, with 17 columns after _id against 23 in the plain definition. Reordering or adding a
     * column should be done in all three places together so the arrays keep matching the table.
     */
    public static final String DB_CREATE_TABLE_USER_SYNC_DOWNLOADSAVELIST = " (" + DB_DATA_UNIQUE_KEY + ", " + 
    		DB_DATA_DOWNLOADSAVE_REQUESTTIME + " " + DB_DATA_TYPE_DOWNLOADSAVE_REQUESTTIME + ", " + 
    		DB_DATA_DOWNLOADSAVE_DOWNLOADSTATE + " " + DB_DATA_TYPE_DOWNLOADSAVE_DOWNLOADSTATE + ", " + 
    		DB_DATA_MYLIBRARY_CONTENTID + " " + DB_DATA_TYPE_MYLIBRARY_CONTENTID + ", " +	
    		DB_DATA_MYLIBRARY_VOLUME + " " + DB_DATA_TYPE_MYLIBRARY_VOLUME + ", " +	
    		DB_DATA_MYLIBRARY_VOLUMENAME + " " + DB_DATA_TYPE_MYLIBRARY_VOLUMENAME + ", " +	
    		DB_DATA_MYLIBRARY_TITLE + " " + DB_DATA_TYPE_MYLIBRARY_TITLE + ", " +	
    		DB_DATA_MYLIBRARY_SERVICETYPE + " " + DB_DATA_TYPE_MYLIBRARY_SERVICETYPE + ", " + 		
    		DB_DATA_MYLIBRARY_DISPLAY_AUTHOR_NAME + " " + DB_DATA_TYPE_MYLIBRARY_DISPLAY_AUTHOR_NAME + ", " +
    		DB_DATA_MYLIBRARY_THUMBNAILURL + " " + DB_DATA_TYPE_MYLIBRARY_THUMBNAILURL + ", " +
    		DB_DATA_MYLIBRARY_AGERESTRICTIONTYPE + " " + DB_DATA_TYPE_MYLIBRARY_AGERESTRICTIONTYPE + ", " +
    		DB_DATA_MYLIBRARY_USER_ID + " " + DB_DATA_TYPE_MYLIBRARY_USER_ID + ", " +
    		DB_DATA_MYLIBRARY_SERIAL_YN + " " + DB_DATA_TYPE_MYLIBRARY_SERIAL_YN + ", " + 
    		DB_DATA_MYLIBRARY_EXPERIENCE_EDITION_YN + " " + DB_DATA_TYPE_MYLIBRARY_EXPERIENCE_EDITION_YN + ", " +
    		DB_DATA_MYLIBRARY_FREE_CONTENT_YN + " " + DB_DATA_TYPE_MYLIBRARY_FREE_CONTENT_YN + ", " +
    		DB_DATA_MYLIBRARY_THUMBNAIL_ENFORCE_VISIBLE_YN + " " + DB_DATA_TYPE_MYLIBRARY_THUMBNAIL_ENFORCE_VISIBLE_YN + ", " +
    		DB_DATA_MYLIBRARY_IS_WEBTOON + " " + DB_DATA_TYPE_MYLIBRARY_IS_WEBTOON + ", " +
    		DB_DATA_MYLIBRARY_IS_VIEW_TYPE_FIXED  + " " + DB_DATA_TYPE_MYLIBRARY_IS_VIEW_TYPE_FIXED + 
    		");";
    /**
     * Creates the table under the same DownloadSaveList name as the plain variant, with a
     * different column set.
     */
    public static final String DB_CREATE_TABLE_SYNC_DOWNLOADSAVELIST = DB_DATA_CREATE + DB_TABLE_DOWNLOADSAVELIST + DB_CREATE_TABLE_USER_SYNC_DOWNLOADSAVELIST;

    /**
     * 32 columns after _id, in exactly the order of DB_COLUMN_SYNC_MYLIBRARY and
     * DB_COLUMN_TYPE_SYNC_MYLIBRARY. Every name and type comes from a constant, so there are no
     * literals here to keep in step.
     */
    public static final String DB_CREATE_TABLE_USER_SYNC_MYLIBRARY = " (" + DB_DATA_UNIQUE_KEY + ", " + 
    		DB_DATA_MYLIBRARY_CONTENTID + " " + DB_DATA_TYPE_MYLIBRARY_CONTENTID + ", " +	
    		DB_DATA_MYLIBRARY_VOLUME + " " + DB_DATA_TYPE_MYLIBRARY_VOLUME + ", " +	
    		DB_DATA_MYLIBRARY_SERVICETYPE + " " + DB_DATA_TYPE_MYLIBRARY_SERVICETYPE + ", " + 
    		DB_DATA_MYLIBRARY_MODIFY_DATE + " " + DB_DATA_TYPE_MYLIBRARY_MODIFY_DATE + ", " +
    		DB_DATA_MYLIBRARY_DOWNLOAD_EXPIRED_DATE + " " + DB_DATA_TYPE_MYLIBRARY_DOWNLOAD_EXPIRED_DATE + ", " +
    		DB_DATA_MYLIBRARY_TITLE + " " + DB_DATA_TYPE_MYLIBRARY_TITLE + ", " +		
    		DB_DATA_MYLIBRARY_AGERESTRICTIONTYPE + " " + DB_DATA_TYPE_MYLIBRARY_AGERESTRICTIONTYPE + ", " +
    		DB_DATA_MYLIBRARY_THUMBNAILURL + " " + DB_DATA_TYPE_MYLIBRARY_THUMBNAILURL + ", " +
    		DB_DATA_MYLIBRARY_VOLUMENAME + " " + DB_DATA_TYPE_MYLIBRARY_VOLUMENAME + ", " +
    		DB_DATA_MYLIBRARY_SERIAL_YN + " " + DB_DATA_TYPE_MYLIBRARY_SERIAL_YN + ", " + 	
    		DB_DATA_MYLIBRARY_DISPLAY_AUTHOR_NAME + " " + DB_DATA_TYPE_MYLIBRARY_DISPLAY_AUTHOR_NAME + ", " +
    		DB_DATA_MYLIBRARY_FREE_CONTENT_YN + " " + DB_DATA_TYPE_MYLIBRARY_FREE_CONTENT_YN + ", " +
    		DB_DATA_MYLIBRARY_EXPERIENCE_EDITION_YN + " " + DB_DATA_TYPE_MYLIBRARY_EXPERIENCE_EDITION_YN + ", " +
    		DB_DATA_MYLIBRARY_VIEWER_TYPE_CODE + " " + DB_DATA_TYPE_MYLIBRARY_VIEWER_TYPE_CODE + ", " +
    		DB_DATA_MYLIBRARY_AGENDA_EXISTENCE + " " + DB_DATA_TYPE_MYLIBRARY_AGENDA_EXISTENCE + ", " +
    		DB_DATA_MYLIBRARY_DRM_TYPE + " " + DB_DATA_TYPE_MYLIBRARY_DRM_TYPE + ", " +
    		DB_DATA_MYLIBRARY_PURCHASE_SEQUENCE + " " + DB_DATA_TYPE_MYLIBRARY_PURCHASE_SEQUENCE + ", " +
    		DB_DATA_MYLIBRARY_ORIGINAL_EDITION_CONTENT_ID + " " + DB_DATA_TYPE_MYLIBRARY_ORIGINAL_EDITION_CONTENT_ID + ", " +
    		DB_DATA_MYLIBRARY_SERVICE_CONTENTS_FILE_TYPE + " " + DB_DATA_TYPE_MYLIBRARY_SERVICE_CONTENTS_FILE_TYPE + ", " +
    		DB_DATA_MYLIBRARY_LAST_ACCESS_DATE + " " + DB_DATA_TYPE_MYLIBRARY_LAST_ACCESS_DATE + ", " +
    		DB_DATA_MYLIBRARY_CONTENT_FILE_PATH + " " + DB_DATA_TYPE_MYLIBRARY_CONTENT_FILE_PATH + ", " +
    		DB_DATA_MYLIBRARY_USER_ID + " " + DB_DATA_TYPE_MYLIBRARY_USER_ID + ", " +
    		DB_DATA_MYLIBRARY_EXPIREDDATE + " " + DB_DATA_TYPE_MYLIBRARY_EXPIREDDATE + ", " +
    		DB_DATA_MYLIBRARY_READ_PERCENT + " " + DB_DATA_TYPE_MYLIBRARY_READ_PERCENT + ", " +
    		DB_DATA_MYLIBRARY_BOOKMARK_LAST_UPDATE + " " + DB_DATA_TYPE_MYLIBRARY_BOOKMARK_LAST_UPDATE + ", " +
    		DB_DATA_MYLIBRARY_LASTREADPAGE + " " + DB_DATA_TYPE_MYLIBRARY_LASTREADPAGE + ", " +
    		DB_DATA_MYLIBRARY_BOOKMARKLIST_TAB_INDEX + " " + DB_DATA_TYPE_MYLIBRARY_BOOKMARKLIST_TAB_INDEX + ", " +
    		DB_DATA_MYLIBRARY_READ_STATUS + " " + DB_DATA_TYPE_MYLIBRARY_READ_STATUS + ", " +
    		DB_DATA_MYLIBRARY_ORIGINAL_VIEW_MODE + " " + DB_DATA_TYPE_MYLIBRARY_ORIGINAL_VIEW_MODE + ", " +
    		DB_DATA_MYLIBRARY_THUMBNAIL_ENFORCE_VISIBLE_YN + " " + DB_DATA_TYPE_MYLIBRARY_THUMBNAIL_ENFORCE_VISIBLE_YN + ", " +
    		DB_DATA_MYLIBRARY_IS_WEBTOON + " " + DB_DATA_TYPE_MYLIBRARY_IS_WEBTOON + ", " +
    		DB_DATA_MYLIBRARY_IS_VIEW_TYPE_FIXED  + " " + DB_DATA_TYPE_MYLIBRARY_IS_VIEW_TYPE_FIXED + 
		");";
	
	/**
	 * Targets MyLibraryTable, the same table name as DB_CREATE_TABLE_MYLIBRARY.
	 */
	public static final String DB_CREATE_TABLE_SYNC_MYLIBRARY = DB_DATA_CREATE + DB_TABLE_MYLIBRARY + DB_CREATE_TABLE_USER_SYNC_MYLIBRARY;
	
	
    /**
     * Joins three complete statements, each ending in its own semicolon, into a single string, in
     * bookmark, library, download order.
     */
    public static final String DB_CREATE_COMMON_TABLE_NAME =
			DB_CREATE_TABLE_BOOKMARK + 			DB_CREATE_TABLE_MYLIBRARY + 			DB_CREATE_TABLE_DOWNLOADSAVELIST; 

    /**
     * Same shape as the plain combination but uses the sync library and download definitions and
     * adds the lock-content table as a fourth statement.
     */
    public static final String DB_CREATE_COMMON_SYNC_TABLE_NAME =     		DB_CREATE_TABLE_BOOKMARK + 			DB_CREATE_TABLE_SYNC_MYLIBRARY + 			DB_CREATE_TABLE_SYNC_DOWNLOADSAVELIST + 			DB_CREATE_MYLIBRARY_LOCK_CONTENT_TABLE_NAME;

    
    /**
     * Format with a table name. A SELECT * result carries the table's current column names even
     * when it returns no rows, and the one-row limit keeps the read small.
     */
    public static final String DB_SELECT_ALL_COLUMN = "select * from %s limit 1";
 
	public static final int DB_VERSION = 16;
	public static final int DB_SYNC_VERSION = 12;
	
	
	// 아래 쿼리를 각 테이블별로 사용하면됨 
	public static final String DB_ALERT_QUERY = "ALTER TABLE %s ADD COLUMN %s %s;";
	
	/**
	 * DB_COLUMN_MYLIBRARY and DB_COLUMN_TYPE_MYLIBRARY both have 32 entries, and entry i of one
	 * pairs with entry i of the other. For example, String.format(DB_ALERT_QUERY,
	 * DB_TABLE_MYLIBRARY, "readRate", "INTEGER default 0") gives "ALTER TABLE MyLibraryTable ADD
	 * COLUMN readRate INTEGER default 0;".
	 */
	public static final String[] DB_COLUMN_MYLIBRARY = { DB_DATA_MYLIBRARY_CONTENTID, DB_DATA_MYLIBRARY_VOLUME, DB_DATA_MYLIBRARY_VOLUMENAME,
		DB_DATA_MYLIBRARY_TOTALVOLUME, DB_DATA_MYLIBRARY_TITLE, DB_DATA_MYLIBRARY_SERVICETYPE, DB_DATA_MYLIBRARY_WRITER,
		DB_DATA_MYLIBRARY_PAINTER, DB_DATA_MYLIBRARY_DOWNLOADDATE, DB_DATA_MYLIBRARY_EXPIREDDATE, DB_DATA_MYLIBRARY_READDATE,
		DB_DATA_MYLIBRARY_CONTENTPATH, DB_DATA_MYLIBRARY_THUMBNAILURL, DB_DATA_MYLIBRARY_AGERESTRICTIONTYPE, DB_DATA_MYLIBRARY_LASTREADPAGE,
		DB_DATA_MYLIBRARY_USER_ID, DB_DATA_MYLIBRARY_BOOKMARKLIST_TAB_INDEX, DB_DATA_MYLIBRARY_IS_DRM_CONTENT,
		DB_DATA_MYLIBRARY_SERIAL_YN,
		DB_DATA_MYLIBRARY_VIEWER_TYPE_CODE, DB_DATA_MYLIBRARY_READ_STATUS, DB_DATA_MYLIBRARY_AGENDA_EXISTENCE, DB_DATA_MYLIBRARY_EXPERIENCE_EDITION_YN,
		DB_DATA_MYLIBRARY_BOOKMARK_LAST_UPDATE,
		DB_DATA_MYLIBRARY_ORIGINAL_EDITION_CONTENT_ID, 
		DB_DATA_MYLIBRARY_PUBLISH_COMPANY_NAME,
		DB_DATA_MYLIBRARY_TRANSLATOR,
		DB_DATA_MYLIBRARY_DRM_TYPE,
			DB_DATA_MYLIBRARY_PURCHASE_SEQUENCE,
			DB_DATA_MYLIBRARY_FREE_CONTENT_YN,
			DB_DATA_MYLIBRARY_READ_RATE,
			DB_DATA_MYLIBRARY_SERVICE_CONTENTS_FILE_TYPE
			};
	
	/**
	 * Aligned by position with DB_COLUMN_MYLIBRARY. Inserting an entry in one array but not at the
	 * same index in the other shifts every later column onto the wrong type.
	 */
	public static final String[] DB_COLUMN_TYPE_MYLIBRARY = { DB_DATA_TYPE_MYLIBRARY_CONTENTID, DB_DATA_TYPE_MYLIBRARY_VOLUME,
		DB_DATA_TYPE_MYLIBRARY_VOLUMENAME, DB_DATA_TYPE_MYLIBRARY_TOTALVOLUME, DB_DATA_TYPE_MYLIBRARY_TITLE, DB_DATA_TYPE_MYLIBRARY_SERVICETYPE,
		DB_DATA_TYPE_MYLIBRARY_WRITER, DB_DATA_TYPE_MYLIBRARY_PAINTER, DB_DATA_TYPE_MYLIBRARY_DOWNLOADDATE, DB_DATA_TYPE_MYLIBRARY_EXPIREDDATE,
		DB_DATA_TYPE_MYLIBRARY_READDATE, DB_DATA_TYPE_MYLIBRARY_CONTENTPATH, DB_DATA_TYPE_MYLIBRARY_THUMBNAILURL,
		DB_DATA_TYPE_MYLIBRARY_AGERESTRICTIONTYPE, DB_DATA_TYPE_MYLIBRARY_LASTREADPAGE, DB_DATA_TYPE_MYLIBRARY_USER_ID,
		DB_DATA_TYPE_MYLIBRARY_BOOKMARKLIST_TAB_INDEX, DB_DATA_TYPE_MYLIBRARY_IS_DRM_CONTENT,
		DB_DATA_TYPE_MYLIBRARY_SERIAL_YN,
		DB_DATA_TYPE_MYLIBRARY_VIEWER_TYPE_CODE, DB_DATA_TYPE_MYLIBRARY_READ_STATUS, DB_DATA_TYPE_MYLIBRARY_AGENDA_EXISTENCE,
		DB_DATA_TYPE_MYLIBRARY_EXPERIENCE_EDITION_YN,
		DB_DATA_TYPE_MYLIBRARY_BOOKMARK_LAST_UPDATE,
		DB_DATA_TYPE_MYLIBRARY_ORIGINAL_EDITION_CONTENT_ID, 
		DB_DATA_TYPE_MYLIBRARY_PUBLISH_COMPANY_NAME,
		DB_DATA_TYPE_MYLIBRARY_TRANSLATOR,
		DB_DATA_TYPE_MYLIBRARY_DRM_TYPE,
		DB_DATA_TYPE_MYLIBRARY_PURCHASE_SEQUENCE,
		DB_DATA_TYPE_MYLIBRARY_FREE_CONTENT_YN,
		DB_DATA_TYPE_MYLIBRARY_READ_RATE,
		DB_DATA_TYPE_MYLIBRARY_SERVICE_CONTENTS_FILE_TYPE
		};


	/**
	 * 32 names in the same order as DB_CREATE_TABLE_USER_SYNC_MYLIBRARY, paired by index with
	 * DB_COLUMN_TYPE_SYNC_MYLIBRARY.
	 */
	public static final String[] DB_COLUMN_SYNC_MYLIBRARY = { DB_DATA_MYLIBRARY_CONTENTID, DB_DATA_MYLIBRARY_VOLUME,
		 DB_DATA_MYLIBRARY_SERVICETYPE, 
		 DB_DATA_MYLIBRARY_MODIFY_DATE,
			DB_DATA_MYLIBRARY_DOWNLOAD_EXPIRED_DATE,
		DB_DATA_MYLIBRARY_TITLE, 
		DB_DATA_MYLIBRARY_AGERESTRICTIONTYPE,
		DB_DATA_MYLIBRARY_THUMBNAILURL,
		 DB_DATA_MYLIBRARY_VOLUMENAME,
		DB_DATA_MYLIBRARY_SERIAL_YN,
		DB_DATA_MYLIBRARY_DISPLAY_AUTHOR_NAME,
		DB_DATA_MYLIBRARY_FREE_CONTENT_YN,
		DB_DATA_MYLIBRARY_EXPERIENCE_EDITION_YN,
		DB_DATA_MYLIBRARY_VIEWER_TYPE_CODE, DB_DATA_MYLIBRARY_AGENDA_EXISTENCE,
			DB_DATA_MYLIBRARY_DRM_TYPE,
			DB_DATA_MYLIBRARY_PURCHASE_SEQUENCE,
			DB_DATA_MYLIBRARY_ORIGINAL_EDITION_CONTENT_ID,
			DB_DATA_MYLIBRARY_SERVICE_CONTENTS_FILE_TYPE,
			DB_DATA_MYLIBRARY_LAST_ACCESS_DATE,
			DB_DATA_MYLIBRARY_CONTENT_FILE_PATH,
			DB_DATA_MYLIBRARY_USER_ID,
			DB_DATA_MYLIBRARY_EXPIREDDATE,
			DB_DATA_MYLIBRARY_READ_PERCENT,
			DB_DATA_MYLIBRARY_BOOKMARK_LAST_UPDATE,
			DB_DATA_MYLIBRARY_LASTREADPAGE,
			DB_DATA_MYLIBRARY_BOOKMARKLIST_TAB_INDEX,
			DB_DATA_MYLIBRARY_READ_STATUS,
			DB_DATA_MYLIBRARY_ORIGINAL_VIEW_MODE,
			DB_DATA_MYLIBRARY_THUMBNAIL_ENFORCE_VISIBLE_YN,
			DB_DATA_MYLIBRARY_IS_WEBTOON,
			DB_DATA_MYLIBRARY_IS_VIEW_TYPE_FIXED
	};

	/**
	 * Entry i is the type of DB_COLUMN_SYNC_MYLIBRARY[i]; both arrays have 32 entries. For
	 * example, index 3 pairs modifyDate with "INTEGER default 0".
	 */
	public static final String[] DB_COLUMN_TYPE_SYNC_MYLIBRARY = { DB_DATA_TYPE_MYLIBRARY_CONTENTID, DB_DATA_TYPE_MYLIBRARY_VOLUME,
		DB_DATA_TYPE_MYLIBRARY_SERVICETYPE, 
		DB_DATA_TYPE_MYLIBRARY_MODIFY_DATE,
		DB_DATA_TYPE_MYLIBRARY_DOWNLOAD_EXPIRED_DATE,
		DB_DATA_TYPE_MYLIBRARY_TITLE, 
		DB_DATA_TYPE_MYLIBRARY_AGERESTRICTIONTYPE,
		DB_DATA_TYPE_MYLIBRARY_THUMBNAILURL, 
		DB_DATA_TYPE_MYLIBRARY_VOLUMENAME,
		DB_DATA_TYPE_MYLIBRARY_SERIAL_YN,
		DB_DATA_TYPE_MYLIBRARY_DISPLAY_AUTHOR_NAME,
		DB_DATA_TYPE_MYLIBRARY_FREE_CONTENT_YN,
		DB_DATA_TYPE_MYLIBRARY_EXPERIENCE_EDITION_YN,
		DB_DATA_TYPE_MYLIBRARY_VIEWER_TYPE_CODE, DB_DATA_TYPE_MYLIBRARY_AGENDA_EXISTENCE,
		DB_DATA_TYPE_MYLIBRARY_DRM_TYPE,
		DB_DATA_TYPE_MYLIBRARY_PURCHASE_SEQUENCE,
		DB_DATA_TYPE_MYLIBRARY_ORIGINAL_EDITION_CONTENT_ID,
		DB_DATA_TYPE_MYLIBRARY_SERVICE_CONTENTS_FILE_TYPE,
		DB_DATA_TYPE_MYLIBRARY_LAST_ACCESS_DATE,
		DB_DATA_TYPE_MYLIBRARY_CONTENT_FILE_PATH,
		DB_DATA_TYPE_MYLIBRARY_USER_ID,
		DB_DATA_TYPE_MYLIBRARY_EXPIREDDATE,
		DB_DATA_TYPE_MYLIBRARY_READ_PERCENT,
		DB_DATA_TYPE_MYLIBRARY_BOOKMARK_LAST_UPDATE,
		DB_DATA_TYPE_MYLIBRARY_LASTREADPAGE,
		DB_DATA_TYPE_MYLIBRARY_BOOKMARKLIST_TAB_INDEX,
		DB_DATA_TYPE_MYLIBRARY_READ_STATUS,
		DB_DATA_TYPE_MYLIBRARY_ORIGINAL_VIEW_MODE,
		DB_DATA_TYPE_MYLIBRARY_THUMBNAIL_ENFORCE_VISIBLE_YN,
		DB_DATA_TYPE_MYLIBRARY_IS_WEBTOON,
		DB_DATA_TYPE_MYLIBRARY_IS_VIEW_TYPE_FIXED
	};

	/**
	 * 14 names in the same order as the bookmark literal, paired by index with
	 * DB_COLUMN_TYPE_BOOKMARK.
	 */
	public static final String[] DB_COLUMN_BOOKMARK = { DB_DATA_SCRAP_CONTENTID, DB_DATA_SCRAP_VOLUME, DB_DATA_SCRAP_PAGENUM,
		DB_DATA_SCRAP_SERVICE_TYPE, DB_DATA_SCRAP_SAVEDATE, DB_DATA_SCRAP_URI, DB_DATA_SCRAP_USER_ID, DB_DATA_SCRAP_TYPE,
		DB_DATA_SCRAP_HIGH_LIGHT_TEXT, DB_DATA_SCRAP_MEMO, DB_DATA_SCRAP_IS_SYNC, DB_DATA_SCRAP_STATUS, DB_DATA_SCRAP_TOC_IDX,
		DB_DATA_SCRAP_TOC_PARAGRAPH };
	
	/**
	 * Entry i is the type of DB_COLUMN_BOOKMARK[i]. For example, index 12 pairs tocIdx with
	 * "INTEGER default -1".
	 */
	public static final String[] DB_COLUMN_TYPE_BOOKMARK = { DB_DATA_TYPE_SCRAP_CONTENTID, DB_DATA_TYPE_SCRAP_VOLUME,
		DB_DATA_TYPE_SCRAP_PAGENUM, DB_DATA_TYPE_SCRAP_SERVICE_TYPE, DB_DATA_TYPE_SCRAP_SAVEDATE, DB_DATA_TYPE_SCRAP_URI,
		DB_DATA_TYPE_SCRAP_USER_ID, DB_DATA_TYPE_SCRAP_TYPE, DB_DATA_TYPE_SCRAP_HIGH_LIGHT_TEXT, DB_DATA_TYPE_SCRAP_MEMO,
		DB_DATA_TYPE_SCRAP_IS_SYNC, DB_DATA_TYPE_SCRAP_STATUS, DB_DATA_TYPE_SCRAP_TOC_IDX, DB_DATA_TYPE_SCRAP_TOC_PARAGRAPH };

	/**
	 * 31 names. Shared columns use the DB_DATA_MYLIBRARY_* constants, whose strings equal the
	 * download table's literal column names.
	 */
	public static final String[] DB_COLUMN_DOWNLOADLIST = { DB_DATA_DOWNLOADSAVE_REQUESTTIME, DB_DATA_DOWNLOADSAVE_DOWNLOADSTATE,
		DB_DATA_DOWNLOADSAVE_DRMFILEURL, DB_DATA_MYLIBRARY_PURCHASE_SEQUENCE, DB_DATA_MYLIBRARY_CONTENTID,
		DB_DATA_MYLIBRARY_VOLUME, DB_DATA_MYLIBRARY_VOLUMENAME,
		DB_DATA_MYLIBRARY_TOTALVOLUME, DB_DATA_MYLIBRARY_TITLE, DB_DATA_MYLIBRARY_SERVICETYPE, DB_DATA_MYLIBRARY_WRITER,
		DB_DATA_MYLIBRARY_PAINTER, DB_DATA_MYLIBRARY_DOWNLOADDATE, DB_DATA_MYLIBRARY_EXPIREDDATE, DB_DATA_MYLIBRARY_READDATE,
		DB_DATA_MYLIBRARY_CONTENTPATH, DB_DATA_MYLIBRARY_THUMBNAILURL, DB_DATA_MYLIBRARY_AGERESTRICTIONTYPE,
		DB_DATA_MYLIBRARY_LASTREADPAGE, DB_DATA_MYLIBRARY_USER_ID, DB_DATA_MYLIBRARY_BOOKMARKLIST_TAB_INDEX,
		DB_DATA_MYLIBRARY_SERIAL_YN,
		DB_DATA_MYLIBRARY_VIEWER_TYPE_CODE, DB_DATA_MYLIBRARY_READ_STATUS, DB_DATA_MYLIBRARY_AGENDA_EXISTENCE,
		DB_DATA_MYLIBRARY_EXPERIENCE_EDITION_YN,
		DB_DATA_MYLIBRARY_ORIGINAL_EDITION_CONTENT_ID,
		DB_DATA_MYLIBRARY_PUBLISH_COMPANY_NAME,
		DB_DATA_MYLIBRARY_TRANSLATOR,
		DB_DATA_MYLIBRARY_DRM_TYPE,
		DB_DATA_MYLIBRARY_FREE_CONTENT_YN
		};

	/**
	 * Index 3 uses the download table's VARCHAR(128) purchaseSequence type instead of the
	 * library's VARCHAR(255), which keeps it consistent with
	 * DB_CREATE_TABLE_USER_DOWNLOADSAVELIST.
	 */
	public static final String[] DB_COLUMN_TYPE_DOWNLOADLIST = { DB_DATA_TYPE_DOWNLOADSAVE_REQUESTTIME, DB_DATA_TYPE_DOWNLOADSAVE_DOWNLOADSTATE,
		DB_DATA_TYPE_DOWNLOADSAVE_DRMFILEURL, DB_DATA_TYPE_DOWNLOADSAVE_PURCHASESEQUENCE, DB_DATA_TYPE_MYLIBRARY_CONTENTID,
		DB_DATA_TYPE_MYLIBRARY_VOLUME, DB_DATA_TYPE_MYLIBRARY_VOLUMENAME, DB_DATA_TYPE_MYLIBRARY_TOTALVOLUME,
		DB_DATA_TYPE_MYLIBRARY_TITLE, DB_DATA_TYPE_MYLIBRARY_SERVICETYPE, DB_DATA_TYPE_MYLIBRARY_WRITER, DB_DATA_TYPE_MYLIBRARY_PAINTER,
		DB_DATA_TYPE_MYLIBRARY_DOWNLOADDATE, DB_DATA_TYPE_MYLIBRARY_EXPIREDDATE, DB_DATA_TYPE_MYLIBRARY_READDATE,
		DB_DATA_TYPE_MYLIBRARY_CONTENTPATH, DB_DATA_TYPE_MYLIBRARY_THUMBNAILURL, DB_DATA_TYPE_MYLIBRARY_AGERESTRICTIONTYPE,
		DB_DATA_TYPE_MYLIBRARY_LASTREADPAGE, DB_DATA_TYPE_MYLIBRARY_USER_ID, DB_DATA_TYPE_MYLIBRARY_BOOKMARKLIST_TAB_INDEX,
		DB_DATA_TYPE_MYLIBRARY_SERIAL_YN,
		DB_DATA_TYPE_MYLIBRARY_VIEWER_TYPE_CODE, DB_DATA_TYPE_MYLIBRARY_READ_STATUS, DB_DATA_TYPE_MYLIBRARY_AGENDA_EXISTENCE,
		DB_DATA_TYPE_MYLIBRARY_EXPERIENCE_EDITION_YN,
		DB_DATA_TYPE_MYLIBRARY_ORIGINAL_EDITION_CONTENT_ID,
		DB_DATA_TYPE_MYLIBRARY_PUBLISH_COMPANY_NAME,
		DB_DATA_TYPE_MYLIBRARY_TRANSLATOR,
		DB_DATA_TYPE_MYLIBRARY_DRM_TYPE,
		DB_DATA_TYPE_MYLIBRARY_FREE_CONTENT_YN
		};
	
	/**
	 * 17 names in the same order as DB_CREATE_TABLE_USER_SYNC_DOWNLOADSAVELIST. Java allows the
	 * trailing comma, and it adds no element.
	 */
	public static final String[] DB_COLUMN_SYNC_DOWNLOADLIST = { DB_DATA_DOWNLOADSAVE_REQUESTTIME, DB_DATA_DOWNLOADSAVE_DOWNLOADSTATE,
		DB_DATA_MYLIBRARY_CONTENTID, DB_DATA_MYLIBRARY_VOLUME, DB_DATA_MYLIBRARY_VOLUMENAME, DB_DATA_MYLIBRARY_TITLE,
		DB_DATA_MYLIBRARY_SERVICETYPE, 
		DB_DATA_MYLIBRARY_DISPLAY_AUTHOR_NAME,
		DB_DATA_MYLIBRARY_THUMBNAILURL, DB_DATA_MYLIBRARY_AGERESTRICTIONTYPE, DB_DATA_MYLIBRARY_USER_ID,
		DB_DATA_MYLIBRARY_SERIAL_YN,
		DB_DATA_MYLIBRARY_EXPERIENCE_EDITION_YN,
		DB_DATA_MYLIBRARY_FREE_CONTENT_YN,
		DB_DATA_MYLIBRARY_THUMBNAIL_ENFORCE_VISIBLE_YN,
		DB_DATA_MYLIBRARY_IS_WEBTOON,
		DB_DATA_MYLIBRARY_IS_VIEW_TYPE_FIXED,
	};

		/**
		 * Entry i is the type of DB_COLUMN_SYNC_DOWNLOADLIST[i]; both arrays have 17 entries.
		 */
		public static final String[] DB_COLUMN_TYPE_SYNC_DOWNLOADLIST = { DB_DATA_TYPE_DOWNLOADSAVE_REQUESTTIME, DB_DATA_TYPE_DOWNLOADSAVE_DOWNLOADSTATE,
			DB_DATA_TYPE_MYLIBRARY_CONTENTID, DB_DATA_TYPE_MYLIBRARY_VOLUME,
			DB_DATA_TYPE_MYLIBRARY_VOLUMENAME, DB_DATA_TYPE_MYLIBRARY_TITLE, DB_DATA_TYPE_MYLIBRARY_SERVICETYPE, 
			DB_DATA_TYPE_MYLIBRARY_DISPLAY_AUTHOR_NAME,
			DB_DATA_TYPE_MYLIBRARY_THUMBNAILURL,
			DB_DATA_TYPE_MYLIBRARY_AGERESTRICTIONTYPE, DB_DATA_TYPE_MYLIBRARY_USER_ID,
			DB_DATA_TYPE_MYLIBRARY_SERIAL_YN,
			DB_DATA_TYPE_MYLIBRARY_EXPERIENCE_EDITION_YN,
			DB_DATA_TYPE_MYLIBRARY_FREE_CONTENT_YN,
			DB_DATA_TYPE_MYLIBRARY_THUMBNAIL_ENFORCE_VISIBLE_YN,
			DB_DATA_TYPE_MYLIBRARY_IS_WEBTOON,
			DB_DATA_TYPE_MYLIBRARY_IS_VIEW_TYPE_FIXED,
		};

	/**
	 * Four names in the order of the lock-content CREATE string, paired by index with the next
	 * array.
	 */
	public static final String[] DB_COLUMN_MYLIBRAYR_LOCK_CONTENT = { DB_DATA_MYLIBRARY_LOCK_CONTENT_CONTENTID, DB_DATA_MYLIBRARY_LOCK_CONTENT_CONTENT_NAME, DB_DATA_MYLIBRARY_LOCK_CONTENT_THUMBNAIL, DB_DATA_MYLIBRARY_LOCK_CONTENT_PASSWORD };
	/**
	 * Entry i is the type of DB_COLUMN_MYLIBRAYR_LOCK_CONTENT[i].
	 */
	public static final String[] DB_COLUMN_TYPE_MYLIBRAYR_LOCK_CONTENT = {DB_DATA_TYPE_MYLIBRARY_LOCK_CONTENT_CONTENTID,DB_DATA_TYPE_MYLIBRARY_LOCK_CONTENT_CONTENT_NAME,
	DB_DATA_TYPE_MYLIBRARY_LOCK_CONTENT_THUMBNAIL,DB_DATA_TYPE_MYLIBRARY_LOCK_CONTENT_PASSWORD};
	// 카드북 정렬순서
	public static final String DB_ORDER_BOOKMARK_CARDBOOK = DB_DATA_SCRAP_TOC_IDX + DB_ORDER_ASC +", "+ DB_DATA_SCRAP_PAGENUM + DB_ORDER_ASC + ", " + DB_DATA_SCRAP_URI + DB_ORDER_DESC;
	// TOC 순으로 정렬한 뒤 페이지넘버로 정렬
	public static final String DB_ORDER_BOOKMARK_CHAPTER_AND_PAGE_NUM = DB_DATA_SCRAP_TOC_IDX + DB_ORDER_ASC + ", "
			+ DB_DATA_SCRAP_PAGENUM + DB_ORDER_ASC;
	/**
	 * Orders by page number alone. Unlike the chapter-and-page order above, it ignores tocIdx, so
	 * bookmarks from different chapters interleave by page.
	 */
	public static final String DB_ORDER_BOOKMARK_PAGENUM = DB_DATA_SCRAP_PAGENUM + DB_ORDER_ASC;
	/**
	 * Newest save first. SQLite places NULLs first in ascending order and last in descending
	 * order, so rows with no saveDate end up at the bottom.
	 */
	public static final String DB_ORDER_BOOKMARK_DATE = DB_DATA_SCRAP_SAVEDATE + DB_ORDER_DESC;
	/**
	 * lastAccessDate exists only in the sync library definition. Rows that have it NULL, such as
	 * rows present when the column was added, sort after every dated row.
	 */
	public static final String DB_ORDER_MYLIBRARY_READ_DATE = DB_DATA_MYLIBRARY_LAST_ACCESS_DATE + DB_ORDER_DESC;
	/**
	 * Most recent request first, assuming requestTime grows with each new request.
	 */
	public static final String DB_ORDER_DOWNLOADSAVELIST = DB_DATA_DOWNLOADSAVE_REQUESTTIME + DB_ORDER_DESC;
	/**
	 * Sorts by modifyDate and breaks ties by lastAccessDate. For example, two rows both with
	 * modifyDate 5 and lastAccessDate 10 and 20 come out as the 20 row, then the 10 row.
	 */
	public static final String DB_ORDER_MYLIBRARY_MODIFYDATE_AND_LASTACCESSDATE = DB_DATA_MYLIBRARY_MODIFY_DATE + DB_ORDER_DESC +
			", " + DB_DATA_MYLIBRARY_LAST_ACCESS_DATE + DB_ORDER_DESC;

	/**
	 * Separate table names that hold copies of the sync column layouts alongside the real tables.
	 */
	public static final String DB_TEMP_TABLE_MYLIBRARY = "TempMyLibraryTable";
	public static final String DB_TEMP_TABLE_DOWNLOADSAVELIST = "TempDownloadSaveList";

	/**
	 * Reuses the sync library column list under TempMyLibraryTable, so both tables have identical
	 * columns.
	 */
	public static final String DB_CREATE_TEMP_TABLE_SYNC_MYLIBRARY = DB_DATA_CREATE + DB_TEMP_TABLE_MYLIBRARY+ DB_CREATE_TABLE_USER_SYNC_MYLIBRARY;

	/**
	 * Reuses the sync download column list under TempDownloadSaveList.
	 */
	public static final String DB_CREATE_TEMP_TABLE_SYNC_DOWNLOADSAVELIST = DB_DATA_CREATE + DB_TEMP_TABLE_DOWNLOADSAVELIST+ DB_CREATE_TABLE_USER_SYNC_DOWNLOADSAVELIST;

	
	/**
	 * Format with a table name. For example, "BookmarkTable" gives "... name ='BookmarkTable'".
	 * The query returns one row when the table exists and no rows when it does not.
	 */
	public static final String DB_SELECT_TABLE = "SELECT name FROM sqlite_master WHERE type='table' AND name ='%s'";
	public static final String DB_PHONE_MODEL_GALAXY_S = "SHW-M110S";
	
	
}
