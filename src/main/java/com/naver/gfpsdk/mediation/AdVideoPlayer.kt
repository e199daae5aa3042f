package com.naver.gfpsdk.mediation

/**
 * The app's content video player that in-stream video ads are played in; handed to video ad
 * adapters through [com.naver.gfpsdk.internal.mediation.VideoAdMutableParam].
 */
interface AdVideoPlayer
