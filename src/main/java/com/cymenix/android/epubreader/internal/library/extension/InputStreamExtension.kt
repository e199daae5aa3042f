package com.cymenix.android.epubreader.internal.library.extension

import android.util.Log

import java.io.InputStream

/**
 * Closes the InputStream without throwing if an exception occurs.
 * Commonly used in cleanup blocks to avoid crashes on close failure.
 */
internal fun InputStream.closeSafely() = try {
  close()
} catch (e: Exception) {
  // Exception messages may be null, so the function name is logged instead.
  Log.w("EPubReader Extension", e.message ?: "InputStream.closeSafely()")
}
