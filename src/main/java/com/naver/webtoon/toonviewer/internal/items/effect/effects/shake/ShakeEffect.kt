/*
 * Holds the parameters of a shake, which RepeatShakeEffect reads when it is built, and lazily
 * creates one ShakeEffector for this instance.
 */
package com.naver.webtoon.toonviewer.internal.items.effect.effects.shake

import com.naver.webtoon.toonviewer.internal.items.effect.effects.Effect
import com.naver.webtoon.toonviewer.internal.items.effect.effects.Effector
import com.naver.webtoon.toonviewer.items.effect.model.data.effect.Direction

class ShakeEffect : Effect() {
    override val effector: Effector by lazy { ShakeEffector(this) }

    var repeatCount: Int = 0
        private set

    var duration: Long = 0L
        private set

    /**
     * Reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var direction: Direction
        private set

    var scale: Float = 0f
        private set
}
