/*
 * Base presenter for cut items, holding an optional item list and a size hook that subclasses may
 * override.
 */
package com.naver.webtoon.toonviewer

import android.view.ViewGroup

import com.naver.webtoon.toonviewer.model.CutData
import com.naver.webtoon.toonviewer.model.CutItemModel
import com.naver.webtoon.toonviewer.util.Size
import com.naver.webtoon.widget.recycler.ItemPresenter

abstract class CutPresenter<VH : CutViewHolder<Data>, Data : CutData> : ItemPresenter<VH, Data>() {

    var items: List<CutItemModel>? = null

    /**
     * By default the viewer is ignored and the data's current width and height are copied into a
     * new Size.
     */
    open fun measureSize(toonViewer: ViewGroup, data: Data): Size {
        return Size(width = data.currentSize.width, height = data.currentSize.height)
    }
}
