package com.naver.webtoon.toonviewer.items.images.cut

import android.net.Uri

/**
 *@Description Sound event 처리 로직
 */
interface CutSoundEvent {
    /**
     * Every method defaults to doing nothing, so implementers override only the events they need.
     */
    fun playSound(soundUri: Uri) {}
    fun seekSound(soundUri: Uri, seekPosition: Int) {}
    fun stopSound(soundUri: Uri) {}
}
