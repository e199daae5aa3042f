/*
 * Renders the bundle contents home screen in Compose: a toolbar whose title fades in on scroll, a
 * lazy list with the info area, bundle notice, volume thumbnail grid, expand button,
 * recommendation carousel and footers, and a quick-view button fixed below the list.
 * ContentsHomeBundleUI is the entry point and passes pieces of its nullable state down to the
 * private section composables. It derives the grid column count from the screen width and lays the
 * paged volumes out as rows, reading each cell from LazyPagingItems by index. Expand and collapse
 * flags live in rememberSaveable state inside each section, and the volume expand flag is reported
 * upward together with the column count through onClickVolumeExpand.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.naver.series.feature.contents.home.bundle

import android.app.Activity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems
import com.naver.series.common.ui.compose.component.SeriesLargeScreenDefaults
import com.naver.series.common.ui.compose.component.button.SeriesButton
import com.naver.series.common.ui.compose.component.button.SeriesButtonBottomBar
import com.naver.series.common.ui.compose.component.button.SeriesButtonContent
import com.naver.series.common.ui.compose.component.button.SeriesButtonDefaults
import com.naver.series.common.ui.compose.component.button.SeriesButtonElement
import com.naver.series.common.ui.compose.component.button.SeriesButtonSize
import com.naver.series.common.ui.compose.component.button.SeriesButtonWidth
import com.naver.series.common.ui.compose.component.image.SeriesImage
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.component.toolbar.SeriesToolbar
import com.naver.series.common.ui.compose.component.toolbar.SeriesToolbarProperties
import com.naver.series.common.ui.compose.component.toolbar.ToolbarNavigationProperties
import com.naver.series.common.ui.compose.component.toolbar.ToolbarTitleProperties
import com.naver.series.common.ui.compose.extension.getBySW600dp
import com.naver.series.common.ui.compose.extension.calculateCommonSpanCount
import com.naver.series.common.ui.compose.extension.getScreenWidth
import com.naver.series.common.ui.compose.extension.consumeSafeDrawingHorizontalPadding
import com.naver.series.common.ui.compose.extension.toLocalDensityPx
import com.naver.series.common.ui.compose.theme.LocalNavigator
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.domain.model.badge.LastReadLandingType
import com.naver.series.domain.model.contentshome.BundleType
import com.naver.series.domain.model.contentshome.ContentsHome
import com.naver.series.domain.model.contentshome.EndBundle
import com.naver.series.domain.model.contentshome.PackageContentsVolume
import com.naver.series.extension.kotlin.ceilToInt
import com.naver.series.feature.contents.home.R
import com.naver.series.feature.contents.home.common.contents.ContentsInfo
import com.naver.series.feature.contents.home.common.contents.ContentsInfoProperties
import com.naver.series.feature.contents.home.common.nonservice.ContentsNonServiceNotice
import com.naver.series.feature.contents.home.single.ui.notice.ContentsNotice
import com.naver.series.feature.contents.home.single.ui.notice.ContentsNoticeProperties
import timber.log.Timber

/**
 * Stacks the contents info block followed by up to three optional sections: synopsis, notice and
 * price. Each optional section is shown only while the service state is open, and a non-open
 * contents shows ContentsNonServiceNotice instead. A 5dp divider always closes the block.
 */
