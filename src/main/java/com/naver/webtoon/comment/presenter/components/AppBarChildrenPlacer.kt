/*
 * Placement callback for a layout: when invoked inside a placement scope, it asks the measurer to
 * place the stored measurables at the positions it has solved.
 */
package com.naver.webtoon.comment.presenter.components

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

internal class AppBarChildrenPlacer(private val measurer: Measurer, private val measurables: List<Measurable>) :
    (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) = with(measurer) { scope.performLayout(measurables) }
}
