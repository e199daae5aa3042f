/*
 * Guards a Bundle with the instance lock so writes and snapshot copies never interleave.
 */
package com.naver.ads.util

import android.os.Bundle

internal class SynchronizedBundle {

    private val bundle = Bundle()

    @Synchronized
    fun put(key: String, value: String?) {
        bundle.putString(key, value)
    }

    @Synchronized
    fun copy(): Bundle {
        return Bundle(bundle)
    }
}
