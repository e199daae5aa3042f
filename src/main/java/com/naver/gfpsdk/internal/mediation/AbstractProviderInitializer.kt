package com.naver.gfpsdk.internal.mediation

import android.annotation.SuppressLint
import androidx.annotation.VisibleForTesting
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.atomic.AtomicReference

/**
 * SDK에서 서드파티 광고 소스의 사용을 위해 필요한 Init 과정을 관리합니다.
 * Init 를 진행하는 이외의 Provider에 대해서는 해당 작업이 진행 중인 작업에 대한 Listener 등록만 실시하며,
 * Init 가 필요 이상으로 중복 실행되지 않도록 합니다.
 *
 * AbstractProviderInitializer 는 하나의 Provider 에 대한 인스턴스로 동작되어야 합니다.
 */
abstract class AbstractProviderInitializer<Request> {

    protected open val listeners: LinkedBlockingDeque<ProviderInitListener> = LinkedBlockingDeque<ProviderInitListener>()

    private val _state = AtomicReference(ProviderInitStatus.NOT_INITIALIZED)
    private val _lastError = AtomicReference<Throwable?>(null)

    protected open val runner = AtomicReference<Thread>(null)

    protected val defaultErrorMessage = "Initialization failed on ${this::class.java.simpleName}."

    open fun getErrorMessage(error: Throwable): String = error.message ?: defaultErrorMessage

    open fun getLastError(): Throwable? = _lastError.get()

    open fun getState(): ProviderInitStatus = _state.get()

    /**
     * 하나의 Provider 에 대해 Init 작업 실시를 요청합니다.
     */
    open fun initialize(request: Request, listener: ProviderInitListener) {
        // The listener is queued before the state check, so it also receives a result reported
        // while schedule runs.
        listeners.add(listener)
        when (getState()) {
            // FAIL allows a retry. FAIL_NO_RETRY is handled like SUCCESS and only reports the
            // stored error. While INITIALIZING, the listener waits in the queue for the running
            // attempt.
            ProviderInitStatus.NOT_INITIALIZED, ProviderInitStatus.FAIL -> {
                schedule(request)
            }
            ProviderInitStatus.SUCCESS, ProviderInitStatus.FAIL_NO_RETRY -> {
                notifyListeners()
            }
            else -> Unit
        }
    }

    /**
     * SDK에 등록된 Provider에 대입시켜 적당한 shared library and/or SDK 의 초기화 과정을 실시합니다.
     */
    @SuppressLint("HiddenAbstractMethod")
    protected abstract fun startInitActual(request: Request)

    /**
     * SDK에 등록된 Provider별 적당한 shared library and/or SDK 의 초기화 과정을 실시합니다.
     */
    @SuppressLint("HiddenAbstractMethod")
    @VisibleForTesting
    abstract fun initActual(request: Request)

    /**
     * 초기화 과정이 성공한 경우, 등록 되어 있던 Listener 를 모두 실행, 초기화 상태를 SUCCESS 로 변경합니다.
     */
    protected open fun onInitActualSuccess() {
        // The error is cleared before the state becomes SUCCESS, so listeners read a null error.
        setLastError(null)
        setState(ProviderInitStatus.SUCCESS)
        finishInitialization()
    }

    /**
     * 초기화 과정이 실패한 경우, 등록 된 Listener 를 모두 실행, 초기화 상태를 FAIL 로 변경합니다.
     */
    protected open fun onInitActualFail(cause: Throwable = IllegalStateException(defaultErrorMessage)) {
        // The cause is stored before notifying, because listeners read it through getLastError().
        setLastError(cause)
        setState(ProviderInitStatus.FAIL)
        finishInitialization()
    }

    /**
     * 초기화 과정을 종료합니다.
     * 등록되어 있는 Listener 를 모두 실행합니다.
     */
    private fun finishInitialization() {
        notifyListeners()
    }

    /**
     * Takes every queued listener out of the queue, in order.
     */
    private fun <T> LinkedBlockingDeque<T>.consume(): List<T> = mutableListOf<T>().also { drainTo(it) }

    /**
     * 등록되어 있는 Listener 를 모두 실행합니다.
     */
    protected open fun notifyListeners() {
        listeners.consume().forEach { listener ->
            listener.onResult(getLastError())
        }
    }

    /**
     * Provider 에서 사용되는 작업을 초기화 합니다.
     */
    @VisibleForTesting
    open fun rearm() {
        // This resets the instance to a fresh state, and any queued listeners are dropped without
        // being notified.
        setState(ProviderInitStatus.NOT_INITIALIZED)
        setLastError(null)
        listeners.clear()
        runner.set(null)
    }

    /**
     * Provider 에 대한 초기화 작업진행을 관리합니다.
     */
    protected open fun schedule(request: Request) {
        val thread = Thread.currentThread()
        try {
            // Only the thread that claims runner starts initialization. Any other caller returns
            // and relies on its queued listener.
            if (runner.compareAndSet(null, thread)) {
                // The state is checked again after claiming, because another thread may already
                // have moved it to INITIALIZING or a result.
                when (getState()) {
                    ProviderInitStatus.NOT_INITIALIZED, ProviderInitStatus.FAIL -> {
                        setState(ProviderInitStatus.INITIALIZING)
                        startInitActual(request)
                    }
                    else -> Unit
                }
            }
        } finally {
            // Only the claiming thread releases the claim, so a caller that lost the race never
            // clears another thread's claim.
            runner.compareAndSet(thread, null)
        }
        // Listeners queued for a retry while the claim was held are served by a new attempt.
        val state = getState()
        if (runner.get() == null && listeners.isNotEmpty() &&
            (state == ProviderInitStatus.NOT_INITIALIZED || state == ProviderInitStatus.FAIL)
        ) {
            schedule(request)
        }
    }

    /**
     * last error 값의 변경을 지정합니다.
     */
    @VisibleForTesting
    open fun setLastError(value: Throwable?) {
        _lastError.set(value)
    }

    /**
     * provider 의 상태값의 변경을 지정합니다.
     */
    @VisibleForTesting
    open fun setState(value: ProviderInitStatus) {
        _state.set(value)
    }
}
