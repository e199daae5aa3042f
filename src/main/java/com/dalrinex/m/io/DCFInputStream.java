/*
 * Presents decrypted content of protected files or streams as an InputStream backed by a native
 * handle. Each constructor opens that handle from a path, header, DRM file, in-memory bytes or
 * plain file, or adopts an existing handle value, and throws DCFFileInitializeException when the
 * native open returns -1. Reads, skips and available all go through the handle; when built from a
 * header, a wrapped InputStream supplies the raw bytes first and the native layer then works on
 * the same buffer region. close shuts the wrapped stream, if any, and then releases the handle.
 */
package com.dalrinex.m.io;

import com.dalrinex.m.Native;
import com.dalrinex.m.dcf.DCFFile;
import com.dalrinex.m.dcf.DCFHeader;
import com.dalrinex.m.dcf.FileInitializeException;
import com.dalrinex.m.dcf.NotDRMFileException;
import com.dalrinex.m.drm.DRMFile;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class DCFInputStream extends InputStream {
    private final int INVALID_ARGUMENT = 1;
    /**
     * Handle passed to every native call; only the constructors assign it.
     */
    private long mHandle = 0;
    /**
     * Source of raw bytes, set only by the header constructor; when null, read and skip act on the
     * native handle alone.
     */
    private InputStream is = null;

    public DCFInputStream(DCFFile file, byte[] licBytes, byte[] toBeSigned, byte[] pkeyBytes, byte[] certBytes, String userId, byte[] currentDate, byte[] optionalInfo) throws FileInitializeException, NotDRMFileException, IOException, DCFFileInitializeException {
        this(file.getAbsoluteFileName(), licBytes, toBeSigned, pkeyBytes, certBytes, userId, currentDate, optionalInfo);
    }

    public DCFInputStream(String path, byte[] licBytes, byte[] toBeSigned, byte[] pkeyBytes, byte[] certBytes, String userId, byte[] currentDate, byte[] optionalInfo) throws DCFFileInitializeException {
        checkArgument(licBytes, toBeSigned, pkeyBytes, certBytes, "path");
        mHandle = Native.openDCFFile(path, licBytes, toBeSigned, pkeyBytes, certBytes, userId, currentDate, optionalInfo);
        if (mHandle == -1)
            throw new DCFFileInitializeException("Open fail :" + Native.getErrorCode() + ", filename:" + path + ", userid:" + userId, Native.getErrorCode());
    }

    public DCFInputStream(DCFHeader header, InputStream is, byte[] licBytes, byte[] toBeSigned, byte[] pkeyBytes, byte[] certBytes, String userId, byte[] currentDate, byte[] optionalInfo) throws DCFFileInitializeException {
        checkArgument(licBytes, toBeSigned, pkeyBytes, certBytes, "header");
        mHandle = Native.openDCFStream(header.encode(), licBytes, toBeSigned, pkeyBytes, certBytes, userId, currentDate, optionalInfo);

        if (mHandle == -1)
            throw new DCFFileInitializeException("Open fail :" + Native.getErrorCode(), Native.getErrorCode());
        // Stored only after a successful open, so on failure the caller still owns the stream.
        this.is = is;
    }

    public DCFInputStream(DRMFile file, byte[] licBytes, byte[] toBeSigned, byte[] pkeyBytes, byte[] certBytes, String userId, byte[] currentDate, byte[] optionalInfo) throws DCFFileInitializeException {
        checkArgument(licBytes, toBeSigned, pkeyBytes, certBytes, "file");
        // Passes the fixed mode string "rb", whereas DCFRandomAccessFile's default DRM constructor
        // passes "rb+".
        mHandle = Native.openDRMFile(file.getAbsoluteFileName(), licBytes, toBeSigned, pkeyBytes, certBytes, userId, currentDate, optionalInfo, "rb");
        if (mHandle == -1)
            throw new DCFFileInitializeException("Open fail :" + Native.getErrorCode(), Native.getErrorCode());
    }

    public DCFInputStream(byte[] memory, byte[] licBytes, byte[] toBeSigned, byte[] pkeyBytes, byte[] certBytes, String userId, byte[] currentDate, byte[] optionalInfo) throws DCFFileInitializeException {
        checkArgument(licBytes, toBeSigned, pkeyBytes, certBytes, "memory");
        mHandle = Native.openDRMStream2(memory, licBytes, toBeSigned, pkeyBytes, certBytes, userId, currentDate, optionalInfo);
        if (mHandle == -1)
            throw new DCFFileInitializeException("Open fail :" + Native.getErrorCode(), Native.getErrorCode());
    }

    /**
     * Adopts an already opened handle without any check; close will release it.
     */
    public DCFInputStream(long handle) {
        this.mHandle = handle;
    }

    /**
     * Opens a path without license data, so no argument check is made.
     */
    public DCFInputStream(File file) throws DCFFileInitializeException {
        mHandle = Native.openFile(file.getAbsolutePath());
        if (mHandle == -1) {
            throw new DCFFileInitializeException("Open fail :" + Native.getErrorCode(), Native.getErrorCode());
        }
    }

    /**
     * Builds a message naming the constructor's source and each null array: with name "path" and
     * null licBytes and certBytes it reads "Invalid Argument(path)[licBytes, certBytes]".
     */
    private void checkArgument(byte[] licBytes, byte[] toBeSigned, byte[] pkeyBytes, byte[] certBytes, String name) throws DCFFileInitializeException {

        if (licBytes == null || toBeSigned == null || pkeyBytes == null || certBytes == null) {
            ArrayList<String> lst = new ArrayList<String>();
            if (licBytes == null) {
                lst.add("licBytes");
            }
            if (toBeSigned == null) {
                lst.add("toBeSigned");
            }
            if (pkeyBytes == null) {
                lst.add("pkeyBytes");
            }
            if (certBytes == null) {
                lst.add("certBytes");
            }

            throw new DCFFileInitializeException(String.format("Invalid Argument(%s)", name) + lst, INVALID_ARGUMENT);
        }
    }

    public int available() throws IOException {
        return Native.available(mHandle);
    }

    public void close() throws IOException {
        // The wrapped stream is closed before the native handle is released.
        if (is != null)
            is.close();
        Native.close(mHandle);
    }

    public long getHandle() {
        return mHandle;
    }

    public boolean markSupported() {
        return false;
    }

    public int read() throws IOException {
        byte[] buf = new byte[1];
        int ret = read(buf);
        // read(byte[]) returns only -1 or a positive count, so 0 never reaches here; the mask
        // turns a signed byte such as -1 into 255.
        if (ret <= 0)
            return ret;
        return buf[0] & 0xFF;
    }

    public int read(byte[] buf) throws IOException {
        return read(buf, 0, buf.length);
    }

    public int read(byte[] buf, int off, int len) throws IOException {
        // len becomes the count the wrapped stream actually read, and the native read then
        // processes that many bytes of the same region.
        if (is != null)
            len = is.read(buf, off, len);

        int ret = Native.read(mHandle, buf, off, len);
        // Any native result of 0 or less is reported as end of stream.
        if (ret <= 0)
            return -1;
        return ret;
    }

    public long skip(long ofs) throws IOException {
        long skip = ofs;
        if (is != null) {
            // Only what the wrapped stream really skipped is skipped on the native handle, so both
            // advance by the same amount; a negative result is returned as is.
            skip = is.skip(skip);
            if (skip < 0)
                return skip;
        }
        return Native.skip(mHandle, skip);
    }
}
