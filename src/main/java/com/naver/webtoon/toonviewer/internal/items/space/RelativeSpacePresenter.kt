/*
 * Creates, sizes and binds blank-space cut views in the viewer's RecyclerView. The presenter
 * inflates the layout and reports a size of the viewer's width minus horizontal padding by the
 * factor times the viewer's full height. It hands binding to RelativeSpaceViewHolder, which sets
 * that same size on the view.
 */
package com.naver.webtoon.toonviewer.internal.items.space

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.webtoon.toonviewer.CutPresenter
import com.naver.webtoon.toonviewer.databinding.LayoutSpaceBinding
import com.naver.webtoon.toonviewer.util.Size
import kotlin.math.floor

class RelativeSpacePresenter :
    CutPresenter<RelativeSpaceViewHolder, RelativeSpaceDataModel>() {
    override fun createViewHolder(
        parent: ViewGroup,
        recyclerView: RecyclerView?
    ): RelativeSpaceViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = LayoutSpaceBinding.inflate(layoutInflater, parent, false)
        return RelativeSpaceViewHolder(binding)
    }

    override fun measureSize(toonViewer: ViewGroup, data: RelativeSpaceDataModel): Size {
        val width = toonViewer.width - toonViewer.paddingStart - toonViewer.paddingEnd
        val height = toonViewer.height

        // floor truncates the result: a viewer 1000 px tall with factor 0.25 gives 250, and with
        // 0.3333 gives 333; the view holder computes the same value.
        return Size(width = width, height = floor(height * data.factor).toInt())
    }

    override fun onBind(
        viewHolder: RelativeSpaceViewHolder,
        data: RelativeSpaceDataModel,
        recyclerView: RecyclerView?
    ) {
        viewHolder.bindData(data, recyclerView)
    }
}
