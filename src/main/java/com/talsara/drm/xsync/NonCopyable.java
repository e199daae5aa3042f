package com.talsara.drm.xsync;

/**
 * Base of the wrappers whose native objects must not be copied. It owns native memory only when
 * cMemoryOwn is true.
 */
public class NonCopyable {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected NonCopyable(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NonCopyable obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        xsyncmoduleJNI.delete_NonCopyable(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
