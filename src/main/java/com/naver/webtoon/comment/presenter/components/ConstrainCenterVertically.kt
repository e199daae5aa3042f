/*
 * Ties an element's top and bottom to the parent, which centers it vertically, and pins its end to
 * the parent's end.
 */
package com.naver.webtoon.comment.presenter.components

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainCenterVertically : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
        }
    }
}
