package com.naver.ads.video.player

/**
 * An event raised by a UI element of the player, such as [PlayerEvent], [CompanionEvent],
 * [IconEvent] or [NonLinearEvent].
 */
public interface VastEventProvider
