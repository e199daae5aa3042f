package com.naver.webtoon.event

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * 사용자에게 노출할 이벤트 데이터를 수신하고, 이벤트 갱신 시그널을 방출한다
 */
class EventDispatcher {

    /**
     * 이벤트 상태가 UI를 통해 출력될 때 사용할 사용자 식별키를 저장한다
     */
    private val ownerNoState = MutableStateFlow<String?>(null)
    val ownerNoFlow = ownerNoState.asStateFlow()

    /** 이벤트 갱신 필요 시 방출되는 시그널 */
    private val refreshSignal = MutableStateFlow<Unit?>(null)

    /** null인 값은 무시하고 Unit만 발행되는 스트림 */
    val refreshEvents: Flow<Unit> = refreshSignal.asStateFlow().filterNotNull()

    /** 사용 시점에 생성되는 이벤트 수신기 */
    private val receiver by lazy { EventReceiver() }

    /**
     * 사용자 프로필의 NO를 수신기에 등록하고 UI에서 구독할 수 있도록 반영한다
     *
     * @param eventOwnerNo 사용자를 식별할 고유 NO
     */
    fun updateEventOwnerNo(eventOwnerNo: String?) {
        // The receiver is updated before the state, so ownerNoFlow collectors never see a number
        // that has not been registered yet.
        receiver.registerOwnerNo(eventOwnerNo)
        ownerNoState.value = eventOwnerNo
    }

    /**
     * 이벤트 수신기를 초기화하고 사용자 NO를 등록한다
     *
     * @param context 수신기 초기화에 사용할 컨텍스트
     * @param eventOwnerNo 사용자를 식별할 고유 NO
     * @param eventParentKey 수신기에 등록할 상위 키
     */
    fun initialize(context: Context, eventOwnerNo: String?, eventParentKey: String?) {
        receiver.initialize(
            context = context,
            eventOwnerNo = eventOwnerNo,
            eventParentKey = eventParentKey,
        )
        ownerNoState.value = eventOwnerNo
    }

    /**
     * 갱신 시그널을 방출한다
     */
    fun emitRefresh() {
        // MutableStateFlow skips values equal to the current one, so a second emitRefresh without
        // emitReset in between reaches no collector.
        refreshSignal.tryEmit(Unit)
    }

    /**
     * 갱신 시그널을 초기화한다
     */
    fun emitReset() {
        // refreshEvents drops null; this only rearms the flow so the next emitRefresh is
        // delivered.
        refreshSignal.tryEmit(null)
    }

    /**
     * 이벤트 수신기를 통해 최신 이벤트 상태를 조회한다
     *
     * @return 성공 시 [EventInfo.Result], 실패 시 [EventInfo.Error]
     */
    suspend fun loadEventInfo(): EventInfo {
        return receiver.fetchEventInfo()
    }

    /**
     * 이벤트 조회 로직이 마무리된 후 퍼플 이벤트 활성화 시에 이벤트 데이터를 콜백으로 전달한다
     *
     * @param context 수신기 초기화에 사용할 컨텍스트
     * @param eventOwnerNo 사용자를 식별할 고유 NO
     * @param eventParentKey 수신기에 등록할 상위 키
     * @param onPurpleEventTarget 퍼플 이벤트가 존재할 경우 수행할 콜백
     */
    suspend fun checkPurpleEventTarget(
        context: Context,
        eventOwnerNo: String,
        eventParentKey: String,
        onPurpleEventTarget: (EventInfo.Result) -> Unit,
    ) {
        // Registration is skipped when the same owner number is already stored.
        if (ownerNoState.value == null || ownerNoState.value != eventOwnerNo) {
            updateEventOwnerNo(eventOwnerNo = eventOwnerNo)
        }

        // The owner number is not passed again here; initialization inside this call runs only
        // when the receiver reports it is not ready.
        val eventInfo = receiver.fetchEventInfoWithInit(
            context = context,
            eventParentKey = eventParentKey,
        )
        // Error results and results without the purple flag invoke nothing. The callback runs in
        // the caller's context, not on Dispatchers.Default.
        if (eventInfo is EventInfo.Result && eventInfo.hasPurpleEvent) {
            // 퍼플 이벤트가 존재하면 콜백 수행
            onPurpleEventTarget(eventInfo)
        }
    }
}
