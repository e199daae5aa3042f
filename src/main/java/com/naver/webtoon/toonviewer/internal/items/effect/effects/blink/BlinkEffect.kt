/*
 * Holds the settings for a blinking layer effect (repeat count, peak opacity and per-pass
 * duration), which a lazily created BlinkEffector reads.
 */
package com.naver.webtoon.toonviewer.internal.items.effect.effects.blink

import com.naver.webtoon.toonviewer.internal.items.effect.effects.Effect
import com.naver.webtoon.toonviewer.internal.items.effect.effects.Effector

internal class BlinkEffect : Effect() {
	override val effector: Effector by lazy { BlinkEffector(this) }
	var repeatCount = 0
		private set
	var opacity = 0f
		private set
	var duration: Long = 0
		private set
}
