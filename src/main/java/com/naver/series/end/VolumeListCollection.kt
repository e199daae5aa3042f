/*
 * Suspends while collecting the view model's volume list UI state, rendering every emission
 * through VolumeListUiStateCollector.
 */
package com.naver.series.end

class VolumeListCollection(
        private val endViewModel: EndViewModel,
        private val fragment: NormalContentsEndFragment
) {
    suspend fun collectVolumeList() {
        endViewModel.volumeListUiState.collect(VolumeListUiStateCollector(fragment))
    }
}
