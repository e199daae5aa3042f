/*
 * Passes hh, wrapping cb of k0, to d.b on a0, only when V(message).get() is true and a0 is
 * non-null.
 */
package app.cards

import com.braze.models.inappmessage.InAppMessageBase

internal class InAppMessageEventTask(
  private val message: InAppMessageBase,
) {
  fun run() {
    if (InAppMessageBase.V(message).get()) {
      val eventManager = message.a0()
      if (eventManager != null) {
        val eventData = cb(message.k0())
        (eventManager as r2).d.b(hh(eventData), hh::class.java)
      }
    }
  }
}
