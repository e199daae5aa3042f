/*
 * Carries a spin effect's settings (repeat count, animator duration in milliseconds and rotation
 * direction) and lazily creates a SpinEffector bound to this instance.
 */
package com.naver.webtoon.toonviewer.internal.items.effect.effects.spin

import com.naver.webtoon.toonviewer.internal.items.effect.effects.Effect
import com.naver.webtoon.toonviewer.internal.items.effect.effects.Effector
import com.naver.webtoon.toonviewer.items.effect.model.data.effect.Direction

internal class SpinEffect : Effect() {
    override val effector: Effector by lazy { SpinEffector(this) }
    val repeatCount: Int = 0
    val duration: Long = 0
    val direction: Direction? = null
}
