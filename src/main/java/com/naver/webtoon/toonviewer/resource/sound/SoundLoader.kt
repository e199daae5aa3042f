package com.naver.webtoon.toonviewer.resource.sound

interface SoundLoader<T> {
    /**
     * Only success is reported, with the local path of the loaded sound and the sound requested.
     */
    fun play(soundInfo: T, success: (path: String?, soundInfo: T) -> Unit)
}
