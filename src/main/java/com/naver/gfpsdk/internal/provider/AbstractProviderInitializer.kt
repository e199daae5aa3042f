package com.naver.gfpsdk.internal.provider

import android.annotation.SuppressLint
import com.naver.gfpsdk.internal.provider.ProviderInitStatus.FAIL
import com.naver.gfpsdk.internal.provider.ProviderInitStatus.FAIL_NO_RETRY
import com.naver.gfpsdk.internal.provider.ProviderInitStatus.INITIALIZING
import com.naver.gfpsdk.internal.provider.ProviderInitStatus.NOT_INITIALIZED
import com.naver.gfpsdk.internal.provider.ProviderInitStatus.SUCCESS
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.atomic.AtomicReference

/**
 * Tracks one provider's initialization across threads. Callers queue a listener, at most one
 * thread at a time starts the work, and queued listeners hear the result when it arrives.
 */
internal abstract class AbstractProviderInitializer<Request> {

    // 스레드에서 현재 내 방에서 작업 중이니? 기본은 null이라, 아직 아무도 작업 안 하고 있음.
    protected val runner = AtomicReference<Thread?>(null)
    private val _state = AtomicReference(NOT_INITIALIZED) // 현재 상황판: "아직 초기화 전이야"
    private val _lastError = AtomicReference<Throwable?>(null) // 최근에 터진 문제가 있었니? 지금은 없다고 설정: 아직 실패하지 않았기 때문에..
    protected val listeners = LinkedBlockingDeque<ProviderInitListener>() // 작업 결과를 기다리는 사람들의 줄 // 여러 스레드에서 안전한 줄로 생성.

    @SuppressLint("HiddenAbstractMethod")
    protected abstract fun startInitActual(request: Request)

    @SuppressLint("HiddenAbstractMethod")
    abstract fun initActual(request: Request)

    open fun initialize(
        request: Request,
        listener: ProviderInitListener,
    ) { // 1. 밖에서 { 정보 + 알림받을 창구 } 상황을 가져옴.
        // The listener is queued before the state is read. A result that lands just after the
        // check still reaches it through notifyListeners.
        listeners.add(listener)

        // 2. state 확인.
        when (state) {
            INITIALIZING -> {} // 지금 바빠서 아무것도 안 합니다. 나중에 리스너만 붙으면 됩니다.
            SUCCESS, FAIL_NO_RETRY -> notifyListeners() // 이미 끝났죠? 그럼 통보만 합니다. (재시도 없음)
            NOT_INITIALIZED, FAIL -> schedule(request) // 안 했거나 실패했군요? 다시 일할 준비하세요.
        }
    }

    // 일할 사람 정하기.
    protected open fun schedule(request: Request) {
        // 현재 스레드를 러너로 지정하는데, 만약 이미 다른 스레드가 러너 자리를 차지하고 있으면, 작업을 시도하지 않음.
        val currentThread = Thread.currentThread()
        // Only the thread that fills the empty runner slot starts the work. Other threads return
        // at once, with their listener already queued.
        if (runner.compareAndSet(null, currentThread)) {
            try {
                // 두 번 확인: 내가 들어오는 사이에 상태가 바뀌었는지 확인
                when (state) {
                    NOT_INITIALIZED, FAIL -> {
                        // INITIALIZING is set before startInitActual runs, so initialize calls
                        // made during the work only queue their listener.
                        state = INITIALIZING
                        startInitActual(request)
                    }
                    else -> {} // 상태 바뀜 -> 아무것도 안 함 (이미 실행된 건 위에서 처리)
                }
            } catch (e: Throwable) {
                // Frees the slot only if this thread holds it, reports the failure if the work was
                // left in progress, then rethrows, so a later call can take the slot.
                runner.compareAndSet(currentThread, null)
                if (state == INITIALIZING) {
                    onInitActualFail(e)
                }
                throw e
            }
        }
        // 러너 자리가 내 스레드일 때만 비움. 다른 스레드가 처리 중이면 그대로 둠.
        runner.compareAndSet(currentThread, null)
        // Listeners queued for a retry while the slot was held are served by a new attempt.
        if (runner.get() == null && listeners.isNotEmpty() && (state == NOT_INITIALIZED || state == FAIL)) {
            schedule(request)
        }
    }

    // 대기 중인 리스너를 모두 꺼내면서 각 리스너에 lastError로 결과를 알림.
    protected open fun notifyListeners() {
        for (current in listeners.consume()) {
            current.onResult(lastError)
        }
    }

    // 결과가 실패일 경우, 에러를 lastError에 넣고, state를 FAIL로 상황을 업데이트, 모든 대기 중인 사람들에게 결과를 알리고, listeners를 비움.
    protected open fun onInitActualFail(cause: Throwable) {
        // The error is written before the state. A thread that sees FAIL therefore also sees this
        // cause when it notifies.
        lastError = cause
        state = FAIL

        finishInitialization()
    }

    // 성공 시 lastError를 비우고 state를 SUCCESS로 바꾼 뒤, 모든 대기 중인 listeners에게 알리고 리스너 대기 줄 비우기.
    protected open fun onInitActualSuccess() {
        // The error is cleared before SUCCESS is written, so a reader that sees SUCCESS never
        // pairs it with an earlier error.
        lastError = null // 다시 초기화
        state = SUCCESS

        finishInitialization()
    }

    private fun finishInitialization() {
        notifyListeners()
    }

    // 상태를 초기화하고 에러를 지우고 리스너 줄을 비운 후 러너를 null로 돌려 다음 작업할 준비를 함.
    open fun rearm() {
        state = NOT_INITIALIZED
        lastError = null
        // Listeners still queued are dropped here without being told any result.
        listeners.clear()
        runner.set(null)
    }

    open var state: ProviderInitStatus
        get() = _state.get()
        set(value) {
            _state.set(value)
        }

    open var lastError: Throwable?
        get() = _lastError.get()
        set(value) {
            _lastError.set(value)
        }
}
