/*
 * Wraps a value so it is consumed once. The first successful read marks it handled and later reads
 * return null, while peekContent reads it without consuming it. Equality and hashCode use only the
 * content and ignore the handled flag.
 */
package com.naver.series.extension.android.livedata

@Suppress("unused")
@Deprecated("LiveData 전용 패턴이며, SharedFlow에서는 val 기반의 UiEvent를 사용할 것")
open class Event<out T>(private val content: T) {

    private var handled: Boolean = false

    fun getContentIfNotHandled(): T? {
        return if (handled) {
            null
        } else {
            handled = true
            content
        }
    }

    /**
     * Content is consumed only when the predicate accepts it, and otherwise stays available.
     */
    fun getContentIfNotHandledMatching(predict: ((T) -> Boolean)): T? {
        return if (this.handled) {
            null
        } else {
            if (predict(this.content)) {
                handled = true
                content
            } else null
        }
    }

    fun isHandled(): Boolean = handled
    fun peekContent(): T = content

    override fun equals(other: Any?): Boolean {
        return other is Event<*> && other.content == this.content
    }

    override fun hashCode(): Int = content?.hashCode() ?: 0

}
