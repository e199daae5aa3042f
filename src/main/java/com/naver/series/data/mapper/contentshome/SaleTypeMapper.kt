/*
 * Parses a sale-type name into the SaleType enum, returning null for a null or unrecognised name.
 */
package com.naver.series.data.mapper.contentshome

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.domain.model.contentshome.SaleType
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class SaleTypeMapper @Inject constructor() : Mapper<String?, SaleType?> {

    override fun map(source: String?): SaleType? {
        return try {
            // enumValueOf matches only the exact constant name and throws for any other string.
            // The catch turns that into null.
            source?.let { enumValueOf<SaleType>(it) }
        } catch (ignored: Exception) {
            null
        }
    }
}
