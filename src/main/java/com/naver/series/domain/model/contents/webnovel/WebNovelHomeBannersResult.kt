/*
 * Holds web novel home banners: a title, contents list and background color string.
 */
package com.naver.series.domain.model.contents.webnovel

import com.naver.series.domain.model.contents.Contents

data class WebNovelHomeBannersResult(
    val title: String,
    val contentsList: List<Contents>,
    val backgroundColor: String,
)
