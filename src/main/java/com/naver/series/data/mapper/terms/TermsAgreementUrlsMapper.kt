/*
 * Converts the nested URL block of a terms-agreement response into the domain URL holder.
 * TermsAgreementMapper calls it to fill appUrls.
 */
package com.naver.series.data.mapper.terms

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.terms.TermsAgreementResponse
import com.naver.series.domain.model.member.TermsAgreement
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class TermsAgreementUrlsMapper @Inject constructor() :
    Mapper<TermsAgreementResponse.TermsAgreementUrlsResponse, TermsAgreement.TermsAgreementUrls> {

    /**
     * Each target name drops the appAgree prefix, so appAgreeTermUrl becomes termUrl and
     * appAgreeAdultSelfUrl becomes adultSelfUrl. Values are neither checked nor rewritten.
     */
    override fun map(source: TermsAgreementResponse.TermsAgreementUrlsResponse): TermsAgreement.TermsAgreementUrls {
        return TermsAgreement.TermsAgreementUrls(
            termUrl = source.appAgreeTermUrl,
            adultAppointedUrl = source.appAgreeAdultAppointedUrl,
            adultSelfUrl = source.appAgreeAdultSelfUrl,
            external3rdUrl = source.appAgreeExternal3rdUrl
        )
    }

}
