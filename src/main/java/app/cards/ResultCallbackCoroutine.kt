package app.cards

import com.braze.Braze

/**
 * Runs the suspend call on Braze and reports its outcome to the callback.
 *
 * Any exception, including a cancellation, is caught and passed to the
 * callback as a failure.
 */
internal class ResultCallbackCoroutine(
    private val braze: Braze,
    private val callback: (Result<Unit>) -> Unit,
) {
    suspend operator fun invoke() {
        val result = try {
            braze.i5()
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
        // The callback runs outside the try, so an exception it throws reaches the caller.
        callback(result)
    }
}
