/*
 * Serializable banner dismissal record: banner id, optional stable key, dismissal time in
 * milliseconds.
 */
package com.braze.models

import kotlinx.serialization.Serializable

@Serializable
data class BannerPendingDismissal(
    val bannerId: String,
    val stableKey: String? = null,
    val dismissalTimeMs: Long
)
