/*
 * A frame layout that shows bookmark markers over a reader page and turns taps on them into add or
 * remove bookmark commands. Setting the page state picks which markers show, makes each one opaque
 * when its page already has bookmarks or transparent when it has none, and binds click handlers
 * that capture that state. A click hands the registered listener a lambda that fills in a scrap
 * command builder; the listener supplies the builder. Markers are added as children on attach and
 * removed on detach.
 */
package com.cymenix.epubreader.extension.ui.scrap

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.cymenix.epubreader.extension.R
import com.cymenix.android.epubreader.external.model.EPubReaderCurrentPageState
import com.cymenix.android.epubreader.external.model.EPubReaderScrap
import com.cymenix.android.epubreader.external.model.builder.EPubReaderCommandScrapBuilder

open class EPubReaderExtensionScrapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Shown only for EPubReaderCurrentPageState.Both.
     */
    protected open val leftBookMarkView: ImageView = ImageView(context).apply {
        setImageDrawable(ContextCompat.getDrawable(context, R.drawable.epubreader_extension_ic_icon_bookmark_viewer))
        // Stays gone until a SpreadPage state makes it visible; no other branch of the setter
        // shows it.
        visibility = View.GONE
        // Alpha doubles as the marker's state: 0 means no bookmark on that page, and the click
        // handlers read it to choose between ADD and REMOVE.
        alpha = 0f
    }

    protected open val rightBookMarkView: ImageView = ImageView(context).apply {
        setImageDrawable(ContextCompat.getDrawable(context, R.drawable.epubreader_extension_ic_icon_bookmark_viewer))
        alpha = 0f
    }

    /**
     * Receives a lambda that configures an EPubReaderCommandScrapBuilder, and is expected to call
     * it with a builder; while null, taps on the markers do nothing.
     */
    private var bookmarkClickListener: ((((EPubReaderCommandScrapBuilder) -> Unit) -> Unit))? = null

    var ePubReaderCurrentPageState: EPubReaderCurrentPageState?
        get() = currentPageState
        set(value) {
            // A null state, or one equal to the current one, leaves markers and click handlers
            // untouched, but is still stored below.
            if (value != null && currentPageState != value) {
                when (value) {
                    is EPubReaderCurrentPageState.SinglePage, is EPubReaderCurrentPageState.Scroll -> {
                        leftBookMarkView.visibility = View.GONE
                        // For example, a single page whose bookmarks list is empty gets alpha 0,
                        // so a tap adds a bookmark at its cfi.
                        rightBookMarkView.alpha = if (value.bookmarks.isEmpty()) 0f else 1f
                        rightBookMarkView.setOnClickListener {
                            onRightBookmarkClick(value, it)
                        }
                    }

                    is EPubReaderCurrentPageState.SpreadPage -> {
                        // In a spread the left marker tracks the start page and the right marker
                        // the end page.
                        leftBookMarkView.visibility = View.VISIBLE
                        leftBookMarkView.alpha = if (value.startBookmarks.isEmpty()) 0f else 1f
                        leftBookMarkView.setOnClickListener {
                            onLeftBookmarkClick(value, it)
                        }
                        rightBookMarkView.alpha = if (value.endBookmarks.isEmpty()) 0f else 1f
                        rightBookMarkView.setOnClickListener {
                            onRightBookmarkClickAlt(value, it)
                        }
                    }

                    else -> {}
                }
            }
            currentPageState = value
        }

    private var currentPageState: EPubReaderCurrentPageState? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Clearing first keeps each marker from being added while it still has a parent, which
        // addView rejects.
        removeAllViews()
        val flp1 = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
            Gravity.START
        )
        addView(leftBookMarkView, flp1)

        val flp2 = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
            Gravity.END
        )
        addView(rightBookMarkView, flp2)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeAllViews()
    }

    /**
     * Must be set before the user taps, because the handlers look up the listener at click time.
     */
    fun setOnBookmarkClickListener(lambda: ((((EPubReaderCommandScrapBuilder) -> Unit) -> Unit))) {
        this.bookmarkClickListener = lambda
    }

    // A transparent marker means no bookmark yet, so a click adds one; otherwise it removes them.
    private fun onRightBookmarkClick(value: EPubReaderCurrentPageState, view: View) {
        // The alpha tested here was set by the state that bound this handler, so the choice
        // reflects that state, not any later one.
        if (view.alpha == 0f) {
            bookmarkClickListener?.invoke {
                it.command { EPubReaderCommandScrapBuilder.Command.ADD }
                it.scraps {
                    listOf(
                        EPubReaderScrap(
                            type = EPubReaderScrap.Type.BOOKMARK,
                            cfi = value.cfi
                        )
                    )
                }
            }
        } else {
            bookmarkClickListener?.invoke {
                it.command { EPubReaderCommandScrapBuilder.Command.REMOVE }
                // Removes every bookmark recorded for the page, one scrap per cfi; an empty list
                // yields an empty REMOVE command.
                it.scraps { value.bookmarks.map { bm ->
                    EPubReaderScrap(
                        type = EPubReaderScrap.Type.BOOKMARK,
                        cfi = bm
                    )
                }
                }
            }
        }
    }

    private fun onLeftBookmarkClick(value: EPubReaderCurrentPageState.SpreadPage, view: View) {
        // Same add or remove rule as the right marker, using the spread's start cfi and start
        // bookmarks.
        if (view.alpha == 0f) {
            bookmarkClickListener?.invoke {
                it.command { EPubReaderCommandScrapBuilder.Command.ADD }
                it.scraps {
                    listOf(
                        EPubReaderScrap(
                            type = EPubReaderScrap.Type.BOOKMARK,
                            cfi = value.startCfi
                        )
                    )
                }
            }
        } else {
            bookmarkClickListener?.invoke {
                it.command { EPubReaderCommandScrapBuilder.Command.REMOVE }
                it.scraps { value.startBookmarks.map { bm ->
                    EPubReaderScrap(
                        type = EPubReaderScrap.Type.BOOKMARK,
                        cfi = bm
                    )
                }
                }
            }
        }
    }

    private fun onRightBookmarkClickAlt(value: EPubReaderCurrentPageState.SpreadPage, view: View) {
        if (view.alpha == 0f) {
            bookmarkClickListener?.invoke {
                it.command { EPubReaderCommandScrapBuilder.Command.ADD }
                it.scraps {
                    // When the spread has no end cfi, the bookmark is added at the start page's
                    // cfi instead.
                    listOf(
                        EPubReaderScrap(
                            type = EPubReaderScrap.Type.BOOKMARK,
                            cfi = value.endCfi ?: value.startCfi
                        )
                    )
                }
            }
        } else {
            bookmarkClickListener?.invoke {
                it.command { EPubReaderCommandScrapBuilder.Command.REMOVE }
                // Only the end page's bookmarks are removed; the start page's stay.
                it.scraps { value.endBookmarks.map { bm ->
                    EPubReaderScrap(
                        type = EPubReaderScrap.Type.BOOKMARK,
                        cfi = bm
                    )
                }
                }
            }
        }
    }
}
