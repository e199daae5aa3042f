/*
 * Shares one content item to a chosen social channel. A share request logs a click for most
 * channels, then asks the series API for a short URL for snsData.id while a progress dialog is
 * shown. When a non-empty URL comes back, the same SNSType picks a channel method that builds the
 * share text or URI and launches an intent. If the target app is missing, that method sends the
 * user to the app market instead. Every instance shares its constructor context and snsData, one
 * KakaoShare, and an API service that is resolved on first use.
 */
package old.com.nhn.android.nbooks.utils.share

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils

import com.naver.epub.R
import com.naver.series.core.network.exception.ErrorUtils
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.model.network.contents.GetContentsShortUrlsResponse
import com.naver.series.di.ApplicationEntryPoint
import com.naver.series.extension.android.showToast
import com.naver.series.extension.android.showToastRes

import dagger.hilt.android.EarlyEntryPoints

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

import old.com.nhn.android.nbooks.api.utils.CallUtils
import old.com.nhn.android.nbooks.nclicks.SNSNClicks
import old.com.nhn.android.nbooks.sns.SNSType
import old.com.nhn.android.nbooks.sns.data.SNSConstants
import old.com.nhn.android.nbooks.sns.data.SNSData
import old.com.nhn.android.nbooks.urischeme.market.BandAppMarketMover
import old.com.nhn.android.nbooks.urischeme.market.FaceBookAppMarketMover
import old.com.nhn.android.nbooks.urischeme.market.KakaoTalkAppMarketMover
import old.com.nhn.android.nbooks.urischeme.market.LineAppMarketMover
import old.com.nhn.android.nbooks.urischeme.market.NaverBlogAppMarketMover
import old.com.nhn.android.nbooks.urischeme.market.NaverCafeAppMarketMover
import old.com.nhn.android.nbooks.urischeme.share.BlogShareAttachpostformSchemeBuilder
import old.com.nhn.android.nbooks.urischeme.share.CafeSharePostSchemeBuilder
import old.com.nhn.android.nbooks.utils.ProgressDialogHelper

/**
 * SNS 공유 구현 유틸 클래스
 */
class SNSShareUtil(private val context: Context, private val snsData: SNSData) {

    /**
     * The Hilt early entry point is looked up only when the first short-URL request reads
     * seriesApiService, not at construction. It uses the application context, so the lookup does
     * not depend on whether context is an Activity.
     */
    private val seriesApiServiceLazy = lazy {
        EarlyEntryPoints.get(context.applicationContext, ApplicationEntryPoint::class.java).seriesApiService
    }

    /**
     * Created once in init and reused for every Kakao share made by this instance.
     */
    private val kakaoShare: KakaoShare

    init {
        kakaoShare = KakaoShare()

        Timber.tag("SNSShareUtil").d("mSNSData=$snsData")
    }

    /**
     * Both this when and the one in onResponse cover every SNSType. A new enum value therefore
     * needs a branch in each place.
     */
    fun share(item: SNSType) {
        when (item) {
            SNSType.FACEBOOK -> shareWithFacebook()
            SNSType.KAKAO -> shareWithKakao()
            SNSType.TWITTER -> shareWithTwitter()
            SNSType.LINE -> shareWithLine()
            SNSType.ETC -> shareWithEtc()
            SNSType.BAND -> shareWithBand()
            SNSType.CAFE -> shareWithCafe()
            SNSType.BLOG -> shareWithBlog()
        }
    }

    private fun shareWithFacebook() {
        sendShareClickLog(SNSType.FACEBOOK)
        requestShortUrlAndShare(SNSType.FACEBOOK)
    }

    private fun shareWithKakao() {
        sendShareClickLog(SNSType.KAKAO)

        //카카오톡이 설치되어 있는지 확인
        if (!isKakaoLinkAvailable()) {
            //설치되어 있지 않다면 마켓으로 보내기
            val kakaoTalkAppMarketMover = KakaoTalkAppMarketMover(
                context
            )
            // The click log has already been sent at this point. Returning here means no short-URL
            // request is made and no progress dialog appears when KakaoTalk is missing.
            kakaoTalkAppMarketMover.moveToMarket()
            return
        }
        requestShortUrlAndShare(SNSType.KAKAO)
    }

