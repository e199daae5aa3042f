/*
 * Holds the schema lists for the local book database as parallel arrays. Each names array pairs,
 * index by index, with a types array of SQL column definitions, and DBHelper passes each pair
 * together to a column-update job for one table. The MyLibrary and DownloadSave lists each come in
 * an older and a newer layout. The migration code reads old rows by their position in the older
 * names arrays, so the entries must keep their order.
 */
package old.com.nhn.android.nbooks.database;

public class DBData {
	/**
	 * Older MyLibraryTable layout, with 32 names matching 32 types. migrateMyLibraryTable reads
	 * cursor columns by index in this order, for example 5 for serviceType and 26 for translator,
	 * so inserting or moving an entry shifts every later index it reads.
	 */
	public static final String[] myLibraryColumns = new String[] { "contentId", "volume", "volumeName", "totalVolume", "title",
			"serviceType", "writer", "painter", "downloadDate", "expiredDate", "readDateEx", "contentPath", "thumbnailUrl",
			"ageRestrictionType", "lastReadPage", "userId", "bookmarkListTabIndex", "isDrmContent", "serialYn", "viewerTypeCode",
			"readStatus", "agendaExistence", "experienceEditionYn", "bookmarkLastUpdate", "originalEditionContentId",
			"publishCompanyName", "translator", "drmType", "purchaseSequence", "freeContentYn", "readRate", "serviceContentsFileType" };
	public static final String[] myLibraryColumnTypes = new String[] { "INTEGER NOT NULL", "INTEGER", "VARCHAR(255)", "INTEGER",
			"VARCHAR(255)", "VARCHAR(255)", "VARCHAR(255)", "VARCHAR(255)", "INTEGER", "INTEGER", "INTEGER", "TEXT", "TEXT", "INTEGER",
			"TEXT", "VARCHAR(255)", "INTEGER", "INTEGER default 0", "INTEGER default 0", "VARCHAR(2) default 0", "INTEGER default 0",
			"INTEGER default 0", "INTEGER default 0", "INTEGER default 0", "INTEGER", "VARCHAR(255)", "VARCHAR(255)", "VARCHAR(255)",
			"VARCHAR(255) default NULL", "INTEGER default 0", "INTEGER default 0", "VARCHAR(255)" };
	/**
	 * Newer MyLibraryTable layout, with 33 entries in each array. getColumnList joins these names
	 * into the column list of the migration's insert statement, so their order is the order the
	 * selected values line up against.
	 */
	public static final String[] myLibraryUpgradeColumns = new String[] { "contentId", "volume", "serviceType", "modifyDate",
			"downloadExpiredDate", "title", "ageRestrictionType", "thumbnailUrl", "volumeName", "serialYn", "displayAuthorName",
			"freeContentYn", "experienceEditionYn", "viewerTypeCode", "agendaExistence", "drmType", "purchaseSequence",
			"originalEditionContentId", "serviceContentsFileType", "lastAccessDate", "contentFilePath", "userId", "expiredDate",
			"readPercent", "bookmarkLastUpdate", "lastReadPage", "bookmarkListTabIndex", "readStatus", "originalViewMode",
			"thumbnailEnforceVisibleYn", "isWebtoon", "isViewTypeFixed", "volumeUnitName" };
	/**
	 * Position 0 gives contentId its NOT NULL constraint, and the last entry, VARCHAR(10) default
	 * NULL, belongs to volumeUnitName; any new name needs its type at the same index.
	 */
	public static final String[] myLibraryUpgradeColumnTypes = new String[] { "INTEGER NOT NULL", "INTEGER", "VARCHAR(255)",
			"INTEGER default 0", "INTEGER", "VARCHAR(255)", "INTEGER", "TEXT", "VARCHAR(255)", "INTEGER default 0", "TEXT",
			"INTEGER default 0", "INTEGER default 0", "VARCHAR(2) default 0", "INTEGER default 0", "VARCHAR(255)",
			"VARCHAR(255) default NULL", "INTEGER", "VARCHAR(255)", "INTEGER", "TEXT", "VARCHAR(255)", "INTEGER", "INTEGER default 0",
			"INTEGER default 0", "TEXT", "INTEGER", "INTEGER default 0", "INTEGER default 0", "INTEGER default 0", "INTEGER default 0",
			"INTEGER default 0", "VARCHAR(10) default NULL" };

