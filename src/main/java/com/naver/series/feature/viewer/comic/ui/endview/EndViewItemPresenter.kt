/*
 * Creates and binds the end-view cut for the toon viewer. Each created holder wraps a new
 * EndViewFragmentContainerWrapperView that is handed the presenter's FragmentCreator, and binding
 * passes the data and RecyclerView to the holder.
 */
package com.naver.series.feature.viewer.comic.ui.endview

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.feature.viewer.common.view.EndViewFragmentContainerWrapperView
import com.naver.series.navigator.FragmentCreator
import com.naver.webtoon.toonviewer.CutPresenter

class EndViewItemPresenter(private val fragmentCreator: FragmentCreator) : CutPresenter<EndViewHolder, EndViewData>() {
    /**
     * The FragmentCreator is set only here, at view creation. onBind never touches the wrapper
     * view again, so a recycled holder keeps the creator it was built with.
     */
    override fun createViewHolder(parent: ViewGroup, recyclerView: RecyclerView?): EndViewHolder = EndViewHolder(
        EndViewFragmentContainerWrapperView(parent.context).apply {
            this.fragmentCreator = this@EndViewItemPresenter.fragmentCreator
        }
    )

    override fun onBind(viewHolder: EndViewHolder, data: EndViewData, recyclerView: RecyclerView?) {
        viewHolder.bindData(data, recyclerView)
    }
}
