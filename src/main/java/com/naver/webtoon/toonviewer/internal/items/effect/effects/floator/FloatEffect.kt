/*
 * Holds the settings for a floating layer effect; distance reads back multiplied by the cut's
 * scale, or by 1 without scale info.
 */
package com.naver.webtoon.toonviewer.internal.items.effect.effects.floator

import com.naver.webtoon.toonviewer.internal.items.effect.effects.Effect
import com.naver.webtoon.toonviewer.internal.items.effect.effects.Effector

internal class FloatEffect : Effect() {
	override val effector: Effector by lazy { FloatEffector(this) }
	var duration: Long = 0
		private set
	var distance: Float = 0f
		get() = field * (cutSizeInfo?.scale ?: 1f)
		private set
}
