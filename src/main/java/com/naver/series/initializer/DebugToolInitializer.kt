/*
 * A startup initializer with no dependencies whose create does nothing, so running it has no
 * effect.
 */
package com.naver.series.initializer

import android.content.Context
import androidx.startup.Initializer

class DebugToolInitializer : Initializer<Unit> {
    override fun dependencies(): List<Class<Initializer<*>>> {
        return emptyList()
    }

    override fun create(context: Context) {
    }
}
