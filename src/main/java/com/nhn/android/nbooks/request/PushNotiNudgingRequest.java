/*
 * A download request for push-notification nudging that holds the error code and message filled in
 * while it is processed, and keeps its own completion listener next to the download listener given
 * to the parent. Result access passes straight through to the inherited result field, and toString
 * dumps the two error fields for logging.
 */
package com.nhn.android.nbooks.request;

import com.nhn.android.nbooks.listener.IDownloadResponseListener;
import com.nhn.android.nbooks.listener.IPushNotiNudgingListener;

import java.net.URL;

/**
 * PUSH Noti 넛지를 위한 Request
 *
 */
public class PushNotiNudgingRequest extends DownloadRequest {
	public String errorCode;
	public String errorMsg;

	public IPushNotiNudgingListener pushNotiNudgingListener;

	public PushNotiNudgingRequest(URL url, IDownloadResponseListener listener, IPushNotiNudgingListener completeListener) {
		super(url, listener);
		pushNotiNudgingListener = completeListener;
	}
	
	public Object getResult() {
		return result; 
	}
	
	public void setResult(Object result) {
		this.result = result;
	}
	
	public String toString() {
		String logString = "*************** PushNotiNudgingRequest ***************\n";
		
		logString += "[NAVERBOOKS] errorCode=" + errorCode + "\n";
		logString += "[NAVERBOOKS] errorMsg=" + errorMsg + "\n";
		
		return logString;
	}
}
