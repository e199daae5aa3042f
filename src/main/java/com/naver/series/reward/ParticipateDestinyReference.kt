/*
 * Forwards a destiny participation request, with an optional preferred genre, straight to the view
 * model.
 */
package com.naver.series.reward

import com.naver.series.domain.model.common.PreferGenreType

class ParticipateDestinyReference(private val viewModel: RewardViewModel) {
    fun participateDestiny(preferGenreType: PreferGenreType?) {
        viewModel.participateDestiny(preferGenreType)
    }
}
