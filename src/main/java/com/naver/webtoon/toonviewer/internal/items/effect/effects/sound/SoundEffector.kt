/*
 * Plays an effect's sound through a SoundPlayer kept by key in the toon setting's play manager.
 * onReset builds the key and asks the sound loader for the file, keeping its local path. onAnimate
 * plays from that path, or loads first and plays from the success callback, while the loading flag
 * blocks overlapping requests. onClear forgets the path, key and flag.
 */
package com.naver.webtoon.toonviewer.internal.items.effect.effects.sound

import android.content.Context
import android.net.Uri
import com.naver.webtoon.toonviewer.internal.items.effect.EffectStatus
import com.naver.webtoon.toonviewer.internal.items.effect.effects.Effector
import com.naver.webtoon.toonviewer.internal.items.images.layer.LayerEffect
import com.naver.webtoon.toonviewer.internal.support.controller.player.sound.SoundPlayer
import com.naver.webtoon.toonviewer.internal.util.isFalse
import com.naver.webtoon.toonviewer.resource.sound.SoundInfo

class SoundEffector(val effect: SoundEffect) : Effector() {

    private var localPath: String? = null
    private var soundKey: String? = null
    private var loading = false

    override fun onReset(layerEffect: LayerEffect) {
        val errorState = effect.toonSetting?.errorState?.value
        // When errorState reads false, this call sets no key or path.
        if (errorState.isFalse()) {
            return
        }

        // Layer name plus the identity hash of the effect object, so different effect instances on
        // one layer normally get different players.
        soundKey = "${layerEffect.layerEvent.layerName}_${System.identityHashCode(effect)}"

        val resourceLoader = resourceLoader?.soundLoader ?: return
        val soundUri = Uri.parse(effect.soundUri)
        resourceLoader.play(
            soundInfo = SoundInfo(uri = soundUri),
            success = { path, sound ->
                if (sound.uri.toString() == effect.soundUri) {
                    // Kept only when the loaded sound's URI string equals the effect's.
                    localPath = path
                }
            },
        )
    }

    @Synchronized
    override fun onUpdate(
        layerEffect: LayerEffect,
        durationPercent: Float,
    ) {
    }

    @Synchronized
    override fun onPending(
        layerEffect: LayerEffect,
        durationPercent: Float,
    ) {
        // There is nothing to stop until onReset has produced a key.
        val key = soundKey ?: return
        effect.toonSetting?.soundPlayManager?.getPlayer(key)?.stop()
    }

    @Synchronized
    override fun onClear(layerEffect: LayerEffect) {
        localPath = null
        soundKey = null
        loading = false
    }

    override fun onPause(layerEffect: LayerEffect) {
    }

    override fun onAnimate(
        layerEffect: LayerEffect,
        durationPercent: Float,
    ) {
        if (loading) return // 이미 로딩 중이라면 중복 재생 방지

        if (localPath != null) {
            // 이미 로컬 파일이 준비된 경우 → context 꺼내서 재생
            val context = layerEffect.cutSetting.context.get() ?: return
            playSound(context)
        } else {
            // 로컬 경로 없으면 새로 로딩 시작
            loading = true

            val resourceLoader = resourceLoader?.soundLoader ?: return
            val soundUri = Uri.parse(effect.soundUri)
            resourceLoader.play(
                soundInfo = SoundInfo(uri = soundUri),
                success = { path, sound ->
                    if (sound.uri.toString() == effect.soundUri) {
                        localPath = path
                        // This runs inside the loader's success callback, so playSound is reached
                        // only after the path has been stored.
                        val context = layerEffect.cutSetting.context.get() ?: return@play
                        playSound(context)
                    }
                    // 로딩이 끝나면 로딩 상태 해제
                    loading = false
                },
            )
        }
    }

    /**
     * Synchronized on this effector, like onUpdate, onPending and onClear, so clearing the path
     * and key cannot interleave with a play in progress.
     */
    @Synchronized
    private fun playSound(context: Context) {
        val setting = effect.toonSetting ?: return
        val path = localPath ?: return
        val key = soundKey ?: return
        // Besides the error state, status NONE or PAUSED also suppresses playback.
        if (setting.errorState.value.isFalse()) return
        // 꺼져있으면
        if (effect.status == EffectStatus.NONE) return

        if (effect.status == EffectStatus.PAUSED) {
            return
        }

        // One player per key is created on first use and reused on later plays.
        val sound = setting.soundPlayManager.getOrCreatePlayer(key) {
            SoundPlayer(
                context = context,
                soundUri = Uri.parse(path),
                toonSetting = effect.toonSetting,
            )
        }
        // A player that is still playing is stopped before play(1) is called on it again.
        if (sound.isPlaying()) {
            sound.stop()
        }
        sound.play(1)
    }
}
