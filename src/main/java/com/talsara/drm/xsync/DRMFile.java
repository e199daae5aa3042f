/*
 * Java handle for a native file object: each method forwards the stored pointer and this object to
 * a matching xsyncmoduleJNI function and returns its result as is. The superclass NonCopyable
 * receives a pointer converted by DRMFile_SWIGUpcast, while this class keeps the original one, and
 * the ownership flag lives in the base. Reads and writes use byte arrays. License install comes in
 * seven overloads that differ in which of license text, result object, byte string and validity
 * time they pass.
 */
package com.talsara.drm.xsync;

public class DRMFile extends NonCopyable {
  /**
   * Pointer to the native file as this class's own type; 0 after delete.
   */
  private long swigCPtr;

  protected DRMFile(long cPtr, boolean cMemoryOwn) {
    super(xsyncmoduleJNI.DRMFile_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DRMFile obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Releases this class's pointer first, clearing the inherited ownership flag before the native
   * free, then runs NonCopyable's own delete. Repeated calls skip the native free because the
   * pointer is already 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        xsyncmoduleJNI.delete_DRMFile(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public int Close() {
    return xsyncmoduleJNI.DRMFile_Close(swigCPtr, this);
  }

  public long GetContentsLength() {
    return xsyncmoduleJNI.DRMFile_GetContentsLength(swigCPtr, this);
  }

  public int GetCustomData(byte[] pData) {
    return xsyncmoduleJNI.DRMFile_GetCustomData(swigCPtr, this, pData);
  }

  public int GetCustomDataLength() {
    return xsyncmoduleJNI.DRMFile_GetCustomDataLength(swigCPtr, this);
  }

  public String GetFilePath() {
    return xsyncmoduleJNI.DRMFile_GetFilePath(swigCPtr, this);
  }

  public long GetLength() {
    return xsyncmoduleJNI.DRMFile_GetLength(swigCPtr, this);
  }

  public int GetLicense(LicenseData licenseData) {
    return xsyncmoduleJNI.DRMFile_GetLicense(swigCPtr, this, LicenseData.getCPtr(licenseData), licenseData);
  }

  /**
   * metaType is turned into its int value for native code, so a null metaType throws
   * NullPointerException here.
   */
  public int GetMetaData(enMetaData metaType, String metaData) {
    return xsyncmoduleJNI.DRMFile_GetMetaData(swigCPtr, this, metaType.swigValue(), metaData);
  }

  public boolean IsDRMFile() {
    return xsyncmoduleJNI.DRMFile_IsDRMFile(swigCPtr, this);
  }

  public int ReHeader(String srcFilePath, String destFilePath) {
    return xsyncmoduleJNI.DRMFile_ReHeader(swigCPtr, this, srcFilePath, destFilePath);
  }

  public long Seek(long offset) {
    return xsyncmoduleJNI.DRMFile_Seek(swigCPtr, this, offset);
  }

  public long Tell() {
    return xsyncmoduleJNI.DRMFile_Tell(swigCPtr, this);
  }

  public long Write(byte[] pData) {
    return xsyncmoduleJNI.DRMFile_Write(swigCPtr, this, pData);
  }

  /**
   * LicenseResult.getCPtr maps a null result to pointer 0; the object itself is passed along too.
   */
  public int InstallLicense(LicenseResult result, String bytes) {
    return xsyncmoduleJNI.DRMFile_InstallLicense__SWIG_0(swigCPtr, this, LicenseResult.getCPtr(result), result, bytes);
  }

  public long Read(byte[] buffer) {
    return xsyncmoduleJNI.DRMFile_Read__SWIG_0(swigCPtr, this, buffer);
  }

  public int InstallLicense(LicenseResult result) {
    return xsyncmoduleJNI.DRMFile_InstallLicense__SWIG_1(swigCPtr, this, LicenseResult.getCPtr(result), result);
  }

  /**
   * size goes to native code alongside buffer and selects a different native entry point from the
   * one-argument Read.
   */
  public long Read(int size, byte[] buffer) {
    return xsyncmoduleJNI.DRMFile_Read__SWIG_1(swigCPtr, this, size, buffer);
  }

  public int InstallLicense() {
    return xsyncmoduleJNI.DRMFile_InstallLicense__SWIG_2(swigCPtr, this);
  }

  public int InstallLicense(String license, LicenseResult result, String bytes) {
    return xsyncmoduleJNI.DRMFile_InstallLicense__SWIG_3(swigCPtr, this, license, LicenseResult.getCPtr(result), result, bytes);
  }

  public int InstallLicense(String license, LicenseResult result) {
    return xsyncmoduleJNI.DRMFile_InstallLicense__SWIG_4(swigCPtr, this, license, LicenseResult.getCPtr(result), result);
  }

  public int InstallLicense(String license) {
    return xsyncmoduleJNI.DRMFile_InstallLicense__SWIG_5(swigCPtr, this, license);
  }

  public int InstallLicense(String license, long i64ValidTimeInSecond) {
    return xsyncmoduleJNI.DRMFile_InstallLicense__SWIG_6(swigCPtr, this, license, i64ValidTimeInSecond);
  }

  /**
   * Native code returns an int that enXSyncVersions.swigToEnum maps back to an enum constant.
   */
  public enXSyncVersions getDrmType() {
    return enXSyncVersions.swigToEnum(xsyncmoduleJNI.DRMFile_getDrmType(swigCPtr, this));
  }

}
