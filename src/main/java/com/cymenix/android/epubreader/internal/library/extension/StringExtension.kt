/*
 * Keeps a string only if it starts with a listed scheme prefix, else returns null.
 */
package com.cymenix.android.epubreader.internal.library.extension

fun String.filterValidScheme(): String? {
  val validPrefixes = listOf("epubcfi", "NBOOKMARK://", "NIMAGEBOOK://", "HLURI://")

  return if (validPrefixes.map { startsWith(it, true) }.any { it }) this else {
    null
  }
}
