package com.naver.webtoon.toonviewer.items

/** How a page's content is fitted into the page. */
enum class PageContentType {
    ASPECT_FIT,
}
