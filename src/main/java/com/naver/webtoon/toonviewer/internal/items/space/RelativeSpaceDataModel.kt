/*
 * Holds the data for a blank cut whose height is a fraction of the viewer's height, with an
 * optional background; equality and hashing use only these two fields.
 */
package com.naver.webtoon.toonviewer.internal.items.space

import android.graphics.drawable.Drawable
import com.naver.webtoon.toonviewer.model.CutData

class RelativeSpaceDataModel protected constructor() : CutData(0) {
    var background: Drawable? = null
        private set
    var factor: Double = 0.0
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RelativeSpaceDataModel) return false

        if (background != other.background) return false
        // Double.equals treats NaN as equal to NaN and 0.0 as unequal to -0.0, unlike ==, which
        // keeps equals consistent with hashCode.
        if (!factor.equals(other.factor)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = background?.hashCode() ?: 0
        result = 31 * result + factor.hashCode()
        return result
    }

    override fun toString(): String {
        return "RelativeSpaceDataModel(background=$background, factor=$factor)"
    }
}
