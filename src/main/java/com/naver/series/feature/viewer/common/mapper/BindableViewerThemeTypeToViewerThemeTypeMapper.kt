/*
 * Converts the viewer's bindable theme enum to the domain theme enum, mapping each constant to the
 * one with the same name; the other mapper does the reverse.
 */
package com.naver.series.feature.viewer.common.mapper

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.domain.model.viewer.common.ViewerThemeType
import com.naver.series.feature.viewer.common.model.BindableViewerThemeType
import javax.inject.Inject

class BindableViewerThemeTypeToViewerThemeTypeMapper @Inject constructor() : Mapper<BindableViewerThemeType, ViewerThemeType> {

    override fun map(source: BindableViewerThemeType): ViewerThemeType {
        // The when has no else branch, so adding a constant to BindableViewerThemeType without a
        // case here stops compilation, keeping both enums in step.
        return when (source) {
            BindableViewerThemeType.WHITE -> ViewerThemeType.WHITE
            BindableViewerThemeType.BROWN -> ViewerThemeType.BROWN
            BindableViewerThemeType.BLACK -> ViewerThemeType.BLACK
            BindableViewerThemeType.LIGHT_GRAY -> ViewerThemeType.LIGHT_GRAY
            BindableViewerThemeType.DARK_GRAY -> ViewerThemeType.DARK_GRAY
            BindableViewerThemeType.LIGHT_GREEN -> ViewerThemeType.LIGHT_GREEN
            BindableViewerThemeType.DARK_GREEN -> ViewerThemeType.DARK_GREEN
        }
    }
}
