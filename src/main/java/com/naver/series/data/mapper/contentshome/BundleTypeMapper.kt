/*
 * Converts a bundle type string from the server into a BundleType, or into null when the string is
 * not one of the two it knows.
 */
package com.naver.series.data.mapper.contentshome

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.domain.model.contentshome.BundleType
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class BundleTypeMapper @Inject constructor() : Mapper<String, BundleType?> {
    override fun map(source: String): BundleType? {
        // Matching is exact and case sensitive, so "bargain" in lower case gives null just like an
        // unknown type.
        return when (source) {
            "ALL_VOLUME_BOUND" -> BundleType.ALL_VOLUME_BOUND
            "BARGAIN" -> BundleType.BARGAIN
            else -> null
        }
    }

    companion object
}
