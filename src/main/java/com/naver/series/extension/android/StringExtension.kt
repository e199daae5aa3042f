/*
 * Converts strings into Compose text, Android Spanned HTML text and Instants. The list helper
 * joins lines into one AnnotatedString, giving each line break except the last a ParagraphStyle
 * with the requested line height. The two time parsers read ISO text with seoulZone, log any parse
 * failure through Timber and return null instead of throwing.
 */
package com.naver.series.extension.android

import android.text.Spanned
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.core.text.HtmlCompat
import com.naver.series.extension.kotlin.seoulZone
import java.time.Instant
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import timber.log.Timber

/**
 * Composable only because it reads LocalDensity.current to convert lineSpacing.
 */
@Composable
public fun List<*>.toListText(lineSpacing: Float, showBullets: Boolean = true): AnnotatedString =
    buildAnnotatedString {
        // Each element is cast to CharSequence; any other element type throws ClassCastException.
        forEachIndexed { index, line ->
            line as CharSequence
            if (showBullets) {
                append("\u00b7 ")
            }
            append(line)
            append('\n')
            // With three lines, only the first two newlines get the style; the last line still
            // ends with a newline but keeps default spacing.
            if (index < lastIndex) {
                // Float.toSp treats lineSpacing as a pixel value under the current density.
                val lineHeight = with(LocalDensity.current) { lineSpacing.toSp() }
                // The range length-1 to length covers only the newline just appended.
                addStyle(ParagraphStyle(lineHeight = lineHeight), length - 1, length)
            }
        }
    }

public fun String.toAnnotatedString(): AnnotatedString =
    buildAnnotatedString {
        append(this@toAnnotatedString)
    }

public fun String.toSpanned(): Spanned {
    // Raw newlines are turned into br tags first, because HTML parsing would otherwise collapse
    // them.
    return HtmlCompat.fromHtml(replace("\n", "<br>"), HtmlCompat.FROM_HTML_MODE_LEGACY)
}

public fun String.toSeoulInstant(): Instant? {
    return runCatching {
        // The text carries no offset, so it is read as local time in seoulZone.
        ZonedDateTime.parse(this, DateTimeFormatter.ISO_LOCAL_DATE_TIME.withZone(seoulZone))
    }.onFailure(Timber::w).getOrNull()?.toInstant()
}

public fun String.toOffsetInstant(): Instant? {
    return runCatching {
        // The text must include an offset; text without one fails to parse and yields null.
        ZonedDateTime.parse(this, DateTimeFormatter.ISO_OFFSET_DATE_TIME.withZone(seoulZone))
    }.onFailure(Timber::w).getOrNull()?.toInstant()
}
