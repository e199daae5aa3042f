/*
 * Java handle for a native archive object reached through xsyncmoduleJNI. Every method passes the
 * stored native pointer, plus this object, to a matching native function and returns its result
 * unchanged. Instances come from the two CreateArchive factories, which return null when the
 * native side gives a zero pointer. Both factories mark the object as not owning native memory, so
 * delete only clears the pointer. Resources are named by string, and GetList returns a
 * DRMArchiveEnum that CloseList takes back.
 */
package com.talsara.drm.xsync;

import java.math.BigInteger;

public class DRMArchive {
  /**
   * Address of the native object; 0 means none, either never set or cleared by delete.
   */
  private long swigCPtr;
  /**
   * When true, delete frees the native object; both factories here pass false.
   */
  protected boolean swigCMemOwn;

  protected DRMArchive(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Lets other wrappers pass an archive to native code; null maps to pointer 0.
   */
  protected static long getCPtr(DRMArchive obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Runs delete when garbage collected, so an owned native object is released even without an
   * explicit delete call.
   */
  protected void finalize() {
    delete();
  }

  /**
   * The ownership flag is cleared before the native free and the pointer is zeroed, so a second
   * call, including the one from finalize, does nothing. synchronized keeps two threads from
   * freeing the same object.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        xsyncmoduleJNI.delete_DRMArchive(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Passes false for ownership, so neither delete nor finalize frees the native archive made here.
   */
  public static DRMArchive CreateArchive(String filePath) {
    long cPtr = xsyncmoduleJNI.DRMArchive_CreateArchive__SWIG_0(filePath);
    return (cPtr == 0) ? null : new DRMArchive(cPtr, false);
  }

  public int Allocate(String resourceName, long reqSize) {
    return xsyncmoduleJNI.DRMArchive_Allocate(swigCPtr, this, resourceName, reqSize);
  }

  public void Close() {
    xsyncmoduleJNI.DRMArchive_Close(swigCPtr, this);
  }

  public void CloseList(DRMArchiveEnum archiveEnum) {
    xsyncmoduleJNI.DRMArchive_CloseList(swigCPtr, this, DRMArchiveEnum.getCPtr(archiveEnum), archiveEnum);
  }

  public int Defrag() {
    return xsyncmoduleJNI.DRMArchive_Defrag(swigCPtr, this);
  }

  public int DefragMinimum() {
    return xsyncmoduleJNI.DRMArchive_DefragMinimum(swigCPtr, this);
  }

  public boolean Delete(String resourceName) {
    return xsyncmoduleJNI.DRMArchive_Delete(swigCPtr, this, resourceName);
  }

  public boolean Exists(String resourceName) {
    return xsyncmoduleJNI.DRMArchive_Exists(swigCPtr, this, resourceName);
  }

  public long GetAllocatedSize(String resourceName) {
    return xsyncmoduleJNI.DRMArchive_GetAllocatedSize(swigCPtr, this, resourceName);
  }

  public int GetCustomData(String resourceName, byte[] pData) {
    return xsyncmoduleJNI.DRMArchive_GetCustomData(swigCPtr, this, resourceName, pData);
  }

  public long GetCustomDataLength(String resourceName) {
    return xsyncmoduleJNI.DRMArchive_GetCustomDataLength(swigCPtr, this, resourceName);
  }

  public String GetCustomDataString(String resourceName) {
    return xsyncmoduleJNI.DRMArchive_GetCustomDataString(swigCPtr, this, resourceName);
  }

  public long GetCustomMaxSize() {
    return xsyncmoduleJNI.DRMArchive_GetCustomMaxSize(swigCPtr, this);
  }

  public BigInteger GetLastModifiedTimeStamp(String resourceName) {
    return xsyncmoduleJNI.DRMArchive_GetLastModifiedTimeStamp(swigCPtr, this, resourceName);
  }

  /**
   * The enumerator is wrapped without ownership, so its delete frees nothing; CloseList is the
   * method here that hands it back to native code.
   */
  public DRMArchiveEnum GetList() {
    long cPtr = xsyncmoduleJNI.DRMArchive_GetList(swigCPtr, this);
    return (cPtr == 0) ? null : new DRMArchiveEnum(cPtr, false);
  }

  /**
   * Sizes and the timestamp come back as BigInteger, which can hold values outside the signed long
   * range.
   */
  public BigInteger GetMaxSize() {
    return xsyncmoduleJNI.DRMArchive_GetMaxSize(swigCPtr, this);
  }

  public long GetSize(String resourceName) {
    return xsyncmoduleJNI.DRMArchive_GetSize(swigCPtr, this, resourceName);
  }

  public BigInteger GetTotalAllocatedSize() {
    return xsyncmoduleJNI.DRMArchive_GetTotalAllocatedSize(swigCPtr, this);
  }

  public BigInteger GetTotalSize() {
    return xsyncmoduleJNI.DRMArchive_GetTotalSize(swigCPtr, this);
  }

  public boolean IsIncompleted(String resourceName) {
    return xsyncmoduleJNI.DRMArchive_IsIncompleted(swigCPtr, this, resourceName);
  }

  public boolean IsOpened() {
    return xsyncmoduleJNI.DRMArchive_IsOpened(swigCPtr, this);
  }

  public int New(String resourceName, BigInteger reqSize, String pData, BigInteger dataLength) {
    return xsyncmoduleJNI.DRMArchive_New(swigCPtr, this, resourceName, reqSize, pData, dataLength);
  }

  public int SetCustomData(String resourceName, byte[] pData) {
    return xsyncmoduleJNI.DRMArchive_SetCustomData(swigCPtr, this, resourceName, pData);
  }

  public int SetCustomDataString(String resourceName, String cData) {
    return xsyncmoduleJNI.DRMArchive_SetCustomDataString(swigCPtr, this, resourceName, cData);
  }

  public void SetMaxSize(BigInteger dwMaxDiskSpaceSize) {
    xsyncmoduleJNI.DRMArchive_SetMaxSize(swigCPtr, this, dwMaxDiskSpaceSize);
  }

  public boolean UpdateDate(String resourceName) {
    return xsyncmoduleJNI.DRMArchive_UpdateDate(swigCPtr, this, resourceName);
  }

  public static DRMArchive CreateArchive() {
    long cPtr = xsyncmoduleJNI.DRMArchive_CreateArchive__SWIG_1();
    return (cPtr == 0) ? null : new DRMArchive(cPtr, false);
  }

  /**
   * The two Open overloads reach separate native functions; the two-argument form omits
   * autoDefrag.
   */
  public int Open(String filePath, String password, boolean autoDefrag) {
    return xsyncmoduleJNI.DRMArchive_Open__SWIG_0(swigCPtr, this, filePath, password, autoDefrag);
  }

  public int Open(String filePath, String password) {
    return xsyncmoduleJNI.DRMArchive_Open__SWIG_1(swigCPtr, this, filePath, password);
  }

}
