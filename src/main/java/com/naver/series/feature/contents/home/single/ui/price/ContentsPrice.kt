/*
 * Renders a content's price row with an expandable details block under it, followed by a divider.
 * ContentsPrice first filters out the cases that show nothing, then keeps one saved boolean that
 * decides whether the details are open. That state feeds the showPriceDetails flag handed to
 * ContentsDefaultPrice, the click callback toggles it, and it also gates ContentsPriceDetails
 * below. The private helpers only create, read, flip or set that boolean.
 */
package com.naver.series.feature.contents.home.single.ui.price

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.extension.legacyGetBySW600dp
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.domain.model.contentshome.ContentsPriceTag
import com.naver.series.domain.model.contentshome.SaleType

@Composable
fun ContentsPrice(
    properties: ContentsPriceProperties
) {
    // Each of these early returns skips the whole column, divider included, so nothing is drawn.
    if (!properties.isInService) return

    // The type check lets contentsPriceTag be read as ContentsPriceTag.Remote further down.
    if (properties.contentsPriceTag !is ContentsPriceTag.Remote) return

    // Copied into a local so the null check below smart-casts it to a non-null SaleType.
    val contentsSaleType = properties.contentsSaleType
    if (contentsSaleType == null) return
    if (contentsSaleType == SaleType.ALL_LEND_FREE) return

    // Starts collapsed (false) and, being saved, keeps its value across recomposition and restored
    // state.
    val showPriceDetailsState = rememberSaveable {
        createDetailsState()
    }

    Column {
        val contentsPriceTag = properties.contentsPriceTag

        ContentsDefaultPrice(
            ContentsDefaultPriceProperties(
                contentsSaleType = contentsSaleType,
                contentsPriceTag = contentsPriceTag,
                showPriceDetails = isShowDetails(
                    showDetailsState = showPriceDetailsState
                ),
                onClickPrice = {
                    toggleShowDetails(showDetailsState = showPriceDetailsState)
                }
            )
        )

        // Reads the same state as the flag passed above, so that flag and this block always agree
        // after a toggle.
        if (isShowDetails(showDetailsState = showPriceDetailsState)) {
            Spacer(
                modifier = Modifier.height(3.dp)
            )
            ContentsPriceDetails(
                ContentsPriceDetailsProperties(
                    contentsSaleType = contentsSaleType,
                    contentsPriceTag = contentsPriceTag,
                )
            )
        }

        Divider(
            modifier = Modifier.padding(
                start = legacyGetBySW600dp(16.dp, 24.dp)
            ),
            thickness = .5.dp,
            color = LocalSeriesColor.current.l02
        )
    }
}

private fun createDetailsState() = mutableStateOf(false)

private fun isShowDetails(
    showDetailsState: MutableState<Boolean>
) = showDetailsState.value

private fun toggleShowDetails(
    showDetailsState: MutableState<Boolean>
) = setShowDetails(
    showDetailsState,
    !isShowDetails(showDetailsState)
)

private fun setShowDetails(
    showPriceDetailsState: MutableState<Boolean>,
    showPriceDetails: Boolean
) {
    showPriceDetailsState.value = showPriceDetails
}
