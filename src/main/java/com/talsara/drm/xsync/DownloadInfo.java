/*
 * Read-only wrapper for a native download record. It has no public constructor, so instances come
 * only through the protected one. Every getter forwards to xsyncmoduleJNI with the stored address
 * and returns the native value unchanged. delete frees the native record only when the wrapper was
 * created as its owner.
 */
package com.talsara.drm.xsync;

public class DownloadInfo {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected DownloadInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DownloadInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public DRMArchive GetArchive() {
    // Returns null when native code yields 0, otherwise a new non-owning DRMArchive on every call,
    // so repeated calls give distinct Java objects.
    long cPtr = xsyncmoduleJNI.DownloadInfo_GetArchive(swigCPtr, this);
    return (cPtr == 0) ? null : new DRMArchive(cPtr, false);
  }

  public String GetConnectionType() {
    return xsyncmoduleJNI.DownloadInfo_GetConnectionType(swigCPtr, this);
  }

  public long GetContentSize() {
    return xsyncmoduleJNI.DownloadInfo_GetContentSize(swigCPtr, this);
  }

  public long GetDownloadedSize() {
    return xsyncmoduleJNI.DownloadInfo_GetDownloadedSize(swigCPtr, this);
  }

  public long GetID() {
    return xsyncmoduleJNI.DownloadInfo_GetID(swigCPtr, this);
  }

  public String GetPostData() {
    return xsyncmoduleJNI.DownloadInfo_GetPostData(swigCPtr, this);
  }

  public String GetSavePath() {
    return xsyncmoduleJNI.DownloadInfo_GetSavePath(swigCPtr, this);
  }

  public String GetUrl() {
    return xsyncmoduleJNI.DownloadInfo_GetUrl(swigCPtr, this);
  }

  public boolean IsCanceled() {
    return xsyncmoduleJNI.DownloadInfo_IsCanceled(swigCPtr, this);
  }

  public boolean IsEnded() {
    return xsyncmoduleJNI.DownloadInfo_IsEnded(swigCPtr, this);
  }

  /**
   * Frees the native record only when owned, clearing the flag first, and zeroes the address in
   * every case so later calls pass 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        xsyncmoduleJNI.delete_DownloadInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  protected void finalize() {
    delete();
  }

}
