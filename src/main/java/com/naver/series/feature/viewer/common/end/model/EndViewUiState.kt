/*
 * Models the end view's screen state as either loading or loaded. The loaded state carries the
 * contents and volume identifiers, the ordered section list and the video autoplay setting, and
 * offers two lookups for the meta section.
 */
package com.naver.series.feature.viewer.common.end.model

import com.naver.series.advertisement.gfp.GfpVideoAutoPlayBehavior
import com.naver.series.domain.model.common.ServiceType

sealed class EndViewUiState {
    data object Loading : EndViewUiState()

    data class LoadedUiState(
        val contentsNo: Int,
        val volumeNo: Int,
        val serviceType: ServiceType,
        val volumeUnitName: String?,
        val sectionUiStateList: List<EndViewSectionUiState>,
        val videoAutoPlayBehavior: GfpVideoAutoPlayBehavior
    ) : EndViewUiState() {

        /**
         * Rescans the whole list on every read and gives the first meta section, or null when
         * there is none.
         */
        val metaSection: EndViewSectionUiState.MetaSection?
            get() = sectionUiStateList.filterIsInstance<EndViewSectionUiState.MetaSection>().firstOrNull()

        /**
         * Gives the position of that same first meta section, or -1 when absent; sections [A,
         * Meta, B] give 1.
         */
        fun indexOfMetaSection(): Int {
            for ((index, sectionUiState) in sectionUiStateList.withIndex()) {
                if (sectionUiState is EndViewSectionUiState.MetaSection) {
                    return index
                }
            }
            return -1
        }
    }
}
