/*
 * Turns a scrap-delete response into the domain result, which carries the sequences whose deletion
 * failed.
 */
package com.naver.series.data.mapper.viewer

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.viewer.scrap.ViewerScrapDeleteResponse
import com.naver.series.domain.model.viewer.novel.scrap.ViewerScrapDeleteResult
import javax.inject.Inject

class ViewerScrapDeleteResultMapper @Inject constructor() : Mapper<ViewerScrapDeleteResponse, ViewerScrapDeleteResult> {

    /**
     * The failure list passes through as is. An empty list is not interpreted here.
     */
    override fun map(source: ViewerScrapDeleteResponse): ViewerScrapDeleteResult {
        return ViewerScrapDeleteResult(
            failedScrapSequenceList = source.failedScrapSequenceList
        )
    }
}
