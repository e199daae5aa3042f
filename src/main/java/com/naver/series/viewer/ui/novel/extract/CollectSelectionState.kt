/*
 * Forwards each selection state, with the previously seen selection and level, to updateSelection,
 * then scrolls the background image container to the current selection.
 */
package com.naver.series.viewer.ui.novel.extract

import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

// The refs keep the previous selection and level, null before the first emission.
private suspend fun ImageExtractFragment.collectSelectionState(
    scope: CoroutineScope,
    previouslySelected: Ref.ObjectRef<Boolean?>,
    previousLevel: Ref.ObjectRef<Int?>
) {
    viewModel.selectionState
        .collect {
            it.run {
                val (isNowSelected, nowLevel) = (isSelected to level)

                updateSelection(
                    isNowSelected,
                    previouslySelected.element,
                    nowLevel,
                    previousLevel.element
                )

                scrollToSelected(binding.backgroundBinding.backgroundImageContainer, isNowSelected, nowLevel)

                // These are saved only after both calls, so the next emission's updateSelection
                // receives this emission as its previous values.
                previouslySelected.element = isNowSelected
                previousLevel.element = nowLevel
            }
        }
}
