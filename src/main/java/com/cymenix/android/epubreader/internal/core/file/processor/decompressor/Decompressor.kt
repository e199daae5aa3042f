/*
 * Contract for an archive that is unpacked once, then queried by path for existence, content
 * streams and path listings, and finally closed.
 */
package com.cymenix.android.epubreader.internal.core.file.processor.decompressor

import java.io.InputStream

internal interface Decompressor : FileChecker, InputStreamProvider {
    fun decompress(): Boolean
    override fun file(filePath: String): InputStream
    override fun has(filePath: String): Boolean
    fun pathesWithExtension(extension: String): Array<String>
    fun listOfAllFilePathes(): Array<String>
    fun close()
}
