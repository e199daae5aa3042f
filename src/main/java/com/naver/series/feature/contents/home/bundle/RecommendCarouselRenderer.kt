/*
 * Shows a bundle of recommended contents as a carousel. Each call builds an optional header from
 * the bundle title and a RecommendContentsPropertiesFactory over the contents list.
 * SeriesBasicCarousel then gets the list size and a lambda that turns an index into a
 * SeriesContents cell.
 */
package com.naver.series.feature.contents.home.bundle

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import com.naver.series.common.ui.compose.component.carousel.basic.SeriesBasicCarousel
import com.naver.series.common.ui.compose.component.carousel.basic.SeriesBasicCarouselProperties
import com.naver.series.common.ui.compose.component.contents.SeriesContents
import com.naver.series.common.ui.compose.component.header.SeriesHeaderLeading
import com.naver.series.common.ui.compose.component.header.SeriesHeaderState
import com.naver.series.domain.model.contentshome.BundleRecommendContentsList
import com.naver.series.navigator.Navigator

/**
 * 추천작품 캐러셀 렌더러
 */
class RecommendCarouselRenderer(
    private val bundleList: BundleRecommendContentsList,
    private val listState: LazyListState,
    private val navigator: Navigator,
    private val context: Context,
) {
    @Composable
    fun LazyItemScope.renderRecommendCarousel() {
        val contentsList = bundleList.contentsList
        // A null title gives a null headerState, so the carousel gets no header.
        val header = bundleList.title?.let { title ->
            SeriesHeaderState(SeriesHeaderLeading.Default(title))
        }
        // A new factory is made on each composition of this item; it only keeps the list,
        // navigator and context it is given.
        val propertiesFactory = RecommendContentsPropertiesFactory(
            list = contentsList,
            navigator = navigator,
            context = context
        )
        // totalItem and getItem both come from the same list, so every index below totalItem maps
        // to an entry; the passed listState holds the carousel's scroll position.
        SeriesBasicCarousel(
            data = SeriesBasicCarouselProperties(
                headerState = header,
                totalItem = contentsList.size,
                getItem = { index -> SeriesContents(item = propertiesFactory.createContentsProperties(index)) }
            ),
            state = listState,
        )
    }
}
