/*
 * A banner's two image URLs, background and text, both reassignable.
 */
package com.naver.series.home.model

import androidx.annotation.Keep

@Keep
interface LegendBanner {
    var backgroundImageUrl: String
    var textImageUrl: String
}
