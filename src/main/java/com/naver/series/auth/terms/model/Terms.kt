package com.naver.series.auth.terms.model

import com.naver.series.auth.terms.TermsAgreementHolder

enum class Terms(
    val successCallback: String,
    val failCallback: String
) {
    TERMS_OF_USE(
        successCallback = "naverbooks://incorporationAgreeTermsSuccess",
        failCallback = "naverbooks://incorporationAgreeTermsFail"
    ) {
        override val agreementPageUrl: String
            get() = TermsAgreementHolder.value.appUrls.termUrl
    },
    TERMS_ADULT_APPOINTED(
        successCallback = "naverbooks://incorporationAgreeTermsAdultSuccess",
        failCallback = "naverbooks://incorporationAgreeTermsAdultFail"
    ) {
        override val agreementPageUrl: String
            get() = TermsAgreementHolder.value.appUrls.adultAppointedUrl
    },
    TERMS_ADULT_SELF(
        successCallback = "naverbooks://incorporationAgreeTermsSelfSuccess",
        failCallback = "naverbooks://incorporationAgreeTermsSelfFail"
    ) {
        override val agreementPageUrl: String
            get() = TermsAgreementHolder.value.appUrls.adultSelfUrl
    },
    TERMS_3RD_NBT_COOKIEOVEN(
        successCallback = "naverbooks://incorporationAgreeTermsNBTSuccess",
        failCallback = "naverbooks://incorporationAgreeTermsNBTFail"
    ) {
        override val agreementPageUrl: String
            get() = TermsAgreementHolder.value.appUrls.external3rdUrl
    };

    /**
     * Unlike the callbacks, this is not fixed at construction; each constant's getter looks the
     * URL up when called.
     */
    abstract val agreementPageUrl: String
}
