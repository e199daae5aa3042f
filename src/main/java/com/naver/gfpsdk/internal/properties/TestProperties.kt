/*
 * Exposes a nullable label and an integer count, writable only from inside the class.
 */
package com.naver.gfpsdk.internal.properties

import androidx.annotation.RestrictTo

@RestrictTo
class TestProperties {
    var label: String? = null
        private set
    var count: Int = 0
        private set
}
