/*
 * Wraps a response's concern suggestion as the raw data of a ResultEvent.
 */
package com.naver.series.end

import com.naver.series.end.model.EndContentsResponse
import event.ResultEvent

object ConcernSuggestionMapper {
    fun toConcernSuggestion(it: EndContentsResponse) = ResultEvent(rawData = it.concernSuggestion)
}
