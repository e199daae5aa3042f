/*
 * Coordinates a single layer: it builds the shared LayerState from the Layer model, owns a
 * resource, effect, keyframe and trigger helper, and fans each cut event out to them. Helpers
 * change the state only through updateLayer, which applies their lambda to layerState and then
 * fires onLayerUpdated. Resource status changes reach the owner through
 * notifyResourceStatusChanged.
 */
package com.naver.webtoon.toonviewer.internal.items.images.layer

import com.naver.webtoon.toonviewer.internal.items.effect.model.view.Layer
import com.naver.webtoon.toonviewer.internal.items.images.cut.CutEvents
import com.naver.webtoon.toonviewer.internal.items.images.cut.CutSetting
import com.naver.webtoon.toonviewer.resource.Resource

class LayerEvents(
    layer: Layer,
    cutSetting: CutSetting,
    private val onLayerUpdated: () -> Unit,
    private var onResourceStatusChanged: () -> Unit,
) : CutEvents {
    /**
     * Declared before the helpers, so the state already exists when they are handed this during
     * construction.
     */
    internal val layerState: LayerState = layer.toLayerState()
    val layerName: String = layer.id.orEmpty()

    val resourceStatus
        get() = resource.status

    private val resource: LayerResource = LayerResource(
        layerEvents = this,
        imageInfo = layer.toImageInfo(),
        targetViewSize = cutSetting.targetViewSize,
        contentInfo = cutSetting.contentInfo,
        resourceLoader = cutSetting.resourceLoader,
    )

    private val effect: LayerEffect = LayerEffect(
        layerEvent = this,
        cutSetting = cutSetting,
        layer.effectList,
    )

    private val keyframe = LayerKeyframe(
        layerEvents = this,
        layer.keyFrameMap,
    )

    private val trigger: LayerTrigger = LayerTrigger(
        triggerInfo = layer.trigger,
        effectBaseInfo = cutSetting.effectBaseInfo,
    )

    internal fun updateLayer(layerUpdate: (LayerState) -> Unit = {}) {
        layerUpdate.invoke(layerState)
        onLayerUpdated()
    }

    internal fun notifyResourceStatusChanged() {
        onResourceStatusChanged()
    }

    override fun onCutEnter() {
        effect.onCutEnter()
    }

    override fun onCutLoad() {
        // The resource runs first, so the image request starts before effects are reset and
        // keyframe speeds are computed.
        resource.onCutLoad()
        effect.onCutLoad()
        keyframe.onCutLoad()
    }

    override fun onCutExit() {
        resource.onCutExit()
        effect.onCutExit()
        keyframe.onCutExit()
    }

    override fun onCutRelease() {
        resource.onCutRelease()
        effect.onCutRelease()
        keyframe.onCutRelease()
    }

    override fun onScroll(percentagePastBaseLine: Float, reverseScroll: Boolean) {
        // Once the image is loaded the resource is skipped. In any other status, including Fail,
        // each scroll step asks it to load again.
        if (resourceStatus != Resource.Status.Success) {
            resource.onScroll(percentagePastBaseLine, reverseScroll)
        }
        effect.onScroll(percentagePastBaseLine, reverseScroll)
        keyframe.onScroll(percentagePastBaseLine, reverseScroll)
        trigger.onScroll(percentagePastBaseLine, reverseScroll)
    }
}
