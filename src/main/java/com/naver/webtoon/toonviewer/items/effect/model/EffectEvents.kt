package com.naver.webtoon.toonviewer.items.effect.model

/** Told when the reader scrolls past a trigger of an effect cut. */
fun interface EffectEvents {
    fun onTriggered(triggerId: String?, offsetPosition: Int)
}
