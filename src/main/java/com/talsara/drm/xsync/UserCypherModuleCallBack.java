/*
 * Bridges a native cipher callback to Java: the constructor creates the native object and connects
 * it to this Java instance. The four string methods forward to native implementations, and
 * subclasses may override them. Ownership can be flipped both here and on the native side, and
 * that flag decides whether delete() frees the native object.
 */
package com.talsara.drm.xsync;

public class UserCypherModuleCallBack {
	protected boolean swigCMemOwn;
	private long swigCPtr;

	protected UserCypherModuleCallBack(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public UserCypherModuleCallBack() {
		this(xsyncmoduleJNI.new_UserCypherModuleCallBack(), true);
		// Must run after this(...) has set swigCPtr and swigCMemOwn, since both are passed to the
		// connect call.
		xsyncmoduleJNI.UserCypherModuleCallBack_director_connect(this, swigCPtr, swigCMemOwn, true);
	}

	protected static long getCPtr(UserCypherModuleCallBack callback) {
		return (callback == null) ? 0 : callback.swigCPtr;
	}

	public String DecString(String string) {
		return xsyncmoduleJNI.UserCypherModuleCallBack_DecString(swigCPtr, this, string);
	}

	public String EncString(String string) {
		return xsyncmoduleJNI.UserCypherModuleCallBack_EncString(swigCPtr, this, string);
	}

	public String GetEncDeviceKey(String deviceKey) {
		return xsyncmoduleJNI.UserCypherModuleCallBack_GetEncDeviceKey(swigCPtr, this, deviceKey);
	}

	public String GetEncTimeValue(String string) {
		return xsyncmoduleJNI.UserCypherModuleCallBack_GetEncTimeValue(swigCPtr, this, string);
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				xsyncmoduleJNI.delete_UserCypherModuleCallBack(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	protected void finalize() {
		delete();
	}

	protected void swigDirectorDisconnect() {
		// Clearing ownership first means delete() only zeroes the pointer and does not free the
		// native object.
		swigCMemOwn = false;
		delete();
	}

	public void swigReleaseOwnership() {
		swigCMemOwn = false;
		xsyncmoduleJNI.UserCypherModuleCallBack_change_ownership(this, swigCPtr, false);
	}

	public void swigTakeOwnership() {
		swigCMemOwn = true;
		xsyncmoduleJNI.UserCypherModuleCallBack_change_ownership(this, swigCPtr, true);
	}
}
