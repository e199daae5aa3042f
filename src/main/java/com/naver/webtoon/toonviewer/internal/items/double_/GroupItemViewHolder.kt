/*
 * Shows a GroupItemData in one layout with full, right and left slots, hands each present cut to
 * its child holder, and forwards every lifecycle call to the children. For image children it
 * records each side's resource status once that side is laid out. When all present sides report
 * Success, it marks the content view ready and, under PageCurl, prepares a capture; any other
 * outcome clears readiness and capture. Zoom and pan on the scalable layout reach the children as
 * scale and matrix notifications. bindData skips slots whose cut equals the one from the previous
 * bind, so currentData must be stored after each bind.
 */
package com.naver.webtoon.toonviewer.internal.items.double_

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.naver.webtoon.toonviewer.CutViewHolder
import com.naver.webtoon.toonviewer.databinding.LayoutGroupItemBinding
import com.naver.webtoon.toonviewer.internal.ToonSetting
import com.naver.webtoon.toonviewer.internal.items.images.ImageViewHolder
import com.naver.webtoon.toonviewer.internal.listener.OnExternalMatrixChangeListener
import com.naver.webtoon.toonviewer.internal.listener.OnExternalScaleChangeListener
import com.naver.webtoon.toonviewer.internal.listener.OnMatrixChangeListener
import com.naver.webtoon.toonviewer.internal.util.getToonSetting
import com.naver.webtoon.toonviewer.items.AlignmentType
import com.naver.webtoon.toonviewer.model.CutData
import com.naver.webtoon.toonviewer.resource.Resource
import com.naver.webtoon.toonviewer.transition.TransitionType

