package com.naver.ads.video.player

/**
 * An interface that provides impression urls.
 */
public interface ImpressionTrackingProvider : TrackingProvider {
    /**
     * Returns the impression tracking url templates.
     *
     * @return list of impression tracking url
     */
    public fun getImpressionUrlTemplates(): List<String>
}