	/**
	 * Bookmark table columns, 14 in each array; tocIdx defaults to -1, while the flag columns
	 * default to 0.
	 */
	public static final String[] bookmarkColumns = new String[] { "contentId", "volume", "pageNum", "serviceType", "saveDate",
			"bookmarkInfo", "userId", "scrapType", "highlightText", "memo", "isSync", "editStatus", "tocIdx", "tocParagraph" };
	public static final String[] bookmarkColumnTypes = new String[] { "INTEGER NOT NULL", "INTEGER", "INTEGER", "VARCHAR(255)",
			"INTEGER", "TEXT", "VARCHAR(255)", "INTEGER default 0", "VARCHAR(512)", "VARCHAR(1536)", "INTEGER default 0",
			"INTEGER default 0", "INTEGER default -1", "VARCHAR(255)" };

	/**
	 * Older download list layout, 31 entries each. migrateDownloadSaveList reads its cursor by
	 * these positions, for example 4 for contentId, 19 for userId and 30 for freeContentYn.
	 */
	public static final String[] downloadSaveColumns = new String[] { "requestTime", "downloadState", "drmFileUrl",
			"purchaseSequence", "contentId", "volume", "volumeName", "totalVolume", "title", "serviceType", "writer", "painter",
			"downloadDate", "expiredDate", "readDateEx", "contentPath", "thumbnailUrl", "ageRestrictionType", "lastReadPage", "userId",
			"bookmarkListTabIndex", "serialYn", "viewerTypeCode", "readStatus", "agendaExistence", "experienceEditionYn",
			"originalEditionContentId", "publishCompanyName", "translator", "drmType", "freeContentYn" };
	public static final String[] downloadSaveColumnTypes = new String[] { "INTEGER", "INTEGER", "TEXT", "VARCHAR(128) default NULL",
			"INTEGER NOT NULL", "INTEGER", "VARCHAR(255)", "INTEGER", "VARCHAR(255)", "VARCHAR(255)", "VARCHAR(255)", "VARCHAR(255)",
			"INTEGER", "INTEGER", "INTEGER", "TEXT", "TEXT", "INTEGER", "TEXT", "VARCHAR(255)", "INTEGER", "INTEGER default 0",
			"VARCHAR(2) default 0", "INTEGER default 0", "INTEGER default 0", "INTEGER default 0", "INTEGER", "VARCHAR(255)",
			"VARCHAR(255)", "VARCHAR(255)", "INTEGER default 0" };

	/**
	 * Newer download list layout, 17 names and 17 types, joined by getColumnList for the copy into
	 * TempDownloadSaveList; the migration supplies one value per name in this same order.
	 */
	public static final String[] downloadSaveCopyColumns = new String[] { "requestTime", "downloadState", "contentId", "volume",
			"volumeName", "title", "serviceType", "displayAuthorName", "thumbnailUrl", "ageRestrictionType", "userId", "serialYn",
			"experienceEditionYn", "freeContentYn", "thumbnailEnforceVisibleYn", "isWebtoon", "isViewTypeFixed" };
	public static final String[] downloadSaveCopyColumnTypes = new String[] { "INTEGER", "INTEGER", "INTEGER NOT NULL", "INTEGER",
			"VARCHAR(255)", "VARCHAR(255)", "VARCHAR(255)", "TEXT", "TEXT", "INTEGER", "VARCHAR(255)", "INTEGER default 0",
			"INTEGER default 0", "INTEGER default 0", "INTEGER default 0", "INTEGER default 0", "INTEGER default 0" };

	/**
	 * Locked-content table; here contentId itself is the primary key, where the other tables
	 * created by DBHelper use an autoincrement _id.
	 */
	public static final String[] lockContentColumns = new String[] { "contentId", "contentName", "thumbnail", "password" };
	public static final String[] lockContentColumnTypes = new String[] { "INTEGER PRIMARY KEY NOT NULL", "VARCHAR(255)", "INTEGER",
			"VARCHAR(10)" };
}
