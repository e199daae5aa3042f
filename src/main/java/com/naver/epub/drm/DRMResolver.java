/*
 * Turns a path into a RandomAccessFile, throwing DRMFileInitializingException on failure.
 */
package com.naver.epub.drm;

import com.naver.epub.drm.exception.DRMFileInitializingException;

import java.io.RandomAccessFile;

public interface DRMResolver {
    RandomAccessFile resolveFile(String path) throws DRMFileInitializingException ;
}
