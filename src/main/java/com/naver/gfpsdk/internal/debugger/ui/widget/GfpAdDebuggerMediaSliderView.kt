/*
 * Shows a horizontally paged carousel of image, video and VAST wrapper slides, with a row of dots
 * under it that marks the current page. setItems rebuilds the slides and dots. It then waits one
 * frame before sizing every slide to the scroll view's width, so that each slide fills the
 * viewport. The inner SnapHorizontalScrollView uses that width to settle on a whole page when the
 * finger lifts, and it works out the current page from the scroll offset. It writes the outer
 * view's currentPage and calls selectDot, so the two classes share currentPage and pageCount.
 * Images load asynchronously and are applied on the view's message queue.
 */
package com.naver.gfpsdk.internal.debugger.ui.widget

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView
import com.naver.ads.image.ImageCallback
import com.naver.ads.image.ImageLoader
import com.naver.ads.image.ImageRequest
import com.naver.ads.ui.NasFrameLayout
import com.naver.gfpsdk.R
import com.naver.gfpsdk.internal.debugger.ui.widget.GfpAdDebuggerListViewAdapter.MediaSliderItem
import com.naver.gfpsdk.internal.util.ViewExtensions

internal class GfpAdDebuggerMediaSliderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NasFrameLayout(context, attrs), ViewExtensions {

    /**
     * Horizontal scroll view that snaps to whole pages and keeps the page indicator in sync.
     */
    private inner class SnapHorizontalScrollView(
        context: Context,
        attrs: AttributeSet? = null
    ) : HorizontalScrollView(context, attrs) {

        /**
         * Width of one page in pixels. While it is 0 the width is not yet known, and both snapping
         * and page tracking are skipped. It is set by syncItemWidth through setSnapWidth, or by
         * onLayout.
         */
        private var snapWidth = 0

        fun setSnapWidth(width: Int) {
            snapWidth = width
        }

        /**
         * Asks ancestors to stop intercepting from the first touch down. This stops an enclosing
         * scrolling container from taking over a horizontal drag partway through.
         */
        override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
            if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            return super.onInterceptTouchEvent(ev)
        }

