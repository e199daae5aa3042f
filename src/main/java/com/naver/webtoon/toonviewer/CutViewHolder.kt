/*
 * Base view holder for cuts that keeps the bound data and reports the item's laid-out size through
 * a callback. Attaching registers the holder as a layout-change listener on its own view, and
 * detaching removes it, so size reports arrive only between those two calls.
 */
package com.naver.webtoon.toonviewer

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.naver.webtoon.toonviewer.model.CutData
import com.naver.webtoon.toonviewer.resource.ResourceLoader
import com.naver.webtoon.toonviewer.util.Size
import com.naver.webtoon.widget.recycler.ItemViewHolder

abstract class CutViewHolder<DATA : CutData>(
    view: View
) : ItemViewHolder<DATA, RecyclerView>(view), View.OnLayoutChangeListener {

    /**
     * Set only by bindData, so subclasses that override bindData must call super to keep it
     * current.
     */
    protected var data: CutData? = null
        private set
    var sizeChangeCallback: ((itemIndex: Int, newSize: Size) -> Unit)? = null
    var resourceLoader: ResourceLoader? = null

    open fun bindData(data: DATA, parentView: RecyclerView?) {
        this.data = data
    }

    open fun onScrolled(dx: Int, dy: Int, view: RecyclerView) {}

    open fun onPreBind(view: RecyclerView) {}

    open fun onPostBind(view: RecyclerView) {}

    override fun onAttached(parentView: View?) {
        super.onAttached(parentView)
        itemView.addOnLayoutChangeListener(this)
    }

    override fun onDetached(parentView: View?) {
        super.onDetached(parentView)
        itemView.removeOnLayoutChangeListener(this)
    }

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Nothing is reported while the holder has no adapter position; otherwise width is right
        // minus left, so left 0 and right 300 report width 300.
        if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
            sizeChangeCallback?.invoke(
                bindingAdapterPosition,
                Size(width = right - left, height = bottom - top)
            )
        }
    }
}
