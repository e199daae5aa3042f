package kotlinx.coroutines.rx2

import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlinx.coroutines.DisposableHandle

/**
 * A handle to the resources allocated to perform a worker task.
 * Disposing the handle frees the resources associated with the operation.
 */
private class WorkerTaskDisposable(
    private val timeoutHandle: DisposableHandle,
    val cleanupOnScopeCancellationHandle: DisposableHandle
): Disposable {
    /**
     * The name must stay equal to the string passed to the updater below, or building the updater
     * fails.
     */
    @Volatile
    private var `isDisposedField$volatile` = 0

    override fun dispose() {
        // The flag is set first, so isDisposed reports true while the handles are still being
        // released.
        b0.set(this, 1)
        timeoutHandle.dispose()
        cleanupOnScopeCancellationHandle.dispose()
    }

    override fun isDisposed(): Boolean = b0.get(this) == 1

    override fun toString(): String = "WorkerTaskDisposable(isDisposed=${isDisposed()})"

    companion object {
        /**
         * One shared updater per class does atomic reads and writes on each instance's int field.
         */
        private val b0 = AtomicIntegerFieldUpdater.newUpdater(
            WorkerTaskDisposable::class.java,
            "isDisposedField\$volatile"
        )
    }
}
