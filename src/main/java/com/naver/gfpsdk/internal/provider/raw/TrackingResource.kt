/*
 * Binds the non-progress event trackers for one resource key.
 */
package com.naver.gfpsdk.internal.provider.raw

import com.naver.gfpsdk.internal.NonProgressEventTracker

internal data class TrackingResource(override val key: String, val trackers: List<NonProgressEventTracker>) : Resource
