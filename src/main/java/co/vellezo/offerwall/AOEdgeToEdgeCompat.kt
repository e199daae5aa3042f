/*
 * Contract for reporting a system bar inset size for a given Context.
 */
package co.vellezo.offerwall

import android.content.Context

interface AOEdgeToEdgeCompat {

    fun getSystemBarInset(context: Context): Int
}
