/*
 * Describes what a placeholder shows: an optional drawable image and a background color, each with
 * a default value and an optional dark variant. The image size is either flexible or a fixed width
 * and height that must both be positive. Every type compares by value. The companion builds a
 * default placeholder from bundled light and dark drawables at a fixed 22 by 20 size, over a
 * background parsed from two hex colors.
 */
package com.naver.gfpsdk

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.naver.ads.util.Validate

class Placeholder constructor(
    val image: Image?,
    val background: Background
) {
    class Background constructor(
        @ColorInt val defaultColor: Int,
        @ColorInt val darkColor: Int?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Background) return false

            if (defaultColor != other.defaultColor) return false
            if (darkColor != other.darkColor) return false

            return true
        }

        override fun hashCode(): Int {
            var result = defaultColor
            // A null dark color hashes like a color of 0, though equals still tells the two apart.
            result = 31 * result + (darkColor ?: 0)
            return result
        }

        override fun toString(): String {
            return "Background(default=$defaultColor, dark=$darkColor)"
        }
    }

    class Image(
        @DrawableRes val defaultResId: Int,
        @DrawableRes val darkResId: Int?,
        val size: Size
    ) {
        sealed interface Size {
            /**
             * As an object, Flexible is a single instance and is equal only to itself.
             */
            object Flexible : Size

            class Fixed(
                val width: Float,
                val height: Float
            ) : Size {
                init {
                    // The check rejects zero, negative and NaN sizes, since any comparison with
                    // NaN is false; for example, width 22 with height 0 fails.
                    Validate.checkArgument(
                        width > 0 && height > 0,
                        "Placeholder image size must be greater than zero. width: $width, height: $height"
                    )
                }

                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is Fixed) return false

                    // compareTo orders floats differently from == for NaN and signed zero, and the
                    // comparison here follows that ordering.
                    if (width.compareTo(other.width) != 0) return false
                    if (height.compareTo(other.height) != 0) return false

                    return true
                }

                override fun hashCode(): Int {
                    var result = width.hashCode()
                    result = 31 * result + height.hashCode()
                    return result
                }

                override fun toString(): String {
                    return "Fixed(width=$width, height=$height)"
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Image) return false

            if (defaultResId != other.defaultResId) return false
            if (darkResId != other.darkResId) return false
            if (size != other.size) return false

            return true
        }

        override fun hashCode(): Int {
            var result = defaultResId
            // As with Background, a null dark resource hashes like resource id 0.
            result = 31 * result + (darkResId ?: 0)
            result = 31 * result + size.hashCode()
            return result
        }

        override fun toString(): String {
            return "Image(default=$defaultResId, dark=$darkResId, size=$size)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Placeholder) return false

        if (image != other.image) return false
        if (background != other.background) return false

        return true
    }

    override fun hashCode(): Int {
        // A missing image contributes 0 before the background hash is mixed in.
        var result = image?.hashCode() ?: 0
        result = 31 * result + background.hashCode()

        return result
    }

    override fun toString(): String {
        return "Placeholder(image=$image, background=$background)"
    }

    companion object {
        private val defaultImage = Image(
            defaultResId = R.drawable.gfp__ad__placeholder_image_light,
            darkResId = R.drawable.gfp__ad__placeholder_image_dark,
            size = Image.Size.Fixed(width = 22f, height = 20f)
        )
        private val defaultBackground = Background(
            defaultColor = Color.parseColor("#F5F8FB"),
            darkColor = Color.parseColor("#48484B")
        )
        /**
         * Shared instance that MediaViewLazyLoadingOptions uses as its default loading
         * placeholder.
         */
        val defaultPlaceholder = Placeholder(defaultImage, defaultBackground)
    }
}
