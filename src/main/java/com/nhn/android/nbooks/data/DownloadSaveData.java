/*
 * Record of one download as handed to the download save list database: when it was requested, its
 * state, the DRM file URL and the library entry it belongs to.
 */
package com.nhn.android.nbooks.data;

import old.com.nhn.android.nbooks.data.MyLibraryData;

import java.net.URL;

public class DownloadSaveData {
	public static final int DOWNLOAD_SAVE_DATE_STATE_WAITING = 0;	// 대기
	public static final int DOWNLOAD_SAVE_DATE_STATE_ONGOING = 1;	// 진행중 
	public static final int DOWNLOAD_SAVE_DATE_STATE_FINISH = 2;	// 완료
	
	private long requestTime;
	/**
	 * Expected to be one of the DOWNLOAD_SAVE_DATE_STATE_ constants; the setter does not check the
	 * value.
	 */
	private int downloadState;	//0:대기:1:진행중,2:완료
	private URL drmFileUrl;
	private MyLibraryData myLibraryData;
	
	public long getRequestTime() {
		return requestTime;
	}
	public void setRequestTime(long requestTime) {
		this.requestTime = requestTime;
	}
	public int getDownloadState() {
		return downloadState;
	}
	public void setDownloadState(int downloadState) {
		this.downloadState = downloadState;
	}
	public URL getDrmFileUrl() {
		return drmFileUrl;
	}
	public void setDrmFileUrl(URL drmFileUrl) {
		this.drmFileUrl = drmFileUrl;
	}
	public MyLibraryData getMyLibraryData() {
		return myLibraryData;
	}
	public void setMyLibraryData(MyLibraryData myLibraryData) {
		this.myLibraryData = myLibraryData;
	}
}
