/*
 * Merges rights, DRM file state and read history into a list of end-volume paging items, matched
 * by volume number. The output keeps the input's order and size, and placeholders come through
 * unchanged. buildPagingItems looks up the three sources for each item, and applyRightsAndHistory
 * copies the EndVolume with them.
 */
package com.naver.series.domain.contents.home

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.contentshome.EndVolume
import com.naver.series.domain.model.contentshome.RightsInfo
import com.naver.series.domain.model.contentshome.VolumeDrmFileState
import com.naver.series.domain.model.download.DownloadVolume
import com.naver.series.domain.model.viewer.ReadHistory
import com.naver.series.paging.PagingItem
import com.naver.series.paging.getItemData
import javax.inject.Inject

class MapEndVolumePagingItemsUseCase @Inject constructor() : UseCase<MapEndVolumePagingItemsUseCase.Parameters, List<PagingItem<EndVolume>>>() {
    data class Parameters(
            val pagingItems: List<PagingItem<EndVolume>>,
            val volumeRightMap: Map<Int, DownloadVolume>,
            val downloadMap: Map<Int, VolumeDrmFileState>,
            val readHistory: List<ReadHistory>?
    )

    private fun applyRightsAndHistory(
            pagingItem: PagingItem<EndVolume>,
            volumeWithRight: DownloadVolume?,
            download: VolumeDrmFileState?,
            readHistory: ReadHistory?
    ) = when (pagingItem) {
        is PagingItem.Item -> {
            // Rights are built only when useType is non-null, and are dropped when rightEndDate is
            // not above zero, so a rightEndDate of 0L gives null.
            val rightInfo = volumeWithRight?.useType?.let { RightsInfo(it, volumeWithRight.rightStartDate, volumeWithRight.rightEndDate) }
                    ?.takeIf { it.rightEndDate > 0L }
            val endVolume = pagingItem.data.let {
                // A volume that already has availableRight keeps it. Only volumes without one take
                // rightInfo, which may itself be null.
                val volume = it.volume.takeIf { volume -> volume.availableRight != null }
                        ?: it.volume.copy(availableRight = rightInfo)

                // isRead never turns false. It stays true, or becomes true when the matching
                // history has updateTime above 0, with missing history counted as 0.
                // volumeDrmFileState is always replaced, so a volume with no download entry gets
                // null.
                it.copy(
                        volume = volume,
                        isRead = it.isRead || ((readHistory?.updateTime ?: 0L) > 0),
                        volumeDrmFileState = download
                )
            }

            PagingItem.Item(endVolume)
        }

        PagingItem.PlaceHolder -> pagingItem
    }

    private fun buildPagingItems(
            pagingItems: List<PagingItem<EndVolume>>,
            volumeRightMap: Map<Int, DownloadVolume>,
            downloadMap: Map<Int, VolumeDrmFileState>,
            readHistory: List<ReadHistory>?
    ): List<PagingItem<EndVolume>> = pagingItems.map {
        // volumeNo is null when the item holds no data, and then all three lookups below yield
        // null.
        val volumeNo = it.getItemData()?.volumeNo
        val volumeWithRight = volumeRightMap[volumeNo]
        val download = downloadMap[volumeNo]
        // find keeps the first history entry for the volume, and any later duplicates are ignored.
        val history = readHistory?.find { h -> volumeNo?.let { h.volumeNo == it } ?: false }
        applyRightsAndHistory(it, volumeWithRight, download, history)
    }

    override fun execute(parameters: Parameters): List<PagingItem<EndVolume>> {
        return buildPagingItems(
                parameters.pagingItems,
                parameters.volumeRightMap,
                parameters.downloadMap,
                parameters.readHistory
        )
    }
}
