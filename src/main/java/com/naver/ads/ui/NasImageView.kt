/*
 * Draws an ImageView with rounded, bordered corners and sizes it to an aspect ratio by handing its
 * measure, draw and size-change callbacks to one NasViewDecorator. The constructor reads the
 * styleable attributes into that decorator, and the public setters forward to it, so all shape and
 * size state lives in the decorator rather than in the view. The decorator reaches the stock
 * ImageView behaviour only through the three dispatcher lambdas, which call this view's super
 * methods.
 */
package com.naver.ads.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView
import com.naver.ads.common.R as CommonR

/**
 * [NasImageView] is a custom ImageView that supports round corners, borders and auto-layout with the given aspect
 * ratio. The layout is resized to the aspect ratio according to the [AspectRatioDecorator.ResizeMode].
 */
open class NasImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ImageView(context, attrs, defStyleAttr),
    NasDecorator {
    /**
     * Created on first access; each lambda calls the ImageView super method, so the decorator can
     * run the normal measure or draw inside its own steps.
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

    init {
        val typedArray = context.obtainStyledAttributes(attrs, CommonR.styleable.NasImageView)
        // If parse returns null for an unknown key, FIT is used, the same mode as when the
        // attribute is absent.
        typedArray.getInt(CommonR.styleable.NasImageView_naver__ads__resize_mode, AspectRatioDecorator.ResizeMode.FIT.key).let { key ->
            nasViewDecorator.setResizeMode(AspectRatioDecorator.ResizeMode.parse(key) ?: AspectRatioDecorator.ResizeMode.FIT)
        }
        // -1 is passed on when no aspect ratio is set in XML.
        typedArray.getFloat(CommonR.styleable.NasImageView_naver__ads__aspect_ratio, -1f)
            .let { ratio -> nasViewDecorator.setAspectRatio(ratio) }
        // The shared radius is the fallback for each corner, so radius 8dp with top-left 0dp gives
        // 0, 8, 8, 8 dp in the order top-left, top-right, bottom-right, bottom-left.
        typedArray.getDimension(CommonR.styleable.NasImageView_naver__ads__corner_radius, 0f)
            .let { cornerRadius ->
                nasViewDecorator.setCornerRadii(
                    typedArray.getDimension(CommonR.styleable.NasImageView_naver__ads__corner_radius_top_left, cornerRadius),
                    typedArray.getDimension(CommonR.styleable.NasImageView_naver__ads__corner_radius_top_right, cornerRadius),
                    typedArray.getDimension(CommonR.styleable.NasImageView_naver__ads__corner_radius_bottom_right, cornerRadius),
                    typedArray.getDimension(CommonR.styleable.NasImageView_naver__ads__corner_radius_bottom_left, cornerRadius),
                )
            }
        // Without XML values the border is transparent and 0 wide.
        typedArray.getColor(CommonR.styleable.NasImageView_naver__ads__border_color, Color.TRANSPARENT)
            .let { color -> nasViewDecorator.setBorderColor(color) }
        typedArray.getDimension(CommonR.styleable.NasImageView_naver__ads__border_width, 0f)
            .let { width -> nasViewDecorator.setBorderWidth(width) }
        // Recycled only after the last read; the array must not be used afterwards.
        typedArray.recycle()
    }

    /**
     * Sets each corner separately, clockwise from top-left; open so subclasses can override it.
     */
    open fun setCornerRadii(
        topLeft: Float,
        topRight: Float,
        bottomRight: Float,
        bottomLeft: Float,
    ) {
        nasViewDecorator.setCornerRadii(topLeft, topRight, bottomRight, bottomLeft)
    }

    /**
     * Neither draw override calls super directly; ImageView drawing runs only when the decorator
     * calls the matching dispatcher.
     */
    override fun dispatchDraw(canvas: Canvas) {
        nasViewDecorator.dispatchDraw(canvas)
    }

    override fun draw(canvas: Canvas) {
        nasViewDecorator.draw(canvas)
    }

    /**
     * ImageView.onMeasure runs only through the dispatcher, so the decorator controls whether it
     * runs and with which specs.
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

    /**
     * Forwards a single radius; setCornerRadii is the per-corner form.
     */
    fun setCornerRadius(cornerRadius: Float) {
        nasViewDecorator.setCornerRadius(cornerRadius)
    }

    fun setResizeMode(resizeMode: AspectRatioDecorator.ResizeMode) {
        nasViewDecorator.setResizeMode(resizeMode)
    }
}
