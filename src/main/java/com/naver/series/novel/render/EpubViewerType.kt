/*
 * Turns a saved viewer-type name into one of four sealed subclasses, each of which builds the
 * renderer for that reading mode from the same context, repository, opening page URI and
 * page-change listener. PAGE and NOEFFECT both build EpubPageTypeViewer and differ only in its
 * last boolean argument. SCROLL and CURL each build their own renderer class. The companion's
 * type() is the way back from a stored name to a subclass.
 */
package com.naver.series.novel.render

import android.content.Context
import com.naver.series.novel.EpubRepository
import com.naver.series.novel.render.common.EpubViewerRenderable
import com.naver.series.novel.render.curl.CurlViewerRenderer
import com.naver.series.novel.render.page.EpubPageTypeViewer
import com.naver.series.novel.render.scroll.EpubScrollViewerRenderer

sealed class EpubViewerType(val name: String) {

    // 뷰어 형태 변경 시 여기 추가 후, getRenderer도 변경
    abstract fun getRenderer(
        context: Context,
        repository: EpubRepository,
        openPageUri: String,
        pageChangedListener: PageChangedListener
    ): EpubViewerRenderable

    class PAGE : EpubViewerType("page") {

        override fun getRenderer(
            context: Context,
            repository: EpubRepository,
            openPageUri: String,
            pageChangedListener: PageChangedListener
        ) = EpubPageTypeViewer(context, repository, openPageUri, pageChangedListener, true)
    }

    class SCROLL : EpubViewerType("scroll") {

        override fun getRenderer(
            context: Context,
            repository: EpubRepository,
            openPageUri: String,
            pageChangedListener: PageChangedListener
        ) = EpubScrollViewerRenderer(context, repository, openPageUri, pageChangedListener)
    }

    class CURL : EpubViewerType("curl") {

        override fun getRenderer(
            context: Context,
            repository: EpubRepository,
            openPageUri: String,
            pageChangedListener: PageChangedListener
        ) = CurlViewerRenderer(context, repository, openPageUri, pageChangedListener)
    }

    class NOEFFECT : EpubViewerType("noeffect") {

        /**
         * Same renderer as PAGE, but with false as the final flag where PAGE passes true.
         */
        override fun getRenderer(
            context: Context,
            repository: EpubRepository,
            openPageUri: String,
            pageChangedListener: PageChangedListener
        ) = EpubPageTypeViewer(context, repository, openPageUri, pageChangedListener, false)
    }


    companion object {
        /**
         * Builds a throwaway instance of each subclass only to read its name, then returns a new
         * instance. Matching is exact and case-sensitive, so "scroll" gives SCROLL while "Scroll"
         * or any other unmatched name falls back to PAGE.
         */
        fun type(name: String) =
            when (name) {
                CURL().name -> CURL()
                SCROLL().name -> SCROLL()
                NOEFFECT().name -> NOEFFECT()
                else -> PAGE()
            }
    }
}
