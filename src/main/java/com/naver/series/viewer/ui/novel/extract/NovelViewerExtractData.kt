/*
 * Holds one extracted novel passage with its volume and author details. It turns them into share
 * text through a string resource, or into an image file name capped at MAX_FILENAME_LENGTH.
 */
package com.naver.series.viewer.ui.novel.extract

import android.content.Context
import android.os.Parcelable
import androidx.annotation.Keep
import com.nhn.android.nbooks.R
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class NovelViewerExtractData(
    val title: String,
    val text: String,
    val displayVolumeName: String?,
    val volumeNo: Int,
    val volumeUnitName: String?,
    val displayAuthorName: String,
    val shortUrls: String
) : Parcelable {

    /**
     * Uses the display name when present, else the number plus unit; volumeNo 3 with a null unit
     * gives "3".
     */
    val volumeText: String =
        displayVolumeName ?: "${volumeNo}${volumeUnitName.orEmpty()}"

    fun getImageShareFileName(
        suffix: String = ".png"
    ): String {
        val formatter = DateTimeFormatter.ofPattern("yyMMddHHmmss")
        // Builds volumeText, "_", a yyMMddHHmmss timestamp and the suffix first, so only the title
        // gets cut. With "3" and ".png" this is 18 chars, so a 240-char title has overflow 9 and
        // is cut to 231, for 250 in all.
        return StringBuilder().apply {
            append(volumeText, "_")
            append(LocalDateTime.now().format(formatter))
            append(suffix)
        }.let {
            // Shorten the title so the whole name, including the "_" after the title, fits MAX_FILENAME_LENGTH
            val overflow = it.length + title.length + 1 - MAX_FILENAME_LENGTH
            val ellipsizeTitle = if (overflow > 0) {
                title.substring(0, title.length - overflow)
            } else {
                title
            }
            it.insert(0, "${ellipsizeTitle}_").toString()
        }
    }

    fun toTextShareFormat(
        context: Context
    ): String = context.getString(
        R.string.novel_viewer_extract_text_share_format,
        text,
        title,
        volumeText,
        displayAuthorName,
        shortUrls
    )

    companion object {
        private const val MAX_FILENAME_LENGTH = 250
    }

}
