/*
 * Converts the core viewer setting's font family back into the domain font family, the inverse of
 * CoreNovelViewerFontFamilyTypeMapper, so a value mapped one way and then the other comes back
 * unchanged.
 */
package com.naver.series.data.mapper.viewer.novel

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.core.viewer.novel.setting.model.CoreNovelViewerFontFamilyType
import com.naver.series.domain.model.viewer.novel.NovelViewerFontFamilyType
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class NovelViewerFontFamilyTypeMapper @Inject constructor() :
    Mapper<CoreNovelViewerFontFamilyType, NovelViewerFontFamilyType> {

    override fun map(source: CoreNovelViewerFontFamilyType): NovelViewerFontFamilyType {
        // Exhaustive with no else: a new core font constant breaks the build until it has an arm
        // here.
        return when (source) {
            CoreNovelViewerFontFamilyType.BONE_GOTHIC -> NovelViewerFontFamilyType.BONE_GOTHIC
            CoreNovelViewerFontFamilyType.NANUM_GOTHIC -> NovelViewerFontFamilyType.NANUM_GOTHIC
            CoreNovelViewerFontFamilyType.NANUM_MYEONGJO -> NovelViewerFontFamilyType.NANUM_MYEONGJO
            CoreNovelViewerFontFamilyType.MARU_BURI -> NovelViewerFontFamilyType.MARU_BURI
        }
    }
}
