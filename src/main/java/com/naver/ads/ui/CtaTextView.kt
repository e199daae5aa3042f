/*
 * Text view that turns a fixed placeholder token in its text into an arrow image span and, by
 * default, paints a translucent dark background. Styled attributes pick the arrow drawable, its
 * margins (0 dp left, 4 dp right by default) and the background flag. setText calls made before
 * init finishes set the raw text and post a retry, which does the conversion once the fields are
 * ready.
 */
package com.naver.ads.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.PaintDrawable
import android.text.Spannable
import android.text.SpannableString
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.naver.ads.R
import com.naver.ads.util.DeviceUtils
import java.util.regex.Pattern

open class CtaTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : NasTextView(context, attrs, defStyleAttrs) {
    private val showBackground: Boolean
    @DrawableRes private val arrowDrawableRes: Int
    private val arrowMarginLeft: Float
    private val arrowMarginRight: Float
    /**
     * Set last in init so setText can tell apart calls made during superclass construction.
     */
    private var initialized = false
    private var pendingTextRunnable: Runnable? = null

    init {
        context.obtainStyledAttributes(attrs, R.styleable.CtaTextView).also {
            showBackground = it.getBoolean(R.styleable.CtaTextView_naver__ads__show_background, true)
            arrowDrawableRes = it.getResourceId(
                R.styleable.CtaTextView_naver__ads__arrow_drawable,
                R.drawable.naver__ads__cta_arrow
            )
            arrowMarginLeft = it.getDimension(
                R.styleable.CtaTextView_naver__ads__arrow_marginLeft,
                DeviceUtils.dpToPixelsAsFloat(context, 0f)
            )
            arrowMarginRight = it.getDimension(
                R.styleable.CtaTextView_naver__ads__arrow_marginRight,
                DeviceUtils.dpToPixelsAsFloat(context, 4f)
            )
            it.recycle()
        }

        setBackgroundVisible(showBackground)
        // Clears minimum sizes so the view can measure as small as its content.
        minWidth = 0
        minHeight = 0

        initialized = true
    }

    fun setBackgroundVisible(showBackground: Boolean) {
        // #66000000 is black at about 40% alpha.
        background = if (showBackground) PaintDrawable(Color.parseColor("#66000000")) else null
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        if (!initialized) {
            super.setText(text, type)
            pendingTextRunnable = Runnable { setText(text, type) }.also { post(it) }
            return
        }

        // A later call cancels the posted retry so it cannot overwrite newer text.
        removeCallbacks(pendingTextRunnable)
        pendingTextRunnable = null

        var result = text
        text?.let {
            // Only the first match gets a span; it covers exactly the token's characters, which
            // render as the image instead of the token.
            imagePlaceholderPattern.matcher(it).takeIf { it.find() }?.let {
                val group = it.group()
                result = SpannableString(text).also { spannable ->
                    spannable.setSpan(
                        CenteredImageSpan(
                            context = context,
                            drawableRes = arrowDrawableRes,
                            marginLeft = arrowMarginLeft,
                            marginRight = arrowMarginRight
                        ),
                        it.start(),
                        it.start() + group.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }

        super.setText(result, type)
    }

    companion object {
        private val imagePlaceholderPattern: Pattern = Pattern.compile("\\%\\%GT_IMG\\%\\%")
    }
}
