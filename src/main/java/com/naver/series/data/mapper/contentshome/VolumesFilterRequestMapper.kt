/*
 * Turns a VolumesFilter into the request string, which is the constant's own name; for example
 * SERVICE_RIGHT becomes "SERVICE_RIGHT".
 */
package com.naver.series.data.mapper.contentshome

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.domain.model.contentshome.VolumesFilter
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class VolumesFilterRequestMapper @Inject constructor() : Mapper<VolumesFilter, String> {
    override fun map(source: VolumesFilter): String {
        // The when has no else branch, so a new VolumesFilter value stops this expression from
        // compiling until a branch is added for it.
        return when (source) {
            VolumesFilter.SERVICE -> VolumesFilter.SERVICE.name
            VolumesFilter.RIGHT -> VolumesFilter.RIGHT.name
            VolumesFilter.SERVICE_RIGHT -> VolumesFilter.SERVICE_RIGHT.name
            VolumesFilter.NONSERVICE_RIGHT -> VolumesFilter.NONSERVICE_RIGHT.name
        }
    }

    companion object
}
