/*
 * Maps each Terms value to one of the URLs held in TermsAgreementHolderImpl.value.appUrls, read
 * fresh on every call.
 */
package com.naver.series.auth.terms.extension

import com.naver.series.auth.terms.TermsAgreementHolderImpl
import com.naver.series.domain.model.auth.Terms

fun Terms.toDisplayText(): String =
    when (this) {
        Terms.TERMS_OF_USE -> TermsAgreementHolderImpl.value.appUrls.termUrl
        Terms.TERMS_ADULT_APPOINTED -> TermsAgreementHolderImpl.value.appUrls.adultAppointedUrl
        Terms.TERMS_ADULT_SELF -> TermsAgreementHolderImpl.value.appUrls.adultSelfUrl
        Terms.TERMS_3RD_NBT_COOKIEOVEN -> TermsAgreementHolderImpl.value.appUrls.external3rdUrl
        // Both this case and the next have no URL, so callers get an empty string for them.
        Terms.TERMS_3RD_NBT_COOKIEOVEN_EXTERNAL -> ""
        Terms.TERMS_STOLEN_SUSPICION_USER -> ""
    }
