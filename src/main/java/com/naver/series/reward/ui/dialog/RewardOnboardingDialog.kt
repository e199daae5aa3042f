/*
 * Shows a full-screen onboarding dialog made of an illustration and a tappable start-button image.
 * RewardOnboardingDialog hosts a platform Dialog and centers RewardOnboardingContent in a box that
 * fills the window. It passes onConfirm down as the button image's click handler. A back press or
 * outside tap calls onDismiss, which defaults to onConfirm.
 */
package com.naver.series.reward.ui.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.naver.series.reward.R

@Composable
private fun RewardOnboardingContent(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // An IntrinsicSize.Min height sizes the column to its images instead of letting it stretch
    // inside the full-size box.
    Column(
        modifier = modifier.height(IntrinsicSize.Min),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.onboarding_popup),
            contentDescription = stringResource(R.string.reward_onboarding_description)
        )

        // Role.Button exposes this image to accessibility services as a button, with its content
        // description as the label.
        Image(
            painter = painterResource(R.drawable.onboarding_popup_btn),
            contentDescription = stringResource(R.string.reward_onboarding_start_button),
            modifier = Modifier.clickable(
                onClick = onClick,
                role = Role.Button
            )
        )
    }
}

@Composable
fun RewardOnboardingDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit = onConfirm
) {
    // With usePlatformDefaultWidth false, the content can span the whole window instead of the
    // default dialog width. With decorFitsSystemWindows false, it can extend behind the system
    // bars.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        )
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            RewardOnboardingContent(onClick = onConfirm)
        }
    }
}
