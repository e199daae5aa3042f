/*
 * Starts, stops and fades background sound from a scroll percent. playSound asks the resource
 * loader's sound loader for the sound. When a saved path comes back, it gets a player for that
 * path from the shared SoundPlayManager, runs the START, PLAY or END rules on it and then sets the
 * volume. lastSoundUri remembers the path this helper last started, so starting a different path
 * stops the old player first, and stopCurrent stops that player.
 */
package com.naver.webtoon.toonviewer.internal.items.effect.effects

import android.content.Context
import android.net.Uri
import com.naver.webtoon.toonviewer.internal.ToonSetting
import com.naver.webtoon.toonviewer.internal.items.effect.model.view.BackgroundSoundInfo
import com.naver.webtoon.toonviewer.internal.items.effect.model.view.BackgroundSoundStatus
import com.naver.webtoon.toonviewer.internal.support.controller.player.sound.SoundPlayManager
import com.naver.webtoon.toonviewer.internal.support.controller.player.sound.SoundPlayer
import com.naver.webtoon.toonviewer.internal.util.isFalse
import com.naver.webtoon.toonviewer.resource.ResourceLoader

class BackgroundSoundPlayHelper(
    private val toonSetting: ToonSetting,
    private val soundPlayManager: SoundPlayManager
) {
    /**
     * Path this helper last started; null before any start and after stopCurrent.
     */
    private var lastSoundUri: String? = null
    private var currentSavedPath: String? = null

    /**
     * The lambda builds a SoundPlayer from the parsed path, for getOrCreatePlayer to use under
     * that key.
     */
    private fun getSoundPlayer(context: Context, soundUri: String): SoundPlayer =
        soundPlayManager.getOrCreatePlayer(soundUri) {
            val uri = Uri.parse(soundUri)
            SoundPlayer(context, uri, toonSetting)
        }

    fun playSound(
        context: Context,
        percent: Float,
        soundInfo: BackgroundSoundInfo,
        resourceLoader: ResourceLoader?
    ) {
        // With no resource loader nothing happens, and a playing sound is not stopped either.
        val soundLoader = resourceLoader?.soundLoader ?: return

        // When isFalse holds for the error state's value, any current sound is stopped and no
        // sound is loaded.
        if (toonSetting.errorState.value.isFalse()) {
            stopCurrent()
            return
        }

        soundLoader.play(soundInfo.sound) { savedPath, _ ->
            savedPath ?: return@play
            // Recorded before applyStatus so startPlaying can compare it with lastSoundUri.
            currentSavedPath = savedPath
            val soundPlayer = getSoundPlayer(context, savedPath)
            applyStatus(percent, soundPlayer, soundInfo)
        }
    }

    private fun applyStatus(
        percent: Float,
        player: SoundPlayer,
        soundInfo: BackgroundSoundInfo
    ) {
        when (soundInfo.status) {
            BackgroundSoundStatus.START -> handleStart(percent, soundInfo, player)
            BackgroundSoundStatus.PLAY -> handlePlay(percent, soundInfo, player)
            BackgroundSoundStatus.END -> handleEnd(percent, soundInfo, player)
            else -> {

            }
        }

        applyVolume(percent, soundInfo, player)
    }

    private fun startPlaying(
        percent: Float,
        soundInfo: BackgroundSoundInfo,
        player: SoundPlayer
    ) {
        // A different path means another background sound was started here, so it is stopped to
        // keep two from overlapping; on the first start lastSoundUri is null, and stopCurrent
        // finds no player to stop.
        if (lastSoundUri != currentSavedPath) {
            stopCurrent()
        }

        player.play(soundInfo.sound.loop)
        lastSoundUri = currentSavedPath
    }

    private fun handleStart(
        percent: Float,
        soundInfo: BackgroundSoundInfo,
        player: SoundPlayer
    ) {
        // A negative percent stops the player; a percent from 0 to 100 starts it only if it is
        // idle; above 100 it is left as is.
        when {
            percent < 0f -> {
                player.stop()
            }

            !player.isPlaying() && percent in 0f..100f -> {
                startPlaying(percent, soundInfo, player)
            }

            else -> {

            }
        }
    }

    private fun handlePlay(
        percent: Float,
        soundInfo: BackgroundSoundInfo,
        player: SoundPlayer
    ) {
        when {
            player.isPlaying() -> {

            }

            // Outside 0 to 100 an idle player stays idle; inside that range it is started.
            percent !in 0f..100f -> {

            }

            else -> {
                startPlaying(percent, soundInfo, player)
            }
        }
    }

    private fun handleEnd(
        percent: Float,
        soundInfo: BackgroundSoundInfo,
        player: SoundPlayer
    ) {
        when {
            // At 100 or more a playing sound stops, and at 0 or below it is left alone; for
            // example percent 50 calls startPlaying even when the player is already playing.
            percent <= 0f || percent >= 100f -> {
                if (player.isPlaying() && percent >= 100f) {
                    player.stop()
                }
            }

            else -> {
                startPlaying(percent, soundInfo, player)
            }
        }
    }

    private fun applyVolume(
        percent: Float,
        bgmPercentInfo: BackgroundSoundInfo,
        soundPlayer: SoundPlayer
    ) {
        when {
            // Out-of-range percents leave the volume unchanged.
            percent < 0f || percent > 100f -> {
                return
            }

            bgmPercentInfo.status == BackgroundSoundStatus.PLAY -> {
                if (soundPlayer.isPlaying()) {
                    soundPlayer.setVolume(1f, 1f)
                }
            }

            else -> {
                // Stays null for START outside the fade-in window, so the volume is then left as
                // it was.
                var volumeRatio: Float? = null

                // Fade-in
                if (bgmPercentInfo.status == BackgroundSoundStatus.START) {
                    val fadeIn = bgmPercentInfo.sound.fadeIn
                    if (fadeIn != null && fadeIn.start <= percent && fadeIn.end >= percent) {
                        // For example fadeIn 0 to 20 at percent 5 gives 5 / 20 = 0.25.
                        volumeRatio = (percent - fadeIn.start) / (fadeIn.end - fadeIn.start)
                    }
                }

                // Fade-out
                if (volumeRatio == null && bgmPercentInfo.status == BackgroundSoundStatus.END) {
                    val fadeOut = bgmPercentInfo.sound.fadeOut
                    volumeRatio = if (fadeOut != null && fadeOut.start <= percent && fadeOut.end >= percent) {
                        // For example fadeOut 80 to 100 at percent 90 gives 1 - 10 / 20 = 0.5;
                        // outside the window END plays at full volume.
                        1f - ((percent - fadeOut.start) / (fadeOut.end - fadeOut.start))
                    } else {
                        1f
                    }
                }

                volumeRatio?.let { ratio ->
                    if (soundPlayer.isPlaying()) {
                        soundPlayer.setVolume(ratio, ratio)
                    }
                }
            }
        }
    }

    fun stopCurrent() {
        lastSoundUri?.let {
            // Looks up the existing player only, so a player is never created just to stop it.
            val soundPlayer = soundPlayManager.getPlayer(it)
            soundPlayer?.stop()
        }
        lastSoundUri = null
    }
}
