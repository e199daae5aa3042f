/*
 * Binds one image cut into a RecyclerView row and keeps two fields in step: bindData sets model
 * and builds a fresh EffectCutEvents, and onRecycled pauses the events and clears both. The events
 * push loaded layers back into the cut view and report resource status, which both drives the
 * reload button and is passed to an optional listener set from outside. onScrolled turns the row's
 * place in the list into a percentage past the trigger line and a direction for the events, and it
 * does nothing while either field is null.
 */
package com.naver.webtoon.toonviewer.internal.items.images

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.naver.webtoon.toonviewer.CutViewHolder
import com.naver.webtoon.toonviewer.ToonType
import com.naver.webtoon.toonviewer.databinding.LayoutImageViewHolderBinding
import com.naver.webtoon.toonviewer.internal.ToonRecyclerView
import com.naver.webtoon.toonviewer.internal.items.images.cut.BackgroundCutSoundPlayer
import com.naver.webtoon.toonviewer.internal.items.images.cut.CutSetting
import com.naver.webtoon.toonviewer.internal.items.images.cut.EffectCutEvents
import com.naver.webtoon.toonviewer.internal.util.getToonSetting
import com.naver.webtoon.toonviewer.internal.widget.ReloadBtnState
import com.naver.webtoon.toonviewer.model.RelativeRegion
import com.naver.webtoon.toonviewer.resource.Resource
import java.lang.ref.WeakReference

/**
 * Shows one image cut: its layers are loaded through the cut's events and drawn by the cut view,
 * the reload button follows the load state and reloads on tap, and scrolling drives the cut's
 * effects and sound past its render line.
 */
class ImageViewHolder(private val binding: LayoutImageViewHolderBinding) :
    CutViewHolder<ImageDataModel>(binding.root) {

    private var cutEvents: EffectCutEvents? = null
    private var model: ImageDataModel? = null
    private var resourceChangeListener: ((Resource.Status) -> Unit)? = null

    /** The zoom of the cut view relative to its fitted size; 1 when not zoomed. */
    val currentScale: Float
        get() = binding.toonviewerCutView.scale

    /**
     * Tapping reload shows RELOADING at once and asks the current events to load again; before the
     * first bind there are no events and only the button state changes.
     */
    init {
        binding.toonviewerReloadButton.setOnClickListener {
            binding.toonviewerReloadButton.setReloadState(ReloadBtnState.RELOADING)
            cutEvents?.show()
        }
    }

    fun setResourceChangeListener(listener: (Resource.Status) -> Unit) {
        resourceChangeListener = listener
    }

    fun bind(data: ImageDataModel, recyclerView: ToonRecyclerView?) {
        bindData(data, recyclerView)
    }

    override fun bindData(data: ImageDataModel, parentView: RecyclerView?) {
        super.bindData(data, parentView)
        model = data
        // The previous events are paused before being replaced, since a row can be bound again
        // without being recycled first.
        cutEvents?.pause()

        val toonSetting = parentView.getToonSetting()
        val cutView = binding.toonviewerCutView
        cutView.applyCutSetting(data.imageCutSetting, data.page)
        cutView.setupPhotoView(data.imageCutSetting)

        // The cut covers its whole view (region 0 to 1 on both axes), and its sound player takes
        // the page background's sound and the viewer's sound helper.
        val cutSetting = CutSetting(
            context = WeakReference(itemView.context),
            effectBaseInfo = data.baseInfo,
            resourceLoader = resourceLoader,
            targetViewSize = data.currentSize,
            relativeRegion = RelativeRegion(0f, 0f, 1f, 1f),
            contentInfo = null,
            toonSetting = toonSetting,
            cutSoundPlayer = BackgroundCutSoundPlayer(
                itemView.context,
                data.page.background?.sound,
                toonSetting?.backgroundSoundPlayHelper,
                resourceLoader,
            ),
        )
        // show() is called right after creation, so loading starts as soon as the row is bound.
        cutEvents = EffectCutEvents(
            data.page.layerList.orEmpty(),
            cutSetting,
            onLayerUpdated = { layers -> cutView.setLayers(layers) },
            onResourceStatusChanged = ::onResourceStatusChanged,
        ).also { it.show() }
    }

    /**
     * Fail maps to LOAD_FAIL and Progress to RELOADING; any other status counts as LOAD_SUCCESS.
     */
    private fun onResourceStatusChanged(status: Resource.Status) {
        binding.toonviewerReloadButton.setReloadState(
            when (status) {
                Resource.Status.Fail -> ReloadBtnState.LOAD_FAIL
                Resource.Status.Progress -> ReloadBtnState.RELOADING
                else -> ReloadBtnState.LOAD_SUCCESS
            },
        )
        resourceChangeListener?.invoke(status)
    }

    /**
     * Each guard returns early: no bound events or model, a row outside the list's bounds, or no
     * trigger offset. The type defaults to Scroll when the viewer gives no page state.
     */
    override fun onScrolled(dx: Int, dy: Int, view: RecyclerView) {
        val events = cutEvents ?: return
        val data = model ?: return
        val toonType = view.getToonSetting()?.pageState?.value ?: ToonType.Scroll
        val calculator = TriggerCalculator.create(toonType)
        val itemBounds = Rect().also { itemView.getHitRect(it) }
        val parentBounds = Rect(0, 0, view.width, view.height)
        if (!calculator.intersects(parentBounds, itemBounds)) return
        val baseLine = calculator.getTriggerOffset(view, data) ?: return
        val percent = calculator.toPercent(itemView, binding.toonviewerCutView, baseLine)
        val visible = calculator.isPositionVisible(view, itemBounds, data, bindingAdapterPosition)
        // The second argument is true when the calculator finds the scroll not moving forward.
        events.onScrollPosition(percent, !calculator.isScrollingForward(dx, dy), visible)
    }

    /**
     * After this, scroll callbacks and reload taps reach no events until the next bind.
     */
    override fun onRecycled(view: android.view.View?) {
        super.onRecycled(view)
        cutEvents?.pause()
        cutEvents = null
        model = null
    }
}
