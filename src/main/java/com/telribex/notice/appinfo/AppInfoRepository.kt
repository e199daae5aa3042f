package com.telribex.notice.appinfo

import com.telribex.notice.api.ApiService
import com.telribex.notice.util.NoticeLog
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

internal class AppInfoRepository(
  private val apiService: ApiService,
  private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
  /**
   * Each collection runs the request anew on ioDispatcher, which defaults to IO. It logs the
   * result when NoticeLog has a logger and emits it once in the collector's context.
   */
  fun getAppInfo() = flow {
    val response = withContext(ioDispatcher) { apiService.getAppInfo() }
    NoticeLog.logger?.logError(throwable = null, message = "response: ${response.result}")
    emit(response.result)
  }
}
