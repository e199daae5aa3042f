package com.naver.gfpsdk

/**
 * Exposes the list of mute feedback items to pick from.
 */
interface AdMuteFeedbacksProvider {
    /**
     * Returns the mute feedback items.
     */
    val feedbacks: List<AdMuteFeedback>
}
