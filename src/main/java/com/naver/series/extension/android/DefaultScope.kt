/*
 * Gives subclasses a coroutine scope on the main dispatcher whose SupervisorJob keeps one failed
 * child from cancelling the others or the scope.
 */
package com.naver.series.extension.android

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Deprecated("Use LifecycleScope")
open class DefaultScope : CoroutineScope {
    private val job = SupervisorJob()
    private val context = Dispatchers.Main+job
    override val coroutineContext: CoroutineContext
        get() = context
}
