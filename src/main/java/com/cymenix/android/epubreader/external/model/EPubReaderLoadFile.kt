/*
 * Declares the random-access read contract for loading ePub data, and every operation may throw
 * IOException.
 */
package com.cymenix.android.epubreader.external.model

import java.io.IOException

// ePub입력시 사용
interface EPubReaderLoadFile {
    @Throws(IOException::class)
    fun seek(offset: Long)
    @Throws(IOException::class)
    fun read(byteArray: ByteArray, offset: Int, len: Int): Int
    @Throws(IOException::class)
    fun close()
    @Throws(IOException::class)
    fun length(): Long
}
