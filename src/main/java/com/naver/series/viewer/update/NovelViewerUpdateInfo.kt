/*
 * Holds one viewer update entry read by Moshi. It derives sizeLong and fileName once, and parses
 * the version on every read.
 */
package com.naver.series.viewer.update

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
public data class NovelViewerUpdateInfo(
    public val src: String,
    public val size: String,
    public val version: String
) {
    /**
     * If size is not a whole number, toLong throws and the object cannot be built.
     */
    public val sizeLong: Long = size.toLong()

    public val fileName: String = src.substringAfterLast("/")

    public val versionInfo: NovelViewerVersion
        get() = NovelViewerVersion.parse(version)
}
