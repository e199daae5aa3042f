/*
 * Holds a user's terms-agreement state, read from JSON by a Moshi-generated adapter whose keys
 * match the snake_case property names.
 */
package com.naver.series.auth.terms.model

import com.squareup.moshi.JsonClass

/**
 * Missing keys take their defaults, such as a 3600-second cache lifetime.
 */
@JsonClass(generateAdapter = true)
data class TermsAgreement(
    val cache_expire_secs: Long = 3600,
    val agree_email : Boolean = false,
    var user_id: String?,
    var user_idno: String?,
    var agree_adult_appointed: Boolean = false,
    var agree_adult_appointed_date: String?,
    var agree_adult_self: Boolean = false,
    var agree_term: Boolean = false,
    val nbt_agree_3rd: Boolean = false,
    val app_urls: TermsAgreementUrls
)
