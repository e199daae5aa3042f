/*
 * Pairs an Adjust event with string parameters; setParameter skips null values and returns this
 * model for chaining.
 */
package com.naver.series.analytics

data class AdjustEventModel constructor(
    val event: AdjustEventHelper.Event,
) {
    val parameters: MutableMap<String, String> = mutableMapOf()

    fun setParameter(name: String, value: String?): AdjustEventModel {
        value?.let {
            parameters[name] = it
        }
        return this
    }
}
