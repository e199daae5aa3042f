/*
 * Builds the reward screen's Compose UI for a RewardActivity and wires it to the activity's view
 * model. Lifecycle-bound effects feed the view model's event flows into local state, a snackbar
 * host and the activity result, and pass the client logger back to the view model. That state is
 * handed to RewardContent inside a Scaffold, together with the collected uiState and a counter
 * that grows on each resume.
 */
package com.naver.series.reward

import android.app.Activity
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.c
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle

import com.naver.series.common.ui.compose.component.snackbar.SeriesSnackbarHostStateWrapper
import com.naver.series.common.ui.compose.logger.LocalClientLogger
import com.naver.series.common.ui.compose.theme.LocalSeriesColor

class RewardActivityContent(
    private val activity: RewardActivity
) {
    @Composable
    fun Content() {
        val snackbarHostState = remember { SeriesSnackbarHostStateWrapper() }
        val clientLogger = LocalClientLogger.current

        // Saveable, so the last label from userClickedThrowDiceButton survives a configuration
        // change; msg below uses plain remember and is reset then.
        var btnIndexLabel by rememberSaveable { mutableStateOf<String?>(null) }
        var msg by remember { mutableStateOf<String?>(null) }
        // Starts at 1 and rises by one on each ON_RESUME, so the first resume makes it 2 and every
        // later return to the screen gives RewardContent a new value.
        var refreshCount by rememberSaveable { mutableStateOf(1) }

        val lifeCycleOwner = LocalLifecycleOwner.current

        LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
            refreshCount++
        }

        // Hands the logger to the view model again on every emission of clientLogger.snapshotFlow
        // for this lifecycle owner.
        LaunchedEffect(Unit) {
            clientLogger.snapshotFlow(lifeCycleOwner)
                .collect {
                    activity.viewModel.setClientLogger(clientLogger)
                }
        }

        // Calls onStart on every ON_START; the stop block does nothing.
        LifecycleStartEffect(Unit) {
            activity.viewModel.onStart()
            onStopOrDispose {
            }
        }

        // Collected only while at least STARTED; each resultEvent emission sets RESULT_OK on the
        // activity.
        LaunchedEffect(Unit) {
            activity.viewModel.resultEvent.flowWithLifecycle(lifeCycleOwner.lifecycle).collect {
                activity.setResult(Activity.RESULT_OK)
            }
        }

        LaunchedEffect(Unit) {
            activity.viewModel.snackBar.flowWithLifecycle(lifeCycleOwner.lifecycle).collect {
                snackbarHostState.showSnackbar(it)
            }
        }

        // Not gated by the lifecycle, so popup messages still arrive while stopped; any visible
        // snackbar is dismissed before msg changes.
        LaunchedEffect(Unit) {
            activity.viewModel.popUpMessage.collect {
                snackbarHostState.dismissCurrentSnackbar()
                msg = it
            }
        }

        LaunchedEffect(Unit) {
            activity.viewModel.userClickedThrowDiceButton.collect {
                btnIndexLabel = it
            }
        }

        val contentState by activity.viewModel.uiState.collectAsStateWithLifecycle()
        val seriesColor = LocalSeriesColor.current
        val snackBarHost: @Composable () -> Unit = { RewardSnackbarHost(snackbarHostState) }
        Scaffold(
            snackbarHost = snackBarHost,
            contentWindowInsets = WindowInsets.c,
            content = { padding ->
                RewardContent(padding, seriesColor, activity, contentState, refreshCount, msg, btnIndexLabel)
            }
        )
    }
}
