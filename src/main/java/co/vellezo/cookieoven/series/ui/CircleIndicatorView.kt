/*
 * Draws one dot image per page of a ViewPager and shows the dot for the pager's current item in
 * the "on" drawable. setViewPager changes which pager this view listens to: it moves the
 * page-change and adapter-change listeners to the new pager, then rebuilds the dots. A new adapter
 * rebuilds the dots again, while selecting a page only changes their images. The views in dotList
 * are the same views added as children, and rebuildDots keeps the two in step.
 */
package co.vellezo.cookieoven.series.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import co.vellezo.R
import co.vellezo.offerwall.utils.UIHelper

/**
 * CircleIndicator view can be attached and synced with ViewPager.
 */
class CircleIndicatorView : LinearLayout,
    ViewPager.OnAdapterChangeListener,
    ViewPager.OnPageChangeListener {
    /**
     * Pager currently observed; when it is null, no dots are shown.
     */
    private var viewPager: ViewPager? = null

    /**
     * Dot views in page order, where index i matches adapter position i; rebuildDots refills it.
     */
    var dotList: MutableList<ImageView> = ArrayList<ImageView>()
    constructor(context: Context, attrs: AttributeSet) : super(
        context,
        attrs
    ) {
        setupAttributes(attrs, 0)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int
    ) : super(
        context,
        attrs,
        defStyle
    ) {
        setupAttributes(attrs, defStyle)
    }

    private fun setupAttributes(attrs: AttributeSet, defStyle: Int) {
        // Children are centred both ways, so the row of dots sits in the middle of the view.
        setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
    }

    private fun setMViewPager(newViewPager: ViewPager?) {
        // Listeners are removed from the old pager first so it stops driving this view after the
        // swap; passing null only detaches and clears the dots.
        if (viewPager != null) {
            viewPager!!.removeOnPageChangeListener(this)
            (viewPager!!).removeOnAdapterChangeListener(this)
        }
        if (newViewPager != null) {
            newViewPager.addOnPageChangeListener(this)
            newViewPager.addOnAdapterChangeListener(this)
        }
        viewPager = newViewPager
        rebuildDots()
    }

    private fun rebuildDots() {
        removeAllViews()
        dotList.clear()
        val pager = viewPager
        if (pager != null) {
            // A missing adapter counts as zero pages, so the loop adds no dots; with a count of 4,
            // i runs from 0 to 3.
            val count: Int = if (pager.adapter != null && pager.adapter?.count != null) pager.adapter!!.count else 0
            for (i in 0..count - 1) {
                val dot = ImageView(getContext())
                // Padding of 5 dp on each side puts 10 dp between neighbouring dots.
                val padding: Int = UIHelper.dp(getContext(), 5f).toInt()
                dot.setPadding(padding, 0, padding, 0)
                dot.setImageResource(if (i == pager.currentItem) R.drawable.navi_on_copy else R.drawable.navi_off_copy)
                dotList.add(dot)
                addView(dot)
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    private fun updateDotSelection() {
        val pager = viewPager
        if (pager != null) {
            val count: Int = if (pager.adapter != null && pager.adapter?.count != null) pager.adapter!!.count else 0
            // Only the images change here; indexing relies on dotList still holding at least count
            // dots from the last rebuild.
            for (i in 0..count - 1) {
                dotList[i].setImageResource(if (i == pager.currentItem) R.drawable.navi_on_copy else R.drawable.navi_off_copy)
            }
        }
    }

    override fun onAdapterChanged(
        viewPager: ViewPager,
        oldAdapter: PagerAdapter?,
        newAdapter: PagerAdapter?
    ) {
        // A new or removed adapter can change the page count, so the dots are recreated rather
        // than updated.
        rebuildDots()
    }

    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageSelected(position: Int) {
        updateDotSelection()
    }

    fun setViewPager(viewPager: ViewPager?) {
        setMViewPager(viewPager)
    }
}
