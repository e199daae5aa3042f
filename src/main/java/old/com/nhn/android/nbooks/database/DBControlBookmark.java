/*
 * Reads, writes and syncs reading scraps (bookmarks, highlights, memos) in BookmarkTable through
 * the shared DBHelper instance. Reads query the table at once, turn each row into a
 * PocketViewerScrap by column position and close the cursor before returning. Writes are not run
 * here: they are wrapped as DBRequestInsert or DBRequestDelete objects and queued with addRequest.
 * Maps of column name to value become WHERE text through buildWhereClause, and string values are
 * quoted by quoteSqlString. syncScraps merges server scraps by comparing timestamps, then queues
 * deletes and inserts through the same methods.
 */
package old.com.nhn.android.nbooks.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import old.com.nhn.android.nbooks.constants.ConfigConstants;
import old.com.nhn.android.nbooks.constants.NaverBooksServiceType;
import old.com.nhn.android.nbooks.viewer.entry.PocketViewerScrap;

public class DBControlBookmark {

	/* quotes a value as an SQL string literal, escaping embedded quotes */
	private static String quoteSqlString(Object value) {
		// Null becomes '' rather than NULL, so a clause built from a null field matches the empty
		// strings insertScrap stores in place of empty text. sqlEscapeString doubles inner quotes,
		// so it's becomes 'it''s'.
		return DatabaseUtils.sqlEscapeString(value == null ? "" : String.valueOf(value));
	}

	/**
	 * Joins name=value pairs with AND, in HashMap iteration order. Strings are quoted, the two
	 * enums become their ordinal, and Boolean becomes 1 or 0. Any other value is appended with its
	 * string form. For example, {contentId=12, isSync=true} gives contentId=12 AND isSync=1. A
	 * null or empty map gives null.
	 */
	private String buildWhereClause(HashMap whereFields) {
		if(whereFields == null || whereFields.isEmpty())
			return null;
		int i;
		StringBuilder whereClause = new StringBuilder();
		// The update part appends " AND " after every pair, including the last one; the substring
		// at the return cuts that trailing separator off.
		for(Iterator keys=whereFields.keySet().iterator(); keys.hasNext(); whereClause.append(" AND ")) {
			String name = (String) keys.next();
			Object value = whereFields.get(name);
			whereClause.append(name);
			if(value instanceof String) {
				whereClause.append("=").append(quoteSqlString(value));
				continue;
			}
			if(value instanceof ConfigConstants.ScrapType) {
				whereClause.append("=").append(((ConfigConstants.ScrapType)value).ordinal());
				continue;
			}
			if(value instanceof ConfigConstants.EditStatus) {
				whereClause.append("=").append(((ConfigConstants.EditStatus)value).ordinal());
				continue;
			}
			if(value instanceof Boolean) {
				i = ((Boolean) value).booleanValue() ? 1 : 0;
				whereClause.append("=").append(i);
			} else {
				whereClause.append("=").append(value);
			}
		}

		return whereClause.substring(0, whereClause.lastIndexOf(" AND "));
	}

	/**
	 * The clause is used as given, so callers must quote any string values in it themselves.
	 * Returns true once the delete is queued, not when it has run.
	 */
	public boolean deleteByWhere(String whereClause) {
		DBHelper db = DBHelper.getInstance();
		if(db == null || whereClause == null)
			return false;
		String sql = "select * from BookmarkTable where " + whereClause;
		DBRequestDelete request = new DBRequestDelete(sql, 
				"BookmarkTable", whereClause, null, 2);
		db.addRequest(request);
		return true;
	}

	/**
	 * The map goes through buildWhereClause, so string values are quoted here, unlike in
	 * deleteByWhere.
	 */
	public boolean deleteByConditions(HashMap whereFields) {
		DBHelper db = DBHelper.getInstance();
		if(db == null)
			return false;
		String whereClause = buildWhereClause(whereFields);
		String sql = "select * from BookmarkTable where " + whereClause;
		DBRequestDelete request = new DBRequestDelete(sql, 
				"BookmarkTable", whereClause, null, 2);
		db.addRequest(request);
		return true;
	}

