/*
 * Sends viewer sync data through a PocketViewerServerSyncManager. requestServerSync2 logs an error
 * and returns false for null data; if the manager's getInstance is null, it adds the data to
 * pendingData and calls init. It then caches the instance in syncManager and returns whatever
 * requestSync answers. Listener registration goes straight to the manager's static methods.
 */
package old.com.nhn.android.nbooks.controller;

import com.nhncorp.nelo2.android.NeloLog;

import java.util.ArrayList;

import old.com.nhn.android.nbooks.api.utils.IServerSyncListenerWithRetrofit;
import old.com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.viewer.RequestServerSyncNotCalledException;
import old.com.nhn.android.nbooks.viewer.data.SyncData;

public class PocketViewerServerSyncController implements PocketViewerServerSyncManager.IScrapServerSyncServiceListener {
	private static PocketViewerServerSyncController instance;
	private PocketViewerServerSyncManager syncManager;
	/**
	 * Null until queuePendingData first receives non-null data.
	 */
	private ArrayList pendingData = null;

	public enum SyncType {
		RECENT_PAGE_INFO, RECENT_PAGE_SAVE,
		SCRAP_LAST_UPDATE, SCRAP_INFO, SCRAP_SAVE,
		SCRAP_TERMINATION_INFO, SCRAP_TERMINATION_SAVE,
		NONE;

		/**
		 * Case-sensitive exact-name lookup; null or unmatched text gives NONE.
		 */
		public static SyncType getEnum(String string) {
			try {
				return SyncType.valueOf(string);
			} catch (Exception e) {
				return SyncType.NONE;
			}
		}
	}

	private void queuePendingData(SyncData data) {
		if (data == null) {
			return;
		}

		if (pendingData == null) {
			pendingData = new ArrayList();
		}

		synchronized(pendingData) {
			pendingData.add(data);
		}
	}

	public static PocketViewerServerSyncController getInstance() {
		if (instance == null) {
			instance = new PocketViewerServerSyncController();
		}
		return instance;
	}

	public void addServerSyncListener(IServerSyncListenerWithRetrofit listener) {
		DebugLogger.verbose("PocketViewerServerSyncController", "addServerSyncListener="+listener);
		
		// Null listeners are dropped and never reach the manager.
		if (listener == null) { return; }
		
		PocketViewerServerSyncManager.addListener(listener);
	}
	
	public void removeServerSyncListener(IServerSyncListenerWithRetrofit listener) {
		if(listener == null) return;
		
		PocketViewerServerSyncManager.removeListener(listener);
	}
	
	public boolean requestServerSync2(SyncData requestData){
		boolean result = false;
		
        if(requestData == null) {
        	NeloLog.error(new RequestServerSyncNotCalledException("requestData is null."), "", "");
        	return false;
        }
        
		// Data queued here still reaches requestSync below once an instance exists, so the same
		// data is both queued and sent.
		if (PocketViewerServerSyncManager.getInstance() == null) {
			DebugLogger.debug("PocketViewerServerSyncController", "requestServerSync() PocketViewerServerSyncService startService");
			
			queuePendingData(requestData);
			PocketViewerServerSyncManager.init();
		}
		
		// The first instance found is cached, and later calls skip getInstance once syncManager is
		// set.
		if (syncManager == null) {
			syncManager = PocketViewerServerSyncManager.getInstance();
			// If init left no instance, the error is logged and false is returned without sending.
			if (syncManager == null) {
				NeloLog.error(new RequestServerSyncNotCalledException("PocketViewerServerSyncService instance is null."), "", "");
				return false;
			}
		}
		
		result = syncManager.requestSync(requestData);
		return result;
	}
}
