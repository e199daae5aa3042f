/*
 * A single-method callback that switches a call-to-action between highlighted and normal colors.
 */
package com.naver.series.advertisement.gfp

internal fun interface CtaShowInterestUpdater {
    fun setShowInterest(showInterest: Boolean)
}
