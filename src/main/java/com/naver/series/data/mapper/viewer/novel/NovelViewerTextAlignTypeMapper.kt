/*
 * Converts the core viewer setting's text alignment back into the domain alignment, the inverse of
 * CoreNovelViewerTextAlignTypeMapper.
 */
package com.naver.series.data.mapper.viewer.novel

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.core.viewer.novel.setting.model.CoreNovelViewerTextAlignType
import com.naver.series.domain.model.viewer.novel.NovelViewerTextAlignType
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class NovelViewerTextAlignTypeMapper @Inject constructor() :
    Mapper<CoreNovelViewerTextAlignType, NovelViewerTextAlignType> {

    override fun map(source: CoreNovelViewerTextAlignType): NovelViewerTextAlignType {
        // No else branch, so a new core alignment constant fails to compile until it is mapped
        // here.
        return when (source) {
            CoreNovelViewerTextAlignType.LEFT -> NovelViewerTextAlignType.LEFT
            CoreNovelViewerTextAlignType.JUSTIFY -> NovelViewerTextAlignType.JUSTIFY
        }
    }
}
