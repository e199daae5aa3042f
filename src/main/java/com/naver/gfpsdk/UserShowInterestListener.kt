package com.naver.gfpsdk

/**
 * Receives both transitions: true when interest starts, false when it stops.
 */
interface UserShowInterestListener {
    /**
     * Called when the interest state changes.
     *
     * @param showInterest `true` if now showing interest, `false` if stopping.
     */
    fun onShowInterestChanged(showInterest: Boolean)
}
