/*
 * Holds three fixed composable lambdas, each rendering CookieAutoChargeMenuRow in one state: not
 * subscribed, subscribed and on, or subscribed and off. Each is built once by
 * composableLambdaInstance from an integer key, an untracked flag and a body with a no-op click
 * handler. This lets the row be shown in each branch of its state without a real caller.
 */
package com.naver.series.common.ui.compose.component.cookie

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.AnnotatedString

// Preview content for each CookieAutoChargeMenuRow state.
object ComposableSingletonsCookieAutoChargeMenuRowKt {
    private val notSubscribedLambda = composableLambdaInstance(
        1896216251,
        false,
        @Composable {
            CookieAutoChargeMenuRow(
                state = CookieAutoChargeMenuRowState.NotSubscribed(
                    guideText = "보너스까지 자동으로 챙겨줘요!",
                    "https://app.example/my/cookie/autoPass/home"
                ),
                onClick = { },
            )
        }
    )

    /**
     * This lambda and the one below share the same status text and deeplink, so comparing the two
     * isolates the effect of the isOn flag alone.
     */
    private val subscribedFullLambda = composableLambdaInstance(
        678283271,
        false,
        @Composable {
            CookieAutoChargeMenuRow(
                state = CookieAutoChargeMenuRowState.Subscribed(
                    isOn = true,
                    statusText = AnnotatedString("100개 미만 100개 충전"),
                    deeplink = "https://app.example/my/cookie/autoPass/home"
                ),
                onClick = { },
            )
        }
    )

    private val subscribedNotChargedLambda = composableLambdaInstance(
        -124556317,
        false,
        @Composable {
            // Setting isOn to false with unchanged text shows the off rendering of an otherwise
            // identical Subscribed state.
            CookieAutoChargeMenuRow(
                state = CookieAutoChargeMenuRowState.Subscribed(
                    isOn = false,
                    statusText = AnnotatedString("100개 미만 100개 충전"),
                    deeplink = "https://app.example/my/cookie/autoPass/home"
                ),
                onClick = { },
            )
        }
    )
}
