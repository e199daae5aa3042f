/*
 * Forwards e-book download requests to ContentDownloadService: each item is queued in the
 * service's static list and saved to the database, then it is either dispatched at once to a
 * running service or buffered in dataList while the service is started. The isStartServiceByLogin
 * flag decides what onStarted does: after checkDBDownloadSaveList it tells listeners the restored
 * list is loaded, otherwise it replays the buffered requests. Query, cancel and restart calls go
 * to the cached downloadService and do nothing, or return null, 0 or false, until it has been
 * cached. onDestroyed drops the singleton, so the next getInstance builds a fresh controller.
 */
package com.nhn.android.nbooks.controller;

import android.content.Context;
import android.content.Intent;

import com.nhn.android.nbooks.NaverBooksApplication;
import com.nhn.android.nbooks.data.DownloadSaveData;
import com.nhn.android.nbooks.data.DownloadedContentList.DownloadItemData;
import old.com.nhn.android.nbooks.data.MyLibraryData;
import com.nhn.android.nbooks.database.DBControlDownloadSaveList;
import com.nhn.android.nbooks.listener.IContentDownloadListener;
import com.nhncorp.nelo2.android.NeloLog;

import java.util.ArrayList;

public class ContentDownloadController implements ContentDownloadService.IContentDownloadServiceListener {
	
	public static final String TAG = "ContentDownloadController";
	
	private static ContentDownloadController instance;
	
	private ContentDownloadService downloadService;
	
	/**
	 * Requests made while no service instance exists; created lazily by addData, drained and
	 * cleared by onStarted.
	 */
	private ArrayList<Data> dataList = null;
	public class Data {
		int contentId;
		int volume;
		int priority;
		public Data (int contentId, int volume, int priority) {
			this.contentId = contentId;
			this.volume = volume;
			this.priority = priority;
		}
	}
	
	/**
	 * True only between checkDBDownloadSaveList and the next onStarted; every download request
	 * resets it to false.
	 */
	private boolean isStartServiceByLogin = false;
	
	public static ContentDownloadController getInstance() {
		if (instance == null) {
			instance = new ContentDownloadController();
		}
		
		return instance;
	}
	
	public void addContentDownloadListener (IContentDownloadListener listener) {
		if (listener == null) {
			return;
		}
	
		ContentDownloadService.addDownloadListener(listener);
	}

	public void removeContentDownloadListener (IContentDownloadListener listener) {
		if (listener == null) {
			return;
		}
	
		ContentDownloadService.removeDownloadListener(listener);
	}

	/**
	 * Items whose getData() is null are skipped entirely. Every other item is queued, batched for
	 * the database and buffered, and the insert batch runs once after the loop.
	 */
	public void requestDownloadAll (ArrayList<DownloadItemData> requestDataList, int priority) {
		if (requestDataList == null || requestDataList.isEmpty() == true) {
			return;
		}
		
		MyLibraryData myLibraryData;
		for (DownloadItemData item : requestDataList) {
			myLibraryData = item.getData();
			
			if (myLibraryData != null) {
				ContentDownloadService.addDownloadItem(item);
				ContentDownloadService.addInsertDBDownloadSaveList(item);
				
				// A negative volume is only logged; the item is still queued and buffered with
				// that volume.
				if (myLibraryData.getVolume() < 0) {
					String description = "On requestDownloadAll:addData, volume is invalid.";
					NeloLog.warn(new IllegalArgumentException(description), "", 
							"contentId=" + myLibraryData.getContentId() + ", volume=" + myLibraryData.getVolume());
				}
				addData(myLibraryData.getContentId(), myLibraryData.getVolume(), priority);
			}
		}
		
		ContentDownloadService.executeInsertDBDownloadSaveList();
		
		isStartServiceByLogin = false;
		
		if (ContentDownloadService.getInstance() == null ) {
			startService(NaverBooksApplication.getContext());
		} else {
			// With the service already running, calling onStarted directly drains the buffer
			// filled above, since the flag was just cleared.
			onStarted();
		}
	}

