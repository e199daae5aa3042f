package com.naver.webtoon.toonviewer.resource.sound

interface SoundLoader<T> {
    /**
     * Only success is reported, together with a retryCount.
     */
    fun play(soundInfo: T, success: (soundInfo: T, retryCount: Int) -> Unit)
}
