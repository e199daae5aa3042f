/*
 * Wraps the scrap sequence returned after a scrap insert into the domain insert result.
 */
package com.naver.series.data.mapper.viewer

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.viewer.scrap.ViewerScrapInsertResponse
import com.naver.series.domain.model.viewer.novel.scrap.ViewerScrapInsertResult
import javax.inject.Inject

class ViewerScrapInsertResultMapper @Inject constructor() : Mapper<ViewerScrapInsertResponse, ViewerScrapInsertResult> {

    /**
     * Only scrapSequence is carried over, and its value is not checked.
     */
    override fun map(source: ViewerScrapInsertResponse): ViewerScrapInsertResult {
        return ViewerScrapInsertResult(
            scrapSequence = source.scrapSequence
        )
    }
}
