/*
 * Maps one sort type entry from the free box components response into a RemoteSortType with its
 * title, type and integration logs.
 */
package com.naver.series.data.mapper.common

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.model.network.freebox.GetGnbsFreeBoxLnbsComponentsResponse
import com.naver.series.domain.model.common.RemoteSortType
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RemoteSortTypeMapper @Inject constructor(
    private val integrationLogMapper: IntegrationLogMapper,
) : Mapper<GetGnbsFreeBoxLnbsComponentsResponse.Contents.Data.SortType, RemoteSortType> {
    override fun map(source: GetGnbsFreeBoxLnbsComponentsResponse.Contents.Data.SortType): RemoteSortType {
        // Logs are wrapped as IntegrationLogMapper.Source.API and mapped one by one, and a null
        // log list is passed through as null.
        return with(source) {
            RemoteSortType(
                title = title,
                type = type,
                integrationLogList = integrationLogList?.map { integrationLogMapper.map(IntegrationLogMapper.Source.API(it)) },
            )
        }
    }
}