    private fun shareWithTwitter() {
        sendShareClickLog(SNSType.TWITTER)
        requestShortUrlAndShare(SNSType.TWITTER)
    }

    private fun shareWithLine() {
        sendShareClickLog(SNSType.LINE)
        requestShortUrlAndShare(SNSType.LINE)
    }

    private fun shareWithEtc() {
        sendShareClickLog(SNSType.ETC)
        requestShortUrlAndShare(SNSType.ETC)
    }

    private fun shareWithBand() {
        sendShareClickLog(SNSType.BAND)
        requestShortUrlAndShare(SNSType.BAND)
    }

    private fun shareWithCafe() {
        // Unlike the other channels, cafe and blog shares send no click log before the request.
        requestShortUrlAndShare(SNSType.CAFE)
    }

    private fun shareWithBlog() {
        requestShortUrlAndShare(SNSType.BLOG)
    }

    private fun requestShortUrlAndShare(snsType: SNSType) {
        // activity is null when context is not an Activity, and it is passed to the helper as it
        // stands. Every callback path dismisses the dialog before doing anything else, so it never
        // outlives the request.
        ProgressDialogHelper.show(activity)

        val call = seriesApiService.getContentsShortUrls(snsData.id)
        CallUtils.enqueue(
            call,
            object : Callback<GetContentsShortUrlsResponse?> {
                override fun onResponse(
                    call: Call<GetContentsShortUrlsResponse?>,
                    response: Response<GetContentsShortUrlsResponse?>
                ) {
                    ProgressDialogHelper.dismiss()
                    if (response.isSuccessful) {
                        val shortUrl = response.body()?.shortUrl
                        // A successful HTTP response with a null body or a blank-less empty
                        // shortUrl is treated as a server error, and no channel method runs.
                        if (shortUrl.isNullOrEmpty()) {
                            Timber.w("단축 URL 응답이 비어 있음. contentId=${snsData.id}")
                            context.showToastRes(R.string.server_error_message)
                            return
                        }
                        when (snsType) {
                            SNSType.FACEBOOK -> shareViaFacebook(shortUrl)
                            SNSType.KAKAO -> shareViaKakao(shortUrl)
                            SNSType.TWITTER -> shareViaTwitter(shortUrl)
                            SNSType.LINE -> shareViaLine(shortUrl)
                            SNSType.ETC -> shareViaOtherApps(shortUrl)
                            SNSType.BAND -> shareViaBand(shortUrl)
                            SNSType.CAFE -> shareViaCafe(shortUrl)
                            SNSType.BLOG -> shareViaNaverBlog(shortUrl)
                        }
                    } else {
                        val apiError = ErrorUtils.parseApiError(response)
                        Timber.w("단축 URL 조회 실패. code=${apiError.code}, message=${apiError.message}")
                        // The server's message is shown only when its code is non-zero and the
                        // text is not blank. For example, code 0 with message "x" shows
                        // server_error_message, while code 500 with "x" shows "x".
                        val message = apiError.message
                            .takeIf { apiError.code != 0 && it.isNotBlank() }
                            ?: context.getString(R.string.server_error_message)
                        context.showToast(message)
                    }
                }

                override fun onFailure(
                    call: Call<GetContentsShortUrlsResponse?>,
                    t: Throwable
                ) {
                    ProgressDialogHelper.dismiss()
                    Timber.w(t, "단축 URL 조회 실패. contentId=${snsData.id}")
                    // Transport failures, as opposed to HTTP error responses, always show the
                    // disconnected-network toast.
                    context.showToastRes(R.string.disconnected_network_msg)
                }
            }
        )
    }

    /**
     * 호출 위치(CallType)별로 공유 채널 클릭 로그를 전송
     */
    private fun sendShareClickLog(snsType: SNSType) {
        // Picks the click-log call from where the share was opened. Any callType not listed here
        // sends no log at all.
        when (snsData.callType) {
            SNSConstants.CallType.LIBRARY -> SNSNClicks.clickSnsLink(snsType, snsData.partMode)
            SNSConstants.CallType.TITLE_END -> SNSNClicks.clickSnsPurchase(snsType, snsData.serviceType, snsData.purchaseMode)
            SNSConstants.CallType.VIEWER_END_POPUP -> SNSNClicks.clickSnsBrowse(snsType, snsData.serviceType)
            SNSConstants.CallType.VIEWER, SNSConstants.CallType.VIEWER_SCRAP -> SNSNClicks.clickSnsViewer(snsType, snsData.serviceType)
            else -> {}
        }
    }

