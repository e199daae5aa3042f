// Stand-in for orbit-mvi (org.orbit-mvi), which the registry does not serve: a state container that
// runs intents as coroutines in its scope, reduces state atomically and delivers side effects once.
package org.orbitmvi.orbit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.IntentContext
import org.orbitmvi.orbit.syntax.Syntax

interface Container<STATE : Any, SIDE_EFFECT : Any> {
    val stateFlow: StateFlow<STATE>
    val sideEffectFlow: Flow<SIDE_EFFECT>

    fun intent(transformer: suspend Syntax<STATE, SIDE_EFFECT>.() -> Unit): Job
}

/** Settings the callers may set; none change how this stand-in runs. */
class SettingsBuilder

internal class RealContainer<STATE : Any, SIDE_EFFECT : Any>(
    initialState: STATE,
    private val scope: CoroutineScope,
    onCreate: (suspend Syntax<STATE, SIDE_EFFECT>.() -> Unit)?,
) : Container<STATE, SIDE_EFFECT> {
    private val state = MutableStateFlow(initialState)
    private val sideEffects = Channel<SIDE_EFFECT>(Channel.BUFFERED)
    private val syntax = object : Syntax<STATE, SIDE_EFFECT> {
        override val state: STATE get() = this@RealContainer.state.value

        override suspend fun reduce(reducer: IntentContext<STATE>.() -> STATE) {
            this@RealContainer.state.update { current -> reducer(IntentContext(current)) }
        }

        override suspend fun postSideEffect(sideEffect: SIDE_EFFECT) {
            sideEffects.send(sideEffect)
        }
    }

    override val stateFlow: StateFlow<STATE> = state.asStateFlow()
    override val sideEffectFlow: Flow<SIDE_EFFECT> = sideEffects.receiveAsFlow()

    init {
        // The onCreate block starts at once when the container is built, unlike orbit-mvi, which
        // runs it lazily on the container's first use.
        if (onCreate != null) intent(onCreate)
    }

    override fun intent(transformer: suspend Syntax<STATE, SIDE_EFFECT>.() -> Unit): Job =
        scope.launch { syntax.transformer() }
}

fun <STATE : Any, SIDE_EFFECT : Any> CoroutineScope.container(
    initialState: STATE,
    buildSettings: SettingsBuilder.() -> Unit = {},
    onCreate: (suspend Syntax<STATE, SIDE_EFFECT>.() -> Unit)? = null,
): Container<STATE, SIDE_EFFECT> {
    SettingsBuilder().buildSettings()
    return RealContainer(initialState, this, onCreate)
}
