/*
 * Shows one native ad on the contents home screen. The ad is requested once when the composable
 * enters composition and is drawn through an embedded Android view. Two remembered states carry
 * results from the loading effect to the UI: the loader, so the view's release can destroy it, and
 * the received ad, which the view's update block binds. Click URLs are passed to handleAdUrl in
 * order until one starts an activity, and an error dialog appears if none does. handleAdUrl sends
 * https links to the in-app web view screen and turns anything else into an ACTION_VIEW intent.
 */
package com.naver.series.feature.contents.home.common.ad

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.naver.gfpsdk.AdEventListener
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.GfpAdLoader
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpNativeSimpleAd
import com.naver.gfpsdk.GfpNativeSimpleAdOptions
import com.naver.gfpsdk.GfpNativeSimpleAdView
import com.naver.gfpsdk.GfpResponseInfo
import com.naver.series.common.ui.compose.component.SeriesLargeScreenDefaults
import com.naver.series.common.ui.compose.extension.getBySW600dp
import com.naver.series.common.ui.compose.extension.toLocalDensityPx
import com.naver.series.common.ui.compose.theme.LocalNavigator
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.extension.android.ui.showMessageAlertDefaults
import com.naver.series.feature.contents.home.R
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import timber.log.Timber

@Composable
fun ContentsHomeAd(
    adParamMap: Map<String, String>
) {
    val navigator = LocalNavigator.current
    val context = LocalContext.current
    // Read during composition because stringResource is composable and cannot be called inside the
    // LaunchedEffect block.
    val adUnitId = stringResource(id = R.string.GFP_AD_UNIT_ID_CONTENTS_HOME)
    // Null until the effect builds the loader; onRelease reads it so the loader is destroyed when
    // the view leaves the screen.
    val nativeSimpleAdLoader = remember { mutableStateOf<GfpAdLoader?>(null) }
    // Setting this recomposes, which reruns the AndroidView update block so the received ad is
    // bound to the existing view.
    val nativeSimpleAd = remember { mutableStateOf<GfpNativeSimpleAd?>(null) }

    // Keyed on Unit, so the ad is requested once per entry into composition; a later change to
    // adParamMap does not trigger a new request.
    LaunchedEffect(Unit) {
        val adParam = AdParam.Builder()
            .setAdUnitId(adUnitId)
            .A(adParamMap)
            .build()
        val adOptions = GfpNativeSimpleAdOptions.Builder()
            .l(true)
            .build()
        GfpAdLoader.Builder(context, adParam)
            .setAdEventListener(object : AdEventListener() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    Timber.d("작품홈 GFP 광고 클릭")
                }

                override fun c() {
                    super.c()
                    Timber.d("작품홈 GFP 광고 노출 성공")
                }

                override fun onAdError(error: GfpError, responseInfo: GfpResponseInfo) {
                    super.onAdError(error, responseInfo)
                    Timber.e("$error $responseInfo")
                }
            })
            .h(adOptions) {
                // Stores whatever ad object this callback receives; nothing is drawn until it is
                // set.
                nativeSimpleAd.value = it
            }
            .k { _, urls ->
                // 클릭 URL 은 컴포저블의 Context 로 처리
                var requestSuccess = false
                // URLs are tried in list order and the loop stops at the first success. For
                // example, if the first URL throws ActivityNotFoundException and the second is
                // https, the second opens the web view and no dialog is shown.
                for (url in urls) {
                    if (handleAdUrl(context, navigator, url)) {
                        requestSuccess = true
                        break
                    }
                }
                if (!requestSuccess) {
                    AlertDialog.Builder(context).showMessageAlertDefaults(
                        messageResId = R.string.common_invalid_param_message
                    )
                }
                // The lambda's result reports whether any URL was handled; an empty list gives
                // false after the dialog is shown.
                requestSuccess
            }
            .build().also {
                it.loadAd()
                nativeSimpleAdLoader.value = it
            }
    }

    Box(
        modifier = SeriesLargeScreenDefaults.itemModifier()
            .wrapContentSize()
            .background(color = LocalSeriesColor.current.b11),
        contentAlignment = Alignment.Center
    ) {
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize()
                .padding(horizontal = getBySW600dp(16.dp, 24.dp), vertical = 8.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(color = LocalSeriesColor.current.b36)
                .border(
                    0.5.dp,
                    LocalSeriesColor.current.l02,
                    shape = RoundedCornerShape(4.dp)
                )
        ) {
            // Height depends on the available width, so a 340dp slot gets 61dp and a 400dp slot
            // gets 70dp.
            val height = if (maxWidth < 360.dp) 61.dp else 70.dp
            // Converted to pixels because ViewGroup.LayoutParams takes pixel sizes.
            val heightPx = toLocalDensityPx(height).toInt()

            AndroidView(
                factory = { context ->
                    GfpNativeSimpleAdView(context)
                        .apply {
                            // The factory runs only when the view is created, so the height is
                            // fixed at that point.
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                heightPx
                            )
                        }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentSize(),
                onRelease = {
                    nativeSimpleAdLoader.value?.destroy()
                },
                update = { nativeSimpleAdView ->
                    nativeSimpleAd.value?.let(nativeSimpleAdView::setNativeSimpleAd)
                }
            )
        }
    }
}

private fun handleAdUrl(context: Context, navigator: Navigator, url: String): Boolean {
    // Only an https prefix takes this branch; http and custom schemes fall through to ACTION_VIEW.
    val intent = if (URLUtil.isHttpsUrl(url)) {
        navigator.getIntent(context, IntentProvider.UniqueName.ADVERTISE_IN_APP_WEB_VIEW)
            .apply {
                putExtra("url", url)
            }
    } else {
        // Trimmed so that surrounding whitespace is not kept in the parsed scheme or path.
        val uri = Uri.parse(url.trim())
        Intent(Intent.ACTION_VIEW, uri)
            .apply {
                // 자체 스킴은 이 앱에서 열도록 패키지 지정
                if (uri.scheme?.equals("naverbooks") == true) {
                    // Limits intent resolution to this app's own package, so the intent is not
                    // offered to other apps.
                    setPackage(context.packageName)
                }
            }
    }

    // Only these two exceptions become false, which lets the caller try the next URL; any other
    // exception propagates.
    return try {
        context.startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        Timber.w(e, "광고 클릭 URL 을 처리할 앱이 없음. url=$url")
        false
    } catch (e: SecurityException) {
        Timber.w(e, "광고 클릭 URL 의 Activity 실행이 거부됨. url=$url")
        false
    }
}