    /**
     * Always starts with the title and a source line that names series_app_name. For LIBRARY,
     * TITLE_END and VIEWER_END_POPUP, a non-empty url goes on its own line. VIEWER and
     * VIEWER_SCRAP add a block only when description is non-empty: "<title> " plus
     * sns_contents_among, the url if any, then the description in quotes. With an empty
     * description, the url is left out for these types. Example: title "A", url "u", callType
     * LIBRARY gives "A\nsource : app\nu".
     */
    private fun buildShareText(url: String?): StringBuilder = StringBuilder().apply {
        append(snsData.title)
        append("\n" + context.resources.getString(R.string.source) + " : " + context.resources.getString(R.string.series_app_name))

        when (snsData.callType) {
            SNSConstants.CallType.LIBRARY, SNSConstants.CallType.TITLE_END, SNSConstants.CallType.VIEWER_END_POPUP -> {
                if (!TextUtils.isEmpty(url)) {
                    append("\n")
                    append(url)
                }
            }
            SNSConstants.CallType.VIEWER, SNSConstants.CallType.VIEWER_SCRAP -> {
                if (!TextUtils.isEmpty(snsData.description)) {
                    append("\n<")
                    append(snsData.title)
                    append("> ")
                    append(context.resources.getString(R.string.sns_contents_among))

                    if (!TextUtils.isEmpty(url)) {
                        append("\n")
                        append(url)
                    }

                    append("\n")
                    append("\"")
                    append(snsData.description)
                    append("\"")
                    // Returns from buildShareText with the same builder that apply would yield,
                    // skipping the when's remaining code.
                    return this
                }
            }
            else -> {}
        }
    }

    private fun shareViaKakao(shortUrl: String) {
        // The text gets a null url so it carries no link. The short URL is passed to KakaoShare
        // separately.
        val shareInContentText = buildShareText(null).toString()

        kakaoShare.shareFeed(context, shortUrl, snsData.title, shareInContentText, snsData.thumbnailUrl)
    }

    private fun shareViaFacebook(shortUrl: String) {
        Timber.v("페이스북 공유 요청. shortUrl=$shortUrl")
        val shareBuilder = buildShareText(shortUrl)

        try {
            // getPackageInfo throws NameNotFoundException when the Facebook app is absent, which
            // leads to the market. When the app is present, the whole share text, not only the
            // URL, is UTF-8 encoded into the sharer's u parameter and opened with ACTION_VIEW.
            context.packageManager.getPackageInfo("com.facebook.katana", 0)
            val shareIntent = Intent(
                Intent.ACTION_VIEW, Uri.parse(
                    "https://www.facebook.com/sharer/sharer.php?u=" + URLEncoder.encode(shareBuilder.toString(), "UTF-8")
                )
            )
            startShareIntent(shareIntent)
        } catch (caught: PackageManager.NameNotFoundException) {
            // if the app is not installed, move to the market
            val faceBookAppMarketMover = FaceBookAppMarketMover(context)
            faceBookAppMarketMover.moveToMarket()
        }
    }

    private fun shareViaTwitter(shortUrl: String) {
        var shareText = snsData.title
        // Twitter text uses app_name in parentheses instead of buildShareText. For example, title
        // "A" and url "u" give "A (source : app) u". appendQueryParameter does the
        // percent-encoding.
        shareText += " (" + context.resources.getString(R.string.source) + " : " + context.resources.getString(R.string.app_name) + ") "
        shareText += shortUrl

        val shareIntent = Intent(Intent.ACTION_VIEW)
        val uri = Uri.parse("https://twitter.com/intent/tweet").buildUpon().appendQueryParameter("text", shareText).build()
        shareIntent.data = uri
        startShareIntent(shareIntent)
    }

    private fun shareViaLine(shortUrl: String) {
        val shareBuilder = buildShareText(shortUrl)

        try {
            // If no installed app handles the line scheme, startActivity throws
            // ActivityNotFoundException, which is caught here to move to the market. The
            // single-argument URLEncoder.encode uses the platform default charset.
            val shareIntent = Intent(Intent.ACTION_VIEW, Uri.parse("line://msg/text/" + URLEncoder.encode(shareBuilder.toString())))
            startShareIntent(shareIntent)
        } catch (caught: ActivityNotFoundException) {
            // if it fails to start activity so it could not be found
            val lineAppMarketMover = LineAppMarketMover(context)
            lineAppMarketMover.moveToMarket()
        }
    }

