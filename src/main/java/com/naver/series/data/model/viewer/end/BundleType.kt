/*
 * Two bundle kinds that BundleData's bundleType property can hold.
 */
package com.naver.series.data.model.viewer.end

import androidx.annotation.Keep

@Keep
enum class BundleType {
    BARGAIN,
    ALL_VOLUME_BOUND
}
