package com.naver.webtoon.toonviewer.internal.items.effect.util

/**
 * Lightweight immutable 2D vector used for simple position value holding.
 */
internal data class Vec2(val x: Float, val y: Float)
