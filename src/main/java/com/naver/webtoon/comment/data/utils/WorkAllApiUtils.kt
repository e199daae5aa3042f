/*
 * Converts post response bodies into episode id pairs for the episode name state, keeping the
 * input order.
 */
package com.naver.webtoon.comment.data.utils

import com.naver.webtoon.comment.data.remote.post.response.PostResponseBody
import com.naver.webtoon.comment.state.EpisodeNameState

/**
 * List<PostResponseBody> 에서 pageExtension 의 contentsNo, volumeNo 가 모두 있는 항목만
 * EpisodeNameState.EpisodeNameIds 로 변환한다.
 */
fun List<PostResponseBody>.toEpisodeNameIdsList(): List<EpisodeNameState.EpisodeNameIds> {
    // A sequence filters and maps each element without an intermediate list, so an empty input or
    // one with no complete ids gives an empty result.
    return asSequence()
        .filter { page ->
            page.pageExtension?.contentsNo != null && page.pageExtension?.volumeNo != null
        }
        .map { page ->
            EpisodeNameState.EpisodeNameIds(
                page.pageExtension?.contentsNo!!,
                page.pageExtension?.volumeNo!!
            )
        }
        .toList()
}