	/**
	 * Does nothing when context or requestData is null, or when the item has no data. Unlike
	 * requestDownloadAll, it buffers only when the service must be started first.
	 */
	public void requestDownload (Context context, DownloadItemData requestData, int priority) {
		if (context == null || requestData == null) {
			return;
		}
		
		MyLibraryData myLibraryData = requestData.getData();
		if (myLibraryData != null) {
			if (myLibraryData.getVolume() < 0) {
				String description = "On requestDownload:addDownloadItem, volume is invalid.";
				NeloLog.warn(new IllegalArgumentException(description), "", 
						"contentId=" + myLibraryData.getContentId() + ", volume=" + myLibraryData.getVolume());
			}
			ContentDownloadService.addDownloadItem(requestData);
			ContentDownloadService.addInsertDBDownloadSaveList(requestData);
			ContentDownloadService.executeInsertDBDownloadSaveList();
			
			int contentId = myLibraryData.getContentId();
			int volume = myLibraryData.getVolume();
			
			isStartServiceByLogin = false;
			
			if (ContentDownloadService.getInstance() == null) {
				addData(contentId, volume, priority);
				startService(context);
			} else {
				requestContentDownload(contentId, volume, priority);
			}
		}
	}
	
	/**
	 * Caches the running service on first use; if none is running, the request is dropped without
	 * buffering.
	 */
	private void requestContentDownload (int contentId, int volume, int priority) {
		if (downloadService == null) {
			downloadService = ContentDownloadService.getInstance();
			if (downloadService == null) {
				return;
			}
		}
		
		downloadService.requestContentDownload(contentId, volume, priority);
	}
	
	@Override
	public void onStarted() {
		if (isStartServiceByLogin) {
			handleListener();
		} else {
			if (dataList != null) {
				for (Data data : dataList) {
					requestContentDownload(data.contentId, data.volume, data.priority);
				}
				
				// Cleared so that a later start of the service does not replay the same requests
				// again.
				dataList.clear();
			}
		}

		isStartServiceByLogin = false;
	}

	@Override
	public void onDestroyed() {
		if (instance != null) {
			// Only the static reference is dropped; this object keeps its buffer and cached
			// service until it is collected.
			instance = null;
		}
	}

	private void startService (Context context) {
		// The listener is set before the start request so that the service's onStarted and
		// onDestroyed callbacks reach this controller.
		ContentDownloadService.setServiceListener(this);
		
		Intent intent = new Intent(context, ContentDownloadService.class);
		context.startService(intent);
	}
	
	public void setIsIrregularExited(boolean isIrregularExited){
		if (downloadService != null) {
			downloadService.setIsIrregularExited(isIrregularExited);
		}
	}


	/**
	 * Like the getters, cancel and restart methods below, this returns null, 0 or false, or does
	 * nothing, until requestContentDownload or handleListener has cached the service; startService
	 * alone does not set the field.
	 */
	public ArrayList<DownloadItemData> getList () {
		if (downloadService == null) {
			return null;
		}
		
		return downloadService.getList();
	}

	public DownloadItemData get (int contentId, int volume) {
		if (downloadService == null) {
			return null;
		}
		
		return downloadService.get(contentId, volume);
	}
	
	public DownloadItemData getFirstDownloadWaitingItem () {
		if (downloadService == null) {
			return null;
		}
		
		return downloadService.getFirstDownloadWaitingItem();
	}
	
	public int getCurrentDownloadingContentId () {
		if (downloadService == null) {
			return 0;
		}
		
		return downloadService.getCurrentDownloadingContentId();
	}
	
	public int getCurrentDownloadingVolume () {
		if (downloadService == null) {
			return 0;
		}
		
		return downloadService.getCurrentDownloadingVolume();
	}
	
	public boolean isInProcessGoingOn () {
		if (downloadService == null) {
			return false;
		}
		
		return downloadService.isInProcessGoingOn();
	}
	
