/*
 * Holds a list of TocInfo and a SparseArray of Int values, compared, hashed and printed field by
 * field.
 */
package com.cymenix.android.compose.epubreader.epubparser.model

import android.util.SparseArray

class SplitEventData {
    /**
     * Unset fields stay null, so equals, hashCode and toString work on any instance.
     */
    private var tocInfos: List<TocInfo>? = null

    private var splitInfos: SparseArray<Int>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SplitEventData) return false

        if (tocInfos != other.tocInfos) return false
        // SparseArray does not override equals, so two distinct arrays with the same entries
        // compare unequal here.
        if (splitInfos != other.splitInfos) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tocInfos.hashCode()
        result = 31 * result + splitInfos.hashCode()
        return result
    }

    override fun toString(): String {
        return "SplitEventData(tocInfos=$tocInfos, splitInfos=$splitInfos)"
    }
}
