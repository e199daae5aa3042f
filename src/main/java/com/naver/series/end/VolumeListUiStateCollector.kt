/*
 * Renders each volume list UI state into the end fragment's adapters. Loaded submits the page
 * list. Complete and Empty submit a list, either the real one or a single empty placeholder, and
 * append the item-to-item and footer adapters once. NotInitialized clears the list and removes
 * those adapters, while Error only asks the view model to reload offline mode. Every emission
 * first logs a diagnostic message.
 */
package com.naver.series.end

import com.naver.series.core.log.LoggingHelper
import com.naver.series.end.adapter.EndFooterAdapter
import com.naver.series.end.adapter.EndItemToItemListAdapter
import com.naver.series.end.model.EndVolumeSection
import com.naver.series.end.model.VolumeListUiState
import com.naver.series.paging.PagingItem
import com.naver.series.paging.PagingState
import kotlinx.coroutines.flow.FlowCollector

class VolumeListUiStateCollector(private val fragment: NormalContentsEndFragment) :
        FlowCollector<VolumeListUiState> {
    override suspend fun emit(value: VolumeListUiState) {
        val pagingState = value.pagingState
        // Logs the non-service flag (service type not "Y"), the right-volume filter and offline
        // mode on every emission, before any branch runs.
        LoggingHelper.putCustomMessage("end_paged_list_repository_report_info", "nonService : ${fragment.endViewModel.contents.value?.serviceStateType != "Y"}, rightOnly : ${fragment.endViewModel.rightVolumeFilter}, offlineMode : ${fragment.endViewModel.offlineMode.value}")

        if (pagingState is PagingState.Loaded) {
            // The scroll restore runs in the commit callback, so it happens after the new list is
            // applied and the target position exists.
            fragment.recyclerAdapter?.submitList(value.volumeList) {
                if (pagingState.shouldRestoreScrollPosition) {
                    fragment.scrollToVolume(pagingState.restoreScrollPosition)
                }
            }
        } else if (pagingState is PagingState.Complete) {
            fragment.recyclerAdapter?.submitList(value.volumeList) {
                if (pagingState.shouldRestoreScrollPosition) {
                    fragment.scrollToVolume(pagingState.restoreScrollPosition)
                }
            }

            (fragment.itemToItemAdapter)?.let {
                fragment.concatAdapter?.apply {
                    // The type check keeps repeated Complete or Empty emissions from adding a
                    // second item-to-item adapter.
                    if (adapters.none { adapter -> adapter is EndItemToItemListAdapter }) {
                        addAdapter(it)
                    }
                }
            }

            (fragment.footerAdapter)?.let {
                fragment.concatAdapter?.apply {
                    // The same guard keeps only one footer adapter, which is appended after the
                    // item-to-item adapter.
                    if (adapters.firstOrNull { adapter -> adapter is EndFooterAdapter } == null) {
                        addAdapter(it)
                    }
                }
            }
        } else if (pagingState is PagingState.Error) {
            // The list stays as it is; only the offline mode is reloaded.
            fragment.endViewModel.reloadOfflineMode()
        } else if (pagingState is PagingState.Loading) {
        } else if (pagingState is PagingState.Empty) {
            // The placeholder row is wrapped as a paging item, so the adapter shows one
            // empty-volume row instead of nothing.
            fragment.recyclerAdapter?.submitList(listOf(PagingItem.Item(EndVolumeSection.EndEmptyVolume())))

            (fragment.itemToItemAdapter)?.let {
                fragment.concatAdapter?.apply {
                    if (adapters.none { adapter -> adapter is EndItemToItemListAdapter }) {
                        addAdapter(it)
                    }
                }
            }

            (fragment.footerAdapter)?.let {
                fragment.concatAdapter?.apply {
                    if (adapters.firstOrNull { adapter -> adapter is EndFooterAdapter } == null) {
                        addAdapter(it)
                    }
                }
            }
        } else if (pagingState is PagingState.NotInitialized) {
            // Clearing the list and removing both adapters lets a later Complete or Empty append
            // them again at the end.
            fragment.recyclerAdapter?.submitList(null)

            (fragment.itemToItemAdapter)?.let {
                fragment.concatAdapter?.removeAdapter(it)
            }

            (fragment.footerAdapter)?.let {
                fragment.concatAdapter?.removeAdapter(it)
            }
        }
    }
}
