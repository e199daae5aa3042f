package co.vellezo.offerwall.utils

import androidx.lifecycle.Observer

/**
 * An [Observer] for [Event]s, simplifying the pattern of checking if the [Event]'s content has
 * already been handled.
 *
 * [onEventUnhandledContent] is *only* called if the [Event]'s contents has not been handled.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<out T>> {

    /**
     * Null content is skipped like handled content, so the callback never receives null.
     */
    override fun onChanged(value: Event<out T>) {
        value.consumeContent()?.run {
            onEventUnhandledContent(this as T)
        }
    }
}
