/*
 * Compares the stored contents and volume numbers with a requested pair, both to report a change
 * and to decide whether the end-view items must be reset.
 */
package com.naver.series.feature.viewer.novel.viewmodel

object EndViewSeedResetPolicy {
    fun isContentsOrVolumeChanged(
        currentContentsNo: Int?,
        currentVolumeNo: Int?,
        requestedContentsNo: Int,
        requestedVolumeNo: Int,
    ): Boolean {
        return currentContentsNo != requestedContentsNo || currentVolumeNo != requestedVolumeNo
    }

    fun shouldResetEndViewItems(
        previousContentsNo: Int?,
        previousVolumeNo: Int?,
        requestedContentsNo: Int,
        requestedVolumeNo: Int,
        previousEndViewItems: List<*>?,
        newEndViewItems: List<*>?,
    ): Boolean {
        // A null previous number never equals the requested Int, so this always resets.
        if (previousContentsNo != requestedContentsNo || previousVolumeNo != requestedVolumeNo) {
            return true
        }
        // For the same pair, reset only when the two lists differ by equals.
        return previousEndViewItems != newEndViewItems
    }
}
