/*
 * Keeps the current TermsAgreement in memory as a process-wide singleton backed by
 * SeriesPreference. refresh rebuilds it from stored preferences, reset clears storage and then
 * rebuilds, update writes storage first and then memory, and the two setters change only the
 * in-memory copy. value is lateinit, so refresh, reset or update must run before anything reads
 * it.
 */
package com.naver.series.auth.terms

import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.core.preference.TermsAgreementHolder
import com.naver.series.domain.model.member.TermsAgreement

object TermsAgreementHolderImpl : TermsAgreementHolder {

    override lateinit var value: TermsAgreement

    fun reset() {
        SeriesPreference.clearTermsAgreement()
        refresh()
    }

    fun refresh() {
        // Fields that preferences do not hold are filled with fixed defaults: agreeEmail and
        // hasInvalidData false, userIDNO and webtoonUserId null.
        value = TermsAgreement(
            cacheExpireSecs = SeriesPreference.termsAgreementExpireTime,
            agreeEmail = false,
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
     * Changes only the in-memory copy. Callers that want the choice persisted, like
     * TermsAgreementActivity, write SeriesPreference themselves.
     */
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
