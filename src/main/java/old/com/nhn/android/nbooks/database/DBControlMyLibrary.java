/*
 * Maps rows of MyLibraryTable to MyLibraryData objects and back. Reads query through the DBHelper
 * singleton, build one object per row by column index in createDataFromCursor and close the
 * cursor. Inserts and deletes are queued on the helper as request objects. Each queued request
 * carries pendingEntries, the listener list filled by setDBInvalidRequestListener and emptied by
 * releaseDBInvalidRequestListener.
 */
package old.com.nhn.android.nbooks.database;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;

import old.com.nhn.android.nbooks.data.MyLibraryData;

public class DBControlMyLibrary {

	/**
	 * Holds DBInvalidRequestListener objects, not data. The same list object is passed to every
	 * queued request, so later registrations also show up in requests that are already queued.
	 * Access here is synchronized on the list.
	 */
	private ArrayList pendingEntries = new ArrayList();
	
	/**
	 * Reads the row the cursor is already on; the caller must position it first. Columns 0 to 32
	 * are read by index in DBData.myLibraryColumns order. Integer flags count as true when greater
	 * than 0.
	 */
	private MyLibraryData createDataFromCursor(Cursor cur) {
		if(cur == null)
			return null;
		MyLibraryData entryData = new MyLibraryData();
		entryData.setContentId(cur.getInt(0));
		entryData.setVolume(cur.getInt(1));
		entryData.setServiceType(cur.getString(2));
		entryData.setModifyDate(cur.getLong(3));
		entryData.setDownloadExpiredDate(cur.getLong(4));
		entryData.setTitle(cur.getString(5));
		entryData.setAgeRestrictionType(cur.getInt(6));
		entryData.setThumbnailUrl(cur.getString(7));
		entryData.setVolumeName(cur.getString(8));
		
		int temp2 = cur.getInt(9);
		if(temp2 > 0) {
			entryData.setSerial(true);
		} else {
			entryData.setSerial(false);
		}
		entryData.setDisplayAuthorName(cur.getString(10));
		
		temp2 = cur.getInt(11);
		if(temp2 > 0) {
			entryData.setFreeContentYn(true);
		} else {
			entryData.setFreeContentYn(false);
		}
		
		temp2 = cur.getInt(12);
		if(temp2 > 0) {
			entryData.setExperienceEditionYn(true);
		} else {
			entryData.setExperienceEditionYn(false);
		}
		
		entryData.setViewerTypeCode(cur.getString(13));
		
		temp2 = cur.getInt(14);
		if(temp2 > 0) {
			entryData.setAgendaExistence(true);
		} else {
			entryData.setAgendaExistence(false);
		}
		
		entryData.setDrmType(cur.getString(15));
		entryData.setPurchaseSequence(cur.getString(16));
		entryData.setOriginalEditionContentId(cur.getInt(17));
		entryData.setServiceContentsFileType(cur.getString(18));
		entryData.setLastAccessDate(cur.getLong(19));
		entryData.setContentFilePath(cur.getString(20));
		entryData.setUserId(cur.getString(21));
		entryData.setExpiredDate(cur.getLong(22));
		entryData.setReadPercent(cur.getInt(23));
		entryData.setBookmarkLastUpdate(cur.getLong(24));
		entryData.setLastReadPage(cur.getString(25));
		entryData.setBookmarkListTabIndex(cur.getInt(26));
		entryData.setReadStatus(cur.getInt(27));
		
		temp2 = cur.getInt(28);
		if(temp2 > 0) {
			entryData.setReadFlag(true);
		} else {
			entryData.setReadFlag(false);
		}
		
		temp2 = cur.getInt(29);
		if(temp2 > 0) {
			entryData.setPurchased(true);
		} else {
			entryData.setPurchased(false);
		}
		
		temp2 = cur.getInt(30);
		if(temp2 > 0) {
			entryData.setWebtoon(true);
		} else {
			entryData.setWebtoon(false);
		}
		
		temp2 = cur.getInt(31);
		if(temp2 > 0) {
			entryData.setViewTypeFixed(true);
		} else {
			entryData.setViewTypeFixed(false);
		}
		
		entryData.setExtraInfo(cur.getString(32));
		return entryData;
	}

