/*
 * Wraps a native license result record through an owned or borrowed pointer that delete() frees at
 * most once, and exposes its description, error code and result text.
 */
package com.talsara.drm.xsync;

public class LicenseResult {
	protected boolean swigCMemOwn;
	private long swigCPtr;

	protected LicenseResult(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public LicenseResult() {
		this(xsyncmoduleJNI.new_LicenseResult(), true);
	}

	protected static long getCPtr(LicenseResult licenseResult) {
		return (licenseResult == null) ? 0 : licenseResult.swigCPtr;
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				xsyncmoduleJNI.delete_LicenseResult(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	protected void finalize() {
		delete();
	}

	public String getDescription() {
		return xsyncmoduleJNI.LicenseResult_Description_get(swigCPtr, this);
	}

	public int getErrCode() {
		// Returns the raw native integer; nothing here maps it to ErrorCode or checks its range.
		return xsyncmoduleJNI.LicenseResult_errCode_get(swigCPtr, this);
	}

	public String getResult() {
		return xsyncmoduleJNI.LicenseResult_Result_get(swigCPtr, this);
	}
}
