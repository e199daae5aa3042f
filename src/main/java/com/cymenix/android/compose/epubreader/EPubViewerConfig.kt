/*
 * Holds every setting an EPUB viewer is built with, as an immutable data class whose defaults give
 * a scroll layout, a single page, no transition and a six-item Korean-labelled context menu. Four
 * raw inputs are private constructor parameters, and public properties derived from them in the
 * body correct invalid values while the object is built, warning through EPubLogger. Because
 * copy() passes the raw values back through the constructor, each copy repeats the correction and
 * any warning.
 */
package com.cymenix.android.compose.epubreader

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import com.cymenix.android.compose.epubreader.core.contextmenu.ContextMenuItemConfig
import com.cymenix.android.compose.epubreader.core.contextmenu.ContextMenuItemType
import com.cymenix.android.compose.epubreader.core.extension.isCustomUri
import com.cymenix.android.compose.epubreader.core.extension.isEpubCfi
import com.cymenix.android.compose.epubreader.core.logger.EPubLogger
import com.cymenix.android.compose.epubreader.model.WebtoonEPubColor
import com.cymenix.android.compose.epubreader.model.WebtoonEPubContentsFile
import com.cymenix.android.compose.epubreader.model.WebtoonEPubDrawerStyle
import com.cymenix.android.compose.epubreader.model.WebtoonEPubFile
import com.cymenix.android.compose.epubreader.model.WebtoonEPubFontSize
import com.cymenix.android.compose.epubreader.model.WebtoonEPubLayout
import com.cymenix.android.compose.epubreader.model.WebtoonEPubLineBreak
import com.cymenix.android.compose.epubreader.model.WebtoonEPubLineHeight
import com.cymenix.android.compose.epubreader.model.WebtoonEPubPadding
import com.cymenix.android.compose.epubreader.model.WebtoonEPubPageLayout
import com.cymenix.android.compose.epubreader.model.WebtoonEPubPageTap
import com.cymenix.android.compose.epubreader.model.WebtoonEPubPageTransition
import com.cymenix.android.compose.epubreader.model.WebtoonEPubPrompterType

/**
 * Marking the class immutable lets Compose treat equal instances as unchanged and skip
 * recomposition. Data class equality covers only constructor parameters, so it compares the raw
 * private values, not the derived properties in the body.
 */
@Immutable
data class EPubViewerConfig(
    val contentsFile: WebtoonEPubContentsFile,
    private val _initialCfi: String? = null,
    val fontFile: WebtoonEPubFile? = null,
    val readerFile: WebtoonEPubFile? = null,
    val fontSize: WebtoonEPubFontSize = WebtoonEPubFontSize(),
    val lineHeight: WebtoonEPubLineHeight = WebtoonEPubLineHeight(),
    val color: WebtoonEPubColor = WebtoonEPubColor(),
    val useNbooksUri: Boolean = false,
    val showCover: Boolean = true,
    val language: String = "ko-KR",
    val bookmarkIcon: Drawable? = null,
    val memoIcon: Drawable? = null,
    val contentsPadding: WebtoonEPubPadding = WebtoonEPubPadding(),
    private val _fontSizeScale: Float = 1f,
    private val _lineHeightScale: Float = 1f,
    val layout: WebtoonEPubLayout = WebtoonEPubLayout.SCROLL,
    val lineBreak: WebtoonEPubLineBreak = WebtoonEPubLineBreak.LETTER,
    val pageLayout: WebtoonEPubPageLayout = WebtoonEPubPageLayout.SINGLE,
    val pageTransition: WebtoonEPubPageTransition = WebtoonEPubPageTransition.NONE,
    val pageTap: WebtoonEPubPageTap? = null,
    private val _viewerEndCount: Int = 0,
    val prompterType: WebtoonEPubPrompterType = WebtoonEPubPrompterType.BACKGROUND,
    val loggingMeta: Map<*, *> = emptyMap<Any, Any>(),
    val contextMenuMaxMemoCount: Int = 2,
    val contextMenuWidthRatio: Float = 0.6666667f,
    val bridgeMaxQueueSize: Int = 11,
    val bingeReadingEnabled: Boolean = false,
    val drawerStyle: WebtoonEPubDrawerStyle = WebtoonEPubDrawerStyle.OVERLAY,
    val drawerLabelText: String = "다음화",
    val drawerTriggerThresholdDp: Dp? = null,
    val gestureZoomEnabled: Boolean = true,
    val contextMenuItems: List<ContextMenuItemConfig> = listOf(
        ContextMenuItemConfig("delete", "삭제", null, ContextMenuItemType.Delete, true, 0),
        ContextMenuItemConfig("highlight", "형광펜", null, ContextMenuItemType.Highlight, true, 1),
        ContextMenuItemConfig("memo", "메모", null, ContextMenuItemType.Memo, true, 2),
        ContextMenuItemConfig("listen", "듣기", null, ContextMenuItemType.Listen, true, 3),
        ContextMenuItemConfig("autoscroll", "자동넘김", null, ContextMenuItemType.AutoScroll, true, 4),
        ContextMenuItemConfig("share", "공유", null, ContextMenuItemType.Share, true, 5),
    ),
) {
    // Out-of-range values are clamped and the correction is logged.
    val fontSizeScale: Float = _fontSizeScale.coerceAtLeast(.1f).also {
        // A changed value means the clamp applied: 0.05f becomes 0.1f and is logged, while 1.5f
        // passes unchanged and silently. There is no upper bound, so very large scales are kept.
        if (it != _fontSizeScale) {
            EPubLogger.warn("Invalid fontSizeScale $_fontSizeScale, coerced to $it")
        }
    }

    // Line height follows the same rule as font size: a lower bound of 0.1 only, so 0f becomes
    // 0.1f and larger values pass.
    val lineHeightScale: Float = _lineHeightScale.coerceAtLeast(.1f).also {
        if (it != _lineHeightScale) {
            EPubLogger.warn("Invalid lineHeightScale $_lineHeightScale, coerced to $it")
        }
    }

    // A negative count such as -3 becomes 0 and is logged; zero and positive counts pass silently.
    val viewerEndCount: Int = _viewerEndCount.coerceAtLeast(0).also {
        if (it != _viewerEndCount) {
            EPubLogger.warn("Invalid viewerEndCount $_viewerEndCount, coerced to $it")
        }
    }

    // Only an epubcfi or a supported custom URI is kept; anything else becomes null.
    val initialCfi: String? = _initialCfi?.takeIf { it.isEpubCfi() || it.isCustomUri() } ?: _initialCfi?.let {
        // This branch runs only for a non-null value that failed both format checks. takeIf then
        // returned null, so the elvis falls through to let on the raw value. A null input leaves
        // both sides null, so no warning is logged.
        EPubLogger.warn(
            "Invalid initialCfi format (must start with epubcfi, NBOOKMARK://, NIMAGEBOOK://, or HLURI://). Current value: $it. Treating as null.",
        )
        // The lambda ends with null so a rejected value becomes null rather than whatever the log
        // call returns.
        null
    }
}