	/**
	 * Clears scraps whose serviceType column is the literal EPUB or the names of the EBOOK and
	 * NOVEL service types.
	 */
	public boolean clearAllNovelBookmark() {
		return deleteByWhere("serviceType='EPUB' OR serviceType='"
				+ NaverBooksServiceType.EBOOK.toString() + "' OR serviceType='" + NaverBooksServiceType.NOVEL.toString() + "'");
	}

	/**
	 * Does not touch BookmarkTable itself. It only starts the helper's async thread and reports
	 * whether a helper existed.
	 */
	public boolean clear() {
		DBHelper db = DBHelper.getInstance();
		if(db == null)
			return false;
		db.startAsyncThread();
		return true;
	}

	/**
	 * Counts only rows whose scrapType is the BOOKMARK ordinal. The orderBy value is passed
	 * through but cannot change the count.
	 */
	public int countAll(String orderBy) {
		int recordCount = 0;
		Cursor cur = null;
		DBHelper db = DBHelper.getInstance();
		if(db != null) {
			String whereClause = "scrapType=" + ConfigConstants.ScrapType.BOOKMARK.ordinal();
			cur = db.queryTable("BookmarkTable", 
					DBData.bookmarkColumns, whereClause, null, null, null, orderBy);
			if(cur != null) {
				recordCount = cur.getCount();
			}
		}
		if(cur != null)
			cur.close();
		return recordCount;
	}

	/**
	 * Returns null, not an empty list, when there is no helper, the map is empty or nothing
	 * matches. A limitCount of zero or less means no limit. For example, 10 rows with limit 3 give
	 * the first 3 rows in orderBy order.
	 */
	public ArrayList selectScraps(HashMap whereFields, String orderBy, 
			int limitCount) {
		Cursor cur = null;
		ArrayList scrapList = null;
		DBHelper db = DBHelper.getInstance();
		if(db == null)
			return null;
		String whereClause = buildWhereClause(whereFields); 
		if(whereClause == null)
			return null;
		try {
			cur = db.queryTable("BookmarkTable", 
					DBData.bookmarkColumns, whereClause, null, null, null, orderBy);
		} catch(SQLException e) {
			// A failed query leaves cur null, so the method returns null just as it does when
			// nothing matches.
			e.printStackTrace();
		}
		if(cur != null && cur.getCount() > 0) {
			scrapList = new ArrayList();
			int totalCount = cur.getCount();
			if(limitCount > 0 && totalCount > limitCount)
				totalCount = limitCount;
			for(int i=0; i<totalCount; i++) {
				cur.moveToNext();
				PocketViewerScrap.Builder builder = new PocketViewerScrap.Builder();
				/* contentId */
				builder.setContentId(cur.getInt(0));
				/* volume */
				builder.setPositionIndex(cur.getInt(1));
				/* page */
				builder.setPercent(cur.getInt(2));
				/* service type */
				builder.setChapterName(cur.getString(3));
				/* last update */
				builder.setLastUpdate(cur.getLong(4));
				/* location */
				builder.setLocation(cur.getString(5));
				/* user id */
				builder.setBookmarkUri(cur.getString(6));
				/* type */
				int type = cur.getInt(7);
				// Any stored ordinal other than BOOKMARK or HIGHLIGHT is read as MEMO.
				if(type == ConfigConstants.ScrapType.BOOKMARK.ordinal()) {
					builder.setType(ConfigConstants.ScrapType.BOOKMARK);
				} else if(type == ConfigConstants.ScrapType.HIGHLIGHT.ordinal()) {
					builder.setType(ConfigConstants.ScrapType.HIGHLIGHT);
				} else {
					builder.setType(ConfigConstants.ScrapType.MEMO);
				}
				/* highlight text */
				builder.setHighlightText(cur.getString(8));
				/* memo */
				builder.setMemo(cur.getString(9));
				/* shared */
				int shared = cur.getInt(10);
				// The isSync column holds 1 or 0 (see insertScrap). Any positive value means
				// shared.
				if(shared > 0)
					builder.setShared(true);
				else
					builder.setShared(false);
				/* edit status */
				int status = cur.getInt(11);
				// Every status other than the ADD ordinal is treated as REMOVE.
				if(status == ConfigConstants.EditStatus.ADD.ordinal()) {
					builder.setStatus(ConfigConstants.EditStatus.ADD);
				} else {
					builder.setStatus(ConfigConstants.EditStatus.REMOVE);
				}
				// TOC
				builder.setTocIdx(cur.getInt(12));
				// TOC paragraph
				builder.setPageLabel(cur.getString(13));

				PocketViewerScrap scrap = builder.build();
				scrapList.add(scrap);
			}
		}
		if(cur != null)
			cur.close();
		return scrapList;
	}