	/**
	 * Registers a listener on the list that every queued request of this instance gets.
	 * Registering the same listener twice has no effect, because duplicates are skipped.
	 */
	public void setDBInvalidRequestListener(DBInvalidRequestListener inListener) {
		// contains uses equals, so an equal listener is only stored once.
		synchronized (pendingEntries) {
			if (!pendingEntries.contains(inListener)) {
				pendingEntries.add(inListener);
			}
		}
	}

	/**
	 * Null is ignored. A listener not in the list leaves the list unchanged.
	 */
	public void releaseDBInvalidRequestListener(DBInvalidRequestListener inListener) {
		if (inListener != null) {
			synchronized (pendingEntries) {
				pendingEntries.remove(inListener);
			}
		}
	}

	/**
	 * Only starts the helper's async thread; returns false when no helper exists.
	 */
	public boolean clear() {
		DBHelper db = DBHelper.getInstance();
		if(db == null)
			return false;
		db.startAsyncThread();
		return true;
	}

	/**
	 * One row by contentId and volume; null when there is no such row or no helper. Only the
	 * first matching row is used.
	 */
	public MyLibraryData getMyLibraryItem(int inId, int inVolume) {
		MyLibraryData retMyLibrary = null;
		Cursor cur = null;
		DBHelper db = DBHelper.getInstance();
		if(db != null) {
			String selection = "contentId=" + inId + " and volume=" + inVolume;
			cur = db.queryTable("MyLibraryTable", 
					DBData.myLibraryColumns, selection, null, null, null, null);
			if(cur != null && cur.getCount() > 0) {
				cur.moveToFirst();
				retMyLibrary = createDataFromCursor(cur);
			}
		}
		if(cur != null)
			cur.close();
		return retMyLibrary;
	}

	/*
	 * My Library Table 전체를 가져올 때 사용  
	 */
	public ArrayList selectAll(String orderBy) {
		Cursor cur = null;
		ArrayList libraryList = null;
		DBHelper db = DBHelper.getInstance();
		if(db != null) {
			cur = db.queryTable("MyLibraryTable", 
					DBData.myLibraryColumns, null, null, null, null, orderBy);
			if(cur != null && cur.getCount() > 0) {
				libraryList = new ArrayList();
				int totalCount = cur.getCount();
				for(int i=0; i<totalCount; i++) {
					cur.moveToNext();
					MyLibraryData entryData = createDataFromCursor(cur);
					if(entryData != null) {
						libraryList.add(entryData);
					}
				}
			}
		}
		if(cur != null)
			cur.close();
		return libraryList;
	}

