// Stand-in for orbit-mvi (org.orbit-mvi), which the registry does not serve: the host of a container.
package org.orbitmvi.orbit

import kotlinx.coroutines.Job
import org.orbitmvi.orbit.syntax.Syntax

interface ContainerHost<STATE : Any, SIDE_EFFECT : Any> {
    val container: Container<STATE, SIDE_EFFECT>

    fun intent(transformer: suspend Syntax<STATE, SIDE_EFFECT>.() -> Unit): Job = container.intent(transformer)
}