	/**
	 * Returns 0 for an empty map, for a failed query and for no matches alike.
	 */
	public int countByConditions(HashMap whereFields) {
		int recordCount = 0;
		Cursor cur = null;
		if(whereFields == null || whereFields.isEmpty())
			return recordCount;
		DBHelper db = DBHelper.getInstance();
		if(db != null) {
			String whereClause = buildWhereClause(whereFields);
			if(whereClause != null) {
				try {
					cur = db.queryTable("BookmarkTable", DBData.bookmarkColumns, 
							whereClause, null, null, null, null);
				} catch(SQLException e) {
					e.printStackTrace();
				}
				if(cur != null) {
					recordCount = cur.getCount();
				}
			}
		}
		if(cur != null) {
			cur.close();
		}
		return recordCount;
	}

	/**
	 * Returns the column-5 value (the one selectScraps gives to setLocation) of each matching row,
	 * in cursor order, or null when nothing matches. A types array such as [BOOKMARK, HIGHLIGHT]
	 * adds " AND (scrapType=<BOOKMARK ordinal> OR scrapType=<HIGHLIGHT ordinal>)".
	 */
	public String[] selectBookmarkValues(HashMap whereFields, ConfigConstants.ScrapType[] types) {
		String[] values = null;
		Cursor cur = null;
		if(whereFields == null || whereFields.size() == 0)
			return null;
		DBHelper db = DBHelper.getInstance();
		if(db == null)
			return null;
		String whereClause = buildWhereClause(whereFields);
		if(types != null && types.length > 0) {
			StringBuilder typeClause = new StringBuilder();
			typeClause.append(" AND (");
			for(int i=0; i<types.length; i++) {
				typeClause.append("scrapType").append("=").append(types[i].ordinal()).append(" OR ");
			}
			String clause = typeClause.substring(0, typeClause.lastIndexOf(" OR ")) + ")";
			whereClause += clause;
		}
		if(whereClause != null) {
			try {
				cur = db.queryTable("BookmarkTable", DBData.bookmarkColumns, 
						whereClause, null, null, null, null);
			} catch(SQLException e) {
				e.printStackTrace();
			}
			if(cur != null && cur.getCount() > 0) {
				values = new String[cur.getCount()];
				int totalCount = cur.getCount();
				for(int i=0; i<totalCount; i++) {
					cur.moveToNext();
					String location = cur.getString(5);
					values[i] = location;
				}
			}
		}
		if(cur != null)
			cur.close();
		return values;
	}

