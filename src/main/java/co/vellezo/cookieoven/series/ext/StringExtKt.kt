/*
 * Turns text into styled CharSequences. toMarkdownText splits on newlines, styles each line that
 * matches the numbered or bullet pattern through the utils helpers, and joins the lines back.
 * htmlToSpanned parses HTML in compact mode.
 */
package co.vellezo.cookieoven.series.ext

import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import co.vellezo.cookieoven.series.utils.applyBulletMarkdown
import co.vellezo.cookieoven.series.utils.applyNumberedMarkdown

private val numberedItemRegex = "^\\s*(\\d+)\\.\\s*(.*)$".toRegex()
/**
 * A dash followed directly by another dash, as in "--x", does not match, and a lone "-" does not
 * match either; such lines stay plain.
 */
private val bulletItemRegex = "^\\s*-\\s*([^-].*)$".toRegex()

fun String.toMarkdownText(): CharSequence {
    // split always yields at least one element, so an empty string gives one empty line.
    val contents = split("\n").map {
        SpannableStringBuilder(it).apply {
            when {
                numberedItemRegex.matches(this) -> {
                    applyNumberedMarkdown(this)
                }

                bulletItemRegex.matches(this) -> {
                    applyBulletMarkdown(this)
                }
            }
            // Every line gets its newline back and only the last one is trimmed below, so "a\nb"
            // ends up as "a\n" plus "b".
            append("\n")
        }
    }
    // Removes the trailing newline from the final line only, so the output has as many lines as
    // the input.
    contents.lastOrNull()?.delete(contents.last().length - 1, contents.last().length)
    return TextUtils.concat(*contents.toTypedArray())
}

fun String.htmlToSpanned(): Spanned {
    return Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT)
}
