/*
 * Opens Dalrinex-protected files by asking a DCFManager for a DCFRandomAccessFile and wrapping it
 * in a PasooRandomAccessFile. The constructor checks that the supplied object is a DCFManager.
 * openFile reports every failure as DRMFileInitializingException and keeps the license cause where
 * one exists.
 */
package com.naver.epub.drm.pasoo;

import com.dalrinex.m.dcf.DCFFile;
import com.dalrinex.m.dcf.DCFManager;
import com.dalrinex.m.io.DCFFileInitializeException;
import com.dalrinex.m.license.ExpiredLicenseException;
import com.dalrinex.m.license.NotStartedLicenseException;
import com.naver.series.core.viewer.drm.DRMException;
import com.naver.series.core.viewer.drm.DRMFileInitializingException;
import com.naver.series.core.viewer.drm.DRMResolver;

import java.io.RandomAccessFile;

public class PasooDRMResolver implements DRMResolver {

  private DCFManager manager;
  /**
   * Always false; passed as the second argument of getDCFRandomAccessFile.
   */
  private final boolean enabled = false;

  public PasooDRMResolver(Object object) throws DRMException {
    // Null and non-DCFManager objects fail here, so the cast below cannot throw.
    if (object == null || object instanceof DCFManager != true)
      throw new DRMException("Invalid DRM Object for PASOO: " + object);
    this.manager = (DCFManager)object;
  }

  @Override
  public RandomAccessFile openFile(String absoluteFilePath)
    throws DRMFileInitializingException {
    RandomAccessFile f = null;

    DCFFile dcfFile = new DCFFile(absoluteFilePath);


    try {
      // The wrapper's superclass also opens the path itself in read mode, so a missing file fails
      // here as well and reaches the generic catch.
      f = new PasooRandomAccessFile(absoluteFilePath,
                                        manager.getDCFRandomAccessFile(dcfFile, enabled));

    } catch(DCFFileInitializeException e) {
        // Keeps the library's error code in the message for initialization failures.
        throw new DRMFileInitializingException(absoluteFilePath + " errorCode : " + e.getErrorCode(), e);
    } catch (Exception e) {
      // 파수 라이선스 기간 만료 또는 시작 전
      if(e.getCause() instanceof ExpiredLicenseException || e.getCause() instanceof NotStartedLicenseException) {
          // License errors arrive wrapped. Passing the cause directly lets callers test for the
          // expired or not-yet-started license type.
          throw new DRMFileInitializingException(absoluteFilePath, e.getCause());
      }
      // Any other failure wraps the exception itself.
      throw new DRMFileInitializingException(absoluteFilePath, e);
    }

    return f;
  }
}
