/*
 * Shows how the checkout screen reacts to a ServiceOperationError, choosing by the error's runtime
 * type. A blocked-user error gets a dialog with a safety-measure link. A stolen-suspicion error
 * jumps to terms agreement. A cookie-terms error opens the cookie policy screen, and an OK result
 * from it reloads the checkout. Any other error gets a plain message dialog. The navigator,
 * context and logger come from composition locals and are passed to the private helpers, which
 * start activities and log clicks.
 */
package com.naver.series.feature.purchase.multi.screen

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.ui.compose.component.dialog.BlockedUserDialog
import com.naver.series.common.ui.compose.component.dialog.MessageDialog
import com.naver.series.common.ui.compose.logger.clientLoggerLocal
import com.naver.series.common.ui.compose.theme.LocalNavigator
import com.naver.series.core.exception.CookieTermsAgreeRequiredException
import com.naver.series.core.exception.RequiredTermsAgreeForStolenSuspicionException
import com.naver.series.core.exception.ServiceOperationError
import com.naver.series.domain.model.secure.SafetyMeasureRequiredException
import com.naver.series.feature.purchase.multi.R
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator

@Composable
internal fun CheckoutError(
    error: ServiceOperationError,
    reload: () -> Unit,
    navigationBack: () -> Unit,
) {
    val navigator = LocalNavigator.current
    val context = LocalContext.current
    val clientLogger = clientLoggerLocal.current

    // The launcher is kept across recompositions, and only the cookie-policy branch launches it;
    // its callback sends every result through reloadIfResultOk.
    val launcher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult()
        ) {
            reloadIfResultOk(reload, it)
        }

    when (error) {
        is SafetyMeasureRequiredException -> {
            // Confirming opens the safety-measure page and logs a MORE click, the negative button
            // only logs CANCEL, and dismissing navigates back.
            BlockedUserDialog(
                message = error.userMessage,
                onClickPositive = { openSafetyMeasureUrl(navigator, context, clientLogger, error) },
                onClickNegative = { logPopupCancel(clientLogger) },
                onDismiss = navigationBack,
            )
        }

        is RequiredTermsAgreeForStolenSuspicionException -> {
            // LaunchedEffect starts navigation after the composition is applied, once per error,
            // not during composition itself.
            LaunchedEffect(error) { openTermsAgreement(navigator, context, error, navigationBack) }
        }

        is CookieTermsAgreeRequiredException -> {
            // The result comes back to the launcher above, so the checkout reloads only if the
            // cookie policy screen returns RESULT_OK.
            LaunchedEffect(error) { launchCookiePolicy(launcher, navigator, context) }
        }

        else -> {
            // Uses a generic localized text when the error carries no message.
            MessageDialog(
                message = error.errorMessage ?: stringResource(R.string.common_unknown_error),
                onClickPositive = ::doNothing,
                onDismiss = navigationBack,
            )
        }
    }
}

private fun reloadIfResultOk(
    reload: () -> Unit,
    result: ActivityResult,
) {
    // A canceled result or any other code is ignored, so backing out of the cookie policy screen
    // leaves the error shown without reloading.
    if (result.resultCode == Activity.RESULT_OK) {
        reload()
    }
}

private fun openTermsAgreement(
    navigator: Navigator,
    context: Context,
    error: ServiceOperationError,
    navigationBack: () -> Unit,
) {
    val intent =
        navigator
            .getIntent(context, IntentProvider.UniqueName.TERMS_AGREEMENT)
            .apply {
                // Assigning replaces any flags the navigator's intent already had; a Context that
                // is not an Activity needs this flag to start an activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // The caller must pass only this subtype, since any other error throws
                // ClassCastException here; after the cast, the lines below can read its fields.
                error as RequiredTermsAgreeForStolenSuspicionException
                putExtra("termsUrl", error.suspicionUrl)
                putExtra("TERMS_STOLEN_SUSPICION_MEMBER_PLATFORM_TYPE", error.memberPlatformType)
                putExtra("type", "TERMS_STOLEN_SUSPICION_USER")
            }
    // The current screen is left first and then the terms activity starts; unlike the
    // cookie-policy path, no result is awaited.
    navigationBack()
    context.startActivity(intent)
}

private fun launchCookiePolicy(
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    navigator: Navigator,
    context: Context,
) {
    // Goes through the result launcher rather than startActivity so that the outcome can trigger a
    // reload.
    launcher.launch(navigator.getIntent(context, IntentProvider.UniqueName.COOKIE_POLICY))
}

// Confirming the message dialog needs no action of its own.
private fun doNothing() {
}

private fun openSafetyMeasureUrl(
    navigator: Navigator,
    context: Context,
    clientLogger: ClientLogger,
    error: ServiceOperationError,
) {
    context.startActivity(
        navigator
            .getIntent(context, IntentProvider.UniqueName.IN_APP_BROWSER)
            .apply {
                // Like openTermsAgreement, this relies on being called only from the
                // SafetyMeasureRequiredException branch.
                putExtra("url", (error as SafetyMeasureRequiredException).safetyMeasureUrl)
            },
    )
    // The MORE click is logged after the browser is started, under the same area as the cancel
    // button.
    clientLogger.onClick(areaName = "POPUP_BLACKLIST", elementName = "MORE", integrationLogList = null)
}

private fun logPopupCancel(clientLogger: ClientLogger) {
    clientLogger.onClick(areaName = "POPUP_BLACKLIST", elementName = "CANCEL", integrationLogList = null)
}
