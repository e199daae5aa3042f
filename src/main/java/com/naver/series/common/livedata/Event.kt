package com.naver.series.common.livedata

/**
 * Used as a wrapper for data that is exposed via a LiveData that represents an event.
 */
open class Event<out T>(private val content: T) {

    /**
     * Turns true on the first retrieval and is never reset.
     */
    var hasBeenHandled = false
        private set // Allow external read but not write

    /**
     * Returns the content and prevents its use again.
     */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    /**
     * Returns the content, even if it's already been handled.
     */
    fun peekContent(): T = content

    /**
     * Content rejected by predict stays unhandled, so a later call may still take it.
     */
    fun getContentIfNotHandled(predict: (T) -> Boolean): T? {
        return if (hasBeenHandled || !predict(content)) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }
}