	/**
	 * A contentId of -1 is refused. A row is identified by contentId, volume, pageNum, userId and
	 * bookmarkInfo; the same condition goes into both the select text and the bare clause handed
	 * to the request. Field to column pairs that differ by name: positionIndex to volume, percent
	 * to pageNum, chapterName to serviceType, lastUpdate to saveDate, location to bookmarkInfo,
	 * bookmarkUri to userId, shared to isSync, pageLabel to tocParagraph.
	 */
	public boolean insertScrap(PocketViewerScrap scrap) {
		DBHelper db = DBHelper.getInstance();
		if(db == null || scrap.contentId == -1)
			return false;
		String selectQuery = "select * from BookmarkTable where " + 
				"contentId=" + scrap.contentId + " AND " + 
				"volume=" + scrap.positionIndex + " AND " + 
				"pageNum=" + scrap.percent + " AND " + 
				"userId=" + quoteSqlString(scrap.bookmarkUri) + " AND " + 
				"bookmarkInfo=" + quoteSqlString(scrap.location);
		String whereClause = "contentId=" + scrap.contentId + " AND " + 
				"volume=" + scrap.positionIndex + " AND " + 
				"pageNum=" + scrap.percent + " AND " + 
				"userId=" + quoteSqlString(scrap.bookmarkUri) + " AND " + 
				"bookmarkInfo=" + quoteSqlString(scrap.location);
		ContentValues cv = new ContentValues();
		cv.put("contentId", scrap.contentId);
		cv.put("volume", scrap.positionIndex);
		cv.put("pageNum", scrap.percent);
		// Empty or null text is stored as "" in every text column, which keeps the quoted '' in
		// the key clause matching.
		if(TextUtils.isEmpty(scrap.chapterName))
			cv.put("serviceType", "");
		else
			cv.put("serviceType", scrap.chapterName);
		cv.put("saveDate", scrap.lastUpdate);
		if(TextUtils.isEmpty(scrap.location))
			cv.put("bookmarkInfo", "");
		else
			cv.put("bookmarkInfo", scrap.location);
		if(TextUtils.isEmpty(scrap.bookmarkUri))
			cv.put("userId", "");
		else
			cv.put("userId", scrap.bookmarkUri);
		cv.put("scrapType", scrap.type.ordinal());
		if(TextUtils.isEmpty(scrap.highlightText))
			cv.put("highlightText", "");
		else
			cv.put("highlightText", scrap.highlightText);
		if(TextUtils.isEmpty(scrap.memo))
			cv.put("memo", "");
		else
			cv.put("memo", scrap.memo);
		if(scrap.shared) {
			cv.put("isSync", 1);
		} else {
			cv.put("isSync", 0);
		}
		cv.put("editStatus", scrap.status.ordinal());
		cv.put("tocIdx", scrap.tocIdx);
		if(TextUtils.isEmpty(scrap.pageLabel)) {
			cv.put("tocParagraph", "");
		}
		else {
			cv.put("tocParagraph", scrap.pageLabel);
		}
		DBRequestInsert request = new DBRequestInsert(selectQuery, 
				"BookmarkTable", whereClause, cv, null, 2);
		db.addRequest(request);
		return true;
	}

	/**
	 * Same as insertScrap, including its queued, asynchronous effect.
	 */
	public boolean addScrap(PocketViewerScrap scrap) {
		return insertScrap(scrap);
	}

	/**
	 * Reads matching rows the same way selectScraps does, but marks every copy as shared. It then
	 * queues each copy through insertScrap after the cursor is closed. Empty or null maps, failed
	 * queries and no matches do nothing.
	 */
	public void copyScraps(HashMap whereFields, String orderBy, 
			int limitCount) {
		Cursor cur = null;
		ArrayList scrapList = null;
		if(whereFields == null || whereFields.isEmpty())
			return;
		DBHelper db = DBHelper.getInstance();
		if(db == null)
			return;
		String whereClause = buildWhereClause(whereFields);
		if(whereClause == null)
			return;
		try {
			cur = db.queryTable("BookmarkTable", DBData.bookmarkColumns, 
					whereClause, null, null, null, orderBy);
		} catch(SQLException e) {
			e.printStackTrace();
		}
		if(cur != null && cur.getCount() > 0) {
			scrapList = new ArrayList();
			int totalCount = cur.getCount();
			if(limitCount > 0 && totalCount > limitCount)
				totalCount = limitCount;
			for(int i=0; i<totalCount; i++) {
				cur.moveToNext();
				PocketViewerScrap.Builder builder = new PocketViewerScrap.Builder();
				/* contentId */
				builder.setContentId(cur.getInt(0));
				/* volume */
				builder.setPositionIndex(cur.getInt(1));
				/* page */
				builder.setPercent(cur.getInt(2));
				/* service type */
				builder.setChapterName(cur.getString(3));
				/* last update */
				builder.setLastUpdate(cur.getLong(4));
				/* location */
				builder.setLocation(cur.getString(5));
				/* user id */
				builder.setBookmarkUri(cur.getString(6));
				/* type */
				int type = cur.getInt(7);
				if(type == ConfigConstants.ScrapType.BOOKMARK.ordinal()) {
					builder.setType(ConfigConstants.ScrapType.BOOKMARK);
				} else if(type == ConfigConstants.ScrapType.HIGHLIGHT.ordinal()) {
					builder.setType(ConfigConstants.ScrapType.HIGHLIGHT);
				} else {
					builder.setType(ConfigConstants.ScrapType.MEMO);
				}
				/* highlight text */
				builder.setHighlightText(cur.getString(8));
				/* memo */
				builder.setMemo(cur.getString(9));
				/* shared */
				builder.setShared(true);
				/* edit status */
				int status = cur.getInt(11);
				if(status == ConfigConstants.EditStatus.ADD.ordinal()) {
					builder.setStatus(ConfigConstants.EditStatus.ADD);
				} else {
					builder.setStatus(ConfigConstants.EditStatus.REMOVE);
				}
				// TOC
				builder.setTocIdx(cur.getInt(12));
				// TOC paragraph
				builder.setPageLabel(cur.getString(13));

				PocketViewerScrap scrap = builder.build();
				scrapList.add(scrap);
			}
		}
		if(cur != null)
			cur.close();
		if(scrapList == null || scrapList.isEmpty())
			return;
		Iterator itr = scrapList.iterator();
		PocketViewerScrap scrap;
		// The update part runs after the body, so each scrap is assigned first and then queued.
		for(; itr.hasNext(); insertScrap(scrap))
			scrap = (PocketViewerScrap) itr.next();
	}

