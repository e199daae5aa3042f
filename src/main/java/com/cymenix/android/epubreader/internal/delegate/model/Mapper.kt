/*
 * Converts the reader's public style, font-size, line-height and scrap models into the DTOs sent
 * over the web bridge, and converts scrap data coming back from the bridge into the public scrap
 * model. Outgoing enum settings become lowercase strings. The style mapping reads the current view
 * size from the active DI component, so it gives a null container size until that component has
 * been created.
 */
package com.cymenix.android.epubreader.internal.delegate.model

import com.cymenix.android.epubreader.external.model.EPubReaderScrap
import com.cymenix.android.epubreader.internal.data.model.dto.BridgeLoadParameterDTO
import com.cymenix.android.epubreader.internal.data.model.dto.BridgeScrapDTO
import com.cymenix.android.epubreader.internal.data.model.dto.StyleDTO
import com.cymenix.android.epubreader.internal.data.model.vo.BridgeUpdateScrapDataVO
import com.cymenix.android.epubreader.internal.di.EPubReaderDIComponent

/**
 * Copies the overall and per-heading font sizes field by field, without scaling or validating
 * them.
 */
internal fun EPubReaderFontSizesConfiguration.toDTO(): BridgeLoadParameterDTO.Config.FontSizes {
    return BridgeLoadParameterDTO.Config.FontSizes(
        all = all,
        h1 = h1,
        h2 = h2,
        h3 = h3,
        h4 = h4,
        h5 = h5,
        h6 = h6
    )
}

/**
 * The cfi type is matched without regard to case, so "img" and "Img" both become IMAGE, while a
 * null or unrecognised type gives a null cfiType.
 */
internal fun BridgeUpdateScrapDataVO.toExternalModel(): EPubReaderScrap {
    return EPubReaderScrap(
        type = when (this.type) {
            BridgeUpdateScrapDataVO.Type.MEMO -> EPubReaderScrap.Type.MEMO
            BridgeUpdateScrapDataVO.Type.HIGHLIGHT -> EPubReaderScrap.Type.HIGHLIGHT
            BridgeUpdateScrapDataVO.Type.BOOKMARK -> EPubReaderScrap.Type.BOOKMARK
        },
        text = text,
        cfi = cfiInfo.cfi,
        cfiType = when (cfiInfo.type?.uppercase()) {
            "TEXT" -> EPubReaderScrap.CfiType.TEXT
            "IMG" -> EPubReaderScrap.CfiType.IMAGE
            else -> null
        },
        cfiDescText = when (this.type) {
            // Memo and highlight scraps reuse their own text as the description, and bookmarks
            // take descText instead.
            BridgeUpdateScrapDataVO.Type.MEMO -> text
            BridgeUpdateScrapDataVO.Type.HIGHLIGHT -> text
            BridgeUpdateScrapDataVO.Type.BOOKMARK -> descText
        },
        nbooksUri = nbooksUri,
        tocIndex = tocIndex
    )
}

internal fun EPubReaderLineHeightsConfiguration.toDTO(): BridgeLoadParameterDTO.Config.LineHeights {
    return BridgeLoadParameterDTO.Config.LineHeights(
        all = all,
        h1 = h1,
        h2 = h2,
        h3 = h3,
        h4 = h4,
        h5 = h5,
        h6 = h6
    )
}

/**
 * The font face name keeps only the letters of src, so "a-b_2.ttf" becomes "abttf", and a null
 * fontFace or src gives "". Each enum setting is sent as its constant name in lowercase.
 */
internal fun EPubReaderStyle.toDTO(): StyleDTO {
    return StyleDTO(
        contentPadding = StyleDTO.Paddings(
            bottom = contentPadding.bottom,
            left = contentPadding.left,
            right = contentPadding.right,
            top = contentPadding.top
        ),
        fontFace = StyleDTO.FontFace(
            name = fontFace?.src?.filter { it.isLetter() } ?: ""
        ),
        fontSizeScale = fontSizeScale,
        layout = layout.name.lowercase(),
        lineBreak = lineBreak.name.lowercase(),
        lineHeightScale = lineHeightScale,
        pageLayout = pageLayout.name.lowercase(),
        pageTransition = pageTransition.name.lowercase(),
        theme = StyleDTO.Theme(
            background = theme.background,
            forceApply = theme.forceApply,
            foreground = theme.foreground
        ),
        containerSize = EPubReaderDIComponent.component?.run {
            // Takes the latest size snapshot, which starts as 0x0, and converts width and height
            // using the component's context.
            readerViewSizeFlow.value.let { size ->
                StyleDTO.ContainerSize(
                    width = size.getWidthDp(this.context),
                    height = size.getHeightDp(this.context)
                )
            }
        },
    )
}

/**
 * An empty cfi produces a null cfiInfo rather than one holding "". The scrap's cfiType and
 * cfiDescText are not carried into the DTO.
 */
internal fun EPubReaderScrap.toDTO(): BridgeScrapDTO {
    return BridgeScrapDTO(
        type = when (type) {
            EPubReaderScrap.Type.MEMO -> BridgeScrapDTO.Type.MEMO
            EPubReaderScrap.Type.HIGHLIGHT -> BridgeScrapDTO.Type.HIGHLIGHT
            EPubReaderScrap.Type.BOOKMARK -> BridgeScrapDTO.Type.BOOKMARK
        },
        text = text,
        cfiInfo = if (cfi.isNotEmpty()) BridgeScrapDTO.CfiInfo(cfi) else null,
        tocIndex = tocIndex,
        nbooksUri = nbooksUri
    )
}
