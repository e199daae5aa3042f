/*
 * Wraps the fragment's openEndActivity as an (Int) -> Unit and passes the contents type unchanged.
 */
package com.naver.series.home.content

/**
 * [fragment]의 openEndActivity에 위임한다.
 */
internal class EndActivityOpener(
    private val fragment: NovelComicContentsFragment
) : (Int) -> Unit {
    override fun invoke(contentsType: Int) {
        fragment.openEndActivity(contentsType)
    }
}
