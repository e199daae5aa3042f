package com.naver.ads.video.vast

/**
 * Options that control how a VAST document is loaded and resolved.
 */
public interface VastParserOptions {
    /** Whether more than one ad (an ad pod) may be returned. */
    public val allowMultipleAds: Boolean

    /** Maximum number of wrapper documents followed. */
    public val maxRedirects: Int

    /** Time in milliseconds to wait for each VAST document. */
    public val vastLoadTimeout: Long

    /** Macros replaced in the urls of the document, keyed without brackets (e.g. "TIMESTAMP"). */
    public val vastMacros: Map<String, String>

    /** Privacy url used for the ad choices mark when the document has none. */
    public val alternativePrivacyUrl: String?
}