@Composable
private fun ContentsInfoArea(
    modifier: Modifier = Modifier,
    contents: ContentsHome.Contents,
    notice: ContentsHome.Notice?,
    bundle: EndBundle?,
    commentCount: Long,
    onRefreshCommentCount: () -> Unit
) {
    val colors = LocalSeriesColor.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only BARGAIN and ALL_VOLUME_BOUND have a label; a null bundle or any other type yields
        // null, so stringResource is never called and the label stays null.
        val bundleTypeNameResId = when (bundle?.bundleType) {
            BundleType.BARGAIN -> R.string.bundle_contents_home_info_bundle_type_bargain
            BundleType.ALL_VOLUME_BOUND -> R.string.bundle_contents_home_info_bundle_type_all_volume_bound
            else -> null
        }
        val bundleTypeName = bundleTypeNameResId?.let { stringResource(it) }
        val contentsInfoProperties = ContentsInfoProperties(
            contents = contents,
            bundleTypeLabel = bundleTypeName,
            serviceType = contents.serviceType,
            commentCount = commentCount,
            refreshCommentCount = onRefreshCommentCount,
            commentContentsNo = contents.bundle?.originalContentsNo,
            isBundle = true,
            bundleComposition = bundle?.composition
        )
        ContentsInfo(contentsInfoProperties)

        // Tracks whether an earlier optional section was drawn, so the first visible section gets
        // no separator line and each later one does. For example, with no synopsis but a notice
        // and a price, the notice gets no line and the price gets one.
        var isPreviousItemInColumn = false
        if (contents.synopsisTitle != null && contents.isServiceStateOpen) {
            // Passing false means no line is drawn, because the synopsis is always the first
            // optional section.
            ContentsInfoAreaHorizontalDivider(false)
            ContentsInfoSynopsisArea(contents = contents)
            isPreviousItemInColumn = true
        }
        if (notice != null && contents.isServiceStateOpen) {
            ContentsInfoAreaHorizontalDivider(isPreviousItemInColumn)
            ContentsNotice(
                ContentsNoticeProperties(notice, false, {}),
            )
            isPreviousItemInColumn = true
        }
        if (bundle != null && contents.isServiceStateOpen) {
            ContentsInfoAreaHorizontalDivider(isPreviousItemInColumn)
            ContentsInfoPriceArea(bundle = bundle)
        }
        // When the service is not open, none of the three sections above is drawn, so this notice
        // directly follows the info block.
        if (!contents.isServiceStateOpen) {
            ContentsNonServiceNotice()
        }

        val dividerHeight = 5.dp
        HorizontalDivider(
            thickness = dividerHeight,
            color = colors.b10
        )
    }
}

@Composable
private fun ContentsInfoAreaHorizontalDivider(
    isPreviousItemInColumn: Boolean = true
) {
    // Draws nothing when false. It is called with the flag of the previous section, so only
    // separators between two visible sections render.
    if (isPreviousItemInColumn) {
        val colors = LocalSeriesColor.current
        // Indents the line by the same 16dp or 24dp chosen by getBySW600dp that the sections use
        // for their horizontal padding.
        val dividerPadding = getBySW600dp(16.dp, 24.dp)
        HorizontalDivider(
            modifier = Modifier.padding(start = dividerPadding),
            thickness = 0.5.dp,
            color = colors.l02
        )
    }
}

/**
 * Shows the bundle notice text centered in a fixed 32dp box. The 8dp bottom padding is part of
 * that height, so the text is centered in the upper 24dp.
 */
