/*
 * Severity levels, declared in order from DEBUG up to FATAL.
 */
package com.naver.series.nelo.http

enum class LogLevel {
    DEBUG,
    INFO,
    WARN,
    ERROR,
    FATAL
}
