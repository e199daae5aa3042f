package co.vellezo.offerwall.utils

/**
 * Used as a wrapper for data that is exposed via a LiveData that represents an event.
 */
open class Event<T>(private val content: Any?) {

    private var handled: Boolean = false

    /**
     * Gives content once; every later call returns null.
     */
    fun consumeContent(): Any? {
        return if (handled) {
            null
        } else {
            handled = true
            content
        }
    }
}
