/*
 * Delegates a property that keeps the first non-null value assigned and ignores every later
 * assignment; reads return null until then.
 */
package com.naver.gfpsdk.internal.util

import kotlin.reflect.KProperty

/**
 * Property delegate that can be set only once
 *
 */
internal class Once<T : Any> {
    private var value: T? = null

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        return value
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        // Assigning null leaves the slot empty, so a later non-null value can still be stored.
        if (this.value == null) {
            this.value = value
        }
    }
}
