/*
 * Keeps the user's terms-agreement state in memory, built from SeriesPreference. init() must run
 * before value is read, since reading an unset lateinit property throws. The three agreement
 * setters change only the in-memory copy. setValueWithPreferences stores a new value and then
 * replaces it, and clear() wipes the stored copy and rebuilds from it.
 */
package com.naver.series.auth.terms

import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.domain.model.member.TermsAgreement

object TermsAgreementHolder {

    lateinit var value: TermsAgreement

    fun init() {
        // Rebuilt from SeriesPreference. agreeEmail, userIDNO, webtoonUserId and hasInvalidData are
        // not kept in preferences, so they reset to false and null.
        value = TermsAgreement(
            SeriesPreference.termsAgreementExpireTime,
            false,
            userID = SeriesPreference.lastLoginId,
            userIDNO = null,
            webtoonUserId = null,
            agreeAdultAppointed = SeriesPreference.isAgreeAdultAppointed,
            agreeAdultAppointedDate = SeriesPreference.agreementAdultAppointedDateString,
            agreeAdultSelf = SeriesPreference.isAgreeAdultSelf,
            agreeTerm = SeriesPreference.isAgreeTerms,
            nbtAgree3rd = SeriesPreference.isAgree3rdNBT,
            appUrls = TermsAgreement.TermsAgreementUrls(
                termUrl = SeriesPreference.appAgreeTermUrl,
                adultAppointedUrl = SeriesPreference.appAgreeAdultAppointedUrl,
                adultSelfUrl = SeriesPreference.appAgreeAdultSelfUrl,
                external3rdUrl = SeriesPreference.appAgreeExternal3rdUrl
            ),
            userSex = SeriesPreference.userSex,
            rejoinMember = SeriesPreference.isRejoinMember,
            withdrawalMember = SeriesPreference.isWithdrawalMember,
            webtoonInternalAgreeTimeMillis = SeriesPreference.webtoonInternalAgreeDate,
            hasInvalidData = false
        )
    }

    /**
     * Preferences keep the old flag, so a later init() brings back the stored value and drops this
     * change.
     */
    fun setTermsAgreement(agreement: Boolean) {
        value = value.copy(agreeTerm = agreement)
    }

    fun setAdultAppointedAgreement(agreement: Boolean) {
        value = value.copy(agreeAdultAppointed = agreement)
    }

    fun setAdultSelfAgreement(agreement: Boolean) {
        value = value.copy(agreeAdultSelf = agreement)
    }

    /**
     * Saving before assigning keeps preferences and memory in step, apart from the fields init()
     * does not read back.
     */
    fun setValueWithPreferences(newValue: TermsAgreement) {
        SeriesPreference.saveTermsAgreement(newValue)
        value = newValue
    }

    fun clear() {
        // init() then re-reads the cleared preferences, so value takes whatever they return once
        // emptied.
        SeriesPreference.clearTermsAgreement()
        init()
    }
}
