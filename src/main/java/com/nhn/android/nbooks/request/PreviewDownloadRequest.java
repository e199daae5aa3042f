/*
 * Describes a preview download request that carries content details (DRM type, volume, content id,
 * file type, preview flag) and hands its parent a retry limit of 20 and a read timeout of 30*1000.
 * Each time headers are built, it asks the PreviewDownloadWorker singleton how many bytes of this
 * request's file already exist, so a retry can resume instead of starting over.
 */
package com.nhn.android.nbooks.request;

import com.nhn.android.nbooks.listener.IDownloadResponseListener;
import com.nhn.android.nbooks.model.PreviewDownloadWorker;

import java.net.URL;
import java.util.HashMap;

/**
 * Content Preview 다운로드를 위한 Request
 */
public class PreviewDownloadRequest extends DownloadRequest {

	private final static String TAG = "PreviewDownloadRequest";
	private static final int MAX_PREVIEW_RETRY_COUNT	= 20;
	private static final int MAX_PREVIEW_READ_TIMEOUT  = 30*1000;

	public String drmType;
	public int volume;
	public int contentId;
    public String serviceContentsFileType;
	public boolean isPreview;
	
	public final static int STATE_DISK_NOT_EXISTS = 0x04;
	public final static int STATE_DISK_NOT_ENOUGH_MEMORY = 0x05; 
	
	public PreviewDownloadRequest(URL url, IDownloadResponseListener listener) {
		super(url, listener, MAX_PREVIEW_RETRY_COUNT, 5000, MAX_PREVIEW_READ_TIMEOUT);
	}
	
	public Object getResult() {
		return result; 
	}
	
	public void setResult(Object result) {
		this.result = result;
	}

	@Override
	public HashMap<String, String> getHeaderProperty() {
		HashMap<String, String> headerProperty = super.getHeaderProperty();
		
		// 재시도시 range 요청을 붙인다
		long filePosition = PreviewDownloadWorker.getSingleton().getContentFileSize(this, true);
		// Only a positive size adds range headers, and zero means a full download. For example,
		// 4096 bytes on disk gives "Range: bytes=4096-", which asks for everything from byte 4096
		// to the end.
		if(filePosition > 0)
		{
			headerProperty.put("Accept-Ranges", "bytes");
			headerProperty.put("Range", "bytes=" + filePosition + "-");
		}
		return headerProperty;
	}
}
