/*
 * Maps a service-side volume index to that volume's position in the list the screen shows, taking
 * the rights filter and sort direction into account. With the filter on, it binary-searches the
 * loaded paging items; otherwise it computes the position arithmetically, returning -1 when it
 * cannot.
 */
package com.naver.series.domain.contents.home

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.contentshome.EndVolume
import com.naver.series.domain.model.contentshome.VolumeOrder
import com.naver.series.paging.PagingItem
import com.naver.series.paging.PagingState

import com.naver.series.paging.getItemData
import com.naver.series.paging.listOrEmpty
import javax.inject.Inject

class GetVolumeIndexFromServiceIndexUseCase @Inject constructor() : UseCase<GetVolumeIndexFromServiceIndexUseCase.Parameters, Int>() {

    data class Parameters(
        val pagingList: PagingState<PagingItem<EndVolume>>,
        val serviceIndex: Int,
        val rightVolumeFilter: Boolean,
        val volumeSorting: VolumeOrder,
        val publishVolumeCount: Int?
    )

    override fun execute(parameters: Parameters): Int {
        val (pagingList, serviceIndex, rightVolumeFilter, volumeSorting, publishVolumeCount) = parameters

        /**
         * -1 means there is no index, and it is passed through unchanged.
         */
        if (serviceIndex == -1) {
            return serviceIndex
        }

        return when {
            rightVolumeFilter -> {
                // The binary search below only works if the loaded volumes are already ordered by
                // volumeNo in the chosen direction.
                val vNos = pagingList.listOrEmpty().mapNotNull { (it.getItemData() as EndVolume?)?.volumeNo }

                // 0부터 시작하는 인덱스로 변환
                val vNosAsc = vNos.map { it - 1 }

                val direction = when (volumeSorting) {
                    VolumeOrder.FIRST -> 1
                    VolumeOrder.LAST -> -1
                }
                val result =
                    vNosAsc.binarySearch {
                        // For LAST the list is descending, so the comparison is negated. E.g.
                        // FIRST with volumeNos 2, 5, 9 gives 1, 4, 8: serviceIndex 4 yields 1, and
                        // serviceIndex 5 is missing, so its insertion point 2 is returned.
                        direction * it.compareTo(serviceIndex)
                    }
                // 찾지 못하면 삽입 위치를 돌려줌
                if (result < 0) -result - 1 else result
            }

            else -> when (volumeSorting) {
                VolumeOrder.FIRST -> serviceIndex
                // E.g. publishVolumeCount 10 and serviceIndex 2 give 7; an unknown count gives -1.
                VolumeOrder.LAST ->
                    // publishVolumeCount에서 현재 항목의 serviceIndex를 빼줌.
                    publishVolumeCount?.minus(serviceIndex)?.minus(1) ?: -1
            }
        }
    }
}
