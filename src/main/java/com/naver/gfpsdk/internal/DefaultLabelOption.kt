/*
 * A label option that carries only its text: every color getter returns null and bold is off.
 * Equality, hash and string form all depend on the text alone.
 */
package com.naver.gfpsdk.internal

import android.content.Context

import com.naver.gfpsdk.LabelOption

internal class DefaultLabelOption(
    override val text: String
) : LabelOption {

    override val highlightedBgColor: Int? = null
    override val isBold: Boolean = false

    override fun getBgColor(context: Context): Int? = null

    override fun getBorderColor(context: Context): Int? = null

    override fun getTextColor(context: Context): Int? = null

    override fun getHighlightedBgColor(context: Context): Int? = null

    /**
     * Two instances with the same text are equal, which matches hashCode using only the text.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as DefaultLabelOption

        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        return text.hashCode()
    }

    override fun toString(): String {
        return "DefaultLabelOption(text=$text)"
    }
}
