/*
 * Wraps a native downloader handle: the static factories return a wrapper or null, and the
 * instance methods queue, cancel, query and tune downloads by passing the stored pointer to
 * xsyncmoduleJNI. CloseDownloader, Close and delete end its use. A wrapper made by a factory never
 * owns the native memory, so delete() only zeroes the pointer and then defers to the base class.
 */
package com.talsara.drm.xsync;

public class Downloader extends NonCopyable {
	/**
	 * Pointer to the native downloader, used by every Downloader call; it is zero after delete().
	 */
	private long swigCPtr;

	public static Downloader CreateDownloader(long tokenId) {
		long cPtr = xsyncmoduleJNI.Downloader_CreateDownloader__SWIG_0(tokenId);
		// A zero pointer means the native side made no downloader, so callers must check for null.
		return cPtr == 0 ? null : new Downloader(cPtr, false);
	}

	public long AddDownload(String srcFilePath, String savePath, String fileName, DownloadCallBack callback) {
		// Passing each Java object beside its pointer keeps it reachable for the whole call. A
		// null callback becomes pointer 0.
		return xsyncmoduleJNI.Downloader_AddDownload__SWIG_0(swigCPtr, this, srcFilePath, savePath, fileName, DownloadCallBack.getCPtr(callback), callback);
	}

	public long AddDownloadFirst(String srcFilePath, String savePath, String tempPath, DownloadCallBack callback) {
		return xsyncmoduleJNI.Downloader_AddDownloadFirst__SWIG_0(swigCPtr, this, srcFilePath, savePath, tempPath, DownloadCallBack.getCPtr(callback), callback);
	}

	public long AddDownload(String srcFilePath, String savePath, DRMArchive drm, String tempPath, DownloadCallBack callback) {
		return xsyncmoduleJNI.Downloader_AddDownload__SWIG_1(swigCPtr, this, srcFilePath, savePath, DRMArchive.getCPtr(drm), drm, tempPath, DownloadCallBack.getCPtr(callback), callback);
	}

	public long AddDownloadFirst(String srcFilePath, String savePath, DRMArchive drm, String tempPath, DownloadCallBack callback) {
		return xsyncmoduleJNI.Downloader_AddDownloadFirst__SWIG_1(swigCPtr, this, srcFilePath, savePath, DRMArchive.getCPtr(drm), drm, tempPath, DownloadCallBack.getCPtr(callback), callback);
	}

	public static Downloader CreateDownloader(long tokenId, String configPath) {
		long cPtr = xsyncmoduleJNI.Downloader_CreateDownloader__SWIG_1(tokenId, configPath);
		return cPtr == 0 ? null : new Downloader(cPtr, false);
	}

	protected Downloader(long cPtr, boolean cMemoryOwn) {
		// The base class gets the pointer converted by the native upcast, while swigCPtr keeps the
		// original one.
		super(xsyncmoduleJNI.Downloader_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	public static void CloseDownloader(Downloader downloader) {
		xsyncmoduleJNI.Downloader_CloseDownloader(getCPtr(downloader), downloader);
	}

	protected static long getCPtr(Downloader downloader) {
		return (downloader == null) ? 0 : downloader.swigCPtr;
	}

	public void CancelRequest(long requestId) {
		xsyncmoduleJNI.Downloader_CancelRequest(swigCPtr, this, requestId);
	}

	public void Clear() {
		xsyncmoduleJNI.Downloader_Clear(swigCPtr, this);
	}

	public void Close() {
		xsyncmoduleJNI.Downloader_Close(swigCPtr, this);
	}

	public long GetCurrentRequestID() {
		return xsyncmoduleJNI.Downloader_GetCurrentRequestID(swigCPtr, this);
	}

	public DownloadInfo GetDownloadInfo(long requestId) {
		long cPtr = xsyncmoduleJNI.Downloader_GetDownloadInfo(swigCPtr, this, requestId);
		// Returns null when the native side has no info for requestId. The info wrapper does not
		// own its memory.
		return cPtr == 0 ? null : new DownloadInfo(cPtr, false);
	}

	public void SetTimeOut(int connectTimeout, int readTimeout) {
		xsyncmoduleJNI.Downloader_SetTimeOut(swigCPtr, this, connectTimeout, readTimeout);
	}

	@Override
	public synchronized void delete() {
		// Zeroing the pointer under the lock makes a second call a no-op here. The native object
		// is deleted only if the ownership flag was set.
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				xsyncmoduleJNI.delete_Downloader(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	@Override
	protected void finalize() {
		delete();
	}
}
