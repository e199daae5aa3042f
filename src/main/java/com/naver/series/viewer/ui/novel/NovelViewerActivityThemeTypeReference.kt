/*
 * Forwards a selected BindableViewerThemeType to the receiver's handleThemeType; invoke and
 * onThemeTypeSelected do the same thing, so either one can be called.
 */
package com.naver.series.viewer.ui.novel

import com.naver.series.feature.viewer.common.model.BindableViewerThemeType

internal class NovelViewerActivityThemeTypeReference(val receiver: NovelViewerActivity) : Function1<BindableViewerThemeType, Unit> {

    override fun invoke(p0: BindableViewerThemeType) {
        onThemeTypeSelected(p0)
    }

    fun onThemeTypeSelected(type: BindableViewerThemeType) {
        receiver.handleThemeType(type)
    }
}
