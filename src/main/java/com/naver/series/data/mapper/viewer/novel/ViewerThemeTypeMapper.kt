/*
 * Converts the core viewer setting's theme back into the domain viewer theme, the inverse of
 * CoreViewerThemeTypeMapper, so a round trip returns the same theme.
 */
package com.naver.series.data.mapper.viewer.novel

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.core.viewer.novel.setting.model.CoreViewerThemeType
import com.naver.series.domain.model.viewer.common.ViewerThemeType
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class ViewerThemeTypeMapper @Inject constructor() :
    Mapper<CoreViewerThemeType, ViewerThemeType> {

    override fun map(source: CoreViewerThemeType): ViewerThemeType {
        // The when has no else, so each of the seven core themes must keep a same-named domain
        // constant; a new core theme breaks the build until it is mapped here.
        return when (source) {
            CoreViewerThemeType.BLACK -> ViewerThemeType.BLACK
            CoreViewerThemeType.BROWN -> ViewerThemeType.BROWN
            CoreViewerThemeType.DARK_GRAY -> ViewerThemeType.DARK_GRAY
            CoreViewerThemeType.DARK_GREEN -> ViewerThemeType.DARK_GREEN
            CoreViewerThemeType.LIGHT_GRAY -> ViewerThemeType.LIGHT_GRAY
            CoreViewerThemeType.LIGHT_GREEN -> ViewerThemeType.LIGHT_GREEN
            CoreViewerThemeType.WHITE -> ViewerThemeType.WHITE
        }
    }
}