        /**
         * On UP or CANCEL the parent may intercept again, and UP also counts as a click. When the
         * page width is known, the event is consumed after snapping without calling super. This
         * means HorizontalScrollView's own release and fling handling does not run for that
         * gesture.
         */
        override fun onTouchEvent(ev: MotionEvent): Boolean {
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    parent?.requestDisallowInterceptTouchEvent(false)
                    if (ev.actionMasked == MotionEvent.ACTION_UP) {
                        performClick()
                    }
                    if (snapWidth > 0) {
                        snapToNearestPage()
                        return true
                    }
                }
            }
            return super.onTouchEvent(ev)
        }

        override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
            super.onScrollChanged(l, t, oldl, oldt)
            val width = snapWidth
            if (width > 0) {
                // Rounds to the nearest page. With width 1000, l = 1499 gives (1499 + 500) / 1000
                // = 1, and l = 1500 gives 2. The result is clamped to the last page, and to 0 when
                // pageCount is 0.
                val index = ((l + width / 2) / width).coerceIn(0, (pageCount - 1).coerceAtLeast(0))
                if (index != currentPage) {
                    currentPage = index
                    selectDot(currentPage)
                }
            }
        }

        /**
         * Keeps snapWidth equal to the content width inside the padding. It re-sizes the slides
         * whenever that width changes, which covers layouts that happen after syncItemWidth has
         * run or when it bailed out on a zero width.
         */
        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            super.onLayout(changed, l, t, r, b)
            val viewWidth = (r - l) - paddingLeft - paddingRight
            if (viewWidth > 0 && snapWidth != viewWidth) {
                snapWidth = viewWidth
                applyChildWidth(viewWidth)
            }
        }

        /**
         * Uses the same rounding as onScrollChanged. It then animates to the exact page boundary,
         * page * snapWidth, so a partial drag settles on one whole slide.
         */
        private fun snapToNearestPage() {
            if (snapWidth <= 0) return
            val page = ((scrollX + snapWidth / 2) / snapWidth)
                .coerceIn(0, (pageCount - 1).coerceAtLeast(0))
            smoothScrollTo(page * snapWidth, 0)
            if (page != currentPage) {
                currentPage = page
                selectDot(currentPage)
            }
        }
    }

    /**
     * Holds one child per item in list order. Its width is the sum of the slide widths once
     * applyChildWidth has run.
     */
    private val slideRow: LinearLayout
    private val scrollView: HorizontalScrollView
    private val dotRow: LinearLayout
    /**
     * Holds the dots in the same order as the slides, so index i in this list colours page i.
     */
    private val dotViews = mutableListOf<View>()
    private val contentLayout: LinearLayout

    /**
     * Written by both setItems and the inner scroll view. pageCount bounds the page index that the
     * scroll view computes.
     */
    private var currentPage = 0
    private var pageCount = 0

    /**
     * Builds contentLayout as a vertical stack, with the scroll view (wrapping slideRow) on top
     * and the dot row below it.
     */
    init {
        layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)

        contentLayout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        }

        slideRow = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        }

        // Stored as a plain HorizontalScrollView, so syncItemWidth has to cast it to reach
        // setSnapWidth.
        scrollView = SnapHorizontalScrollView(context).apply {
            this.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            isHorizontalScrollBarEnabled = false
            addView(slideRow)
        }

        dotRow = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            gravity = Gravity.CENTER_HORIZONTAL
            // The label selects the outer view's receiver for the dp conversion, because inside
            // apply the receiver is the LinearLayout.
            setPadding(0, this@GfpAdDebuggerMediaSliderView.dpToPixelsCompat(8f), 0, 0)
        }

        contentLayout.addView(scrollView)
        contentLayout.addView(dotRow)
        addView(contentLayout)
    }

    /**
     * Replaces all slides and dots, and resets both the page and the scroll position to the start.
     * An empty list leaves the carousel blank with pageCount 0.
     */
    fun setItems(items: List<MediaSliderItem>) {
        slideRow.removeAllViews()
        dotRow.removeAllViews()
        dotViews.clear()
        currentPage = 0
        pageCount = items.size
        scrollView.scrollTo(0, 0)

        if (items.isEmpty()) return

        // Every slide has a fixed height of 200dp. The 8dp radius applies only to image slides;
        // the VAST card computes its own radius.
        val slideHeight = dpToPixelsCompat(200f)
        val radius = dpToPixelsAsFloatCompat(8f)

        items.forEach { item ->
            val view = when (item) {
                is MediaSliderItem.Image -> createImageSlide(item.imageUrl, slideHeight, radius)
                is MediaSliderItem.Video -> createVideoSlide(item.videoUrl, slideHeight)
                is MediaSliderItem.VastWrapper -> createVastWrapperSlide(item.wrapperUrl, slideHeight)
            }
            slideRow.addView(view)
        }

        // Dots appear only when there are at least two slides. A single slide hides the row, and
        // selectDot then has no dots to colour.
        if (items.size > 1) {
            dotRow.visibility = View.VISIBLE
            addDots(items.size)
            selectDot(0)
        } else {
            dotRow.visibility = View.GONE
        }

        // Posted because the scroll view may not have been measured yet during setItems. If its
        // width is still 0 when this runs, onLayout applies the width later instead.
        scrollView.post {
            syncItemWidth()
        }
    }

    /**
     * Sets the snap width and sizes every slide to the scroll view's current width,
     * so that exactly one slide fills the viewport.
     */
    private fun syncItemWidth() {
        // Does nothing with no slides or before layout has given the scroll view a width.
        if (slideRow.childCount == 0) return
        val viewWidth = scrollView.width
        if (viewWidth <= 0) return
        (scrollView as? SnapHorizontalScrollView)?.setSnapWidth(viewWidth)
        applyChildWidth(viewWidth)
    }

    /**
     * Rewrites the layout params only when the width differs, because assigning layoutParams
     * requests a new layout. The cast relies on every slide being created with
     * LinearLayout.LayoutParams, which all three create functions do.
     */
    private fun applyChildWidth(width: Int) {
        for (i in 0 until slideRow.childCount) {
            val child = slideRow.getChildAt(i)
            val lp = child.layoutParams as LinearLayout.LayoutParams
            if (lp.width != width) {
                lp.width = width
                child.layoutParams = lp
            }
        }
    }

    /**
     * Each dot is an 8dp oval. Every dot except the first gets a 6dp start margin, so there are
     * count - 1 gaps.
     */
    private fun addDots(count: Int) {
        val dotSize = dpToPixelsCompat(8f)
        val margin = dpToPixelsCompat(6f)

        repeat(count) { index ->
            val dot = View(context)
            val params = LinearLayout.LayoutParams(dotSize, dotSize).apply {
                if (index > 0) marginStart = margin
            }
            dot.layoutParams = params
            dot.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
            }
            dotViews.add(dot)
            dotRow.addView(dot)
        }
    }

    /**
     * Colours the dot at position with the primary colour and all others with the outline colour.
     * A position with no matching dot leaves every dot in the outline colour.
     */
    private fun selectDot(position: Int) {
        val primary = getColorCompat(R.color.gfp__ad__debugger_color_primary)
        val outline = getColorCompat(R.color.gfp__ad__debugger_color_outline_variant)
        dotViews.forEachIndexed { index, dot ->
            (dot.background as? GradientDrawable)?.setColor(
                if (index == position) primary else outline
            )
        }
    }

    /**
     * The slide stays blank on its surface-variant rounded background until the bitmap arrives. A
     * failed load leaves it that way.
     */
    private fun createImageSlide(imageUrl: String, height: Int, radius: Float): View {
        return FrameLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, height)

            val imageView = ImageView(context).apply {
                layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                scaleType = ImageView.ScaleType.FIT_CENTER
                background = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    setColor(getColorCompat(R.color.gfp__ad__debugger_color_surface_variant))
                    cornerRadius = radius
                }
                // Clipping to the background outline applies the rounded corners to the bitmap as
                // well as to the background.
                clipToOutline = true
                outlineProvider = ViewOutlineProvider.BACKGROUND
                // The URL is kept as the tag. The callback applies a bitmap only while the tag
                // still equals the URL it requested.
                tag = imageUrl

                val request = ImageRequest(Uri.parse(imageUrl))
                ImageLoader.loadImage(request, object : ImageCallback {
                    override fun onResponse(request: ImageRequest, response: Bitmap) {
                        // Posted so that setImageBitmap runs on the view's message queue,
                        // whichever thread delivers the response.
                        post {
                            if (tag == imageUrl) setImageBitmap(response)
                        }
                    }

                    override fun onFailure(request: ImageRequest, e: Exception) {
                        // ignore
                    }
                })
            }
            addView(imageView)
        }
    }

    /**
     * The video is only prepared with its URI and starts when the round button is tapped. Each tap
     * toggles between play and pause and swaps the icon to match.
     */
    private fun createVideoSlide(videoUrl: String, height: Int): View {
        return FrameLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, height)

            val videoView = VideoView(context).apply {
                layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                setVideoURI(Uri.parse(videoUrl))
            }

            val playButtonSize = this@GfpAdDebuggerMediaSliderView.dpToPixelsCompat(48f)
            val playButton = ImageView(context).apply {
                layoutParams = FrameLayout.LayoutParams(playButtonSize, playButtonSize).apply {
                    gravity = Gravity.CENTER
                }
                setImageResource(R.drawable.gfp__ad__debugger_ic_play)
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    // An ARGB colour: black with 0x80 alpha, so the button is half transparent
                    // over the video.
                    setColor(0x80000000.toInt())
                }
                val padding = this@GfpAdDebuggerMediaSliderView.dpToPixelsCompat(12f)
                setPadding(padding, padding, padding, padding)

                setOnClickListener {
                    if (videoView.isPlaying) {
                        videoView.pause()
                        setImageResource(R.drawable.gfp__ad__debugger_ic_play)
                    } else {
                        videoView.start()
                        setImageResource(R.drawable.gfp__ad__debugger_ic_pause)
                    }
                }
            }

            // Resets the icon to play at the end of playback, so the next tap starts the video
            // again.
            videoView.setOnCompletionListener {
                playButton.setImageResource(R.drawable.gfp__ad__debugger_ic_play)
            }

            addView(videoView)
            addView(playButton)
        }
    }

    /**
     * Builds a rounded card that shows a bold label over the wrapper URL, cut to four lines with
     * an ellipsis. Tapping the card copies the full URL to the clipboard and shows a short toast.
     */
    private fun createVastWrapperSlide(wrapperUrl: String, height: Int): View {
        val radius = dpToPixelsAsFloatCompat(8f)

        return FrameLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, height)

            val cardBackground = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(getColorCompat(R.color.gfp__ad__debugger_color_surface_variant))
                cornerRadius = radius
            }

            val padding = this@GfpAdDebuggerMediaSliderView.dpToPixelsCompat(16f)
            val container = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                background = cardBackground
                clipToOutline = true
                outlineProvider = ViewOutlineProvider.BACKGROUND
                gravity = Gravity.CENTER
                setPadding(padding, padding, padding, padding)
            }

            val label = TextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                text = context.getString(R.string.gfp__ad__debugger_cached_ads_vast_wrapper_label)
                setTextColor(getColorCompat(R.color.gfp__ad__debugger_color_on_surface_variant))
                textSize = 13f
                setTypeface(typeface, Typeface.BOLD)
                gravity = Gravity.CENTER_HORIZONTAL
            }

            val urlText = TextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                    topMargin = this@GfpAdDebuggerMediaSliderView.dpToPixelsCompat(8f)
                }
                text = wrapperUrl
                setTextColor(getColorCompat(R.color.gfp__ad__debugger_color_primary))
                textSize = 12f
                maxLines = 4
                ellipsize = TextUtils.TruncateAt.END
                gravity = Gravity.CENTER_HORIZONTAL
            }

            container.addView(label)
            container.addView(urlText)
            container.setOnClickListener {
                // If the clipboard service cannot be obtained, the safe cast yields null. In that
                // case nothing is copied, but the toast still shows.
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                clipboard?.setPrimaryClip(
                    ClipData.newPlainText(
                        "VAST Wrapper URL",
                        wrapperUrl
                    )
                )
                Toast.makeText(
                    context,
                    context.getString(R.string.gfp__ad__debugger_cached_ads_vast_wrapper_copied),
                    Toast.LENGTH_SHORT
                ).show()
            }

            addView(container)
        }
    }
}
