/*
 * Random-access source that copies bytes at an absolute position into a buffer.
 */
package com.naver.series.feature.viewer.comic.ui.viewer.epub.internal.zip

interface StreamReader {
    fun readAt(buffer: ByteArray, position: Long, readSize: Long): Int
}
