/*
 * Carries one event's screen, category, action and value; the secondary constructor turns an Int
 * value into its decimal string.
 */
package com.naver.series.common.ndsapp

data class NdsEventModel(
    val screenName: String?,
    val eventCategory: String,
    val eventAction: String? = null,
    val eventValue: String? = null
) {

    constructor(
        screenName: String?,
        eventCategory: String,
        eventAction: String?,
        eventValue: Int
    ) : this(screenName, eventCategory, eventAction, eventValue.toString())
}
