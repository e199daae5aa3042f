package com.naver.series.viewer.comic

import sn.ViewState

/** Pairs the given number with the view state. */
internal class StateTupleBuilder {
    /**
     * For example, index 3 and state s give the pair (3, s).
     */
    suspend operator fun invoke(index: Int, state: ViewState): Pair<Int, ViewState> = index to state
}
