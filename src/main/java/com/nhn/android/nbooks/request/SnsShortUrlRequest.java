/*
 * A content-list request for getting a short URL for sharing that records which SNS type it is
 * for. It reuses the content-list listener and the inherited error fields, and its toString logs
 * the error code, message and SNS type.
 */
package com.nhn.android.nbooks.request;

import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.listener.IDownloadResponseListener;
import com.nhn.android.nbooks.sns.SNSType;

import java.net.URL;

/**
 * SNS ShortURL을 위한 Request
 *
 */
public class SnsShortUrlRequest extends ContentListRequest {

	public SNSType snsType;
	
	public SnsShortUrlRequest(URL url, IDownloadResponseListener listener, IContentListListener contentListListener) {
		super(url, listener, contentListListener);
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
		String logString = "*************** SnsShortUrlRequest ***************\n";
		
		logString += "[NAVERBOOKS] errorCode=" + errorCode + "\n";
		logString += "[NAVERBOOKS] errorMsg=" + errorMsg + "\n";
		logString += "[NAVERBOOKS] snsType=" + snsType + "\n";
		
		return logString;
	}
}
