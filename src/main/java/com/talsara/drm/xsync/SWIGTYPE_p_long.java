/*
 * Holds an opaque native long pointer with no ownership and no delete, so nothing here frees it.
 */
package com.talsara.drm.xsync;

public class SWIGTYPE_p_long {
	private long swigCPtr;

	protected SWIGTYPE_p_long(long cPtr, boolean cMemoryOwn) {
		swigCPtr = cPtr;
	}

	protected SWIGTYPE_p_long() {
		swigCPtr = 0;
	}

	protected static long getCPtr(SWIGTYPE_p_long obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}
}
