/*
 * Shares a feed card built from a link, title, description and thumbnail through the share SDK.
 * When the messaging app can receive shares, shareFeed passes the template to the SDK and routes
 * the outcome to onShareResult. Otherwise it builds a web sharer URL and opens it in a custom tab.
 * If the default opening path is unsupported, it falls back to a second method.
 */
package old.com.nhn.android.nbooks.utils.share

import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import com.kakao.sdk.common.util.KakaoCustomTabsClient
import com.kakao.sdk.share.ShareClient
import com.kakao.sdk.share.WebSharerClient
import com.kakao.sdk.share.model.SharingResult
import com.kakao.sdk.template.model.Button
import com.kakao.sdk.template.model.Content
import com.kakao.sdk.template.model.FeedTemplate
import com.kakao.sdk.template.model.Link
import com.naver.epub.R
import timber.log.Timber

class KakaoShare() {
	// URL 정규화 (중복 슬래시 제거)
	private fun normalizeUrl(url: String): String {
        return if (url.startsWith("http://")) {
			removeDoubleSlashes(url, "http://")
        } else if (url.startsWith("https://")) {
			removeDoubleSlashes(url, "https://")
        } else {
			url
		}
	}

	private fun removeDoubleSlashes(url: String, protocol: String): String {
		// 프로토콜 부분은 건드리지 않고, 그 이후 경로의 // → / 변환
		return protocol + url.substring(protocol.length).replace("//".toRegex(), "/")
	}

	// 카카오톡 미설치 시 웹 공유 페이지 열기
	private fun shareWithKakaoTalk(context: Context, sharerUrl: Uri) {
		try {
			KakaoCustomTabsClient.openWithDefault(context, sharerUrl)
		} catch (e: UnsupportedOperationException) {
			Timber.e("kakaoshare error : $e")
			openCustomTab(context, sharerUrl)
		}
	}

	// 대체 방식으로 공유 페이지 열기
	private fun openCustomTab(context: Context, sharerUrl: Uri) {
		try {
			KakaoCustomTabsClient.open(context, sharerUrl)
		} catch (e: ActivityNotFoundException) {
			Timber.e("kakaoshare error : $e")
		}
	}

	/**
	 * Errors are only logged. On success the result's intent is started, and its warning and
	 * argument messages are logged at warn level. When both arguments are null, nothing happens.
	 */
	private fun onShareResult(context: Context, result: SharingResult?, error: Throwable?) {
		if (error != null) {
			Timber.e("kakaoshare error : $error")
		} else if (result != null) {
			context.startActivity(result.intent)

			val warningMsg = result.warningMsg
			val argumentMsg = result.argumentMsg

			Timber.w("kakaoshare Warning Msg: $warningMsg Argument Msg: $argumentMsg")
		}
	}

	fun shareFeed(context: Context, shortUrl: String, title: String, description: String, thumbnailUrl: String) {
		// The short URL serves as both the web and the mobile web link. The same link backs the
		// content and its single button.
		val link = Link(shortUrl, shortUrl)
		val scent_url = normalizeUrl(thumbnailUrl)

		val templateContent = Content(title, scent_url, link, description)
		val button = Button(context.resources.getString(R.string.back_online_store), link)

		val defaultFeed = FeedTemplate(content = templateContent, buttons = listOf(button))

		// 카카오톡 설치 여부 확인
		if (ShareClient.instance.isKakaoTalkSharingAvailable(context)) {
			ShareClient.instance.shareDefault(context, defaultFeed, null,
				{ sharingResult: SharingResult?, error: Throwable? ->
					onShareResult(context, sharingResult, error)
				}
			)
		} else {
			shareWithKakaoTalk(context, WebSharerClient.instance.makeDefaultUrl(defaultFeed))
		}
	}
}
