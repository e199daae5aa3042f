/*
 * Java side of a native download callback, built like DRMSessionCallBack. The public constructor
 * creates an owned native object and connects it through DownloadCallBack_director_connect. Each
 * event method forwards to its single native entry along with the Downloader's address, with no
 * runtime-class check. swigReleaseOwnership and swigTakeOwnership move ownership, which decides
 * whether delete frees the native object.
 */
package com.talsara.drm.xsync;

public class DownloadCallBack {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected DownloadCallBack(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public DownloadCallBack() {
    this(xsyncmoduleJNI.new_DownloadCallBack(), true);
    // Runs after this(...) so swigCPtr and swigCMemOwn are already set when the link is made.
    xsyncmoduleJNI.DownloadCallBack_director_connect(this, swigCPtr, swigCMemOwn, false);
  }

  protected static long getCPtr(DownloadCallBack obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void OnBegin(Downloader downloader, long dlid) {
    // A null downloader reaches native code as address 0 through Downloader.getCPtr.
    xsyncmoduleJNI.DownloadCallBack_OnBegin(swigCPtr, this, Downloader.getCPtr(downloader), downloader, dlid);
  }

  public void OnEnd(Downloader downloader, long dlid) {
    xsyncmoduleJNI.DownloadCallBack_OnEnd(swigCPtr, this, Downloader.getCPtr(downloader), downloader, dlid);
  }

  public boolean OnReceive(Downloader downloader, long dlid, int recv, int total) {
    return xsyncmoduleJNI.DownloadCallBack_OnReceive(swigCPtr, this, Downloader.getCPtr(downloader), downloader, dlid, recv, total);
  }

  public boolean OnError(Downloader downloader, long dlid, int errorCode, String message) {
    return xsyncmoduleJNI.DownloadCallBack_OnError(swigCPtr, this, Downloader.getCPtr(downloader), downloader, dlid, errorCode, message);
  }

  /**
   * Synchronized, frees only while owned, clears the flag before freeing and always zeroes the
   * address, so repeated calls are harmless.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        xsyncmoduleJNI.delete_DownloadCallBack(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  protected void finalize() {
    delete();
  }

  public void swigReleaseOwnership() {
    // Turning the flag off first means a later delete or finalize leaves the native object alive.
    swigCMemOwn = false;
    xsyncmoduleJNI.DownloadCallBack_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    xsyncmoduleJNI.DownloadCallBack_change_ownership(this, swigCPtr, true);
  }

  /**
   * Ownership is cleared before delete, so this only forgets the address.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

}