@Composable
private fun ContentsInfoBundleNoticeArea(bundleNames: String) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(32.dp)
            .padding(bottom = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        SeriesText(
            text = bundleNames,
            appearance = SeriesTextAppearance.BODY4,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Collapsible price row for a bundle. The header row toggles isOpen, and the detail below shows
 * the total volume count. isOpen starts as true and survives recreation through rememberSaveable.
 */
@Composable
private fun ContentsInfoPriceArea(bundle: EndBundle) {
    val colors = LocalSeriesColor.current
    // The default is expanded, so the detail line is visible until the user taps the header.
    var isOpen by rememberSaveable { mutableStateOf(true) }
    Column(modifier = Modifier.fillMaxWidth()) {
        // Used as the start padding of the detail column, indenting the detail text 38dp.
        val rightSpaceWidth = 38.dp
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { isOpen = !isOpen }
                .padding(horizontal = getBySW600dp(16.dp, 24.dp))
                .defaultMinSize(minHeight = 40.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.ic_contents_home_info_cookie),
                contentDescription = null,
                colorFilter = ColorFilter.tint(colors.t01)
            )

            Spacer(modifier = Modifier.width(6.dp))

            // The price gets weight 2 against the end date's weight 1, so it takes two thirds of
            // the leftover width when an end date exists and all of it when endDateString is null.
            val bundlePriceTextModifier = Modifier.weight(2f)
            // Builds one styled string: the title and a space, then the cookie count, then, only
            // for a positive discount rate, a middle dot and the discount between two inline
            // placeholders with id SPACE_2.
            val priceText = buildAnnotatedString {
                withStyle(SpanStyle(color = colors.t01)) {
                    append(stringResource(R.string.bundle_contents_home_info_price_title))
                    append(" ")
                }
                withStyle(SpanStyle(color = colors.t16)) {
                    append(
                        stringResource(
                            R.string.bundle_contents_home_info_price_cookie,
                            bundle.needPassCount
                        )
                    )
                }
                // A rate of 0 or below leaves out the dot and the discount entirely, so the string
                // ends after the cookie count.
                if (bundle.discountRate > 0) {
                    // appendInlineContent only reserves a slot with this id; the gap shows only if
                    // the text composable is given inline content for SPACE_2.
                    appendInlineContent("SPACE_2")
                    withStyle(SpanStyle(color = colors.t04)) {
                        append(stringResource(R.string.middle_dot))
                    }
                    appendInlineContent("SPACE_2")
                    withStyle(SpanStyle(color = colors.p04)) {
                        append(
                            stringResource(
                                R.string.bundle_contents_home_info_discount,
                                bundle.discountRate
                            )
                        )
                    }
                }
            }
            SeriesText(
                modifier = bundlePriceTextModifier,
                text = priceText,
                appearance = SeriesTextAppearance.BODY4,
                size = TextAutoSize.StepBased(minFontSize = 8.sp, maxFontSize = 13.sp)
            )

            bundle.endDateString?.let { endDateString ->
                SeriesText(
                    modifier = Modifier.weight(1f),
                    text = endDateString,
                    color = colors.t04,
                    appearance = SeriesTextAppearance.BODY4,
                    textAlign = TextAlign.End,
                    size = TextAutoSize.StepBased(minFontSize = 8.sp, maxFontSize = 13.sp)
                )
            }

            Spacer(modifier = Modifier.width(8.dp))

            // The close arrow shows while open and the open arrow while collapsed, so the icon
            // names the action a tap performs.
            Image(
                imageVector = ImageVector.vectorResource(
                    id = if (isOpen) R.drawable.ic_arrow_close_12 else R.drawable.ic_arrow_open_12
                ),
                contentDescription = null,
                colorFilter = ColorFilter.tint(color = colors.t04)
            )
        }

        // Animates the detail in and out when isOpen flips, instead of switching it abruptly.
        AnimatedVisibility(isOpen) {
            Column(
                modifier = Modifier
                    .padding(
                        start = rightSpaceWidth,
                        end = getBySW600dp(16.dp, 24.dp)
                    )
            ) {
                SeriesText(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(
                        R.string.bundle_contents_home_info_price_total_volume,
                        (bundle.needPassCount + bundle.discountPassCount)
                    ),
                    color = colors.t03,
                    maxLines = Int.MAX_VALUE,
                    appearance = SeriesTextAppearance.BODY4,
                )

                Spacer(modifier = Modifier.height(12.dp))
            }
        }
    }
}

/**
 * Bottom bar button for jumping into reading. Its label is the discount prefix, if any, followed
 * by a text picked from purchase state, landing type and the first-volume flag, and it may carry a
 * subtitle line.
 */
