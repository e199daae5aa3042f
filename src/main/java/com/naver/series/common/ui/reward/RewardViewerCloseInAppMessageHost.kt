/*
 * Shows a slot as an auto-dismissing in-app message and reports it back by session id. A
 * LaunchedEffect keyed on the slot calls onShown once for each distinct slot. The message uses
 * sessionId as its id, and a click opens the deeplink and then dismisses that session.
 */
package com.naver.series.common.ui.reward

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.naver.series.common.ui.compose.component.message.AutoDismissInAppMessage
import com.naver.series.common.ui.extension.openUriString
import com.naver.series.domain.model.message.InAppMessage
import com.naver.series.domain.model.message.deeplinkTargetKey

@Composable
fun RewardViewerCloseInAppMessageHost(
    slot: RewardInAppMessageSlot?,
    onShown: (RewardInAppMessageSlot) -> Unit,
    onDismiss: (Long) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Runs for each new slot.
    LaunchedEffect(slot) { slot?.let(onShown) }
    // With no slot nothing is drawn, but the effect above is registered first.
    if (slot == null) return
    val context = LocalContext.current
    AutoDismissInAppMessage(
        inAppMessage = slot.data.inAppMessage,
        messageId = slot.sessionId,
        onClickMessage = { onMessageClick(context, onDismiss, slot, it) },
        modifier = modifier,
        onDismiss = onDismiss,
    )
}

private fun onMessageClick(
    context: Context,
    onDismiss: (Long) -> Unit,
    slot: RewardInAppMessageSlot,
    inAppMessage: InAppMessage,
) {
    // A message without a deeplink key ignores the click and stays on screen.
    val deeplink = inAppMessage.deeplinkTargetKey() ?: return
    context.openUriString(deeplink)
    onDismiss(slot.sessionId)
}
