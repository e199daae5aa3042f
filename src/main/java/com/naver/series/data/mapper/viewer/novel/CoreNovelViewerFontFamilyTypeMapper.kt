/*
 * Converts the domain novel-viewer font family into the core viewer setting's font family, each
 * constant going to the one of the same name.
 */
package com.naver.series.data.mapper.viewer.novel

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.core.viewer.novel.setting.model.CoreNovelViewerFontFamilyType
import com.naver.series.domain.model.viewer.novel.NovelViewerFontFamilyType
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class CoreNovelViewerFontFamilyTypeMapper @Inject constructor() :
    Mapper<NovelViewerFontFamilyType, CoreNovelViewerFontFamilyType> {

    override fun map(source: NovelViewerFontFamilyType): CoreNovelViewerFontFamilyType {
        // The when is an expression with no else branch, so adding a constant to
        // NovelViewerFontFamilyType stops compilation until it gets an arm here and in
        // NovelViewerFontFamilyTypeMapper, which maps the other way.
        return when (source) {
            NovelViewerFontFamilyType.BONE_GOTHIC -> CoreNovelViewerFontFamilyType.BONE_GOTHIC
            NovelViewerFontFamilyType.NANUM_GOTHIC -> CoreNovelViewerFontFamilyType.NANUM_GOTHIC
            NovelViewerFontFamilyType.NANUM_MYEONGJO -> CoreNovelViewerFontFamilyType.NANUM_MYEONGJO
            NovelViewerFontFamilyType.MARU_BURI -> CoreNovelViewerFontFamilyType.MARU_BURI
        }
    }
}
