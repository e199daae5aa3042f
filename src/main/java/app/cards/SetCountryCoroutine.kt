package app.cards

import com.braze.BrazeUser

/**
 * Writes the country attribute in the coroutine scope.
 */
internal class SetCountryCoroutine(
    private val user: BrazeUser,
    private val country: String,
) {
    suspend operator fun invoke() {
        val userStore = BrazeUser.W(user)
        // Holding the store's monitor serializes this write with other blocks locked on it.
        synchronized(userStore) {
            userStore.c("country", country)
        }
    }
}
