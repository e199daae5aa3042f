/*
 * Holds an opaque native int pointer with no ownership and no delete, so nothing here frees it.
 */
package com.talsara.drm.xsync;

public class SWIGTYPE_p_int {
	private long swigCPtr;

	protected SWIGTYPE_p_int(long cPtr, boolean cMemoryOwn) {
		swigCPtr = cPtr;
	}

	protected SWIGTYPE_p_int() {
		swigCPtr = 0;
	}

	protected static long getCPtr(SWIGTYPE_p_int obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}
}
