/*
 * Shows the result panel of a bottom sheet: a bordered pill with a pass count, a title, and a book
 * thumbnail ringed by three decorative images placed by a ConstraintSet. An impression is reported
 * through SeriesGlobalImpressionTrack keyed on the properties object, under area
 * "POPUP_PASS_LOW_INTEREST" and element "ITEM". Tapping the thumbnail hands the logger from the
 * composition local and the same properties to the private click handler, which logs a click under
 * those same names, opens the viewer at the first volume and then dismisses the sheet.
 */
package com.naver.series.common.ui.compose.component.bottomsheet.destiny

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension

import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.analytics.integration.onImpression
import com.naver.series.common.ui.compose.component.SeriesGlobalImpressionTrack
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnail
import com.naver.series.common.ui.compose.component.thumbnail.thumbnailShape
import com.naver.series.common.ui.compose.logger.LocalClientLogger
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.resource.R

@Composable
internal fun DestinyBottomSheetResultContent(
    properties: DestinyBottomSheetResultProperties,
) {
    val colors = LocalSeriesColor.current
    val logger = LocalClientLogger.current

    // The string ids given to createRefsFor must match the layoutId values on the children below;
    // a child whose layoutId matches none of them gets no constraints from this set.
    val constraintSet = ConstraintSet {
        val (thumbnailRef, cookie1Ref, cookie2Ref, cookie3Ref) =
            createRefsFor("thumbnail", "image1", "image2", "image3")

        // Linking both start and end to the parent centres the fixed 102 by 148 dp thumbnail
        // horizontally; with no vertical link it sits at the top of the layout.
        constrain(thumbnailRef) {
            width = Dimension.value(102.dp)
            height = Dimension.value(148.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
        // The negative end margin pushes this image 33dp past the thumbnail's right edge, so its
        // 51dp width overlaps the cover by 18dp. Top and bottom links centre it in a 148 - 10 - 88
        // = 50dp span, exactly its height, so its top lands 10dp below the thumbnail's top.
        constrain(cookie1Ref) {
            width = Dimension.value(51.dp)
            height = Dimension.value(50.dp)
            end.linkTo(thumbnailRef.end, margin = (-33).dp)
            top.linkTo(thumbnailRef.top, margin = 10.dp)
            bottom.linkTo(thumbnailRef.bottom, margin = 88.dp)
        }
        // The -43dp start margin puts the left edge 43dp left of the cover, overlapping it by 59 -
        // 43 = 16dp. The vertical span is 148 - 41 - 37 = 70dp, and centring 59dp in it puts the
        // top at 41 + 5.5 = 46.5dp.
        constrain(cookie2Ref) {
            width = Dimension.value(59.dp)
            height = Dimension.value(59.dp)
            start.linkTo(thumbnailRef.start, margin = (-43).dp)
            top.linkTo(thumbnailRef.top, margin = 41.dp)
            bottom.linkTo(thumbnailRef.bottom, margin = 37.dp)
        }
        // Only top and start are linked: the image starts 79dp into the 102dp-wide cover, reaching
        // 60dp past its right edge, and spans 90 to 173dp vertically, 25dp below the cover's
        // bottom.
        constrain(cookie3Ref) {
            width = Dimension.value(83.dp)
            height = Dimension.value(83.dp)
            top.linkTo(thumbnailRef.top, margin = 90.dp)
            start.linkTo(thumbnailRef.start, margin = 79.dp)
        }
    }

    SeriesGlobalImpressionTrack(
        key = properties,
        onImpression = {
            logger.onImpression(
                areaName = "POPUP_PASS_LOW_INTEREST",
                elementName = "ITEM",
                integrationLogList = properties.integrationLogList,
            )
        },
    ) {
        Box(
            Modifier
                .background(colors.b12)
                .fillMaxWidth()
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Clip, border and background share the same 20dp rounded shape, so the fill stays
                // inside the rounded outline.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(20.dp))
                        .border(1.dp, colors.l11, RoundedCornerShape(20.dp))
                        .background(colors.b39),
                    contentAlignment = Alignment.Center,
                ) {
                    // The pass count is the format argument of the string resource, and the text
                    // is held to a single line.
                    SeriesText(
                        text = stringResource(
                            id = R.string.destiny_result_cookie,
                            properties.issuedPassCount,
                        ),
                        appearance = SeriesTextAppearance.BODY3,
                        color = colors.t16,
                        maxLines = 1,
                        weight = FontWeight.ExtraLight,
                        modifier = Modifier.padding(horizontal = 10.dp, vertical = 8.dp),
                    )
                }

                Spacer(modifier = Modifier.height(8.dp))

                SeriesText(
                    text = properties.title,
                    appearance = SeriesTextAppearance.H5,
                    color = colors.t01,
                    weight = FontWeight.ExtraLight,
                )

                val modifier = Modifier
                    .padding(top = 15.dp)

                // Children draw in declaration order, so images 1 and 2 sit beneath the thumbnail
                // where they overlap it and image 3, declared last, draws over it.
                ConstraintLayout(
                    constraintSet = constraintSet,
                    modifier = modifier
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.destiny_cookie_1),
                        contentDescription = null,
                        modifier = Modifier.layoutId("image1"),
                    )

                    Image(
                        painter = painterResource(id = R.drawable.destiny_cookie_2),
                        contentDescription = null,
                        modifier = Modifier.layoutId("image2"),
                    )

                    // The copy clears all four badges and the overlay, so only the cover itself
                    // shows here. Because clickable comes after clip, the press indication stays
                    // within thumbnailShape.
                    SeriesThumbnail(
                        properties = properties.thumbnailProperties.copy(
                            topLeftBadge = null,
                            topRightBadge = null,
                            bottomLeftBadge = null,
                            bottomRightBadge = null,
                            overlay = null,
                        ),
                        modifier = Modifier
                            .clip(thumbnailShape)
                            .layoutId("thumbnail")
                            .clickable {
                                trackAndRunLowInterestClick(logger, properties)
                            }
                    )

                    Image(
                        painter = painterResource(id = R.drawable.destiny_cookie_3),
                        contentDescription = null,
                        modifier = Modifier.layoutId("image3"),
                    )
                }

                Spacer(modifier = Modifier.height(2.dp))
            }
        }
    }
}

/**
 * Logs the click with the same area and element names as the impression, then calls startViewer
 * with the service type, contents number and the first volume's number, free flag and display
 * name. onDismiss runs only after startViewer returns.
 */
private fun trackAndRunLowInterestClick(
    logger: ClientLogger,
    properties: DestinyBottomSheetResultProperties,
) {
    logger.onClick(
        areaName = "POPUP_PASS_LOW_INTEREST",
        elementName = "ITEM",
        integrationLogList = properties.integrationLogList,
    )
    properties.startViewer(
        properties.serviceType,
        properties.contentsNo,
        properties.firstVolume.volumeNo,
        properties.firstVolume.free,
        properties.firstVolume.displayVolumeName,
    )
    properties.onDismiss()
}