@Composable
fun ContentsInfoQuickViewArea(
    quickViewItem: ContentsHome.QuickView,
    isFirstVolume: Boolean,
    onClickQuickView: () -> Unit
) {
    val colors = LocalSeriesColor.current

    // A missing bundleInfo counts as not purchased here, yet the first branch of the label below
    // only matches an explicit false.
    val isPurchased = quickViewItem.bundleInfo?.purchased == true
    // A missing bundleInfo counts as no discount.
    val discountRate = quickViewItem.bundleInfo?.discountRate ?: 0

    val volumeUnitName = quickViewItem.volumeUnitName
    val isLastRead = quickViewItem.hasLastRead

    // Branches are checked in order, so an unpurchased bundle shows the purchase text even when a
    // last-read landing type is set. When nothing matches, for example bundleInfo null, landing
    // type neither LAST_READ nor NEXT_VOLUME and not the first volume, the result is null.
    val quickViewText = when {
        quickViewItem.bundleInfo?.purchased == false -> {
            stringResource(R.string.bundle_contents_home_info_quick_view_none_purchase)
        }

        quickViewItem.landingType == LastReadLandingType.LAST_READ -> {
            stringResource(R.string.bundle_contents_home_info_quick_view_continue)
        }

        quickViewItem.landingType == LastReadLandingType.NEXT_VOLUME -> {
            stringResource(R.string.last_read_next, volumeUnitName)
        }

        isFirstVolume -> {
            stringResource(R.string.last_read_first_vol, volumeUnitName)
        }

        else -> null
    }

    // Repeats the conditions of the label branches above and logs an error only when none of them
    // holds, which is the case where the label has no main text. It runs again whenever
    // quickViewItem or isFirstVolume changes.
    LaunchedEffect(quickViewItem, isFirstVolume) {
        if (
            quickViewItem.bundleInfo?.purchased == false ||
            quickViewItem.landingType == LastReadLandingType.LAST_READ ||
            quickViewItem.landingType == LastReadLandingType.NEXT_VOLUME ||
            isFirstVolume
        ) {
            return@LaunchedEffect
        }

        Timber.tag("EndQuickView").e("bundle quickView text case else")
    }

    // Concatenates the discount text and the label with no separator. For an unpurchased bundle
    // with rate 10, the button shows the discount string directly followed by the purchase text.
    // With a null label and no discount, the text is empty.
    val buttonText = buildAnnotatedString {
        // The discount is shown only when not purchased, which also holds when bundleInfo is null,
        // and only for a positive rate.
        if (!isPurchased && discountRate > 0) {
            append(
                stringResource(
                    R.string.bundle_contents_home_info_quick_view_discount,
                    discountRate
                )
            )
        }
        if (quickViewText != null) {
            append(quickViewText)
        }
    }

    // A missing landing volume info or subtitle becomes an empty string, which the branch below
    // treats as no subtext.
    val buttonSubText = quickViewItem.landingVolumeInfo?.subTitle.orEmpty()

    SeriesButtonBottomBar(
        modifier = SeriesLargeScreenDefaults.itemModifier()
            .background(colors.b11)
            .consumeSafeDrawingHorizontalPadding()
    ) {
        SeriesButton(
            modifier = Modifier.weight(1f),
            size = SeriesButtonSize.H48,
            width = SeriesButtonWidth.Fill,
            content = if (isPurchased && isLastRead && buttonSubText.isNotEmpty()) {
                SeriesButtonContent.TextSubtext(
                    text = buttonText,
                    subtext = AnnotatedString(buttonSubText)
                )
            } else {
                SeriesButtonContent.TextOnly(buttonText)
            },
            colors = SeriesButtonDefaults.solid(),
            onClick = onClickQuickView
        )
    }
}

/**
 * Collapsible synopsis section. A header row shows the synopsis title on one line or in full. The
 * expanded body shows the synopsis content and the age-restriction line when each is non-blank,
 * and a row of tag chips follows when tags exist.
 */
@Composable
private fun ContentsInfoSynopsisArea(
    contents: ContentsHome.Contents
) {
    // Starts collapsed and is saved across recreation. One flag drives both the title line limit
    // and the body visibility.
    var isShowFullTxt by rememberSaveable { mutableStateOf(false) }

    val colors = LocalSeriesColor.current
    val context = LocalContext.current
    val navigator = LocalNavigator.current

    Column(modifier = Modifier.fillMaxWidth()) {
        // The header row is at least 40dp tall, and the 4dp vertical text padding lets long titles
        // grow it.
        val rowHeight = 40.dp
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    isShowFullTxt = !isShowFullTxt
                }
                .padding(horizontal = getBySW600dp(16.dp, 24.dp))
                .defaultMinSize(minHeight = rowHeight),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.ic_contents_home_info_info),
                contentDescription = null,
                colorFilter = ColorFilter.tint(color = colors.t01)
            )

            Spacer(modifier = Modifier.width(6.dp))

            val isExpanded = isShowFullTxt
            SeriesText(
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 4.dp),
                text = contents.synopsisTitle.orEmpty(),
                maxLines = if (isExpanded) Int.MAX_VALUE else 1,
                appearance = SeriesTextAppearance.BODY4,
            )

            Spacer(modifier = Modifier.width(10.dp))

            Image(
                imageVector = ImageVector.vectorResource(
                    id =
                    if (isExpanded) R.drawable.ic_arrow_close_12 else R.drawable.ic_arrow_open_12
                ),
                contentDescription = null,
                colorFilter = ColorFilter.tint(color = colors.t04)
            )
        }

        // Blank strings count as absent, so whitespace-only text is neither drawn nor able to open
        // the body.
        val hasSynopsisContent = !contents.synopsisContent.isNullOrBlank()
        val hasSynopsis = !contents.synopsis.isNullOrBlank()
        // The body stays hidden even when expanded if both texts are blank, so tapping then only
        // changes the title line limit and the arrow.
        AnimatedVisibility(isShowFullTxt && (hasSynopsisContent || hasSynopsis)) {
            Column(
                modifier = Modifier.padding(horizontal = getBySW600dp(16.dp, 24.dp))
            ) {
                if (hasSynopsisContent) {
                    SeriesText(
                        modifier = Modifier.fillMaxWidth(),
                        text = contents.synopsisContent.orEmpty(),
                        color = colors.t03,
                        maxLines = Int.MAX_VALUE,
                        appearance = SeriesTextAppearance.BODY4,
                    )

                    Spacer(modifier = Modifier.height(16.dp))
                }

                // Draws the age-restriction label, a divider bar image and the synopsis value in
                // one row.
                if (hasSynopsis) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        SeriesText(
                            text = stringResource(R.string.contents_detail_age_restriction),
                            color = colors.t03,
                            appearance = SeriesTextAppearance.BODY4,
                        )

                        Image(
                            painter = painterResource(R.drawable.ic_divbar_p01),
                            contentDescription = null,
                            colorFilter = ColorFilter.tint(colors.b05)
                        )

                        SeriesText(
                            text = contents.synopsis.orEmpty(),
                            color = colors.t03,
                            appearance = SeriesTextAppearance.BODY4,
                        )
                    }

                    Spacer(modifier = Modifier.height(12.dp))
                }
            }
        }

        val genreItemSpacing = 8.dp
        // The chip row and its 12dp spacer are drawn only for a non-empty tag list, and are shown
        // whether or not the synopsis is expanded.
        if (!contents.tags.isNullOrEmpty()) {
            Column {
                // The horizontal content padding lets the first and last chips scroll clear of the
                // edges.
                val genreListPadding = 14.dp
                LazyRow(
                    contentPadding = PaddingValues(horizontal = genreListPadding),
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val genreList = contents.tags.orEmpty()
                    // Each chip opens the tag contents screen for its tag.
                    items(genreList.size) { index ->
                        ContentsInfoSynopsisItemContent(genreList, index, colors, navigator, context, contents)
                    }
                }
            }

            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}

