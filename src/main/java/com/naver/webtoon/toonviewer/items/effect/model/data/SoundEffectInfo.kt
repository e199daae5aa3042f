package com.naver.webtoon.toonviewer.items.effect.model.data

/** A fade of a background sound, between two scroll percentages of its cut. */
data class SoundEffectInfo(
    val start: Float,
    val end: Float,
)
