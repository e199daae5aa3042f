/*
 * Extends TextView with the same corner, border and aspect-ratio handling as the image view, via a
 * NasViewDecorator that receives its measure, draw and size-change callbacks and its setters. It
 * adds breakAll: setText always records the given text in originalText and, when breakAll is on,
 * shows a copy with zero-width spaces inserted between characters. Toggling breakAll re-sets
 * originalText, so the shown text is rebuilt from the unspaced source, and getContentDescription
 * returns that source while breakAll is on.
 */
package com.naver.ads.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.widget.TextView
import com.naver.ads.common.R as CommonR

open class NasTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TextView(context, attrs, defStyleAttr),
    NasDecorator {
    /**
     * A flag to indicate whether to add a zero-width space between each character.
     * This allows line breaking on arbitrary character boundaries.
     */
    var breakAll: Boolean = false
        set(value) {
            // Only an actual change re-sets the text; passing originalText rather than the
            // displayed text keeps spaces from being inserted twice and removes them when the flag
            // is turned off.
            if (field != value) {
                field = value
                setText(originalText, TextView.BufferType.NORMAL)
            }
        }

    /**
     * Each lambda runs the TextView super method on behalf of the decorator.
     */
    private val nasViewDecorator: NasViewDecorator by lazy {
        NasViewDecorator(
            this,
            superOnMeasureDispatcher = ViewDecorator.SuperOnMeasureDispatcher { widthMeasureSpec, heightMeasureSpec ->
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            },
            superDrawDispatcher = ViewDecorator.SuperDrawDispatcher { canvas ->
                super.draw(canvas)
            },
            superDispatchDrawDispatcher = ViewDecorator.SuperDispatchDrawDispatcher { canvas ->
                super.dispatchDraw(canvas)
            },
        )
    }

    /**
     * Holds the text as given, before zero-width spaces are inserted. Reads return "" instead of
     * null.
     */
    // Starts from the text set by the superclass constructor, which has no zero-width spaces yet.
    var originalText: CharSequence? = text
        get() = field ?: ""
        /**
         * After construction only setText writes it, so it matches the last text passed in.
         */
        private set

    init {
        // Reads the same attributes as the image view, plus break_all.
        val typedArray = context.obtainStyledAttributes(attrs, CommonR.styleable.NasTextView, 0, 0)
        typedArray.getInt(CommonR.styleable.NasTextView_naver__ads__resize_mode, AspectRatioDecorator.ResizeMode.FIT.key).let { key ->
            nasViewDecorator.setResizeMode(AspectRatioDecorator.ResizeMode.parse(key) ?: AspectRatioDecorator.ResizeMode.FIT)
        }
        typedArray.getFloat(CommonR.styleable.NasTextView_naver__ads__aspect_ratio, -1f)
            .let { ratio -> nasViewDecorator.setAspectRatio(ratio) }
        // The shared radius is the default for each corner that has no value of its own.
        typedArray.getDimension(CommonR.styleable.NasTextView_naver__ads__corner_radius, 0f)
            .let { cornerRadius ->
                nasViewDecorator.setCornerRadii(
                    typedArray.getDimension(CommonR.styleable.NasTextView_naver__ads__corner_radius_top_left, cornerRadius),
                    typedArray.getDimension(CommonR.styleable.NasTextView_naver__ads__corner_radius_top_right, cornerRadius),
                    typedArray.getDimension(CommonR.styleable.NasTextView_naver__ads__corner_radius_bottom_right, cornerRadius),
                    typedArray.getDimension(CommonR.styleable.NasTextView_naver__ads__corner_radius_bottom_left, cornerRadius),
                )
            }
        typedArray.getColor(CommonR.styleable.NasTextView_naver__ads__border_color, Color.TRANSPARENT)
            .let { color -> nasViewDecorator.setBorderColor(color) }
        typedArray.getDimension(CommonR.styleable.NasTextView_naver__ads__border_width, 0f)
            .let { width -> nasViewDecorator.setBorderWidth(width) }
        // Read before recycle; if true, the setter re-sets the XML text already applied by the
        // superclass constructor, now with zero-width spaces.
        breakAll = typedArray.getBoolean(CommonR.styleable.NasTextView_naver__ads__break_all, false)
        typedArray.recycle()
        // Font padding and, on API 28 and above where the method exists, fallback line spacing are
        // turned off.
        includeFontPadding = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setFallbackLineSpacing(false)
        }
    }

    private fun addZeroWidthSpaces(text: CharSequence): CharSequence {
        val spannableStringBuilder = SpannableStringBuilder(text)
        // Insert before every character but the first, never inside a surrogate pair
        for (i in spannableStringBuilder.length - 1 downTo 1) {
            // At a low surrogate no space is added, so the pair stays whole and the space lands
            // before its high surrogate on the next step.
            if (!Character.isLowSurrogate(spannableStringBuilder[i])) {
                spannableStringBuilder.insert(i, "\u200B")
            }
        }
        return spannableStringBuilder
    }

    override fun dispatchDraw(canvas: Canvas) {
        nasViewDecorator.dispatchDraw(canvas)
    }

    override fun draw(canvas: Canvas) {
        nasViewDecorator.draw(canvas)
    }

    @SuppressLint("GetContentDescriptionOverride")
    override fun getContentDescription(): CharSequence? {
        // While breakAll is on, the text without zero-width spaces is returned and any description
        // set through setContentDescription is not used.
        return if (breakAll) {
            originalText
        } else {
            super.getContentDescription()
        }
    }

    /**
     * TextView measuring runs only through the decorator's dispatcher.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        nasViewDecorator.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        nasViewDecorator.onSizeChanged(w, h, oldw, oldh)
    }

    fun setAspectRatio(aspectRatio: Float) {
        nasViewDecorator.setAspectRatio(aspectRatio)
    }

    fun setAspectRatioListener(aspectRatioListener: AspectRatioDecorator.AspectRatioListener?) {
        nasViewDecorator.setAspectRatioListener(aspectRatioListener)
    }

    fun setBorderColor(borderColor: Int) {
        nasViewDecorator.setBorderColor(borderColor)
    }

    fun setBorderWidth(borderWidth: Float) {
        nasViewDecorator.setBorderWidth(borderWidth)
    }

    fun setCornerRadius(cornerRadius: Float) {
        nasViewDecorator.setCornerRadius(cornerRadius)
    }

    fun setResizeMode(resizeMode: AspectRatioDecorator.ResizeMode) {
        nasViewDecorator.setResizeMode(resizeMode)
    }

    /**
     * originalText is stored before formatting, so it never holds the inserted spaces; a null text
     * stays null here, and originalText then reads "".
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        originalText = text
        val formattedText = if (breakAll && text != null) addZeroWidthSpaces(text) else text
        super.setText(formattedText, type)
    }
}
