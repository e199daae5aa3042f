/*
 * Exposes the view model's refresh as a function of an optional index, which is passed through
 * unchanged.
 */
package com.naver.series.feature.contents.home.single

import com.naver.series.feature.contents.home.ContentsHomeViewModel

internal class RefreshAction(private val viewModel: ContentsHomeViewModel) : (Int?) -> Unit {
    override fun invoke(index: Int?) {
        viewModel.refresh(index)
    }
}
