/*
 * Holds one app-wide, mutable episode name state that stays null until some caller assigns it.
 */
package com.naver.webtoon.comment.data

import com.naver.webtoon.comment.state.EpisodeNameState
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DataStateProvider @Inject constructor() {
    var episodeNameState: EpisodeNameState? = null
}