internal class GroupItemViewHolder(
    private val binding: LayoutGroupItemBinding,
    private val fullViewHolder: CutViewHolder<CutData>?,
    private val rightViewHolder: CutViewHolder<CutData>?,
    private val leftViewHolder: CutViewHolder<CutData>?,
) : CutViewHolder<GroupItemData>(binding.root) {
    /**
     * Last status reported by the right and left image children, stored only once that side is
     * laid out; calculateResourceStatus combines them.
     */
    private var rightStatus: Resource.Status = Resource.Status.None
    private var leftStatus: Resource.Status = Resource.Status.None
    /**
     * Data from the previous bindData. Because it is null before the first bind, a slot that is
     * null on that bind is never visited and keeps its inflated visibility.
     */
    private var currentData: GroupItemData? = null
    private val fullItem get() = binding.fullItem
    private val rightItem get() = binding.rightItem
    private val leftItem get() = binding.leftItem

    /**
     * Registered at construction, so scale and matrix changes are forwarded even before the first
     * bind.
     */
    init {
        setupMatrixListener()
    }

    /**
     * Root state is reset on every call, but each slot is rebound only when its cut is not equal
     * to the previous one; for example, going from (null, A, B) to (null, A, C) rebinds only the
     * left slot.
     */
    override fun bindData(data: GroupItemData, parentView: RecyclerView?) {
        val toonSetting = parentView.getToonSetting()
        binding.root.resetState(data.containsOnlyImageViewType)

        if (data.fullCutData != currentData?.fullCutData) {
            bindFullItem(data, parentView)
        }
        if (data.rightCutData != currentData?.rightCutData) {
            bindRightItem(data, toonSetting, parentView)
        }
        if (data.leftCutData != currentData?.leftCutData) {
            bindLeftItem(data, toonSetting, parentView)
        }
        // Stored after the three comparisons so they see the old data.
        currentData = data
    }

    /**
     * Returns false before the first bind.
     */
    fun hasOnlyImageViewType() = currentData?.containsOnlyImageViewType == true

    private fun setRightStatus(status: Resource.Status) {
        rightStatus = status
    }

    private fun setLeftStatus(status: Resource.Status) {
        leftStatus = status
    }

    /**
     * Success lets the slot's first child wrap its content; any other status sets width 0, which
     * ConstraintLayout treats as match-constraints. The child's layout params must be
     * ConstraintLayout.LayoutParams or the cast throws, and a slot with no child is left alone.
     */
    private fun updateChildWidth(layout: ConstraintLayout, resourceStatus: Resource.Status) {
        layout.getChildAt(0)?.apply {
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                width = when (resourceStatus) {
                    Resource.Status.Success -> ConstraintLayout.LayoutParams.WRAP_CONTENT
                    else -> 0
                }
            }
        }
    }

    /**
     * Only sides present in data are checked, and any non-Success status among them yields None;
     * for example, left Success with right anything else gives None. With neither side present the
     * list is empty, so all() is true and the result is Success.
     */
    private fun calculateResourceStatus(data: GroupItemData): Resource.Status {
        return listOfNotNull(
            leftStatus.takeIf { data.leftCutData != null },
            rightStatus.takeIf { data.rightCutData != null },
        ).all { it == Resource.Status.Success }
            .let { if (it) Resource.Status.Success else Resource.Status.None }
    }

    /**
     * A null status takes the else branch just like any non-Success value.
     */
    private fun handleResourceStatus(resourceStatus: Resource.Status?, parentView: RecyclerView?) {
        when (resourceStatus) {
            Resource.Status.Success -> {
                binding.contentView.setResourceReady(true)
                /**
                 * With the PageCurl transition, the group item prepares its own capture
                 * once its resources have loaded.
                 */
                if (parentView?.getToonSetting()?.transitionType == TransitionType.PageCurl) {
                    binding.contentView.prepareCaptureBitmap()
                }
            }
            else -> {
                // Readiness and capture are cleared together, so no stale capture survives a
                // failed or pending load.
                binding.contentView.setResourceReady(false)
                binding.contentView.clearCapture()
            }
        }
    }

    /**
     * Only children that implement the listener are told; the order is left, full, right.
     */
    private fun notifyMatrixListeners() {
        (leftViewHolder as? OnExternalMatrixChangeListener)?.onExternalMatrixChanged()
        (fullViewHolder as? OnExternalMatrixChangeListener)?.onExternalMatrixChanged()
        (rightViewHolder as? OnExternalMatrixChangeListener)?.onExternalMatrixChanged()
    }

    /**
     * The scale factor is read from scalableLayout at call time, so every child gets the same
     * value.
     */
    private fun notifyScaleListeners() {
        (leftViewHolder as? OnExternalScaleChangeListener)?.onExternalScaleChanged(binding.scalableLayout.scaleFactor)
        (fullViewHolder as? OnExternalScaleChangeListener)?.onExternalScaleChanged(binding.scalableLayout.scaleFactor)
        (rightViewHolder as? OnExternalScaleChangeListener)?.onExternalScaleChanged(binding.scalableLayout.scaleFactor)
    }

    /**
     * The holder's own hook runs first, then each present child in the order full, right, left;
     * the three hooks below follow the same order.
     */
    override fun onPreBind(view: RecyclerView) {
        super.onPreBind(view)
        fullViewHolder?.onPreBind(view)
        rightViewHolder?.onPreBind(view)
        leftViewHolder?.onPreBind(view)
    }

    override fun onPostBind(view: RecyclerView) {
        super.onPostBind(view)
        fullViewHolder?.onPostBind(view)
        rightViewHolder?.onPostBind(view)
        leftViewHolder?.onPostBind(view)
    }

    override fun onAttached(view: View?) {
        super.onAttached(view)
        fullViewHolder?.onAttached(view)
        rightViewHolder?.onAttached(view)
        leftViewHolder?.onAttached(view)
    }

    override fun onDetached(view: View?) {
        super.onDetached(view)
        fullViewHolder?.onDetached(view)
        rightViewHolder?.onDetached(view)
        leftViewHolder?.onDetached(view)
    }

    private fun setupMatrixListener() {
        binding.scalableLayout.setOnMatrixChangeListener(object : OnMatrixChangeListener {
            // On each change children get the new scale before the matrix notification.
            override fun onMatrixChanged() {
                super.onMatrixChanged()
                notifyScaleListeners()
                notifyMatrixListeners()
            }
        })
    }

    /**
     * The resource listener is set only when the left child is an ImageViewHolder, and it is set
     * before bindData so statuses from that bind reach it. The listener captures this call's data,
     * which it uses when combining statuses.
     */
    private fun bindLeftItem(
        data: GroupItemData,
        toonSetting: ToonSetting?,
        parentView: RecyclerView?,
    ) {
        leftItem.visibility = if (data.leftCutData == null) GONE else VISIBLE
        // Left pads its right edge and right pads its left edge, so the Gathered gap is split
        // across the seam: gap 20 gives 10 + 10.
        binding.leftItem.setPadding(0, 0, calculateGap(toonSetting), 0)
        data.leftCutData?.let {
            (
                leftViewHolder as? ImageViewHolder
            )?.setResourceChangeListener { leftResourceStatus ->
                leftItem.apply {
                    // Width is changed at once, even if the status itself is applied later.
                    updateChildWidth(this, leftResourceStatus)
                    // When the slot is already laid out with no layout pending, the status is
                    // applied now. Otherwise it waits for the next layout pass, so the combined
                    // status is judged after the width change has been laid out.
                    if (ViewCompat.isLaidOut(this) && !this.isLayoutRequested) {
                        setLeftStatus(leftResourceStatus)
                        handleResourceStatus(calculateResourceStatus(data), parentView)
                        return@setResourceChangeListener
                    }

                    addOnLayoutChangeListener(
                        object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                v: View?,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int,
                            ) {
                                // The listener removes itself first, so each reported status is
                                // applied only once.
                                removeOnLayoutChangeListener(this)
                                setLeftStatus(leftResourceStatus)
                                handleResourceStatus(calculateResourceStatus(data), parentView)
                            }
                        },
                    )
                }
            }
            leftViewHolder?.bindData(it, parentView)
        }
    }

    /**
     * Mirrors bindLeftItem for the right side, with the gap padding on the left edge and status
     * stored in rightStatus.
     */
    private fun bindRightItem(
        data: GroupItemData,
        toonSetting: ToonSetting?,
        parentView: RecyclerView?,
    ) {
        rightItem.visibility = if (data.rightCutData == null) GONE else VISIBLE
        binding.rightItem.setPadding(calculateGap(toonSetting), 0, 0, 0)
        data.rightCutData?.let {
            (
                rightViewHolder as? ImageViewHolder
            )?.setResourceChangeListener { rightResourceStatus ->
                rightItem.apply {
                    updateChildWidth(this, rightResourceStatus)
                    if (ViewCompat.isLaidOut(this) && !this.isLayoutRequested) {
                        setRightStatus(rightResourceStatus)
                        handleResourceStatus(calculateResourceStatus(data), parentView)
                        return@setResourceChangeListener
                    }

                    addOnLayoutChangeListener(
                        object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                v: View?,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int,
                            ) {
                                removeOnLayoutChangeListener(this)
                                setRightStatus(rightResourceStatus)
                                handleResourceStatus(calculateResourceStatus(data), parentView)
                            }
                        },
                    )
                }
            }

            rightViewHolder?.bindData(it, parentView)
        }
    }

    /**
     * The full image's status goes straight to handleResourceStatus, without waiting for layout
     * and without being combined with the side statuses.
     */
    private fun bindFullItem(data: GroupItemData, parentView: RecyclerView?) {
        fullItem.visibility = if (data.fullCutData == null) GONE else VISIBLE
        data.fullCutData?.let {
            (
                fullViewHolder as? ImageViewHolder
            )?.setResourceChangeListener { status -> handleResourceStatus(status, parentView) }
            fullViewHolder?.bindData(it, parentView)
        }
    }

    /**
     * A null setting or any non-Center alignment gives false.
     */
    private fun isCenterAligned(toonSetting: ToonSetting?): Boolean {
        return when (toonSetting?.alignmentType) {
            is AlignmentType.Center -> true
            else -> false
        }
    }

    /**
     * Only a Gathered alignment yields a nonzero gap. Integer division halves it, so an odd gap of
     * 7 gives 3 per side and 6 in total.
     */
    private fun calculateGap(toonSetting: ToonSetting?): Int {
        return when {
            toonSetting == null -> 0
            isCenterAligned(toonSetting) -> 0
            else -> {
                when (val type = toonSetting.alignmentType) {
                    is AlignmentType.Gathered -> type.gap / 2
                    else -> 0
                }
            }
        }
    }
}
