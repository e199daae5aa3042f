// Stand-in for orbit-mvi (org.orbit-mvi), which the registry does not serve: the older extension forms
// of intent, reduce and postSideEffect, forwarding to the container.
package org.orbitmvi.orbit.syntax.simple

import kotlinx.coroutines.Job
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.IntentContext
import org.orbitmvi.orbit.syntax.Syntax

fun <STATE : Any, SIDE_EFFECT : Any> ContainerHost<STATE, SIDE_EFFECT>.intent(
    transformer: suspend Syntax<STATE, SIDE_EFFECT>.() -> Unit,
): Job = container.intent(transformer)

suspend fun <STATE : Any, SIDE_EFFECT : Any> Syntax<STATE, SIDE_EFFECT>.reduce(
    reducer: IntentContext<STATE>.() -> STATE,
) = reduce(reducer)

suspend fun <STATE : Any, SIDE_EFFECT : Any> Syntax<STATE, SIDE_EFFECT>.postSideEffect(sideEffect: SIDE_EFFECT) =
    postSideEffect(sideEffect)
