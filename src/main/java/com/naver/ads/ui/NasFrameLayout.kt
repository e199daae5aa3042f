/*
 * Delegates measuring, drawing and size changes to a NasViewDecorator built around this layout.
 * The decorator receives lambdas that call the FrameLayout superclass methods, so it can invoke
 * the default behavior itself. During init, XML attributes set the resize mode, aspect ratio,
 * per-corner radii, border color and border width, and the public setters forward the same kinds
 * of values at runtime. The draw and dispatchDraw overrides never call super themselves, leaving
 * that to the decorator.
 */
package com.naver.ads.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import com.naver.ads.common.R

/**
 * A FrameLayout that supports aspect ratio constraints and corner radius.
 */
open class NasFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), NasDecorator {
    /**
     * Created on first access, which the init block below triggers during construction.
     */
    private val nasViewDecorator by lazy {
        NasViewDecorator(
            view = this,
            superOnMeasureDispatcher = { widthMeasureSpec, heightMeasureSpec ->
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            },
            superDrawDispatcher = { canvas ->
                super.draw(canvas)
            },
            superDispatchDrawDispatcher = { canvas ->
                super.dispatchDraw(canvas)
            }
        )
    }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.NasFrameLayout).apply {
            // An unknown resize_mode integer makes parse return null, which falls back to FIT.
            nasViewDecorator.setResizeMode(AspectRatioDecorator.ResizeMode.parse(
                getInt(R.styleable.NasFrameLayout_naver__ads__resize_mode, AspectRatioDecorator.ResizeMode.FIT.key)
            ) ?: AspectRatioDecorator.ResizeMode.FIT)
            // With no attribute the ratio is -1, a value AspectRatioViewDecorator treats as no
            // target.
            nasViewDecorator.setAspectRatio(getFloat(R.styleable.NasFrameLayout_naver__ads__aspect_ratio, -1f))
            // Each corner uses its own attribute if set and otherwise corner_radius: corner_radius
            // 8dp with top_left 0dp rounds every corner but the top-left.
            val cornerRadius = getDimension(R.styleable.NasFrameLayout_naver__ads__corner_radius, 0f)
            nasViewDecorator.setCornerRadii(
                topLeft = getDimension(R.styleable.NasFrameLayout_naver__ads__corner_radius_top_left, cornerRadius),
                topRight = getDimension(R.styleable.NasFrameLayout_naver__ads__corner_radius_top_right, cornerRadius),
                bottomRight = getDimension(R.styleable.NasFrameLayout_naver__ads__corner_radius_bottom_right, cornerRadius),
                bottomLeft = getDimension(R.styleable.NasFrameLayout_naver__ads__corner_radius_bottom_left, cornerRadius)
            )
            nasViewDecorator.setBorderColor(getColor(
                R.styleable.NasFrameLayout_naver__ads__border_color, Color.TRANSPARENT
            ))
            nasViewDecorator.setBorderWidth(getDimension(
                R.styleable.NasFrameLayout_naver__ads__border_width, 0f
            ))
        }.recycle()
    }

    fun setCornerRadius(cornerRadius: Float) {
        nasViewDecorator.setCornerRadius(cornerRadius)
    }

    open fun setCornerRadius(
        topLeft: Float,
        topRight: Float,
        bottomRight: Float,
        bottomLeft: Float
    ) {
        nasViewDecorator.setCornerRadii(topLeft, topRight, bottomRight, bottomLeft)
    }

    override fun dispatchDraw(canvas: Canvas) {
        nasViewDecorator.dispatchDraw(canvas)
    }

    /**
     * The lint check is silenced because super.draw is reached only through the
     * superDrawDispatcher lambda.
     */
    @SuppressLint("MissingSuperCall")
    override fun draw(canvas: Canvas) {
        nasViewDecorator.draw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        nasViewDecorator.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * The framework handler runs before the decorator sees the new width and height.
     */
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
     * Runtime setters like this one forward straight to the decorator, which holds the state.
     */
    fun setResizeMode(resizeMode: AspectRatioDecorator.ResizeMode) {
        nasViewDecorator.setResizeMode(resizeMode)
    }
}
