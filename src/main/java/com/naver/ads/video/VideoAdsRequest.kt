package com.naver.ads.video

import android.os.Bundle
import android.os.Parcelable
import com.naver.ads.video.player.ContentProgressProvider
import com.naver.ads.video.vast.VastParserOptions
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * A container for all the properties that you can use to request ads from an ad server.
 */
@Parcelize
data class VideoAdsRequest(
    /**
     * Specifies information about video ad sources.
     */
    val source: VideoAdsRequestSource,
    /**
     * Options to specify if an advertisement auto play will be used.
     */
    val adWillAutoPlay: Boolean = true,
    /**
     * Options to specify if an advertisement will play muted.
     */
    val adWillPlayMuted: Boolean = false,
    /**
     * Options to specify if the VAST response can return multiple ads or one.
     */
    override val allowMultipleAds: Boolean = false,
    /**
     * Specifies the maximum number of redirects.
     */
    override val maxRedirects: Int = 5,
    /**
     * Amount of time in milliseconds to wait for
     * the VAST document to load.
     */
    override val vastLoadTimeout: Long = 5000,
    /**
     * Map of macros to be substituted in the vast document.
     */
    override val vastMacros: Map<String, String> = emptyMap(),
    /**
     * Describes ad type
     */
    val inStreamAd: Boolean = true,
    /**
     * The [ContentProgressProvider] for the mid-roll.
     */
    val contentProgressProvider: @RawValue ContentProgressProvider? = null,
    /**
     * Sets the duration of content video.
     */
    val contentDuration: Float? = -1f,
    /**
     * URL of content video.
     */
    val contentUrl: String? = null,
    /**
     * Use VideoClicks tag for click urls
     */
    val useVideoClicksTag: Boolean = true,
    /**
     * Data relating to additional extra parameters for VideoAdsRequest.
     * null represents the absence of any extra data.
     */
    val extra: Bundle? = null,
    /**
     * Set to true to display companion ad when skip button is available.
     */
    val companionAdWillDisplayWithOutSkip: Boolean = true
) : VastParserOptions, Parcelable {

    /**
     * Alternative privacy url
     */
    override val alternativePrivacyUrl: String? = extra?.getString("alternative_privacy_url")

    /**
     * A container for VideoAdsRequest builder class.
     */
    class Builder

    /**
     * This companion object is empty. It still lets extension members be declared on
     * VideoAdsRequest.Companion and called as VideoAdsRequest.name(...).
     */
    companion object
}
