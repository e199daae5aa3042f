/*
 * Measures how text would wrap in a TextView without touching its current layout. The view's
 * wrapping settings are captured into a TextMeasurementParams value, which feeds a StaticLayout
 * built separately. Line counts and per-line substrings are then read from that layout. Callers
 * can pass a TextView directly, or reuse a captured params object to measure several strings with
 * the same settings.
 */
package com.naver.ads.util

import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.widget.TextView

internal object TextViewUtils {

    @JvmStatic
    fun TextView.getStaticLayout(s: CharSequence?): StaticLayout {
        // A null argument measures the view's own current text.
        val targetText = s ?: this.text

        return toTextMeasurementParams().run {
            buildStaticLayout(targetText, this)
        }
    }

    @JvmStatic
    fun TextView.getTextLineCount(s: CharSequence?): Int {
        return getStaticLayout(s).lineCount
    }

    @JvmStatic
    fun TextView.getTextLines(s: CharSequence?): List<CharSequence> {
        return getStaticLayout(s).splitLines()
    }

    @JvmStatic
    fun TextMeasurementParams.getTextLineCount(s: CharSequence): Int {
        return getStaticLayout(s).lineCount
    }

    @JvmStatic
    fun TextMeasurementParams.getTextLines(s: CharSequence): List<CharSequence> {
        return getStaticLayout(s).splitLines()
    }

    /**
     * Build [StaticLayout] with the given params
     */
    @JvmStatic
    fun TextMeasurementParams.getStaticLayout(
        s: CharSequence,
    ): StaticLayout {
        return buildStaticLayout(s, this)
    }

    private fun buildStaticLayout(text: CharSequence, params: TextMeasurementParams): StaticLayout {
        val sdkInt = Build.VERSION.SDK_INT

        // The whole text range is laid out at params.width. Newer options are applied only on API
        // levels that support them: P for fallback line spacing and Q for text direction.
        return StaticLayout.Builder.obtain(text, 0, text.length, params.textPaint, params.width)
            .setAlignment(params.alignment)
            .setLineSpacing(params.lineSpacingExtra, params.lineSpacingMultiplier)
            .setIncludePad(params.includeFontPadding)
            .setBreakStrategy(params.breakStrategy)
            .setHyphenationFrequency(params.hyphenationFrequency)
            .apply {
                setJustificationMode(params.justificationMode)
            }.apply {
                if (sdkInt >= Build.VERSION_CODES.P) setUseLineSpacingFromFallbacks(params.useFallbackLineSpacing)
            }.apply {
                // A null heuristic leaves the builder's default direction in place.
                if (sdkInt >= Build.VERSION_CODES.Q) params.textDirectionHeuristic?.also(this::setTextDirection)
            }.build()
    }

    private fun StaticLayout.splitLines(): List<CharSequence> {
        // Each line runs from getLineStart to getLineEnd, so trailing spaces stay with their line;
        // e.g. "ab cd" wrapped after "ab " gives ["ab ", "cd"].
        return (0 until lineCount).map { index ->
            text.subSequence(getLineStart(index), getLineEnd(index))
        }
    }

    @JvmStatic
    fun TextView.toTextMeasurementParams(): TextMeasurementParams {
        val sdkInt = Build.VERSION.SDK_INT

        val breakStrategy = this.breakStrategy
        val hyphenationFrequency = this.hyphenationFrequency
        val justificationMode = this.justificationMode
        val useFallbackLineSpacing =
            if (sdkInt >= Build.VERSION_CODES.P) this.isFallbackLineSpacing else false
        val textDirectionHeuristic =
            if (sdkInt >= Build.VERSION_CODES.Q) this.textDirectionHeuristic else null

        val layout = this.layout
        // When the view has no layout yet, a default TextPaint is used, so the view's text size
        // and typeface are not reflected in the measurement.
        val paint = layout?.paint ?: TextPaint()
        val alignment = layout?.alignment ?: Layout.Alignment.ALIGN_NORMAL
        // Usable width is the view width minus compound padding; e.g. 300 px wide with 16 px on
        // each side leaves 268 px, and a view not yet laid out has width 0.
        val width = this.width - this.compoundPaddingLeft - this.compoundPaddingRight

        val lineSpacingExtra = this.lineSpacingExtra
        val lineSpacingMultiplier = this.lineSpacingMultiplier
        val includeFontPadding = this.includeFontPadding

        return TextMeasurementParams(
            textPaint = paint,
            alignment = alignment,
            width = width,
            lineSpacingExtra = lineSpacingExtra,
            lineSpacingMultiplier = lineSpacingMultiplier,
            includeFontPadding = includeFontPadding,
            breakStrategy = breakStrategy,
            hyphenationFrequency = hyphenationFrequency,
            justificationMode = justificationMode,
            useFallbackLineSpacing = useFallbackLineSpacing,
            textDirectionHeuristic = textDirectionHeuristic,
        )
    }

    data class TextMeasurementParams(
        val textPaint: TextPaint,
        val alignment: Layout.Alignment,
        val width: Int,
        val lineSpacingExtra: Float,
        val lineSpacingMultiplier: Float,
        val includeFontPadding: Boolean,
        val breakStrategy: Int,
        val hyphenationFrequency: Int,
        val justificationMode: Int,
        val useFallbackLineSpacing: Boolean,
        val textDirectionHeuristic: TextDirectionHeuristic?,
    )
}
