package com.naver.webtoon.comment.state

import androidx.compose.runtime.Stable

/**
 * Supplies episode names for comments listed across a whole title: given title and episode
 * numbers, it returns each episode's display name keyed by episode number.
 */
@Stable
class EpisodeNameState(
    val getEpisodeNames: suspend (List<EpisodeNameIds>) -> Map<Int, String?>,
) {
    data class EpisodeNameIds(
        val titleNo: Int,
        val episodeNo: Int,
    )
}
