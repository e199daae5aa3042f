/*
 * Holds the mutable settings that subclasses read when building an image item. The background
 * image and sound setters also copy each value into pageBuilder.backgroundInfo, so the page built
 * later carries them.
 */
package com.naver.webtoon.toonviewer.internal.items

import android.graphics.drawable.Drawable
import com.naver.webtoon.toonviewer.internal.items.effect.model.view.BackgroundSoundInfo
import com.naver.webtoon.toonviewer.internal.items.effect.model.view.CutSizeInfo
import com.naver.webtoon.toonviewer.internal.items.images.ImageCutSetting
import com.naver.webtoon.toonviewer.items.effect.model.EffectEvents
import com.naver.webtoon.toonviewer.widget.ReloadBtnInfo

open class ImageDataModelBuilder {
    var renderLine: Float = 0f
    var placeHolder: Drawable? = null
    /**
     * Only assignments made after construction are mirrored; if pageBuilder.backgroundInfo is
     * replaced afterwards, earlier values stay only in this field.
     */
    var backgroundImage: Drawable? = null
        set(value) {
            field = value
            pageBuilder.backgroundInfo.image = value
        }
    var backgroundSound: BackgroundSoundInfo? = null
        set(value) {
            field = value
            pageBuilder.backgroundInfo.sound = value
        }
    var cutSize: CutSizeInfo? = null
    var effectEvents: EffectEvents? = null
    var width = 0
    var height = 0
    val pageBuilder = PageBuilder()

    var reloadBtnInfo = ReloadBtnInfo()
    var imageCutSetting = ImageCutSetting()

}
