package com.naver.ads.video.player

/**
 * A VAST element that carries tracking urls: an ad, a companion, an icon or a non-linear ad.
 * The urls of an event are looked up by the event's key (for example "start", "click", "creativeView").
 */
public interface TrackingProvider {
    public fun getTrackingUrlTemplates(eventKey: String): List<String>
}
