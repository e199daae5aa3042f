package com.navercorp.nid.core.nelo.domain.usecase

import androidx.annotation.Keep
import com.navercorp.nid.NidCoreFeatureModule
import com.navercorp.nid.log.NidLog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.navercorp.nid.core.nelo.domain.repository.NeloRepository
import com.navercorp.nid.nelo.NeloException

/**
 * Nelo 로 로그, 또는 혹은 예외를 전송하고 싶을 경우,
 * NidNelo 를 사용하여 손쉽게 전송할 수 있습니다.
 */
@Keep
object NidNelo {
    const val TAG = "NidNelo"

    /**
     * The repository is fetched once, when NidNelo is first used.
     */
    internal val repository: NeloRepository = NidCoreFeatureModule.provideNeloRepository()

    /**
     * Only Exception subclasses are logged here, so other throwables from these coroutines leave
     * no log.
     */
    private val coroutineExceptionHandler =
        CoroutineExceptionHandler { _, throwable ->
            when (throwable) {
                is Exception -> {
                    NidLog.e(TAG, throwable)
                }
            }
        }

    private val scope = CoroutineScope(Dispatchers.Default + coroutineExceptionHandler)

    /**
     * Nelo에 info level로 message를 전송합니다.
     * @param message Nelo에 전송할 메시지
     */
    fun info(message: String) {
        // The call returns at once, and sends run on a shared pool, so their order is not
        // guaranteed.
        scope.launch {
            repository.info(message)
        }
    }

    /**
     * Nelo에 debug level로 message를 전송합니다.
     * @param message Nelo에 전송할 메시지
     */
    fun debug(message: String) {
        scope.launch {
            repository.debug(message)
        }
    }

    /**
     * Nelo에 info level로 tag 가 붙은 message를 전송합니다 ("tag::message").
     */
    fun info(tag: String, message: String) {
        info("$tag::$message")
    }

    /**
     * Nelo에 debug level로 tag 가 붙은 message를 전송합니다 ("tag::message").
     */
    fun debug(tag: String, message: String) {
        debug("$tag::$message")
    }

    /**
     * Nelo에 error level로 tag 가 붙은 메시지, 예외를 전송합니다 ("tag::message").
     */
    fun error(tag: String, throwable: Throwable, message: String) {
        error("$tag::$message", throwable)
    }

    /**
     * Nelo에 info level로 message,field를 전송합니다.
     * @param message Nelo에 전송할 메시지
     * @param field Nelo에 전송할 추가 정보
     */
    fun info(message: String, field: HashMap<String, Any>) {
        scope.launch {
            repository.infoWithField(message, field)
        }
    }

    /**
     * Nelo에 log level로 message,field를 전송합니다.
     * @param message Nelo에 전송할 메시지
     * @param field Nelo에 전송할 추가 정보
     */
    fun log(message: String, field: HashMap<String, Any>) {
        scope.launch {
            repository.logWithField(message, field)
        }
    }

    /**
     * Nelo에 log level로 message를 전송합니다.
     * @param message Nelo에 전송할 메시지
     */
    fun log(message: String) {
        scope.launch {
            repository.log(message)
        }
    }

    /**
     * Nelo에 error level로 메시지, 예외를 전송합니다.
     * @param [message] Nelo에 전송할 메시지
     * @param [exception] Nelo에 전송할 예외
     */
    fun error(message: String, exception: Exception) {
        error(message, NeloException(exception))
    }

    /**
     * Nelo에 error level로 메시지, NeloException( Exception의 Wrapper 객체 )을 전송합니다.
     *
     * @param [message] Nelo에 전송할 메시지
     * @param [exception] Nelo에 전송할 예외 객체
     */
    fun error(message: String, exception: NeloException) {
        scope.launch {
            repository.error(message, exception)
        }
    }

    /**
     * Nelo에 error level로 메시지, 예외를 전송합니다.
     * @param [message] Nelo에 전송할 메시지
     * @param [throwable] Nelo에 전송할 예외
     */
    fun error(message: String, throwable: Throwable) {
        // A non-Exception throwable is wrapped, so its type and trace come from the wrapper made
        // here, and its exceptionMessage starts with "java.lang.Exception: " followed by the
        // throwable's own text.
        error(message, throwable as? Exception ?: Exception(throwable))
    }
}
