/*
 * Lets a composable react to client side effects: a non-null emitter's flow goes to
 * CollectInCompose with Lifecycle.State.CREATED, and Finish calls onNavBackSuper.
 */
package com.naver.webtoon.comment.presenter.sideeffect

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import com.naver.webtoon.comment.presenter.CollectInCompose

@Composable
fun ClientEventEmitter?.observeClientSideEffect(
    onNavBackSuper: () -> Unit
) {
    // A null receiver means nothing is collected.
    val sideEffect = this?.sideEffects
    sideEffect?.CollectInCompose(
        state = Lifecycle.State.CREATED,
    ) { sideEffect ->
        when (sideEffect) {
            is ClientSideEffect.Finish -> onNavBackSuper()
        }
    }
}
