package com.navercorp.nid.utils

/** Device time in seconds since the epoch. */
object NidTimestamp {
    @JvmStatic
    fun current(): Long = System.currentTimeMillis() / 1000L

    @JvmStatic
    fun string(): String = current().toString()
}
