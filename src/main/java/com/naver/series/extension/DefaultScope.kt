/*
 * A coroutine scope on the main dispatcher with a supervisor job, so one failing child does not
 * cancel its siblings.
 */
package com.naver.series.extension

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

/**
 * Object Coroutine scoped
 * If object call cancel(), stopped coroutine scope life-scope
 */
@Deprecated("Use LifecycleScope")
open class DefaultScope : CoroutineScope {
    private val job: CompletableJob = SupervisorJob()
    override val coroutineContext: CoroutineContext = Dispatchers.Main + job

    /**
     * Only the children are cancelled; the job stays active, so the scope can still launch
     * afterwards.
     */
    fun cancel() {
        coroutineContext.cancelChildren()
    }
}
