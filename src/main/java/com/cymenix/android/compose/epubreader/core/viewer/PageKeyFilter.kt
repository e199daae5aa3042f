/*
 * A key-event predicate that returns true only when the event's type equals KeyEventType.b.a() and
 * its key is Key.b.d() or Key.b.e(); every other event gives false.
 */
package com.cymenix.android.compose.epubreader.core.viewer

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

private object PageKeyFilter : (KeyEvent) -> Boolean {

    override fun invoke(keyEvent: KeyEvent): Boolean = isPageKey(keyEvent)

    private fun isPageKey(keyEvent: KeyEvent): Boolean =
        keyEvent.type == KeyEventType.b.a() &&
            setOf(
                Key.b.d(),
                Key.b.e(),
            ).contains(keyEvent.key)
}
