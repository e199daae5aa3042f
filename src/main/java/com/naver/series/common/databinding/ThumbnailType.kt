/*
 * Pairs each of three thumbnail sizes with a drawable resource id, held in defaultDrawableId.
 */
package com.naver.series.common.databinding

import com.naver.series.R

enum class ThumbnailType(val defaultDrawableId: Int) {
    SMALL(R.drawable.default_thumbnail_small),
    MEDIUM(R.drawable.default_thumbnail_medium),
    LARGE(R.drawable.default_thumbnail_large)
}
