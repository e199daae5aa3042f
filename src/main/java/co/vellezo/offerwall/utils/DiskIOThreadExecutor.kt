package co.vellezo.offerwall.utils

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

/**
 * Forwards each command to executorService unchanged.
 */
internal class DiskIOThreadExecutor : Executor {

    private lateinit var executorService: ExecutorService;

    override fun execute(command: Runnable) {
        executorService.execute(command)
    }
}
