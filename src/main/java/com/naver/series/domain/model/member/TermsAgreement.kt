package com.naver.series.domain.model.member

/**
 * All consent flags are non-null. The IDs, guardian consent date, sex and webtoon agree time may
 * be absent.
 */
data class TermsAgreement(
    val cacheExpireSecs: Long,
    val agreeEmail: Boolean, // 이메일 수신 동의
    val userID: String,
    val userIDNO: String?,
    val webtoonUserId: String?,
    val agreeAdultAppointed: Boolean, // 보호자 동의 여부
    val agreeAdultAppointedDate: String?, // 보호자 동의 일자
    val agreeAdultSelf: Boolean, // 본인 미성년자 동의 여부
    val agreeTerm: Boolean, // 이용약관 및 개인정보취급방침 동의
    val nbtAgree3rd: Boolean, // 3자 제공 약관 동의
    val appUrls: TermsAgreementUrls,  // 약관으로 이동하는 url
    val userSex: String?,
    val rejoinMember: Boolean,
    val withdrawalMember: Boolean,
    val webtoonInternalAgreeTimeMillis: Long?,
    val hasInvalidData: Boolean
){
    /**
     * Each URL opens the document for the matching agree flag in the outer class.
     */
    data class TermsAgreementUrls(
        val termUrl: String,  // 이용약관 및 개인정보 보호 정책
        val adultAppointedUrl: String,  // 보호자 동의서
        val adultSelfUrl: String,  // 미성년자 본인 동의서
        val external3rdUrl: String  // 3자제공 URL
    )
    /**
     * Left empty so that extensions can be declared on TermsAgreement.Companion.
     */
    companion object
}
