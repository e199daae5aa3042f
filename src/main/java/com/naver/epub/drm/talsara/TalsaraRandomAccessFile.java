/*
 * Presents a Talsara DRMFile through the RandomAccessFile API. The superclass opens the path
 * read-only, while reads, seeking, position and length go to the DRMFile. Reads use the DRMFile's
 * own position and ignore the superclass file pointer. Overridden reads and positioning methods
 * are synchronized and throw IOException once closed. The three write overloads throw
 * UnsupportedOperationException.
 */
package com.naver.epub.drm.talsara;

import com.talsara.drm.xsync.DRMFile;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 실제 읽기는 TalsaRa DRMFile에 위임하고, 쓰기는 지원하지 않는다
 */
public class TalsaraRandomAccessFile extends RandomAccessFile {
  /**
   * Set once by close; every later read or positioning call checks it.
   */
  boolean closed = false;
  private DRMFile drmFile;  

  public TalsaraRandomAccessFile(String filePath, String mode) throws FileNotFoundException {
    super(filePath, mode);
  }

  @Override
  public synchronized int read() throws IOException {
    if (closed)
      throw new IOException("Already closed");

    // A single-byte read goes through the ranged read below with a one-byte buffer.
    byte[] buf = new byte[1];
    // If nothing could be read, we are at end of file: return -1.
    int bytesRead = this.read(buf, 0, 1);
    if (bytesRead <= 0)
      return -1;

    // Masking maps the signed byte into 0 to 255, so byte -1 becomes 255 and is not mistaken for
    // end of file.
    return buf[0] & 0xFF;
  }

  @Override
  public void write(int oneByte) {
    throw new UnsupportedOperationException("write(byte)");
  }

  @Override
  public void write(byte[] buffer) {
    throw new UnsupportedOperationException("write(buffer)");
  }

  public TalsaraRandomAccessFile(String filePath, DRMFile drmFile) throws FileNotFoundException {
    this(filePath, "r");

    // Assigned after the superclass has opened the path read-only.
    this.drmFile = drmFile;
  };

  @Override
  public void write(byte[] buffer, int offset, int count) {
    throw new UnsupportedOperationException("write(buffer, offset, length)");
  }

  @Override
  public synchronized int read(byte[] ioBuffer, int offset, int length) throws IOException {
    if (closed)
      throw new IOException("Already closed");

    // Reads into a temporary array of exactly length bytes, then copies only the bytes read into
    // ioBuffer at offset. For example, with length 4096 and 1000 bytes read, 1000 bytes are
    // copied.
    byte[] buffer = new byte[length];
    int bytesRead = (int)drmFile.Read(buffer);
    // A zero-length request returns 0, as RandomAccessFile expects; otherwise getting no data
    // means end of file, so -1.
    if (bytesRead <= 0)
      return length == 0 ? 0 : -1;

    System.arraycopy(buffer, 0, ioBuffer, offset, bytesRead);
    return (int)bytesRead;
  }

  @Override
  public synchronized int read(byte[] buffer) throws IOException {
    if (closed)
      throw new IOException("Already closed");
    // Passes the caller's buffer straight to DRMFile.Read with no temporary copy.
    int bytesRead = (int)drmFile.Read(buffer);
    // Follows the same rule as the ranged read: an empty buffer gives 0, and no data otherwise
    // gives -1.
    if (bytesRead <= 0)
      return buffer.length == 0 ? 0 : -1;
    return bytesRead;
  }

  @Override
  public synchronized void close() throws IOException {
    // Later calls do nothing. Both the superclass handle and the DRMFile are closed before the
    // flag is set.
    if (closed == false) {
      super.close();
      drmFile.Close();
      closed = true;
    }
  }

  @Override
  public synchronized long getFilePointer() throws IOException {
    if (closed)
      throw new IOException("Already closed");
    // Position comes from the DRMFile, widened to long.
    long fp = (long)drmFile.Tell();
    return fp;
  }

  @Override
  public synchronized long length() throws IOException {
    if (closed)
      throw new IOException("Already closed");

    long fp = (long)drmFile.GetLength();
    return fp;
  }

  @Override
  public synchronized void seek(long offset) throws IOException {
    if (closed)
      throw new IOException("Already closed");

    // Moves only the DRMFile position; the superclass file pointer stays where it was.
    drmFile.Seek((long)offset);
  }
}
