/*
 * Shows the daily-free information dialog through BulletTextDialog and chooses its title from the
 * ticket count. For counts of 2 or more it tries to build a title with the count text highlighted.
 * If that text cannot be located, or the count is lower, it falls back to the plain daily_free
 * string. The caller supplies the messages, and dailyFreeInfoMessages provides a fixed default
 * list whose entries carry inline font tags. The dialog is called with spanned = true.
 */
package com.naver.series.feature.contents.home.single.ui.ticket

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

import com.naver.series.common.ui.R
import com.naver.series.common.ui.compose.component.dialog.BulletTextDialog
import com.naver.series.common.ui.compose.theme.LocalSeriesColor

@Composable
fun DailyFreeInfoDialog(
    messages: List<String>,
    dailyFreeTicketCount: Int,
    actionComplete: () -> Unit
) {
    // Counts below 2, including zero or negative values, skip the highlight. For example, 1 gives
    // the plain title, while 3 attempts the highlighted one and falls back only if it returns
    // null.
    val title = if (dailyFreeTicketCount >= 2) {
        buildDailyFreeTicketCountTitle(dailyFreeTicketCount)
            ?: AnnotatedString(stringResource(R.string.daily_free))
    } else {
        AnnotatedString(stringResource(R.string.daily_free))
    }

    BulletTextDialog(
        iconResId = R.drawable.ic_popup_10free,
        title = title,
        messages = messages,
        spanned = true,
        actionComplete = actionComplete
    )
}

// Highlights the ticket count inside the title; null when the count text is not found in the template.
@Composable
private fun buildDailyFreeTicketCountTitle(dailyFreeTicketCount: Int): AnnotatedString? {
    // The highlight text is formatted first and then inserted into the template. This way the
    // exact same substring can be searched for in the result.
    val ticketCountText = stringResource(R.string.daily_free_title_with_ticket_count_highlight, dailyFreeTicketCount)
    val fullText = stringResource(R.string.daily_free_title_with_ticket_count_template, ticketCountText)
    // indexOf returns the first match, or -1 when the formatted template does not contain the
    // count text.
    val startIndex = fullText.indexOf(ticketCountText)
    if (startIndex < 0) return null

    // The text is split at startIndex. For example, fullText "ab12cd" with ticketCountText "12"
    // gives startIndex 2, prefix "ab" and suffix "cd".
    val prefix = fullText.substring(0, startIndex)
    val suffix = fullText.substring(startIndex + ticketCountText.length)

    return buildAnnotatedString {
        append(prefix)
        // Only the count text takes the current theme's t16 color. The prefix and suffix carry no
        // span style.
        withStyle(SpanStyle(color = LocalSeriesColor.current.t16)) {
            append(ticketCountText)
        }
        append(suffix)
    }
}

/**
 * Public accessor that returns a new list from the private default on each call.
 */
fun dailyFreeInfoMessages(): List<String> = defaultDailyFreeInfoMessages()

/**
 * Six fixed messages. Some of them embed HTML font tags that set a color on part of the text.
 */
private fun defaultDailyFreeInfoMessages(): List<String> = listOf(
    "180\uc77c\uac04 \ub9e4\uc77c \ubc24 10\uc2dc\uc5d0 \ub300\uc5ec\uad8c <font color=\"#00dc64\">1\uc7a5</font>\uc744 \ub4dc\ub9bd\ub2c8\ub2e4.(\uccab\ub0a0\uc740 \uc2dc\uc791\ud558\uae30\ub97c \ub204\ub974\uba74 \ubc14\ub85c \ub4dc\ub9bd\ub2c8\ub2e4.)",
    "\ub300\uc5ec\uad8c 1\uc7a5\uc73c\ub85c \uc791\ud488 1\ud654\ub97c <font color=\"#00dc64\">3\uc77c\uac04</font> \uac10\uc0c1\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4.",
    "\ub9e4\uc77c10\uc2dc\ubb34\ub8cc \ub300\uc5ec\uad8c\uc740 \ubc1b\uc740 \ud6c4 <font color=\"#00dc64\">24\uc2dc\uac04</font> \ub0b4\uc5d0 \uc0ac\uc6a9\ud574\uc57c \ud569\ub2c8\ub2e4.",
    "\ucd5c\uc2e0 10\uac1c \ud68c\ucc28\ub294 \ub9e4\uc77c10\uc2dc\ubb34\ub8cc \ub300\uc5ec\uad8c\uc73c\ub85c \uc5f4\ub78c\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.",
    "\ub9e4\uc77c10\uc2dc\ubb34\ub8cc \ub300\uc5ec\uad8c\uc774 \uc9c0\uae09\ub418\uba74 \ud478\uc2dc \uc54c\ub9bc\uc73c\ub85c \uc548\ub0b4\ub4dc\ub9bd\ub2c8\ub2e4.(MY>\uc124\uc815\uc5d0\uc11c \uc54c\ub9bc \uc124\uc815 \uac00\ub2a5)",
    "\ub9e4\uc77c10\uc2dc\ubb34\ub8cc\ub97c \uc911\ub2e8\ud558\uc2dc\uba74 \uc7ac\uc2dc\uc791 \ud558\uc2e4 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.(\ub2e8, \ub3d9\uc77c\uc791\ud488\uc758 \ucd94\uac00 \ub9e4\uc5f4\ubb34 \uc774\ubca4\ud2b8\uac00 \uc9c4\ud589\ub420 \uacbd\uc6b0 \uc7ac\uc2dc\uc791 \uac00\ub2a5)",
)
