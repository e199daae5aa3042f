/*
 * Receives the CookieOven library's listener callbacks and turns them into app actions. Errors go
 * to Timber under the COOKIE_OVEN tag, page events go to NdsEventLogger, and campaign rewards go
 * through logEntries. The intro and agreement hooks both may open the TERMS_AGREEMENT screen
 * through the Navigator. The intro hook decides from the local SeriesPreference flag. The
 * agreement hook fetches the external terms state with the use case inside a coroutine on
 * AppScope, so its onAgreement callback runs from that coroutine rather than before showAgreement
 * returns.
 */
package com.naver.series.oven

import android.app.Activity
import android.content.Context
import android.content.Intent
import co.vellezo.cookieoven.series.error.CookieOvenError
import co.vellezo.cookieoven.series.listener.CookieOvenListener
import com.naver.series.R
import com.naver.series.common.coroutine.AppScope
import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.core.architecture.usecase.exceptionOrNull
import com.naver.series.core.architecture.usecase.isSuccess
import com.naver.series.core.architecture.usecase.requireData
import com.naver.series.core.log.logEntries
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.domain.member.GetCookieOvenExternalTermsAgreementUseCase
import com.naver.series.extension.android.makeSnackbarRes
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import kotlinx.coroutines.launch
import timber.log.Timber

class CookieOvenEventHandler(
    private val externalTermsUseCase: GetCookieOvenExternalTermsAgreementUseCase,
    private val navigator: Navigator
) : CookieOvenListener() {

    override fun onError(exception: Throwable) {
        Timber.tag("COOKIE_OVEN").e(exception)
    }

    override fun onCookieOvenError(error: CookieOvenError) {
        Timber.tag("COOKIE_OVEN").w("${error.code} + ${error.message}")
    }

    override fun onPageEvent(
        page: String,
        type: String,
    ) {
        NdsEventLogger.event(page, type)
    }

    /**
     * An already agreed third-party cookie term does nothing, so the intro terms screen opens only
     * while it is not agreed.
     */
    override fun showIntro(context: Context) {
        if (!SeriesPreference.isAgree3rdNBT) {
            val intent = navigator.getIntent(context, IntentProvider.UniqueName.TERMS_AGREEMENT)
                .apply {
                    // Assigning flags replaces any flags the navigator set; NEW_TASK is needed
                    // because the given Context may not be an Activity, and Android requires that
                    // flag to start an activity from a non-Activity context.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    putExtra("type", "TERMS_3RD_NBT_COOKIEOVEN")
                }
            context.startActivity(intent)
        }
    }

    override fun showAgreement(context: Context, onAgreement: () -> Unit) {
        Timber.tag("COOKIE_OVEN").d("requestNPayAgreement")
        // Nothing here waits for this coroutine, so the caller gets no result except through
        // onAgreement or the screens opened below.
        AppScope.launch {
            val result = externalTermsUseCase.executeSafely(Unit)
            // On failure the user sees a snackbar only when the context is an Activity,
            // onAgreement is never invoked and no terms screen opens.
            if (!result.isSuccess()) {
                (context as? Activity)?.let {
                    it.makeSnackbarRes(R.string.cookie_oven_external_failed)?.show()
                }
                Timber.tag("COOKIE_OVEN").e("agreementFailed ${result.exceptionOrNull()}")
                return@launch
            }
            // An agreed external term lets CookieOven proceed at once; otherwise the external
            // terms page is opened and onAgreement is not called from this path.
            if (result.requireData().nfAgree3rd) {
                onAgreement.invoke()
            } else {
                context?.let {
                    val intent =
                        navigator.getIntent(
                            context,
                            IntentProvider.UniqueName.TERMS_AGREEMENT
                        ).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            putExtra("type", "TERMS_3RD_NBT_COOKIEOVEN_EXTERNAL")
                            // requireData is safe to call again here because the failure case
                            // already returned above.
                            putExtra("termsUrl", result.requireData().appAgreeExternal3rdUrl)
                            putExtra("agreeType", "NF")
                        }
                    context.startActivity(intent)
                }
            }
        }
    }

    override fun onCampaignRewarded(
        campaignId: Int,
        title: String,
        reward: Int,
    ) {
        // Reward is logged as a string; campaignId is not recorded.
        mapOf(
            "issueCount" to reward.toString(),
            "freePassTitle" to title
        ).logEntries {
            // The block writes only a fixed warning under the TOON_RADER tag; the map's values
            // appear only through logEntries.
            logCampaignParticipation()
        }
    }

    private fun logCampaignParticipation() {
        Timber.tag("TOON_RADER").w("Participate cookie-oven campaign.")
    }
}
