/*
 * Plain data holder grouping a mutable session map with three related values.
 */
package com.navercorp.ntracker.ntrackersdk.model

data class SessionResolution(
    val sessionDict: MutableMap<String, Any>,
    val newNlm30: String?,
    val deleteNlm30: Boolean,
    val prevActionUsed: Boolean,
)
