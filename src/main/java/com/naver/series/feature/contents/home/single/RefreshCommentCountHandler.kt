/*
 * A no-argument function object that, each time it is invoked, asks the view model to refresh the
 * comment count.
 */
package com.naver.series.feature.contents.home.single

import com.naver.series.feature.contents.home.ContentsHomeViewModel

internal class RefreshCommentCountHandler(
    private val viewModel: ContentsHomeViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.refreshCommentCount()
    }
}
