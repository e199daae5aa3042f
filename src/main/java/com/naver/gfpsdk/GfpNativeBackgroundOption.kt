/*
 * Holds fixed styling for a native ad background: a color int, alpha, corner radius, four margins
 * and a maximum width. Builder starts from preset defaults and lets any of them be overridden
 * through chained calls. Each build copies the Builder's current values into a new option, so one
 * Builder can produce several options.
 */
package com.naver.gfpsdk

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.Keep

@Keep
class GfpNativeBackgroundOption(
    @ColorInt val backgroundColor: Int,
    val backgroundAlpha: Float,
    val backgroundRadius: Float,
    val leftMargin: Int,
    val topMargin: Int,
    val rightMargin: Int,
    val bottomMargin: Int,
    val maxWidth: Int
) {

    @Keep
    class Builder {
        /**
         * These defaults apply until a setter runs: alpha 0.65, radius 10, left and right margins
         * 8, top and bottom 0, maximum width 414.
         */
        private var backgroundColor: Int = Color.parseColor(DEF_BG_COLOR)
        private var backgroundAlpha = 0.65f
        private var backgroundRadius = 10f
        private var leftMargin = 8
        private var topMargin = 0
        private var rightMargin = 8
        private var bottomMargin = 0
        private var maxWidth = 414

        fun backgroundColor(backgroundColor: String): Builder {
            // A string that Color.parseColor rejects, such as an unknown name or malformed hex,
            // falls back to DEF_BG_COLOR instead of throwing.
            try {
                this.backgroundColor = Color.parseColor(backgroundColor)
            } catch (e: Exception) {
                this.backgroundColor = Color.parseColor(DEF_BG_COLOR)
            }
            return this
        }

        fun backgroundAlpha(backgroundAlpha: Float): Builder {
            this.backgroundAlpha = backgroundAlpha
            return this
        }

        fun backgroundRadius(backgroundRadius: Float): Builder {
            this.backgroundRadius = backgroundRadius
            return this
        }

        fun margins(leftMargin: Int, topMargin: Int, rightMargin: Int, bottomMargin: Int): Builder {
            this.leftMargin = leftMargin
            this.topMargin = topMargin
            this.rightMargin = rightMargin
            this.bottomMargin = bottomMargin
            return this
        }

        fun maxWidth(maxWidth: Int): Builder {
            this.maxWidth = maxWidth
            return this
        }

        fun build(): GfpNativeBackgroundOption {
            return GfpNativeBackgroundOption(
                this.backgroundColor,
                this.backgroundAlpha,
                this.backgroundRadius,
                this.leftMargin,
                this.topMargin,
                this.rightMargin,
                this.bottomMargin,
                this.maxWidth
            )
        }
    }

    companion object {
        /**
         * Parsed both for the Builder's starting color and as the fallback for a bad color string.
         */
        const val DEF_BG_COLOR = "#F5F6F8"
    }
}
