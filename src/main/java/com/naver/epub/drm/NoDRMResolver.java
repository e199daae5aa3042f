/*
 * Opens unprotected files directly as read-only RandomAccessFile instances.
 */
package com.naver.epub.drm;

import com.naver.series.core.viewer.drm.DRMFileInitializingException;
import com.naver.series.core.viewer.drm.DRMResolver;

import java.io.FileNotFoundException;
import java.io.RandomAccessFile;

public class NoDRMResolver implements DRMResolver {

  @Override
  public RandomAccessFile openFile(String absoluteFilePath) throws DRMFileInitializingException {
    try {
        return new RandomAccessFile(absoluteFilePath, "r");
    } catch(FileNotFoundException e) {
        // A missing or unreadable path becomes DRMFileInitializingException carrying the path and
        // the original cause, the same exception type the other resolvers throw.
        throw new DRMFileInitializingException(absoluteFilePath, e);
    }
  }

}
