/*
 * Dispatches a CRM response to the mapper for its concrete subtype, yielding null for the
 * undefined case.
 */
package com.naver.series.data.mapper.recommend

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.recommend.AirsCrmResponse
import com.naver.series.domain.model.recommend.AirsCrm
import javax.inject.Inject

class AirsCrmMapper @Inject constructor(
    private val passPaybackMapper: PassPaybackMapper,
    private val responsiveItemToItemMapper: ResponsiveItemToItemMapper
) : Mapper<AirsCrmResponse, AirsCrm?> {
    /**
     * The when covers each subtype, and both delegating branches call mapOrNull, so their result
     * can also be null.
     */
    override fun map(source: AirsCrmResponse): AirsCrm? = when(source) {
        is AirsCrmResponse.PassPaybackResponse -> passPaybackMapper.mapOrNull(source)
        is AirsCrmResponse.ResponsiveItemToItemResponse -> responsiveItemToItemMapper.mapOrNull(source)
        AirsCrmResponse.Undefined -> null
    }
}
