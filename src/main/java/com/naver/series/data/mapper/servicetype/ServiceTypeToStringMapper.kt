/*
 * Converts a ServiceType to its enum constant name, so a new constant needs no change here.
 */
package com.naver.series.data.mapper.servicetype

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.domain.model.common.ServiceType
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class ServiceTypeToStringMapper @Inject constructor(): Mapper<ServiceType, String> {
    override fun map(source: ServiceType): String {
        return source.name
    }
}
