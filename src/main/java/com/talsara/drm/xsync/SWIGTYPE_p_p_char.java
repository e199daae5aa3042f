/*
 * Holds an opaque native pointer-to-char-pointer with no ownership and no delete, so nothing here
 * frees it.
 */
package com.talsara.drm.xsync;

public class SWIGTYPE_p_p_char {
	private long swigCPtr;

	protected SWIGTYPE_p_p_char(long cPtr, boolean cMemoryOwn) {
		swigCPtr = cPtr;
	}

	protected SWIGTYPE_p_p_char() {
		swigCPtr = 0;
	}

	protected static long getCPtr(SWIGTYPE_p_p_char obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}
}
