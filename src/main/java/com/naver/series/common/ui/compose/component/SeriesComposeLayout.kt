/*
 * Hosts Compose content inside an Android FrameLayout and wraps it in SeriesTheme. Each
 * constructor adds a ComposeView that fills the layout. setContents stores the content lambda and
 * renders it. Assigning isDarkMode renders the stored lambda again with the new theme, and a null
 * value falls back to isSeriesInDarkTheme().
 */
package com.naver.series.common.ui.compose.component

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.naver.series.common.ui.compose.extension.isSeriesInDarkTheme
import com.naver.series.common.ui.compose.theme.SeriesTheme

open class SeriesComposeLayout : FrameLayout {

    val composeView: ComposeView

    private var contents: (@Composable () -> Unit)? = null

    /**
     * Setting this before setContents only stores the value, and the next setContents call uses
     * it. Setting it afterwards calls setContent again, so the theme switches at once.
     */
    var isDarkMode: Boolean ?= null
        set(value) {
            field = value
            contents?.let {
                composeView.setContent {
                    SeriesTheme(darkTheme = value ?: isSeriesInDarkTheme()) {
                        it()
                    }
                }
            }
        }

    /**
     * All three constructors build the same ComposeView that fills this layout, so composeView is
     * set whichever constructor the inflater or caller uses.
     */
    constructor(context: Context) : super(context) {
        composeView = ComposeView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        addView(composeView)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        composeView = ComposeView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        addView(composeView)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        composeView = ComposeView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        addView(composeView)
    }

    /**
     * The lambda is kept in contents so that a later isDarkMode change can rebuild the themed tree
     * from it; calling this again replaces it.
     */
    fun setContents(contents: @Composable () -> Unit) {
        this.contents = contents
        composeView.setContent {
            SeriesTheme(darkTheme = isDarkMode ?: isSeriesInDarkTheme()) {
                contents()
            }
        }
    }
}
