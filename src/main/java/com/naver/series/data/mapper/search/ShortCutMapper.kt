/*
 * Maps one ShortCutResponse to a domain ShortCut. It copies the title and deep link, resolves the
 * type name to a ShortCutType, and converts the attached integration logs through
 * IntegrationLogMapper's API variant.
 */
package com.naver.series.data.mapper.search

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.model.network.search.ShortCutResponse
import com.naver.series.domain.model.search.ShortCut
import com.naver.series.domain.model.search.ShortCutType
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class ShortCutMapper @Inject constructor(
    private val integrationLogMapper: IntegrationLogMapper
) : Mapper<ShortCutResponse, ShortCut> {
    override fun map(source: ShortCutResponse): ShortCut {
        val title = source.title
        val deepLink = source.deepLink

        return ShortCut(
            title = title,
            deepLink = deepLink,
            // Unknown or missing type names fall back to SHORTCUT
            type = source.type?.let {
                try {
                    // valueOf needs the exact constant name, case included, and throws on anything
                    // else. The catch turns that into null, so the elvis below supplies SHORTCUT.
                    // A name that differs from a constant only in letter case therefore also
                    // yields SHORTCUT.
                    ShortCutType.valueOf(it)
                } catch (e: Exception) {
                    null
                }
            } ?: ShortCutType.SHORTCUT,
            integrationLogList = source.integrationLogList.map {
                integrationLogMapper.map(
                    IntegrationLogMapper.Source.API(it)
                )
            }
        )
    }
}