	/**
	 * Merges incoming scraps one at a time against the first stored row with the same contentId,
	 * volume and userId. Novel and ebook scraps (by the service type kept in chapterName) also
	 * match on bookmarkInfo; others match on pageNum. Only a strictly newer lastUpdate than the
	 * stored saveDate (column 4) changes anything. For example, stored 1000 and incoming 1500
	 * replaces the row, while incoming 900 or 1000 leaves it.
	 */
	public void syncScraps(ArrayList scrapList) {
		Cursor cur = null;
		if(scrapList == null || scrapList.isEmpty())
			return;
		DBHelper db = DBHelper.getInstance();
		if(db == null)
			return;
		String selectScrapById = "contentId=";
		String selectScrapByVolumeAndLogin = "volume=";
		String selectScrapByLogin = "userId=";
		String whereClause;
		for(Iterator itr = scrapList.iterator(); itr.hasNext(); ) {
			PocketViewerScrap scrap = (PocketViewerScrap) itr.next();
			whereClause = selectScrapById + scrap.contentId + " AND " + 
					selectScrapByVolumeAndLogin + scrap.positionIndex + " AND " + 
					selectScrapByLogin + quoteSqlString(scrap.bookmarkUri) + " AND ";
			// Novel and ebook positions are located by the location string, and other types by
			// page number.
			if(NaverBooksServiceType.isNovelService(scrap.chapterName) || 
					NaverBooksServiceType.isEbookService(scrap.chapterName))
				whereClause += "bookmarkInfo=" + quoteSqlString(scrap.location);
			else
				whereClause += "pageNum=" + scrap.percent;
			try {
				cur = db.queryTable("BookmarkTable", DBData.bookmarkColumns, whereClause, null, null, null, null);
			} catch(SQLException e) {
				e.printStackTrace();
			}
			// ADD inserts when no row matches. It replaces the row (a queued delete, then an
			// insert) when the incoming scrap is newer.
			if(scrap.status == ConfigConstants.EditStatus.ADD) {
				if(cur != null && cur.getCount() > 0) {
					cur.moveToFirst();
					if(scrap.lastUpdate > cur.getLong(4)) {
						deleteByWhere(whereClause);
						insertScrap(scrap);
					}
				} else {
					insertScrap(scrap);
				}
			} else if(cur != null && cur.getCount() > 0) {
				cur.moveToFirst();
				if(scrap.lastUpdate > cur.getLong(4))
					deleteByWhere(whereClause);
			}
			if(cur != null) {
				cur.close();
				// Reset so that a query failing on a later scrap sees null instead of this closed
				// cursor.
				cur = null;
			}
		}
	}

	/**
	 * Queues a DBRequestInsert carrying only the given column values for the rows matching the
	 * map. Returns false for an empty map, empty values or no helper.
	 */
	public boolean updateScraps(HashMap whereFields, ContentValues cv) {
		if(whereFields == null || whereFields.isEmpty())
			return false;
		if(cv == null || cv.size() == 0)
			return false;
		DBHelper db = DBHelper.getInstance();
		if(db != null) {
			String whereClause = buildWhereClause(whereFields);
			String sql = "select * from BookmarkTable where " + whereClause;
			DBRequestInsert request = new DBRequestInsert(sql, "BookmarkTable", whereClause, cv, null, 2);
			db.addRequest(request);
			return true;
		}
		return false;
	}
}
