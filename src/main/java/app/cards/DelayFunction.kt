/*
 * Sleeps the calling thread for the given milliseconds, skipping zero or negative values.
 */
package app.cards

class DelayFunction : Function1<Long, Unit> {
  override operator fun invoke(receiver: Long) {
    if (receiver > 0) {
      Thread.sleep(receiver)
    }
  }
}
