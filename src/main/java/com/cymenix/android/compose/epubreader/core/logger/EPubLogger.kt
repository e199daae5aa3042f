/*
 * Routes every logging call to a replaceable EPubLoggerInterface delegate that starts as
 * EPubLoggerImpl. setInstanceForTesting swaps in another logger, and resetInstance installs a
 * fresh default, which drops any callback or metadata set earlier.
 */
package com.cymenix.android.compose.epubreader.core.logger

/**
 * Singleton that forwards ePub logging to a swappable delegate.
 */
internal object EPubLogger : EPubLoggerInterface {
    /**
     * Volatile, so a swap made on one thread is seen by calls on other threads.
     */
    @Volatile
    private var delegate: EPubLoggerInterface = EPubLoggerImpl()

    @JvmStatic
    fun resetInstance() {
        delegate = EPubLoggerImpl()
    }

    @JvmStatic
    fun setInstanceForTesting(logger: EPubLoggerInterface) {
        delegate = logger
    }

    override fun warn(message: String) = delegate.warn(message)

    override fun error(message: String) = delegate.error(message)

    override fun debug(message: String) = delegate.debug(message)

    override fun setMetadata(metadata: Map<*, *>) = delegate.setMetadata(metadata)

    override fun logExceptionWithContext(exception: Exception) = delegate.logExceptionWithContext(exception)

    override fun logException(exception: Exception) = delegate.logException(exception)

    /**
     * Sets the callback on the current delegate only, so a later swap or reset leaves it behind.
     */
    override fun setCallback(callback: ((Int, String, Exception?) -> Unit)?) = delegate.setCallback(callback)

    override fun notifyDebug(message: String) = delegate.notifyDebug(message)

    override fun logWarning(message: String) = delegate.logWarning(message)
}
