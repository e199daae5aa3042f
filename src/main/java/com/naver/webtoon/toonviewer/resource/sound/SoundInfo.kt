/*
 * Describes a sound to play: its URI, optional fade in and fade out effects, loop count, duration
 * and a continuous play flag.
 */
package com.naver.webtoon.toonviewer.resource.sound

import android.net.Uri
import com.naver.webtoon.toonviewer.items.effect.model.data.SoundEffectInfo

data class SoundInfo(
    val uri: Uri,
    var fadeIn: SoundEffectInfo? = null,
    var fadeOut: SoundEffectInfo? = null,
    var loop: Int = 0,
    var duration: Int = 0,
    var continuousPlay: Boolean = false
)
