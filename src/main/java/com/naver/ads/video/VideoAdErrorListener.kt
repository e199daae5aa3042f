package com.naver.ads.video

/**
 * Listener for errors raised while loading or playing video ads.
 */
public fun interface VideoAdErrorListener {
    public fun onAdError(adError: VideoAdError)
}