/**
 * One volume thumbnail cell. It layers the cropped cover, a shadow image and the subtitle text in
 * a rounded, clickable box; later children draw on top, so the subtitle sits over the shadow.
 */
@Composable
private fun VolumeItem(
    volume: PackageContentsVolume,
    onClick: () -> Unit
) {
    val colors = LocalSeriesColor.current
    Box(
        modifier = Modifier
            .padding(bottom = 8.dp)
            .aspectRatio(0.6909091f)
            .clip(RoundedCornerShape(4.dp))
            .clickable { onClick.invoke() }
    ) {
        SeriesImage(
            modifier = Modifier.fillMaxSize(),
            model = volume.thumbnailUrl,
            contentScale = ContentScale.Crop
        )

        Image(
            modifier = Modifier.fillMaxSize(),
            painter = painterResource(id = R.drawable.set_end_shadow_76),
            contentDescription = null,
            contentScale = ContentScale.Fit
        )

        SeriesText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 6.dp)
                .align(Alignment.BottomCenter),
            text = volume.subtitle.orEmpty(),
            appearance = SeriesTextAppearance.CAPTION2,
            color = colors.p02
        )
    }
}

@Composable
private fun VolumeItemExpandButton(isExpand: Boolean, onClick: (isExpand: Boolean) -> Unit) {
    // “전권보기” 버튼
    val colors = LocalSeriesColor.current
    // Label and arrow follow the current state: collapse with the close arrow when expanded, view
    // all with the open arrow otherwise.
    SeriesButton(
        modifier = Modifier.padding(
            start = getBySW600dp(16.dp, 24.dp),
            end = getBySW600dp(16.dp, 24.dp),
            top = 4.dp,
            bottom = 13.dp
        ),
        content = SeriesButtonContent.TextElement(
            text = stringResource(if (isExpand) R.string.collapse else R.string.view_all),
            trailing = SeriesButtonElement.Icon(
                resId = if (isExpand) R.drawable.ic_arrow_close_12 else R.drawable.ic_arrow_open_12
            )
        ),
        size = SeriesButtonSize.H40,
        width = SeriesButtonWidth.Fill,
        colors = SeriesButtonDefaults.line(
            stroke = colors.l01,
            content = colors.t04
        ),
        onClick = {
            onClick.invoke(!isExpand)
        }
    )
}

/**
 * Lays out one grid row of the paged volume list. Its cells read indices rowIndex * columnCount up
 * to the next columnCount - 1.
 */
