/*
 * Declares a single check of whether a path is present.
 */
package com.cymenix.android.epubreader.internal.core.file.processor.decompressor

internal interface FileChecker {
    fun has(filePath: String): Boolean
}
