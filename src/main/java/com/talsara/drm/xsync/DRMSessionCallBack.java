/*
 * Java side of a native session callback. The public constructor creates and owns a native
 * callback object, then links it to this Java object through DRMSessionCallBack_director_connect
 * so native code can call into it. The two Required methods pick between two native entries by the
 * exact runtime class, while OnError and OnNewConnection always use a single entry. Ownership can
 * be moved between Java and native code, and delete frees the native object only while the Java
 * side owns it.
 */
package com.talsara.drm.xsync;

public class DRMSessionCallBack {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected DRMSessionCallBack(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public DRMSessionCallBack() {
    this(xsyncmoduleJNI.new_DRMSessionCallBack(), true);
    // Must follow this(...) because the connect call needs swigCPtr and swigCMemOwn already set.
    xsyncmoduleJNI.DRMSessionCallBack_director_connect(this, swigCPtr, swigCMemOwn, false);
  }

  protected static long getCPtr(DRMSessionCallBack obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public boolean OnLicenseRequired(DRMServer server, DRMSession session, String path, String hid, String device) {
    // An exact DRMSessionCallBack uses the plain entry. A subclass gets the SwigExplicit entry, so
    // an override that calls super reaches the native base behaviour directly instead of being
    // dispatched back to itself.
    return (getClass() == DRMSessionCallBack.class) ? xsyncmoduleJNI.DRMSessionCallBack_OnLicenseRequired(swigCPtr, this, DRMServer.getCPtr(server), server, DRMSession.getCPtr(session), session, path, hid, device) : xsyncmoduleJNI.DRMSessionCallBack_OnLicenseRequiredSwigExplicitDRMSessionCallBack(swigCPtr, this, DRMServer.getCPtr(server), server, DRMSession.getCPtr(session), session, path, hid, device);
  }

  public boolean OnTimeUpdateRequired(DRMServer server, DRMSession session) {
    return (getClass() == DRMSessionCallBack.class) ? xsyncmoduleJNI.DRMSessionCallBack_OnTimeUpdateRequired(swigCPtr, this, DRMServer.getCPtr(server), server, DRMSession.getCPtr(session), session) : xsyncmoduleJNI.DRMSessionCallBack_OnTimeUpdateRequiredSwigExplicitDRMSessionCallBack(swigCPtr, this, DRMServer.getCPtr(server), server, DRMSession.getCPtr(session), session);
  }

  public boolean OnError(int uid, String msg) {
    // No runtime-class check here or in OnNewConnection: both always use their single native
    // entry.
    return xsyncmoduleJNI.DRMSessionCallBack_OnError(swigCPtr, this, uid, msg);
  }

  public boolean OnNewConnection(DRMSession session) {
    return xsyncmoduleJNI.DRMSessionCallBack_OnNewConnection(swigCPtr, this, DRMSession.getCPtr(session), session);
  }

  /**
   * Frees the native object only while owned, clearing the flag first so it is freed at most once,
   * and always zeroes the address; this class has no base to notify.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        xsyncmoduleJNI.delete_DRMSessionCallBack(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  protected void finalize() {
    delete();
  }

  public void swigReleaseOwnership() {
    // With the flag off, a later delete only zeroes the address, and change_ownership tells the
    // native side that the Java side gave up ownership.
    swigCMemOwn = false;
    xsyncmoduleJNI.DRMSessionCallBack_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    xsyncmoduleJNI.DRMSessionCallBack_change_ownership(this, swigCPtr, true);
  }

  /**
   * Clears ownership before delete, so disconnecting drops the address without freeing the native
   * object.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

}
