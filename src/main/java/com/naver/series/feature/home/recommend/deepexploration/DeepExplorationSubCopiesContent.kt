/*
 * Shows at most two sub-copies of a deep-exploration recommend item, each a one-line title with an
 * optional body, inside a box of fixed height, and picks one body font size and line limit for all
 * of them so the stack fits. DeepExplorationSubCopiesContent builds the copy list, and
 * BoxWithConstraints supplies the maximum size. rememberDeepExplorationTextLayout then measures
 * the titles once. For each candidate layout it measures the bodies with measureBodies and adds up
 * heights with totalHeight. Each DeepExplorationInfoBlock renders with the chosen layout, so its
 * styles, text conversion and spacings must stay the same as the ones used for measuring.
 */
package com.naver.series.feature.home.recommend.deepexploration

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.component.text.getDefaultSeriesTextStyle
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.compose.theme.SeriesColor
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.extension.kotlin.toNonBreakingText
import com.naver.series.feature.home.recommend.uistate.RecommendFeedItemUiState.DeepExplorationNewUiState

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

@Composable
internal fun DeepExplorationSubCopiesContent(
    uiState: DeepExplorationNewUiState,
    seriesColor: SeriesColor,
) {
    // 첫 번째와 두 번째 subCopy만 표시한다.
    val firstSubCopy = uiState.subCopies.getOrNull(0)
    val secondSubCopy = uiState.subCopies.getOrNull(1)
    // The remember keys are the title and content strings rather than the copy objects, so the
    // list is rebuilt only when the text itself changes. A blank or null content becomes a null
    // body, so that copy is measured and drawn with no body text and no title-body spacing.
    val contents =
        remember(
            firstSubCopy?.title,
            firstSubCopy?.content,
            secondSubCopy?.title,
            secondSubCopy?.content,
        ) {
            listOfNotNull(
                firstSubCopy?.let {
                    DeepExplorationCopyContent(it.title, it.content?.takeIf(String::isNotBlank))
                },
                secondSubCopy?.let {
                    DeepExplorationCopyContent(it.title, it.content?.takeIf(String::isNotBlank))
                },
            ).toImmutableList()
        }

    // Returning before BoxWithConstraints means an item with no sub-copies takes up no space at
    // all, not an empty 230dp area.
    if (contents.isEmpty()) return

    // The fixed height gives maxHeight a definite value to fit against. If even the last fallback
    // layout (11sp, one line) is too tall, clipToBounds cuts off the overflow.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .height(contentHeight)
            .clipToBounds(),
    ) {
        // 높이가 확정된 정적 BoxWithConstraints 경계 안에서만 조정한다.
        val textLayout = rememberDeepExplorationTextLayout(
            copies = contents,
            maxWidth = maxWidth,
            maxHeight = maxHeight,
            seriesColor = seriesColor,
        )

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(subCopySpacing),
        ) {
            // Every block gets the same font size and line limit, because the layout was chosen
            // against the combined height of all copies.
            contents.forEach { content ->
                DeepExplorationInfoBlock(
                    modifier = Modifier.fillMaxWidth(),
                    title = content.title,
                    body = content.body,
                    bodyFontSize = textLayout.bodyFontSize,
                    bodyMaxLines = textLayout.bodyMaxLines,
                    seriesColor = seriesColor,
                )
            }
        }
    }
}

@Composable
private fun DeepExplorationInfoBlock(
    modifier: Modifier = Modifier,
    title: String,
    body: String?,
    bodyFontSize: TextUnit,
    bodyMaxLines: Int,
    seriesColor: SeriesColor,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(infoTextSpacing),
    ) {
        // The title is kept to one ellipsized line here and in measureTitles, so each title adds
        // exactly one line of height to the measured total.
        SeriesText(
            text = title,
            color = seriesColor.t01,
            maxLines = 1,
            appearance = SeriesTextAppearance.CAPTION_12_700,
            overflow = TextOverflow.Ellipsis,
        )

        if (body != null) {
            // The same toNonBreakingText conversion runs in measureTitles and measureBodies, so
            // the string that is measured is the string that is drawn.
            val bodyText = AnnotatedString(body.toNonBreakingText())
            // The ColorProducer is remembered per seriesColor, so a theme color change creates a
            // new producer instead of reusing a lambda that captured the old colors.
            val bodyColor = remember(seriesColor) { ColorProducer { seriesColor.t01 } }
            // The body style must be BODY_13_400 with the chosen fontSize, matching bodyTextStyle
            // in rememberDeepExplorationTextLayout. Any other style would make the drawn height
            // differ from the measured height.
            val bodyTextStyle = getDefaultSeriesTextStyle(
                color = seriesColor.t01,
                appearance = SeriesTextAppearance.BODY_13_400,
            ).copy(fontSize = bodyFontSize)

            BasicText(
                text = bodyText,
                style = bodyTextStyle,
                overflow = TextOverflow.Ellipsis,
                maxLines = bodyMaxLines,
                color = bodyColor,
            )
        }
    }
}

