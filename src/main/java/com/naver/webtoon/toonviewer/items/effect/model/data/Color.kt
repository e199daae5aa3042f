package com.naver.webtoon.toonviewer.items.effect.model.data

/** A colour from the effect data, as an ARGB int. */
data class Color(val argb: Int)
