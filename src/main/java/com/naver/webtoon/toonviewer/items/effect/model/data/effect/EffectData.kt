package com.naver.webtoon.toonviewer.items.effect.model.data.effect

/** One effect of the effect data; startFrame is the index of the cut it starts on. */
open class EffectData(var startFrame: Int = 0)

/** The effects of an episode, ordered by the cut they start on. */
data class Effects(val effects: List<EffectData>)
