/*
 * Models one genre menu entry along with its adult-content flag.
 */
package com.naver.series.domain.model.contents.genre

import com.naver.series.domain.model.badge.ServiceType

data class GenreMenu(
    val genreNo: Int,
    val genreName: String,
    val serviceType: ServiceType,
    val thumbnail: String,
    val viewType: GenreViewType
) {
    /**
     * Declared in the class body, so it is left out of equals, hashCode and toString.
     */
    val isHighRatedAdultContents: Boolean = viewType == GenreViewType.HIGH_ADULT
}
