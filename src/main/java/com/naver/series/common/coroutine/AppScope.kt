/*
 * Process-wide coroutine scope on the main dispatcher, running immediately when already on the
 * main thread; its SupervisorJob keeps one failing child from cancelling the others.
 */
package com.naver.series.common.coroutine

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object AppScope : CoroutineScope {

    private val scopeContext: CoroutineContext = SupervisorJob() + Dispatchers.Main.immediate

    override val coroutineContext: CoroutineContext
        get() = scopeContext
}