	/**
	 * A contentId of -1 is refused. contentId plus volume identifies the row. Three flags are
	 * stored under column names that differ from the field: readFlag in originalViewMode,
	 * purchased in thumbnailEnforceVisibleYn, and extraInfo in volumeUnitName.
	 * createDataFromCursor must read them back at matching indexes.
	 */
	public boolean insertData(MyLibraryData entryData) {
		DBHelper db = DBHelper.getInstance();
		if(db == null || entryData.getContentId() == -1)
			return false;
		int contentId = entryData.getContentId();
		int volume = entryData.getVolume();
		String selectQuery = "select * from MyLibraryTable where " + 
				"contentId=" + contentId + " AND " + 
				"volume=" + volume;
		String whereClause = "contentId=" + contentId + " AND " + 
				"volume=" + volume;
		ContentValues cv = new ContentValues();
		cv.put("contentId", contentId);
		cv.put("volume", volume);
		cv.put("serviceType", entryData.getServiceType());
		cv.put("modifyDate", entryData.getModifyDate());
		cv.put("downloadExpiredDate", entryData.getDownloadExpiredDate());
		cv.put("title", entryData.getTitle());
		cv.put("ageRestrictionType", entryData.getAgeRestrictionType());
		cv.put("thumbnailUrl", entryData.getThumbnailUrl());
		cv.put("volumeName", entryData.getVolumeName());
		// Booleans are stored as 1 or 0; createDataFromCursor reads any positive value as true.
		if(entryData.isSerial())
			cv.put("serialYn", 1);
		else
			cv.put("serialYn", 0);
		cv.put("displayAuthorName", entryData.getDisplayAuthorName());
		if(entryData.isFreeContent())
			cv.put("freeContentYn", 1);
		else
			cv.put("freeContentYn", 0);
		if(entryData.isExperienceYn())
			cv.put("experienceEditionYn", 1);
		else
			cv.put("experienceEditionYn", 0);
		cv.put("viewerTypeCode", entryData.getViewerTypeCode());
		if(entryData.isAgendaExistence())
			cv.put("agendaExistence", 1);
		else
			cv.put("agendaExistence", 0);
		cv.put("drmType", entryData.getDrmType());
		cv.put("purchaseSequence", entryData.getPurchaseSequence());
		cv.put("originalEditionContentId", entryData.getOriginalEditionContentId());
		cv.put("serviceContentsFileType", entryData.getServiceContentsFileType());
		cv.put("lastAccessDate", entryData.getLastAccessDate());
		cv.put("contentFilePath", entryData.getContentFilePath());
		cv.put("userId", entryData.getUserId());
		cv.put("expiredDate", entryData.getExpiredDate());
		cv.put("readPercent", entryData.getReadPercent());
		cv.put("bookmarkLastUpdate", entryData.getBookmarkLastUpdate());
		cv.put("lastReadPage", entryData.getLastReadPage());
		cv.put("bookmarkListTabIndex", entryData.getBookmarkListTabIndex());
		cv.put("readStatus", entryData.getReadStatus());
		if(entryData.isReadFlagSet())
			cv.put("originalViewMode", 1);
		else
			cv.put("originalViewMode", 0);
		if(entryData.isPurchased())
			cv.put("thumbnailEnforceVisibleYn", 1);
		else
			cv.put("thumbnailEnforceVisibleYn", 0);
		if(entryData.isWebtoon())
			cv.put("isWebtoon", 1);
		else
			cv.put("isWebtoon", 0);
		if(entryData.isViewTypeFixed())
			cv.put("isViewTypeFixed", 1);
		else
			cv.put("isViewTypeFixed", 0);
		cv.put("volumeUnitName", entryData.getExtraInfo());
		DBRequestInsert request = new DBRequestInsert(selectQuery, 
				"MyLibraryTable", whereClause, cv, pendingEntries, 4);
		db.addRequest(request);
		return true;
	}

	/**
	 * Queues the delete of the row of contentId plus volume.
	 */
	public boolean deleteData(int contentId, int volume) {
		DBHelper db = DBHelper.getInstance();
		if(db == null)
			return false;
		// Values travel as bind arguments in the same order as the ? marks, contentId first, so
		// nothing is concatenated into the SQL.
		String whereClause = "contentId=? AND volume=?";
		DBRequestDelete request = new DBRequestDelete("select * from MyLibraryTable where " + whereClause,
				"MyLibraryTable", whereClause, new String[] { String.valueOf(contentId), String.valueOf(volume) },
				pendingEntries, 4);
		db.addRequest(request);
		return true;
	}

	/**
	 * Queues the delete of every row of these content ids that belongs to userId.
	 */
	public boolean deleteGroupData(ArrayList groupIdList, String userId) {
		DBHelper db = DBHelper.getInstance();
		if(db == null || groupIdList == null || userId == null)
			return false;
		String whereClause = "contentId=? AND userId=?";
		for(Object groupId : groupIdList) {
			DBRequestDelete request = new DBRequestDelete("select * from MyLibraryTable where " + whereClause,
					"MyLibraryTable", whereClause, new String[] { String.valueOf(groupId), userId },
					pendingEntries, 4);
			db.addRequest(request);
		}
		return true;
	}
}
