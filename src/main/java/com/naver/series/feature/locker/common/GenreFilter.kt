/*
 * Genre filters offered in the locker, each bound to the string resource shown as its label.
 */
package com.naver.series.feature.locker.common

import com.naver.series.data.model.R

enum class GenreFilter(
    val labelResId: Int,
) {
    ROMANCE(R.string.genre_romance),
    ROMANCE_FANTASY(R.string.genre_romance_fantasy),
    FANTASY(R.string.genre_fantasy),
    /**
     * The resource names differ from the constant names here and at CHIVALRY, so match by resource
     * id.
     */
    MODERN_FANTASY(R.string.genre_real_fantasy),
    MYSTERY(R.string.genre_mystery),
    LIGHT_NOVEL(R.string.genre_light_novel),
    LOVE(R.string.genre_love),
    DRAMA(R.string.genre_drama),
    BOY(R.string.genre_boy),
    CHIVALRY(R.string.genre_martial),
    BL(R.string.genre_bl)
}
