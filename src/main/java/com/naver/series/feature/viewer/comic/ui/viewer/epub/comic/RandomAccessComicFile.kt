/*
 * Adapts a RandomAccessFile to CursorReader so the archive can be read from a local file. Each
 * call delegates directly, so `read` returns -1 at end of file.
 */
package com.naver.series.feature.viewer.comic.ui.viewer.epub.comic

import com.naver.series.feature.viewer.comic.ui.viewer.epub.internal.resource.CursorReader
import java.io.RandomAccessFile

class RandomAccessComicFile(private val file: RandomAccessFile) : CursorReader {
    override fun seek(offset: Long) = file.seek(offset)

    override fun close() = file.close()

    override fun length() = file.length()

    override fun read(byteArray: ByteArray, offset: Int, len: Int): Int {
        return file.read(byteArray, offset, len)
    }
}
