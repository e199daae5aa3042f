/*
 * Pairs a CutData item with a CutPresenter of any type arguments by handing both to ItemModel.
 */
package com.naver.webtoon.toonviewer.model

import com.naver.webtoon.toonviewer.CutPresenter
import com.naver.webtoon.widget.recycler.model.ItemModel

class CutItemModel(
        itemInfo: CutData,
        presenter: CutPresenter<*, *>
) : ItemModel<CutData>(itemInfo, presenter)
