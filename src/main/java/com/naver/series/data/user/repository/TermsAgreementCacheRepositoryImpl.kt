/*
 * Reads terms-agreement state cached in DefaultSharedPreference. listenAgreeAdultAppointed turns
 * changes in the servicePreferences store into a flow of the adult-appointed flag.
 * getTermsAgreement builds a fresh TermsAgreement snapshot from stored properties on each call.
 * Neither method writes to preferences.
 */
package com.naver.series.data.user.repository

import com.naver.series.core.preference.DefaultSharedPreference
import com.naver.series.core.preference.util.observeAll
import com.naver.series.domain.model.member.TermsAgreement
import com.naver.series.domain.repository.user.TermsAgreementCacheRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import javax.inject.Inject

class TermsAgreementCacheRepositoryImpl @Inject constructor(
    private val sharedPreference: DefaultSharedPreference,
) : TermsAgreementCacheRepository {

    /**
     * Emits nothing while the key is missing or holds a non-Boolean. The trailing
     * distinctUntilChanged drops repeats, so stored values true, true, false reach collectors as
     * true, false.
     */
    override fun listenAgreeAdultAppointed(): Flow<Boolean> {
        return sharedPreference.servicePreferences.run {
                // Forwards the stored value whenever the key currently holds a Boolean
                channelFlow {
                    // collectLatest abandons handling of an older preference map once a newer one
                    // arrives, and trySend does not suspend the collector.
                    observeAll().collectLatest { preferences ->
                        if (preferences["agree_adult_appointed"] is Boolean) {
                            trySend(preferences["agree_adult_appointed"] as Boolean)
                        }
                    }
                }
            }.distinctUntilChanged()
    }

    override fun getTermsAgreement(): TermsAgreement {
        // Arguments are positional. The second, third to fifth and last arguments are fixed
        // constants rather than stored data, so only the other fields reflect preferences.
        return TermsAgreement(
            sharedPreference.termsAgreementExpireTime,
            false,
            "",
            "",
            "",
            sharedPreference.isAgreeAdultAppointed,
            sharedPreference.agreementAdultAppointedDateString,
            sharedPreference.isAgreeAdultSelf,
            sharedPreference.isAgreeTerms,
            sharedPreference.isAgree3rdNBT,
            TermsAgreement.TermsAgreementUrls(
                sharedPreference.appAgreeTermUrl,
                sharedPreference.appAgreeAdultAppointedUrl,
                sharedPreference.appAgreeAdultSelfUrl,
                sharedPreference.appAgreeExternal3rdUrl
            ),
            sharedPreference.userSex,
            sharedPreference.isRejoinMember,
            sharedPreference.isWithdrawalMember,
            sharedPreference.webtoonInternalAgreeDate,
            false
        )
    }

    companion object
}
