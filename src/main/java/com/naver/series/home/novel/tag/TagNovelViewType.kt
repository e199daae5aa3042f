/*
 * Row kinds for the tag novel list: header, item and footer.
 */
package com.naver.series.home.novel.tag

enum class TagNovelViewType {
    HEADER, ITEM, FOOTER
}
