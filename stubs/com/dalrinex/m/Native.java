/* Stand-in for the DalriNex DRM library, which the registry does not serve: the native calls; a licence is always refused. */
package com.dalrinex.m;

/**
 * The library's native calls. The native library is absent: every open is refused (handle -1,
 * error code LICENSE_REFUSED), reads and decrypts give nothing, nothing is decoded.
 */
public final class Native {
    public static final int LICENSE_REFUSED = 401;
    private static int errorCode = 0;

    private Native() {
    }

    private static long refuse() {
        errorCode = LICENSE_REFUSED;
        return -1;
    }

    public static int getErrorCode() {
        return errorCode;
    }

    public static long openDCFFile(String path, byte[] lic, byte[] tbs, byte[] pkey, byte[] cert, String userId, byte[] date, byte[] opt) {
        return refuse();
    }

    public static long openDCFStream(byte[] header, byte[] lic, byte[] tbs, byte[] pkey, byte[] cert, String userId, byte[] date, byte[] opt) {
        return refuse();
    }

    public static long openDRMFile(String path, byte[] lic, byte[] tbs, byte[] pkey, byte[] cert, String userId, byte[] date, byte[] opt, String mode) {
        return refuse();
    }

    public static long openDRMStream(long header, byte[] lic, byte[] tbs, byte[] pkey, byte[] cert, String userId, byte[] date, byte[] opt) {
        return refuse();
    }

    public static long openDRMStream2(byte[] memory, byte[] lic, byte[] tbs, byte[] pkey, byte[] cert, String userId, byte[] date, byte[] opt) {
        return refuse();
    }

    public static long openFile(String path) {
        return refuse();
    }

    public static int available(long handle) {
        return 0;
    }

    public static void close(long handle) {
    }

    public static int read(long handle, byte[] buf, int off, int len) {
        return -1;
    }

    public static int write(long handle, byte[] buf, int off, int len) {
        return -1;
    }

    public static long skip(long handle, long n) {
        return 0;
    }

    public static long seek(long handle, long position) {
        return -1;
    }

    public static long tell(long handle) {
        return -1;
    }

    public static long length(long handle) {
        return -1;
    }

    public static int getBlockLength(long handle) {
        return 0;
    }

    public static int decrypt(long handle, byte[] buf, int off, int len, byte[] out, int outOff, long index) {
        errorCode = LICENSE_REFUSED;
        return -1;
    }

    public static int decryptFinal(long handle, byte[] buf, int off, int len, byte[] out, int outOff) {
        errorCode = LICENSE_REFUSED;
        return -1;
    }

    public static void verifyPolicy(byte[] digest, String signatureId, String signature, byte[] cert, byte[] secret) {
        errorCode = LICENSE_REFUSED;
    }

    public static byte[] decodeObfuscate(byte[] data) {
        errorCode = LICENSE_REFUSED;
        return new byte[0];
    }
}
