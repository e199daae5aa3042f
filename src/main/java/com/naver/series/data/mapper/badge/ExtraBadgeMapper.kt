/*
 * Converts an extra-badge network response into the domain badge. The type string is resolved to
 * an ExtraBadgeType with findByName, and the nested data block goes to the injected DataMapper.
 * DataMapper copies only the description field.
 */
package com.naver.series.data.mapper.badge

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.shared.contents.ExtraBadgeResponse
import com.naver.series.domain.model.badge.ExtraBadge
import com.naver.series.domain.model.badge.ExtraBadgeType
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ExtraBadgeMapper @Inject constructor(
    private val extraBadgeDataMapper: DataMapper,
) : Mapper<ExtraBadgeResponse, ExtraBadge> {
    override fun map(source: ExtraBadgeResponse): ExtraBadge {
        return with(source) {
            // What happens to a null or unknown type string is decided inside
            // ExtraBadgeType.findByName, not in this mapper.
            ExtraBadge(
                dataType = ExtraBadgeType.findByName(dataType),
                data = extraBadgeDataMapper.map(data)
            )
        }
    }

    /**
     * DataMapper is a singleton of its own, so the outer mapper receives it through its
     * constructor instead of creating it.
     */
    @Singleton
    class DataMapper @Inject constructor() : Mapper<ExtraBadgeResponse.Data, ExtraBadge.Data> {
        override fun map(source: ExtraBadgeResponse.Data): ExtraBadge.Data {
            return ExtraBadge.Data(
                description = source.description
            )
        }
    }
}
