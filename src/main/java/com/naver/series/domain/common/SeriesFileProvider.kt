/*
 * Contract supplying cache, download and temp directories plus filesDir2; the temp directory may
 * be null.
 */
package com.naver.series.domain.common

import java.io.File

interface SeriesFileProvider {
  val filesDir2: File

  fun getCacheDir(): File

  fun getDownloadDir(): File

  fun getTempDir(): File?
}
