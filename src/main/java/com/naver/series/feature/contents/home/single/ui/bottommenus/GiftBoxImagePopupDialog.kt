/*
 * Shows a gift box issue result in a dialog: a styled title, an optional end date, an image and a
 * single confirm button. The public composable wraps the content in a Dialog, and the private one
 * lays out a fixed-width card capped at the window height. The upper section scrolls and can
 * shrink, so the divider and the button stay visible below it. The image height comes from the
 * result's ratio, a fallback ratio before loading, or the image itself after loading. A sample
 * builder supplies a filled-in result.
 */
package com.naver.series.feature.contents.home.single.ui.bottommenus

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.naver.series.common.ui.R
import com.naver.series.common.ui.compose.component.image.SeriesImage
import com.naver.series.common.ui.compose.component.text.SeriesStyledText
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.domain.model.common.StyledTextSpan
import com.naver.series.domain.model.common.UseType
import com.naver.series.domain.model.freebox.giftbox.GiftBoxIssueResult
import com.naver.series.extension.kotlin.formatDateWithPattern

import kotlinx.collections.immutable.persistentListOf

private val CornerRadius = 5.dp
/**
 * Fixed card width, which takes effect because the dialog turns off the platform default width.
 */
private val ContentWidth = 280.dp
private val ContentHorizontalPadding = 16.dp
/**
 * Fallback ratio, used only while the result has no ratio of its own and the image has not
 * finished loading.
 */
private val ImageAspectRatio = 1.1171172f
private val TitleSpacing = 28.dp
private val ImageSpacing = 20.dp
private val ContentBottomSpacing = 22.dp

/**
 * onDismiss is wired to the dialog's dismiss request and onConfirm only to the button; neither
 * hides the dialog here, so the caller must stop composing it to close it.
 */
@Composable
fun GiftBoxImagePopupDialog(
    result: GiftBoxIssueResult.ImagePopup,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        GiftBoxImagePopupContent(
            result = result,
            onConfirm = onConfirm
        )
    }
}

@Composable
private fun GiftBoxImagePopupContent(
    result: GiftBoxIssueResult.ImagePopup,
    onConfirm: () -> Unit
) {
    val seriesColor = LocalSeriesColor.current
    val cornerShape = RoundedCornerShape(CornerRadius)
    // BoxWithConstraints exposes the window's maxHeight, so the card below can be capped to it.
    BoxWithConstraints {
        Column(
            modifier = Modifier
                .width(ContentWidth)
                .heightIn(max = maxHeight)
                .clip(cornerShape)
                .background(seriesColor.b19, cornerShape),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                modifier = Modifier
                    .then(if (this@BoxWithConstraints.maxHeight == Dp.Infinity) Modifier else Modifier.weight(1f, fill = false))
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(TitleSpacing))
                SeriesStyledText(
                    spans = result.title.filterIsInstance<StyledTextSpan>(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    appearance = SeriesTextAppearance.TITLE_15_500,
                    maxLines = Int.MAX_VALUE,
                    horizontal = Alignment.CenterHorizontally
                )
                // The date text and its 10dp gap appear only when endDate is non-null.
                result.endDate?.let { endDate ->
                    Spacer(modifier = Modifier.height(10.dp))
                    SeriesText(
                        text = endDate.formatDateWithPattern(
                            formatString = stringResource(id = R.string.gift_box_image_popup_end_date),
                            formatDate = stringResource(id = R.string.second_date_pattern)
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        color = seriesColor.t15,
                        maxLines = Int.MAX_VALUE,
                        appearance = SeriesTextAppearance.TITLE_14_400,
                        textAlign = TextAlign.Center
                    )
                }
                Spacer(modifier = Modifier.height(ImageSpacing))
                // Keeps the fallback aspect ratio until the image has loaded.
                var imageState by remember(result.image) { mutableStateOf(false) }
                SeriesImage(
                    model = result.image,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = ContentHorizontalPadding)
                        .then(
                            result.imageAspectRatio?.let { imageAspectRatio ->
                                Modifier.aspectRatio(imageAspectRatio)
                            } ?: if (imageState == false) {
                                Modifier.aspectRatio(ImageAspectRatio)
                            } else {
                                Modifier
                            }
                        ),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    onLoadingComplete = { imageState = true }
                )
                Spacer(modifier = Modifier.height(ContentBottomSpacing))
            }
            // The divider and button sit outside the scrolling column, so they stay pinned under
            // it at any content length.
            Divider(
                thickness = 1.dp,
                color = seriesColor.l02
            )
            SeriesText(
                text = stringResource(id = R.string.gift_box_image_popup_confirm),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        role = Role.Button,
                        onClick = onConfirm
                    )
                    .defaultMinSize(minHeight = 48.dp)
                    .wrapContentSize()
                    .padding(horizontal = 16.dp),
                color = seriesColor.t01,
                maxLines = 1,
                appearance = SeriesTextAppearance.TITLE_14_400,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Builds a fixed ImagePopup whose defaults include both an end date and an image ratio. Passing
 * null for either covers the no-date layout or the fallback-ratio path. Only the middle title span
 * carries a color key.
 */
internal fun sampleGiftBoxImagePopup(
    endDate: Long? = 1751551199000,
    imageAspectRatio: Float? = 0.9948052f
): GiftBoxIssueResult.ImagePopup {
    return GiftBoxIssueResult.ImagePopup(
        endDate = endDate,
        issueCount = 74,
        useType = UseType.LEND,
        title = persistentListOf(
            StyledTextSpan(text = "아이젠 소스케로부터\n이용권 "),
            StyledTextSpan(text = "74장", color = "p03"),
            StyledTextSpan(text = "을 선물 받았습니다.")
        ),
        image = "https://image.example/sample/giftbox.jpg",
        imageAspectRatio = imageAspectRatio
    )
}
