/*
 * Builds image view holders, measures each image cut's on-screen size and binds data to holders.
 * Each time a holder is created, it recomputes the trigger offset of every image layer across the
 * presenter's current items, so each trigger holds the total height of the items before its target
 * page. measureSize scales the base view size by the page scale and by the recycler's inner width
 * relative to the page's cut width.
 */
package com.naver.webtoon.toonviewer.internal.items.images

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.webtoon.toonviewer.CutPresenter
import com.naver.webtoon.toonviewer.databinding.LayoutImageViewHolderBinding
import com.naver.webtoon.toonviewer.internal.ToonRecyclerView
import com.naver.webtoon.toonviewer.model.CutItemModel
import com.naver.webtoon.toonviewer.util.Size

/**
 * 이미지 데이터를 이용해 뷰 홀더를 만든다.
 */
class ImagePresenter : CutPresenter<ImageViewHolder, ImageDataModel>() {
    /**
     * Trigger 의 baseLine 과 다른 performEffect 를 위한 Trigger offset 계산 로직
     */
    private fun assignTriggerOffsets(itemModel: List<CutItemModel>) {
        // Sums the current heights of the items before the first ImageDataModel whose page id
        // equals targetPageId; for example, heights 300 and 500 before it give 800. If no page
        // matches, all heights are summed. A null targetPageId stops at the first non-image item.
        fun getOffsetBeforePage(targetPageId: String?) = itemModel
            .takeWhile {
                it.data.let { data ->
                    (data as? ImageDataModel)?.page?.id != targetPageId
                }
            }.sumOf {
                it.data.currentSize.height
            }

        itemModel.forEach {
            (it.data as? ImageDataModel)?.page?.layerList?.forEach { layer ->
                layer.trigger?.apply {
                    // Overwrites offsetPosition, so the value reflects the item list at the time
                    // of this call.
                    offsetPosition = getOffsetBeforePage(targetPageId)
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup, toonRecyclerView: RecyclerView?): ImageViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = LayoutImageViewHolderBinding.inflate(layoutInflater, parent, false)
        binding.root.setCaptureView(binding.toonviewerCutView)

        // Runs on every holder creation, so offsets follow the current items; it is skipped when
        // items is null.
        items?.let { assignTriggerOffsets(it) }

        return ImageViewHolder(binding)
    }

    /**
     * 이미지의 실제 뷰 사이즈를 반환.
     *
     * @param toonViewer ToonViewer 뷰 객체
     * @param data 뷰홀더를 생성하기 위한 데이터
     * @return 실제 뷰 사이즈
     */
    override fun measureSize(toonViewer: ViewGroup, data: ImageDataModel): Size {
        val recyclerViewWidth = toonViewer.width - toonViewer.paddingStart - toonViewer.paddingEnd
        // A cut width of zero or less falls back to the inner width, which makes the ratio 1.
        val maxCutWidthIgnoreZero = data.page.sizeInfo.cutWidth.takeIf { it > 0 } ?: recyclerViewWidth
        val baseTempWidth = recyclerViewWidth.toFloat() / maxCutWidthIgnoreZero

        val calculatedWidth: Int
        val calculatedHeight: Int

        // With an inner width of 1080, cut width 720, scale 1.0 and a base size of 720x1000, the
        // ratio is 1.5 and the result is 1080x1500; the values are truncated to Int.
        calculatedWidth =
            (data.baseViewSize.width.toFloat()).let { (it * data.page.sizeInfo.scale * baseTempWidth).toInt() }
        calculatedHeight =
            (data.baseViewSize.height.toFloat()).let { (it * data.page.sizeInfo.scale * baseTempWidth).toInt() }

        return Size(calculatedWidth, calculatedHeight)
    }

    override fun onBind(viewHolder: ImageViewHolder, data: ImageDataModel, recyclerView: RecyclerView?) {
        // Parents that are not a ToonRecyclerView are passed as null.
        viewHolder.bind(data, recyclerView as? ToonRecyclerView)
    }
}
