/*
 * Names three scrap kinds: BOOKMARK, HIGHLIGHT and MEMO.
 */
package com.naver.series.domain.model.viewer.novel.scrap

enum class ViewerScrapType {
    BOOKMARK,
    HIGHLIGHT,
    MEMO,
}
