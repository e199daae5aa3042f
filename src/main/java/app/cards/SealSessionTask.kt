/*
 * Calls j on the session manager while holding its lock g, then finishes the broadcast's pending
 * result once the lock is released.
 */
package app.cards

import android.content.BroadcastReceiver
import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.m
import kotlinx.coroutines.CoroutineScope
import kotlin.concurrent.withLock

internal class SealSessionTask(
  private val scope: CoroutineScope,
  private val sessionManager: d3,
  private val pendingResult: BroadcastReceiver.PendingResult,
) {
  fun run() {
    sessionManager.g.withLock {
      try {
        sessionManager.j()
      } catch (e: Exception) {
        // If c.b throws too, that exception goes to m at error priority instead of escaping the
        // lock.
        try {
          sessionManager.c.b(e, Throwable::class.java)
        } catch (e: Exception) {
          scope.m(BrazeLogger.Priority.E, e) { sealFailureMessage() }
        }
      }
    }
    pendingResult.finish()
  }

  companion object {
    private fun sealFailureMessage(): String = "Failed to log throwable during seal session."
  }
}
