/*
 * Diff callback that uses the base list comparison, and additionally requires isAdult to equal
 * isCertified before two items count as having the same contents.
 */
package com.naver.series.common.ui.home.adapter

import com.naver.series.core.ui.recyclerview.SimpleListDiffCallback

class AdultCertDiffCallback<T>(oldList: List<T>?, newList: List<T>?) : SimpleListDiffCallback<T>(oldList, newList) {

    private var isAdult: Boolean = false
    private var isCertified: Boolean = false

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Whenever the base comparison reports a difference, the result is false and the flags are
        // not checked.
        if (!super.areContentsTheSame(oldItemPosition, newItemPosition)) return false
        return isAdult == isCertified
    }
}
