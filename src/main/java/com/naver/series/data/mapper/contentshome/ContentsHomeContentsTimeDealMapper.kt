/*
 * Converts a time-deal block from the contents-home response into the domain time deal, carrying
 * over only its end date.
 */
package com.naver.series.data.mapper.contentshome

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.contents.GetContentsHomeResponse
import com.naver.series.domain.model.contentshome.ContentsHome

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ContentsHomeContentsTimeDealMapper @Inject constructor() : Mapper<
        GetContentsHomeResponse.Contents.TimeDeal,
        ContentsHome.Contents.TimeDeal
        > {

    override fun map(source: GetContentsHomeResponse.Contents.TimeDeal): ContentsHome.Contents.TimeDeal {
        // timeDealEndDate is passed on unchanged as endDate, and no other field of the response
        // block is read.
        return ContentsHome.Contents.TimeDeal(
            endDate = source.timeDealEndDate
        )
    }

}
