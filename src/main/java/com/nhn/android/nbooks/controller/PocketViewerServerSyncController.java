/*
 * Coordinates scrap sync requests with the scrap sync service as a lazily created singleton.
 * requestServerSync forwards a request to the running service. If the service is not running, the
 * request is queued, the controller registers as the service listener and starts the service. When
 * onStarted fires, queued requests are replayed through requestServerSync and the queue is
 * cleared. onDestroyed drops the singleton, so the next getInstance builds a fresh controller.
 */
package com.nhn.android.nbooks.controller;

import android.content.Context;
import android.content.Intent;

import com.nhn.android.nbooks.NaverBooksApplication;
import com.nhn.android.nbooks.listener.IServerSyncListener;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.viewer.RequestServerSyncNotCalledException;
import com.nhn.android.nbooks.viewer.data.SyncData;
import com.nhncorp.nelo2.android.NeloLog;

import java.util.ArrayList;

/**
 * 문장스크랩(포켓뷰어) 동기화 컨트롤러
 */
public class PocketViewerServerSyncController implements PocketViewerServerSyncService.IScrapServerSyncServiceListener {
	private static final String TAG = "PocketViewerServerSyncController";
	public enum SyncType {
		RECENT_PAGE_INFO,
		RECENT_PAGE_SAVE,
		SCRAP_LAST_UPDATE,
		SCRAP_INFO,
		SCRAP_SAVE,
		SCRAP_TERMINATION_INFO,
		SCRAP_TERMINATION_SAVE,
		NONE
	}

	private PocketViewerServerSyncService service;
	private static PocketViewerServerSyncController instance;
	private ArrayList<SyncData> dataList = null;

	public static PocketViewerServerSyncController getInstance() {
		if (instance == null) {
			instance = new PocketViewerServerSyncController();
		}

		return instance;
	}
	
	public void addServerSyncListener(IServerSyncListener listener) {
		if (listener != null) {
			PocketViewerServerSyncService.addDownloadListener(listener);
		}
	}

	public void removeServerSyncListener(IServerSyncListener listener) {
		if (listener != null) {
			PocketViewerServerSyncService.removeDownloadListener(listener);
		}
	}

	public boolean requestServerSync(SyncData requestData) {
		boolean result = false;

		if (requestData == null) {
			NeloLog.warn(new RequestServerSyncNotCalledException("requestData is null."), "", "");
			return result;
		}

		// Returns true here only to mean the request was queued, not that it was sent.
		if (PocketViewerServerSyncService.getInstance() == null) {
			DebugLogger.i(TAG, "requestServerSync() PocketViewerServerSyncService startService");
			addData(requestData);
			startService();
			result = true;
			return result;
		}

		// The service reference is looked up once and cached for later calls.
		if (service == null) {
			service = PocketViewerServerSyncService.getInstance();
			if (service == null) {
				NeloLog.warn(new RequestServerSyncNotCalledException("PocketViewerServerSyncService instance is null."), "", "");
				return result;
			}
		} 

		result = service.requestServerSync(requestData);

		return result;
	}

	@Override
	public void onStarted() {
		if (dataList != null) {
			
			// Replayed requests ignore their return values.
			for (SyncData data : dataList) {
				requestServerSync(data);
			}
			
			dataList.clear();
		}
	}
	
	@Override
	public void onDestroyed() {
		// The old controller object keeps its queue and cached service reference; only the static
		// singleton is cleared.
		if (instance != null) {
			instance = null;
		}
	}
	
	private void startService() {
		PocketViewerServerSyncService.setServiceListener(this);
		Context context = NaverBooksApplication.getContext();
		Intent intent = new Intent(context, PocketViewerServerSyncService.class);
		context.startService(intent);
	}
	
	private void addData(SyncData data) {
		if (data != null) {
			if (dataList == null) {
				dataList = new ArrayList<SyncData>();
			}
			
			synchronized (dataList) {
				dataList.add(data);
			}
		}
	}
}
