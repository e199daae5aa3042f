/*
 * Supplies ViewPager pages, one for each table-of-contents entry plus a final end view.
 * instantiateItem builds a PageTypeWebView, or reuses the EndViewContainer at the last position,
 * and attaches it. It then requests the page's HTML from the repository and loads it when the
 * callback arrives. The position matching openPageUri opens at that URI the first time it is
 * built, and the URI is then cleared. Each web view moves the pager to a neighbouring item when it
 * runs past its own content, and it reports bookmark changes only while it is the current item.
 */
package com.naver.series.novel.render.page

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.naver.series.novel.BookmarkUtils
import com.naver.series.novel.EpubRepository
import com.naver.series.novel.EpubSettings
import com.naver.series.novel.render.PageChangedListener
import com.naver.series.novel.render.common.TocMovable
import com.naver.series.novel.render.common.TocRenderable
import timber.log.Timber

class EpubPageAdapter(
    val context: Context,
    private val repository: EpubRepository,
    var settings: EpubSettings,
    var openPageUri: String,
    private val pageChangedListener: PageChangedListener,
    var endView: EndViewContainer,
    private val isSlide: Boolean
) :
    PagerAdapter() {
    /**
     * One extra slot holds the end view after the last TOC entry.
     */
    private val pageCount = repository.tocSize + 1
    private val openTocIndex = BookmarkUtils.getTocIndex(openPageUri)

    private fun createRenderable(position: Int, viewPager: ViewPager): TocRenderable {
        return when (position == count - 1) {
            true -> endView
            false -> {
                PageTypeWebView(context, object : TocMovable {
                    override fun moveToNextToc() {
                        // Advances unless the next item is the end position and no end view has
                        // been set, in which case the listener is told the end was reached; e.g.
                        // with count 10 and current 7 it moves to 8, but at current 8 with no
                        // endView it calls onEndScrolled(true).
                        if (endView.endView != null || viewPager.currentItem + 1 != count - 1) {
                            viewPager.setCurrentItem(viewPager.currentItem + 1, isSlide)

                        } else {
                            pageChangedListener.onEndScrolled(true)
                        }

                    }

                    override fun moveToPrevToc() {
                        viewPager.setCurrentItem(viewPager.currentItem - 1, isSlide)
                    }
                },
                    isSlide,
                    { tocIndex, bookmark ->
                        if (viewPager.currentItem == tocIndex)
                            // Only the web view at the current item reports bookmark changes, so
                            // neighbours built off screen don't report.
                            pageChangedListener.onPageChanged(bookmark)
                    })
            }
        }

    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        (obj as? TocRenderable)?.release()
        container.removeView(obj as View)
    }

    override fun getCount(): Int = pageCount

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes every item be recreated on notifyDataSetChanged.
        return POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val loadPageUri: String
        val endWithBottom: Boolean
        val renderable = if (openPageUri.isNotEmpty() && openTocIndex == position) {
            loadPageUri = openPageUri
            endWithBottom = repository.isLastElement(loadPageUri)
            // Cleared so that the open URI applies only to the first instantiation of that
            // position.
            openPageUri = ""
            createRenderable(position, container as ViewPager)
        } else {
            endWithBottom = false
            // Every other position loads from a URI built from its own index.
            loadPageUri = "TOC://$position/0/"
            createRenderable(position, container as ViewPager)
        }
        renderable.setBackgroundColor(settings.backgroundColor)

        val targetView = renderable.view
        targetView.tag = "SpineContainer$position"
        container.addView(
            targetView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        // Set before loading, so the renderable knows which TOC entry it holds.
        renderable.tocIndex = position
        if (renderable == endView) {
            // The end view gets empty HTML, and its loadView does nothing.
            renderable.loadView("", position, null)
        } else {
            // Pages before the current item, or the last element, start scrolled to the bottom
            val startWithBottom = (container as ViewPager).currentItem > position || endWithBottom
            repository.requestHtml(
                loadPageUri,
                startWithBottom,
                settings
            ) { html, tocIndex, initParagraph ->
                Timber.tag("EpubPageAdapter").d(
                    "position=$position, initParagraph=$initParagraph, " +
                            "startWithBottom=$startWithBottom"
                )
                renderable.loadView(html, tocIndex, initParagraph, startWithBottom)
            }
        }

        // isViewFromObject compares the view with this returned object, so the view itself is the
        // page key.
        return targetView
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

}
