/*
 * Builds a one-row caption showing the service type, a dot separator, an optional genre with a
 * second separator, and then the underlined author name with an arrow icon. Tapping the author
 * part first logs a click under CONTENTS_INFO/AUTHOR and then starts the author-other-works screen
 * with the contents number. The context, navigator, colors and logger come from composition
 * locals. They are captured here and passed down as plain arguments, because the click handler is
 * not composable.
 */
package com.naver.series.feature.contents.home.common.contents

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.logger.clientLoggerLocal
import com.naver.series.common.ui.compose.theme.LocalNavigator
import com.naver.series.common.ui.compose.theme.localSeriesColor
import com.naver.series.feature.contents.home.R
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator

@Composable
internal fun ContentsDescription(
    properties: ContentsDescriptionProperties
) {
    val context = LocalContext.current
    val navigator = LocalNavigator.current

    val seriesColor = localSeriesColor.current
    val clientLogger = clientLoggerLocal.current
    val textAppearance = SeriesTextAppearance.CAPTION1

    Row(
        modifier = Modifier.padding(top = 2.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // The first separator is always appended, but the second appears only when genreName is
        // non-null. So the caption is either "type ･ genre ･ " or "type ･ ", and it always ends
        // with a dot before the author text.
        val annotatedString: AnnotatedString = buildAnnotatedString {
            append(
                properties.serviceType.displayText
            )
            withStyle(SpanStyle(color = seriesColor.t14)) {
                append(" ･ ")
            }
            properties.genreName?.let {
                append(it)
                withStyle(SpanStyle(color = seriesColor.t14)) {
                    append(" ･ ")
                }
            }
        }
        SeriesText(
            annotatedString,
            appearance = textAppearance,
            color = seriesColor.t03
        )

        // clearAndSetSemantics with an empty block removes the semantics of this row and its
        // children. TalkBack therefore neither announces the author row as clickable nor reads its
        // text.
        Row(
            modifier = Modifier
                .clickable(
                    onClick = { onAuthorClick(clientLogger, context, navigator, properties) }
                )
                .clearAndSetSemantics {
                    // talkback 에서 클릭기능 제외처리
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            val authorText: AnnotatedString = buildAnnotatedString {
                append(
                    properties.authorName
                )
            }
            // weight(1f, false) lets a long author name shrink so the arrow icon stays visible,
            // without making the name fill the remaining width.
            SeriesText(
                authorText,
                Modifier.weight(1f, false),
                appearance = textAppearance,
                decoration = TextDecoration.Underline
            )
            Icon(
                modifier = Modifier
                    .padding(start = 1.dp)
                    .size(14.dp),
                painter = painterResource(id = R.drawable.ic_arrow_more_14),
                contentDescription = null,
                tint = localSeriesColor.current.t15
            )


        }
    }
}

private fun onAuthorClick(
    clientLogger: ClientLogger,
    context: Context,
    navigator: Navigator,
    properties: ContentsDescriptionProperties
) {
    // Logging runs before startActivity, so the click is recorded even if starting the activity
    // throws.
    clientLogger.onClick(
        areaName = "CONTENTS_INFO",
        elementName = "AUTHOR",
        integrationLogList = null,
    )

    openAuthorOtherWorks(
        context,
        navigator,
        properties.contentsNo
    )
}

/**
 * Looks up the intent through the navigator by unique name and stores the number under the
 * "contentsNo" key, which the receiving screen must read.
 */
fun openAuthorOtherWorks(context: Context, navigator: Navigator, contentsNo: Int) {
    context.startActivity(
        navigator.getIntent(
            context, IntentProvider.UniqueName.AUTHOR_OTHER_WORKS
        ).putExtra("contentsNo", contentsNo)
    )
}