@Composable
private fun rememberDeepExplorationTextLayout(
    copies: ImmutableList<DeepExplorationCopyContent>,
    maxWidth: Dp,
    maxHeight: Dp,
    seriesColor: SeriesColor,
): DeepExplorationTextLayout {
    val density = LocalDensity.current
    val textMeasurer = rememberTextMeasurer()
    val titleTextStyle =
        getDefaultSeriesTextStyle(
            color = seriesColor.t01,
            appearance = SeriesTextAppearance.CAPTION_12_700,
        )
    val bodyTextStyle =
        getDefaultSeriesTextStyle(
            color = seriesColor.t01,
            appearance = SeriesTextAppearance.BODY_13_400,
        )

    // If the width is Unspecified, the largest layout (13sp, five lines) is returned straight
    // away, with no measuring and nothing remembered.
    if (copies.isEmpty() || maxWidth == Dp.Unspecified) {
        return DeepExplorationTextLayout(
            bodyFontSize = maxFontSize,
            bodyMaxLines = maxBodyLines,
        )
    }

    // Sizes are rounded to whole pixels so that totalHeight compares integer sums against
    // maxHeightPx. For example, at density 2.0 the 230dp box becomes 460px and the 8dp spacing
    // becomes 16px.
    val maxWidthPx = with(density) { maxWidth.roundToPx() }
    val maxHeightPx = with(density) { maxHeight.roundToPx() }
    val subCopySpacingPx = with(density) { subCopySpacing.roundToPx() }
    val infoTextSpacingPx = with(density) { infoTextSpacing.roundToPx() }

    // The keys cover everything that affects measured height, so the search below runs again only
    // when the width, height, spacings, copies, styles or measurer change.
    return remember(
        maxWidthPx,
        maxHeightPx,
        subCopySpacingPx,
        infoTextSpacingPx,
        copies,
        titleTextStyle,
        bodyTextStyle,
        textMeasurer,
    ) {
        // 너비가 0 이하이면 측정하지 않고 가장 큰 글씨 크기로 시작한다.
        if (maxWidthPx <= 0) {
            return@remember DeepExplorationTextLayout(
                bodyFontSize = maxFontSize,
                bodyMaxLines = maxBodyLines,
            )
        }

        // 측정 조건이 바뀔 때만 글자 크기 및 줄 수를 다시 계산한다.
        val measuredTitles = measureTitles(
            copies = copies,
            maxWidthPx = maxWidthPx,
            titleTextStyle = titleTextStyle,
            textMeasurer = textMeasurer,
        )

        // 탐색 순서: 13~11sp/5줄 → 11sp/4~1줄.
        // 전체 본문 높이가 높이 제한 안에 들어오는 첫 번째 조합을 선택한다.
        fontSizes.firstNotNullOfOrNull { bodyFontSize ->
            DeepExplorationTextLayout(
                bodyFontSize = bodyFontSize,
                bodyMaxLines = maxBodyLines,
            ).takeIf { candidate ->
                totalHeight(
                    measuredCopies = measureBodies(
                        copies = copies,
                        measuredTitles = measuredTitles,
                        textLayout = candidate,
                        maxWidthPx = maxWidthPx,
                        bodyTextStyle = bodyTextStyle,
                        textMeasurer = textMeasurer,
                    ),
                    subCopySpacingPx = subCopySpacingPx,
                    titleBodySpacingPx = infoTextSpacingPx,
                ) <= maxHeightPx
            }
        } ?: bodyMaxLineSteps.firstNotNullOfOrNull { bodyMaxLines ->
            DeepExplorationTextLayout(
                bodyFontSize = minFontSize,
                bodyMaxLines = bodyMaxLines,
            ).takeIf { candidate ->
                totalHeight(
                    measuredCopies = measureBodies(
                        copies = copies,
                        measuredTitles = measuredTitles,
                        textLayout = candidate,
                        maxWidthPx = maxWidthPx,
                        bodyTextStyle = bodyTextStyle,
                        textMeasurer = textMeasurer,
                    ),
                    subCopySpacingPx = subCopySpacingPx,
                    titleBodySpacingPx = infoTextSpacingPx,
                ) <= maxHeightPx
            }
        } ?: DeepExplorationTextLayout(
            bodyFontSize = minFontSize,
            bodyMaxLines = 1,
        )
    }
}

/**
 * Each title is measured as one ellipsized line at the full width, and the list keeps the same
 * order as copies.
 */
private fun measureTitles(
    copies: ImmutableList<DeepExplorationCopyContent>,
    maxWidthPx: Int,
    titleTextStyle: TextStyle,
    textMeasurer: TextMeasurer,
): ImmutableList<DeepExplorationMeasuredText> = copies
    .map { copy ->
        textMeasurer
            .measure(
                text = AnnotatedString(copy.title.toNonBreakingText()),
                style = titleTextStyle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                constraints = Constraints(maxWidth = maxWidthPx),
            ).toMeasuredText()
    }.toImmutableList()

