package com.naver.ads.video

import android.net.Uri
import kotlinx.parcelize.Parcelize

/**
 * Sealed: UriSource and XmlSource are the only kinds, so a when over them is exhaustive.
 */
public sealed class VastRequestSource : VideoAdsRequestSource() {
    /**
     * Constructs VastRequestSource with URI.
     */
    @Parcelize
    public data class UriSource(val uri: Uri) : VastRequestSource()

    /**
     * Constructs VastRequestSource with XML String.
     */
    @Parcelize
    public data class XmlSource(val xml: String) : VastRequestSource()
}
