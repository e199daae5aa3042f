package com.naver.series.domain.model.auth

enum class Terms(val successCallback:String, val failCallback:String) {
    /**
     * TERMS_OF_USE is the only constant with no extra word between incorporationAgreeTerms and
     * Success or Fail.
     */
    TERMS_OF_USE(
        "naverbooks://incorporationAgreeTermsSuccess",
        "naverbooks://incorporationAgreeTermsFail"
    ),
    TERMS_ADULT_APPOINTED(
        "naverbooks://incorporationAgreeTermsAdultSuccess",
        "naverbooks://incorporationAgreeTermsAdultFail"
    ),
    TERMS_ADULT_SELF(
        "naverbooks://incorporationAgreeTermsSelfSuccess",
        "naverbooks://incorporationAgreeTermsSelfFail"
    ),
    TERMS_3RD_NBT_COOKIEOVEN(
        "naverbooks://incorporationAgreeTermsNBTSuccess",
        "naverbooks://incorporationAgreeTermsNBTFail"
    ),
    TERMS_3RD_NBT_COOKIEOVEN_EXTERNAL(
        "naverbooks://incorporationAgreeTermsNBTExternalSuccess",
        "naverbooks://incorporationAgreeTermsNBTExternalFail"
    ),
    TERMS_STOLEN_SUSPICION_USER(
        "naverbooks://incorporationAgreeTermsStolenSuspicionUserSuccess",
        "naverbooks://incorporationAgreeTermsStolenSuspicionUserFail"
    )
}