@Composable
private fun VolumeItemsRow(
    modifier: Modifier,
    rowIndex: Int,
    columnCount: Int,
    volumeList: LazyPagingItems<PackageContentsVolume>,
    onClick: () -> Unit
) {
    // The first index of this row. For example, rowIndex 2 with 4 columns starts at 8 and covers 8
    // to 11.
    val seriesCount = rowIndex * columnCount
    Row(
        modifier = modifier.padding(horizontal = getBySW600dp(16.dp, 24.dp)),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        for (columnIndex in 0 until columnCount) {
            val index = seriesCount + columnIndex
            // Reading volumeList[index] on LazyPagingItems can trigger loading of further pages.
            // Indices past itemCount are not read and are treated like not-yet-loaded null items.
            val item = if (index < volumeList.itemCount) volumeList[index] else null
            // Every column gets a weighted box even when empty, so a short last row keeps the same
            // cell width as the full rows. For example, with 10 items and 4 columns, cells 10 and
            // 11 stay blank.
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                if (item != null) {
                    // Every cell calls the same callback with no argument, so the callback cannot
                    // tell which volume was tapped.
                    VolumeItem(volume = item, onClick)
                }
            }
        }
    }
}

/**
 * Entry composable of the screen. A null state or null contents shows only the toolbar over an
 * empty box. Otherwise it shows the lazy list and, when the conditions hold, the quick-view bar
 * beneath it. Navigation, expansion and volume taps are handed to the callbacks.
 */
