/*
 * Maps the domain's viewer scraps onto the EPUB reader SDK's scrap model, one at a time or over a
 * whole list, keeping location, text and TOC index as they are.
 */
package com.naver.series.feature.viewer.novel.mapper

import com.naver.series.domain.model.scrap.ViewerScrap
import com.cymenix.android.compose.epubreader.model.WebtoonEPubScrap

internal fun ViewerScrap.toEPubScrap(): WebtoonEPubScrap {
    return WebtoonEPubScrap(
        cfi = cfi?.let {
            // A CFI wrapper is built only when cfi is non-null, so scraps without one carry a null
            // CFI.
            WebtoonEPubScrap.Cfi(cfi = it, type = ViewerScrap.toSdkType(selectedType))
        },
        nbooksUri = location,
        text = selectedText,
        tocIndex = tocIndex,
        type = scrapType.uppercase().let {
            when (it) {
                "BOOKMARK".uppercase() -> WebtoonEPubScrap.Type.BOOKMARK
                "HIGHLIGHT".uppercase() -> WebtoonEPubScrap.Type.HIGHLIGHT
                "MEMO".uppercase() -> WebtoonEPubScrap.Type.MEMO
                else -> WebtoonEPubScrap.Type.HIGHLIGHT
            }
        }
    )
}

internal fun List<ViewerScrap>.toEPubScrapList(): List<WebtoonEPubScrap> = map {
    it.toEPubScrap()
}
