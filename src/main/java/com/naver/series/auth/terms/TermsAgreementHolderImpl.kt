package com.naver.series.auth.terms

import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.core.preference.TermsAgreementHolder
import com.naver.series.domain.model.member.TermsAgreement

object TermsAgreementHolderImpl : TermsAgreementHolder {

    override lateinit var value: TermsAgreement

    fun reset() {
        SeriesPreference.clearAgreementState()
        refresh()
    }

    fun refresh() {
        value = TermsAgreement(
            expireDatetime = SeriesPreference.getTermsAgreementExpireTime(),
            isAgreementRequired = false,
            agreeYn = "",
            agreementVersionHash = "",
            authconsultId = "",
            agreeAdultAppointed = SeriesPreference.getAgreeAdultAppointed(),
            sexTypeCode = SeriesPreference.getUserSex(),
            agreeAdultSelf = SeriesPreference.getAgreeAdultSelf(),
            agreeTNC = SeriesPreference.getAgreeTerm(),
            agreePolicy = SeriesPreference.getAgreeNBT(),
            TermsAgreement.TermsAgreementUrls(
                cert = SeriesPreference.getTermsOfAgreement(),
                appoint = SeriesPreference.getAdultAppointedUrl(),
                adult = SeriesPreference.getAdultSelfUrl(),
                external = SeriesPreference.getExternal3rdUrl()
            ),
            userId = SeriesPreference.getUserId(),
            agreeFlag = SeriesPreference.getTermsAgreigFlag(),
            hasInvalidData = SeriesPreference.getTermsAgreementInvalidFlag(),
            webtoonInternalAgreeTime = SeriesPreference.getWebtoonInternalAgreeTime(),
            needTermsAgreement = false
        )
    }

    fun setAdultAppointed(agreement: Boolean) {
        value = value.copy(agreeAdultAppointed = agreement)
    }

    fun setAdultSelf(agreement: Boolean) {
        value = value.copy(agreeAdultSelf = agreement)
    }

    fun update(newValue: TermsAgreement) {
        // 1. 프리퍼런스에 저장하고
        SeriesPreference.saveTermsAgreement(newValue)

        // 2. 인메모리 업데이트
        value = newValue
    }
}
