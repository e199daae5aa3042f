/*
 * Decrypts byte arrays through a native stream handle, which one of two constructors opens from a
 * DCF or DRM header plus license, signing, key and certificate bytes. Every update and doFinal
 * overload ends in one of two native calls, decrypt or decryptFinal, and each passes the shared
 * handle. The array-returning forms allocate the output buffer themselves. A native result of zero
 * or less becomes a CipherPaddingExcepiton carrying the native error code.
 */
package com.dalrinex.m.io;

import com.dalrinex.m.Native;
import com.dalrinex.m.dcf.DCFHeader;
import com.dalrinex.m.drm.DRMHeader;

public class DCFByteArrayCipher {
    /**
     * Error code given to the exception when a required byte array is null.
     */
    private final int INVALID_ARGUMENT = 1;

    /**
     * Native handle for the opened stream; the open calls return -1 on failure and the
     * constructors throw then, so a constructed object never holds -1.
     */
    private long mHandle = 0;

    /**
     * Only the four byte arrays are checked before the native open; header, userId, currentDate
     * and optionalInfo are passed through as given.
     */
    public DCFByteArrayCipher(DCFHeader header, byte[] licBytes, byte[] toBeSigned, byte[] pkeyBytes, byte[] certBytes, String userId, byte[] currentDate, byte[] optionalInfo) throws DCFFileInitializeException {
        if (licBytes == null || toBeSigned == null || pkeyBytes == null || certBytes == null) {
            throw new DCFFileInitializeException("Invalid Argument", INVALID_ARGUMENT);
        }
        mHandle = Native.openDCFStream(header.encode(), licBytes, toBeSigned, pkeyBytes, certBytes, userId, currentDate, optionalInfo);
        if (mHandle == -1)
            throw new DCFFileInitializeException("Open fail :" + Native.getErrorCode(), Native.getErrorCode());
    }

    /**
     * Same checks as the DCF form, but the native layer gets the header's existing handle instead
     * of its encoded bytes.
     */
    public DCFByteArrayCipher(DRMHeader header, byte[] licBytes, byte[] toBeSigned, byte[] pkeyBytes, byte[] certBytes, String userId, byte[] currentDate, byte[] optionalInfo) throws DCFFileInitializeException {
        if (licBytes == null || toBeSigned == null || pkeyBytes == null || certBytes == null) {
            throw new DCFFileInitializeException("Invalid Argument", INVALID_ARGUMENT);
        }
        mHandle = Native.openDRMStream(header.getHandle(), licBytes, toBeSigned, pkeyBytes, certBytes, userId, currentDate, optionalInfo);
        if (mHandle == -1)
            throw new DCFFileInitializeException("Open fail :" + Native.getErrorCode(), Native.getErrorCode());
    }

    public int getBlockLength() {
        return Native.getBlockLength(mHandle);
    }


    public byte[] doFinal(byte[] buf) throws CipherPaddingExcepiton {
        byte[] retBuf = new byte[buf.length];
        // The output buffer is as large as the input, and the count returned trims it: a 16-byte
        // input that yields 10 bytes gives a 10-byte array.
        int length = doFinal(buf, 0, buf.length, retBuf, 0);
        byte[] newBuf = new byte[length];
        System.arraycopy(retBuf, 0, newBuf, 0, length);
        return newBuf;
    }

    public byte[] update(byte[] buf, long index) throws CipherPaddingExcepiton {
        byte[] retBuf = new byte[buf.length];
        // The returned count is not used here, so the result is always as long as the input; index
        // goes unchanged to the native decrypt call.
        update(buf, 0, buf.length, retBuf, 0, index);
        return retBuf;
    }

    public byte[] update(byte[] buf, int offset, int len, long index) throws CipherPaddingExcepiton {
        byte[] retBuf = new byte[len];
        update(buf, offset, len, retBuf, 0, index);
        return retBuf;
    }

    public byte[] doFinal(byte[] buf, int offset, int len) throws CipherPaddingExcepiton {
        byte[] retBuf = new byte[len];
        int length = doFinal(buf, offset, len, retBuf, 0);
        byte[] newBuf = new byte[length];
        System.arraycopy(retBuf, 0, newBuf, 0, length);
        return newBuf;
    }

    public int update(byte[] buf, int offset, int len, byte[] out, long index) throws CipherPaddingExcepiton {
        return update(buf, offset, len, out, 0, index);
    }

    public int update(byte[] buf, int offset, int len, byte[] out, int outOffset, long index) throws CipherPaddingExcepiton {
        // ret is used as the number of bytes placed in out from outOffset; zero is treated as a
        // failure just like a negative value.
        int ret = Native.decrypt(mHandle, buf, offset, len, out, outOffset, index);
        if (ret <= 0) {
            throw new CipherPaddingExcepiton("Padding check fail : "+Native.getErrorCode());
        }
        return ret;
    }


    public int doFinal(byte[] buf, int offset, int len, byte[] out) throws CipherPaddingExcepiton {
        return doFinal(buf, offset, len, out, 0);
    }


    public int doFinal(byte[] buf, int offset, int len, byte[] out, int outOffset) throws CipherPaddingExcepiton {
        // Finishing call for the stream; as with update, a result of 0 or less throws, so an empty
        // final output also surfaces as a padding failure.
        int ret = Native.decryptFinal(mHandle, buf, offset, len, out, outOffset);
        if (ret <= 0) {
            throw new CipherPaddingExcepiton("Padding check fail : "+Native.getErrorCode());
        }
        return ret;
    }
}
