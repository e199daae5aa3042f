/*
 * Turns the settings gathered in the inherited builder state into one cut item for a grouped
 * image. It derives the page size from width and height, fills pageBuilder, then wraps the built
 * page, effect info, reload and cut settings in a GroupImageDataModel paired with the presenter.
 */
package com.naver.webtoon.toonviewer.internal.items

import com.naver.webtoon.toonviewer.internal.items.effect.model.view.BackgroundImage
import com.naver.webtoon.toonviewer.internal.items.effect.model.view.CutSizeInfo
import com.naver.webtoon.toonviewer.internal.items.effect.model.view.EffectBaseInfo
import com.naver.webtoon.toonviewer.internal.items.images.GroupImageDataModel
import com.naver.webtoon.toonviewer.internal.items.images.ImagePresenter
import com.naver.webtoon.toonviewer.items.SpreadType
import com.naver.webtoon.toonviewer.model.CutItemModel
import com.naver.webtoon.toonviewer.util.Size

class GroupImageDataModelBuilder : ImageDataModelBuilder() {

    fun buildCutItem(
        presenter: ImagePresenter,
        spreadType: SpreadType,
        spanSize: Int
    ): CutItemModel {

        // The builder's width is the page width and its height the cut height; for example, width
        // 720 and height 1000 give a 720x1000 page with scaledWidth 720.
        val page = width
        val cut = height
        // This is filled only when unset, so a cutSize given earlier is kept; each call also
        // changes the builder's own state.
        if (cutSize == null) {
            cutSize = CutSizeInfo(1f, page)
        }
        pageBuilder.apply {
            width = page
            height = cut
            scaledWidth = page
        }


        return CutItemModel(
            GroupImageDataModel(
                page = pageBuilder.build(),
                baseInfo = EffectBaseInfo(
                    renderLine = renderLine,
                    background = BackgroundImage(
                        backgroundImage = backgroundImage,
                        placeHolder = placeHolder
                    ),
                    effectEvents = effectEvents
                ),
                reloadBtnInfo = reloadBtnInfo,
                imageCutSetting = imageCutSetting,
                viewSize = Size(width, height),
                spreadType2 = spreadType,
                spanSize2 = spanSize
            ), presenter
        )
    }

}
