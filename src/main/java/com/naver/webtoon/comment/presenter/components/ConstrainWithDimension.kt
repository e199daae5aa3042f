/*
 * Builds the title's constraints: it is centered vertically in the parent, its end is bounded by
 * the actions' start, and its width fills whatever span its start and end links define.
 */
package com.naver.webtoon.comment.presenter.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class ConstrainWithDimension(
    private val isCut: Boolean,
    private val toolbarRef: ConstrainedLayoutReference,
    private val actionRef: ConstrainedLayoutReference,
    private val anchor: ConstraintLayoutBaseScope.VerticalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            when (isCut) {
                // Not cut: the title starts 2.dp after the back button, and a bias of 0 keeps it
                // hugging the start.
                false -> linkTo(start = toolbarRef.end, end = actionRef.start, startMargin = 2.dp, bias = 0f)
                // Cut: the title spans from the guideline to the actions, mirroring the space
                // reserved at the end.
                true -> linkTo(start = anchor, end = actionRef.start)
            }
            width = Dimension.fillToConstraints
        }
    }
}
