/*
 * Converts the domain text alignment into the core viewer setting's alignment, LEFT to LEFT and
 * JUSTIFY to JUSTIFY.
 */
package com.naver.series.data.mapper.viewer.novel

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.core.viewer.novel.setting.model.CoreNovelViewerTextAlignType
import com.naver.series.domain.model.viewer.novel.NovelViewerTextAlignType
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class CoreNovelViewerTextAlignTypeMapper @Inject constructor() :
    Mapper<NovelViewerTextAlignType, CoreNovelViewerTextAlignType> {

    override fun map(source: NovelViewerTextAlignType): CoreNovelViewerTextAlignType {
        // With no else branch, a new alignment constant fails to compile until it gets an arm here
        // and in NovelViewerTextAlignTypeMapper.
        return when (source) {
            NovelViewerTextAlignType.LEFT -> CoreNovelViewerTextAlignType.LEFT
            NovelViewerTextAlignType.JUSTIFY -> CoreNovelViewerTextAlignType.JUSTIFY
        }
    }
}
