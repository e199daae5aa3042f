/*
 * Suspend function that joins a transition type and the disable-orientation-scroll flag into a
 * Pair, first argument first, leaving both values unchanged.
 */
package com.naver.series.feature.viewer.comic.ui.setting

import com.naver.webtoon.toonviewer.transition.TransitionType

internal class TransitionTypePairFunction :
    suspend (TransitionType, Boolean) -> Pair<TransitionType, Boolean> {
    override suspend fun invoke(
        transitionType: TransitionType,
        disableOrientationScrollEnabled: Boolean
    ): Pair<TransitionType, Boolean> {
        return transitionType to disableOrientationScrollEnabled
    }
}