@Composable
fun ContentsHomeBundleUI(
    state: ContentsHomeBundleUiState?,
    volumeList: LazyPagingItems<PackageContentsVolume>,
    onClickBack: () -> Unit = {},
    onClickContents: () -> Unit = {},
    onClickVolumeExpand: (Int, Boolean) -> Unit = { _, _ -> },
    onClickQuickView: () -> Unit,
    onClickVolume: () -> Unit
) {
    val colors = LocalSeriesColor.current
    val constContext = LocalContext.current
    val navigator = LocalNavigator.current
    val listState = rememberLazyListState()

    val contents = state?.contents
    val contentsHome = state?.contentsHome
    val advertisement = contentsHome?.advertisement

    val seriesItemAreaPadding = getBySW600dp(16.dp, 24.dp)
    // The grid width is the screen width capped at the body maximum width dimension, so wide
    // screens do not spread the grid further.
    val contentsTableItemAreaWidth = min(getScreenWidth(), dimensionResource(R.dimen.body_area_max_width))
    val seriesItemWidthDp = 92.dp
    // The column count comes from the capped width, the horizontal padding and a 92dp target item
    // width.
    val volumeListCellCount = calculateCommonSpanCount(
        maximumWidth = contentsTableItemAreaWidth,
        horizontalPadding = seriesItemAreaPadding,
        itemWidth = seriesItemWidthDp,
    )
    // Rows are rounded up so a partial last row is kept. For example, 10 items over 4 columns
    // gives 2.5, which becomes 3 rows.
    val volumeListRowCount = (volumeList.itemCount.toFloat() / volumeListCellCount).ceilToInt()

    // derivedStateOf wraps each scroll value read from listState.
    val firstVisibleItemIndex by remember { derivedStateOf { listState.firstVisibleItemIndex } }
    val firstVisibleItemScrollOffset by remember { derivedStateOf { listState.firstVisibleItemScrollOffset } }

    // The title fades in while the first item scrolls under the 52dp toolbar.
    val topBarTitleTextAlpha = run {
        val firstItemIsVisible = firstVisibleItemIndex == 0
        // On the first item, the alpha is the scroll offset over 52dp in pixels. At density 3,
        // 52dp is 156px, so an offset of 78px gives 0.5. Past the first item it is 1, and coerceIn
        // keeps the result within 0 to 1.
        val alpha = if (firstItemIsVisible) {
            firstVisibleItemScrollOffset / toLocalDensityPx(52.dp)
        } else {
            1f
        }
        alpha.coerceIn(0f, 1f)
    }

    val bundleRecommendContentsList = state?.bundleRecommendContentsList

    // Saved across recreation, and drives both the expand button label and the report to the
    // caller below.
    var isShowAllVolume by rememberSaveable { mutableStateOf(false) }
    val recommendListState = rememberLazyListState()

    val quickView = state?.quickView
    // The hasVolume flag of the state is what gets passed as isFirstVolume to the quick-view area.
    val isFirstVolumeWithHasVolume = state?.hasVolume
    val contentsInfoBundleNoticeTextView = contents?.bundle?.bundleNoticesInfo

    // Runs on first composition and again whenever the column count or the expand flag changes,
    // for example when a rotation changes the column count, and passes both to the caller.
    LaunchedEffect(key1 = volumeListCellCount, key2 = isShowAllVolume) {
        onClickVolumeExpand.invoke(volumeListCellCount, isShowAllVolume)
    }

    Scaffold(
        contentWindowInsets = WindowInsets(0)
    ) { contentPadding ->
        Column(
            modifier = SeriesLargeScreenDefaults.containerModifier()
                .padding(contentPadding)
                .background(colors.b09)
                .consumeSafeDrawingHorizontalPadding(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SeriesToolbar(
                properties = SeriesToolbarProperties(
                    title = ToolbarTitleProperties(
                        text = contents?.title.orEmpty(),
                        textModifier = Modifier.alpha(topBarTitleTextAlpha)
                    ),
                    navigation = ToolbarNavigationProperties(onClickBack)
                )
            )

            // Without contents, a weighted empty box fills the space below the toolbar, so the
            // screen keeps its background until data arrives.
            if (contents == null) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(1f)
                        .background(colors.b09)
                ) {}
            } else {
                LazyColumn(
                    modifier = SeriesLargeScreenDefaults.itemModifier()
                        .weight(1f)
                        .background(colors.b11),
                    state = listState,
                    contentPadding = WindowInsets.navigationBars
                        .only(WindowInsetsSides.Bottom)
                        .asPaddingValues()
                ) {
                    // The notice is passed as null and the comment count as 0 from here, so the
                    // notice section of ContentsInfoArea never appears on this screen.
                    item(key = "ContentsInfoArea") {
                        ContentsInfoArea(
                            modifier = Modifier,
                            contents = contents,
                            notice = null,
                            bundle = contents.bundle,
                            commentCount = 0,
                            onRefreshCommentCount = onClickContents
                        )
                    }

                    // The carousel ad item (ContentsHomeAd over the advertisement map) stays out
                    // while the GFP ad box is left out of the build.

                    // contents bundle textView
                    if (contentsInfoBundleNoticeTextView != null) {
                        // Present only when the bundle carries notice text.
                        item(key = "ContentsInfoBundleNoticeArea") {
                            ContentsInfoBundleNoticeArea(bundleNames = contentsInfoBundleNoticeTextView)
                        }
                    }

                    // SeriesVolumes
                    items(
                        count = volumeListRowCount,
                        key = { index ->
                            "VolumeItemsRow_" + contents.contentsNo + "_" + volumeListCellCount + "_" + index
                        }
                    ) { index ->
                        val rowIndex = index
                        VolumeItemsRow(
                            modifier = Modifier,
                            rowIndex = rowIndex,
                            columnCount = volumeListCellCount,
                            volumeList = volumeList,
                            onClick = onClickVolume
                        )
                    }

                    // Volume List Expand
                    if (contents.publishVolumeCount > volumeListCellCount * 2) {
                        item(key = "VolumeItemExpandButton") {
                            VolumeItemExpandButton(isExpand = isShowAllVolume) { isExpand ->
                                isShowAllVolume = isExpand
                            }
                        }
                    }

                    // bundle contents recommend
                    if (bundleRecommendContentsList != null) {
                        // The key includes the list's hashCode, so a list with different contents
                        // gets a new key.
                        item(key = "bundleContentsRecommend_" + bundleRecommendContentsList.hashCode()) {
                            // The renderer is given the list, its own saved row state, the
                            // navigator and the context, and draws the carousel inside its own
                            // receiver scope.
                            with(RecommendCarouselRenderer(bundleRecommendContentsList, recommendListState, navigator, constContext)) {
                                renderRecommendCarousel()
                            }
                        }
                    }

                    // contents home footer
                    item(key = "ContentsHomeFooter_" + contents.contentsNo) {
                        with(FooterRenderer(contents)) {
                            renderFooter()
                        }
                    }

                    item(key = "SeriesFooter", content = contentsHomeBundleUILambda)
                }

                // bottom button area
                if (quickView != null && isFirstVolumeWithHasVolume != null && contents.isServiceStateOpen) {
                    ContentsInfoQuickViewArea(
                        quickViewItem = quickView,
                        isFirstVolume = isFirstVolumeWithHasVolume,
                        onClickQuickView = onClickQuickView
                    )
                }
            }
        }
    }
}
