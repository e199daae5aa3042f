// Stand-in for orbit-mvi (org.orbit-mvi), which the registry does not serve: what an intent block sees.
package org.orbitmvi.orbit.syntax

interface Syntax<STATE : Any, SIDE_EFFECT : Any> {
    val state: STATE

    suspend fun reduce(reducer: IntentContext<STATE>.() -> STATE)

    suspend fun postSideEffect(sideEffect: SIDE_EFFECT)
}

/** The state a reducer starts from. */
class IntentContext<STATE : Any>(val state: STATE)
