package com.naver.series.viewer.ui.novel

import dd0.k0_2
import gd0.i_2
import androidx.lifecycle.p_2

/** Collects distinct content item changes to update the next volume indicator. */
private class VolumeTitleFlowLambda(
    private val activity: NovelViewerActivity,
) : suspend k0_2.() -> Unit {

    override suspend operator fun invoke(p1: k0_2) {
        // Items whose content and volume numbers match the previous item are treated as unchanged
        // by ContentItemComparator.
        i_2.s(
                p_2.a(activity.viewerViewModel.contentItem),
                ContentItemComparator
            )
            .b(VolumeTitleCollector(activity))
    }
}
