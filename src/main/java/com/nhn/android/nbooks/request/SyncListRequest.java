/*
 * A base request for sync lists that stores a sync-list completion listener beside the download
 * listener given to the parent. It exposes the error code and message that subclasses such as the
 * scrap sync request print in their own dumps, and reads and writes the inherited result field.
 */
package com.nhn.android.nbooks.request;

import com.nhn.android.nbooks.listener.IDownloadResponseListener;
import com.nhn.android.nbooks.listener.ISyncListListener;

import java.net.URL;

/**
 * POCKET Sync를 위한 Request
 *
 */
public class SyncListRequest extends DownloadRequest {
	public String errorCode;
	public String errorMsg;

	public ISyncListListener syncListListener;

	public SyncListRequest(URL url, IDownloadResponseListener listener, ISyncListListener completeListener) {
		super(url, listener);
		syncListListener = completeListener;
	}
	
	public Object getResult() {
		return result; 
	}
	
	public void setResult(Object result) {
		this.result = result;
	}
	
	public String toString() {
		String logString = "*************** SyncListRequest ***************\n";
		
		logString += "[NAVERBOOKS] errorCode=" + errorCode + "\n";
		logString += "[NAVERBOOKS] errorMsg=" + errorMsg + "\n";
		
		return logString;
	}
}
