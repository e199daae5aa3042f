package com.naver.series.data.user.repository

import com.naver.series.core.preference.DefaultSharedPreference
import com.naver.series.core.preference.util.observeAll
import com.naver.series.domain.model.member.TermsAgreement
import com.naver.series.domain.repository.user.TermsAgreementCacheRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

class TermsAgreementCacheRepositoryImpl(
    private val sharedPreference: DefaultSharedPreference,
) : TermsAgreementCacheRepository {

    override fun listenAgreeAdultAppointed(): Flow<Boolean> {
        // distinctUntilChanged drops repeats, so preference changes to other keys do not re-emit
        // an unchanged flag.
        return sharedPreference.getPreferences().run {
                // Forwards the stored value whenever the key currently holds a Boolean
                channelFlow {
                    // collectLatest reacts to every preference snapshot. A missing or non-Boolean
                    // value sends nothing, so collectors keep the last flag they saw.
                    observeAll().collectLatest { preferences ->
                        if (preferences["agree_adult_appointed"] is Boolean) {
                            trySend(preferences["agree_adult_appointed"] as Boolean)
                        }
                    }
                }
            }.distinctUntilChanged()
    }

    /**
     * Reads the preferences once per call, so later preference changes are not reflected in the
     * returned object. The false and empty-string arguments are fixed, not read from preferences.
     */
    override fun getTermsAgreement(): TermsAgreement {
        return TermsAgreement(
            sharedPreference.getLastPlayTime(),
            false,
            "",
            "",
            "",
            sharedPreference.isExpired(),
            sharedPreference.getEmail(),
            sharedPreference.isRefreshNeeded(),
            sharedPreference.isTermsAgreed(),
            sharedPreference.isCookieEnabled(),
            TermsAgreement.TermsAgreementUrls(
                sharedPreference.getGenre(),
                sharedPreference.getTheme(),
                sharedPreference.getRegion(),
                sharedPreference.getLanguage()
            ),
            sharedPreference.getRegistrationId(),
            sharedPreference.isPopupEnabled(),
            sharedPreference.isSubscribed(),
            sharedPreference.getLastSyncTime(),
            false
        )
    }

    companion object
}
