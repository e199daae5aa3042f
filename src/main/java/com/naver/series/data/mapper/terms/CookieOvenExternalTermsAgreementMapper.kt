/*
 * Turns the external third-party agreement network response into its domain model by copying
 * nfAgree3rd and appAgreeExternal3rdUrl across unchanged.
 */
package com.naver.series.data.mapper.terms

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.terms.CookieOvenExternalAgreementResponse
import com.naver.series.domain.model.member.CookieOvenExternalTermsAgreement
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class CookieOvenExternalTermsAgreementMapper @Inject constructor() : Mapper<CookieOvenExternalAgreementResponse, CookieOvenExternalTermsAgreement> {

    /**
     * No field is defaulted or checked, so the result holds exactly what the response held.
     */
    override fun map(source: CookieOvenExternalAgreementResponse): CookieOvenExternalTermsAgreement {
        return CookieOvenExternalTermsAgreement(
            nfAgree3rd = source.nfAgree3rd,
            appAgreeExternal3rdUrl = source.appAgreeExternal3rdUrl
        )
    }

}
