/*
 * A byte source with a seekable position and a known length, from which CursorZipFileReader is
 * built.
 */
package com.naver.series.feature.viewer.comic.ui.viewer.epub.internal.resource

interface CursorReader {
    fun seek(offset: Long)

    fun close()

    fun length(): Long

    fun read(byteArray: ByteArray, offset: Int, len: Int): Int
}
