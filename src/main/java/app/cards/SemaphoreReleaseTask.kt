package app.cards

internal class SemaphoreReleaseTask(
  private val holder: b,
) {
  suspend fun execute() {
    // Because the permit is handed back at once, the count ends unchanged and this only waits for
    // a free permit.
    val semaphore = holder.a

    // Wait until a permit is available.
    semaphore.acquire()

    try {
      // Nothing runs while the permit is held.
    } finally {
      // Hand the permit straight back.
      semaphore.release()
    }
  }
}
