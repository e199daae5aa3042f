/*
 * Holds the four URL strings of a terms agreement; the annotation requests a Moshi-generated
 * adapter.
 */
package com.naver.series.auth.terms.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TermsAgreementUrls(val app_agree_term_url: String, val app_agree_adult_appointed_url: String,
                         val app_agree_adult_self_url: String, val app_agree_external_3rd_url: String)
