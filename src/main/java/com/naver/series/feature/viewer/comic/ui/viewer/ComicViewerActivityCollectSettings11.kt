package com.naver.series.feature.viewer.comic.ui.viewer

// Copies the flag into the spread state and passes the triple through unchanged.
internal fun collectSettings11(
    state: ComicPageSpreadState,
    settings: Pair<Boolean, Triple<Int, Int, Int>>,
): Pair<ComicPageSpreadState, Triple<Int, Int, Int>> {
    val (isBookFoldUnfolded, triple) = settings
    // copy returns a new state, so the caller's instance is never modified here.
    return Pair(
        state.copy(isBookFoldUnfolded = isBookFoldUnfolded),
        triple,
    )
}
