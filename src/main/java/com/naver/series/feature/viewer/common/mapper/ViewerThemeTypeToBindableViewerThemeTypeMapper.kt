/*
 * Converts the domain theme enum to the viewer's bindable theme enum, mapping each constant to the
 * one with the same name; the other mapper does the reverse.
 */
package com.naver.series.feature.viewer.common.mapper

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.domain.model.viewer.common.ViewerThemeType
import com.naver.series.feature.viewer.common.model.BindableViewerThemeType
import javax.inject.Inject

class ViewerThemeTypeToBindableViewerThemeTypeMapper @Inject constructor() : Mapper<ViewerThemeType, BindableViewerThemeType> {

    override fun map(source: ViewerThemeType): BindableViewerThemeType {
        // The when has no else branch, so adding a constant to ViewerThemeType without a case here
        // stops compilation, keeping both enums in step.
        return when (source) {
            ViewerThemeType.WHITE -> BindableViewerThemeType.WHITE
            ViewerThemeType.BROWN -> BindableViewerThemeType.BROWN
            ViewerThemeType.BLACK -> BindableViewerThemeType.BLACK
            ViewerThemeType.LIGHT_GRAY -> BindableViewerThemeType.LIGHT_GRAY
            ViewerThemeType.DARK_GRAY -> BindableViewerThemeType.DARK_GRAY
            ViewerThemeType.LIGHT_GREEN -> BindableViewerThemeType.LIGHT_GREEN
            ViewerThemeType.DARK_GREEN -> BindableViewerThemeType.DARK_GREEN
        }
    }
}
