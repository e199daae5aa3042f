/*
 * Holds one viewer resource entry from the server, deriving a numeric size, a file name from the
 * URL's last path segment, and a parsed version.
 */
package com.naver.series.viewer.update.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.naver.series.viewer.update.NovelViewerVersion

@Keep
@JsonClass(generateAdapter = true)
data class NovelViewerUpdateInfo(
    val src: String,
    val size: String,
    val version: String
) {
    val sizeLong: Long = size.toLong()
    val fileName: String = src.substringAfterLast("/")
    val versionInfo: NovelViewerVersion
        get() = NovelViewerVersion.parse(version)
}
