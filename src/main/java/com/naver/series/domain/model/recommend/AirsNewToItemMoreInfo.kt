package com.naver.series.domain.model.recommend

/**
 * Where the "more" link of a new-to-item section leads.
 */
data class AirsNewToItemMoreInfo(
    val deepLink: String,
)
