package com.naver.webtoon.toonviewer.internal.items.effect.effects.floator

import com.naver.webtoon.toonviewer.internal.items.effect.effects.Effect

internal class FloatEffect : Effect() {
	var duration: Long = 0
		private set
	var distance: Float = 0f
		get() = field * (cutSizeInfo?.scale ?: 1f)
		private set
}
