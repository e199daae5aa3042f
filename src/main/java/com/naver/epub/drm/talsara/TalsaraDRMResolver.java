/*
 * Opens Talsara-protected files by wrapping a supplied DRMFile in a TalsaraRandomAccessFile. Null
 * or non-DRMFile objects are rejected at construction.
 */
package com.naver.epub.drm.talsara;

import com.talsara.drm.xsync.DRMFile;
import com.naver.series.core.viewer.drm.DRMException;
import com.naver.series.core.viewer.drm.DRMFileInitializingException;
import com.naver.series.core.viewer.drm.DRMResolver;

import java.io.RandomAccessFile;

public class TalsaraDRMResolver implements DRMResolver {

  /**
   * The same instance is handed to each file this resolver opens, and closing any of those files
   * closes it.
   */
  private DRMFile drmFile;

  public TalsaraDRMResolver(Object object) throws DRMException {
    if (object == null || object instanceof DRMFile != true)
      throw new DRMException("Invalid DRMFile Object for TALSARA: " + object);
    this.drmFile = (DRMFile)object;
  }

  @Override
  public RandomAccessFile openFile(String absoluteFilePath)
    throws DRMFileInitializingException {
    RandomAccessFile f = null;

    try {
      f = new TalsaraRandomAccessFile(absoluteFilePath, drmFile);
    } catch (Exception e) {
      // Any failure, including a missing path raised by the superclass open, becomes
      // DRMFileInitializingException with the path.
      throw new DRMFileInitializingException(absoluteFilePath, e);
    }

    return (RandomAccessFile)f;
  }
}
