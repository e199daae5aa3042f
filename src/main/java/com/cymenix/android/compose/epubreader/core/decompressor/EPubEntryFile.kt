/*
 * Holds one zip entry's name, sizes and local header offset. They are stored as Int and widened to
 * Long by the accessors.
 */
package com.cymenix.android.compose.epubreader.core.decompressor

internal data class EPubEntryFile(
    val name: String,
    private val compressedSize: Int,
    private val uncompressedSize: Int,
    private val localHeaderOffset: Int,
) {
    fun compressedSize(): Long = compressedSize.toLong()

    fun uncompressedSize(): Long = uncompressedSize.toLong()

    fun localHeaderOffset(): Long = localHeaderOffset.toLong()
}
