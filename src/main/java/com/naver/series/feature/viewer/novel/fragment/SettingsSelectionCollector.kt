/*
 * Applies each (useUserImage, index) pair to the fragment's selection and scrolls the background
 * list to match. It keeps the pair so the next call can pass it as the prior selection.
 */
package com.naver.series.feature.viewer.novel.fragment

import kotlinx.coroutines.flow.FlowCollector

internal class SettingsSelectionCollector(private val fragment: ImageExtractFragment) :
    FlowCollector<Pair<Boolean, Int>> {
    /**
     * This stays null until the first emission, so the first call passes null for both previous
     * values.
     */
    private var previousUseUserImage: Boolean? = null

    private var previousIndex: Int? = null

    override suspend fun emit(value: Pair<Boolean, Int>) {
        val (useUserImage, index) = value
        fragment.updateSelection(useUserImage, previousUseUserImage, index, previousIndex)
        val recyclerView =
            fragment.fragmentBinding.backgroundImageBinding.backgroundImageContainer
        fragment.scrollToItemOf(recyclerView, useUserImage, index)
        previousUseUserImage = useUserImage
        previousIndex = index
    }
}
