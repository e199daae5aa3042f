package com.naver.webtoon.toonviewer.items

import android.widget.ImageView
import com.naver.webtoon.toonviewer.internal.items.GroupImageDataModelBuilder
import com.naver.webtoon.toonviewer.internal.items.LayerBuilder
import com.naver.webtoon.toonviewer.internal.items.images.ImageCutSetting
import com.naver.webtoon.toonviewer.internal.items.images.ImagePresenter
import com.naver.webtoon.toonviewer.model.CutItemModel
import com.naver.webtoon.toonviewer.resource.image.GroupImageInfo

/**
 * Turns the images of an episode into the viewer's cut items: one image cut per image, sized by
 * the image's size, placed by its spread type and span, and drawn by one shared image presenter.
 */
class ItemModelCreator {
    private val presenter = ImagePresenter()

    /**
     * Comic pages are fitted whole into the page (isComic); webtoon cuts fill the width. The margin
     * arguments are accepted for callers of the scroll layout and not used by image cuts.
     */
    fun createItemModels(
        donuts: List<GroupImageInfo>,
        marginTxt: String?,
        marginTop: Int?,
        marginBottom: Int?,
        isComic: Boolean,
    ): List<CutItemModel> = donuts.map { info ->
        GroupImageDataModelBuilder().apply {
            width = info.size?.width ?: 0
            height = info.size?.height ?: 0
            imageCutSetting = ImageCutSetting(
                scaleType = if (isComic) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.CENTER_CROP,
            )
            pageBuilder.layers.add(
                LayerBuilder().apply {
                    imagePath = info.uri.toString()
                    width = info.size?.width ?: 0
                    height = info.size?.height ?: 0
                },
            )
        }.buildCutItem(presenter, info.spreadType, info.spanSize)
    }
}
