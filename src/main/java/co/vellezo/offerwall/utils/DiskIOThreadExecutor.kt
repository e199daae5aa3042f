/*
 * Executor that runs every submitted command one after another, in submission order, on a single
 * background thread owned by this instance.
 */
package co.vellezo.offerwall.utils

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal class DiskIOThreadExecutor : Executor {

    private var executorService: ExecutorService = Executors.newSingleThreadExecutor();

    override fun execute(command: Runnable) {
        executorService.execute(command)
    }
}
