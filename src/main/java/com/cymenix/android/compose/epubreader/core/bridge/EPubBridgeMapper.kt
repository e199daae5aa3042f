/*
 * Converts reader configuration and speech-node models into bridge function payloads.
 * toLoadFunction builds a Load call from the content settings, a style body from toStyleBody, an
 * optional speech node mapped by toSpeechNodeFullBody, and a starting CFI. The provider's context
 * is used to encode the icons to Base64 and to convert the WebView size from pixels to dp, so a
 * ContextProvider must be supplied.
 */
package com.cymenix.android.compose.epubreader.core.bridge

import com.cymenix.android.compose.epubreader.core.EPubContentConfig
import com.cymenix.android.compose.epubreader.core.EPubStyleConfig
import com.cymenix.android.compose.epubreader.core.extension.pxToDp
import com.cymenix.android.compose.epubreader.core.extension.toBase64Icon
import com.cymenix.android.compose.epubreader.core.extension.toRgbaString
import com.cymenix.android.compose.epubreader.model.WebtoonEPubPageTap
import com.cymenix.android.compose.epubreader.model.WebtoonEPubSpeechNode

/**
 * Copies each speech-node field unchanged into the bridge payload.
 */
internal fun WebtoonEPubSpeechNode.toSpeechNodeFullBody(): EPubBridgeFunction.SpeechNodeFullBody =
    EPubBridgeFunction.SpeechNodeFullBody(
        cfi = cfi,
        chapterIndex = chapterIndex,
        nodeIndex = nodeIndex,
        nodeType = nodeType,
        partIndex = partIndex,
        spineIndex = spineIndex,
        text = text
    )

/**
 * When currentCfi is non-null it overrides initialCfi, so a Load built with a known position
 * starts there instead of at the configured start. Null bookmark or memo icons stay null in the
 * payload.
 */
internal fun EPubContentConfig.toLoadFunction(
    contextProvider: ContextProvider,
    styleConfig: EPubStyleConfig,
    webViewWidth: Int,
    webViewHeight: Int,
    sentenceInfo: WebtoonEPubSpeechNode?,
    currentCfi: String?
): EPubBridgeFunction.Load {
    val context = contextProvider.context
    // Font size and line height are taken from the style config here. The nested style body leaves
    // fontSize null and carries only scale factors. In that style body, a missing pageTap falls
    // back to a default WebtoonEPubPageTap, and every color is sent as an RGBA string.
    return EPubBridgeFunction.Load(
        cfi = currentCfi ?: initialCfi,
        config = EPubBridgeFunction.Load.Config(
            fontSize = styleConfig.fontSize.toBridgeModel(),
            lineHeight = styleConfig.lineHeight.toBridgeModel(),
            nbooksUri = useNbooksUri,
            images = EPubBridgeFunction.Load.Config.Images(
                bookmarkIcon = bookmarkIcon?.toBase64Icon(context),
                memoIcon = memoIcon?.toBase64Icon(context)
            ),
            language = language,
            showCover = showCover
        ),
        speechNodeFullBody = sentenceInfo?.toSpeechNodeFullBody(),
        style = styleConfig.toStyleBody(contextProvider, webViewWidth, webViewHeight)
    )
}

/**
 * Creates a [EPubBridgeFunction.StyleBody] from the current configuration.
 *
 * @param contextProvider Provides the Android context for pixel-to-dp conversion.
 * @param widthPx Current width of the WebView in pixels.
 * @param heightPx Current height of the WebView in pixels.
 * @return The style body to be sent to the bridge.
 */
internal fun EPubStyleConfig.toStyleBody(
    contextProvider: ContextProvider,
    widthPx: Int,
    heightPx: Int
) = EPubBridgeFunction.StyleBody(
    containerSize = EPubBridgeFunction.StyleBody.ContainerSize(
        width = widthPx.pxToDp(contextProvider.context),
        height = heightPx.pxToDp(contextProvider.context)
    ),
    contentsPadding = contentsPadding.toBridgeModel(),
    fontSize = null,
    fontSizeScale = fontSizeScale,
    layout = layout.toBridgeModel(),
    lineBreak = lineBreak.toBridgeModel(),
    lineHeightScale = lineHeightScale,
    pageLayout = pageLayout.toBridgeModel(),
    pageTap = (pageTap ?: WebtoonEPubPageTap()).toBridgeModel(),
    pageTransition = pageTransition.toBridgeModel(),
    theme = EPubBridgeFunction.StyleBody.Theme(
        backgroundColor = backgroundColor.toRgbaString(),
        forceApplyColor = forceApplyColor,
        foregroundColor = foregroundColor.toRgbaString(),
        highlightColor = highlightColor.toRgbaString(),
        memoHighlightColor = memoHighlightColor.toRgbaString(),
        prompterHighlightColor = prompterHighlightColor.toRgbaString(),
        prompterType = prompterType.toBridgeModel(),
        prompterUnderlineColor = prompterUnderlineColor.toRgbaString(),
        selectionHighlightColor = selectionHighlightColor.toRgbaString(),
        ttsHighlightColor = ttsHighlightColor.toRgbaString()
    )
)
