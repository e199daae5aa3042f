/*
 * Binds a recommend-feed AirsCrm list to a RecyclerView row by composing AirsCrmCardList into the
 * row's ComposeView. bind collects the contents numbers of the items and keys the card list on
 * them, so pager state is kept while the same contents stay in the same order.
 */
package com.naver.series.feature.home.recommend.airscrm

import androidx.compose.runtime.key
import androidx.recyclerview.widget.RecyclerView

import com.naver.series.domain.model.recommend.AirsCrm
import com.naver.series.feature.home.databinding.RecommendAirsCrmListBinding
import com.naver.series.feature.home.recommend.uistate.RecommendFeedItemUiState

class AirsCrmListVH(
    private val binding: RecommendAirsCrmListBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(airsCrmList: RecommendFeedItemUiState.AirsCrmList) {
        binding.composeView.setContents {
            // Null data composes nothing.
            airsCrmList.data?.let { list ->
                val contentsNos = arrayListOf<Int>().apply {
                    // contentsNo values are collected in list order. ArrayList equality compares
                    // elements, so a reorder also counts as a change for key.
                    for (item in list) {
                        // An item that is neither PassPayback nor ResponsiveItemToItem returns
                        // from let, so the whole list is left uncomposed, not just that item.
                        add(
                            when (val airsCrm = item.airsCrm) {
                                is AirsCrm.PassPayback -> airsCrm.contents.contentsNo
                                is AirsCrm.ResponsiveItemToItem -> airsCrm.contents.contentsNo
                                else -> return@let
                            },
                        )
                    }
                }
                // Recreate the card list whenever the set of contents changes.
                key(contentsNos) {
                    AirsCrmCardList(properties = AirsCrmCardListProperties(list))
                }
            }
        }
    }

}
