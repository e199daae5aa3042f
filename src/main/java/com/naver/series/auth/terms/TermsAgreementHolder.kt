package com.naver.series.auth.terms

import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.domain.model.member.TermsAgreement

object TermsAgreementHolder {

    /**
     * lateinit: reading value before init() runs throws UninitializedPropertyAccessException.
     */
    lateinit var value: TermsAgreement

    fun init() {
        // Rebuilt from SeriesPreference. user_key, web_url, str_ret_msg and is_member are not read
        // from preferences, so they reset to empty and false.
        value = TermsAgreement(
            SeriesPreference.termsAgreementExpireTime,
            false,
            user_key = "",
            web_url = "",
            str_ret_msg = "",
            isAgreeAdultAppointed = SeriesPreference.isAgreeAdultAppointed,
            agreementAdultAppointedDateString = SeriesPreference.agreementAdultAppointedDateString,
            isAgreeAdultSelf = SeriesPreference.isAgreeAdultSelf,
            isAgreeTerms = SeriesPreference.isAgreeTerms,
            isAgree3rdNBT = SeriesPreference.isAgree3rdNBT,
            appUrls = TermsAgreement.TermsAgreementUrls(
                termUrl = SeriesPreference.appAgreeTermUrl,
                adultAppointedUrl = SeriesPreference.appAgreeAdultAppointedUrl,
                adultSelfUrl = SeriesPreference.appAgreeAdultSelfUrl,
                external3rdUrl = SeriesPreference.appAgreeExternal3rdUrl
            ),
            sex = SeriesPreference.userSex,
            isRejoin = SeriesPreference.rejoinMember,
            isWithdrawalMember = SeriesPreference.withdrawalMember,
            webtoonInternalAgreeDate = SeriesPreference.webtoonInternalAgreeDate,
            is_member = false
        )
    }

    /**
     * These setters change only the in-memory copy; preferences stay as they were.
     */
    fun setTermsAgreement(agreement: Boolean) {
        value = value.copy(isAgreeTerms = agreement)
    }

    fun setAdultAppointedAgreement(agreement: Boolean) {
        value = value.copy(isAgreeAdultAppointed = agreement)
    }

    fun setAdultSelfAgreement(agreement: Boolean) {
        value = value.copy(isAgreeAdultSelf = agreement)
    }

    fun setValueWithPreferences(newValue: TermsAgreement) {
        SeriesPreference.setTermsPreference(newValue)
        value = newValue
    }

    /**
     * Preferences are cleared first so init() reloads from the cleared values.
     */
    fun clear() {
        SeriesPreference.clearTermsAgreementPreference()
        init()
    }
}
