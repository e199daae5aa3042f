/*
 * Wraps android.util.Log and prefixes each tag with "NTracker.". info and error always log. The
 * IfEnabled variants log only while the debug flag is on; otherwise they return 0 without logging.
 */
package com.navercorp.ntracker.ntrackersdk.util

import android.util.Log

internal object GLog {

    private var debugEnabled = false

    fun isDebugEnabled(): Boolean = debugEnabled

    fun setDebugEnabled(debug: Boolean?) {
        // A null argument throws NullPointerException through !! instead of leaving the flag
        // unchanged.
        debugEnabled = debug!!
    }

    fun info(tag: String, msg: String) : Int {
        return Log.i("NTracker.$tag", msg)
    }

    fun error(tag: String, msg: String) : Int {
        return Log.e("NTracker.$tag", msg)
    }

    fun errorWithException(tag: String, msg: String, tr: Exception): Int {
        return Log.e("NTracker.$tag", msg, tr)
    }

    fun warnIfEnabled(tag: String?, msg: String) : Int {
        // A null tag is rendered as "NTracker.null".
        return if (debugEnabled) Log.w("NTracker.$tag", msg) else 0
    }

    fun warnWithExceptionIfEnabled(tag: String?, msg: String, tr: Exception): Int {
        return if(debugEnabled) Log.w("NTracker.$tag", msg, tr) else 0
    }

    fun infoIfEnabled(tag: String?, msg: String): Int {
        return if(debugEnabled) Log.i("NTracker.$tag", msg) else 0
    }

    fun debugIfEnabled(tag: String?, msg: String) : Int {
        return if (debugEnabled) Log.d("NTracker.$tag", msg) else 0
    }
}
