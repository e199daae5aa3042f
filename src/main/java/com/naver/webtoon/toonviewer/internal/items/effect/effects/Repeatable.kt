/*
 * Gives the message id, delay and repeat check that RepeatEffector uses.
 */
package com.naver.webtoon.toonviewer.internal.items.effect.effects

internal interface Repeatable {
    val messageWhat: Int
    val delayMillis: Long

    fun shouldRepeat(): Boolean
}
