package com.naver.webtoon.toonviewer.model

import com.naver.webtoon.toonviewer.items.SpreadType
import com.naver.webtoon.toonviewer.util.Size
import com.naver.webtoon.widget.recycler.data.ItemArrayData

/**
 * @Description 컷 처리를 위한 Model
 */
open class CutData(
    itemType: Int,
    val baseViewSize: Size = Size(0, 0),
    open val spreadType: SpreadType = SpreadType.AUTOMATIC,
    open val spanSize: Int = 2
) : ItemArrayData(itemType = itemType) {

    /**
     * 뷰의 리사이징을 처리하기 위한 현재 ViewSize
     */
    var currentSize: Size = Size(width = baseViewSize.width, height = baseViewSize.height)

    /** Position among all cuts, and among the cuts of its item type (set by the adapter). */
    var index: Int = 0
    var positionInType: Int = 0
}
