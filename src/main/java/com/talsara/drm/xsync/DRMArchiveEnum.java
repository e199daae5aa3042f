/*
 * Java handle for a native enumerator that DRMArchive.GetList returns and CloseList takes back.
 * GetName, Next and Reset forward to native code, and pointer, ownership and delete behave as in
 * DRMArchive.
 */
package com.talsara.drm.xsync;

public class DRMArchiveEnum {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected DRMArchiveEnum(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DRMArchiveEnum obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        xsyncmoduleJNI.delete_DRMArchiveEnum(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public String GetName() {
    return xsyncmoduleJNI.DRMArchiveEnum_GetName(swigCPtr, this);
  }

  public boolean Next() {
    return xsyncmoduleJNI.DRMArchiveEnum_Next(swigCPtr, this);
  }

  public void Reset() {
    xsyncmoduleJNI.DRMArchiveEnum_Reset(swigCPtr, this);
  }

}
