/*
 * Turns one-shot effects from the reward view model into actions on the activity: navigation,
 * deeplinks, ad handling, finishing the activity and snackbar messages. Collection runs through
 * flowWithLifecycle, so it is active only while the activity lifecycle is at least STARTED.
 * Snackbars go through a private helper that launches into the given scope. That keeps the
 * collector free to handle the next effect while a message is on screen. Scrolling is not done
 * here; the target mission id is written into a Compose state holder for the UI to react to.
 */
package com.naver.series.reward

import androidx.compose.runtime.MutableState
import androidx.lifecycle.flowWithLifecycle
import com.naver.series.common.ui.compose.component.snackbar.SeriesSnackbarHostStateWrapper
import com.naver.series.common.ui.extension.openUriString
import com.naver.series.domain.model.reward.RewardActionError
import com.naver.series.extension.android.startActivity
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.openContentsHome
import com.naver.series.resource.R as UiTextRes
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Suspends while collecting. The caller's scope is used only for launching snackbars, and
 * missionToScrollTo is the state the screen reads to know where to scroll.
 */
suspend fun RewardActivity.collectRewardEffects(
    scope: CoroutineScope,
    snackbarHostState: SeriesSnackbarHostStateWrapper,
    missionToScrollTo: MutableState<String?>,
) {
    viewModel.effectFlow
        .flowWithLifecycle(lifecycle)
        .collect { effect ->
            when (effect) {
                is RewardEffect.NavigateToContentsHome -> navigator.openContentsHome(
                    context = this,
                    contentsNo = effect.contentsNo.toInt(),
                )

                is RewardEffect.ShowActionError -> {
                    // Picks the text to show. The two failure types that carry a message use it
                    // unless it is blank. For example, a CookiePieceActionFailure with message "
                    // " falls back to the generic reward action error text. Every other error maps
                    // to a fixed resource.
                    val message = when (val error = effect.error) {
                        is RewardActionError.Generic -> getString(UiTextRes.string.reward_action_error_toast)
                        is RewardActionError.NetworkUnavailable -> getString(UiTextRes.string.network_error_cannot_connect)
                        is RewardActionError.CookiePieceActionFailure ->
                            error.message.ifBlank { getString(UiTextRes.string.reward_action_error_toast) }
                        is RewardActionError.AdTokenIssueFailure -> getString(UiTextRes.string.reward_action_error_toast)
                        is RewardActionError.MissionAdWatchFailure ->
                            error.message.ifBlank { getString(UiTextRes.string.reward_action_error_toast) }
                    }
                    // Logs the error's cause with the concrete error class name, so the failure
                    // types can be told apart in logs even when they share a message.
                    Timber.e(effect.error.cause, "RewardEffect.ShowActionError(${effect.error::class.simpleName})")
                    snackbarHostState.showSnackbar(scope, message)
                }

                RewardEffect.NavigateToCookiePieceHistory -> {
                    navigator.getIntent(
                        context = this,
                        uniqueName = IntentProvider.UniqueName.REWARD_COOKIE_HISTORY,
                    ).startActivity(context = this)
                }

                is RewardEffect.ScrollToMissionSection ->
                    missionToScrollTo.value = effect.missionId

                is RewardEffect.OpenDeeplink -> openUriString(effect.uri)

                is RewardEffect.ShowRewardPushEnableAgreeMessage -> {
                    // The date pattern comes from string resources and is applied with the Korean
                    // locale. The millis are rendered in the device's default time zone.
                    val agreeDateMessageFormat = getString(UiTextRes.string.format_push_agree_date)
                    val agreeDate = SimpleDateFormat(
                        agreeDateMessageFormat,
                        Locale.KOREA
                    ).format(
                        Date(effect.agreeDateMillis)
                    )
                    val message = getString(R.string.reward_push_enable_agree_message, agreeDate)
                    snackbarHostState.showSnackbar(scope, message)
                }

                RewardEffect.ShowRewardPushEnableAgreeErrorMessage -> {
                    val message = getString(R.string.network_error_message)
                    snackbarHostState.showSnackbar(scope, message)
                }

                RewardEffect.LoadAd -> handleLoadAd(snackbarHostState)
                is RewardEffect.StartAd -> handleStartAd(effect.adId, effect.adWatchToken)
                RewardEffect.NavigateBack -> finish()
                RewardEffect.ShowRefreshError -> {
                    snackbarHostState.showSnackbar(
                        scope = scope,
                        message = getString(UiTextRes.string.network_error_message),
                    )
                }
            }
        }
}

// Shows the message in a new coroutine so collecting effects is not blocked while the snackbar is visible.
private fun SeriesSnackbarHostStateWrapper.showSnackbar(
    scope: CoroutineScope,
    message: String,
) {
    // The launched coroutine belongs to the caller's scope, so a pending snackbar is cancelled
    // together with that scope.
    scope.launch {
        showSnackbar(message)
    }
}
