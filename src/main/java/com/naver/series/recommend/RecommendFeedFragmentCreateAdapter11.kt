/*
 * Wraps a RecommendHomeViewModel as a one-argument callback over OldItemToItemList items. The
 * superclass receives the view model as the bound receiver plus a JVM descriptor, where the dollar
 * sign marks OldItemToItemList as nested in RecommendFeedItemUiState.
 */
package com.naver.series.recommend

import com.naver.series.feature.home.recommend.RecommendHomeViewModel
import com.naver.series.feature.home.recommend.uistate.RecommendFeedItemUiState
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to RecommendHomeViewModel.applyItemToContents.
internal class RecommendFeedFragmentCreateAdapter11(targetViewModel: RecommendHomeViewModel) :
    FunctionReferenceImpl(
        /* arity = */ 1,
        /* receiver = */ targetViewModel,
        /* owner = */ RecommendHomeViewModel::class.java,
        /* name = */ "applyItemToContents",
        /* signature = */ "applyItemToContents(Lcom/naver/series/feature/home/recommend/uistate/RecommendFeedItemUiState\$OldItemToItemList;)V",
        /* flags = */ 0
    ),
    Function1<RecommendFeedItemUiState.OldItemToItemList, Unit> {

    /**
     * Recovers the bound view model from the untyped receiver, a safe cast since the constructor
     * only takes that type, and hands the item to applyItemToContents.
     */
    override fun invoke(p1: RecommendFeedItemUiState.OldItemToItemList) {
        (receiver as RecommendHomeViewModel).applyItemToContents(p1)
    }
}
