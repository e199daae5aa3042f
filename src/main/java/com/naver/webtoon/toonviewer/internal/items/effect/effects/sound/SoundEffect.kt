package com.naver.webtoon.toonviewer.internal.items.effect.effects.sound

import com.naver.webtoon.toonviewer.internal.items.effect.EffectStatus
import com.naver.webtoon.toonviewer.internal.items.effect.effects.Effect
import com.naver.webtoon.toonviewer.internal.items.images.layer.LayerEffect
import com.naver.webtoon.toonviewer.internal.util.isFalse

class SoundEffect : Effect() {

    lateinit var soundUri: String
        private set

    override fun playIfPending(
        layerEffect: LayerEffect,
        durationPercent: Float,
    ) {
        // Plays at most once per pending phase; the played flag keeps later calls from triggering
        // it again.
        if (status == EffectStatus.PENDING && played.isFalse()) {
            super.playIfPending(layerEffect, durationPercent)
        }
    }
}
