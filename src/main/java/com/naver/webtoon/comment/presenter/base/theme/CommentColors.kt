/*
 * Holds the comment palette as immutable value objects; it currently contains only a group of
 * background colors. Equality, hashing and the text form are written out by hand over every field.
 */
package com.naver.webtoon.comment.presenter.base.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
public class CommentColors(
    public val background: Background,
) {
    @Immutable
    public class Background(
        public val default: Color,
        public val container1: Color,
        public val container2: Color,
        public val alpha97: Color,
    ) {
        /**
         * Two Background objects are equal when all four colors match, whatever their identity. A
         * compositionLocalOf with its default structural policy can then treat a rebuilt but
         * identical palette as unchanged.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Background) return false

            if (default != other.default) return false
            if (container1 != other.container1) return false
            if (container2 != other.container2) return false
            if (alpha97 != other.alpha97) return false

            return true
        }

        /**
         * Combines the four color hashes with the multiply-by-31 scheme in field order, so equal
         * objects hash alike. A new field must be added here as well as in equals.
         */
        override fun hashCode(): Int {
            var result = default.hashCode()
            result = 31 * result + container1.hashCode()
            result = 31 * result + container2.hashCode()
            result = 31 * result + alpha97.hashCode()
            return result
        }

        override fun toString(): String =
            "Background(" +
                "default=$default, container1=$container1, container2=$container2, alpha97=$alpha97" +
                ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommentColors) return false

        if (background != other.background) return false

        return true
    }

    /**
     * Delegates to background because it is the only field that equals compares.
     */
    override fun hashCode(): Int = background.hashCode()

    override fun toString(): String = "CommentColors(background=$background)"
}
