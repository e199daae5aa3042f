/*
 * Parses a nullable service type string case-insensitively and never fails.
 */
package com.naver.series.data.mapper.string

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.domain.model.common.ServiceType
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class StringToServiceTypeMapper @Inject constructor() : Mapper<String?, ServiceType> {
    override fun map(source: String?): ServiceType {
        return when {
            // Two spellings map to COMIC, so "comix" also gives COMIC. equals on a null receiver
            // returns false against these literals, so null passes every branch and reaches the
            // NOVEL default.
            source.equals("COMIC", ignoreCase = true) || source.equals("COMIX", ignoreCase = true) -> ServiceType.COMIC
            source.equals("NOVEL", ignoreCase = true) -> ServiceType.NOVEL
            source.equals("EBOOK", ignoreCase = true) -> ServiceType.EBOOK
            else -> ServiceType.NOVEL
        }
    }

    companion object
}
