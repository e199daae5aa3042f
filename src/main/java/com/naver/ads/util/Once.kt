package com.naver.ads.util

import kotlin.reflect.KProperty

/**
 * You cannot write to it multiple times. It only remains set to the first value.
 */
class Once<T> {
    private var value: T? = null

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        return value
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        // Null counts as unset, so writing null keeps it open and the first non-null value sticks.
        if (this.value == null) {
            this.value = value
        }
    }
}
