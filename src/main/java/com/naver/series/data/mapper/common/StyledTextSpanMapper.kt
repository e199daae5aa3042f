/*
 * Turns styled text span responses into domain spans, either one at a time or as lists.
 */
package com.naver.series.data.mapper.common

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.shared.common.StyledTextSpanResponse
import com.naver.series.domain.model.common.StyledTextSpan
import javax.inject.Inject
import javax.inject.Singleton

/**
 * 스타일 텍스트 매핑.
 */
@Singleton
class StyledTextSpanMapper @Inject constructor() : Mapper<StyledTextSpanResponse, StyledTextSpan> {
    /**
     * Missing bold or ellipsis flags default to false, and text and color are copied unchanged.
     */
    override fun map(source: StyledTextSpanResponse): StyledTextSpan {
        return with(source) {
            StyledTextSpan(
                text = text,
                bold = bold ?: false,
                ellipsis = ellipsis ?: false,
                color = color,
            )
        }
    }

    /**
     * Delegates to mapList and turns a null result into an empty list, so the return type stays
     * non-null.
     */
    fun toSpanList(source: List<StyledTextSpanResponse>): List<StyledTextSpan> {
        return mapList(source).orEmpty()
    }

    /**
     * Returns the mapListOrNull result for a nullable input, and that result may be null.
     */
    fun toSpanListChecked(source: List<StyledTextSpanResponse>?): List<StyledTextSpan>? {
        return source.mapListOrNull()
    }
}
