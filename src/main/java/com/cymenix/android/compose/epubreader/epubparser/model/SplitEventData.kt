package com.cymenix.android.compose.epubreader.epubparser.model

import android.util.SparseArray

class SplitEventData {
    /**
     * Both fields must be set before equals, hashCode or toString runs; reading an unset lateinit
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var tocInfos: List<TocInfo>

    private lateinit var splitInfos: SparseArray<Int>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SplitEventData) return false

        if (tocInfos != other.tocInfos) return false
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
