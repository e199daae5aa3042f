/*
 * Decodes a JSON response that holds a user's agreement flags, identity fields and a nested object
 * of four URLs. kotlinx.serialization maps each snake_case key onto a property, and the nested
 * object is decoded into its own class.
 */
package com.naver.series.data.model.network.terms

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys missing from the JSON fall back to the defaults here, so every flag reads false and
 * cacheExpireSecs reads 3600. With default Json settings, a missing key for app_urls or for a
 * nullable field with no default fails decoding instead of becoming null.
 */
@Keep
@Serializable
data class TermsAgreementResponse(
    @SerialName("cache_expire_secs") val cacheExpireSecs: Long = 3600L,
    @SerialName("agree_email") val agreeEmail: Boolean = false,
    @SerialName("user_id") val userID: String?,
    @SerialName("user_idno") val userIDNO: String?,
    @SerialName("webtoon_user_id") val webtoonUserId: String? = null,
    @SerialName("agree_adult_appointed") val agreeAdultAppointed: Boolean = false,
    @SerialName("agree_adult_appointed_date") val agreeAdultAppointedDate: String?,
    @SerialName("agree_adult_self") val agreeAdultSelf: Boolean = false,
    @SerialName("agree_term") val agreeTerm: Boolean = false,
    @SerialName("nbt_agree_3rd") val nbtAgree3rd: Boolean = false,
    @SerialName("app_urls") val appUrls: TermsAgreementUrlsResponse,
    @SerialName("user_sex") val userSex: String?,
    @SerialName("rejoin_member") val rejoinMember: Boolean = false,
    @SerialName("withdrawal_member") val withdrawalMember: Boolean = false,
    @SerialName("webtoon_internal_agree_datetime") val webtoonInternalAgreeDateTime: String?
) {
    @Keep
    @Serializable
    data class TermsAgreementUrlsResponse(
        @SerialName("app_agree_term_url") val appAgreeTermUrl: String,
        @SerialName("app_agree_adult_appointed_url") val appAgreeAdultAppointedUrl: String,
        @SerialName("app_agree_adult_self_url") val appAgreeAdultSelfUrl: String,
        @SerialName("app_agree_external_3rd_url") val appAgreeExternal3rdUrl: String,
    )
}
