/*
 * Pins an element to the parent's start and centers it vertically between the parent's top and
 * bottom; its end is left free.
 */
package com.naver.webtoon.comment.presenter.components

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainToParent : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
