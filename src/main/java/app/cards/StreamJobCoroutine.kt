package app.cards

import app.cards.f7
import app.cards.i7
import app.cards.w6
import app.cards.x6
import com.braze.support.BrazeLogger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the Stream job in the coroutine scope.
 */
internal class StreamJobCoroutine(
    private val streamSession: i7?,
    private val streamManager: f7,
    private val sessionRef: Ref.ObjectRef<i7>,
    private val tag: String,
    private val streamConfig: w6,
    private val streamCallback: x6,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A null streamSession skips a(). This happens before the check below, so it runs even if
        // that check throws.
        streamSession?.a()
        // The session reference stands for a lateinit value set before this job runs.
        val session = sessionRef.element
            ?: throw UninitializedPropertyAccessException("lateinit property streamSession has not been initialized")
        // Reached only with an initialized session, because the throw above ends the job first.
        streamManager.a(scope, session, tag, streamConfig, streamCallback)
        BrazeLogger.n(f7.b) { streamFinishedMessage() }
    }

    private companion object {
        @JvmStatic
        fun streamFinishedMessage(): String = "Stream job finished"
    }
}
