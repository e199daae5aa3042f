package com.naver.ads.video.player

import android.view.ViewGroup

/**
 * Specification of a video ad display container.
 */
data class VideoAdDisplayContainer(

    /**
     * [ViewGroup] that displays all screen objects including texts, clickable layers, but excluding a video player.
     */
    val adContainer: ViewGroup,

    /**
     * Specifies the surface for the video ad display.
     */
    val adPlayer: VideoAdPlayer,

    /**
     * Specifies the companion slots for the video ad display.
     */
    val companionAdSlot: CompanionAdSlot?,

    )
