package com.cymenix.android.compose.epubreader.core

import androidx.compose.ui.graphics.Color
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
 * EPub 뷰어의 스타일 설정 값(색상, 배율, 레이아웃 등)을 담는 클래스.
 */
internal data class EPubStyleConfig(
    val fontSize: WebtoonEPubFontSize,
    val lineHeight: WebtoonEPubLineHeight,
    val backgroundColor: Color,
    val forceApplyColor: Boolean,
    val foregroundColor: Color,
    val highlightColor: Color,
    val memoHighlightColor: Color,
    val prompterHighlightColor: Color,
    val prompterUnderlineColor: Color,
    val prompterType: WebtoonEPubPrompterType,
    val selectionHighlightColor: Color,
    val ttsHighlightColor: Color,
    val contentsPadding: WebtoonEPubPadding,
    val fontSizeScale: Float,
    val lineHeightScale: Float,
    val layout: WebtoonEPubLayout,
    val lineBreak: WebtoonEPubLineBreak,
    val pageLayout: WebtoonEPubPageLayout,
    val pageTap: WebtoonEPubPageTap?,
    val pageTransition: WebtoonEPubPageTransition,
)
