/*
 * Calls requestValue with the callback on braze, switching to BrazeCoroutineScope's context and
 * suspending the caller until that call returns.
 */
package app.cards

import com.braze.Braze
import com.braze.coroutine.BrazeCoroutineScope
import com.braze.events.IValueCallback
import kotlinx.coroutines.withContext

internal class RequestValueTask(
  private val callback: IValueCallback<*>,
  private val braze: Braze,
) {
  suspend fun execute() {
    withContext(BrazeCoroutineScope.coroutineContext) { braze.requestValue(callback) }
  }
}
