// Stand-in for orbit-mvi (org.orbit-mvi), which the registry does not serve: a container living in the
// view model's scope.
package org.orbitmvi.orbit.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.SettingsBuilder
import org.orbitmvi.orbit.container as scopeContainer
import org.orbitmvi.orbit.syntax.Syntax

fun <STATE : Any, SIDE_EFFECT : Any> ViewModel.container(
    initialState: STATE,
    buildSettings: SettingsBuilder.() -> Unit = {},
    onCreate: (suspend Syntax<STATE, SIDE_EFFECT>.() -> Unit)? = null,
): Container<STATE, SIDE_EFFECT> = viewModelScope.scopeContainer(initialState, buildSettings, onCreate)
