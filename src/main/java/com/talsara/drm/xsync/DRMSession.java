/*
 * Wraps a native session object. There is no public constructor, so instances come through the
 * protected one, as DRMServer.OpenSession does with ownership off. Methods forward to
 * xsyncmoduleJNI with the stored address and this wrapper, and turn LicenseData, LicenseResult and
 * callback arguments into native addresses through their getCPtr helpers. delete and finalize free
 * the native session only when this wrapper owns it.
 */
package com.talsara.drm.xsync;

public class DRMSession extends NonCopyable {
  private long swigCPtr;

  protected DRMSession(long cPtr, boolean cMemoryOwn) {
    // The base class receives the address converted by DRMSession_SWIGUpcast; this class keeps the
    // original for its own calls.
    super(xsyncmoduleJNI.DRMSession_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DRMSession obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public DRMSessionCallBack GetCallBack() {
    // Returns a new non-owning wrapper on every call, so it is never the same Java object that was
    // given to SetCallBack, and null when native code returns 0.
    long cPtr = xsyncmoduleJNI.DRMSession_GetCallBack(swigCPtr, this);
    return (cPtr == 0) ? null : new DRMSessionCallBack(cPtr, false);
  }

  public int GetCustomData(byte[] buffer) {
    // The Java array itself is handed to the native call and the int result is returned unchanged.
    return xsyncmoduleJNI.DRMSession_GetCustomData(swigCPtr, this, buffer);
  }

  public int GetCustomDataLength() {
    return xsyncmoduleJNI.DRMSession_GetCustomDataLength(swigCPtr, this);
  }

  public int GetLicense(LicenseData license) {
    return xsyncmoduleJNI.DRMSession_GetLicense(swigCPtr, this, LicenseData.getCPtr(license), license);
  }

  public String GetSourceUrl() {
    return xsyncmoduleJNI.DRMSession_GetSourceUrl(swigCPtr, this);
  }

  public String GetUrl() {
    return xsyncmoduleJNI.DRMSession_GetUrl(swigCPtr, this);
  }

  public int InstallLicense(LicenseResult result, String path) {
    return xsyncmoduleJNI.DRMSession_InstallLicense__SWIG_0(swigCPtr, this, LicenseResult.getCPtr(result), result, path);
  }

  public int InstallLicense(LicenseResult result) {
    return xsyncmoduleJNI.DRMSession_InstallLicense__SWIG_1(swigCPtr, this, LicenseResult.getCPtr(result), result);
  }

  public int InstallLicense() {
    return xsyncmoduleJNI.DRMSession_InstallLicense__SWIG_2(swigCPtr, this);
  }

  public int InstallLicense(String url, LicenseResult result, String path) {
    return xsyncmoduleJNI.DRMSession_InstallLicense__SWIG_3(swigCPtr, this, url, LicenseResult.getCPtr(result), result, path);
  }

  public int InstallLicense(String data, long size) {
    return xsyncmoduleJNI.DRMSession_InstallLicense__SWIG_4(swigCPtr, this, data, size);
  }

  public boolean IsDRMFile() {
    return xsyncmoduleJNI.DRMSession_IsDRMFile(swigCPtr, this);
  }

  public boolean IsLocalFile() {
    return xsyncmoduleJNI.DRMSession_IsLocalFile(swigCPtr, this);
  }

  public boolean isOpened() {
    return xsyncmoduleJNI.DRMSession_isOpened(swigCPtr, this);
  }

  public void SetCallBack(DRMSessionCallBack cb) {
    // A null cb reaches native code as address 0.
    xsyncmoduleJNI.DRMSession_SetCallBack(swigCPtr, this, DRMSessionCallBack.getCPtr(cb), cb);
  }

  public void StartBackgroundThread() {
    xsyncmoduleJNI.DRMSession_StartBackgroundThread(swigCPtr, this);
  }

  @Override
  public synchronized void delete() {
    // Same release rule as DRMServer.delete: free only when owned, clear the flag first, always
    // zero the address, then let NonCopyable clean up.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        xsyncmoduleJNI.delete_DRMSession(swigCPtr);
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
