/*
 * One central directory entry: name, both sizes and local header offset.
 */
package com.naver.series.feature.viewer.comic.ui.viewer.epub.internal.zip

data class EntryInfo(
    val name: String,
    val compressedSize: Int,
    val uncompressedSize: Int,
    val localHeaderOffset: Int
)
