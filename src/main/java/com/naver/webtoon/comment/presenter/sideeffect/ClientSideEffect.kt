/*
 * Defines the closed set of client side effects, currently only Finish.
 */
package com.naver.webtoon.comment.presenter.sideeffect

sealed interface ClientSideEffect {
    data object Finish : ClientSideEffect
}
