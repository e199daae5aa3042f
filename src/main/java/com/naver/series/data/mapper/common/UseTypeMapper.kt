/*
 * Turns a use type string into a UseType.
 */
package com.naver.series.data.mapper.common

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.domain.model.common.UseType
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UseTypeMapper @Inject constructor() : Mapper<String, UseType> {
    /**
     * Matching ignores case, so buy maps to BUY. Any unrecognised value, such as rent, falls back
     * to LEND.
     */
    override fun map(source: String): UseType {
        return when (source.uppercase()) {
            "BUY" -> UseType.BUY
            "LEND" -> UseType.LEND
            else -> UseType.LEND
        }
    }
}
