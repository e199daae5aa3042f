/*
 * Non-null snapshot of a banner's placement id, stable key and tracking id, kept from shrinking by
 * @Keep.
 */
package com.braze.ui.banners

import androidx.annotation.Keep

@Keep
data class BannerDismissSnapshot(val placementId: String, val stableKey: String, val trackingId: String) {
    companion object {
        fun fromNullableFields(placementId: String?, stableKey: String?, trackingId: String?): BannerDismissSnapshot? {
            // Any null field, such as trackingId, yields null instead of a partial snapshot.
            if (placementId == null || stableKey == null || trackingId == null) {
                return null
            }
            return BannerDismissSnapshot(placementId, stableKey, trackingId)
        }
    }
}
