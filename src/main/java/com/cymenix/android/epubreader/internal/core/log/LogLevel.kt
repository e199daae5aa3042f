package com.cymenix.android.epubreader.internal.core.log

/**
 * Level of a log sent by Nelo2Logger; LogBuilder writes its name into the log.
 */
internal enum class LogLevel {
    DEBUG,
    WARN,
    ERROR,
    FATAL,
}
