package app.cards

import com.braze.Braze
import com.braze.support.BrazeLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Calls [Braze.a6] after [initialDelay] and then again after every interval of the sync policy
 * until [scope] is no longer active.
 */
internal class DataFlushLoop(
  private val scope: CoroutineScope,
  private val policy: c5,
  private val initialDelay: Long,
) {
  suspend fun execute() {
    // The interval is read once, so later changes to the policy do not affect a running loop.
    val interval = policy.g

    delay(initialDelay)
    // The first flush is not logged, only the repeated ones in the loop below.
    Braze.getInstance(policy.a).a6()

    // Scope activity is checked only after each flush, so a flush already started always completes
    // first.
    if (!scope.isActive) return
    delay(interval)

    while (true) {
      BrazeLogger.n(c5.m, BrazeLogger.Priority.V) {
        flushLogMessage()
      }
      Braze.getInstance(policy.a).a6()
      if (!scope.isActive) return
      delay(interval)
    }
  }

  companion object {
    private fun flushLogMessage(): String =
      "Requesting data flush from automatic sync policy"
  }
}