	public boolean isInProcessGoingOn (int contentId) {
		if (downloadService == null) {
			return false;
		}
		
		return downloadService.isInProcessGoingOn(contentId);
	}

	public void cancelDownload (int contentId, int volume) {
		if (downloadService == null) {
			return;
		}
		
		downloadService.cancel(contentId, volume);
	}
	
	public void cancelNoti () {
		if (downloadService == null) {
			return;
		}
		
		downloadService.cancelNoti();
	}
	
	public void cancelAllDownload () {
		if (downloadService == null) {
			return;
		}
		
		downloadService.cancelAll();
	}
	
	public void removeDownlaodCompletedListAll () {
		if (downloadService == null) {
			return;
		}
		
		downloadService.removeDownloadCompletedListAll();
	}
	
	public void removeDownloadCompletedList (int contentId, int volume) {
		if (downloadService == null) {
			return;
		}
		
		downloadService.removeDownloadCompletedList(contentId, volume);
	}
	
	public boolean hasCompleteItem () {
		if (downloadService == null) {
			return false;
		}
		
		return downloadService.hasCompleteItem();
	}
	
	/**
	 * Replaces any buffered entry with the same contentId and volume and appends the new one at
	 * the end. Example: buffer [(5,1,p0),(7,2,p0)] plus addData(5,1,p1) gives [(7,2,p0),(5,1,p1)].
	 */
	private void addData (int contentId, int volume, int priority) {
		if (dataList == null) {
			dataList = new ArrayList<Data>();
		}
		
		synchronized (dataList) {
			Data _data = get(contentId, volume, priority);
			if (_data != null) {
				dataList.remove(_data);
			}
			
			Data data = new Data(contentId, volume, priority);
			dataList.add(data);
		}
	}
	
	/**
	 * Matches on contentId and volume only; the priority argument is not compared.
	 */
	private Data get (int contentId, int volume, int priority) {
		synchronized (dataList) {
			for (Data data : dataList) {
				if (data.contentId == contentId && data.volume == volume) {
					return data;
				}
			}
			
			return null;
		}
	}

	/**
	 * Returns silently when no service is running; otherwise notifies the registered download
	 * listeners that the list is loaded.
	 */
	public void handleListener() {
		if (downloadService == null) {
			downloadService = ContentDownloadService.getInstance();
			if (downloadService == null) {
				return;
			}
		}

		ContentDownloadService.callDownloadListLoadedOfContentDownloadListener();
	}

	/**
	 * DB에 저장된 다운로드 내역 확인
	 * 
	 * @param context
	 */
	public void checkDBDownloadSaveList(Context context) {

		DBControlDownloadSaveList downloadSaveList = new DBControlDownloadSaveList();

		String selectQuery = "requestTime asc";

		// Reads the saved download records, passing "requestTime asc" as the selection string for
		// getList.
		ArrayList<DownloadSaveData> downloadSaveDatas = downloadSaveList.getList(selectQuery);
		if (null != downloadSaveDatas) {
			// The service's list is emptied and refilled from the database; a null result leaves
			// it untouched and starts nothing.
			ContentDownloadService.releaseDownloadList();

			DownloadItemData data;
			for (DownloadSaveData downloadSaveData : downloadSaveDatas) {

				data = new DownloadItemData();
				data.setDrmFileUrl(downloadSaveData.getDrmFileUrl());
				data.setRequestDate(downloadSaveData.getRequestTime());
				data.setDownloadStatus(downloadSaveData.getDownloadState());
				data.setData(downloadSaveData.getMyLibraryData());

				ContentDownloadService.addDownloadItem(data);
			}

			// Makes the coming onStarted call handleListener instead of replaying dataList.
			isStartServiceByLogin = true;

			if (ContentDownloadService.getInstance() == null) {
				startService(context);

			} else {
				handleListener();
			}

		}
	}
	
	public void reStartDownload(int contentId, int volume, boolean isShow3gAlert){
		if (downloadService == null) {
			return;
		}
		
		downloadService.reStartContentDownload(contentId, volume, isShow3gAlert);
	}
}
