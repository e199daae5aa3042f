/*
 * Installs a process-wide uncaught-exception handler that turns crashes whose stack traces touch
 * SDK classes into BugCatcherEvent records and sends them through GfpServices. enable() wraps the
 * existing default handler in a CrashHandler, so reportCrash runs first and the earlier handler
 * still gets the crash. Installation happens at most once, guarded by lock and the enabled flag,
 * and only while the crash detector flag is on.
 */
package com.naver.gfpsdk.internal.bugcatcher

import androidx.annotation.VisibleForTesting
import com.naver.gfpsdk.internal.flags.GfpFlags
import com.naver.gfpsdk.internal.services.Caller
import com.naver.gfpsdk.internal.services.DefaultResponse
import com.naver.gfpsdk.internal.services.GfpServices
import com.naver.gfpsdk.internal.services.Response
import java.io.PrintWriter
import java.io.StringWriter
import kotlin.jvm.JvmStatic

object BugCatcherReporter {

    private val lock = Any()

    @VisibleForTesting
    internal var enabled = false

    @JvmStatic
    fun enable() {
        // The flag is checked before locking, so with it off nothing is installed and enabled
        // stays false.
        if (!GfpFlags.CRASH_DETECTOR_ENABLED.value) return

        synchronized(lock) {
            // Checking enabled under the lock stops repeated calls from wrapping CrashHandler
            // around itself.
            if (!enabled) {
                enabled = true
                Thread.setDefaultUncaughtExceptionHandler(
                    CrashHandler(Thread.getDefaultUncaughtExceptionHandler(), ::reportCrash)
                )
            }
        }
    }

    @JvmStatic
    @VisibleForTesting
    internal fun reportCrash(throwable: Throwable) {
        // Crashes with no SDK frame in the throwable or its causes are not reported here.
        if (BugCatcherUtils.isSdkRelatedThrowable(throwable)) {
            val event = BugCatcherEvent(
                GfpFlags.GFP_USER_ID.value,
                System.currentTimeMillis(),
                getStackTrace(throwable),
                getCause(throwable),
                throwable.message
            )

            report(event)
        }
    }

    @VisibleForTesting
    internal fun getCause(throwable: Throwable): String? {
        return throwable.cause?.toString()
    }

    @VisibleForTesting
    internal fun getStackTrace(throwable: Throwable): String {
        val sw = StringWriter()
        // printStackTrace writes the whole trace, including its "Caused by" sections, into the
        // string.
        throwable.printStackTrace(PrintWriter(sw))
        return sw.toString()
    }

    @VisibleForTesting
    internal fun report(event: BugCatcherEvent) {
        val caller = GfpServices.getBugCatcherCaller(event)
        // The outcome of the report is ignored.
        caller.enqueue(object : Caller.Callback<DefaultResponse> {
            override fun onFailure(caller: Caller<DefaultResponse>, exception: Exception) {
            }

            override fun onResponse(caller: Caller<DefaultResponse>, response: Response<DefaultResponse>) {
            }
        })
    }
}
