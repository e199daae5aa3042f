package com.naver.webtoon.event

import android.content.Context
import com.navercloud.mss.MobileSecurityStandards
import com.navercloud.mss.MssResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EventReceiver {

    /**
     * 이벤트 소유자 번호를 등록한다
     */
    fun registerOwnerNo(eventOwnerNo: String?) {
        MobileSecurityStandards.h(eventOwnerNo)
    }

    /**
     * 이벤트 상위 키를 등록한다 (없으면 "unknown")
     */
    private fun registerParentKey(eventParentKey: String?) {
        // A null key is still registered, as the literal "unknown".
        val eventProperties = hashMapOf(
            "eventParentKey" to (eventParentKey ?: "unknown"),
        )
        MobileSecurityStandards.g(eventProperties)
    }

    fun initialize(
        context: Context,
        eventOwnerNo: String?,
        eventParentKey: String?,
    ) {
        // Both registrations run before MobileSecurityStandards.e(context) is called.
        registerOwnerNo(eventOwnerNo)
        registerParentKey(eventParentKey)
        MobileSecurityStandards.e(context)
    }

    /**
     * 이벤트 상태 조회 메서드
     * result의 결과 값으로 이벤트의 활성화 여부를 판단한다
     *
     * @return true : 이벤트 있음
     *         false : 이벤트 없음
     */
    private fun isSuccess(eventResult: MssResult?): Boolean {
        // A null result counts as no event, and only a() equal to 1 counts as one.
        return (eventResult != null) && (eventResult.a() == 1)
    }

    /**
     * This runs on Dispatchers.Default, and any exception is returned as EventInfo.Error instead
     * of being thrown.
     */
    suspend fun fetchEventInfo(): EventInfo = withContext(Dispatchers.Default) {
        runCatching {
            // The message lambda throws NotReadyToReceiveEvent itself, so that exception, not
            // IllegalStateException, becomes the Error.
            check(MobileSecurityStandards.f()) { throw NotReadyToReceiveEvent() }
            val eventResult = MobileSecurityStandards.a()
            // Purple also requires the blue condition. For example, a() == 1 with b() == 16777216
            // gives blue true and purple false.
            EventInfo.Result(
                hasRedEvent = isSuccess(MobileSecurityStandards.d()),
                hasGreenEvent = isSuccess(MobileSecurityStandards.b()),
                hasBlueEvent = isSuccess(eventResult),
                // 결과 코드 16777216은 퍼플 이벤트로 보지 않는다
                hasPurpleEvent =
                    isSuccess(eventResult) &&
                        eventResult?.b() != 16777216,
                hasTealEvent = isSuccess(MobileSecurityStandards.c()),
            )
        }.getOrElse { e ->
            EventInfo.Error(throwable = e)
        }
    }

    /**
     * 수신기가 준비되지 않았다면 초기화한 뒤 이벤트 상태를 조회한다
     *
     * @param context 수신기 초기화에 사용할 컨텍스트
     * @param eventParentKey 수신기에 등록할 상위 키
     */
    suspend fun fetchEventInfoWithInit(
        context: Context,
        eventParentKey: String,
    ): EventInfo = withContext(Dispatchers.Default) {
        runCatching {
            // Unlike fetchEventInfo, a not-ready state registers the parent key and calls
            // MobileSecurityStandards.e instead of returning an error.
            if (!MobileSecurityStandards.f()) {
                registerParentKey(eventParentKey)
                MobileSecurityStandards.e(context)
            }
            val eventResult = MobileSecurityStandards.a()
            EventInfo.Result(
                hasRedEvent = isSuccess(MobileSecurityStandards.d()),
                hasGreenEvent = isSuccess(MobileSecurityStandards.b()),
                hasBlueEvent = isSuccess(eventResult),
                // 결과 코드 16777216은 퍼플 이벤트로 보지 않는다
                hasPurpleEvent =
                    isSuccess(eventResult) &&
                        eventResult?.b() != 16777216,
                hasTealEvent = isSuccess(MobileSecurityStandards.c()),
            )
        }.getOrElse { e ->
            EventInfo.Error(throwable = e)
        }
    }

    companion object
}
