/*
 * Internal holder of placement id, stable key and tracking id, each of which may be null.
 */
package com.braze.ui.banners

internal data class PendingBannerDismissSnapshot(
    val placementId: String?,
    val stableKey: String?,
    val trackingId: String?
)
