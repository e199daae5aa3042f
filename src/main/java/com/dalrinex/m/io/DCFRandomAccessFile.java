/*
 * Gives random access to a protected file through a native handle. Constructors open it from a DRM
 * or DCF file with license, key and certificate bytes, and reads, writes, seek, position and
 * length all go through that handle. A native open result of -1 throws DCFFileInitializeException
 * with the native error code. Unlike DCFInputStream, no null check is made on the byte arrays
 * before opening.
 */
package com.dalrinex.m.io;

import com.dalrinex.m.Native;
import com.dalrinex.m.dcf.DCFFile;
import com.dalrinex.m.drm.DRMFile;

import java.io.FileNotFoundException;
import java.io.IOException;

public class DCFRandomAccessFile {
    private long mHandle = 0;


    /**
     * Uses mode "rb+"; the constructor that takes a mode string passes any value through
     * unchanged.
     */
    public DCFRandomAccessFile(DRMFile file, byte[] licBytes, byte[] toBeSigned, byte[] pkeyBytes, byte[] certBytes, String userId, byte[] currentDate, byte[] optionalInfo) throws DCFFileInitializeException {
        mHandle = Native.openDRMFile(file.getAbsoluteFileName(), licBytes, toBeSigned, pkeyBytes, certBytes, userId, currentDate, optionalInfo, "rb+");
        if (mHandle == -1)
            throw new DCFFileInitializeException("Open fail", Native.getErrorCode());
    }

    public DCFRandomAccessFile(DCFFile file, byte[] licBytes, byte[] toBeSigned, byte[] pkeyBytes, byte[] certBytes, String userId, byte[] currentDate, byte[] optionalInfo) throws FileNotFoundException, DCFFileInitializeException {
        mHandle = Native.openDCFFile(file.getAbsoluteFileName(), licBytes, toBeSigned, pkeyBytes, certBytes, userId, currentDate, optionalInfo);
        if (mHandle == -1)
            throw new DCFFileInitializeException("Open fail", Native.getErrorCode());
    }


    public int read() throws IOException {
        byte[] buf = new byte[1];
        int ret = read(buf);
        // read(byte[]) yields -1 or a positive count; the mask maps a signed byte such as -2 to
        // 254.
        if (ret <= 0)
            return ret;
        return buf[0] & 0xFF;
    }

    public int read(byte[] buf) throws IOException {
        return read(buf, 0, buf.length);
    }

    public int read(byte[] buf, int off, int len) throws IOException {
        int ret = Native.read(mHandle, buf, off, len);
        // A native result of 0 or less is returned as -1, the end-of-data value.
        if (ret <= 0)
            return -1;
        return ret;
    }

    public void write(int b) throws IOException {
        byte[] buf = new byte[1];
        // The cast keeps the low 8 bits of b, so 0x1FF writes 0xFF.
        buf[0] = (byte) b;

        write(buf, 0, 1);
    }

    public void write(byte[] buf) throws IOException {
        write(buf, 0, buf.length);
    }

    public void write(byte[] buf, int off, int len) throws IOException {
        int ret = Native.write(mHandle, buf, off, len);
        // Only a negative result fails, and the exception carries no message; a result of 0 is
        // accepted.
        if (ret < 0)
            throw new IOException();
    }


    public DCFRandomAccessFile(DRMFile file, byte[] licBytes, byte[] toBeSigned, byte[] pkeyBytes, byte[] certBytes, String userId, byte[] currentDate, byte[] optionalInfo, String mode) throws DCFFileInitializeException {
        mHandle = Native.openDRMFile(file.getAbsoluteFileName(), licBytes, toBeSigned, pkeyBytes, certBytes, userId, currentDate, optionalInfo, mode);
        if (mHandle == -1)
            throw new DCFFileInitializeException("Open fail", Native.getErrorCode());
    }

    public void close() throws IOException {
        Native.close(mHandle);
    }

    public long getFilePointer() throws IOException {
        return Native.tell(mHandle);
    }

    public long length() throws IOException {
        return Native.length(mHandle);
    }

    public void seek(long position) throws IOException {
        Native.seek(mHandle, position);
    }
}
