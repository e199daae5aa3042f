/*
 * Keeps the in-memory list of downloads in a single shared instance and passes matching changes to
 * the download save list database. Items are keyed by content id and volume: add replaces any item
 * with the same pair, and get looks one up by that pair. Every list operation locks on the list
 * itself, so callers that iterate the list returned by getList must do the same. The database
 * methods hand data to a DBControlDownloadSaveList; apart from the insert pair, each then runs
 * execute() and returns its result. removeContent deletes a content's files on disk.
 */
package com.nhn.android.nbooks.data;

import old.com.nhn.android.nbooks.data.MyLibraryData;
import old.com.nhn.android.nbooks.data.MyLibraryList;

import android.content.ContentValues;
import android.text.TextUtils;

import com.nhn.android.nbooks.database.DBControlDownloadSaveList;
import com.nhn.android.nbooks.utils.FileUtil;
import com.nhncorp.nelo2.android.NeloLog;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;

/**
 * 다운로드 컨텐츠 아이템 리스트 핸들링
 */
public class DownloadedContentList {
	private static final String TAG = "DownloadedContentList";
	private static DownloadedContentList instance;
	private ArrayList<DownloadItemData> downloadList = new ArrayList<DownloadItemData>();
	private DBControlDownloadSaveList dbController;

	/**
	 * Synchronized so that two threads calling this first cannot each build an instance.
	 */
	public static synchronized DownloadedContentList getSingleton() {
		if ( instance == null ) {
			instance = new DownloadedContentList();
		}
		return instance;
	}

	private DownloadedContentList() {
		dbController = new DBControlDownloadSaveList();
	}

	/**
	 * Linear scan that returns the first item whose data matches both ids, or null; it assumes
	 * every stored item has non-null data.
	 */
	public DownloadItemData get(int contentId, int volume) {
		synchronized ( downloadList ) {
			for (DownloadItemData downloadItemData : downloadList) {
				MyLibraryData myLibraryData = downloadItemData.getData();
				if ( myLibraryData.getContentId() == contentId && myLibraryData.getVolume() == volume ) {
					return downloadItemData;
				}
			}
		}

		return null;
	}

	/**
	 * Returns the live list, not a copy. The lock covers only the return, so a caller that
	 * iterates or changes the list needs its own synchronized block on it.
	 */
	public ArrayList<DownloadItemData> getList() {
		synchronized ( downloadList ) {
			return downloadList;
		}
	}

	public void add(DownloadItemData downloadData) {
		if ( downloadData != null ) {
			// getData() must be non-null here, or this line throws.
			int contentId = downloadData.getData().getContentId();
			int volume = downloadData.getData().getVolume();
			// A negative volume is only logged; the item is still added.
			if(volume<0){
				IllegalArgumentException iae= new IllegalArgumentException("On add, Retry volume is invalid.");
				NeloLog.warn(iae, "", "contentId="+contentId+", volume="+volume);
			}
			
			synchronized ( downloadList ) {
				// get takes the same lock again, which Java allows on the same thread. Replacing
				// moves the item to the end: with [A(1,1), B(2,1)], adding A'(1,1) gives [B, A'].
				DownloadItemData oldItemData = get( contentId, volume);

				if ( oldItemData != null ) {
					downloadList.remove(oldItemData);
				}

				downloadList.add(downloadData);
			}
		}
	}

	/**
	 * One download entry: the library data, where the content is saved, its sizes, dates and
	 * status, the DRM URL, and the 3g alert flags.
	 */
	public static class DownloadItemData {
		private MyLibraryData data;
		private String contentPath = null;
		private long downloadDate;
		private long requestDate;
		private long contentLength;
		private long downloadSize;
		private int downloadStatus;
		private URL drmFileUrl;
		private boolean isShow3gAlert = false;
		private boolean isShow3gChangedAlert = false;
		private String endDate = null;

		/**
		 * Defaults to true for every new item.
		 */
		private boolean increaseDownloadCountYn = true;

		public MyLibraryData getData() {
			return data;
		}

		public URL getDrmFileUrl() {
			return drmFileUrl;
		}

		public String getContentPath() {
			return contentPath;
		}

		public long getDownloadDate() {
			return downloadDate;
		}

		public long getRequestDate() {
			return requestDate;
		}

		public int getDownloadStatus() {
			return downloadStatus;
		}

		public long getDownloadSize() {
			return downloadSize;
		}

		public long getContentLength() {
			return contentLength;
		}

		public String getEndDate() {
			return endDate;
		}

