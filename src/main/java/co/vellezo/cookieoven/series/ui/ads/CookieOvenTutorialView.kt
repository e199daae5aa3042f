/*
 * Intro overlay in which a ViewPager shows four drawable pages, a CircleIndicatorView tracks them,
 * and a submit button appears only on the last page. This view registers itself as the pager's
 * page listener, so each selection reports a slide event and switches between showing the dots and
 * showing the button. Tapping the button stores that the tutorial was shown, removes both
 * listeners from the pager, invokes onHide, hides the view and reports the intro-start event.
 */
package co.vellezo.cookieoven.series.ui.ads

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import co.vellezo.R
import co.vellezo.cookieoven.series.CookieOven
import co.vellezo.cookieoven.series.LocalPreferenceManager
import co.vellezo.cookieoven.series.listener.CookieOvenListener
import co.vellezo.cookieoven.series.ui.CircleIndicatorView

/**
 * Tutorial view showing the intro pages.
 */
class CookieOvenTutorialView : FrameLayout, ViewPager.OnPageChangeListener {
    /**
     * Callback run on each submit tap before the view is set GONE; when it is null, nothing extra
     * runs.
     */
    var onHide: (() -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        val contentView = LayoutInflater.from(getContext()).inflate(R.layout.cookieoven_series_view_tutorial, null)
        addView(contentView)

        // Lifts the bottom bar by the system navigation bar height; if that dimension is missing
        // the bottom margin is 0. The other three margins are reset to 0, and any lookup or cast
        // error leaves the layout unchanged.
        try {
            val dm: DisplayMetrics = resources.displayMetrics
            val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            val bottom = if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
            val layoutBottom = contentView.findViewById<ViewGroup>(R.id.layout_bottom)
            val params: ViewGroup.MarginLayoutParams = layoutBottom.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0, 0, 0, bottom)
            layoutBottom.layoutParams = params
        } catch (ignore: Exception) { }

        val btnSubmit = findViewById<ImageView>(R.id.btn_submit)
        val viewPager = findViewById<ViewPager>(R.id.view_pager)
        val circleIndicator= findViewById<CircleIndicatorView>(R.id.circle_indicator)

        btnSubmit.setOnClickListener {
            LocalPreferenceManager.isTutorialShown(true)
            // Removing both pager listeners stops slide events and dot updates once the tutorial
            // is dismissed.
            viewPager.removeOnPageChangeListener(this@CookieOvenTutorialView)
            circleIndicator.setViewPager(null)
            onHide?.invoke()
            this.hide()

            // Report the intro start event
            CookieOven.listener?.onPageEvent(CookieOvenListener.pageIntro, CookieOvenListener.introStart)
        }
        // The page order here is also the dot order; with four items, position 3 is the last page
        // and reveals the submit button.
        viewPager.adapter = CustomPagerAdapter(context).apply {
            pageItems = listOf(R.drawable.intro_01, R.drawable.intro_02, R.drawable.intro_03, R.drawable.intro_04)
        }
        viewPager.addOnPageChangeListener(this)

        // The indicator is attached after the adapter is set, so its first rebuild already finds
        // four pages.
        circleIndicator.setViewPager(viewPager)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null)

    fun hide() {
        visibility = View.GONE
    }

    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        val btnSubmit = findViewById<ImageView>(R.id.btn_submit)
        val viewPager = findViewById<ViewPager>(R.id.view_pager)
        val circleIndicator= findViewById<CircleIndicatorView>(R.id.circle_indicator)

        // Every selection reports a slide event, including a move back to an earlier page.
        CookieOven.listener?.onPageEvent(CookieOvenListener.pageIntro, CookieOvenListener.slideIntro)

        val pagerAdapter = viewPager.adapter
        if( pagerAdapter != null ) {
            // With a count of 4, only position 3 hides the dots and shows the button; moving back
            // to position 2 restores the dots and hides the button.
            if ( position == pagerAdapter.count - 1 ) {
                circleIndicator.visibility = View.GONE
                btnSubmit.visibility = View.VISIBLE
            } else {
                circleIndicator.visibility = View.VISIBLE
                btnSubmit.visibility = View.GONE
            }
        }
    }

    /**
     * Adapter that inflates one image page per drawable id in pageItems and uses the page view
     * itself as the key object, which isViewFromObject compares by identity.
     */
    inner class CustomPagerAdapter(mContext: Context) : PagerAdapter() {
        private var inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        var pageItems = listOf<Int>()

        override fun getCount(): Int {
            return pageItems.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int) : Any {
            val view = inflater.inflate(R.layout.series_layout_tutorial_view_item, container, false)

            val ivBg = view.findViewById(R.id.iv_main) as ImageView
            // A position past the end of the list leaves the image empty instead of throwing.
            if (position < pageItems.size)
                ivBg.setImageResource(pageItems[position])

            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // The object is the inflated page, so removing it from the container drops that page.
            container.removeView(obj as View)
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }
    }
}
