/*
 * Holds a private executor that hands each runnable to a Handler's post, so it runs on that
 * handler's looper thread.
 */
package co.vellezo.offerwall.utils

import android.os.Handler
import java.util.concurrent.Executor

open class AppExecutors {

    private class MainThreadExecutor : Executor {

        private lateinit var handler: Handler

        override fun execute(command: Runnable) {
            handler.post(command)
        }
    }
}
