/*
 * Wraps a native DRM server object for Java. Each method forwards to a matching static entry in
 * xsyncmoduleJNI, passing the stored native address and this wrapper, and returns the native
 * result unchanged. Int and boolean results are left for the caller to interpret. Objects passed
 * in, such as files, sessions, licenses, archives and callbacks, are reduced to their native
 * addresses through their getCPtr helpers. Objects handed back are new wrappers that do not own
 * their native memory, and the server itself is freed only through delete, and only when this
 * wrapper owns it.
 */
package com.talsara.drm.xsync;

public class DRMServer extends NonCopyable {
  /**
   * Native address of the server, set by the constructor and zeroed by delete; every forwarding
   * method passes it, so any call made after delete passes 0.
   */
  private long swigCPtr;

  /**
   * Wraps an existing native pointer: the base class gets the address converted by
   * DRMServer_SWIGUpcast, while this class keeps the unconverted one for its own calls, and
   * cMemoryOwn decides whether delete frees the native object.
   */
  protected DRMServer(long cPtr, boolean cMemoryOwn) {
    super(xsyncmoduleJNI.DRMServer_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  /**
   * Creates a new native server and marks it owned, so delete, directly or through finalize, frees
   * it.
   */
  public DRMServer(String serverURL, String userID) {
    this(xsyncmoduleJNI.new_DRMServer__SWIG_0(serverURL, userID), true);
  }

  public DRMServer(String serverURL) {
    this(xsyncmoduleJNI.new_DRMServer__SWIG_1(serverURL), true);
  }

  /**
   * Returns 0 for null, so other wrappers can hand a missing server to native code as a zero
   * address.
   */
  protected static long getCPtr(DRMServer obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public boolean ChangeDeviceTime(String newTime, String device) {
    // Passing this next to swigCPtr keeps the wrapper reachable for the whole native call, so
    // finalize cannot free the native server while the call is using it.
    return xsyncmoduleJNI.DRMServer_ChangeDeviceTime(swigCPtr, this, newTime, device);
  }

  public void CloseFile(DRMFile file) {
    // A null file reaches native code as address 0 through DRMFile.getCPtr; the same pattern
    // applies to every argument converted with a getCPtr helper below.
    xsyncmoduleJNI.DRMServer_CloseFile(swigCPtr, this, DRMFile.getCPtr(file), file);
  }

  public void CloseSession(DRMSession session) {
    xsyncmoduleJNI.DRMServer_CloseSession(swigCPtr, this, DRMSession.getCPtr(session), session);
  }

  public boolean DBRenewal() {
    return xsyncmoduleJNI.DRMServer_DBRenewal(swigCPtr, this);
  }

  public int DeleteExpiredLicenseAll(int expiredDays) {
    return xsyncmoduleJNI.DRMServer_DeleteExpiredLicenseAll(swigCPtr, this, expiredDays);
  }

  public int DeleteLicense(LicenseData ld) {
    return xsyncmoduleJNI.DRMServer_DeleteLicense__SWIG_0(swigCPtr, this, LicenseData.getCPtr(ld), ld);
  }

  public int DeleteLicense(String lid, String device) {
    return xsyncmoduleJNI.DRMServer_DeleteLicense__SWIG_1(swigCPtr, this, lid, device);
  }

  public int DeleteLicense(String lid, String device, String empty, String secureTime) {
    return xsyncmoduleJNI.DRMServer_DeleteLicense__SWIG_2(swigCPtr, this, lid, device, empty, secureTime);
  }

  public int DeleteLicenseByPath(String path, String lid, String device) {
    return xsyncmoduleJNI.DRMServer_DeleteLicenseByPath__SWIG_0(swigCPtr, this, path, lid, device);
  }

  public int DeleteLicenseByPath(String path, String device) {
    return xsyncmoduleJNI.DRMServer_DeleteLicenseByPath__SWIG_1(swigCPtr, this, path, device);
  }

  public int DeleteLicenseByPath(String path) {
    return xsyncmoduleJNI.DRMServer_DeleteLicenseByPath__SWIG_2(swigCPtr, this, path);
  }

  public int DeleteLicenseByType(LicenseData ld) {
    return xsyncmoduleJNI.DRMServer_DeleteLicenseByType__SWIG_0(swigCPtr, this, LicenseData.getCPtr(ld), ld);
  }

  public int DeleteLicenseByType(String lid, String device, String path, String secureTime, LicenseType type) {
    // type.swigValue() turns the enum into its native int before the call, so a null type throws
    // NullPointerException in Java and never reaches native code.
    return xsyncmoduleJNI.DRMServer_DeleteLicenseByType__SWIG_1(swigCPtr, this, lid, device, path, secureTime, type.swigValue());
  }

  public int DeleteLicenseByType(String lid, String device, String type, String secureTime) {
    return xsyncmoduleJNI.DRMServer_DeleteLicenseByType__SWIG_2(swigCPtr, this, lid, device, type, secureTime);
  }

  public int GetEncDeviceKey(String input, SWIGTYPE_p_p_char output) {
    // output wraps a native pointer-to-char-pointer and only its address, taken by
    // SWIGTYPE_p_p_char.getCPtr, is passed; a null output becomes 0.
    return xsyncmoduleJNI.DRMServer_GetEncDeviceKey(swigCPtr, this, input, SWIGTYPE_p_p_char.getCPtr(output));
  }

  public int GetEncTimeValue(String input, SWIGTYPE_p_p_char output) {
    return xsyncmoduleJNI.DRMServer_GetEncTimeValue(swigCPtr, this, input, SWIGTYPE_p_p_char.getCPtr(output));
  }

  public int GetLastErrorCode() {
    return xsyncmoduleJNI.DRMServer_GetLastErrorCode(swigCPtr, this);
  }

  public String GetLastErrorString() {
    return xsyncmoduleJNI.DRMServer_GetLastErrorString(swigCPtr, this);
  }

  public int GetLicense(String lid, LicenseData license) {
    return xsyncmoduleJNI.DRMServer_GetLicense__SWIG_0(swigCPtr, this, lid, LicenseData.getCPtr(license), license);
  }

  public int GetLicense(String lid, String deviceId, LicenseData license) {
    return xsyncmoduleJNI.DRMServer_GetLicense__SWIG_1(swigCPtr, this, lid, deviceId, LicenseData.getCPtr(license), license);
  }

  public boolean GetSecureTimeFromHidden(boolean force, int index) {
    return xsyncmoduleJNI.DRMServer_GetSecureTimeFromHidden(swigCPtr, this, force, index);
  }

  public State GetState() {
    // The native state arrives as an int and State.swigToEnum maps it to the matching Java
    // constant.
    return State.swigToEnum(xsyncmoduleJNI.DRMServer_GetState(swigCPtr, this));
  }

  public DRMFile OpenFile(String path) {
    // Each OpenFile overload returns null when native code yields 0, otherwise a new DRMFile
    // created with ownership off, so deleting or finalizing that wrapper leaves the native file in
    // place.
    long cPtr = xsyncmoduleJNI.DRMServer_OpenFile__SWIG_0(swigCPtr, this, path);
    return (cPtr == 0) ? null : new DRMFile(cPtr, false);
  }

  public DRMFile OpenFile(String path, String device) {
    // This overload uses the _SWIG_2 entry and the archive overload _SWIG_1; the suffixes do not
    // follow the Java declaration order, so check the entry name when editing.
    long cPtr = xsyncmoduleJNI.DRMServer_OpenFile__SWIG_2(swigCPtr, this, path, device);
    return (cPtr == 0) ? null : new DRMFile(cPtr, false);
  }

  public DRMFile OpenFile(DRMArchive archive, String path) {
    long cPtr = xsyncmoduleJNI.DRMServer_OpenFile__SWIG_1(swigCPtr, this, DRMArchive.getCPtr(archive), archive, path);
    return (cPtr == 0) ? null : new DRMFile(cPtr, false);
  }

  public DRMSession OpenSession(String path, String desc) {
    // Same null-on-zero rule as OpenFile; the returned DRMSession does not own its native session.
    long cPtr = xsyncmoduleJNI.DRMServer_OpenSession__SWIG_0(swigCPtr, this, path, desc);
    return (cPtr == 0) ? null : new DRMSession(cPtr, false);
  }

  public DRMSession OpenSession(DRMArchive archive, String path, String desc) {
    long cPtr = xsyncmoduleJNI.DRMServer_OpenSession__SWIG_1(swigCPtr, this, DRMArchive.getCPtr(archive), archive, path, desc);
    return (cPtr == 0) ? null : new DRMSession(cPtr, false);
  }

  public int InstallLicense(String tid, String pid, String path, LicenseResult result, String filePath) {
    return xsyncmoduleJNI.DRMServer_InstallLicense__SWIG_0(swigCPtr, this, tid, pid, path, LicenseResult.getCPtr(result), result, filePath);
  }

  public int InstallLicense(String tid, String pid, String path, LicenseResult result) {
    return xsyncmoduleJNI.DRMServer_InstallLicense__SWIG_1(swigCPtr, this, tid, pid, path, LicenseResult.getCPtr(result), result);
  }

  public int InstallLicense(String data, long size) {
    return xsyncmoduleJNI.DRMServer_InstallLicense__SWIG_2(swigCPtr, this, data, size);
  }

  public int InstallLicense(String data, long size, LicenseResult result) {
    return xsyncmoduleJNI.DRMServer_InstallLicense__SWIG_3(swigCPtr, this, data, size, LicenseResult.getCPtr(result), result);
  }

  public int InstallLicense(DRMArchive archive, LicenseResult result, String path) {
    return xsyncmoduleJNI.DRMServer_InstallLicense__SWIG_4(swigCPtr, this, DRMArchive.getCPtr(archive), archive, LicenseResult.getCPtr(result), result, path);
  }

  public int InstallLicense(DRMArchive archive, LicenseResult result) {
    return xsyncmoduleJNI.DRMServer_InstallLicense__SWIG_5(swigCPtr, this, DRMArchive.getCPtr(archive), archive, LicenseResult.getCPtr(result), result);
  }

  public void SetDeviceKey(String deviceKey) {
    xsyncmoduleJNI.DRMServer_SetDeviceKey(swigCPtr, this, deviceKey);
  }

  public void SetMimeType(String extension, String mimeType) {
    xsyncmoduleJNI.DRMServer_SetMimeType(swigCPtr, this, extension, mimeType);
  }

  public boolean SetSecureTimeToHidden(SWIGTYPE_p_long time) {
    // time wraps a native long pointer; only its address is passed, and a null time becomes 0.
    return xsyncmoduleJNI.DRMServer_SetSecureTimeToHidden(swigCPtr, this, SWIGTYPE_p_long.getCPtr(time));
  }

  public void SetTimeOut(int connectTimeout, int readTimeout) {
    xsyncmoduleJNI.DRMServer_SetTimeOut(swigCPtr, this, connectTimeout, readTimeout);
  }

  public boolean SetTimeServer(String timeServer) {
    return xsyncmoduleJNI.DRMServer_SetTimeServer(swigCPtr, this, timeServer);
  }

  public void SetUserID(String userID) {
    xsyncmoduleJNI.DRMServer_SetUserID(swigCPtr, this, userID);
  }

  /**
   * The three Start overloads map to entries _SWIG_2, _SWIG_0 and _SWIG_1 in that order, again not
   * following Java declaration order.
   */
  public boolean Start(int port, int backlog) {
    return xsyncmoduleJNI.DRMServer_Start__SWIG_2(swigCPtr, this, port, backlog);
  }

  public boolean Start(int port) {
    return xsyncmoduleJNI.DRMServer_Start__SWIG_0(swigCPtr, this, port);
  }

  public boolean Start() {
    return xsyncmoduleJNI.DRMServer_Start__SWIG_1(swigCPtr, this);
  }

  public boolean Stop() {
    return xsyncmoduleJNI.DRMServer_Stop(swigCPtr, this);
  }

  public boolean UpdateSecureTime() {
    return xsyncmoduleJNI.DRMServer_UpdateSecureTime(swigCPtr, this);
  }

  public boolean UpdateTime(String timeServer) {
    return xsyncmoduleJNI.DRMServer_UpdateTime__SWIG_1(swigCPtr, this, timeServer);
  }

  public boolean UpdateTime() {
    return xsyncmoduleJNI.DRMServer_UpdateTime__SWIG_0(swigCPtr, this);
  }

  /**
   * Synchronized so two threads, or a thread and the finalizer, cannot both pass the checks and
   * free the native server twice.
   */
  @Override
  public synchronized void delete() {
    // A zero pointer means delete already ran, so repeated calls skip straight to super.delete.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared before the native delete, so this wrapper can never free the same
        // native server a second time.
        swigCMemOwn = false;
        xsyncmoduleJNI.delete_DRMServer(swigCPtr);
      }
      // Zeroed whether or not owned, so a non-owning wrapper just forgets the address.
      swigCPtr = 0;
    }
    // Lets NonCopyable release its own state; this runs on every call, including ones after the
    // pointer was already cleared.
    super.delete();
  }

  @Override
  protected void finalize() {
    delete();
  }

  public UserCypherModuleCallBack getUserCypherModule() {
    // Each call wraps the pointer in a new non-owning UserCypherModuleCallBack, so two calls
    // return different Java objects for the same native module, or null when native code returns
    // 0.
    long cPtr = xsyncmoduleJNI.DRMServer_getUserCypherModule(swigCPtr, this);
    return (cPtr == 0) ? null : new UserCypherModuleCallBack(cPtr, false);
  }

  public void setUserCypherModule(UserCypherModuleCallBack cb) {
    // A null cb is passed as address 0 together with the null Java reference.
    xsyncmoduleJNI.DRMServer_setUserCypherModule(swigCPtr, this, UserCypherModuleCallBack.getCPtr(cb), cb);
  }

}
