/*
 * Plays a one-shot device vibration when its effect animates; every other lifecycle hook does
 * nothing. onReset caches the Vibrator from the cut's context, and onAnimate later uses that
 * cached value, so onReset must run first or no vibration happens.
 */
package com.naver.webtoon.toonviewer.internal.items.effect.effects.vibration

import android.content.Context
import android.media.AudioManager
import android.os.Vibrator
import com.naver.webtoon.toonviewer.internal.items.effect.effects.Effector
import com.naver.webtoon.toonviewer.internal.items.images.layer.LayerEffect
import com.naver.webtoon.toonviewer.internal.util.isTrue

internal class VibrationEffector(private val effect: VibrationEffect) : Effector() {

    /**
     * Null until onReset runs, and stays null when the context is gone or yields no Vibrator.
     */
    private var vibrator: Vibrator? = null

    override fun onReset(layerEffect: LayerEffect) {
        vibrator = layerEffect.cutSetting.context.get()?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
    }

    override fun onPause(layerEffect: LayerEffect) {
        // Nothing
    }

    override fun onUpdate(layerEffect: LayerEffect, percent: Float) {
        // Nothing
    }

    override fun onPending(layerEffect: LayerEffect, percent: Float) {
        // Nothing
    }

    override fun onAnimate(layerEffect: LayerEffect, percent: Float) {
        val audioManager =
            layerEffect.cutSetting.context.get()?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        // Vibrates only when an AudioManager is available, the toon setting's loading state counts
        // as true, and the ringer is not in silent mode.
        if (audioManager != null && effect.toonSetting?.loadingState?.value.isTrue() && audioManager.ringerMode != AudioManager.RINGER_MODE_SILENT) {
            vibrator?.vibrate(
                android.os.VibrationEffect.createOneShot(effect.duration, android.os.VibrationEffect.DEFAULT_AMPLITUDE)
            )
        }
    }

    override fun onClear(layerEffect: LayerEffect) {
        // Nothing
    }
}
