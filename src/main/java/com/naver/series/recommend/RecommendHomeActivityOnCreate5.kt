/*
 * Callback that routes a home item's more-button click to the activity's onClickMoreButton
 * handler.
 */
package com.naver.series.recommend

import com.naver.series.recommend.model.RecommendHomeItem

class RecommendHomeActivityOnCreate5(private val receiver: RecommendHomeActivity) :
    Function1<RecommendHomeItem, Unit> {
    override fun invoke(item: RecommendHomeItem) = receiver.onClickMoreButton(item)
}
