/*
 * A size listener that converts the reported pixel width to Dp with the given density and stores
 * it; for example, 120px at density 3 becomes 40.dp.
 */
package com.naver.webtoon.comment.presenter.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.Dp

internal class StoreWidthDp(private val density: Density, private val state: MutableState<Dp>) :
    (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        state.value = with(density) { size.width.toDp() }
    }
}
