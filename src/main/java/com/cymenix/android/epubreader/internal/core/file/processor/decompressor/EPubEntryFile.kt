/*
 * An archive entry's name, its compressed and uncompressed sizes, and its local header offset,
 * each widened to Long when read.
 */
package com.cymenix.android.epubreader.internal.core.file.processor.decompressor

internal data class EPubEntryFile(
    val name: String,
    private val compressedSize: Int,
    private val uncompressedSize: Int,
    private val localHeaderOffset: Int,
) {
    fun compressedLength(): Long = compressedSize.toLong()

    fun originalLength(): Long = uncompressedSize.toLong()

    fun position(): Long = localHeaderOffset.toLong()
}
