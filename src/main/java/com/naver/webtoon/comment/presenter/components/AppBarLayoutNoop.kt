/*
 * A shared function object that takes no arguments and does nothing.
 */
package com.naver.webtoon.comment.presenter.components

internal object AppBarLayoutNoop : () -> Unit {
    override fun invoke() {}
}
