/*
 * Hosts the banner RecyclerView and tints its top and bottom views with the color of the banner at
 * the current position. The current position is the first completely visible item, or else the
 * first partly visible one. OpacityScrollListener fades the top view during a scroll and restores
 * full color once scrolling stops. Saving stores that position in a Bundle keyed by the recycler
 * view's id, and restoring scrolls back to it and reapplies its color.
 */
package com.naver.series.feature.home.banner

import android.graphics.Color
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.core.ui.recyclerview.layoutmanager.ScaleItemLayoutManager
import com.naver.series.core.ui.recyclerview.state.ViewHolderState
import com.naver.series.core.ui.recyclerview.state.ViewHolderStateDelegator
import com.naver.series.core.ui.recyclerview.state.restoreViewHolderState
import com.naver.series.core.ui.recyclerview.state.saveViewHolderState
import com.naver.series.feature.home.databinding.SectionBannerRecyclerViewBinding
import timber.log.Timber

open class BannerListViewHolder protected constructor() : RecyclerView.ViewHolder(null), ViewHolderStateDelegator{

    private lateinit var binding: SectionBannerRecyclerViewBinding
    private lateinit var layoutManager: ScaleItemLayoutManager
    private lateinit var adapter: BannerAdapter

    companion object {
        private const val ITEM_POSITION = "item_position"
    }

    /**
     * The key is the holder's layout position, so saved state is matched by where the holder sits
     * in its parent list, not by its data.
     */
    override fun getKey(): String {
        return layoutPosition.toString()
    }

    override fun restoreState(state: ViewHolderState) {
        // If no Bundle is stored under the recycler view's id, nothing is restored. A Bundle
        // without the key yields position 0 from getInt.
        restoreViewHolderState(state) { extraViewState, _ ->
            val bundle = extraViewState[binding.recyclerView.id] as? Bundle ?: return@restoreViewHolderState
            val currentPosition = bundle.getInt(ITEM_POSITION)
            layoutManager.scrollToPosition(currentPosition)
            updateBackground(currentPosition)
        }
    }

    override fun saveState(): ViewHolderState {
        return saveViewHolderState { extraViewState, _ ->
            extraViewState.put(binding.recyclerView.id, bundleOf(ITEM_POSITION to getCurrentPosition()))
        }
    }

    private class BindDataRunnable : Runnable {
        lateinit var holder: BannerListViewHolder
        override fun run() {
            holder.updateCurrentItem(holder.getCurrentPosition())
        }
    }

    internal class OpacityScrollListener : RecyclerView.OnScrollListener() {
        private var baseWidth: Float = 0f
        private var centerView: View? = null
        private var centerPosition = 0
        private var threshold = 0f
        lateinit var holder: BannerListViewHolder

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Looks for the child under the horizontal center, 30px from the top. If no child is
            // there, the scroll is ignored.
            val view = recyclerView.findChildViewUnder(recyclerView.width / 2f, 30f) ?: return
            // The right edge of the first centered child is kept as the reference width for the
            // listener's whole life.
            if (baseWidth == 0f) {
                baseWidth = view.right.toFloat()
            }
            // centerView is cleared when scrolling goes idle, so each scroll tracks the child that
            // was centered when it began.
            if (centerView == null) {
                //keep first view
                centerPosition = holder.layoutManager.getPosition(view)
                centerView = view
            }
            // The ratio is 1 when the tracked child is back at its reference edge. Past the edge
            // it is mirrored: with baseWidth 1000, right 1200 gives 1.2, which becomes 0.8.
            var opacity = centerView!!.right / baseWidth
            if (opacity > 1f) {
                opacity = 2f - opacity
            }
            if (opacity > threshold) {
                return
            }
            opacity /= threshold
            val isRTL = centerView!!.right < baseWidth

            Timber.d("RTL($isRTL) 1st ${holder.layoutManager.findFirstVisibleItemPosition()} ,last ${holder.layoutManager.findLastVisibleItemPosition()} , position($centerPosition) opacity($opacity) ")
            updateOpacity(centerPosition, opacity)
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // When scrolling stops, tracking resets and the background is recomputed at full
            // opacity for the new current position.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                centerView = null
                holder.updateCurrentItem(holder.getCurrentPosition())
            }
        }

        /**
         * A color that fails to parse is only logged here and the previous colors stay, whereas
         * updateBackground falls back to transparent.
         */
        private fun updateOpacity(position: Int, opacity: Float) {
            val banner = holder.adapter.currentList[position]
            holder.binding.topView.alpha = opacity
            try {
                val backgroundColor = Color.parseColor("#${banner.backgroundColor}")
                holder.binding.bottomView.setBackgroundColor(backgroundColor)
                holder.binding.topView.setBackgroundColor(backgroundColor)
            } catch (e: Exception) {
                Timber.w(e)
            }
        }
    }

    private fun getCurrentPosition(): Int {
        return getFirstVisiblePosition()
    }

    /**
     * findFirstCompletelyVisibleItemPosition returns -1 when no item fits fully. The fallback is
     * the first partly visible item, clamped to 0. For example, with items 3 and 4 both half
     * shown, the result is 3.
     */
    private fun getFirstVisiblePosition(): Int {
        return layoutManager.findFirstCompletelyVisibleItemPosition().takeIf { it >= 0 } ?:
        layoutManager.findFirstVisibleItemPosition().coerceAtLeast(0)
    }

    private fun updateCurrentItem(position: Int) {
        updateBackground(position)
    }

    private fun updateBackground(position: Int) {
        // This guards against -1 and against positions past the end. With an empty adapter,
        // position 0 is not below itemCount 0, so it returns.
        if (position == -1 || position >= adapter.itemCount) {
            return
        }
        val banner = adapter.currentList[position]
        // Resetting alpha to 1 undoes any fade left over from OpacityScrollListener.
        binding.topView.alpha = 1f
        try {
            // backgroundColor is stored without the leading '#', which is added here for
            // Color.parseColor.
            val backgroundColor = Color.parseColor("#${banner.backgroundColor}")
            binding.bottomView.setBackgroundColor(backgroundColor)
            binding.topView.setBackgroundColor(backgroundColor)
        } catch (e: Exception) {
            binding.bottomView.setBackgroundColor(Color.TRANSPARENT)
            binding.topView.setBackgroundColor(Color.TRANSPARENT)
            Timber.w(e)
        }
    }

}
