/*
 * Converts the attribution data with forJsonPut and passes it to userStore.b while holding
 * userStore's lock.
 */
package app.cards

import com.braze.BrazeUser
import com.braze.models.outgoing.AttributionData

/**
 * Writes attribution data in the coroutine scope.
 */
internal class SetAttributionCoroutine(
    private val user: BrazeUser,
    private val attributionData: AttributionData?,
) {
    suspend operator fun invoke() {
        val userStore = BrazeUser.W(user)
        synchronized(userStore) {
            // A null attributionData passes null to b rather than throwing.
            userStore.b(attributionData?.forJsonPut())
        }
    }
}
