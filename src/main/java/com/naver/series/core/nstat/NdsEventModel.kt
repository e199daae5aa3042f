/*
 * Holds one analytics event (screen, category, optional action and value) for
 * NdsEventLogger.event, with equality based on the values of all four fields.
 */
package com.naver.series.core.nstat

class NdsEventModel(
    val screenName: String?,
    val eventCategory: String,
    val eventAction: String? = null,
    val eventValue: String? = null
) {
    /**
     * Accepts a numeric value and stores it as its decimal string, so value 3 and value "3" build
     * equal models.
     */
    constructor(
        screenName: String?,
        eventCategory: String,
        eventAction: String?,
        eventValue: Int
    ) : this(screenName, eventCategory, eventAction, eventValue.toString())

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NdsEventModel) return false

        if (screenName != other.screenName) return false
        if (eventCategory != other.eventCategory) return false
        if (eventAction != other.eventAction) return false
        if (eventValue != other.eventValue) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash as 0 and each step multiplies by 31, covering the same four fields that
        // equals compares.
        var result = screenName?.hashCode() ?: 0
        result = 31 * result + eventCategory.hashCode()
        result = 31 * result + (eventAction?.hashCode() ?: 0)
        result = 31 * result + (eventValue?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NdsEventModel(screenName=$screenName, eventCategory=$eventCategory, eventAction=$eventAction, eventValue=$eventValue)"
    }
}
