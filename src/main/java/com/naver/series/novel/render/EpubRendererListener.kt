/*
 * Receives page counts, the visible paragraph range and the width after each page report.
 */
package com.naver.series.novel.render

interface EpubRendererListener {
    fun onCompleteLoadPage(totalPage : Int, currentPage : Int, firstParagraphIndex: Int, lastParagraphIndex :Int, innerWidth:Int)
}
