package app.cards

import app.cards.ci
import com.braze.Braze

/**
 * Checks whether the key is contained in the Braze core's store.
 */
internal class ContainsKeyCoroutine(
    private val braze: Braze,
    private val key: String,
) {
    /**
     * Throws ClassCastException when the core returned by Z3() is not a ci.
     */
    suspend operator fun invoke(): Boolean {
        val core = braze.Z3() as ci
        return core.x.f(key)
    }
}
