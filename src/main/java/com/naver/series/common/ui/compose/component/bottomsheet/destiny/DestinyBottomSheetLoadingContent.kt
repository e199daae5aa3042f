/*
 * Shows the loading state of a bottom sheet: a bold title row made of the given nickname and a
 * localized title, a layered illustration in a fixed 251 by 196 dp ConstraintLayout, and a
 * description line. The illustration's children are placed by a ConstraintSet built in
 * constrainLoadingLayout, which creates references by the same layoutId strings the children set.
 * Every decoration is anchored to the thumbnail box, and the thumbnail is anchored to the layout
 * itself. Colors come from LocalSeriesColor; the composable keeps no state of its own.
 */
package com.naver.series.common.ui.compose.component.bottomsheet.destiny

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension
import com.naver.series.common.ui.compose.component.image.SeriesAnimatedImage
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.resource.R

@Composable
fun DestinyBottomSheetLoadingContent(
    nickname: String,
) {
    val seriesColor = LocalSeriesColor.current
    // The constraints are kept apart from the layout body and joined only by string ids, so each
    // layoutId below must match a name passed to createRefsFor or that child gets none of these
    // constraints.
    val loadingLayoutConstraintSet = ConstraintSet { constrainLoadingLayout() }
    Box(Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row {
                // weight(1f, fill = false) lets the nickname take only the width left after the
                // title text is measured, so a long nickname shrinks instead of pushing the title
                // out; alignByBaseline keeps both texts on one baseline.
                SeriesText(
                    text = nickname,
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .alignByBaseline(),
                    color = seriesColor.t01,
                    appearance = SeriesTextAppearance.H2,
                    weight = FontWeight.Bold,
                )
                SeriesText(
                    text = stringResource(id = R.string.destiny_title),
                    modifier = Modifier.alignByBaseline(),
                    color = seriesColor.t01,
                    appearance = SeriesTextAppearance.H2,
                    weight = FontWeight.Bold,
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            // The fixed height is filled exactly by the thumbnail: 26 dp top margin plus 148 dp
            // height plus 22 dp bottom margin is 196 dp.
            ConstraintLayout(
                constraintSet = loadingLayoutConstraintSet,
                modifier = Modifier.size(width = 251.dp, height = 196.dp)
            ) {
                // Children draw in declaration order, so the backlight lies beneath the thumbnail
                // and the question mark, declared last, lies on top.
                Image(
                    painter = painterResource(id = R.drawable.destiny_loading_backlight),
                    contentDescription = null,
                    modifier = Modifier.layoutId("backlight"),
                    contentScale = ContentScale.Fit
                )
                Box(
                    Modifier.layoutId("thumbnail")
                        .background(
                            color = seriesColor.p02,
                            RoundedCornerShape(4.dp)
                        )
                        .border(
                            1.dp,
                            seriesColor.b05,
                            RoundedCornerShape(4.dp)
                        )
                )

                SeriesAnimatedImage(
                    resId = R.drawable.destiny_star1,
                    modifier = Modifier.layoutId("star1")
                )

                Image(
                    painter = painterResource(id = R.drawable.destiny_dog),
                    contentDescription = null,
                    modifier = Modifier.layoutId("image_dog")
                )

                SeriesAnimatedImage(
                    resId = R.drawable.destiny_cat,
                    modifier = Modifier.layoutId("image_cat")
                )

                SeriesAnimatedImage(
                    resId = R.drawable.destiny_star2,
                    modifier = Modifier.layoutId("star2")
                )

                Image(
                    painter = painterResource(id = R.drawable.destiny_question_mark),
                    contentDescription = null,
                    modifier = Modifier.layoutId("question")
                )
            }
            SeriesText(
                text = stringResource(id = R.string.destiny_loading_description),
                modifier = Modifier.padding(top = 6.dp),
                color = seriesColor.t03,
                appearance = SeriesTextAppearance.BODY1,
            )
            Spacer(modifier = Modifier.height(47.dp))
        }
    }
}

private fun ConstraintSetScope.constrainLoadingLayout() {
    // createRefsFor returns references in argument order, so the destructured names must stay in
    // the same order as the strings.
    val (thumbnail, imageCat, imageDog, star1, star2, question, backlight) = createRefsFor(
        "thumbnail", "image_cat", "image_dog", "star1", "star2", "question",
        "backlight"
    )

    constrain(thumbnail) {
        constrainThumbnail()
    }

    constrain(star1) {
        constrainStar1(thumbnail)
    }

    constrain(imageCat) {
        constrainImageCat(thumbnail)
    }

    constrain(imageDog) {
        constrainImageDog(thumbnail)
    }

    constrain(star2) {
        constrainStar2(thumbnail)
    }

    constrain(question) {
        constrainQuestion(thumbnail)
    }

    constrain(backlight) {
        constrainBacklight(thumbnail)
    }
}

/**
 * Linking start and end to the parent centres the thumbnail: (251 - 102) / 2 leaves 74.5 dp on
 * each side.
 */
private fun ConstrainScope.constrainThumbnail() {
    width = Dimension.value(102.dp)
    height = Dimension.value(148.dp)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    top.linkTo(parent.top, 26.dp)
    bottom.linkTo(parent.bottom, 22.dp)
}

/**
 * With the thumbnail starting at 74.5 dp, star1 ends 1 dp before it and so spans 9.5 to 73.5 dp
 * across the layout.
 */
private fun ConstrainScope.constrainStar1(
    thumbnail: ConstrainedLayoutReference
) {
    width = Dimension.value(64.dp)
    height = Dimension.value(64.dp)
    top.linkTo(thumbnail.top, 6.dp)
    end.linkTo(thumbnail.start, 1.dp)
}

/**
 * The cat starts 91 dp into the 102 dp thumbnail and is 54 dp wide, so it overhangs the
 * thumbnail's end edge by 43 dp, reaching 219.5 dp across the layout.
 */
private fun ConstrainScope.constrainImageCat(
    thumbnail: ConstrainedLayoutReference
) {
    width = Dimension.value(54.dp)
    height = Dimension.value(82.dp)
    top.linkTo(thumbnail.top, (-5).dp)
    start.linkTo(thumbnail.start, 91.dp)
}

/**
 * A start margin of -39 dp puts the dog left of the thumbnail's start edge, at about 35.5 dp
 * across the layout, 14 dp above the thumbnail's bottom.
 */
private fun ConstrainScope.constrainImageDog(
    thumbnail: ConstrainedLayoutReference
) {
    width = Dimension.value(43.dp)
    height = Dimension.value(50.dp)
    start.linkTo(thumbnail.start, (-39).dp)
    bottom.linkTo(thumbnail.bottom, 14.dp)
}

/**
 * Star2 begins 1 dp after the thumbnail's end edge, at 177.5 dp, and its 64 dp width ends at 241.5
 * dp, inside the 251 dp layout.
 */
private fun ConstrainScope.constrainStar2(
    thumbnail: ConstrainedLayoutReference
) {
    width = Dimension.value(64.dp)
    height = Dimension.value(64.dp)
    start.linkTo(thumbnail.end, 1.dp)
    bottom.linkTo(thumbnail.bottom, 1.dp)
}

/**
 * The margins add up with the size to the thumbnail's size exactly (39 + 26 + 37 = 102 wide and 42
 * + 62 + 44 = 148 tall), so changing the size or one margin means changing the matching opposite
 * margin to keep the same position.
 */
private fun ConstrainScope.constrainQuestion(
    thumbnail: ConstrainedLayoutReference
) {
    width = Dimension.value(26.dp)
    height = Dimension.value(62.dp)
    start.linkTo(thumbnail.start, 39.dp)
    end.linkTo(thumbnail.end, 37.dp)
    top.linkTo(thumbnail.top, 42.dp)
    bottom.linkTo(thumbnail.bottom, 44.dp)
}

/**
 * No width or height is set, so the backlight keeps its default wrap-content size and the paired
 * opposite links centre it on the thumbnail, even where it is larger than the thumbnail.
 */
private fun ConstrainScope.constrainBacklight(
    thumbnail: ConstrainedLayoutReference
) {
    start.linkTo(thumbnail.start)
    end.linkTo(thumbnail.end)
    top.linkTo(thumbnail.top)
    bottom.linkTo(thumbnail.bottom)
}
