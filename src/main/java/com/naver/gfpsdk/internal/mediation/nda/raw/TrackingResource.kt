package com.naver.gfpsdk.internal.mediation.nda.raw

import com.naver.gfpsdk.internal.NonProgressEventTracker

/**
 * Non-progress event trackers for a resource key
 */
data class TrackingResource(
    override val key: String,
    val trackers: List<NonProgressEventTracker>
) : Resource
