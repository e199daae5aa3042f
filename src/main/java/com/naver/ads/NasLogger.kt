/*
 * Routes SDK messages to Android's Log: each public shortcut (d, e, i, v, w) hands its level to
 * one shared private log function. That function drops messages below the minimum level held in an
 * AtomicInteger, which setLogLevel changes and which starts at VERBOSE, so everything prints by
 * default. Tags get the SDK prefix once, and each message is used as a String.format template
 * whose Throwable arguments are first turned into stack trace text.
 */
package com.naver.ads

import android.util.Log
import java.net.UnknownHostException
import java.util.concurrent.atomic.AtomicInteger

/**
 * Represents the logging utility of the SDK.
 */
public class NasLogger {

    public enum class LogLevel(public val code: Int) {
        VERBOSE(Log.VERBOSE),
        DEBUG(Log.DEBUG),
        INFO(Log.INFO),
        WARN(Log.WARN),
        ERROR(Log.ERROR),
        /**
         * NONE uses Log.ASSERT (7), which is above ERROR (6), so choosing it hides output from
         * every shortcut here.
         */
        NONE(Log.ASSERT),
        ;

        public companion object {
            @JvmStatic
            public fun valueOfCode(code: Int): LogLevel? {
                // Returns the first level with a matching code, or null for codes outside this
                // table, such as 0 or 1.
                for (level in values()) {
                    if (level.code == code) {
                        return level
                    }
                }
                return null
            }
        }
    }

    public companion object {
        private fun formatThrowable(throwable: Throwable): String {
            // An UnknownHostException anywhere in the cause chain replaces the whole trace with
            // one short line.
            if (containsUnknownHost(throwable)) {
                return "UnknownHostException (no network)"
            }
            return Log.getStackTraceString(throwable).trim().replace("\t", "    ")
        }

        private fun containsUnknownHost(throwable: Throwable?): Boolean {
            var current = throwable
            while (current != null) {
                if (current is UnknownHostException) {
                    return true
                }
                current = current.cause
            }
            return false
        }

        private fun log(level: LogLevel, tag: String, messageOrTemplates: String?, vararg args: Any) {
            // Compares raw codes: with the level set to WARN (5), DEBUG (3) is dropped and ERROR
            // (6) passes.
            if (level.code >= logLevel.get()) {
                var logTag = tag
                if (!logTag.startsWith("NaverAdsServices.")) {
                    logTag = "NaverAdsServices.$logTag"
                }

                messageOrTemplates?.run {
                    val message = try {
                        // A null template logs nothing, and a template that fails to format is
                        // logged as written.
                        format(*args.map { if (it is Throwable) formatThrowable(it) else it }.toTypedArray())
                    } catch (e: Throwable) {
                        // Fall back to the raw message if formatting fails
                        messageOrTemplates
                    }

                    Log.println(level.code, logTag, message)
                }
            }
        }

        @JvmStatic
        public fun d(tag: String, messageOrTemplates: String?, vararg args: Any) {
            log(level = LogLevel.DEBUG, tag = tag, messageOrTemplates = messageOrTemplates, args = args)
        }

        @JvmStatic
        public fun e(tag: String, messageOrTemplates: String?, vararg args: Any) {
            log(level = LogLevel.ERROR, tag = tag, messageOrTemplates = messageOrTemplates, args = args)
        }

        @JvmStatic
        public fun i(tag: String, messageOrTemplates: String?, vararg args: Any) {
            log(level = LogLevel.INFO, tag = tag, messageOrTemplates = messageOrTemplates, args = args)
        }

        @JvmStatic
        public fun setLogLevel(logLevel: LogLevel) {
            this.logLevel.set(logLevel.code)
        }

        @JvmStatic
        public fun v(tag: String, messageOrTemplates: String?, vararg args: Any) {
            log(level = LogLevel.VERBOSE, tag = tag, messageOrTemplates = messageOrTemplates, args = args)
        }

        @JvmStatic
        public fun w(tag: String, messageOrTemplates: String?, vararg args: Any) {
            log(level = LogLevel.WARN, tag = tag, messageOrTemplates = messageOrTemplates, args = args)
        }

        private val logLevel = AtomicInteger(LogLevel.VERBOSE.code)
    }
}
