package com.naver.webtoon.toonviewer.internal.items.effect.model

import com.naver.webtoon.toonviewer.internal.items.images.ImagePresenter

/**
 * Supplies a new ImagePresenter on every call, exposed as a no-argument function object.
 */
internal object ImagePresenterFactory : () -> ImagePresenter {
    override fun invoke(): ImagePresenter {
        return ImagePresenter()
    }
}
