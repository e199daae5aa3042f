/*
 * A sync-list request for scrap data that adds user id, service type, content id, volume and sync
 * type to the error fields and sync listener it inherits. The result getter and setter only pass
 * through to the parent's result field.
 */
package com.nhn.android.nbooks.request;

import old.com.nhn.android.nbooks.controller.PocketViewerServerSyncController;
import com.nhn.android.nbooks.listener.IDownloadResponseListener;
import com.nhn.android.nbooks.listener.ISyncListListener;

import java.net.URL;

/**
 * POCKET Scrap Sync를 위한 Request
 *
 */
public class ScrapSyncListRequest extends SyncListRequest {

	public String userId;
	public String serviceType;
	public int contentId;
	public int volume;
	public PocketViewerServerSyncController.SyncType syncType;
	
	public ScrapSyncListRequest(URL url, IDownloadResponseListener listener, ISyncListListener syncListListener) {
		super(url, listener, syncListListener);
	}
	
	@Override
	public Object getResult() {
		return result; 
	}
	
	@Override
	public void setResult(Object result) {
		this.result = result;
	}
	
	public String toString() {
		String logString = "*************** ScrapSyncListRequest ***************\n";
		
		logString += "[NAVERBOOKS] errorCode=" + errorCode + "\n";
		logString += "[NAVERBOOKS] errorMsg=" + errorMsg + "\n";
		logString += "[NAVERBOOKS] userId=" + userId + "\n";
		logString += "[NAVERBOOKS] serviceType=" + serviceType + "\n";
		logString += "[NAVERBOOKS] contentId=" + contentId + "\n";
		logString += "[NAVERBOOKS] volume=" + volume + "\n";
		logString += "[NAVERBOOKS] syncType=" + syncType + "\n";
		// The inherited request body is written into the log as is, so whatever the request sends
		// appears in this dump next to every field above.
		logString += "[NAVERBOOKS] body=" + getBody() + "\n";
		
		return logString;
	}
}
