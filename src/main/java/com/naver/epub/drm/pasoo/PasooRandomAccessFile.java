/*
 * Presents a Dalrinex DCFRandomAccessFile through the RandomAccessFile API. The superclass still
 * opens the path read-only, so the file must exist, but reads, seeking, position and length all go
 * to the wrapped stream. Each overridden read and positioning method is synchronized and throws
 * IOException after close. The three write overloads throw UnsupportedOperationException.
 */
package com.naver.epub.drm.pasoo;

import com.dalrinex.m.io.DCFRandomAccessFile;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 실제 읽기는 Dalrinex DCFRandomAccessFile에 위임하고, 쓰기는 지원하지 않는다
 */
public class PasooRandomAccessFile extends RandomAccessFile {
  /**
   * Set once by close; every later read or positioning call checks it.
   */
  boolean closed = false;
  /**
   * Assigned only by the (path, DCFRandomAccessFile) constructor, after the superclass has opened
   * the path.
   */
  private DCFRandomAccessFile dcfFile;

  public PasooRandomAccessFile(String filePath, String mode) throws FileNotFoundException {
    super(filePath, mode);
  }

  @Override
  public synchronized int read() throws IOException {
    if (closed)
      throw new IOException("Already closed");
    return dcfFile.read();
  }

  @Override
  public void write(int oneByte) {
    throw new UnsupportedOperationException("write(byte)");
  }

  @Override
  public void write(byte[] buffer) {
    throw new UnsupportedOperationException("write(buffer)");
  }

  public PasooRandomAccessFile(String filePath, DCFRandomAccessFile dcfFile) throws FileNotFoundException {
    // Opens the path in read mode first, which throws FileNotFoundException if the file is
    // missing.
    this(filePath, "r");
    this.dcfFile = dcfFile;
  };

  @Override
  public void write(byte[] buffer, int offset, int count) {
    throw new UnsupportedOperationException("write(buffer, offset, length)");
  }

  @Override
  public synchronized int read(byte[] buffer, int offset, int length) throws IOException {
    if (closed)
      throw new IOException("Already closed");
    return dcfFile.read(buffer, offset, length);
  }

  @Override
  public synchronized int read(byte[] buffer) throws IOException {
    if (closed)
      throw new IOException("Already closed");
    return dcfFile.read(buffer);
  }

  @Override
  public synchronized void close() throws IOException {
    // Later calls do nothing. Both the superclass handle and the DCF stream are closed before the
    // flag is set.
    if (closed == false) {
      super.close();
      dcfFile.close();
      closed = true;
    }
  }

  @Override
  public synchronized long getFilePointer() throws IOException {
    if (closed)
      throw new IOException("Already closed");
    // Reports the DCF stream's position, not the superclass file pointer.
    return dcfFile.getFilePointer();
  }

  @Override
  public synchronized long length() throws IOException {
    if (closed)
      throw new IOException("Already closed");
    // Length comes from the DCF stream rather than from the file on disk.
    return dcfFile.length();
  }

  @Override
  public synchronized void seek(long offset) throws IOException {
    if (closed)
      throw new IOException("Already closed");
    // Moves only the DCF stream's position; the superclass file pointer stays where it was.
    dcfFile.seek(offset);
  }
}
