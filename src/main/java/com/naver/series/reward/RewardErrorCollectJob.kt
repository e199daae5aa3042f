/*
 * Collects error events from the reward view model while the activity is at least STARTED, logs
 * each one and publishes a message for the user into the given Compose state.
 */
package com.naver.series.reward

import androidx.compose.runtime.MutableState
import androidx.lifecycle.flowWithLifecycle
import com.naver.series.core.exception.ServiceOperationError
import com.naver.series.resource.R as UiTextRes
import timber.log.Timber

suspend fun RewardActivity.collectRewardErrors(
    errorMessage: MutableState<String?>,
) {
    viewModel.errorEventFlow
        .flowWithLifecycle(lifecycle)
        .collect { e ->
            Timber.e(e)
            // A ServiceOperationError's own message is used when it is not blank; anything else
            // gets the generic network error text.
            errorMessage.value = (e as? ServiceOperationError)?.errorMessage
                ?.takeIf { it.isNotBlank() }
                ?: getString(UiTextRes.string.network_error_message)
        }
}
