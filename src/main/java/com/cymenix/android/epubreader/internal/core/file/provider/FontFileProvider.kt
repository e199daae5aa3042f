/*
 * Opens a font file from one configured path, trying it first as an app asset and then as a
 * filesystem path. Either failure is swallowed, so null comes back when neither opens or when
 * setFilePath was never called.
 */
package com.cymenix.android.epubreader.internal.core.file.provider

import android.content.Context
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

internal class FontFileProvider(private val context: Context) {

    private var filePath: String? = null

    fun getInputStream(): InputStream? = assetFileInputStream() ?: externalFileInputStream()

    /**
     * Asset lookup takes precedence, so a path present both as an asset and on disk always opens
     * the asset.
     */
    private fun assetFileInputStream(): InputStream? {
        var inputStream: InputStream? = null
        try {
            filePath?.let { inputStream = context.assets.open(it) }
        } catch (_: Exception) {
            // do nothing
        }
        return inputStream
    }

    private fun externalFileInputStream(): FileInputStream? {
        var inputStream: FileInputStream? = null
        try {
            filePath?.let { inputStream = FileInputStream(File(it)) }
        } catch (_: Exception) {
            // do nothing
        }
        return inputStream
    }

    fun setFilePath(filePath: String) {
        this.filePath = filePath
    }
}
