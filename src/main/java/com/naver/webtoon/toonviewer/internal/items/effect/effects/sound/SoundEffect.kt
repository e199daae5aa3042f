/*
 * Holds the URI of a sound and lazily creates its SoundEffector. pending reaches the base Effect
 * only on the first call made while the status is not already PENDING.
 */
package com.naver.webtoon.toonviewer.internal.items.effect.effects.sound

import com.naver.webtoon.toonviewer.internal.items.effect.EffectStatus
import com.naver.webtoon.toonviewer.internal.items.effect.effects.Effect
import com.naver.webtoon.toonviewer.internal.items.effect.effects.Effector
import com.naver.webtoon.toonviewer.internal.items.images.layer.LayerEffect
import com.naver.webtoon.toonviewer.internal.util.isFalse

class SoundEffect : Effect() {
    override val effector: Effector by lazy { SoundEffector(this) }

    /**
     * Reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var soundUri: String
        private set

    private var played = false

    override fun pending(
        layerEffect: LayerEffect,
        durationPercent: Float,
    ) {
        // Plays at most once; the played flag keeps later calls from triggering it again.
        if (status != EffectStatus.PENDING && played.isFalse()) {
            played = true
            super.pending(layerEffect, durationPercent)
        }
    }
}
