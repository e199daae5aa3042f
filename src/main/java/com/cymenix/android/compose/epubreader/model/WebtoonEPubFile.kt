/*
 * Opens a byte stream for a book resource from app assets, a local file path or a network URL,
 * chosen by the source field. Every failure is logged through EPubLogger with the source and path
 * and returned as null. Callers must check for null and own any stream they get back.
 */
package com.cymenix.android.compose.epubreader.model

import android.content.Context
import com.cymenix.android.compose.epubreader.core.logger.EPubLogger
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.net.MalformedURLException
import java.net.URL

public data class WebtoonEPubFile(public val source: Source, public val path: String) {
    public enum class Source {
        Asset,
        FileSystem,
        Network,
    }

    /**
     * extraPath is used only for Network, appended after the strip, so null yields the path alone;
     * for example, "reader/p1.png" appends "/p1.png".
     */
    public fun open(context: Context, extraPath: String? = null): InputStream? {
        return try {
            when (source) {
                Source.Asset -> context.assets.open(path)
                Source.FileSystem -> File(path).inputStream()
                // "reader" is stripped from the extra path before it is appended to the base URL
                Source.Network -> URL("$path${(extraPath ?: "").replace("reader", "")}").openStream()
            }
        }  catch (e: FileNotFoundException) {
            // FileNotFoundException and MalformedURLException are both IOExceptions, so their
            // catches must stay above the IOException catch or their messages would never be
            // chosen.
            val errorMessage = "File not found: source=$source, path=$path"
            EPubLogger.logExceptionWithContext(Exception(errorMessage, e))
            null
        } catch (e: SecurityException) {
            val errorMessage = "Security permission error: source=$source, path=$path"
            EPubLogger.logExceptionWithContext(Exception(errorMessage, e))
            null
        } catch (e: MalformedURLException) {
            val errorMessage = "Invalid URL format: source=$source, path=$path"
            EPubLogger.logExceptionWithContext(Exception(errorMessage, e))
            null
        } catch (e: IOException) {
            val errorMessage = "IO error: source=$source, path=$path"
            EPubLogger.logExceptionWithContext(Exception(errorMessage, e))
            null
        } catch (e: Exception) {
            // Any other exception lands here, with its class name added since the message names no
            // category.
            val errorMessage = "Unexpected error: source=$source, path=$path, type=${e::class.java.simpleName}"
            EPubLogger.logExceptionWithContext(Exception(errorMessage, e))
            null
        }
    }
}
