package com.naver.webtoon.toonviewer.internal.items.images.cut

import com.naver.webtoon.toonviewer.internal.items.effect.model.view.Layer
import com.naver.webtoon.toonviewer.internal.items.images.layer.LayerEvents
import com.naver.webtoon.toonviewer.internal.items.images.layer.LayerState
import com.naver.webtoon.toonviewer.resource.Resource
import kotlin.properties.Delegates

// Layer 에서 발생하는 이벤트를 관리하는 객체
internal class EffectCutEvents(
    layers: List<Layer>,
    cutSetting: CutSetting,
    private val onLayerUpdated: (List<LayerState>) -> Unit,
    private val onResourceStatusChanged: (Resource.Status) -> Unit
) {

    /**
     * cut 이벤트에 따른 리소스 상태가 변경되면 업데이트하는 delegate
     */
    private var resourceStatus: Resource.Status by Delegates.observable(Resource.Status.None) { _, oldValue, newValue ->
        // resource status 가 변화가 있을 경우만 콜백
        if (oldValue != newValue) {
            onResourceStatusChanged(newValue)
        }
    }

    /**
     * Set by pause() and cleared by the next onScrollPosition(), so layer updates arriving in
     * between are dropped.
     */
    private var suppressUpdates = false

    // layer 별로 생성한 이벤트 객체
    private val layerEvents: List<LayerEvents> = layers.map { createLayerEvents(it, cutSetting) }

    // 사운드 처리를 하는 객체
    private val cutSound: CutSound = CutSound(cutSetting.cutSoundPlayer)

    private fun createLayerEvents(layer: Layer, cutSetting: CutSetting): LayerEvents {
        return LayerEvents(layer, cutSetting, ::populateLayerUpdate, ::populateResourceStatusChanged)
    }

    // 모든 layerEvents 에서 가지고 있는 리소스 상태의 총 상태값 계산, layer 값이 존재하고 현재 상태가 success 가 아닐때 계산
    private fun computeResourceStatus(): Resource.Status {
        // Once Success is reached it stays Success, and an empty layer list counts as Success;
        // otherwise the loop keeps the first layer status that is not Success, or Success if all are.
        return if (layerEvents.isNotEmpty() && resourceStatus != Resource.Status.Success) {
            var status: Resource.Status = Resource.Status.Success

            layerEvents.forEach {
                if (status == Resource.Status.Success) status = it.resourceStatus
            }

            status
        } else {
            Resource.Status.Success
        }
    }

    // suppressUpdate 가 false 일때만 layerEvent 의 상태값을 cutView 로 전달하기 위한 호출
    private fun populateLayerUpdate() {
        if (suppressUpdates) return
        onLayerUpdated(layerEvents.map { it.layerState })
    }

    // resourceStatus 전달을 위한 호출
    private fun populateResourceStatusChanged() {
        resourceStatus = computeResourceStatus()
    }

    // onCutEnter 이벤트
    fun onDetach() = layerEvents.forEach { it.onCutEnter() }

    // onCutLoad 이벤트
    fun show() {
        // With no layers no LayerEvents will ever call back, so the Success status and an empty
        // layer list are pushed here directly.
        if (layerEvents.isEmpty()) {
            populateResourceStatusChanged()
            populateLayerUpdate()
        }
        layerEvents.forEach { it.onCutLoad() }
    }

    // onCutExit 이벤트
    fun pause() {
        suppressUpdates = true
        layerEvents.forEach { it.onCutExit() }
    }

    // onCutRelease 이벤트
    fun resume() {
        layerEvents.forEach { it.onCutRelease() }
    }

    /**
     * [CutView] 영역에 따라 반응하는 이벤트입니다.
     * @param percentagePastBaseLine BaseLine 을 통과한 정도
     * @param reverseScroll 역방향 스크롤 여부
     * @param isVisiblePosition 현재 보고있는 컷만 sound 를 플레이
     */
    fun onScrollPosition(percentagePastBaseLine: Float, reverseScroll: Boolean, isVisiblePosition: Boolean) {
        // Cleared before forwarding so updates caused by this scroll reach onLayerUpdated.
        suppressUpdates = false

        layerEvents.forEach { it.onScroll(percentagePastBaseLine, reverseScroll) }

        // Layers always get the scroll; only the visible cut drives sound.
        if (isVisiblePosition) {
            cutSound.onScroll(percentagePastBaseLine, reverseScroll)
        }
    }
}
