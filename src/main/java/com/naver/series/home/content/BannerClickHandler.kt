/*
 * Turns a banner click into a call to the fragment's onClickBanner, so the handler can be passed
 * around as a plain function.
 */
package com.naver.series.home.content

import com.naver.series.domain.model.contents.Banner

/**
 * 배너 클릭 시 NovelComicContentsFragment의 핸들러에 위임한다.
 */
internal class BannerClickHandler(
    private val fragment: NovelComicContentsFragment
) : (Banner) -> Unit {
    override fun invoke(banner: Banner) {
        fragment.onClickBanner(banner)
    }
}
