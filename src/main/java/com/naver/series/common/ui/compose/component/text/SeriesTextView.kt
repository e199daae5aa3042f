/*
 * Wraps the shared SeriesText composable in a view that XML layouts can declare. Each constructor
 * reads the styled attributes into the public properties and then calls updateContents, which
 * builds a composable from the current property values. The contentReady flag gates every setter,
 * so parsing attributes does not render again and again, while later property changes install the
 * content anew.
 */
package com.naver.series.common.ui.compose.component.text

import android.content.Context
import android.util.AttributeSet
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.core.content.ContextCompat
import com.naver.series.common.ui.R
import com.naver.series.common.ui.compose.component.SeriesComposeLayout
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance.*

class SeriesTextView : SeriesComposeLayout {
    // Attributes must be applied before updateContents so the first render sees them. During
    // applyAttributes contentReady is still false, so the setters only store their values.
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        attrs.applyAttributes(context)
        updateContents()
    }

    constructor(
        context: Context, attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        attrs.applyAttributes(context)
        updateContents()
    }

    // A non-null string replaces annotatedString with a copy that has no styles, and that setter
    // handles the re-render. Assigning null leaves the previous annotatedString in place, so the
    // text shown is not cleared.
    var text: String? = null
        set(value) {
            field = value
            value?.let {
                annotatedString = AnnotatedString.Builder().run {
                    append(it)
                    this.toAnnotatedString()
                }
            }
        }

    var annotatedString: AnnotatedString? = null
        set(value) {
            field = value
            if (contentReady) {
                updateContents()
            }
        }

    // Maps the XML font weight index: 0 gives Normal, 1 gives Bold, and any other value falls back
    // to Normal.
    private fun toFontWeight(i: Int) = when (i) {
        0 -> FontWeight.Normal
        1 -> FontWeight.Bold
        else -> FontWeight.Normal
    }
    // Null means no explicit weight is passed to SeriesText, which is the case when the layout
    // leaves out composeFontWeight.
    var fontWeight: FontWeight? = null
        set(value) {
            field = value
            if (contentReady) {
                updateContents()
            }
        }
    // Defaults to the t01 color resource, which is the same fallback the XML attribute uses.
    var textColor = ContextCompat.getColor(context, R.color.t01)
        set(value) {
            field = value
            if (contentReady) {
                updateContents()
            }
        }

    var textAppearance = BODY3
        set(value) {
            field = value
            if (contentReady) {
                updateContents()
            }
        }

    var maxLines = 1
        set(value) {
            field = value
            if (contentReady) {
                updateContents()
            }
        }

    // Every value goes through the property setters. The defaults match the property initializers:
    // for example, a missing composeTextAppearance gives index 7, which toTextAppearance turns
    // into BODY3.
    private fun AttributeSet.applyAttributes(context: Context) = context.obtainStyledAttributes(this, R.styleable.SeriesTextView).run {
        text = getString(R.styleable.SeriesTextView_composeText)
        textColor = getColor(R.styleable.SeriesTextView_composeTextColor, ContextCompat.getColor(context, R.color.t01))
        textAppearance = getInt(R.styleable.SeriesTextView_composeTextAppearance, 7).toTextAppearance()
        fontWeight = if (hasValue(R.styleable.SeriesTextView_composeFontWeight)) {
            toFontWeight(getInt(R.styleable.SeriesTextView_composeFontWeight, 0))
        } else {
            null
        }
        maxLines = getInt(R.styleable.SeriesTextView_composeMaxLines, 1)
        recycle() // 이전 속성값 제공을 중단합니다.
    }

    // Converts the XML index into an appearance, covering 0 to 47 in order. Any index outside that
    // range falls back to BODY3.
    private fun Int.toTextAppearance() = when (this) {
        0 -> H1
        1 -> H2
        2 -> H3
        3 -> H4
        4 -> H5
        5 -> BODY1
        6 -> BODY2
        7 -> BODY3
        8 -> BODY4
        9 -> CAPTION1
        10 -> CAPTION2
        11 -> CAPTION3
        12 -> CAPTION4
        13 -> CAPTION5
        14 -> CAPTION_9_500
        15 -> CAPTION_9_700
        16 -> CAPTION_10_500
        17 -> CAPTION_10_700
        18 -> CAPTION_11_400
        19 -> CAPTION_11_500
        20 -> CAPTION_11_700
        21 -> CAPTION_12_500
        22 -> CAPTION_12_700
        23 -> TITLE_13_400
        24 -> TITLE_13_500
        25 -> TITLE_13_700
        26 -> TITLE_14_400
        27 -> TITLE_14_500
        28 -> TITLE_14_700
        29 -> TITLE_15_400
        30 -> TITLE_15_500
        31 -> TITLE_15_700
        32 -> TITLE_16_500
        33 -> TITLE_16_700
        34 -> TITLE_17_500
        35 -> TITLE_17_700
        36 -> TITLE_18_500
        37 -> TITLE_18_700
        38 -> BODY_13_400
        39 -> BODY_14_400
        40 -> BODY_15_400
        41 -> BODY_16_400
        42 -> HEADING_19_700
        43 -> HEADING_20_700
        44 -> HEADING_21_700
        45 -> HEADING_25_700
        46 -> HEADING_28_700
        47 -> HEADING_42_700
        else -> BODY3
    }

    // Set once the compose content is installed; property setters re-render only after that.
    private var contentReady = false
    // The flag is set before the content is installed so that later property changes render again.
    // A null annotatedString is shown as an empty string.
    private fun updateContents() {
        contentReady = true
        setContents {
            SeriesText(
                text = annotatedString ?: AnnotatedString.Builder().toAnnotatedString(),
                color = Color(color = textColor),
                maxLines = maxLines,
                appearance = textAppearance,
                weight = fontWeight
            )
        }
    }
}