		public boolean isShow3gAlert() {
			return isShow3gAlert;
		}

		public void setShow3gAlert(boolean isShow3gAlert) {
			this.isShow3gAlert = isShow3gAlert;
		}

		public boolean isShow3gChangedAlert() {
			return isShow3gChangedAlert;
		}

		public void setShow3gChangedAlert(boolean isShow3gChangedAlert) {
			this.isShow3gChangedAlert = isShow3gChangedAlert;
		}

		public void setContentLength(long contentLength) {
			this.contentLength = contentLength;
		}

		public void setDownloadSize(long downloadedSize) {
			this.downloadSize = downloadedSize;
		}

		public void setDrmFileUrl(URL drmFileUrl) {
			this.drmFileUrl = drmFileUrl;
		}

		public void setContentPath(String contentPath) {
			this.contentPath = contentPath;
		}

		public void setDownloadDate(long downloadDate) {
			this.downloadDate = downloadDate;
		}

		public void setRequestDate(long requestDate) {
			this.requestDate = requestDate;
		}

		public void setData(MyLibraryData data) {
			this.data = data;
		}

		public void setDownloadStatus(int downloadStatus) {
			this.downloadStatus = downloadStatus;
		}

		public void setEndDate(String endDate) {
			this.endDate = endDate;
		}

		public boolean isIncreaseDownloadCountYn() {
			return increaseDownloadCountYn;
		}

		public void setIncreaseDownloadCountYn(boolean increaseDownloadCountYn) {
			this.increaseDownloadCountYn = increaseDownloadCountYn;
		}

		public DownloadItemData() {

		}
	}

	/**
	 * Copies only the status, DRM URL, request date and library data. The path, sizes, download
	 * and end dates, and alert flags are not carried over.
	 */
	private DownloadSaveData makeDownloadSaveData(DownloadItemData downloadItemData) {
		DownloadSaveData downloadSaveData = new DownloadSaveData();
		downloadSaveData.setDownloadState(downloadItemData.downloadStatus);
		downloadSaveData.setDrmFileUrl(downloadItemData.drmFileUrl);
		downloadSaveData.setRequestTime(downloadItemData.requestDate);
		downloadSaveData.setMyLibraryData(downloadItemData.getData());

		return downloadSaveData;
	}

	/**
	 * Writes to the my-library store through MyLibraryList, not to the download save list.
	 */
	public boolean insertDBMyLibrary( DownloadItemData downloadItemData ){
		return MyLibraryList.getInstance().insertMyLibraryData(downloadItemData.getData());
	}

	/**
	 * Recreates the controller if it is null, as every database method here does, then passes it
	 * the item's save data. It pairs with executeInsertDBDownloadSaveList, which calls the
	 * controller's executeInsertData.
	 */
	public void addInsertDBDownloadSaveList( DownloadItemData downloadItemData ){
		if (dbController == null) {
			dbController = new DBControlDownloadSaveList();
		}
		dbController.addInsertData(makeDownloadSaveData(downloadItemData));
	}

	public void executeInsertDBDownloadSaveList(){
		if (dbController == null) {
			dbController = new DBControlDownloadSaveList();
		}
		dbController.executeInsertData();
	}

	public boolean removeDBDownloadSaveList(int contentId, int volume) {
		if (dbController == null) {
			dbController = new DBControlDownloadSaveList();
		}
		dbController.deleteData(contentId, volume);
		return dbController.execute();
	}

	public boolean removeDBDownloadSaveList(ArrayList<DownloadItemData> downloadList) {
		// A null list is treated as nothing to delete and is reported as success without touching
		// the database.
		if (downloadList == null) {
			return true;
		}
		if (dbController == null) {
			dbController = new DBControlDownloadSaveList();
		}
		dbController.deleteData(downloadList);
		return dbController.execute();
	}

	public boolean removeCompletedDBDownloadSaveList() {
		if (dbController == null) {
			dbController = new DBControlDownloadSaveList();
		}
		dbController.deleteDownloadCompleteList();
		return dbController.execute();
	}

