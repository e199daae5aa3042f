package com.naver.series.core.exception

/**
 * Why a billing step failed, appended to the exception message: the Google debug message, the
 * app's own description, or nothing.
 */
sealed class Reason {
    data class Google(val debugMessage: String) : Reason() {
        override fun toString(): String = debugMessage
    }

    data class App(val description: String) : Reason() {
        override fun toString(): String = description
    }

    object NoReason : Reason() {
        override fun toString(): String = ""
    }
}
