/*
 * Vibration effect that hands its work to a lazily created VibrationEffector, which reads this
 * effect's duration.
 */
package com.naver.webtoon.toonviewer.internal.items.effect.effects.vibration

import com.naver.webtoon.toonviewer.internal.items.effect.EffectStatus
import com.naver.webtoon.toonviewer.internal.items.effect.effects.Effect
import com.naver.webtoon.toonviewer.internal.items.effect.effects.Effector
import com.naver.webtoon.toonviewer.internal.items.images.layer.LayerEffect

internal class VibrationEffect : Effect() {
    override val effector: Effector by lazy { VibrationEffector(this) }
    val duration = 0L
    override fun update(layerEffect: LayerEffect, percent: Float) {
        // Only a PENDING effect passes its update to the base class; in any other status the call
        // is ignored.
        if (status != EffectStatus.PENDING) return
        super.update(layerEffect, percent)
    }
}
