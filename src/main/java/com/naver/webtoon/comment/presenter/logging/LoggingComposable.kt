package com.naver.webtoon.comment.presenter.logging

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * Calls [onEnterEvent] whenever [owner] starts, except for the first start after the owner
 * was recreated from saved state.
 */
@Composable
fun EnterLogging(
    vararg keys: Any?,
    onEnterEvent: () -> Unit,
    owner: LifecycleOwner = LocalLifecycleOwner.current,
) {
    // The owner's hash identifies this owner instance. The saved copy below survives recreation,
    // but the live hash does not.
    val ownerId = owner.hashCode()
    var latestOwnerId by rememberSaveable { mutableIntStateOf(ownerId) }
    LifecycleStartEffect(*keys, lifecycleOwner = owner) {
        // After recreation the restored id differs from the new owner's hash, so that first start
        // only records the new id. Later starts match and fire.
        if (ownerId == latestOwnerId) onEnterEvent() else latestOwnerId = ownerId
        onStopOrDispose {}
    }
}