/**
 * Pairing titles by index requires measuredTitles to come from the same copies list in the same
 * order. A null body stays null, so totalHeight leaves out its spacing.
 */
private fun measureBodies(
    copies: ImmutableList<DeepExplorationCopyContent>,
    measuredTitles: ImmutableList<DeepExplorationMeasuredText>,
    textLayout: DeepExplorationTextLayout,
    maxWidthPx: Int,
    bodyTextStyle: TextStyle,
    textMeasurer: TextMeasurer,
): ImmutableList<DeepExplorationMeasuredCopy> = copies.mapIndexed { index, copy ->
    DeepExplorationMeasuredCopy(
        title = measuredTitles[index],
        body = copy.body?.let { body ->
            textMeasurer
                .measure(
                    text = AnnotatedString(body.toNonBreakingText()),
                    style = bodyTextStyle.copy(fontSize = textLayout.bodyFontSize),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = textLayout.bodyMaxLines,
                    constraints = Constraints(maxWidth = maxWidthPx),
                ).toMeasuredText()
        },
    )
}.toImmutableList()

/**
 * Worked example at density 2.0 with two copies, titles 32px and bodies 160px: (32 + 10 + 160) +
 * (32 + 10 + 160) + 1 × 16 = 420px, which fits inside 460px. An empty list gives size − 1 = −1,
 * which is coerced to 0, so the total is 0.
 */
private fun totalHeight(
    measuredCopies: ImmutableList<DeepExplorationMeasuredCopy>,
    subCopySpacingPx: Int,
    titleBodySpacingPx: Int,
): Int =
    measuredCopies.sumOf { copy ->
        copy.title.height + (copy.body?.let { body -> titleBodySpacingPx + body.height } ?: 0)
    } +
        (measuredCopies.size - 1).coerceAtLeast(0) * subCopySpacingPx

/**
 * Only the height is kept, since fitting is checked against the vertical limit alone and the width
 * is already capped by the measure constraints.
 */
private fun TextLayoutResult.toMeasuredText(): DeepExplorationMeasuredText =
    DeepExplorationMeasuredText(size.height)

private val contentHeight = 230.dp
private val subCopySpacing = 8.dp
private val infoTextSpacing = 5.dp
private val minFontSize = 11.sp
private val maxFontSize = 13.sp
private val fontSizeStep = 1.sp
private const val maxBodyLines = 5
/**
 * The sequence yields 13, 12 and 11sp, then ends because 10 is below minFontSize. As a getter, it
 * builds a fresh sequence on every access.
 */
private val fontSizes: Sequence<TextUnit>
    get() = generateSequence(maxFontSize) { currentFontSize ->
        (currentFontSize.value - fontSizeStep.value).takeIf {
            it >= minFontSize.value
        }?.sp
    }
/**
 * This yields 4, 3, 2 and 1. Five lines is left out because the font-size search has already tried
 * 11sp with five lines.
 */
private val bodyMaxLineSteps: IntProgression
    get() = (maxBodyLines - 1) downTo 1

/**
 * This builds preview data from createPreview. emptySubCopies makes the composable draw nothing. A
 * non-null title replaces every sub-copy's title, and bodyTexts replaces content by index, keeping
 * the original content wherever the list is shorter.
 */
private fun previewUiState(
    bodyTexts: ImmutableList<String>?,
    title: String?,
    emptySubCopies: Boolean,
): DeepExplorationNewUiState {
    val baseUiState = DeepExplorationNewUiState.createPreview()
    if (emptySubCopies) {
        return baseUiState.copy(
            subCopies = emptyList<DeepExplorationNewUiState.Copy>().toImmutableList(),
        )
    }
    if (bodyTexts == null && title == null) return baseUiState

    val subCopies =
        baseUiState.subCopies.mapIndexed { index, subCopy ->
            subCopy.copy(
                title = title ?: subCopy.title,
                content = bodyTexts?.getOrNull(index) ?: subCopy.content,
            )
        }
    return baseUiState.copy(
        subCopies = subCopies.toImmutableList(),
    )
}

@Composable
private fun PreviewDeepExplorationSubCopiesContent(
    bodyTexts: ImmutableList<String>?,
    title: String?,
    emptySubCopies: Boolean,
) {
    SeriesTheme {
        val seriesColor = LocalSeriesColor.current

        // A 328dp box with 16dp padding leaves 296dp on each side, so the 230dp content is
        // centered with room to spare for checking how it fits.
        Box(
            modifier = Modifier
                .size(328.dp)
                .background(seriesColor.b12)
                .padding(16.dp),
            contentAlignment = Alignment.Center,
        ) {
            DeepExplorationSubCopiesContent(
                uiState = previewUiState(bodyTexts, title, emptySubCopies),
                seriesColor = seriesColor,
            )
        }
    }
}
