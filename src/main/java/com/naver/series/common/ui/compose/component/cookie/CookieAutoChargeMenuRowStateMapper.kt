/*
 * Maps a domain AutoPassMenu to the row state. It returns null when there is no deeplink, builds
 * an AnnotatedString from the styled description spans, and then branches on menuState to choose a
 * Subscribed or NotSubscribed state.
 */
package com.naver.series.common.ui.compose.component.cookie

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight

import com.naver.series.domain.model.common.StyledTextSpan
import com.naver.series.domain.model.cookie.AutoPassMenu

/**
 * Each bold span gets a pushed Bold SpanStyle that is popped in finally, so bold never leaks into
 * later spans. For example, the spans ("Next: ", false) and ("10", true) give "Next: 10" with only
 * "10" bold. A null list gives an empty string.
 */
private fun List<StyledTextSpan>?.buildStyledText(): AnnotatedString {
    val builder = androidx.compose.ui.text.AnnotatedString.Builder()
    this?.forEach { span ->
        if (span.bold) {
            val index = builder.pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
            try {
                builder.append(span.text)
            } finally {
                builder.pop(index)
            }
        } else {
            builder.append(span.text)
        }
    }
    return builder.toAnnotatedString()
}

/**
 * [AutoPassMenu]를 [CookieAutoChargeMenuRowState]로 변환.
 *
 * @return deeplink가 없는 경우 null
 */
fun AutoPassMenu.toMenuRowState(): CookieAutoChargeMenuRowState? {
    // Without a deeplink there is no row state at all, and the caller receives null.
    val deeplinkUrl = deeplink ?: return null

    val statusText = styledDescriptionList.buildStyledText()

    return when (menuState) {
        AutoPassMenu.MenuState.SUBSCRIBED ->
            CookieAutoChargeMenuRowState.Subscribed(
                isOn = true,
                statusText = statusText,
                deeplink = deeplinkUrl,
            )
        AutoPassMenu.MenuState.SUBSCRIBED_OFF ->
            CookieAutoChargeMenuRowState.Subscribed(
                isOn = false,
                statusText = statusText,
                deeplink = deeplinkUrl,
            )
        // REGISTER and a null menuState both become NotSubscribed. Its guideText takes only the
        // plain .text, so any bold styling is dropped.
        AutoPassMenu.MenuState.REGISTER, null ->
            CookieAutoChargeMenuRowState.NotSubscribed(
                guideText = statusText.text,
                deeplink = deeplinkUrl,
            )
    }
}
