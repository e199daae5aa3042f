/*
 * Opens a file path as a RandomAccessFile and declares DRMFileInitializingException for failures.
 */
package com.naver.series.core.viewer.drm

import java.io.RandomAccessFile

interface DRMResolver {

  @Throws(DRMFileInitializingException::class)
  fun openFile(filepath: String): RandomAccessFile
}
