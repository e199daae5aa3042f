/*
 * Base view holder whose attach, detach and recycle hooks do nothing by default. The adapters call
 * them with their RecyclerView, which may be null.
 */
package com.naver.webtoon.widget.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.naver.webtoon.widget.recycler.data.ItemData

/**
 * The class containing item views, bound by [ItemPresenter].
 */
abstract class ItemViewHolder<DATA : ItemData, PARENT : View>(view: View) : RecyclerView.ViewHolder(view) {
    open fun onAttached(view: View?) {}
    open fun onDetached(view: View?) {}
    open fun onRecycled(view: View?) {}
}
