/*
 * A function object that does nothing when invoked and returns Unit.
 */
package com.naver.webtoon.toonviewer

internal object AddItemCallback1 : () -> Unit {
    override fun invoke() = Unit
}