    private fun shareViaOtherApps(shortUrl: String) {
        Timber.v("기타 앱 공유 요청. shortUrl=$shortUrl")
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, buildShareText(shortUrl).toString())
        // Wraps the plain-text ACTION_SEND in the system chooser titled sns_share_ect_title. The
        // user then picks the target app, and this code has no market fallback.
        val chooserIntent = Intent.createChooser(shareIntent, context.resources.getString(R.string.sns_share_ect_title))
        startShareIntent(chooserIntent)
    }

    private fun shareViaNaverBlog(shortUrl: String) {
        Timber.v("블로그 공유 요청. shortUrl=$shortUrl")
        try {
            // The scheme builder builds the blog URI from the short URL and snsData. A missing
            // blog app surfaces as ActivityNotFoundException from startShareIntent and leads to
            // the blog market mover. An UnsupportedEncodingException ends the share with no
            // message.
            val builder = BlogShareAttachpostformSchemeBuilder(context, shortUrl, snsData)
            val shareIntent = Intent(Intent.ACTION_VIEW, builder.buildUri())
            startShareIntent(shareIntent)
        } catch (caught: ActivityNotFoundException) {
            // if it fails to start activity so it could not be found
            val naverBlogAppMarketMover = NaverBlogAppMarketMover(context)
            naverBlogAppMarketMover.moveToMarket()
        } catch (caught: UnsupportedEncodingException) {
        }
    }

    private fun shareViaCafe(shortUrl: String) {
        Timber.v("카페 공유 요청. shortUrl=$shortUrl")
        try {
            // Same flow as the blog share, but with the cafe post scheme builder and the cafe
            // market mover.
            val builder = CafeSharePostSchemeBuilder(context, shortUrl, snsData)
            val shareIntent = Intent(Intent.ACTION_VIEW, builder.buildUri())
            startShareIntent(shareIntent)
        } catch (caught: ActivityNotFoundException) {
            // if it fails to start activity, it could not be found
            val naverCafeAppMarketMover = NaverCafeAppMarketMover(context)
            naverCafeAppMarketMover.moveToMarket()
        } catch (caught: UnsupportedEncodingException) {
        }
    }

    private fun shareViaBand(shortUrl: String) {
        Timber.v("밴드 공유 요청. shortUrl=$shortUrl")
        val shareBuilder = buildShareText(shortUrl)
        try {
            // URLEncoder turns spaces into "+", which is then rewritten to "%20", so "a b" becomes
            // "a+b" and then "a%20b". A literal plus in the text is already encoded as %2B and is
            // left alone.
            val encoded = URLEncoder.encode(shareBuilder.toString(), "UTF-8").replace("\\+".toRegex(), "%20")
            val bandScheme = Uri.parse("bandapp://create/post?text=$encoded")
            val shareIntent = Intent(Intent.ACTION_VIEW, bandScheme)
            startShareIntent(shareIntent)
        } catch (caught: ActivityNotFoundException) {
            // if it fails to start activity so it could not be found
            val bandAppMarketMover = BandAppMarketMover(context)
            bandAppMarketMover.moveToMarket()
        } catch (caught: UnsupportedEncodingException) {
        }
    }

    /**
     * A safe cast, so this gives null for an application or service context instead of throwing.
     */
    private val activity: Activity?
        get() = (context as? Activity)

    private fun isKakaoLinkAvailable(): Boolean {
        val uri = Uri.parse("kakaolink://sendurl")
        val intent = Intent(Intent.ACTION_SEND, uri)
        // MATCH_DEFAULT_ONLY counts only activities that accept the default category. An empty
        // result list means KakaoTalk is treated as not installed.
        val infos = context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        return infos.size > 0
    }

    private fun startShareIntent(intent: Intent) {
        // Every channel launches through here. Exceptions from startActivity reach the caller,
        // where the Line, blog, cafe and band methods catch ActivityNotFoundException.
        context.startActivity(intent)
    }

    private val seriesApiService: SeriesApiService
        get() = seriesApiServiceLazy.value

    companion object {}
}
