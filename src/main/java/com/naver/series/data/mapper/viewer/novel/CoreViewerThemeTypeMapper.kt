/*
 * Converts the domain viewer theme into the core viewer setting's theme, mapping each of the seven
 * colour constants to its same-named counterpart.
 */
package com.naver.series.data.mapper.viewer.novel

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.core.viewer.novel.setting.model.CoreViewerThemeType
import com.naver.series.domain.model.viewer.common.ViewerThemeType
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class CoreViewerThemeTypeMapper @Inject constructor() :
    Mapper<ViewerThemeType, CoreViewerThemeType> {

    override fun map(source: ViewerThemeType): CoreViewerThemeType {
        // Because this when has no else, a theme added to ViewerThemeType needs an arm here and in
        // ViewerThemeTypeMapper, the reverse direction, or the build fails.
        return when (source) {
            ViewerThemeType.BLACK -> CoreViewerThemeType.BLACK
            ViewerThemeType.BROWN -> CoreViewerThemeType.BROWN
            ViewerThemeType.DARK_GRAY -> CoreViewerThemeType.DARK_GRAY
            ViewerThemeType.DARK_GREEN -> CoreViewerThemeType.DARK_GREEN
            ViewerThemeType.LIGHT_GRAY -> CoreViewerThemeType.LIGHT_GRAY
            ViewerThemeType.LIGHT_GREEN -> CoreViewerThemeType.LIGHT_GREEN
            ViewerThemeType.WHITE -> CoreViewerThemeType.WHITE
        }
    }
}
