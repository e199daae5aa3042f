package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.network.callback.NidCheckConfidentIdCallback
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class NidRepositoryCheckConfidentIdExceptionHandler(
  key: CoroutineExceptionHandler.Key,
  private val callback: NidCheckConfidentIdCallback
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

  /**
   * This may run on the failing coroutine's thread. A fresh Main scope delivers the callback on
   * the main thread, apart from the failed job.
   */
  override fun handleException(context: CoroutineContext, exception: Throwable) {
    CoroutineScope(Dispatchers.Main).launch {
      handleCheckConfidentIdException(callback, exception)
    }
  }


}
