/*
 * Holds the state of one preview download. It records the content and volume ids, an integer
 * download status, the local content file path, and the remote DRM file URL. It also keeps the
 * DRM, viewer and scroll settings the preview opens with, plus a flag for a user cancel. Every
 * field starts at its Java default, such as 0, null or false, until a setter runs.
 */
package com.nhn.android.nbooks.data;

import java.net.URL;

public class PreviewDownloadData {

    private int contentId;

    private int volume;

    private int downloadStatus;

    private String contentFilePath;

    private String serviceContentsFileType;

    /**
     * Stored as a java.net.URL, so parsing, and any MalformedURLException it raises, happens in
     * the caller before the setter.
     */
    private URL previewDrmFileUrl;

    /**
     * Starts at 0 here, while the same-named field in MyLibraryData starts at -1.
     */
    private int originalEditionContentId;

    private String viewerTypeCode;

    private String drmType;
    
    // 웹툰 미리보기
    private boolean isScrollView;
    private boolean isViewTypeFixed;

    // 사용자 취소
    private boolean userCancel;

    public int getOriginalEditionContentId() {
        return originalEditionContentId;
    }

    public void setOriginalEditionContentId(int originalEditionContentId) {
        this.originalEditionContentId = originalEditionContentId;
    }

    public String getViewerTypeCode() {
        return viewerTypeCode;
    }

    public void setViewerTypeCode(String viewerTypeCode) {
        this.viewerTypeCode = viewerTypeCode;
    }

    public int getContentId() {
        return contentId;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public String getContentFilePath() {
        return contentFilePath;
    }

    public void setContentFilePath(String contentFilePath) {
        this.contentFilePath = contentFilePath;
    }

    public String getServiceContentsFileType() {
        return serviceContentsFileType;
    }

    public void setServiceContentsFileType(String serviceContentsFileType) {
        this.serviceContentsFileType = serviceContentsFileType;
    }

    public URL getPreviewDrmFileUrl() {
        return previewDrmFileUrl;
    }

    public void setPreviewDrmFileUrl(URL previewDrmFileUrl) {
        this.previewDrmFileUrl = previewDrmFileUrl;
    }

    public String getDrmType() {
        return drmType;
    }

    public void setDrmType(String drmType) {
        this.drmType = drmType;
    }

    public boolean isUserCancel() {
        return userCancel;
    }

    public void setUserCancel(boolean userCancel) {
        this.userCancel = userCancel;
    }

	/**
	 * setScrollViewYn and isScrollView write and read the same field, and setViewTypeFixed pairs
	 * with isViewTypeFixed the same way.
	 */
	public void setScrollViewYn(boolean yn) {
		this.isScrollView = yn;
	}
    public void setViewTypeFixed(boolean yn) {
        this.isViewTypeFixed = yn;
    }
	
	public boolean isScrollView() {
		return isScrollView;
	}
    public boolean isViewTypeFixed() {
        return isViewTypeFixed;
    }
}
