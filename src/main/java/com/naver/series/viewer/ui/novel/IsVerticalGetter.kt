/*
 * Function object that returns the vertical flag of the viewer settings it receives.
 */
package com.naver.series.viewer.ui.novel

import settings.NovelViewerSettings

private object IsVerticalGetter : Function1<NovelViewerSettings, Boolean> {
    override fun invoke(it: NovelViewerSettings): Boolean {
        return it.isVertical()
    }
}
