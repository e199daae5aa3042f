/*
 * Streams ContentsHomeRecommend for one contents number as a Flow, with a responsive flag passed
 * in.
 */
package com.naver.series.domain.repository.contentshome

import com.naver.series.domain.model.contentshome.ContentsHomeRecommend
import kotlinx.coroutines.flow.Flow

interface EndRecommendRepository {

    fun observeEndRecommend(contentsNo: Int, responsive: Boolean): Flow<ContentsHomeRecommend>
}
