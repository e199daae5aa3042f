/*
 * Static front for native functions: each method forwards its arguments to xsyncmoduleJNI and
 * returns the result, turning Java wrappers into raw pointers with getCPtr and wrapping returned
 * pointers in Java handles.
 */
package com.talsara.drm.xsync;

public class xsyncmodule implements xsyncmoduleConstants {

    public static int OMAFileHeaderCheck(String path) {
        return xsyncmoduleJNI.OMAFileHeaderCheck__SWIG_0(path);
    }

    public static int XSyncFileHeaderCheck(String path) {
        return xsyncmoduleJNI.XSyncFileHeaderCheck__SWIG_0(path);
    }

    /**
     * Archive overload passes both the archive's raw pointer and the archive object itself, and
     * calls the second native variant rather than the path-only one.
     */
    public static int OMAFileHeaderCheck(DRMArchive archive, String path) {
        return xsyncmoduleJNI.OMAFileHeaderCheck__SWIG_1(DRMArchive.getCPtr(archive), archive, path);
    }

    public static int XSyncFileHeaderCheck(DRMArchive archive, String path) {
        return xsyncmoduleJNI.XSyncFileHeaderCheck__SWIG_1(DRMArchive.getCPtr(archive), archive, path);
    }


    public static boolean CheckValidDomain(String domain) {
        return xsyncmoduleJNI.CheckValidDomain(domain);
    }

    /**
     * The caller supplies the byte array for the native side to fill; the int result is passed
     * back unchanged.
     */
    public static int GetCustomData(String path, byte[] data) {
        return xsyncmoduleJNI.GetCustomData(path, data);
    }

    public static int GetCustomDataLength(String path) {
        return xsyncmoduleJNI.GetCustomDataLength(path);
    }

    public static String GetXSyncRevision() {
        return xsyncmoduleJNI.GetXSyncRevision();
    }

    public static String GetXSyncVersion() {
        return xsyncmoduleJNI.GetXSyncVersion();
    }

    /**
     * A zero pointer from native code yields null instead of a handle, so callers must check for
     * null; new_intp and getInvalidTime follow the same pattern.
     */
    public static SWIGTYPE_p_int copy_intp(int value) {
        long pointer = xsyncmoduleJNI.copy_intp(value);
        return pointer == 0L ? null : new SWIGTYPE_p_int(pointer, false);
    }

    public static void delete_intp(SWIGTYPE_p_int intPointer) {
        xsyncmoduleJNI.delete_intp(SWIGTYPE_p_int.getCPtr(intPointer));
    }

    public static long getInvalidRequestID() {
        return xsyncmoduleJNI.InvalidRequestID_get();
    }

    public static Time getInvalidTime() {
        long pointer = xsyncmoduleJNI.InvalidTime_get();
        return pointer == 0L ? null : new Time(pointer, false);
    }

    /**
     * Passes the raw pointer of a handle from new_intp or copy_intp, so assign, value and
     * delete_intp all act on the same native int.
     */
    public static void intp_assign(SWIGTYPE_p_int intPointer, int value) {
        xsyncmoduleJNI.intp_assign(SWIGTYPE_p_int.getCPtr(intPointer), value);
    }

    public static int intp_value(SWIGTYPE_p_int intPointer) {
        return xsyncmoduleJNI.intp_value(SWIGTYPE_p_int.getCPtr(intPointer));
    }

    public static SWIGTYPE_p_int new_intp() {
        long pointer = xsyncmoduleJNI.new_intp();
        return pointer == 0L ? null : new SWIGTYPE_p_int(pointer, false);
    }

    public static void setInvalidTime(Time time) {
        xsyncmoduleJNI.InvalidTime_set(Time.getCPtr(time), time);
    }

}
