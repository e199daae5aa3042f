package com.navercorp.nid.login.nelo.domain.usecase

import android.util.Log
import com.navercorp.nid.core.nelo.domain.repository.NeloRepository
import com.navercorp.nid.login.NidLoginFeatureModule
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * NELO 도메인 계층과 프레젠테이션 계층을 연결하는 진입점입니다.
 *
 * 로컬 시스템 로깅을 수행함과 동시에, 네트워크 작업 없이 즉시 호출자에게 제어권을 반환하는
 * NELO 전송을 위해 백그라운드 코루틴 실행을 관리합니다.
 */
internal object InternalNelo {
    /**
     * NELO 에러 리포팅을 위한 NeloRepository 주입받는 속성
     */
    private val repository: NeloRepository = NidLoginFeatureModule.createNeloRepository()

    /**
     * 전송 중 발생한 예외를 무시하기 위한 예외 핸들러.
     */
    private val handler = object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        // Ignores send failures so a failed report never crashes the app. The SupervisorJob keeps
        // other sends running.
        override fun handleException(context: CoroutineContext, exception: Throwable) {}
    }

    /**
     * NELO 로그를 전송하기 위한 코루틴 스코프
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO + handler)

    /**
     * 디버그 정보 전송
     */
    fun debug(tag: String, message: String) {
        // Writes to logcat before launching, so the line appears even if sending fails or is
        // delayed.
        Log.d("$NID_LOG_TAG | $tag", message)
        // Returns at once. Sending runs on Dispatchers.IO.
        scope.launch {
            repository.debug("$tag::$message")
        }
    }

    /**
     * 정보성 로그 수집
     */
    fun info(tag: String, message: String) {
        Log.i("$NID_LOG_TAG | $tag", message)
        scope.launch {
            repository.info("$tag::$message")
        }
    }

    /**
     * 에러 리포트 전송
     */
    fun error(tag: String, message: String, exception: Exception) {
        // error and warn are only sent to NELO and write no logcat line.
        scope.launch {
            repository.error("$tag::$message", exception)
        }
    }

    /**
     * 에러 리포트 전송
     */
    fun error(tag: String, message: String, cause: Throwable) {
        scope.launch {
            // repository.error takes an Exception, so the Throwable is wrapped. It stays as the
            // cause and appears under "Caused by" in the stack trace.
            repository.error("$tag::$message", Exception(cause))
        }
    }

    /**
     * 경고 리포트 전송
     */
    fun warn(tag: String, message: String) {
        scope.launch {
            repository.warn("$tag::$message")
        }
    }
}