	public boolean updateDBDownloadSaveListStateFlag(int contentId, int volume, int downloadState) {
		if (dbController == null) {
			dbController = new DBControlDownloadSaveList();
		}
		dbController.updateDownloadState(contentId, volume, downloadState);
		return dbController.execute();
	}
	public boolean updateDBDownloadSaveListData(int contentId, int volume, ContentValues contentValues) {
		if (dbController == null) {
			dbController = new DBControlDownloadSaveList();
		}
		dbController.updateDownloadData(contentId, volume, contentValues);
		return dbController.execute();
	}
	
	
	/**
	 * Does nothing for a null or empty path or a missing file. A directory goes to
	 * FileUtil.deleteFile because File.delete cannot remove a directory that still holds files. A
	 * plain file is deleted directly, and the result is not checked.
	 */
	public void removeContent(int contentId, int volume, String contentPath) {
		// 컨텐츠 파일 삭제
		if ( TextUtils.isEmpty(contentPath) == false ) {
			File targetFile = new File( contentPath );
			if ( targetFile.exists() ) {
				if ( targetFile.isDirectory() ) 
				{
					FileUtil.deleteFile( targetFile );
				} 
				else 
				{
					targetFile.delete();
				}
			}
		}
	}

	/**
	 * 다운로드 완료된 컨텐츠 아이템만 DownloadedContentList 에서 제거
	 */
	public void removeDownloadCompletedListAll() {
		synchronized ( downloadList ) {
			ArrayList<DownloadItemData> completeItemList = null;

			// Items with status 300 are collected first and removed afterward, because removing
			// from an ArrayList inside a for-each loop would throw
			// ConcurrentModificationException. The collection list is created only on the first
			// match.
			for (DownloadItemData downloadItemData : downloadList) {
				if ( downloadItemData.getDownloadStatus() == 300 ) {
					if ( completeItemList == null) completeItemList = new ArrayList<DownloadedContentList.DownloadItemData>();
					completeItemList.add(downloadItemData);
				}
			}

			if ( completeItemList != null ) {
				downloadList.removeAll(completeItemList); // 다운로드 완료된 것들 제거
			}
		}
	}

	/**
	 * 다운로드 완료된 컨텐츠 아이템만 DownloadedContentList 에서 제거
	 * @param contentId
	 * @param volume
	 */
	public void removeDownloadCompletedList(int contentId, int volume){
		synchronized ( downloadList ) {
			ArrayList<DownloadItemData> completeItemList = null;

			for (DownloadItemData downloadItemData : downloadList) {
				if ( downloadItemData.getDownloadStatus() == 300 ) {
					MyLibraryData myLibraryData = downloadItemData.getData();
					// Items with null data are skipped rather than matched.
					if ( myLibraryData != null && myLibraryData.getContentId() == contentId && myLibraryData.getVolume() == volume) {
						if ( completeItemList == null) completeItemList = new ArrayList<DownloadedContentList.DownloadItemData>();
						completeItemList.add(downloadItemData);
					}
				}
			}

			if ( completeItemList != null ) {
				downloadList.removeAll(completeItemList); // 다운로드 완료된 것들 제거
			}
		}
	}

	/**
	 * DownloadedContentList 에서 다운로드 완료되지 않은 아이템만 제거
	 */
	public void removeDownloadList() {
		synchronized ( downloadList ) {
			ArrayList<DownloadItemData> removeList = null;

			for (DownloadItemData downloadItemData : downloadList) {
				// The inverse of removeDownloadCompletedListAll: every status other than 300 is
				// removed, using the same collect-then-remove pattern.
				if ( downloadItemData.getDownloadStatus() != 300 ) {
					if ( removeList == null) removeList = new ArrayList<DownloadedContentList.DownloadItemData>();
					removeList.add(downloadItemData);
				}
			}

			if ( removeList != null ) {
				downloadList.removeAll(removeList); // 다운로드 완료되지 않은 것들 제거
			}
		}
	}
	
	/**
	 * DownloadedContentList 에서 주어진 아이템들을 제거
	 */
	public void removeDownloadList(ArrayList<DownloadItemData> removeList) {
		synchronized ( downloadList ) {
			if ( removeList != null ) {
				// removeAll matches by equals, so items that are not present are ignored.
				downloadList.removeAll(removeList);
			}
		}
	}

	public void clearAll() {
		synchronized ( downloadList ) {
			if ( downloadList != null ) {
				downloadList.clear();
			}
		}
	}

	public void remove(DownloadItemData downloadData) {
		synchronized ( downloadList ) {
			// If this exact object is not in the list, falls back to the stored item with the same
			// content id and volume. When there is none, remove(null) simply returns false.
			boolean ret = downloadList.remove(downloadData);
			if(!ret){
				downloadData=get(downloadData.getData().getContentId(), downloadData.getData().getVolume());
				downloadList.remove(downloadData);
			}
		}
	}

	public int size() {
		// Locked so the count is read consistently with other list operations.
		synchronized ( downloadList ) {
			return downloadList.size();
		}
	}
}
