package com.naver.ads.internal

/**
 * A value that can be read and replaced from any thread.
 */
internal class ValueHolder<T>(@Volatile var value: T)

/**
 * The user id handed to the SDK at initialization ("" until then).
 */
internal object UserIdentity {
    val userIdHolder = ValueHolder("")
}
