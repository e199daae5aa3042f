/*
 * Pairs a sound resource with its background playback status value.
 */
package com.naver.webtoon.toonviewer.internal.items.effect.model.view

import com.naver.webtoon.toonviewer.resource.sound.SoundInfo

data class BackgroundSoundInfo(val sound: SoundInfo, val status: BackgroundSoundStatus)
