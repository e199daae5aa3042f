/*
 * Models a terms-agreement payload for kotlinx.serialization, with each property tied to a
 * snake_case JSON key through @SerialName. The outer entity holds the agreement flags and user
 * fields and must contain a nested object of agreement page URLs. @Keep stops code shrinking from
 * removing or renaming these classes.
 */
package com.naver.series.data.model.terms

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be missing from the input, and cacheExpireSecs then becomes 3600.
 * Under default Json settings, the nullable properties without defaults must still appear in the
 * input, even as null, and so must appUrls, or decoding fails.
 */
@Serializable
@Keep
data class TermsAgreementEntity(
    @SerialName("cache_expire_secs")
    val cacheExpireSecs: Long = 3600,

    @SerialName("agree_email")
    val agreeEmail: Boolean = false,

    @SerialName("user_id")
    val userID: String?,

    @SerialName("user_idno")
    val userIDNO: String?,

    @SerialName("webtoon_user_id")
    val webtoonUserId: String? = null,

    @SerialName("agree_adult_appointed")
    val agreeAdultAppointed: Boolean = false,

    @SerialName("agree_adult_appointed_date")
    val agreeAdultAppointedDate: String?,

    @SerialName("agree_adult_self")
    val agreeAdultSelf: Boolean = false,

    @SerialName("agree_term")
    val agreeTerm: Boolean = false,

    @SerialName("nbt_agree_3rd")
    val nbtAgree3rd: Boolean = false,

    @SerialName("app_urls")
    val appUrls: TermsAgreementUrlsEntity,

    @SerialName("user_sex")
    val userSex: String?,

    @SerialName("rejoin_member")
    val rejoinMember: Boolean = false,

    @SerialName("withdrawal_member")
    val withdrawalMember: Boolean = false,

    @SerialName("webtoon_internal_agree_datetime")
    val webtoonInternalAgreeDateTime: String?
) {
    /**
     * All four URLs are non-null strings without defaults, so each key must be present with a
     * string value.
     */
    @Serializable
    @Keep
    data class TermsAgreementUrlsEntity(
        @SerialName("app_agree_term_url")
        val appAgreeTermUrl: String,

        @SerialName("app_agree_adult_appointed_url")
        val appAgreeAdultAppointedUrl: String,

        @SerialName("app_agree_adult_self_url")
        val appAgreeAdultSelfUrl: String,

        @SerialName("app_agree_external_3rd_url")
        val appAgreeExternal3rdUrl: String
    )
}
